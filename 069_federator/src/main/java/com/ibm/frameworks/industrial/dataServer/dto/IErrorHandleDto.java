package com.ibm.frameworks.industrial.dataServer.dto;

import java.io.Serializable;

/**
 * Result of one write: the instance URI, success, and the error code and text when it failed.
 */
public interface IErrorHandleDto extends Serializable {

	public String getInstanceURI();

	public void setInstanceURI(String instanceURI);

	public boolean isSuccess();

	public void setSuccess(boolean success);

	public String getErrCode();

	public void setErrCode(String errCode);

	public String getErrString();

	public void setErrString(String errString);

	public String getLocalizedMessage();

	public void setLocalizedMessage(String localizedMessage);
}
