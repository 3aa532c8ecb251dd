package com.ibm.iss.iic.model.adapter.utils;

/**
 * Generic model server initialization exception. Contains chained
 * exception from prior initialization failures. Meant to be thrown
 * so model server registration is either "all or none."
 *
 */
public class ModelAdapterException extends Exception {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
	/**
	 * Exception is Serializable, and this type is thrown through ModelAdapterRemote. A fixed
	 * serialVersionUID keeps instances readable between separately compiled client and server
	 * builds, so change it only deliberately.
	 */
	private static final long serialVersionUID = 7015433465860447733L;

	public ModelAdapterException() {
        super();
    }
	
    public ModelAdapterException(String message) {
        super(message);
    }
    
    public ModelAdapterException(Throwable cause) {
        super(cause);
    }

    public ModelAdapterException(String message, Throwable cause) {
        super(message, cause);
    }
}
