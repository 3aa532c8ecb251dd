package com.ibm.gs.util.dto;

/**
 * The description of a fault of the generic service, carried inside a response.
 */
public class GenericServiceFaultType {

	/** code of the fault */
	private String errorCode;
	/** message of the fault */
	private String message;
	/** localized message of the fault */
	private String localizedMessage;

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

	public GenericServiceFaultType() {
	}

	public GenericServiceFaultType(String errorCode, String message, String localizedMessage) {
		this.errorCode = errorCode;
		this.message = message;
		this.localizedMessage = localizedMessage;
	}
}
