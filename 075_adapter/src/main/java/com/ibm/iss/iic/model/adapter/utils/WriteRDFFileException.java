/*
 * Gives a distinct checked exception type under ModelAdapterException, built with the same four
 * forwarding constructors as the parent.
 */
package com.ibm.iss.iic.model.adapter.utils;

public class WriteRDFFileException extends ModelAdapterException {
	/**
	 * Changing this value makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -5930373558926569372L;
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

    
    public WriteRDFFileException() {
        super();
    }
    public WriteRDFFileException(String message) {
        super(message);
    }
    public WriteRDFFileException(Throwable throwable) {
        super(throwable);
    }
    public WriteRDFFileException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
