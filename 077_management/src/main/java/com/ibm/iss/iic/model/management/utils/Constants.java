package com.ibm.iss.iic.model.management.utils;

/**
 * Constants for messages
 */

public interface Constants {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" //$NON-NLS-1$
			+ "IBM Integrated Information Core PID 5724-Y59\n\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
			+ "IBM Corp.\n\n"; //$NON-NLS-1$

	/*
	 * Fields to be use in the messages sent by the application to notify completion/change of status/information update
	 */

	/*
	 * Message type.
	 */
	public static final String MSG_TYPE = "PROCESSMESSAGETYPE"; //$NON-NLS-1$
	/**
	 * MessagePublisher sets MSG_TYPE to this value as a string property, so receivers can filter
	 * on it with a message selector.
	 */
	public static final String MSG_PROCESSUPDATE = "PROCESSUPDATEMESSAGE"; //$NON-NLS-1$
	public static final String MSG_PROCESSNEW = "NEWPROCESSMESSAGE"; //$NON-NLS-1$
	
	/*
	 * Message content.
	 */
	public static final String MSG_PROCESSNAME = "PROCESSNAME"; //$NON-NLS-1$
	/**
	 * Keys of MapMessage body entries. MessagePublisher writes all four with setString, passing
	 * the caller's strings through unchanged.
	 */
	public static final String MSG_PROCESSSTEP = "PROCESSSTEP"; //$NON-NLS-1$
	public static final String MSG_STEPSTATE = "STEPSTATE"; //$NON-NLS-1$
	public static final String MSG_STATUSMSG = "STATUSMSG"; //$NON-NLS-1$

}
