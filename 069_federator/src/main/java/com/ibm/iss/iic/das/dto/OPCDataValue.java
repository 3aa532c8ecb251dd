/*
 * Holds one measurement sample as a serializable bean: the value as text, an int type code, the
 * OPC quality as a long and the timestamp as a string.
 */
package com.ibm.iss.iic.das.dto;

import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;

/**
 * One measurement value with its data type, OPC quality and timestamp.
 */
public class OPCDataValue implements IOPCDataValue {

	private static final long serialVersionUID = 1L;

	private String value;

	private int type;

	private long opcQuality;

	/**
	 * A string here, while the write objects carry their timestamp as a Calendar, so moving a
	 * value between the two needs a conversion.
	 */
	private String opcTimestamp;

	public OPCDataValue() {
	}

	public OPCDataValue(String value, int type, long opcQuality, String opcTimestamp) {
		this.value = value;
		this.type = type;
		this.opcQuality = opcQuality;
		this.opcTimestamp = opcTimestamp;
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

	public void setType(int type) {
		this.type = type;
	}

	public long getOpcQuality() {
		return opcQuality;
	}

	public void setOpcQuality(long opcQuality) {
		this.opcQuality = opcQuality;
	}

	public String getOpcTimestamp() {
		return opcTimestamp;
	}

	public void setOpcTimestamp(String opcTimestamp) {
		this.opcTimestamp = opcTimestamp;
	}
}
