package com.ibm.iss.trans.vap.portlet;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.common.portlet.ISSAbstractPortlet;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;

import java.io.IOException;

import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.RenderMode;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * Simple porltet
 */
public class VapTablePortlet extends ISSAbstractPortlet
{
	/**
	 * Define the name of the folder containing the JSP files.
	 * =======================================================
	 */
	public final static String JSP_FOLDER = "/jsp/";
    /**
     * Resolves to "/jsp/html/help". Help always comes from the html folder, whatever markup the
     * request uses.
     */
    public final static String JSP_HELP_FOLDER = JSP_FOLDER + "html/help";
    
	/**
	 * Define the name of the view mode JSPs.
	 * ===================================
	 */
	public final static String VIEW_JSP = "VapTablePortletView";
    public final static String HELP_JSP = "VapTablePortletHelp";
	
	/**
	 * Define the name of the Editing JSPs.
	 * ==============================
	 */
	public final static String CONFIG_JSP   = "VapTablePortletConfig";
    public final static String EDIT_DEFAULTS_JSP = "VapTablePortletEditDefaults";
	
	/**
	 * Define the session bean name.
	 * =============================
	 */
	public final static String SESSION_BEAN = "VapTablePortletSessionBean";
	
    /**
	 * Define the form submit and input field names.
	 * =============================================
	 */
	public final static String FORM_SUBMIT            = "VapTablePortletFormSubmit";
	public final static String FORM_TEXT              = "VapTablePortletFormText"; 
	
	/**
	 * Define the regular (VIEW) Config submit and input field names.
	 * =============================================
	 */
	public final static String CONFIG_SUBMIT          = "VapTablePortletConfigSubmit";
	public final static String CONFIG_TEXT            = "VapTablePortletConfigText"; 
	public final static String CONFIG_KEY             = ".VapTablePortletConfigKey";
	
	/**
	 * Define the omnipotent (Edit Defaults) Config submit and input field names.
	 * =============================================
	 */
	public final static String EDIT_DEFAULTS_SUBMIT  = "VapTablePortletEditDefaultsSubmit";
	public final static String EDIT_DEFAULTS_TEXT    = "VapTablePortletEditDefaultsText"; 
	//This Key is the name of the Input control that is embeded for form operation
	public final static String EDIT_DEFAULTS_KEY     = ".VapTablePortletEditDefaultsKey";
	
    //define the custom portlet modes
    private final static PortletMode CUSTOM_CONFIG_MODE = 
                                     new PortletMode( "config");
    private final static PortletMode CUSTOM_EDIT_DEFAULTS_MODE = 
                                     new PortletMode("edit_defaults");
   
    /**
     * A single logger shared by every instance and every request.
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
		// Set before the include so the JSP output goes out with the content type this request
		// asked for.
		response.setContentType(request.getResponseContentType());

		// Set References to the controller on the request.
		// ================================================
        PortletRequestDispatcher rd = 
            getPortletContext().getRequestDispatcher(
                getJspFilePath(request,VIEW_JSP));
        // Unlike the navigator view, no preference attributes are set on the request before this
        // include.
        rd.include(request, response);
	}
	
    /**
     * Provide content for the help mode.     *
     */
    @RenderMode(name = "help")
    public void doHelp(RenderRequest request, RenderResponse response) throws PortletException, IOException
    {
               
        // Same rule as view mode: the content type is set before any output is written.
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

	
	//  --- Method names do not have to start with doXxxx(), any name can be used -----//
	//  --- E.g. doPrint(), processError, etc -----//
	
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

        // Without a wps.markup property, the markup is derived from the content type.
        // "text/vnd.wap.wml" gives "/jsp/wml/VapTablePortletView.jsp", and anything else gives
        // "/jsp/html/VapTablePortletView.jsp".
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

		// Only an exact, case-sensitive match selects wml. Null or parameterised content types
		// land here.
		return "html";
	}

	/**
	 * Get the file extension for the JSP file.
	 */ 
	private static String getJspExtension (String markupName) { 
        // Returns "jsp" for every markup; the argument is ignored.
        return "jsp";          
	} // .getJspExtension()
} // .class
