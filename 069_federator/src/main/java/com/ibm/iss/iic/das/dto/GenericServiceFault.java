/*
 * Plays two roles in one object: it is a ServiceFault, so the service methods that declare
 * ServiceFault can throw it, and an IServiceFaultType, so it can also sit in a response's fault
 * array.
 */
package com.ibm.iss.iic.das.dto;

import com.ibm.frameworks.industrial.dataServer.dto.IServiceFaultType;
import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;

/**
 * A ServiceFault that can also be carried inside a response as its fault entry.
 */
public class GenericServiceFault extends ServiceFault implements IServiceFaultType {

	private static final long serialVersionUID = 1L;

	private String errorCode;

	private String message;

	private String localizedMessage;

	/**
	 * Hands the three values to the ServiceFault constructor and also keeps its own copies; the
	 * getters below return these copies, and the setters change only them.
	 */
	public GenericServiceFault(String errorCode, String message, String localizedMessage) {
		super(errorCode, message, localizedMessage);
		this.errorCode = errorCode;
		this.message = message;
		this.localizedMessage = localizedMessage;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getLocalizedMessage() {
		return localizedMessage;
	}

	public void setLocalizedMessage(String localizedMessage) {
		this.localizedMessage = localizedMessage;
	}
}
