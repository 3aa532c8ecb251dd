/*
 * Answer bean of read and readTimeSeries: a success flag, one InstanceValueType per measurement,
 * and an asyncResponse. It is also a root element named ReadResponse, so it can be marshalled on
 * its own.
 */
package com.ibm.iss.iic.daservices;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The answer to a read: whether every item succeeded and the items, or the asynchronous id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadResponseType", propOrder = { "success", "instanceValue", "asyncResponse" })
@XmlRootElement(name = "ReadResponse")
public class ReadResponseType {

	// Defaults to false until set.
	protected boolean success;
	protected List<InstanceValueType> instanceValue;
	protected AsyncResponseType asyncResponse;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean value) {
		this.success = value;
	}

	// Never null: the list is created on the first call and returned live for filling.
	public List<InstanceValueType> getInstanceValue() {
		if (instanceValue == null) {
			instanceValue = new ArrayList<InstanceValueType>();
		}
		return instanceValue;
	}

	public AsyncResponseType getAsyncResponse() {
		return asyncResponse;
	}

	public void setAsyncResponse(AsyncResponseType value) {
		this.asyncResponse = value;
	}
}
