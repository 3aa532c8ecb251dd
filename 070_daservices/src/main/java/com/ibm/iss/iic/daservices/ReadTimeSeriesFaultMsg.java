/*
 * Thrown by readTimeSeries. JAX-WS marshals the ServiceFaultType from getFaultInfo as the detail
 * of the readTimeSeriesFault element; faultInfo is final, set once by either constructor, with or
 * without a cause.
 */
package com.ibm.iss.iic.daservices;

import javax.xml.ws.WebFault;

/**
 * The fault of the readTimeSeries operation of DAServices.
 */
@WebFault(name = "readTimeSeriesFault", targetNamespace = "http://iic.iss.ibm.com/DAServices/")
public class ReadTimeSeriesFaultMsg extends Exception {

	private static final long serialVersionUID = 1L;

	private final ServiceFaultType faultInfo;

	public ReadTimeSeriesFaultMsg(String message, ServiceFaultType faultInfo) {
		super(message);
		this.faultInfo = faultInfo;
	}

	public ReadTimeSeriesFaultMsg(String message, ServiceFaultType faultInfo, Throwable cause) {
		super(message, cause);
		this.faultInfo = faultInfo;
	}

	public ServiceFaultType getFaultInfo() {
		return faultInfo;
	}
}
