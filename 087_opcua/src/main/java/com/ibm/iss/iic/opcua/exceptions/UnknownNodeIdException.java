/*
 * A checked exception built either bare or from a message key with optional format parameters.
 * OPCUABaseException later turns these into English or localized text, or into the raw key when
 * the bundle has no entry for it.
 */
package com.ibm.iss.iic.opcua.exceptions;

public class UnknownNodeIdException extends OPCUABaseException {

	private static final long serialVersionUID = 1L;

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n"
			+ "IBM Integrated Information Core PID 5724-Y59IB\n\n"
			+ "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "IBM Corp.\n\n";

	public UnknownNodeIdException() {
		super();
	}
	
	public UnknownNodeIdException(String messageKey) {
		super(messageKey);
	}
	
	/**
	 * The parameters are substituted into the bundle text by MessageFormat when the message is
	 * read.
	 */
	public UnknownNodeIdException(String messageKey, Object[] msgParmeters) {
		super(messageKey, msgParmeters);
	}
}
