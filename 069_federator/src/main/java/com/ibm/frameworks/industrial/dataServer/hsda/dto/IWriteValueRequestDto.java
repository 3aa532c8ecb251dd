/*
 * Declares a serializable bean of getters and setters for the written value, its type, quality and
 * timestamp.
 */
package com.ibm.frameworks.industrial.dataServer.hsda.dto;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Map;

/**
 * Write of one current value to an instance URI.
 */
public interface IWriteValueRequestDto extends Serializable {

	public String getInstanceURI();

	public void setInstanceURI(String instanceURI);

	/**
	 * The server id can be set, but no getter is declared for it.
	 */
	public void setServerId(String serverId);

	public String getValue();

	public void setValue(String value);

	public int getType();

	public void setType(int type);

	public Map getProperties();

	public void setProperties(Map properties);

	public long getOpcQuality();

	public void setOpcQuality(long opcQuality);

	/**
	 * The timestamp here is a Calendar, not the timestamp text of a read value.
	 */
	public Calendar getOpcTimeStamp();

	public void setOpcTimeStamp(Calendar opcTimeStamp);
}
