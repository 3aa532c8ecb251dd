package com.ibm.iss.iic.daservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One value to write: the measurement's URI, the value as text, its data type, and for historical writes its OPC quality, timestamp (internal form) and mode (INSERT, REPLACE, INSERT_REPLACE).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstanceWriteType", propOrder = { "instanceURI", "value", "type", "quality", "timestamp", "mode" })
public class InstanceWriteType {

	@XmlElement(required = true)
	protected String instanceURI;
	@XmlElement(required = true)
	protected String value;
	protected int type;
	protected long quality;
	protected String timestamp;
	protected String mode;

	public String getInstanceURI() {
		return instanceURI;
	}

	public void setInstanceURI(String value) {
		this.instanceURI = value;
	}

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

	public String getMode() {
		return mode;
	}

	public void setMode(String value) {
		this.mode = value;
	}
}
