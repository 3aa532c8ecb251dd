/*
 * Renders the navigator map portlet and offers a JNDI helper for local EJB lookups. View mode
 * publishes the portal_userInfo JSON and the LosColors JSON, then includes the view JSP. The
 * config and edit_defaults modes read lonLat and zoomLevel from the portlet preferences into a
 * MapConfig and serialise it together with the user info and colours. They include the
 * configuration JSP even when serialisation fails, since that failure is only logged. Help mode
 * resolves a localized help page, traces it and includes it, and all JSP paths come from the
 * static path helpers.
 */
package com.ibm.iss.trans.portlet;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.common.portlet.ISSAbstractPortlet;
import com.ibm.iss.common.widgets.MapConfig;
import com.ibm.iss.trans.common.logging.TransLogger;
import com.ibm.iss.trans.portlet.map.LosColors;

import java.io.IOException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.RenderMode;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;

import org.codehaus.jackson.map.ObjectMapper;

public class TransNavigatorPortlet extends ISSAbstractPortlet {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Labs\n\n5725D70\n\n(C) Copyright Northwind Labs 2011 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nNorthwind Labs.\n\n";
	
	public static final String JSP_FOLDER 					= "/jsp/";
	public static final String JSP_HELP_FOLDER 				= JSP_FOLDER + "html/help";
    public static final String CONFIG_JSP 					= "TransConfigurationPortletView";
	public static final String VIEW_JSP 					= "TransNavigatorPortletView";
    public static final String HELP_JSP                    = "TransNavigatorPortletHelp";
	
    public static final String LAYERS_PARAM 				= "layers";
    public static final String MAP_CONFIG_PARAM 			= "mapConfig";

    /**
     * Shared across all requests by the three render methods that serialise objects.
     */
    static final ObjectMapper mapper 						= new ObjectMapper();
    /**
     * Logger used for the help trace and for serialisation failures in the two configuration
     * modes.
     */
    public static final ISSLogger log  	= TransLogger.singleton();


    @RenderMode(name = "view")
    public void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
        response.setContentType(request.getResponseContentType());

        
        String portal_userInfo = String.format("{\"username\": \"%s\", \"isPlanner\": %s}",
                request.getRemoteUser(),
                String.valueOf(request.isUserInRole("TrafficPlanner")));
        request.setAttribute("portal_userInfo", portal_userInfo);

        request.setAttribute("losColorsJsonStr", mapper.writeValueAsString(LosColors.getInstance()));
        // The returned session is not kept; under the Portlet API this call creates a portlet
        // session when none exists yet, so one is in place before the JSP runs.
        request.getPortletSession();

        PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher(getJspFilePath(request, VIEW_JSP));
        rd.include(request, response);
    }
	
	@RenderMode(name="config")
    public void doCustomConfigure(RenderRequest request, RenderResponse response) throws PortletException, IOException {
       String methodName = "doCustomConfigure";

        response.setContentType(request.getResponseContentType());
    	
    	PortletPreferences pref 							= request.getPreferences();

    	// Missing preferences default to the centre "0.0, 0.0" and zoom 5. The zoom is parsed
    	// outside the try block, so a stored value such as "5.5" throws NumberFormatException out
    	// of the render call instead of being logged.
    	MapConfig mapConfig 								= new MapConfig(pref.getValue("lonLat", "0.0, 0.0"), 
                                                                                Integer.parseInt(pref.getValue("zoomLevel", "5")));

                                                            	
        String portal_userInfo = String.format("{\"username\": \"%s\", \"isPlanner\": %s}",
                                               request.getRemoteUser(),
                                               String.valueOf(request.isUserInRole("TrafficPlanner")));
        try {
            // Attributes are set in this order, so if the MapConfig fails to serialise,
            // portal_userInfo and losColorsJsonStr are never set; the exception is logged and the
            // JSP below is still included with whatever attributes were set.
            request.setAttribute("mapConfigJsonStr", mapper.writeValueAsString(mapConfig));
            request.setAttribute("portal_userInfo", portal_userInfo);
            request.setAttribute("losColorsJsonStr", mapper.writeValueAsString(LosColors.getInstance()));
        } catch (IOException e)
        {
           log.exception(this, methodName, e);
        }
        
        PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher(getJspFilePath(request, CONFIG_JSP));
        rd.include(request, response);
    }

    @RenderMode(name="edit_defaults")
    public void doEditDefaults(RenderRequest request, RenderResponse response) throws PortletException, IOException {
       String methodName = "doEditDefaults";

        response.setContentType(request.getResponseContentType());
        
        PortletPreferences pref = request.getPreferences();

        // Uses the same preference keys and defaults as doCustomConfigure, so both modes start the
        // configuration page from identical values.
        MapConfig mapConfig = new MapConfig(pref.getValue("lonLat", "0.0, 0.0"), 
                                            Integer.parseInt(pref.getValue("zoomLevel", "5")));
                
        String portal_userInfo = String.format("{\"username\": \"%s\", \"isPlanner\": %s}",
                                               request.getRemoteUser(),
                                               String.valueOf(request.isUserInRole("TrafficPlanner")));
        try {
            request.setAttribute("mapConfigJsonStr", mapper.writeValueAsString(mapConfig));
            request.setAttribute("portal_userInfo", portal_userInfo);
            request.setAttribute("losColorsJsonStr", mapper.writeValueAsString(LosColors.getInstance()));
        } catch (IOException e)
        {
           log.exception(this, methodName, e);
        }
        
        PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher(getJspFilePath(request, CONFIG_JSP));
        rd.include(request, response);
    }

	@RenderMode(name="help")
	public void doHelp(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		response.setContentType(request.getResponseContentType());
		// The help path is resolved here for the trace message and a second time below for the
		// dispatcher; the argument is evaluated before trace is called, whatever the trace level.
		log.trace(this, "doHelp", "localized help = " + getLocalizedHelpFile(request, response, Constants.PORTLET_HELP_JSP, HELP_JSP, JSP_HELP_FOLDER));		
		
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
        if ("text/vnd.wap.wml".equals(contentType))    
            return "wml"; 
        return "html";
    }
    
    private static String getJspExtension(String markupName) {
        return "jsp";                                 
    }    
    
   /**
    * Each call creates a new InitialContext and looks up ejblocal: followed by the fully qualified
    * class name, so an interface com.example.Foo is looked up as ejblocal:com.example.Foo. The
    * result is cast to T without a check, and a NamingException is rethrown as
    * IllegalStateException naming the class.
    */
   public static <T> T getService(Class<T> service)
   {
      try {         
         InitialContext ctx = new InitialContext();
         return (T) ctx.lookup("ejblocal:" + service.getName());
      }
      catch (NamingException ex) {
         throw new IllegalStateException("Cannot find the service: " + service.getName(), ex);
      }
   }
    
}
