package com.ibm.frameworks.industrial.viz.services.status;

import com.ibm.exception.TransientException;
import com.ibm.frameworks.industrial.rsm.ListNodeElement;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.RSMGetTreeHelper;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The Viz Services Status servlet.  Runs an RSM test call,
 * and prints out the results in a nested format.  In case of an
 * error, prints the stack trace of the error.
 */
public class VizServicesStatusServlet extends HttpServlet {
	/**
	 * Generated Serial Version ID
	 */
	private static final long serialVersionUID = -3996339775110223818L;

	public static final String COPYRIGHT = "\n" + 
			"\n" + 
			"Licensed Materials - Property of Example Vendor\n" + 
			"\n" + 
			"Example Vendor Integrated Information Core PID 5724-Y59IB\n" + 
			"\n" + 
			"(C) Copyright Example Vendor 2011, All Rights Reserved\n" + 
			"\n" + 
			"US Government Users Restricted Rights - Use, duplication or\n" + 
			"disclosure restricted by GSA ADP Schedule Contract with\n" + 
			"Example Vendor\n" + 
			"\n";

	/**
	 * A Logger to log messages to.
	 */
	private static final Logger logger = 
		Logger.getLogger(VizServicesStatusServlet.class.getCanonicalName(),
               "com.ibm.frameworks.industrial.viz.services.logging.log");

	private static final String CONTENT_TYPE = "text/html";

	// the parameters for this servlet
	private static final String SUB_ID_PARAM = "subId";
	/**
	 * Both flags are false unless the parameter is present and reads as "true".
	 */
	private static final String SHOW_CONNECTIONS = "showConnections";
	private static final String SHOW_KPIS = "showKpis";
	
	/**
	 * Initializes the servlet.
	 */
	@Override
	public void init() throws ServletException {
		super.init();
		
		logger.finer("CDIVS0285I");				
		logger.finer("CDIVS0286I");
	}
	
	/**
	 * Receiving status requests
	 */
	protected void doGet(HttpServletRequest request, 
			HttpServletResponse response) throws ServletException, IOException {
		
		logger.finer("CDIVS0287I");
		
		// The status is set to 200 up front and is never changed. A failed test is reported in the
		// page body, because writes flush the stream and commit the response.
		try {
			response.setContentType(CONTENT_TYPE);
			response.setStatus(HttpServletResponse.SC_OK);
			
			// perform the test
			ListNodeElement element = performTest(request, response);
			// DONE is written only after performTest returns. On a failure the page shows ERROR
			// and the stack trace instead.
			VizServicesStatusWriter.write(VizServicesStatusResources.DONE, response);
			VizServicesStatusWriter.writeLine(response);
			VizServicesStatusWriter.writeLine(response);
			
			VizServicesStatusWriter.printElement(
					element, 
					response, 
					getBooleanParam(request, SHOW_CONNECTIONS), 
					getBooleanParam(request, SHOW_KPIS));
			
			VizServicesStatusWriter.writeLine(response);
			
			logger.finer("CDIVS0288I");			
		} catch (Exception e) {
			// The catch covers failures from writing the tree too, so a partly written tree may be
			// followed by the error text.
			logger.log(Level.WARNING, "CDIVS0289E", e);
			          
			VizServicesStatusWriter.write(VizServicesStatusResources.ERROR, response);
			VizServicesStatusWriter.writeLine(response);
			VizServicesStatusWriter.write(e, response);
			VizServicesStatusWriter.writeLine(response);
		} finally {
			// The stream is closed even after an error. An IOException thrown inside the catch
			// block still propagates after this close.
			response.getOutputStream().flush();
			response.getOutputStream().close();
		}
	}
		
	/**
	 * Perform a test operation of RSM by requesting the RSM tree,
	 * or the sub tree of the node given by the subId parameter
	 * @param response 
	 * @throws IOException 
	 */
	private ListNodeElement performTest(HttpServletRequest request, 
			HttpServletResponse response) throws TransientException, IOException {
		
		ListNodeElement testElement;
		
		// A missing, empty or whitespace-only subId fetches the whole tree.
		String subId = request.getParameter(SUB_ID_PARAM);
		
		if (isBlank(subId)) {
			testElement = getTreeRoot(request);
		} else {
			// The value is used as already decoded by the container's own parameter
			// decoding. BACK is written only after the fetch succeeds, so on a failure no BACK
			// link appears.
			testElement = getSubNodeRoot(subId, request);
			VizServicesStatusWriter.write(VizServicesStatusResources.BACK, response);
			VizServicesStatusWriter.writeLine(response);
		}
        
        return testElement;        
	}
	
	/**
	 * Fetches the tree of the facility
	 * @return the top of the Industrial Facility
	 */
	private ListNodeElement getTreeRoot(HttpServletRequest request) {
		RSMGetTreeHelper treeHelper = RSMGetTreeHelper.getInstance();
		
        String[] parentElementJSONString = null; // get the entire tree
		return treeHelper.handleGetRSMTreeRequest(parentElementJSONString, request);
	}
	
	/**
	 * Fetches the sub tree of the node with the given id
	 * @return the given node of the Industrial Facility
	 */
	private ListNodeElement getSubNodeRoot(String subId, HttpServletRequest request) {		
		RSMGetTreeHelper treeHelper = RSMGetTreeHelper.getInstance();
		
		return treeHelper.handleGetSubNodeRequest(subId, null, request);
	}

	private boolean getBooleanParam(HttpServletRequest request, String parameterName) {
		String parameter = request.getParameter(parameterName);
		
		// Boolean.valueOf ignores case, so "TRUE" gives true, while "yes" or "1" give false.
		if (!isBlank(parameter) && Boolean.valueOf(parameter)) {
			return true;
		}
		
		return false;
	}
	
	private boolean isBlank(String str) {
		// Whitespace-only counts as blank, so "subId=%20" behaves like no subId.
		if (str == null || str.trim().length() == 0) {
			return true;
		}
		
		return false;
	}
}
