/*
 * A portlet that renders a water map page in view mode, a configuration page carrying the default
 * settings as JSON, and a localized help page. It also saves a submitted configuration into the
 * portlet preferences. Render methods build a page path from the markup name and include that page
 * through the portlet context's dispatcher, so the output comes from the included pages rather
 * than from this class. processAction handles the form: cancel returns to view mode, while submit
 * copies each field into the preferences, stores them, and only then returns to view mode.
 * Resource requests pass straight to the superclass.
 */
package com.ibm.iss.water.wih;

import com.ibm.iss.common.json.JSONUtils;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.common.portlet.ISSAbstractPortlet;
import com.ibm.iss.common.portlet.ISSPortletMode;
import com.ibm.iss.common.portlet.PreferenceUtils;
import com.ibm.iss.water.wih.util.WIHLogger;
import com.ibm.json.java.JSONObject;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Map;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.PortletSecurityException;
import javax.portlet.ReadOnlyException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;
import javax.portlet.UnavailableException;
import javax.portlet.ValidatorException;

/**
 * The superclass supplies preference reading, default preferences, help lookup and resource
 * serving; this class supplies the page names and the form handling.
 */
public class WaterMapPortlet extends ISSAbstractPortlet {
    // Copyright notice
    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Northwind\n\n" +
        "5725D71\n\n" +
        "(C) Copyright Northwind Ltd. 2012. All Rights Reserved\n\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "Northwind Ltd.\n\n";
    /**
     * One logger is shared by every instance, and each method brackets its work with entry and
     * exit traces.
     */
    private static final ISSLogger logger = WIHLogger.singleton();
		
    /**
     * This method is the Entry Point for WaterMapPortlet 
     * when invoked in the VIEW Mode. It stores the configured group
     * (or "default") as a request attribute and includes the
     * WaterMapPortletView page.
     * 
     * @see javax.portlet.GenericPortlet#doView(javax.portlet.RenderRequest, javax.portlet.RenderResponse)
     */
    public void doView(RenderRequest request, RenderResponse response)
            throws PortletException, IOException {
        final String methodName = "doView";

        try {
            logger.traceEntry(this, methodName);
            // The content type is taken from the request before including the page, since the page
            // writes into this response.
            response.setContentType(request.getResponseContentType());
            
            // The map comes from the superclass, and only its "group" entry is used here.
            Map<String, String> config = processConfigPreferences(request, response);

            String groupName = config.get("group");
            // A missing group becomes "default", so the page always receives a non-null group
            // attribute.
            if (groupName == null) {
            	groupName = "default";
            }
            request.setAttribute("group", groupName);

            //There happen to be only one set of JSPs for the WaterMapPortlet
            //We will always display it regardless of permissions
            PortletRequestDispatcher rd =
                getPortletContext().getRequestDispatcher(
                    getJspFilePath(request, "WaterMapPortletView"));
            // The path comes from getJspFilePath; for an html request it is
            // "/_water_wih_map_portlet/jsp/html/WaterMapPortletView.jsp".
            rd.include(request, response);
        } finally {
            // Placed in a finally block so the exit trace is written even when including the page
            // fails.
            logger.traceExit(this, methodName);
        }
    }
    
