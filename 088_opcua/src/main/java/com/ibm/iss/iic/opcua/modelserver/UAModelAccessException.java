package com.ibm.iss.iic.opcua.modelserver;

/**
 * Exception for when an error occurs during OPC UA model access
 *
 */
public class UAModelAccessException extends Exception {
	/** Copyright */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of ExampleCo\n\nExampleCo Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright ExampleCo 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExampleCo.\n\n";

	/** Serial version id */
	private static final long serialVersionUID = -6654924975483302896L;

	/**
	 * Instantiates a new uA model access exception.
	 */
	public UAModelAccessException() {
		super();
	}

	/**
	 * Instantiates a new uA model access exception.
	 * 
	 * @param message
	 *            the message
	 */
	public UAModelAccessException(String message) {
		// ModelAccessMVMImpl passes a message key such as "CDIAU0130E" here, the same key it logs,
		// rather than free text.
		super(message);
	}

	/**
	 * Instantiates a new uA model access exception.
	 * 
	 * @param message
	 *            the message
	 * @param cause
	 *            the cause
	 */
	public UAModelAccessException(String message, Throwable cause) {
		// Keeps the underlying failure so that getCause() returns it.
		super(message, cause);
	}

	/**
	 * Instantiates a new uA model access exception.
	 * 
	 * @param cause
	 *            the cause
	 */
	public UAModelAccessException(Throwable cause) {
		super(cause);
	}
}
