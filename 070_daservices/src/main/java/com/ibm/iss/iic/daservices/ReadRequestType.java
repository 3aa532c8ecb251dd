/*
 * Request bean of the read operation, also reused inside subscribe and modifySubscription requests
 * to carry their measurements. Elements appear in the order async, applicationId, dataRequestList.
 */
package com.ibm.iss.iic.daservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A read of current values: the measurements, and whether the answer comes later (async) to the application's topic.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadRequestType", propOrder = { "async", "applicationId", "dataRequestList" })
public class ReadRequestType {

	// A missing async element reads as false.
	protected boolean async;
	protected String applicationId;
	// Required; ConvertRequestObject dereferences it without a null check, so a request must carry
	// it.
	@XmlElement(required = true)
	protected DataRequestListType dataRequestList;

	public boolean isAsync() {
		return async;
	}

	public void setAsync(boolean value) {
		this.async = value;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(String value) {
		this.applicationId = value;
	}

	public DataRequestListType getDataRequestList() {
		return dataRequestList;
	}

	public void setDataRequestList(DataRequestListType value) {
		this.dataRequestList = value;
	}
}
