/*
 * Reports one item of a write: the measurement URI, a success flag, and an error code and message,
 * marshalled in that order. The error strings stay null unless set, and a missing success element
 * reads as false.
 */
package com.ibm.iss.iic.daservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The result of one write.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WriteResultType", propOrder = { "instanceURI", "success", "errorCode", "errorMessage" })
public class WriteResultType {

	protected String instanceURI;
	// False by default, so a result counts as failed until success is set.
	protected boolean success;
	protected String errorCode;
	protected String errorMessage;

	public String getInstanceURI() {
		return instanceURI;
	}

	public void setInstanceURI(String value) {
		this.instanceURI = value;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean value) {
		this.success = value;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String value) {
		this.errorCode = value;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String value) {
		this.errorMessage = value;
	}
}
