package com.ibm.iss.iic.das.dto;

import java.util.Map;

/**
 * Request for the current value of one instance URI, with request properties and the subscribe
 * flag. Same shape as the request of the generic services, which it extends.
 */
public class CurrentDataRequest extends com.ibm.gs.util.dto.CurrentDataRequest {

	private static final long serialVersionUID = 1L;

	public CurrentDataRequest() {
	}

	public CurrentDataRequest(String instanceURI, Map properties, int subscribe) {
		setInstanceURI(instanceURI);
		setProperties(properties);
		setSubscribe(subscribe);
	}
}
