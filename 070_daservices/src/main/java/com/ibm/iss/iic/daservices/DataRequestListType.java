/*
 * Wraps the measurements of read, time-series read and subscription requests; each item is a
 * repeated dataRequest element.
 */
package com.ibm.iss.iic.daservices;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The measurements of a read or subscription.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataRequestListType", propOrder = { "dataRequest" })
public class DataRequestListType {

	protected List<InstanceReadType> dataRequest;

	// Never null: the list is created on the first call and returned live, so callers add items to
	// it.
	public List<InstanceReadType> getDataRequest() {
		if (dataRequest == null) {
			dataRequest = new ArrayList<InstanceReadType>();
		}
		return dataRequest;
	}
}
