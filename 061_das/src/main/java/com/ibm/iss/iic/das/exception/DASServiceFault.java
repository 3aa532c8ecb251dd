package com.ibm.iss.iic.das.exception;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;

/**
 * Fault raised by the data access server itself (sessions, subscriptions, federation), with a
 * CDIDS code.
 */
public class DASServiceFault extends ServiceFault {

	private static final long serialVersionUID = 1L;

	public DASServiceFault(String errorCode, String message, String localizedMessage) {
		super(errorCode, message, localizedMessage);
	}
}
