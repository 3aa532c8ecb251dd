/*
 * Declares the contract of a historical write: an instance URI, the value as text with an int type
 * code, its OPC quality, a Calendar timestamp and a raw property map.
 */
package com.ibm.frameworks.industrial.dataServer.tsda.dto;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Map;

/**
 * Write (insert or replace) of one historical value of an instance URI.
 */
public interface IHistoricalWriteValueDto extends Serializable {

	public String getInstanceURI();

	public void setInstanceURI(String instanceURI);

	/**
	 * Only a setter is declared for the server id, so code working through this interface can set
	 * it but never read it back.
	 */
	public void setServerId(String serverId);

	public String getValue();

	public void setValue(String value);

	public int getType();

	public void setType(int type);

	public Calendar getOpcTimeStamp();

	public void setOpcTimeStamp(Calendar opcTimeStamp);

	public long getOpcQuality();

	public void setOpcQuality(long opcQuality);

	public Map getProperties();

	public void setProperties(Map properties);
}
