package com.ibm.iss.iic.daservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The answer to an asynchronous call: the id its result is published under, and the application.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AsyncResponseType", propOrder = { "asyncId", "applicationId" })
public class AsyncResponseType {

	protected long asyncId;
	protected String applicationId;

	public long getAsyncId() {
		return asyncId;
	}

	public void setAsyncId(long value) {
		this.asyncId = value;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(String value) {
		this.applicationId = value;
	}
}
