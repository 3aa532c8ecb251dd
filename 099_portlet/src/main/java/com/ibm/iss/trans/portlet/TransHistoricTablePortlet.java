/*
 * Renders a table portlet by forwarding each render request to a JSP. In view mode it puts a small
 * JSON string into the request attribute portal_userInfo, holding the remote user name and the
 * TrafficPlanner role flag. It then includes a view JSP whose path depends on the markup. Help
 * mode includes a localized help page found by the inherited getLocalizedHelpFile under
 * Constants.JSP_HELP_FOLDER. Action requests change nothing, and resource requests go straight to
 * the superclass.
 */
package com.ibm.iss.trans.portlet;

import com.ibm.iss.common.portlet.ISSAbstractPortlet;

import java.io.IOException;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;

public class TransHistoricTablePortlet extends ISSAbstractPortlet {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Labs\n\n5725D70\n\n(C) Copyright Northwind Labs 2011 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nNorthwind Labs.\n\n";


    public static final String VIEW_JSP = "TransHistoricalTablePortletView";
    public static final String HELP_JSP = "TransHistoricalTablePortletHelp";
    

	public void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		response.setContentType(request.getResponseContentType());
		
        // For a user u1 in the TrafficPlanner role this yields {"username": "u1", "isPlanner":
        // true}; a request with no authenticated user gives the quoted text "null" as the
        // username, because String.format renders a null argument as null.
        String portal_userInfo = String.format("{\"username\": \"%s\", \"isPlanner\": %s}",
		                                       request.getRemoteUser(),
                                               String.valueOf(request.isUserInRole("TrafficPlanner")));
        request.setAttribute("portal_userInfo", portal_userInfo);
        
		// With HTML markup this includes /jsp/html/TransHistoricalTablePortletView.jsp.
		PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher(getJspFilePath(request, VIEW_JSP));
		rd.include(request, response);
	}

    public void doHelp(RenderRequest request, RenderResponse response) throws PortletException, IOException {
        response.setContentType(request.getResponseContentType());
        PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher(
        		getLocalizedHelpFile(request, response, Constants.PORTLET_HELP_JSP, HELP_JSP, Constants.JSP_HELP_FOLDER));
        rd.include(request, response);
    }

    public void processAction(ActionRequest request, ActionResponse response) throws PortletException, java.io.IOException {

    }

    @Override
    public void serveResource(ResourceRequest resourceRequest, ResourceResponse response) throws PortletException, IOException {
        super.serveResource(resourceRequest, response);
    }


    /**
     * Takes the markup from the wps.markup request property and falls back to the response content
     * type only when that property is absent, then joins folder, markup, name and extension.
     */
    private static String getJspFilePath(RenderRequest request, String jspFile) {
        String markup = request.getProperty("wps.markup");  
        if (markup == null) {
            markup = getMarkup(request.getResponseContentType());      
        }
        StringBuilder jspPath = new StringBuilder().append(Constants.JSP_FOLDER).append(markup).append("/").append(jspFile);  
        jspPath.append(".").append(getJspExtension(markup));  
        return jspPath.toString();  
    }
    
    /**
     * Only the exact WML content type maps to wml; any other value, null included, gives html
     * because equals is called on the literal.
     */
    private static String getMarkup(String contentType) {
        if ("text/vnd.wap.wml".equals(contentType))    
            return "wml"; 
        return "html";
    }
    
    /**
     * Every markup gets the jsp extension; the parameter does not affect the result.
     */
    private static String getJspExtension(String markupName) {
        return "jsp";                                 
    }

}
