/*
 * Carries one write of a current value as a serializable bean: target instance URI, server id,
 * value text with its int type code, OPC quality, a Calendar timestamp and a raw property map. The
 * synchronous and asynchronous write methods of IDAService take lists of the interface it
 * implements.
 */
package com.ibm.iss.iic.das.dto;

import com.ibm.frameworks.industrial.dataServer.hsda.dto.IWriteValueRequestDto;

import java.util.Calendar;
import java.util.Map;

/**
 * Write of one current value to an instance URI.
 */
public class WriteCurentData implements IWriteValueRequestDto {

	private static final long serialVersionUID = 1L;

	private String instanceURI;

	/**
	 * Set only through setServerId; this class declares no getter for it.
	 */
	private String serverId;

	private String value;

	private int type;

	private Map properties;

	private long opcQuality;

	/**
	 * Kept by reference, so changing the caller's Calendar after the set changes the timestamp of
	 * this write.
	 */
	private Calendar opcTimeStamp;

	public WriteCurentData() {
	}

	public String getInstanceURI() {
		return instanceURI;
	}

	public void setInstanceURI(String instanceURI) {
		this.instanceURI = instanceURI;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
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

	public Map getProperties() {
		return properties;
	}

	public void setProperties(Map properties) {
		this.properties = properties;
	}

	public long getOpcQuality() {
		return opcQuality;
	}

	public void setOpcQuality(long opcQuality) {
		this.opcQuality = opcQuality;
	}

	public Calendar getOpcTimeStamp() {
		return opcTimeStamp;
	}

	public void setOpcTimeStamp(Calendar opcTimeStamp) {
		this.opcTimeStamp = opcTimeStamp;
	}
}
