/*
 * Describes one historical sample to write for a property of an instance: a string value with an
 * int type code, an OPC quality and an OPC timestamp string. Each constructor fills a different
 * subset of the fields. Which fields are null or zero therefore depends on the constructor used,
 * and the setters can fill the rest.
 */
package com.ibm.gs.util.dto;

public class WriteHistoricalRequest {
	
	/**
	 * Stored as a long and left at 0 when the chosen constructor does not take it.
	 */
	private long opcQuality;
	
	private String opcTimestamp;
	
	private int type;
	
	private String value;

	private String instanceURI = null;
	
	private String property = null;

	public WriteHistoricalRequest() 
	{
		
	}
	
	/**
	 * @param instanceURI
	 * @param property
	 */
	public WriteHistoricalRequest(String instanceURI, String property) 
	{
        // Leaves opcQuality and type at 0, and opcTimestamp and value null, until their setters
        // are called.
        this.instanceURI = instanceURI;
        this.property = property;
    }
	
	/**
	 * @param value
	 */
	public WriteHistoricalRequest(long opcQuality, String opcTimestamp, int type, String value) {
		// Sets only the sample fields, leaving instanceURI and property null until setInstanceURI
		// and setProperty are called.
		this.opcQuality = opcQuality;
		this.opcTimestamp = opcTimestamp;
		this.type = type;
		this.value = value;
	}

	/**
     * @param instanceURI
     * @param property
     * @param value
     */
    public WriteHistoricalRequest(String instanceURI, String property, 
    			long opcQuality, String opcTimestamp, int type, String value) 
    {
        this.instanceURI = instanceURI;
        this.property = property;
        this.opcQuality = opcQuality;
        this.opcTimestamp = opcTimestamp;
        this.type = type;
        this.value = value;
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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

    public String getInstanceURI() {
        return instanceURI;
    }

    public void setInstanceURI(String instanceURI) {
        this.instanceURI = instanceURI;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }
}
