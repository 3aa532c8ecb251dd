/*
 * Implements the KPI template service over HTTP by handing each call to the generic HttpRestClient
 * base. The base builds URLs under the kpi/templates path, sends the request through its transport
 * factory and turns error responses into exceptions. Single-template calls use the object
 * marshaller and list calls use the list marshaller, so both must be supplied.
 */
package com.ibm.frameworks.industrial.kpi.template.client;

import com.ibm.frameworks.industrial.kpi.KpiFilter;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiFilterValidationException;
import com.ibm.frameworks.industrial.kpi.service.api.KpiServiceConfigurationException;
import com.ibm.frameworks.industrial.kpi.template.KpiTemplate;
import com.ibm.frameworks.industrial.kpi.template.KpiTemplateReference;
import com.ibm.frameworks.industrial.kpi.template.service.api.KpiTemplateService;
import com.ibm.frameworks.industrial.rest.client.RestClientConfiguration;
import com.ibm.frameworks.industrial.rest.client.RestObjectMarshaller;
import com.ibm.frameworks.industrial.rest.client.http.HttpRestClient;
import com.ibm.frameworks.industrial.rest.exception.BaseErrorMessages;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KpiTemplateRestClient extends HttpRestClient<KpiTemplate, KpiTemplateReference> implements KpiTemplateService{
	public static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of Example Corp.\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	private static final String APPLICATION_PATH = "kpi/templates";
	
	/**
	 * The base constructor runs first and rejects a null configuration; the marshaller checks
	 * follow because the base accepts nulls for them.
	 */
	KpiTemplateRestClient(
			RestClientConfiguration configuration,
			RestObjectMarshaller<KpiTemplate> objectMarshaller, 
			RestObjectMarshaller<List<KpiTemplateReference>> listMarshaller) {
		super(configuration, objectMarshaller, listMarshaller);
		if (null == objectMarshaller) {
			throw new KpiServiceConfigurationException(BaseErrorMessages.UNKNOWN_ERROR, "No KpiTemplate marshaller provided.");
		}
		if (null == listMarshaller) {
			throw new KpiServiceConfigurationException(BaseErrorMessages.UNKNOWN_ERROR, "No KpiTemplate list marshaller provided.");
		}
	}

	@Override
	public String create(KpiTemplate object) {
		return super.doCreate(object);
	}

	@Override
	public KpiTemplate get(String uri) {
		return super.doGet(uri);
	}

	@Override
	public List<KpiTemplateReference> getAll() {
		return super.doGetAll();
	}

	@Override
	public List<KpiTemplateReference> getAll(KpiFilter... filter) {
		// A null or empty varargs array is rejected. Only filter[0] is used, and any later filters
		// are ignored.
		if (null == filter || 0 == filter.length) {
			throw new KpiFilterValidationException(KpiErrorMessages.INVALID_FILTER, "A valid filter object is required.");
		}
		KpiFilter aFilter = filter[0];
		Map<String, String> params = new HashMap<String, String>();
		// For example, field "name", value "Pump" and operator EQUALS give {name=Pump,
		// exactMatch=true}; any other operator sets exactMatch to false.
		params.put(aFilter.getFieldName(), aFilter.getFieldValue());
		if (aFilter.getOperator().equals(KpiFilter.OPERATOR.EQUALS)) {
			params.put("exactMatch", "true");
		}
		else {
			params.put("exactMatch", "false");
		}
		return super.doGetAll(params);
	}

	@Override
	public KpiTemplate update(String uri, KpiTemplate object) {
		return super.doUpdate(uri, object);
	}

	@Override
	protected String getApplicationPath() {
		// The base buildUrl appends this path after the configured protocol, host, port and
		// context for relative URIs; absolute URIs skip it.
		return APPLICATION_PATH;
	}

	@Override
	public boolean delete(String uri) {
		// Returns true on success; a null or error response throws rather than returning false.
		return super.doDelete(uri);
	}

}
