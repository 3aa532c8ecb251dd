/*
 * Serves model-management calls over HTTP and answers each one with a single Java-serialized
 * object. GET and POST both go to handleRequest, which reads rqstType and logs the caller, then
 * calls handleObjectRequest. That method picks one of four processor calls by case-insensitive
 * name, reads that call's own parameters, and returns the call's result or a
 * ModelManagementException. Processor failures are not turned into HTTP errors: they travel in the
 * body as the serialized exception, so the client must deserialize the object and test its type.
 */
package com.ibm.iss.iic.model.management.servlet;

import com.ibm.iss.iic.model.management.ModelManagementProcessorConstants;
import com.ibm.iss.iic.model.management.ejb.ModelManagementException;
import com.ibm.iss.iic.model.management.ejb.ModelManagementProcessor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.security.Principal;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJB;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class MMProcess extends HttpServlet 
{    
    private static final long serialVersionUID = 1L;

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n"; //$NON-NLS-1$
    private static String CLASSNAME = MMProcess.class.getName();
    /**
     * Message keys passed to logp, such as the CDIMM codes below, are looked up in the resource
     * bundle named here.
     */
    private static Logger logger = Logger.getLogger(CLASSNAME, ModelManagementProcessorConstants.MODEL_MANAGEMENT_MESSAGE_BUNDLE);
    
    /**
     * The EJB container injects this processor, and every request served by this shared servlet
     * instance uses it.
     */
    @EJB ModelManagementProcessor mmProcessor;

    /**
     * These request-type names are matched against rqstType with equalsIgnoreCase, so
     * "STARTPROCESS" also selects startProcess; the matched name is also the first message
     * parameter when that call fails.
     */
    public static final String startProcess = "startProcess"; //$NON-NLS-1$
    public static final String getActiveProcesses = "getActiveProcesses"; //$NON-NLS-1$
    public static final String retrieveProposedChanges = "retrieveProposedChanges"; //$NON-NLS-1$
    public static final String reviewChanges = "reviewChanges"; //$NON-NLS-1$
    
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		
		handleRequest(request,response);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		
		handleRequest(request,response);
	}

    protected void handleRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

    	final String METHOD = "handleRequest"; //$NON-NLS-1$
    	
        // A request without rqstType leaves this null, and handleObjectRequest then returns a
        // wrapped exception instead of throwing.
        String requestType = request.getParameter("rqstType"); //$NON-NLS-1$
        
        if ( logger.isLoggable(Level.FINER))
        	logger.entering(CLASSNAME, METHOD);
        
        Principal principal = request.getUserPrincipal();
        // Stays empty when the request has no authenticated user; the name is used only in the
        // FINER trace below.
        String userName = ""; //$NON-NLS-1$
        
        if (principal != null)
        	userName = principal.getName();
        
        if ( logger.isLoggable(Level.FINER))
        	logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0213I", new Object[] {requestType, userName}); //$NON-NLS-1$
        
    	Object obj = handleObjectRequest(requestType, request);
        
        // send the object back to the caller
      	ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	// The object is serialized into memory first, so an unserializable result fails here with
    	// an IOException before any byte reaches the response. No content type is set, and the
    	// client must read the body with an ObjectInputStream.
    	ObjectOutputStream oos = new ObjectOutputStream(baos);
    	oos.writeObject(obj);
    	oos.flush();
    	oos.close();
    	baos.close();
    	ServletOutputStream sos = response.getOutputStream();
    	// The buffer is written in one call; a null obj still yields a valid stream that holds a
    	// null reference.
    	sos.write(baos.toByteArray());
    	sos.flush();
    
		if ( logger.isLoggable(Level.FINER))
        	logger.exiting(CLASSNAME, METHOD);

    }

    private Object handleObjectRequest(String requestType, HttpServletRequest request) {
        final String METHOD = "handleObjectRequest"; //$NON-NLS-1$
       
        if ( logger.isLoggable(Level.FINER) )
    	   logger.entering(CLASSNAME, METHOD, new Object[] { requestType });
        
        // Stays null when requestType matches none of the four names, and that null is what gets
        // serialized back.
        Object obj = null;
        
    try 
    {
        // With a null requestType this comparison throws NullPointerException, which only the
        // outer catch handles.
        if (requestType.equalsIgnoreCase(startProcess))
        {
        	try
        	{
        		// setup the input
            	String rdf = request.getParameter("rdf");
        		
        		// invoke the processor
        		obj = mmProcessor.startProcessRdfString(rdf);
        	}
        	catch (ModelManagementException e)
        	{
        		logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
        		obj = e;
        	}
        	catch (Exception e)
        	{
        		// Other exceptions are wrapped under key CDIMM0214E with the operation name and
        		// "SimpleName: message"; a NullPointerException without a message gives
        		// {"startProcess", "NullPointerException: null"}. ModelManagementException itself
        		// is returned unchanged, keeping its own key.
        		Object[] parms = new Object[] {startProcess,
        				 e.getClass().getSimpleName()+": "+e.getLocalizedMessage()  }; //$NON-NLS-1$
        		ModelManagementException mme = new ModelManagementException("CDIMM0214E", parms, e); //$NON-NLS-1$
        		logger.logp(Level.SEVERE, CLASSNAME, METHOD, mme.getMessage(), e);
        		obj = mme;
        	}
        }
        else if (requestType.equalsIgnoreCase(getActiveProcesses))
        {
        	// Boolean.parseBoolean yields true only for "true" in any case, so a missing
        	// readyForReview or a value like "yes" becomes false.
        	try
        	{
        		// setup the input
            	boolean readyForReview = Boolean.parseBoolean(request.getParameter("readyForReview")); //$NON-NLS-1$
        		
        		// invoke the processor
        		obj = mmProcessor.getActiveProcesses(readyForReview);
        	}
        	catch (ModelManagementException e)
        	{
        		logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
        		obj = e;
        	}
        	catch (Exception e)
        	{
        		Object[] parms = new Object[] {getActiveProcesses,
       				 e.getClass().getSimpleName()+": "+e.getLocalizedMessage()  }; //$NON-NLS-1$
        		ModelManagementException mme = new ModelManagementException("CDIMM0214E", parms, e); //$NON-NLS-1$
        		logger.logp(Level.SEVERE, CLASSNAME, METHOD, mme.getMessage(), e);
        		obj = mme;
        	}
        }
        else if (requestType.equalsIgnoreCase(retrieveProposedChanges))
        {
        	// A missing processName parameter is passed to the processor as null.
        	try
        	{
        		// setup the input
            	String processName = request.getParameter("processName"); //$NON-NLS-1$
        		
        		// invoke the processor
        		obj = mmProcessor.retrieveProposedChanges(processName);
        	}
        	catch (ModelManagementException e)
        	{
        		logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
        		obj = e;
        	}
        	catch (Exception e)
        	{
        		Object[] parms = new Object[] {retrieveProposedChanges,
       				 e.getClass().getSimpleName()+": "+e.getLocalizedMessage()  }; //$NON-NLS-1$
        		ModelManagementException mme = new ModelManagementException("CDIMM0214E", parms, e); //$NON-NLS-1$
        		logger.logp(Level.SEVERE, CLASSNAME, METHOD, mme.getMessage(), e);
        		obj = mme;
        	}
        }
        else if (requestType.equalsIgnoreCase(reviewChanges))
        {
        	try
        	{
        		// setup the input
        		String processName = request.getParameter("processName"); //$NON-NLS-1$
            	// Both flags become false when absent or not "true", so an omitted approved
            	// parameter reaches the processor as false.
            	boolean approved = Boolean.parseBoolean(request.getParameter("approved")); //$NON-NLS-1$
            	boolean bindModel = Boolean.parseBoolean(request.getParameter("bindModel")); //$NON-NLS-1$
               	String comment = request.getParameter("comment"); //$NON-NLS-1$
        		
        		// invoke the processor
        		mmProcessor.reviewChanges(processName, approved, bindModel, comment);
        		// reviewChanges returns nothing, so the empty string marks success and lets the
        		// client tell it apart from the null sent for an unknown request type.
        		obj = "";
        	}
        	catch (ModelManagementException e)
        	{
        		logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
        		obj = e;
        	}
        	catch (Exception e)
        	{
        		Object[] parms = new Object[] {reviewChanges,
       				 e.getClass().getSimpleName()+": "+e.getLocalizedMessage()  }; //$NON-NLS-1$
        		ModelManagementException mme = new ModelManagementException("CDIMM0214E", parms, e); //$NON-NLS-1$
        		logger.logp(Level.SEVERE, CLASSNAME, METHOD, mme.getMessage(), e);
        		obj = mme;
        	}
        }
    }
    catch (Exception e)
    {
		// Reached only by exceptions thrown outside the four inner try blocks, chiefly a null
		// requestType, so METHOD names this method rather than a request type.
		Object[] parms = new Object[] { METHOD, e.getClass().getSimpleName()+": "+e.getLocalizedMessage()  }; //$NON-NLS-1$
		ModelManagementException mme = new ModelManagementException("CDIMM0214E", parms, e); //$NON-NLS-1$
		logger.logp(Level.SEVERE, CLASSNAME, METHOD, mme.getMessage(), e);
		obj = mme;
    }
    
    if ( logger.isLoggable(Level.FINER) )
    {
    	// For an exception result, only its message is traced.
    	if ( obj instanceof ModelManagementException )
    		logger.exiting(CLASSNAME, METHOD, ((ModelManagementException)obj).getMessage() );
    	else
    		logger.exiting(CLASSNAME, METHOD, obj );
    }
    return obj;
    
    }
}
