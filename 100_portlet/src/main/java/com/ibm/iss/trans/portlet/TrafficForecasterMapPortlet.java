package com.ibm.iss.trans.portlet;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.common.portlet.ISSAbstractPortlet;
import com.ibm.iss.common.widgets.MapConfig;
import com.ibm.iss.tpt.common.logging.TPTLogger;
import com.ibm.iss.trans.portlet.map.LosColors;

import java.io.IOException;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.RenderMode;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Renders the view, config and help modes by forwarding request attributes to JSPs. processAction
 * does nothing, so this portlet handles no actions.
 */
public class TrafficForecasterMapPortlet extends ISSAbstractPortlet {
	/**
	 * The Constant COPYRIGHT.
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\n5725D70\n\n(C) Copyright Example Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	
	/** The logger. */
	private ISSLogger logger = TPTLogger.singleton();
	
	/**
	 * The Constant JSP_FOLDER.
	 */
	public static final String JSP_FOLDER = "/jsp/";

	/**
	 * The Constant JSP_HELP_FOLDER.
	 */
	public static final String JSP_HELP_FOLDER = JSP_FOLDER + "html/help";

	/**
	 * The Constant VIEW_JSP.
	 */
	public static final String VIEW_JSP = "TrafficForecasterMapPortletView";

	/**
	 * The Constant HELP_JSP.
	 */
	public static final String HELP_JSP = "TrafficForecasterMapPortletHelp";
	
	/**
	 * The Constant CONFIG_JSP.
	 */
	public static final String CONFIG_JSP = "TrafficForecasterConfigurationPortletView";

	public static final String LAYERS_PARAM = "layers";
	public static final String MAP_CONFIG_PARAM = "mapConfig";
	
	/**
	 * One mapper for the whole class. It turns MapConfig and LosColors into the JSON string
	 * attributes.
	 */
	final static ObjectMapper mapper = new ObjectMapper();

	/**
	 * Config.
	 * 
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @throws PortletException
	 *             the portlet exception
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	@RenderMode(name = "config")
	public void doConfig(RenderRequest request, RenderResponse response)
			throws PortletException, IOException {
		final String methodName = "doConfig";

		// Set before the JSP is included, so the response carries the content type the request
		// asked for.
		response.setContentType(request.getResponseContentType());
		
		PortletPreferences pref = request.getPreferences();
		// The default is a one-entry JSON array. The preference value goes to the JSP as raw text
		// and is never parsed here.
		String roadCategories = pref.getValue("roadCategories", "[{\"name\": \"highway\", \"value\" : \"highway\"}]"); //OR DEFAULT
		String newIntervalCategories = pref.getValue("newIntervalCategories", "[{\"name\": \"15\", \"value\" : \"15\"}]");
		
		//check if user has the TrafficPlanner role
		String portal_userInfo = String.format("{\"username\": \"%s\", \"isPlanner\": %s}", 
												request.getRemoteUser(),
												String.valueOf(request.isUserInRole("TrafficPlanner"))); 
		
		// parseInt throws NumberFormatException if zoomLevel is not numeric. This sits outside the
		// try, so the render fails and no JSP is included.
		MapConfig mapConfig = new MapConfig(pref.getValue("lonLat", "0.0, 0.0"), Integer.parseInt(pref.getValue("zoomLevel", "5")));
		
		// Only IOException is caught. If serialization fails, the attributes after that point are
		// not set, the failure is logged at debug level, and the JSP still renders.
		try {
			request.setAttribute("mapConfigJsonStr", mapper.writeValueAsString(mapConfig));
			request.setAttribute("losColorsJsonStr", mapper.writeValueAsString(LosColors.getInstance()));
			request.setAttribute("roadCategories", roadCategories);
			request.setAttribute("newIntervalCategories", newIntervalCategories);
			// The user info is JSON text built by String.format. isPlanner is the literal true or
			// false from the TrafficPlanner role check. A null remote user gives the username
			// "null".
			request.setAttribute("portal_userInfo", portal_userInfo);
		} catch (IOException e) {
			logger.debug(this, methodName, e.getLocalizedMessage());
		}

		PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher(getJspFilePath(request, CONFIG_JSP));

		rd.include(request, response);
	}

	/**
	 * Do view.
	 * 
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @throws PortletException
	 *             the portlet exception
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	@RenderMode(name = "view")
	public void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		// Prepares the same attributes as doConfig, then dispatches to the view JSP instead.
		final String methodName = "doView";

		response.setContentType(request.getResponseContentType());
		
		PortletPreferences pref = request.getPreferences();
		String roadCategories = pref.getValue("roadCategories", "[{\"name\": \"highway\", \"value\" : \"highway\"}]"); //OR DEFAULT
		String newIntervalCategories = pref.getValue("newIntervalCategories", "[{\"name\": \"15\", \"value\" : \"15\"}]");
		
		//check if user has the TrafficPlanner role
		String portal_userInfo = String.format("{\"username\": \"%s\", \"isPlanner\": %s}", 
												request.getRemoteUser(),
												String.valueOf(request.isUserInRole("TrafficPlanner"))); 
		
		MapConfig mapConfig = new MapConfig(pref.getValue("lonLat", "0.0, 0.0"), Integer.parseInt(pref.getValue("zoomLevel", "5")));
		
		try {
			request.setAttribute("losColorsJsonStr", mapper.writeValueAsString(LosColors.getInstance()));
			request.setAttribute("mapConfigJsonStr", mapper.writeValueAsString(mapConfig));
			request.setAttribute("roadCategories", roadCategories);
			request.setAttribute("newIntervalCategories", newIntervalCategories);
			request.setAttribute("portal_userInfo", portal_userInfo);
		} catch (IOException e) {
			logger.debug(this, methodName, e.getLocalizedMessage());
		}

		PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher(getJspFilePath(request, VIEW_JSP));

		rd.include(request, response);

	}

	/* (non-Javadoc)
	 * @see javax.portlet.Portlet#processAction(javax.portlet.ActionRequest, javax.portlet.ActionResponse)
	 */
	@Override
	public void processAction(ActionRequest request, ActionResponse response) throws PortletException, IOException {
	}

