/*
 * Turns an EJBException raised by a resource method into an HTTP response. It unwraps nested
 * EJBExceptions to reach the first cause of another type. If the JAX-RS runtime has a mapper for
 * that cause's class, that mapper builds the response. Otherwise the whole exception is logged at
 * SEVERE under the EJB error key, and ExceptionResponseBuilder returns a 500 response.
 */
package com.ibm.frameworks.industrial.kpi.management.metadata.rest.provider;

import com.ibm.frameworks.industrial.kpi.management.metadata.rest.KpiManagementMetadataServicesWebLogging;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;
import javax.ws.rs.ext.Providers;

/**
 * This class will handle EJB exceptions, delegating to the ExceptionMapper
 * of the underlying cause when one is available.
 */
@Provider
public class EjbExceptionMapper implements ExceptionMapper<EJBException> {
    
    public static final String COPYRIGHT = "\n\n" 
        + "Licensed Materials - Property of IBM\n\n" 
        + "IBM Integrated Information Core PID 5724-Y59IB\n\n" 
        + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"
        + "US Government Users Restricted Rights - Use, duplication or\n" 
        + "disclosure restricted by GSA ADP Schedule Contract with\n" 
        + "IBM Corp.\n\n";

    /**
     * The logger is bound to the bundle so that the message key logged in toResponse resolves to
     * localized text.
     */
    private final static Logger logger =
        Logger.getLogger(EjbExceptionMapper.class.getCanonicalName(), KpiManagementMetadataServicesWebLogging.RESOURCE_BUNDLE); 

    /**
     * The JAX-RS context.
     */
    @Context Providers ps;


    /**
     * Create a new instance.
     */
    public EjbExceptionMapper()
        {
        super();
        }

	@Override
	public Response toResponse(EJBException exception) {
        
        Response response = null;
        
        // With no cause there is nothing to delegate to, so the method goes straight to the logged
        // 500 response.
        if (exception !=null && exception.getCause() != null) {
            // Traverse the exception getCause chain until no more EJBExceptions - then we can check
            // whether the actual cause has a mapper available.
            Throwable cause = exception;
            // For example, an EJBException wrapping an EJBException that wraps an
            // IllegalArgumentException stops at the IllegalArgumentException. If the chain holds
            // only EJBExceptions, cause ends as null.
            while (cause != null && cause instanceof EJBException) {
                cause = cause.getCause();
            }
            
            if (cause != null) {
                // The lookup uses the cause's runtime class. When a mapper is found, its response
                // replaces the 500 and nothing is logged here.
                ExceptionMapper mapper = ps.getExceptionMapper(cause.getClass());
                if (mapper != null) {
                    return mapper.toResponse(cause);
                }
            }
        }

        logger.log(Level.SEVERE, KpiManagementMetadataServicesWebLogging.SEVERE_EJB_ERROR, exception);
        response = new ExceptionResponseBuilder().buildResponse(exception, Response.Status.INTERNAL_SERVER_ERROR);

        return response;
	}

}
