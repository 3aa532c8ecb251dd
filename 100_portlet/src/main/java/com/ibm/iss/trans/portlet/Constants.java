/*
 * Shared string constants for locating portlet JSPs; JSP_HELP_FOLDER is built from JSP_FOLDER,
 * giving "/jsp/html/help".
 */
package com.ibm.iss.trans.portlet;

/**
 * Every member is a static final string, read without an instance.
 */
public class Constants {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\n5725D70\n\n(C) Copyright Example Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	
	/** 
	 * Portlet help file name.
	 */
	public static final String PORTLET_HELP_JSP = "DefaultPortletHelpJsp";
	
	/** The Constant JSP_FOLDER. */
	public static final String JSP_FOLDER = "/jsp/";
	
	/** The Constant JSP_HELP_FOLDER. */
	public static final String JSP_HELP_FOLDER = JSP_FOLDER + "html/help";
	

	
}
