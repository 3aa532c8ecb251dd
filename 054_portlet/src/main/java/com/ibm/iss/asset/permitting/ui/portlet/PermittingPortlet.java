package com.ibm.iss.asset.permitting.ui.portlet;

import com.ibm.iss.asset.permitting.PermittingLogger;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.common.portlet.ISSAbstractPortlet;

import java.io.IOException;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class PermittingPortlet extends ISSAbstractPortlet 
{
	public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of Acme Software\n\n\n" +
			"(C) Copyright Acme Software 2012 All Rights Reserved\n\n" +
			"US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\n" +
			"Acme Software\n\n";
	
	private static final ISSLogger logger = PermittingLogger.singleton();

	public static final String JSP_FOLDER = "/_iss_asset_permitting_ui_portlet/jsp/";

	public static final String VIEW_JSP = "Permitting";

	/**
	 * @see javax.portlet.Portlet#init()
	 */
	public void init() throws PortletException 
	{
		super.init();
	}

	/**
	 * Serve up the <code>view</code> mode.
	 * 
	 * @see javax.portlet.GenericPortlet#doView(javax.portlet.RenderRequest,
	 *      javax.portlet.RenderResponse)
	 */
	public void doView(RenderRequest request, RenderResponse response) throws PortletException,
			IOException 
	{
		String methodName = "doView";
		try
		{	logger.traceEntry(this, methodName);
		
			// The content type is set before the include so the JSP writes its output under the
			// type the portal asked for.
			response.setContentType(request.getResponseContentType());
		
			String iocInstallRoot = System.getProperty("IOC_INSTALL_ROOT");
			logger.trace(this, methodName, "iocInstallRoot=" + iocInstallRoot);
			
			logger.trace(this, methodName, "filepath" + PermittingPortlet.getJspFilePath(request, VIEW_JSP));
			
			PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher(PermittingPortlet.getJspFilePath(
					request, VIEW_JSP));
			rd.include(request, response);
		}
		catch (Exception e)
		{
			logger.exception(this, methodName, e);
			if (e instanceof PortletException) throw (PortletException) e;
			if (e instanceof IOException) throw (IOException) e;
			throw new PortletException(e);
		}
		finally
		{
			// The exit trace sits in finally so every entry trace is paired, even after an
			// exception.
			logger.traceExit(this, methodName);
		}
	}
	
	/**
	 * Process an action request.
	 * 
	 * @see javax.portlet.Portlet#processAction(javax.portlet.ActionRequest,
	 *      javax.portlet.ActionResponse)
	 */
	public void processAction(ActionRequest request, ActionResponse response)
			throws PortletException, IOException {
		super.processAction(request, response);
	}

	/**
	 * Returns the path to the JSP which was requested.
	 * 
	 * @param request
	 *            the render request
	 * @param jspFile
	 *            the JSP name without extension
	 * @return the path of the JSP for the request's markup
	 */
	private static String getJspFilePath(RenderRequest request, String jspFile) 
	{
		// A markup name supplied by the portal in "wps.markup" takes precedence, and the content
		// type is consulted only when it is absent. For example, no property and
		// "text/vnd.wap.wml" give "/_iss_asset_permitting_ui_portlet/jsp/wml/Permitting.jsp".
		String markup = request.getProperty("wps.markup");
		if (markup == null) 
		{
			markup = getMarkup(request.getResponseContentType());
		}
		return JSP_FOLDER + markup + "/" + jspFile + "." + getJspExtension(markup);
	}

	/**
	 * Get markup name for the response content type.
	 * 
	 * @param contentType
	 *            the response content type
	 * @return the markup name for the content type
	 */
	private static String getMarkup(String contentType) 
	{
		// The constant-first comparison is null-safe, so a null or any other content type falls
		// through to "html".
		if ("text/vnd.wap.wml".equals(contentType)) 
		{
			return "wml";
			// for now this is the only special case
		}
		return "html";
	}

	/**
	 * Get the extension for a jsp file.
	 * 
	 * @param markupName
	 *            the markup name for the content type
	 * @return the file extension
	 */
	private static String getJspExtension(String markupName) 
	{
		// the extension is always jsp, whatever the markup
		return "jsp";
	}
}