    /**
     * If the changes to the UI portlet are submitted, then this method
     * is invoked as part of client requests when portlet window is 
     * in the CONFIG mode. It changes the portlet mode to VIEW.
     * @param request
     * @param response
     * @throws PortletException
     * @throws IOException
     */
    public void processAction (ActionRequest request, ActionResponse response) 
            throws PortletException, IOException {
        final String methodName = "processAction";
        logger.traceEntry(this, methodName);
        
        // Cancel button
        if (request.getParameter("configuration.CANCEL_CHANGES") != null) {
            // Cancel is checked first, so a request carrying both the cancel and the submit
            // parameter only returns to view mode and saves nothing.
            response.setPortletMode(ISSPortletMode.VIEW);
        }
        else if (request.getParameter("CONFIG_SUBMIT_CHANGES") != null) {
            // Changes made through setValue stay pending until store() below. An exception before
            // that point leaves the saved preferences as they were.
            PortletPreferences preferences = request.getPreferences();
            
            try {
                // Each of these nine fields is read and trimmed directly, so the submitted form is
                // expected to carry all of them. Trimming keeps surrounding spaces out of the
                // validated value, so " 45.5 " is stored as "45.5".
                preferences.setValue("com.ibm.iss.map.centerLat",
                        request.getParameter("com.ibm.iss.map.centerLat").trim());
                
                preferences.setValue("com.ibm.iss.map.centerLon",
                        request.getParameter("com.ibm.iss.map.centerLon").trim());
                
                preferences.setValue("com.ibm.iss.map.zoom",
                        request.getParameter("com.ibm.iss.map.zoom").trim());
                
                preferences.setValue("com.ibm.iss.ioc.map.baseMap.type",
                        request.getParameter("com.ibm.iss.ioc.map.baseMap.type").trim());
                
                preferences.setValue("com.ibm.iss.map.baseMap.url",
                        request.getParameter("com.ibm.iss.map.baseMap.url").trim());
                
                preferences.setValue("com.ibm.iss.ioc.map.additionalUrlsString",
                        request.getParameter("com.ibm.iss.ioc.map.additionalUrlsString").trim());
                
                preferences.setValue("com.ibm.iss.ioc.map.defaultFilterSelections",
                        request.getParameter("com.ibm.iss.ioc.map.defaultFilterSelections").trim());
                
                preferences.setValue("com.ibm.iss.ioc.title",
                        request.getParameter("com.ibm.iss.ioc.title").trim());
                
                preferences.setValue("com.ibm.iss.ioc.group",
                        request.getParameter("com.ibm.iss.ioc.group").trim());
                
                // Unlike the fields above, the threshold is neither required nor trimmed. A
                // missing or empty value is stored as "0", and any other value is stored exactly
                // as sent.
                String displayThreshold = request.getParameter("com.ibm.iss.ioc.map.displayNumberThreshold");
                if (displayThreshold != null && !"".equals(displayThreshold)) {
                    preferences.setValue("com.ibm.iss.ioc.map.displayNumberThreshold", displayThreshold);
                }
                else {
                    preferences.setValue("com.ibm.iss.ioc.map.displayNumberThreshold", "0");
                }
                
                // The height offset follows the same rule: an absent or empty value becomes "0",
                // otherwise the raw value is kept.
                String offset = request.getParameter("com.ibm.iss.ioc.map.themeDependantHeightOffset");
                if (offset != null && !"".equals(offset)){
                    preferences.setValue("com.ibm.iss.ioc.map.themeDependantHeightOffset", offset);
                }
                else{
                	preferences.setValue("com.ibm.iss.ioc.map.themeDependantHeightOffset", "0"); 
                }
                
                // Under the portlet API, store() runs the configured preferences validator and
                // persists nothing if any value is rejected.
                preferences.store();
                // The mode switches to view only after store() succeeds. Neither catch block below
                // changes the mode, so a rejected or read-only save leaves the portlet in
                // configuration mode.
                response.setPortletMode(ISSPortletMode.VIEW);
            }
            catch (ReadOnlyException ex) { //In this case preferences are read-only
                // setValue throws this for a preference that cannot be changed. The values after
                // it are not set, store() is never reached, and the failure is only logged.
                logger.exception(this, methodName, ex);
            }
            catch (ValidatorException ex) {
                //Log the names of the failed keys for debugging
                logger.exception(this, methodName, ex);
                // Each rejected key is traced on its own line, prefixed with "Validation failed on
                // key: ".
                Enumeration<String> failedKeys = ex.getFailedKeys();
                while (failedKeys.hasMoreElements()){
                    logger.trace(this, methodName,
                            "Validation failed on key: " + failedKeys.nextElement());
                }
            }
        }
        // This is not in a finally block, so an unchecked exception from the form handling skips
        // the exit trace.
        logger.traceExit(this, methodName);
    }
    
    /**
     * Renders the edit-defaults page by delegating to doCustomConfigure, which sets the same
     * defaultPreferencesMap attribute again before including the configuration page. Every checked
     * failure is logged and swallowed here, so this method declares no exceptions and the render
     * keeps whatever output was already written.
     */
    protected void doEditDefaults(RenderRequest request, RenderResponse response)
    {   
        final String methodName = "doEditDefaults";
        try {
            Map<String, String> defaultPreferences = getDefaultPreferences(request.getPreferences());
            
            JSONObject jsonMap = PreferenceUtils.convertMapToJson(defaultPreferences);
            String defaultPreferencesString = JSONUtils.convertToString((JSONObject) jsonMap.get("successfullyParsedElements"));
            request.setAttribute("defaultPreferencesMap", defaultPreferencesString);
            
            logger.traceEntry(this, methodName);
            doCustomConfigure(request, response);
        }
        catch (UnavailableException e)
        {
            logger.exception(this, methodName, e);
            return;
        }
        catch (PortletSecurityException e)
        {
            logger.exception(this, methodName, e);
            return;
        }
        catch (PortletException e)
        {
            logger.exception(this, methodName, e);
            return;
        }
        catch (IOException e)
        {
            logger.exception(this, methodName, e);
            return;
        }
        finally
        {
            // The exit trace is written on every path, including the early returns from the catch
            // blocks.
            logger.traceExit(this, methodName);
        }
    }
    
