package com.ibm.gs.util.dto;

/**
 * A fault of the generic service: an error code, a message and a localized message.
 */
public class GenericServiceFault extends Exception {

	private static final long serialVersionUID = 1L;

	/** code of the fault */
	private String errorCode;

	/** localized message of the fault */
	private String localizedMessage;

	/**
	 * @param errorCode code of the fault
	 * @param message message of the fault
	 * @param localizedMessage localized message of the fault; the message is used when null
	 */
	public GenericServiceFault(String errorCode, String message, String localizedMessage) {
		super(message);
		this.errorCode = errorCode;
		this.localizedMessage = localizedMessage;
	}

	public String getErrorCode() {
		return errorCode;
	}

	@Override
	public String getLocalizedMessage() {
		return localizedMessage != null ? localizedMessage : getMessage();
	}
}
