/*
 * Result bean for one measurement inside ReadResponseType. Its two repeated lists, value and
 * aggregate, are each marshalled as one element per entry, and the error fields stay null unless
 * set.
 */
package com.ibm.iss.iic.daservices;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * What was read for one measurement: its URI, the return code (0 success), its current values or aggregates, and the error of the read when it failed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstanceValueType", propOrder = { "instanceURI", "returnCode", "value", "aggregate", "errorCode", "errorMessage" })
public class InstanceValueType {

	protected String instanceURI;
	// A primitive int, so a missing returnCode element reads as 0.
	protected int returnCode;
	protected List<DataValueType> value;
	protected List<AggregateValueType> aggregate;
	protected String errorCode;
	protected String errorMessage;

	public String getInstanceURI() {
		return instanceURI;
	}

	public void setInstanceURI(String value) {
		this.instanceURI = value;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(int value) {
		this.returnCode = value;
	}

	// Like getAggregate, this never returns null: the list is created on the first call and
	// returned live for callers to fill, since neither list has a setter.
	public List<DataValueType> getValue() {
		if (value == null) {
			value = new ArrayList<DataValueType>();
		}
		return value;
	}

	public List<AggregateValueType> getAggregate() {
		if (aggregate == null) {
			aggregate = new ArrayList<AggregateValueType>();
		}
		return aggregate;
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
