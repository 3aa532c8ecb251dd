/*
 * Calls the remote calculator over HTTP. Each public operation builds a URL from the shared
 * RestClientConfiguration plus a fixed relative path, then asks the transport factory for a new
 * transport and sends the request with the matching marshallers. It then runs assertResponse
 * before returning the unmarshalled result. validate and execute POST an Algorithm, while
 * getSupportedFunctionList issues a GET. Error responses become runtime exceptions through a
 * shared HttpRestExceptionMapper, except that validate lets HTTP 400 through and returns whatever
 * result the response holds.
 */
package com.ibm.frameworks.industrial.calculator.client;

import com.ibm.frameworks.industrial.calculator.service.api.CalculatorService;
import com.ibm.frameworks.industrial.calculator.vo.v1.gen.Algorithm;
import com.ibm.frameworks.industrial.calculator.vo.v1.gen.ExecutionResult;
import com.ibm.frameworks.industrial.calculator.vo.v1.gen.Functions;
import com.ibm.frameworks.industrial.calculator.vo.v1.gen.ValidationResult;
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

/**
 * Implements the Calculator service using REST
 */
public final class CalculatorRestClient implements CalculatorService {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	/**
	 * Paths relative to the configured context; buildUrl places them after protocol, host, port
	 * and context.
	 */
	private static final String VALIDATE_APPLICATION_PATH = "calculator/algorithm/validate";
	private static final String EXECUTE_APPLICATION_PATH = "calculator/algorithm/execute";
	private static final String FUNCTIONS_PATH = "calculator/functions";

	/**
	 * All fields are final and set once in the constructor, so every call reuses the same
	 * configuration and marshallers.
	 */
	private final RestClientConfiguration configuration;
	private final RestObjectMarshaller<Algorithm> algorithmMarshaller;
	private final RestObjectMarshaller<Functions> functionsMarshaller;
	private final RestObjectMarshaller<ValidationResult> resultMarshaller;
	private final RestObjectMarshaller<ExecutionResult> executionResultMarshaller;

	private final HttpRestTransportFactory transportFactory;

	/**
	 * One mapper is shared by all instances; assertResponse also copes with it returning null for
	 * a response it cannot map.
	 */
	private static final HttpRestExceptionMapper exceptionMapper = new HttpRestExceptionMapper();

	public CalculatorRestClient(RestClientConfiguration config,
            RestObjectMarshaller<Algorithm> algMarshaller, 
            RestObjectMarshaller<ValidationResult> resMarshaller, 
            RestObjectMarshaller<ExecutionResult> executionResultMarshaller,
            RestObjectMarshaller<Functions> funcMarshaller, 
            HttpRestTransportFactory factory) {
		// Each marshaller is checked in turn, and the first null one raises
		// RestClientConfigurationException before any field is assigned.
		if (config == null) {
			throw new RestClientConfigurationException("No configuration provided.");
		}
		if (algMarshaller == null) {
			throw new RestClientConfigurationException("No Algorithm marshaller provided.");
		}
		if (resMarshaller == null) {
			throw new RestClientConfigurationException("No ValidationResult marshaller provided.");
		}
		if (executionResultMarshaller == null) {
			throw new RestClientConfigurationException("No ExecutionResult marshaller provided.");
		}
		if (funcMarshaller == null) {
			throw new RestClientConfigurationException("No Function marshaller provided.");
		}

		configuration = config;

		algorithmMarshaller = algMarshaller;
		resultMarshaller = resMarshaller;
		this.executionResultMarshaller = executionResultMarshaller;

		transportFactory = factory;
		functionsMarshaller = funcMarshaller;
	}

	@Override
	public ValidationResult validate(Algorithm algorithm) {
		// A null algorithm is rejected before any URL is built or transport created.
		if (algorithm == null) {
			throw new IllegalArgumentException("Input parameter is null.");
		}

		HttpRestResponse<ValidationResult> response;
		// A fresh transport is created per call; the Algorithm is written with algorithmMarshaller
		// and the reply read back with resultMarshaller.
		response = transportFactory.createHttpTransport().doTransport(buildUrl(VALIDATE_APPLICATION_PATH, null),
		                                                              HttpMethod.POST, algorithmMarshaller,
		                                                              resultMarshaller,
		                                                              algorithm);
		
		//HTTP 400 for validate application operation is OK
		assertResponse(response, true);
		
		// After a 400, this is whatever ValidationResult the transport read from the error reply,
		// so callers must inspect it rather than expect an exception.
		return response.getResult();
	}
	
	public ExecutionResult execute(Algorithm algorithm) {
		if (algorithm == null) {
			throw new IllegalArgumentException("Input parameter is null.");
		}
		
		HttpRestResponse<ExecutionResult> response;
		response = transportFactory.createHttpTransport().doTransport(buildUrl(EXECUTE_APPLICATION_PATH, null),
		                                                              HttpMethod.POST, algorithmMarshaller,
		                                                              executionResultMarshaller,
		                                                              algorithm);
	
		// Unlike validate, any error response, 400 included, ends in an exception here.
		assertResponse(response, false);
		
		return response.getResult();
	}

	public Functions getSupportedFunctionList() {
		HttpRestResponse<Functions> response;
		// Uses the four-argument doTransport with the functions marshaller and null, since a GET
		// carries no Algorithm.
		response = transportFactory.createHttpTransport().doTransport(buildUrl(FUNCTIONS_PATH, null),
		                                                              HttpMethod.GET, functionsMarshaller, null);
		assertResponse(response, false);
		
		return response.getResult();
	}

	/**
	 * An absolute uri is used on its own; otherwise the URL is composed from the configuration's
	 * protocol, host, port and context, followed by path and uri.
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
		if (response == null) {
			throw new RestClientCommunicationException(RestClientErrorMessages.NETWORK_ERROR, "Unknown error communicating with server, null response returned.");
		}
		if(response.getStatusCode()==400 && badRequestIsOK){
			return; //400 error
		} else if (response.hasErrors()) {

			RuntimeException mappedException = exceptionMapper.mapResponseToException(response);
			
			if(mappedException == null){
				throw new RestClientCommunicationException(RestClientErrorMessages.NETWORK_ERROR, "Unanticipated error occurred communicating with server.");
			} else {
				throw mappedException;
			}
		}
	}

}