	/**
	 * Gets the jsp file path.
	 * 
	 * @param request
	 *            the request
	 * @param jspFile
	 *            the jsp file
	 * @return the jsp file path
	 */
	private static String getJspFilePath(RenderRequest request, String jspFile) {

		// A wps.markup property set by the portal takes precedence over the response content type.
		String markup = request.getProperty("wps.markup");
		if (markup == null) {
			markup = getMarkup(request.getResponseContentType());
		}
		// For example, markup "html" with CONFIG_JSP gives
		// "/jsp/html/TrafficForecasterConfigurationPortletView.jsp".
		String jspPath = JSP_FOLDER + markup + "/" + jspFile + "." + getJspExtension(markup);
		return jspPath;
	}

	/**
	 * Gets the markup.
	 * 
	 * @param contentType
	 *            the content type
	 * @return the markup
	 */
	private static String getMarkup(String contentType) {
		// Only the WML content type maps to "wml". Any other value, including null, maps to
		// "html".
		if ("text/vnd.wap.wml".equals(contentType)) {
			return "wml";
		}
		return "html";
	}

	/**
	 * Gets the jsp extension.
	 * 
	 * @param markupName
	 *            the markup name
	 * @return the jsp extension
	 */
	private static String getJspExtension(String markupName) {
		// The extension is "jsp" for every markup, whatever markupName is.
		return "jsp";
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.common.portlet.ISSAbstractPortlet#doHelp(javax.portlet.RenderRequest, javax.portlet.RenderResponse)
	 */
	@Override
    @RenderMode(name = "help")
    public void doHelp(RenderRequest request, RenderResponse response)
        throws PortletException, IOException {

        // Set before the localized help JSP is included.
        response.setContentType(request.getResponseContentType());

        // Get the dispatcher for the help rendering
        PortletRequestDispatcher rd =
            getPortletContext().getRequestDispatcher(getLocalizedHelpFile(request, response,
                                                                          Constants.PORTLET_HELP_JSP,
                                                                          HELP_JSP,
                                                                          Constants.JSP_HELP_FOLDER));

        // Include the output in the render response
        rd.include(request, response);

    }
	
}
