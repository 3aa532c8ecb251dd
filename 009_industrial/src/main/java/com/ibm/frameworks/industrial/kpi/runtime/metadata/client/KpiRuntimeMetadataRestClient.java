/*
 * Reads KPI runtime metadata from a remote server over HTTP. getAggregateFunctions and getStatus
 * each build a URL from the configured protocol, host, port and context plus a fixed path, then
 * send a GET through a transport created by the factory. Each checks the reply with assertResponse
 * and returns the unmarshalled result. getStatus never lets a failure escape and reports an
 * unavailable KpiStatus instead. isValidAggregateFunction is not offered by this client and always
 * throws UnsupportedOperationException.
 */
package com.ibm.frameworks.industrial.kpi.runtime.metadata.client;

import com.ibm.frameworks.industrial.kpi.KpiAggregateFunction;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.metadata.service.KpiRuntimeMetadataService;
import com.ibm.frameworks.industrial.kpi.metadata.service.KpiStatus;
import com.ibm.frameworks.industrial.rest.client.RestClientConfiguration;
import com.ibm.frameworks.industrial.rest.client.RestObjectMarshaller;
import com.ibm.frameworks.industrial.rest.client.exception.RestClientCommunicationException;
import com.ibm.frameworks.industrial.rest.client.exception.RestClientConfigurationException;
import com.ibm.frameworks.industrial.rest.client.exception.RestClientErrorMessages;
import com.ibm.frameworks.industrial.rest.client.http.HttpRestExceptionMapper;
import com.ibm.frameworks.industrial.rest.client.http.HttpUrlBuilder;
import com.ibm.frameworks.industrial.rest.client.http.transport.HttpMethod;
import com.ibm.frameworks.industrial.rest.client.http.transport.HttpRestResponse;
import com.ibm.frameworks.industrial.rest.client.http.transport.HttpRestTransportFactory;

import java.net.URL;
import java.util.List;

/**
 * Implements the Runtime Metadata service using REST
 */
public class KpiRuntimeMetadataRestClient implements KpiRuntimeMetadataService {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	/**
	 * Paths relative to the configured context, joined after protocol, host, port and context by
	 * buildUrl.
	 */
	private static final String AGGREGATE_FUNCTION_PATH = "kpi/metadata/aggregation/functions";
	private static final String STATUS_PATH = "kpi/metadata/status";
	/**
	 * One mapper is shared by all instances to turn an error response into a RuntimeException;
	 * assertResponse handles it returning null.
	 */
	private static final HttpRestExceptionMapper exceptionMapper = new HttpRestExceptionMapper();

	private final RestClientConfiguration configuration;
	private final RestObjectMarshaller<List<KpiAggregateFunction>> functionsMarshaller;
	private final RestObjectMarshaller<KpiStatus> statusMarshaller;
	
	private final HttpRestTransportFactory transportFactory;

	/**
	 * Creates a new KpiRuntimeMetadataRestClient
	 * 
	 * @param configuration
	 * @param functionsMarshaller
	 * @param statusMarshaller
	 * @param transportFactory
	 */
	public KpiRuntimeMetadataRestClient(RestClientConfiguration configuration,
            RestObjectMarshaller<List<KpiAggregateFunction>> functionsMarshaller,
            RestObjectMarshaller<KpiStatus> statusMarshaller, 
            HttpRestTransportFactory transportFactory) {
		super();
		// Fields are assigned before validation, but any null argument throws, so no instance with
		// a missing collaborator is ever returned to a caller.
		this.configuration = configuration;
		this.functionsMarshaller = functionsMarshaller;
		this.statusMarshaller = statusMarshaller;
		this.transportFactory = transportFactory;
		
		if(configuration == null){
			throw new RestClientConfigurationException("No configuration provided.");
		}
		if(functionsMarshaller == null){
			throw new RestClientConfigurationException("No function marshaller provided.");
		}
		if(statusMarshaller == null){
			throw new RestClientConfigurationException("No status marshaller provided.");
		}
		if(transportFactory == null){
			throw new RestClientConfigurationException("No transport factory provided.");
		}
	}

	@Override
	public List<KpiAggregateFunction> getAggregateFunctions() {
		HttpRestResponse<List<KpiAggregateFunction>> response;
		// Passes null as the request marshaller and request object because the GET sends no body;
		// only the reply is unmarshalled, with functionsMarshaller.
		response = transportFactory.createHttpTransport().doTransport(buildUrl(AGGREGATE_FUNCTION_PATH, null),
		                                                              HttpMethod.GET, null, functionsMarshaller, null);
		assertResponse(response, true);
		
		return response.getResult();
	}

	public boolean isValidAggregateFunction(KpiAggregateFunction kpiAggregateFunction) {
		// Always throws, whatever the argument, so callers of this client cannot use it for
		// validation.
		throw new UnsupportedOperationException("This operation is not supported from the REST Client.");
	}

	/**
	 * Returns the status reported by the server, or an unavailable status if the call fails.
	 */
	public KpiStatus getStatus() {
		
		// The catch covers URL building, transport creation, network failure and any exception
		// thrown by assertResponse. Callers therefore get a KpiStatus of false with
		// RUNTIME_METADATA_SERVICE_UNAVAILABLE rather than an exception.
		try{
		HttpRestResponse<KpiStatus> response;
		response = transportFactory.createHttpTransport().doTransport(buildUrl(STATUS_PATH, null),
		                                                              HttpMethod.GET, null, statusMarshaller, null);
		assertResponse(response, true);
		
		return response.getResult();

		} catch (Exception e){
			return new KpiStatus(false, KpiErrorMessages.RUNTIME_METADATA_SERVICE_UNAVAILABLE);
		}
		
	}
	
	/**
	 * An absolute uri is used as is; otherwise the URL is composed from the configuration fields,
	 * then path and uri.
	 */
	private URL buildUrl(String path, String uri) {
		if (HttpUrlBuilder.isAbsoluteUrl(uri)) {
			return HttpUrlBuilder.buildUrl(uri);
		}

		return HttpUrlBuilder.buildUrl(configuration.getProtocol(), configuration.getHost(), configuration.getPort(),
		                               configuration.getContext(), path, uri);
	}

	@SuppressWarnings("rawtypes")
	private void assertResponse(HttpRestResponse response, boolean badRequestIsOK) {
		
		// A null response means the transport produced nothing usable, so it is reported as a
		// NETWORK_ERROR communication failure.
		if (response == null) {
			throw new RestClientCommunicationException(RestClientErrorMessages.NETWORK_ERROR, "Unknown error communicating with server, null response returned.");
		}
		
		// Every reply flagged by hasErrors ends in an exception. The mapper's exception is thrown
		// when there is one, and a generic NETWORK_ERROR RestClientCommunicationException when it
		// returns null.
		if (response.hasErrors()) {

			RuntimeException mappedException = exceptionMapper.mapResponseToException(response);
			
			if(mappedException == null){
				throw new RestClientCommunicationException(RestClientErrorMessages.NETWORK_ERROR, "Unanticipated error occurred communicating with server.");
			} else {
				throw mappedException;
			}
		}
	}

}
