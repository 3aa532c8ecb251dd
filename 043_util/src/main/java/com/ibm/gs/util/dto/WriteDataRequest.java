/*
 * Describes one write of a value to a property of an instance. The value is kept as a string, and
 * an int code gives its type. Fields are filled through either constructor or through the setters.
 */
package com.ibm.gs.util.dto;

public class WriteDataRequest
{
	private static final String COPYRIGHT = "(C) Copyright Acme Ltd 2007, 2008."; //$NON-NLS-1$
	private String instanceURI = null;
	private String property = null;
	/**
	 * The two-argument constructor leaves this at 0 and leaves value null. A request built that
	 * way carries type 0 and no value until setType and setValue are called.
	 */
	private int type;
	private String value;

	public WriteDataRequest()
	{
		
	}
	
    /**
     * @param instanceURI
     * @param property
     */
    public WriteDataRequest(String instanceURI, String property) {
        this.instanceURI = instanceURI;
        this.property = property;
    }

	/**
	 * @param instanceURI
	 * @param property
	 * @param type
	 * @param value
	 */
	public WriteDataRequest(String instanceURI, String property, int type, String value)
	{
        this.instanceURI = instanceURI;
        this.property = property;
		this.type = type;
		this.value = value;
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
