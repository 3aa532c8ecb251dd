/*
 * Declares a ModelAdapterException subclass that adds no state or behaviour of its own. It only
 * gives handlers a distinct type to catch, and its constructors forward to the parent.
 */
package com.ibm.iss.iic.model.adapter.utils;

public class NullConnectionParameterMapException extends ModelAdapterException {
	private static final long serialVersionUID = 3679787506844324790L;
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

    
    /**
     * Leaves both the message and the cause null, so getMessage() returns null.
     */
    public NullConnectionParameterMapException() {
        super();
    }
    public NullConnectionParameterMapException(String message) {
        super(message);
    }
    public NullConnectionParameterMapException(Throwable throwable) {
        super(throwable);
    }
    public NullConnectionParameterMapException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
