/*
 * Renders a historical map portlet through four annotated render modes, each of which sets the
 * content type and includes a JSP. The config and edit_defaults modes both build the
 * portal_userInfo JSON and include the same configuration JSP. View mode builds the same JSON and
 * also serialises the LosColors singleton with the shared Jackson mapper into losColorsJsonStr.
 * Help mode resolves a localized help page through the inherited lookup. JSP paths come from the
 * static helpers at the end, which take the markup folder from a request property or from the
 * content type.
 */
package com.ibm.iss.trans.portlet;

import com.ibm.iss.common.portlet.ISSAbstractPortlet;
import com.ibm.iss.trans.portlet.map.LosColors;

import java.io.IOException;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.RenderMode;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;

import org.codehaus.jackson.map.ObjectMapper;

public class TransHistoricalMapPortlet extends ISSAbstractPortlet {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Labs\n\n5725D70\n\n(C) Copyright Northwind Labs 2011 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nNorthwind Labs.\n\n";
	
	public static final String JSP_FOLDER                   = "/jsp/";
	public static final String JSP_HELP_FOLDER              = JSP_FOLDER + "html/help";
	public static final String VIEW_JSP 					= "TransHistoricalMapPortletView";
    public static final String HELP_JSP                    = "TransHistoricalMapPortletHelp";
    public static final String CONFIG_JSP 					= "TransHistoricalConfigurationPortletView";
	
    public static final String LAYERS_PARAM 				= "layers";
    public static final String MAP_CONFIG_PARAM 			= "mapConfig";

    /**
     * One mapper, created when the class loads, serves every render call of every instance.
     */
    static final ObjectMapper mapper 						= new ObjectMapper();

    /**
     * The annotation binds this method to the custom portlet mode named config; doEditDefaults
     * below renders the same page for the edit_defaults mode.
     */
    @RenderMode(name="config")
    public void doCustomConfigure(RenderRequest request, RenderResponse response) throws PortletException, IOException {

    	response.setContentType(request.getResponseContentType());

        String portal_userInfo = String.format("{\"username\": \"%s\", \"isPlanner\": %s}",
								                request.getRemoteUser(),
								                String.valueOf(request.isUserInRole("TrafficPlanner")));
            request.setAttribute("portal_userInfo", portal_userInfo);
        
    	PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher(getJspFilePath(request, CONFIG_JSP));
    	rd.include(request, response);
    }

    @RenderMode(name="edit_defaults")
    public void doEditDefaults(RenderRequest request, RenderResponse response) throws PortletException, IOException {
    	response.setContentType(request.getResponseContentType());

        String portal_userInfo = String.format("{\"username\": \"%s\", \"isPlanner\": %s}",
								                request.getRemoteUser(),
								                String.valueOf(request.isUserInRole("TrafficPlanner")));
            request.setAttribute("portal_userInfo", portal_userInfo);
        
    	PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher(getJspFilePath(request, CONFIG_JSP));
    	rd.include(request, response);
    }

    @RenderMode(name="view")
    public void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
        response.setContentType(request.getResponseContentType());

        String portal_userInfo = String.format("{\"username\": \"%s\", \"isPlanner\": %s}",
						                       request.getRemoteUser(),
                                               String.valueOf(request.isUserInRole("TrafficPlanner")));

        // Serialisation runs before the JSP is included, so if writeValueAsString throws, the
        // IOException leaves doView and nothing is included; no catch handles it in this method.
        request.setAttribute("losColorsJsonStr", mapper.writeValueAsString(LosColors.getInstance()));
        request.setAttribute("portal_userInfo", portal_userInfo);
        
        PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher(getJspFilePath(request, VIEW_JSP));
        rd.include(request, response);
    }

    @RenderMode(name="help")
    public void doHelp(RenderRequest request, RenderResponse response) throws PortletException, IOException {
    	response.setContentType(request.getResponseContentType());
    	// The local JSP_HELP_FOLDER has the same value as Constants.JSP_HELP_FOLDER,
    	// /jsp/html/help; the help base name used here is TransHistoricalMapPortletHelp.
    	PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher(
    			getLocalizedHelpFile(request, response, Constants.PORTLET_HELP_JSP, HELP_JSP, JSP_HELP_FOLDER));
    	rd.include(request, response);
    }

    public void processAction(ActionRequest request, ActionResponse response) throws PortletException, java.io.IOException {

    }
    
    @Override
    public void serveResource(ResourceRequest resourceRequest, ResourceResponse response) throws PortletException, IOException {
        super.serveResource(resourceRequest, response);
    }

    
    /**
     * Builds /jsp/<markup>/<name>.jsp: with wps.markup set to wml, CONFIG_JSP gives
     * /jsp/wml/TransHistoricalConfigurationPortletView.jsp, and with no such property a text/html
     * response uses the html folder.
     */
    private static String getJspFilePath(RenderRequest request, String jspFile) {
        String markup = request.getProperty("wps.markup");  
        if (markup == null) {
            markup = getMarkup(request.getResponseContentType());      
        }
        StringBuilder jspPath = new StringBuilder().append(JSP_FOLDER).append(markup).append("/").append(jspFile);  
        jspPath.append(".").append(getJspExtension(markup));  
        return jspPath.toString();  
    }
    
    private static String getMarkup(String contentType) {
        // An exact string match on the WML content type; a null content type falls through to html
        // because equals is called on the literal.
        if ("text/vnd.wap.wml".equals(contentType))    
            return "wml"; 
        return "html";
    }
    
    private static String getJspExtension(String markupName) {
        return "jsp";                                 
    }

}
