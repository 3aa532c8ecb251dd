package com.ibm.frameworks.industrial.dataServer.dto;

import java.io.Serializable;

/**
 * A fault carried inside a response (error code, message, localized message).
 */
public interface IServiceFaultType extends Serializable {

	public String getErrorCode();

	public void setErrorCode(String errorCode);

	public String getMessage();

	public void setMessage(String message);

	public String getLocalizedMessage();

	public void setLocalizedMessage(String localizedMessage);
}
