package com.ibm.iss.water.wih;

import com.ibm.iss.common.json.JSONUtils;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.common.portlet.ISSAbstractPortlet;
import com.ibm.iss.water.wih.util.WIHLogger;
import com.ibm.json.java.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * Water Details Portlet.
 */
public class WaterDetailsPortlet extends ISSAbstractPortlet {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n5725D71\n\n(C) Copyright Example Vendor 2012. All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor.\n\n";

	private final static ISSLogger logger = WIHLogger.singleton();

	public static final String JSP_FOLDER = "/_water_wih_details_portlet/jsp/";
	/**
	 * Resolves to "/_water_wih_details_portlet/jsp/html/help/".
	 */
	public static final String HELP_FOLDER = JSP_FOLDER + "html/help/";

	public static final String VIEW_JSP = "WaterDetailsPortletView";
	public static final String SESSION_BEAN = "WaterDetailsPortletSessionBean";

	private static final String HELP_JSP = "WaterTablePortletHelp";

	@Override
	public void init() throws PortletException {
		super.init();
	}

	/**
	 * Renders the view JSP, passing the current preferences as JSON.
	 * 
	 * @param request
	 * @param response
	 * @throws PortletException
	 * @throws IOException
	 */
	public void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		final String methodName = "doView";
		try {
			logger.traceEntry(this, methodName);

			// The response uses the content type the portal requested, which getJspFilePath also
			// uses when no markup property is set.
			response.setContentType(request.getResponseContentType());

			setTitle(request, response, "com.ibm.iss.ioc.resourceBundle", null, "com.ibm.iss.ioc.title");

			setEventRouterRequest(request);

			// Ensure all the preferences exist with some default values
			Map<String, String> prefs = new HashMap<String, String>();
			prefs.put("com.ibm.iss.ioc.portletHeight", "350");
			prefs.put("com.ibm.iss.ioc.portletMaxHeight", "600");
			prefs.put("com.ibm.iss.ioc.hideToolbar", "true");
			prefs.put("com.ibm.iss.ioc.hideEvents", "false");
			prefs.put("com.ibm.iss.ioc.hideAddEvent", "true");
			prefs.put("com.ibm.iss.ioc.hideResources", "false");
			prefs.put("com.ibm.iss.ioc.hideAddResource", "true");
			prefs.put("com.ibm.iss.ioc.ignoreEventCreation", "false");
			prefs.put("com.ibm.iss.ioc.group", "default");
			prefs.put("com.ibm.iss.ioc.columns", "[]");
			prefs.put("com.ibm.iss.ioc.conditions", "[]");
			prefs.put("com.ibm.iss.ioc.ignoreEventFilter", "false");
			prefs.put("com.ibm.iss.ioc.ignoreEventSelection", "false");
			prefs.put("com.ibm.iss.ioc.ignoreEventTasks", "false");
			prefs.put("com.ibm.iss.ioc.ignoreResourceTasks", "false");
			prefs.put("com.ibm.iss.ioc.ignoreResourceCancel", "false");
			prefs.put("com.ibm.iss.ioc.ignoreResourceFilter", "false");
			prefs.put("com.ibm.iss.ioc.ignoreMapReset", "false");
			setPrefsRequest(request, response, prefs);

			// Every value goes into the JSON as a string, booleans included, for example
			// "hideToolbar":"true".
			final Map<String, String> portletPrefs = getCurrentPreferences(request.getPreferences());
			final JSONObject json = new JSONObject();
			for (final Map.Entry<String, String> me : portletPrefs.entrySet()) {
				json.put(me.getKey(), me.getValue());
			}
			// The view JSP reads the serialized preferences from this attribute, so the attribute
			// name must match there.
			request.setAttribute("portletPrefs", JSONUtils.convertToString(json));

			final PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher(
					getJspFilePath(request, VIEW_JSP));
			rd.include(request, response);
		} finally {
			logger.traceExit(this, methodName);
		}
	}

	/**
	 * Shows the Help page by including the help file.
	 * 
	 * @param request
	 * @param response
	 * @throws PortletException
	 * @throws IOException
	 */
	protected void doHelp(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		final String methodName = "doHelp";
		try {
			logger.traceEntry(this, methodName);

			final String helpFileJSP = getLocalizedHelpFile(request, response, "com.ibm.iss.ioc.defaultHelpJSP", HELP_JSP, HELP_FOLDER);

			PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher(helpFileJSP);
			rd.include(request, response);
		} finally {
			logger.traceExit(this, methodName);
		}
	}

	@Override
	public void processAction(ActionRequest request, ActionResponse response) throws PortletException, IOException {
		super.processAction(request, response);
	}

	/*------------------------------------------------------------------------*/
	/* Private Methods */
	/*------------------------------------------------------------------------*/

	/**
	 * Gets the full path with filename of the JSP file in the appropriate folder depending on the markup, taken
	 * from the "wps.markup" property or else from the content type.
	 * 
	 * @param request
	 *            - from which the markup can be determined.
	 * @param jspFile
	 *            - name of JSP file to get the path for.
	 * @return Full path and filename of the JSP file appropriate for this markup.
	 */
	private static String getJspFilePath(RenderRequest request, String jspFile) {
		// The "wps.markup" property takes precedence, and the content type is used only when the
		// property is absent.
		String markup = request.getProperty("wps.markup");
		if (markup == null) {
			markup = getMarkup(request.getResponseContentType());
		}
		// For example, markup "html" gives
		// "/_water_wih_details_portlet/jsp/html/WaterDetailsPortletView.jsp".
		return JSP_FOLDER + markup + "/" + jspFile + "." + getJspExtension(markup);
	}

	/**
	 * Gets the markup name for the specified content type.
	 * 
	 * @param contentType
	 * @return markup name (html or wml).
	 */
	private static String getMarkup(String contentType) {
		// Only the WML content type maps to wml; any other value, including null, gives html.
		if ("text/vnd.wap.wml".equals(contentType)) {
			return "wml";
		} else {
			return "html";
		}
	}

	/**
	 * Gets the JSP file extension for this markup.
	 * 
	 * @param markupName
	 * @return JSP file extension for this markup.
	 */
	private static String getJspExtension(String markupName) {
		// Every markup gets the same extension.
		return "jsp";
	}
}
