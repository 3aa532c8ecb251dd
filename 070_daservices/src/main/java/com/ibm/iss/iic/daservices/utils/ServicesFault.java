/*
 * Builds ServiceFaultType beans for the service operations' faults. Every public factory passes
 * its three strings to create unchanged, so the five produce identical beans and differ only in
 * name.
 */
package com.ibm.iss.iic.daservices.utils;

import com.ibm.iss.iic.daservices.ServiceFaultType;

/**
 * The fault beans of the data access services' operations.
 */
public class ServicesFault {

	private ServicesFault() {
	}

	/**
	 * Sets the error code, message and localized message exactly as passed. A null is stored as
	 * null, with no default filled in.
	 */
	private static ServiceFaultType create(String errorCode, String message, String localizedMessage) {
		ServiceFaultType fault = new ServiceFaultType();
		fault.setErrorCode(errorCode);
		fault.setMessage(message);
		fault.setLocalizedMessage(localizedMessage);
		return fault;
	}

	public static ServiceFaultType createReadFault(String errorCode, String message, String localizedMessage) {
		return create(errorCode, message, localizedMessage);
	}

	public static ServiceFaultType createReadTimeSeriesFault(String errorCode, String message, String localizedMessage) {
		return create(errorCode, message, localizedMessage);
	}

	public static ServiceFaultType createWriteFault(String errorCode, String message, String localizedMessage) {
		return create(errorCode, message, localizedMessage);
	}

	public static ServiceFaultType createWriteTimeSeriesFault(String errorCode, String message, String localizedMessage) {
		return create(errorCode, message, localizedMessage);
	}

	public static ServiceFaultType createSubscribeFault(String errorCode, String message, String localizedMessage) {
		return create(errorCode, message, localizedMessage);
	}
}
