/*
 * Renders a table portlet whose help page depends on a preference. View mode publishes the
 * portal_userInfo JSON and includes the view JSP. Help mode picks between two help base names
 * using the TPT_INSTALLED preference and resolves the chosen one through this class's override of
 * getLocalizedHelpFile. That override tries a file for language and country, then language only,
 * then the plain name, checking the first two candidates against the portlet context. Action
 * requests change nothing, and resource requests go to the superclass.
 */
package com.ibm.iss.trans.portlet;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.common.portlet.ISSAbstractPortlet;
import com.ibm.iss.trans.common.logging.TransLogger;

import java.io.IOException;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;

public class TransTablePortlet extends ISSAbstractPortlet {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Labs\n\n5725D70\n\n(C) Copyright Northwind Labs 2011 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nNorthwind Labs.\n\n";
	
	/**
	 * Trace logger for the help lookup; the override below reads its trace level once per call.
	 */
	private static final ISSLogger logger                  = TransLogger.singleton();
    public static final String VIEW_JSP 					= "TransTablePortletView";
    public static final String TIH_HELP_JSP                    = "TransTablePortletHelp";
    public static final String TIH_TPT_HELP_JSP                    = "TrafficForecasterListPortletHelp";
    
    /**
     * Preference key read by doHelp; only a value equal to true, ignoring case, switches the help
     * page.
     */
    public static final String TPT_INSTALLED = "TPT_INSTALLED";
    

	public void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		response.setContentType(request.getResponseContentType());
		
        String portal_userInfo = String.format("{\"username\": \"%s\", \"isPlanner\": %s}",
		                                       request.getRemoteUser(),
                                               String.valueOf(request.isUserInRole("TrafficPlanner")));
        request.setAttribute("portal_userInfo", portal_userInfo);
        
		PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher(getJspFilePath(request, VIEW_JSP));
		rd.include(request, response);
	}

	public void doHelp(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		response.setContentType(request.getResponseContentType());
		
	    // Starts from the table help name and switches to TrafficForecasterListPortletHelp only
	    // when preferences exist and TPT_INSTALLED reads true, so TRUE also counts and a missing
	    // key counts as false.
	    String helpJspName = TIH_HELP_JSP;
        PortletPreferences preferences = request.getPreferences();
        if (preferences != null)
        {
          String tpt_installed_flag = preferences.getValue(TPT_INSTALLED,"false");
          
          if (tpt_installed_flag.equalsIgnoreCase("true"))
          {
             helpJspName = TIH_TPT_HELP_JSP;
          }
        }
		PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher(
				getLocalizedHelpFile(request, response, Constants.PORTLET_HELP_JSP, helpJspName, Constants.JSP_HELP_FOLDER));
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
		StringBuilder jspPath = new StringBuilder().append(Constants.JSP_FOLDER).append(markup).append("/").append(jspFile);  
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
    * Returns the help JSP path localized by language and country, falling back
    * to language only and then to the unlocalized file.
    *
    * @param request
    * @param response
    * @return help JSP path
    */
   @Override
   protected String getLocalizedHelpFile(RenderRequest request, RenderResponse response, String portletVarName, String defaultPortletVarValue, String helpPath) throws IOException
   {
      final String methodName = "getLocalizedHelpFile";
      // Read once so the trace blocks below give the same answer throughout one call.
      final boolean isTraceEnabled   = logger.isTraceEnabled();
      try
      {
         // Paired with traceExit in the finally block, so the exit is logged on every return or
         // exception.
         logger.traceEntry(this, methodName);
         if (isTraceEnabled)
         {
            logger.trace(this, methodName, "portletVarName: " + portletVarName);
            logger.trace(this, methodName, "helpPath: " + helpPath);
         }
         // Normalises the folder to begin and end with a slash, so Constants.JSP_HELP_FOLDER,
         // /jsp/html/help, becomes /jsp/html/help/; a null helpPath fails here with
         // NullPointerException.
         if ( !helpPath.startsWith("/") )
         {
            helpPath = "/" + helpPath;
         }
         if ( !helpPath.endsWith("/") )
         {
            helpPath = helpPath + "/";
         }

         response.setContentType(request.getResponseContentType());

         String helpFileJSP ;
         String locale = request.getLocale().getLanguage();
         String country = request.getLocale().getCountry();

         if (isTraceEnabled)
         {
            logger.trace(this, methodName, "locale: " + locale);
            logger.trace(this, methodName, "country: " + country);
            logger.trace(this, methodName, "taking file name from portlet class instead of portlet preferences");
         }

         // For an en_US request and TransTablePortletHelp, the candidates are
         // /jsp/html/help/TransTablePortletHelp_en_US.jsp, then TransTablePortletHelp_en.jsp, then
         // TransTablePortletHelp.jsp. getResource returns null for a missing resource, and the
         // last candidate is returned without being checked.
         helpFileJSP = helpPath + defaultPortletVarValue + "_" + locale + "_" + country + ".jsp";
         if (getPortletContext().getResource(helpFileJSP) == null)
         {
            if (logger.isTraceEnabled())
                logger.trace(this, methodName, "Did not find file locale + country: " + helpFileJSP );
            helpFileJSP = helpPath + defaultPortletVarValue + "_" + locale + ".jsp";
            if (getPortletContext().getResource(helpFileJSP) == null)
            {
               if (isTraceEnabled)
                   logger.trace(this, methodName, "Did not find file locale only: " + helpFileJSP );
               helpFileJSP = helpPath + defaultPortletVarValue + ".jsp";
            }
         }
         
         if (isTraceEnabled)
         {
            logger.trace(this, methodName, "Found help file: " + helpFileJSP );
         }

         return helpFileJSP;
      }
      finally
      {
         logger.traceExit(this, methodName);
      }
   }

    
}
