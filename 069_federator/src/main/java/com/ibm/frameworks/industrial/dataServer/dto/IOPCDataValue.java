package com.ibm.frameworks.industrial.dataServer.dto;

import java.io.Serializable;

/**
 * One measurement value: the value as text, its data type, its OPC quality and its timestamp text.
 */
public interface IOPCDataValue extends Serializable {

	public String getValue();

	public void setValue(String value);

	public int getType();

	public void setType(int type);

	public long getOpcQuality();

	public void setOpcQuality(long opcQuality);

	public String getOpcTimestamp();

	public void setOpcTimestamp(String opcTimestamp);
}
