/*
 * Binds one aggregate's values to the XML type AggregateValueType through JAXB field access, with
 * aggregateId, moreFollows and the value list in that order.
 */
package com.ibm.iss.iic.daservices;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The values of one aggregate of a historical read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AggregateValueType", propOrder = { "aggregateId", "moreFollows", "value" })
public class AggregateValueType {

	protected long aggregateId;
	protected boolean moreFollows;
	protected List<DataValueType> value;

	public long getAggregateId() {
		return aggregateId;
	}

	public void setAggregateId(long value) {
		this.aggregateId = value;
	}

	public boolean isMoreFollows() {
		return moreFollows;
	}

	public void setMoreFollows(boolean value) {
		this.moreFollows = value;
	}

	// Never returns null: the list is created on the first call and kept, and since there is no
	// setter, callers fill it by adding to the list returned here.
	public List<DataValueType> getValue() {
		if (value == null) {
			value = new ArrayList<DataValueType>();
		}
		return value;
	}
}
