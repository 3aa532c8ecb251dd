package com.ibm.iss.trans.vap.portlet;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.common.portlet.ISSAbstractPortlet;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;

import java.io.IOException;
import java.util.Map;

import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.PortletSecurityException;
import javax.portlet.RenderMode;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.UnavailableException;

/**
 * Simple porltet
 */
public class VapNavigatorPortlet extends ISSAbstractPortlet
{
	/**
	 * Define the name of the folder containing the JSP files.
	 * =====================================================
	 */
	public final static String JSP_FOLDER = "/jsp/";
    /**
     * Resolves to "/jsp/html/help". Help files always come from the html folder, whatever markup
     * the request uses, unlike the paths built by getJspFilePath.
     */
    public final static String JSP_HELP_FOLDER = JSP_FOLDER + "html/help";
    
	/**
	 * Define the name of the view mode JSPs.
	 * =====================================
	 */
	public final static String VIEW_JSP = "VapNavigatorPortletView";
    public final static String HELP_JSP = "VapNavigatorPortletHelp";
	
	/**
	 * Define the name of the Editing JSPs.
	 * ====================================
	 */
    public final static String EDIT_CONFIG_JSP = "VapNavigatorConfigPersonizeView";
    public final static String EDIT_DEFAULTS_JSP = "VapNavigatorConfigSharedView";
	
	/**
	 * Define the session bean name.
	 * =============================
	 */
	public final static String SESSION_BEAN = "VapNavigatorPortletSessionBean";
	
	/**
	 * Define the form submit and input field names.
	 * =============================================
	 */
	public final static String FORM_SUBMIT            = "VapNavigatorPortletFormSubmit";
	public final static String FORM_TEXT              = "VapNavigatorPortletFormText"; 
	
	/**
	 * Define the omnipotent (VIEW) Config submit and input field names.
	 * =============================================
	 */
	public final static String CONFIG_SUBMIT          = "VapNavigatorPortletConfigSubmit";
	public final static String CONFIG_TEXT            = "VapNavigatorPortletConfigText"; 
	public final static String CONFIG_KEY             = ".VapNavigatorPortletConfigKey";
	
	/**
	 * Define the omnipotent (Edit Defaults) Config submit and input field names.
	 * =============================================
	 */
	public final static String EDIT_DEFAULTS_SUBMIT  = "VapNavigatorPortletEditDefaultsSubmit";
	public final static String EDIT_DEFAULTS_TEXT    = "VapNavigatorPortletEditDefaultsText"; 
	//This Key is the name of the Input control that is embeded for form operation
	public final static String EDIT_DEFAULTS_KEY     = ".VapNavigatorPortletEditDefaultsKey";
	
    //define the custom portlet modes
    private final static PortletMode CUSTOM_CONFIG_MODE = 
                                     new PortletMode( "config");
    private final static PortletMode CUSTOM_EDIT_DEFAULTS_MODE = 
                                     new PortletMode("edit_defaults");
   
    /**
     * One logger from the VAPLogger singleton, shared by every instance of this portlet and every
     * request.
     */
    private final static ISSLogger logger = VAPLogger.singleton();
        
	/**
	 * Initialize the portlet
	 */
	public void init() throws PortletException 
	{
	  
		// Perform any initialization
		// ==========================
		
		// Call the super!
		// ===============
		super.init();
	}
    
	/**
	 * Provide content for the view mode.
	 */
	public void doView (RenderRequest request, RenderResponse response) 
	throws PortletException, IOException
	{		
        // Retrive all the preferences as a Map
        Map<String, String> currentPreferencesMap = getCurrentPreferences(request.getPreferences());
        
        // Retrive OPERATOR_SERVICES Configuration parameter
        String operatorServices = currentPreferencesMap.get(VapPortletConstants.CONFIG_OPERATOR_SERVICES);
        
        // Set Preferences Name and Value in request: For Reading in VIEW
        request.setAttribute(VapPortletConstants.CONFIG_OPERATOR_SERVICES, operatorServices);
		// Set before the include so the JSP output is sent with the content type this request
		// asked for.
		response.setContentType(request.getResponseContentType());

		// Set References to the controller on the request.
		// ================================================
        PortletRequestDispatcher rd = 
            getPortletContext().getRequestDispatcher(
                getJspFilePath(request,VIEW_JSP));
        // This must come after the setAttribute above, because the view JSP reads the operator
        // services value from the request. That value is null when the preference map has no entry
        // for it.
        rd.include(request, response);
	}
	
