/*
 * Shared constants for the OPC adapter. They cover the keys looked up in configuration property
 * maps, the separator for a failover list of endpoint URLs, and method names used as logger
 * labels. They also hold the OPC UA status codes grouped under a reconnect name and the default
 * session count.
 */
package com.ibm.iss.iic.das.adapter.opc.endpoint;

import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.core.StatusCodes;

public class OPCAdapterConstants {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\nExample Product PID 0000-000\n\n(C) Copyright Example Vendor Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor Corp.\n\n";

	public static final String PROPERTY_ENDPOINT_URL = "endpoint_url";
	public static final String PROPERTY_FILE_CLIENT_CERTIFICATE = "client_certificate";
	public static final String PROPERTY_FILE_CLIENT_PRIVATEKEY = "client_privatekey";
	public static final String PROPERTY_DA_PREFIX= "da_prefix";
	public static final String PROPERTY_HDA_PREFIX= "hda_prefix";
	public static final String PROPERTY_DA_SUFFIX = "da_suffix";
	public static final String PROPERTY_HDA_SUFFIX = "hda_suffix";
	/**
	 * These two keys are capitalised, unlike the rest. Map lookups are case sensitive, so they
	 * must be spelled exactly as written here.
	 */
	public static final String PROPERTY_TIMESTAMP_FORMAT = "Timestamp_Format";
	public static final String PROPERTY_TIME_ZONE = "Time_Zone";
	public static final String PROPERTY_USERNAME= "username";
	public static final String PROPERTY_PASSWORD = "password";
	/**
	 * A second pair of credentials, kept apart from username and password under write-specific
	 * keys.
	 */
	public static final String PROPERTY_WRITE_USERNAME = "write_username";
	public static final String PROPERTY_WRITE_PASSWORD = "write_password";
	public static final String PROPERTY_MAX_SESSIONS = "max_sessions";

	/**
	 * This is a regular expression for String.split, with the pipe escaped. A bare "|" would match
	 * the empty string and split between every character. With the escape, "a|b".split gives ["a",
	 * "b"].
	 */
	public static final String ENDPOINT_URL_FAILOVER_LIST_DELIMITOR = "\\|";

	public static final String WRAPPER_CLIENT_METHOD_READSTRINGVALUE = "readStringValue";
	public static final String WRAPPER_CLIENT_METHOD_READ = "read";
	public static final String WRAPPER_CLIENT_METHOD_HISTORY_READSTRINGVALUE = "historyReadStringValue";
	public static final String WRAPPER_CLIENT_METHOD_WRITESTRINGVALUE = "writeStringValue";
	public static final String WRAPPER_CLIENT_METHOD_HISTORYUPDATE_STRINGVALUE = "historyUpdateStringValue";
	public static final String WRAPPER_CLIENT_METHOD_GETMAXRETURNVALUES = "getMaxReturnDataValues";
	/**
	 * Used by WrapperClientContainer.getWrapperClient as the method name in its entering and
	 * exiting log records.
	 */
	public static final String GET_WRAPPER_CLIENT_METHOD = "getWrapperClient";
	public static final String GET_WRAPPER_CLIENT_METHOD_4WRITE = "getWrapperClient4Write";
	/**
	 * Five status codes taken from the UA stack's StatusCodes; final fixes only the array
	 * reference.
	 */
	public static final UnsignedInteger[] WRAPPERCLIENT_RECONNECT_STATUS_CODES = {
		StatusCodes.Bad_SessionClosed,
		StatusCodes.Bad_ServerNotConnected,
		StatusCodes.Bad_SecureChannelClosed,
		StatusCodes.Bad_ConnectionClosed,
		StatusCodes.Bad_UnexpectedError
	};

	/**
	 * The default maximum is one wrapper session.
	 */
	public static final int DEFAULT_MAX_WRAPPER_SESSIONS = 1;
}
