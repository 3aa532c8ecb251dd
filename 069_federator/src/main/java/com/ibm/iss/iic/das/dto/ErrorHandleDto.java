/*
 * Reports whether the write to one instance URI succeeded and, on failure, an error code, an error
 * text and a localized message; the write methods of IDAService return lists of the interface it
 * implements.
 */
package com.ibm.iss.iic.das.dto;

import com.ibm.frameworks.industrial.dataServer.dto.IErrorHandleDto;

/**
 * Result of the write of one instance URI.
 */
public class ErrorHandleDto implements IErrorHandleDto {

	private static final long serialVersionUID = 1L;

	private String instanceURI;

	private boolean success;

	/**
	 * Like errString and localizedMessage, null until its setter runs, since the only constructor
	 * takes just the URI and the success flag.
	 */
	private String errCode;

	private String errString;

	private String localizedMessage;

	public ErrorHandleDto(String instanceURI, boolean success) {
		this.instanceURI = instanceURI;
		this.success = success;
	}

	public String getInstanceURI() {
		return instanceURI;
	}

	public void setInstanceURI(String instanceURI) {
		this.instanceURI = instanceURI;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public String getErrString() {
		return errString;
	}

	public void setErrString(String errString) {
		this.errString = errString;
	}

	public String getLocalizedMessage() {
		return localizedMessage;
	}

	public void setLocalizedMessage(String localizedMessage) {
		this.localizedMessage = localizedMessage;
	}
}
