/*
 * Holds one fault entry of a response, its error code, message and localized message, as a plain
 * bean; unlike GenericServiceFault it extends no ServiceFault, so it is no throwable.
 */
package com.ibm.iss.iic.das.dto;

import com.ibm.frameworks.industrial.dataServer.dto.IServiceFaultType;

/**
 * A fault carried inside a response.
 */
public class GenericServiceFaultType implements IServiceFaultType {

	private static final long serialVersionUID = 1L;

	private String errorCode;

	private String message;

	private String localizedMessage;

	/**
	 * Leaves all three fields null, for filling through the setters.
	 */
	public GenericServiceFaultType() {
	}

	public GenericServiceFaultType(String errorCode, String message, String localizedMessage) {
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
