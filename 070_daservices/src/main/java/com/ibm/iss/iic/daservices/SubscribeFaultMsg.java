/*
 * Thrown by subscribe for any session or subscription action. The ServiceFaultType returned by
 * getFaultInfo becomes the detail of the subscribeFault element and is fixed at construction.
 */
package com.ibm.iss.iic.daservices;

import javax.xml.ws.WebFault;

/**
 * The fault of the subscribe operation of DAServices.
 */
@WebFault(name = "subscribeFault", targetNamespace = "http://iic.iss.ibm.com/DAServices/")
public class SubscribeFaultMsg extends Exception {

	private static final long serialVersionUID = 1L;

	private final ServiceFaultType faultInfo;

	public SubscribeFaultMsg(String message, ServiceFaultType faultInfo) {
		super(message);
		this.faultInfo = faultInfo;
	}

	public SubscribeFaultMsg(String message, ServiceFaultType faultInfo, Throwable cause) {
		super(message, cause);
		this.faultInfo = faultInfo;
	}

	public ServiceFaultType getFaultInfo() {
		return faultInfo;
	}
}
