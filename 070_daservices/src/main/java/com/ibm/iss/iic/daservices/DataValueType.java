/*
 * Holds one value of a measurement as a read returns it, marshalled in the order value, type,
 * quality, timestamp; InstanceValueType collects these per measurement.
 */
package com.ibm.iss.iic.daservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One value: the value as text, its data type, OPC quality (192 good) and timestamp (internal form).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataValueType", propOrder = { "value", "type", "quality", "timestamp" })
public class DataValueType {

	protected String value;
	// type and quality are primitives, so absent elements read as 0.
	protected int type;
	protected long quality;
	// The timestamp stays text here; nothing in this bean parses it.
	protected String timestamp;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getType() {
		return type;
	}

	public void setType(int value) {
		this.type = value;
	}

	public long getQuality() {
		return quality;
	}

	public void setQuality(long value) {
		this.quality = value;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String value) {
		this.timestamp = value;
	}
}