    /**
     * This doCustomConfigure gets overridden from ISSAbstractPortlet for the
     * following two reasons:-
     * <li> To display the Configuration Page when the portlet window is 
     * in the CONFIG Mode
     * <li> Passes the default preferences map for the portlet.
     * This parameter will be accessed in the WaterMapPortletConfig.jsp page 
     * in order to display the default value to the user 
     * on the Configuration page
     */
    protected void doCustomConfigure(RenderRequest request, RenderResponse response) 
        throws PortletException, UnavailableException, PortletSecurityException, IOException 
    {   
        final String methodName = "doCustomConfigure";
        try
        {
            logger.traceEntry(this, methodName);
            
            Map<String, String> defaultPreferences = 
                getDefaultPreferences(request.getPreferences());
            JSONObject jsonMap = PreferenceUtils.convertMapToJson(defaultPreferences);
            
            // Only the object stored under "successfullyParsedElements" in the converted map is
            // serialised into the attribute, and the cast requires that entry to be a JSON object.
            String defaultPreferencesString = JSONUtils
                .convertToString((JSONObject) jsonMap.get("successfullyParsedElements"));
            request.setAttribute("defaultPreferencesMap", defaultPreferencesString);
            
            // As in doView, the content type is set before the page is included.
            response.setContentType(request.getResponseContentType());
            
            PortletRequestDispatcher rd =
                getPortletContext().getRequestDispatcher(
                	getJspFilePath(request, "WaterMapPortletConfig"));
            // For html markup this includes
            // "/_water_wih_map_portlet/jsp/html/WaterMapPortletConfig.jsp"; a "wps.markup"
            // property of "wml" would select the wml folder instead.
            rd.include(request, response);
        }
        finally {
            logger.traceExit(this, methodName);
        }
    }
    
    protected void doHelp(RenderRequest request, RenderResponse response)
            throws PortletException, IOException
    {
        final String methodName = "doHelp";
        try
        {
            logger.traceEntry(this, methodName);
            
            // The superclass is given the help preference key, the fallback name "help" and this
            // portlet's help folder. That folder is fixed to the html help path rather than built
            // by getJspFilePath.
            String helpFileJSP = getLocalizedHelpFile(request, response,
                    "com.ibm.iss.ioc.defaultHelpJSP", "help",  "/_water_wih_map_portlet/jsp/html/help/");
            PortletRequestDispatcher rd =
                getPortletContext().getRequestDispatcher(helpFileJSP);
            rd.include(request, response);
        }
        finally {
            logger.traceExit(this, methodName);
        }
    }
    
    // Resource requests are handled by ISSAbstractPortlet
    @Override
    public void serveResource(ResourceRequest aRequest,
    		ResourceResponse aResponse)
            throws PortletException, IOException
    {
        final String methodName = "serveResource";
        logger.traceEntry(this, methodName);
        // This adds only tracing around the superclass call; the exit trace is not in a finally
        // block, so it is skipped when the superclass throws.
        super.serveResource(aRequest, aResponse);
        logger.traceExit(this, methodName);
    }
	     
    /**
     *  This method returns Single String path
     *
     * @param request Render request
     * @return getJspFilePath
     */
    private static String getJspFilePath
    (RenderRequest request, String jspFile)
    {
        // A "wps.markup" request property takes precedence over the content type. With no property
        // and content type "text/vnd.wap.wml", the markup is "wml" and the view path becomes
        // "/_water_wih_map_portlet/jsp/wml/WaterMapPortletView.jsp".
        String markup = request.getProperty("wps.markup");
        if (markup == null) {
            markup = getMarkup(request.getResponseContentType());
        }
        // The extension is always "jsp", so the markup only chooses the folder.
        return "/_water_wih_map_portlet/jsp/" + markup + '/' +
            jspFile + '.' + getJspExtension(markup);
    }

    /**
     * Only the exact WML content type yields "wml". Anything else, including null or a type with
     * parameters appended, falls back to "html".
     */
    private static String getMarkup(String contentType)
    {
        // simple implementation - can be improved
        if ("text/vnd.wap.wml".equals(contentType)) {
            return "wml";
        } else {
            return "html";
        }
    }

    /**
     * Ignores its argument and always returns "jsp", so every markup folder must hold .jsp pages.
     */
    private static String getJspExtension(String markupName)
    {
        return "jsp";
    }
}
// end class WaterMapPortlet
