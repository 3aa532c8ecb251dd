/*
 * Base checked exception that stores a message key and optional format parameters instead of final
 * text. getMessage resolves the key against the English bundle, and getLocalizedMessage resolves
 * it against the default-locale bundle. If the bundle lacks the key, both fall back to the raw
 * key, followed by the parameter list when there is one.
 */
package com.ibm.iss.iic.opcua.exceptions;

import com.ibm.iss.iic.opcua.OPCUAConstants;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.MissingResourceException;

public class OPCUABaseException extends Exception {

	private static final long serialVersionUID = 7320014089509562746L;
	
	public static final String COPYRIGHT =
		      "\n\nLicensed Materials - Property of IBM\n\n" + 
		      "IBM Integrated Information Core PID 5724-Y59IB\n\n" +
		      "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
		      "US Government Users Restricted Rights - Use, duplication or\n" +
		      "disclosure restricted by GSA ADP Schedule Contract with\n" +
		      "IBM Corp.\n\n";

	private Object[] msgParameters = null;
	/**
	 * Holds the message argument of every constructor that takes one. It stays null for the
	 * no-argument and cause-only constructors, and then both message getters return null.
	 */
	private String msgKey = null;
	
	public OPCUABaseException() {
		super();
	}
	
	public OPCUABaseException(String message) {
		super(message);
		msgKey = message;
	}

	public OPCUABaseException(Throwable cause) {
		super(cause);
	}

	public OPCUABaseException(String message, Throwable cause) {
		super(message, cause);
		msgKey = message;
	}

	public OPCUABaseException(String message, Object[] params) {
		super(message);
		msgKey = message;
		msgParameters = params;
	}

	public OPCUABaseException(String message, Object[] params, Throwable cause) {
		super(message, cause);
		msgKey = message;
		msgParameters = params;
	}

	public String getMsgKey() {
		return msgKey;
	}

	@Override
	public String getMessage() {
		String message = msgKey;
		if (msgKey != null) {
			try {
				message = OPCUAConstants.RESOURCE_BUNDLE_ENGLISH.getString(msgKey);
				if (msgParameters != null) {
					// For example, bundle text "Node {0} not found" with parameters ["n1"] becomes
					// "Node n1 not found".
					message = MessageFormat.format(message, msgParameters);
				}
			} catch (MissingResourceException e) {
				if (msgParameters != null) {
					message = msgKey + " " + Arrays.asList(msgParameters);
				} else {
					message = msgKey;
				}
			}
		}
		return message;
	}

	@Override
	public String getLocalizedMessage() {
		String message = msgKey;
		if (msgKey != null) {
			try {
				// Same resolution as getMessage, but against the bundle for the JVM default
				// locale.
				message = OPCUAConstants.RESOURCE_BUNDLE.getString(msgKey);
				if (msgParameters != null) {
					message = MessageFormat.format(message, msgParameters);
				}
			} catch (MissingResourceException e) {
				if (msgParameters != null) {
					message = msgKey + " " + Arrays.asList(msgParameters);
				} else {
					message = msgKey;
				}
			}
		}
		return message;
	}

	/**
	 * Returns the English-bundle text, exactly as getMessage does.
	 */
	public String getFaultInfo() {
		return getMessage();
	}
}
