/*
 * Holds string constants shared by the portlets: the help page name passed to the localized help
 * lookup, the JSP root folder, and the help folder, which resolves to /jsp/html/help.
 */
package com.ibm.iss.trans.portlet;

public class Constants {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Labs\n\n5725D70\n\n(C) Copyright Northwind Labs 2011 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nNorthwind Labs.\n\n";
	public static final String PORTLET_HELP_JSP			= "DefaultPortletHelpJsp";
    public static final String JSP_FOLDER                  = "/jsp/";  
    public static final String JSP_HELP_FOLDER      = JSP_FOLDER + "html/help";  
    
}
