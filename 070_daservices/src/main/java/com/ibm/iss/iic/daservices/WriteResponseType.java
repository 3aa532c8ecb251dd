/*
 * Answer bean of write and writeTimeSeries: one WriteResultType per item and an asyncResponse. It
 * is also usable as the root element WriteResponse.
 */
package com.ibm.iss.iic.daservices;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The answer to a write: the result per item, or the asynchronous id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WriteResponseType", propOrder = { "writeResult", "asyncResponse" })
@XmlRootElement(name = "WriteResponse")
public class WriteResponseType {

	protected List<WriteResultType> writeResult;
	protected AsyncResponseType asyncResponse;

	// Never null: the list is created on the first call and returned live, and since there is no
	// setter, results are added to it.
	public List<WriteResultType> getWriteResult() {
		if (writeResult == null) {
			writeResult = new ArrayList<WriteResultType>();
		}
		return writeResult;
	}

	public AsyncResponseType getAsyncResponse() {
		return asyncResponse;
	}

	public void setAsyncResponse(AsyncResponseType value) {
		this.asyncResponse = value;
	}
}
