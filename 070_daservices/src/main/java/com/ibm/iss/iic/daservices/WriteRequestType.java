/*
 * Request bean shared by write and writeTimeSeries: the async flag, the application id and the
 * repeated dataWrite items, in that order. ConvertRequestObject turns the items into current or
 * historical writes.
 */
package com.ibm.iss.iic.daservices;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A write of values, answered at once or later (async) to the application's topic.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WriteRequestType", propOrder = { "async", "applicationId", "dataWrite" })
public class WriteRequestType {

	protected boolean async;
	protected String applicationId;
	protected List<InstanceWriteType> dataWrite;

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

	// Never null: the list is created on the first call and returned live; an empty list converts
	// to an empty write list.
	public List<InstanceWriteType> getDataWrite() {
		if (dataWrite == null) {
			dataWrite = new ArrayList<InstanceWriteType>();
		}
		return dataWrite;
	}
}
