/*
 * Provides another checked subtype of ModelAdapterException with the four standard Throwable
 * constructors. Each one only forwards its message and cause to the parent class.
 */
package com.ibm.iss.iic.model.adapter.utils;

public class ImportRDFFileException extends ModelAdapterException {
	/**
	 * Fixes the serialization identity, so a serialized instance only deserializes against a class
	 * declaring this same value.
	 */
	private static final long serialVersionUID = 6180807283091148640L;
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
    
    public ImportRDFFileException() {
        super();
    }
    public ImportRDFFileException(String message) {
        super(message);
    }
    public ImportRDFFileException(Throwable throwable) {
        super(throwable);
    }
    public ImportRDFFileException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
