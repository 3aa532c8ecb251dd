/*
 * Declares a checked exception that extends ModelAdapterException, so a caller can catch it alone
 * or through any handler for the parent type. Each constructor passes its arguments unchanged to
 * the matching parent constructor.
 */
package com.ibm.iss.iic.model.adapter.utils;

public class CannotConnectToGDAServerException extends ModelAdapterException {
	private static final long serialVersionUID = 6180807283091148640L;
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
    
    public CannotConnectToGDAServerException() {
        super();
    }
    public CannotConnectToGDAServerException(String message) {
        super(message);
    }
    /**
     * Through the parent chain, the message becomes cause.toString(), or stays null when the cause
     * is null.
     */
    public CannotConnectToGDAServerException(Throwable throwable) {
        super(throwable);
    }
    public CannotConnectToGDAServerException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