    /**
     * Provide content for the help mode.     *
     */
    @RenderMode(name = "help")
    public void doHelp(RenderRequest request, RenderResponse response) throws PortletException, IOException
    {      
        response.setContentType(request.getResponseContentType());
    
        // Logs the help path, which is resolved again with the same arguments for the include
        // below.
        logger.trace(this, "doHelp", "localized help = " + getLocalizedHelpFile(request, response, 
                         VapPortletConstants.PORTLET_HELP_JSP, 
                         HELP_JSP, 
                         JSP_HELP_FOLDER));
        
        
        //     Set references to the controller on the request.
        // ================================================
        PortletRequestDispatcher rd = 
                                getPortletContext().getRequestDispatcher (
                                            getLocalizedHelpFile(request, response,
                                                VapPortletConstants.PORTLET_HELP_JSP, 
                                                HELP_JSP, 
                                                JSP_HELP_FOLDER));

        rd.include(request, response);
        
    }
	
	
	/**
	 * Provide content for the edit mode.
	 * By default the response is presented in the current markup  
	 */
    protected void doEdit (RenderRequest request, RenderResponse response)
            throws PortletException, UnavailableException,
                   PortletSecurityException, IOException {
    	
    	String methodName ="doEdit";
    	// Get references to the services we require.
    	// ==========================================
    	PortletRequestDispatcher rd;

    	// The finally block pairs every traceEntry with a traceExit, even when the preference
    	// lookup or the include throws.
    	try
		{
	    	logger.traceEntry(this,"doEdit");
	    	// Retrive all the preferences as a Map
	        Map<String, String> currentPreferencesMap = getCurrentPreferences(request.getPreferences());
	        
	        // Retrive OPERATOR_SERVICES Configuration parameter
	        String operatorServices = currentPreferencesMap.get(VapPortletConstants.CONFIG_OPERATOR_SERVICES);
	        
	        // Set Preferences Name and Value in request: For reading in Edit
	        request.setAttribute(VapPortletConstants.CONFIG_OPERATOR_SERVICES, operatorServices);
	    	
	        // Set references to the controller on the request.
	        // ================================================
            rd = getPortletContext().getRequestDispatcher(
                                       getJspFilePath(request, EDIT_CONFIG_JSP));
	        // The JSP reads the operator services attribute set just above, which may be null when
	        // no preference holds it.
	        rd.include(request, response);
            
		}
		finally
		{
			logger.traceExit(this,"doEdit");
		}
    }

	
	/**
	 * Provide content for the editDefaults mode.
	 * By default the response is presented in the current markup  
	 */
	protected void doEditDefaults (RenderRequest request, RenderResponse response) throws PortletException, IOException
	{
		// Get references to the services we require.
		// ==========================================
		PortletRequestDispatcher rd;

		// As in view mode, the content type is taken from the request before any output is
		// written.
		response.setContentType(request.getResponseContentType());
		// Plug-in developers:
		// Modify this code as needed 
		// Set references to the controller on the request.
		// ================================================
        rd = getPortletContext().getRequestDispatcher(
        			getJspFilePath(request, EDIT_DEFAULTS_JSP));
		rd.include(request, response);
	}
	
    
	//-----------------------------------------
	//  --- Method names do not have to start with doXxxx(), any name can be used -----//
	//  --- E.g. doPrint(), processError, etc -----//
	//-----------------------------------------
	
	
	/**
	 * Discover the JSP file to be specified on the request dispatcher.
	 * This method will return the name of the JSP based upon 
	 * the requesting client.
	 */ 
	private static String getJspFilePath (RenderRequest request, String jspFile)
	{   
		// Get the markup required.
		// ========================
        // Get the markup from the request (in this case, defined by wps.markup).
        String markup = request.getProperty( "wps.markup");

        // The portal may not supply the wps.markup property. The markup is then derived from the
        // response content type. With "text/vnd.wap.wml" the view resolves to
        // "/jsp/wml/VapNavigatorPortletView.jsp", and with any other type to
        // "/jsp/html/VapNavigatorPortletView.jsp".
        if (markup == null)
        {
        	// This is the "compatible markup type".
        	// ========================================
        	// Get the appropriate markup name for this markup type.
        	markup = getMarkup( request.getResponseContentType());
        }

        // Create the full path to the JSP.
        // ================================
        return JSP_FOLDER + markup + "/" + jspFile + "." + getJspExtension( markup);
	}

	/**
	 * Discover the mark up supported from the current portlet request
	 */ 
	private static String getMarkup (String contentType)
	{ 
		// Set the appropriate content for the request.
		// ============================================
		if ("text/vnd.wap.wml".equals( contentType))
		{
			return "wml";
		}

		// Only an exact, case-sensitive match selects wml. A WML type with parameters, a null type
		// or any other value falls back to html. The literal-first equals keeps a null content
		// type from throwing.
		return "html";
	}

	/**
	 * Get the file extension for the JSP file.
	 */ 
	private static String getJspExtension (String markupName) { 
        // Always "jsp". The markup name is not consulted, so every markup folder is expected to
        // hold .jsp files.
        return "jsp";          
	} // .getJspExtension()


} // .class
