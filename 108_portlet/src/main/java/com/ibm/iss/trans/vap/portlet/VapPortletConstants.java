/*
 * Holds string keys shared by the portlets, used for preference lookup and help pages.
 */
package com.ibm.iss.trans.vap.portlet;

public class VapPortletConstants {
    
    /**
     * Serves as both the preference name and the request attribute the view and edit JSPs read.
     */
    public static final String CONFIG_OPERATOR_SERVICES = 
        "com.ibm.iss.trans.vap.cofig.operator.services";

    public static final String PORTLET_HELP_JSP = 
        "DefaultPortletHelpJsp";

}
