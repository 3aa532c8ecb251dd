package com.ibm.gs.util.dto;

/**
 * Names one property of one instance. The fields are protected so subclasses can read them
 * directly. Both are null until set.
 */
public class Retrieve {


	private static final String COPYRIGHT = "(C) Copyright Acme Ltd 2007, 2008."; //$NON-NLS-1$


    protected String instanceURI = null;

    protected String property = null;

	public Retrieve() {
	}

	/**
	 * 
	 * <p>
	 * Refer to the specified property of the specified instance.
	 * 
	 * @param instanceURI
	 *            The unique identifier of the requested object.
	 * @param property
	 *            The name of a property within that object.
	 */
	public Retrieve(String instanceURI, String property) {
        this.instanceURI = instanceURI;
        this.property = property;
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
