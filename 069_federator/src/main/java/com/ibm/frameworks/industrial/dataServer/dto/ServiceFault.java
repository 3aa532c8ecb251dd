package com.ibm.frameworks.industrial.dataServer.dto;

/**
 * Fault of the data access services: an error code (CDIDSnnnnX), a message and a localized
 * message.
 */
public class ServiceFault extends Exception {

	private static final long serialVersionUID = 1L;

	private String errorCode;

	private String localizedMessage;

	public ServiceFault(String errorCode, String message, String localizedMessage) {
		super(message);
		this.errorCode = errorCode;
		this.localizedMessage = localizedMessage;
	}

	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * The localized message given at construction, else the message.
	 */
	public String getLocalizedMessage() {
		return localizedMessage != null ? localizedMessage : getMessage();
	}
}
