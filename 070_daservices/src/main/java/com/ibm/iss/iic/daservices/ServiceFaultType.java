/*
 * Fault detail bean shared by all five fault exceptions of the service. Its three strings are
 * marshalled in the order errorCode, message, localizedMessage; they stay null when unset, and
 * JAXB then leaves their elements out.
 */
package com.ibm.iss.iic.daservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The fault of an operation: error code (CDIDSnnnnE), message and localized message.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceFaultType", propOrder = { "errorCode", "message", "localizedMessage" })
public class ServiceFaultType {

	protected String errorCode;
	protected String message;
	protected String localizedMessage;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String value) {
		this.errorCode = value;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String value) {
		this.message = value;
	}

	public String getLocalizedMessage() {
		return localizedMessage;
	}

	public void setLocalizedMessage(String value) {
		this.localizedMessage = value;
	}
}
