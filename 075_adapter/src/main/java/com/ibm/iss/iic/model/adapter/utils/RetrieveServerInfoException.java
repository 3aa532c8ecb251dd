/*
 * Extends ModelAdapterException without new fields or methods, so it stays a checked exception
 * that callers must declare or handle. Its constructors delegate straight to the parent.
 */
package com.ibm.iss.iic.model.adapter.utils;

public class RetrieveServerInfoException extends ModelAdapterException {
	private static final long serialVersionUID = -5808896326630715677L;
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
    
    public RetrieveServerInfoException() {
        super();
    }
    public RetrieveServerInfoException(String message) {
        super(message);
    }
    public RetrieveServerInfoException(Throwable throwable) {
        super(throwable);
    }
    public RetrieveServerInfoException(String message, Throwable throwable) {
        // Keeps the given message and records the throwable as the cause, which getCause() later
        // returns.
        super(message, throwable);
    }
}
