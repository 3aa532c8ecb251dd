/*
 * Adapts the KPI instance service to the generic HttpRestClient base. create, get, update, getAll
 * and delete forward to the base class's do* methods. Those methods build requests from the path
 * returned by getApplicationPath and from the configuration and marshallers passed to the
 * constructor. The filtered getAll and delete turn the first KpiFilter into query parameters
 * before delegating.
 */
package com.ibm.frameworks.industrial.kpi.instance.client;

import com.ibm.frameworks.industrial.kpi.KpiFilter;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiFilterValidationException;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceReference;
import com.ibm.frameworks.industrial.kpi.instance.service.api.KpiInstanceService;
import com.ibm.frameworks.industrial.kpi.service.api.KpiServiceConfigurationException;
import com.ibm.frameworks.industrial.rest.client.RestClientConfiguration;
import com.ibm.frameworks.industrial.rest.client.RestObjectMarshaller;
import com.ibm.frameworks.industrial.rest.client.http.HttpRestClient;
import com.ibm.frameworks.industrial.rest.exception.BaseErrorMessages;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the KPI Instance Management Service using REST
 */
public class KpiInstanceRestClient extends HttpRestClient<KpiInstance, KpiInstanceReference> implements KpiInstanceService {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	/**
	 * Relative path that the base class uses for every request of this client, handed to it by
	 * getApplicationPath.
	 */
	private static final String APPLICATION_PATH = "kpi/instances";

	/** 
	 * Constructor
	 * 
	 * @param configuration configuration data for the REST client including connection information
	 * @param marshaller the implementation of {@link RestObjectMarshaller} used to marshal and 
	 * unmarshal KpiInstance domain objects
	 */
	KpiInstanceRestClient(RestClientConfiguration configuration, RestObjectMarshaller<KpiInstance> marshaller, 
			RestObjectMarshaller<List<KpiInstanceReference>> listMarshaller) {
		// Java requires super to come first, so the base constructor receives the marshaller
		// before this null check runs.
		super(configuration, marshaller, listMarshaller);
		if(marshaller == null){
			throw new KpiServiceConfigurationException(BaseErrorMessages.UNKNOWN_ERROR, "No marshaller provided.");
		}
	}

	@Override
	public String create(KpiInstance instance) {
		return super.doCreate(instance);
	}

	@Override
	public KpiInstance get(String uri) {
		return super.doGet(uri);
	}

	@Override
	public KpiInstance update(String uri, KpiInstance instance) {
		return super.doUpdate(uri, instance);
	}

	@Override
	public List<KpiInstanceReference> getAll() {
		return super.doGetAll();
	}

	@Override
	public List<KpiInstanceReference> getAll(KpiFilter... filters) {
		// Only filters[0] is read, and any later filters are ignored. A missing first filter is
		// rejected rather than falling back to the unfiltered getAll.
		if(filters == null || filters.length == 0 || filters[0] == null){
			throw new KpiFilterValidationException(KpiErrorMessages.INVALID_FILTER, "A valid filter object is required.");
		}
		KpiFilter filter = filters[0];
		Map<String, String> params = new HashMap<String, String>();
		// Example: field name "status", value "active" and operator EQUALS give {status=active,
		// exactMatch=true}; any other operator gives exactMatch=false.
		params.put(filter.getFieldName(), filter.getFieldValue());

		if (filter.getOperator().equals(KpiFilter.OPERATOR.EQUALS) ) {
			params.put("exactMatch", "true");
		}else {
			params.put("exactMatch", "false");
		}

		return super.doGetAll(params);
	}

	@Override
	protected String getApplicationPath() {
		return APPLICATION_PATH;
	}


	@Override
	public boolean delete(String uri, KpiFilter... filters) {
		// params stays null when there is no usable first filter, so doDelete then gets null
		// instead of an empty map; only the filter's name and value are sent, with no exactMatch
		// flag.
		Map<String, String> params = null;
		if(filters != null && filters.length > 0 && filters[0] != null){
			KpiFilter filter = filters[0];
			params = new HashMap<String, String>();
			params.put(filter.getFieldName(), filter.getFieldValue());
		}
		return super.doDelete(uri, params);

	}

	@Override
	public boolean deleteAll() {
		// NOT IMPLEMENTED
		return true;
	}

}
