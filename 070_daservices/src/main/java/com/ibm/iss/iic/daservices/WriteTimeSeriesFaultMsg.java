/*
 * Thrown by writeTimeSeries. The ServiceFaultType given to a constructor is held final and
 * returned by getFaultInfo, which JAX-WS uses to fill the writeTimeSeriesFault detail; the
 * optional cause chains the underlying error.
 */
package com.ibm.iss.iic.daservices;

import javax.xml.ws.WebFault;

/**
 * The fault of the writeTimeSeries operation of DAServices.
 */
@WebFault(name = "writeTimeSeriesFault", targetNamespace = "http://iic.iss.ibm.com/DAServices/")
public class WriteTimeSeriesFaultMsg extends Exception {

	private static final long serialVersionUID = 1L;

	private final ServiceFaultType faultInfo;

	public WriteTimeSeriesFaultMsg(String message, ServiceFaultType faultInfo) {
		super(message);
		this.faultInfo = faultInfo;
	}

	public WriteTimeSeriesFaultMsg(String message, ServiceFaultType faultInfo, Throwable cause) {
		super(message, cause);
		this.faultInfo = faultInfo;
	}

	public ServiceFaultType getFaultInfo() {
		return faultInfo;
	}
}
