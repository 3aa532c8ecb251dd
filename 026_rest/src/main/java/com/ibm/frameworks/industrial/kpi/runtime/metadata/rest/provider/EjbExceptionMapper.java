/*
 * Turns an EJBException that escapes a resource method into an HTTP response. It unwraps nested
 * EJBExceptions down to the first cause that is not one. If the injected Providers holds a mapper
 * for that cause's class, that mapper builds the response. Otherwise the original exception is
 * logged at SEVERE and answered with 500 through the shared response builder.
 */
package com.ibm.frameworks.industrial.kpi.runtime.metadata.rest.provider;

import com.ibm.frameworks.industrial.kpi.runtime.metadata.rest.KpiRuntimeMetadataServicesWebLogging;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;
import javax.ws.rs.ext.Providers;

@Provider
public class EjbExceptionMapper implements ExceptionMapper<EJBException>
{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

    private static final Logger logger = 
        Logger.getLogger(EjbExceptionMapper.class.getCanonicalName(),
	        KpiRuntimeMetadataServicesWebLogging.RESOURCE_BUNDLE);

    /**
     * Injected by the runtime and used only to look up a mapper for the unwrapped cause.
     */
    @Context Providers ps;

    public EjbExceptionMapper()
    {

    }
    
    @Override
    public Response toResponse(EJBException ex)
    {
        if(ex != null && ex.getCause() != null)
        {
        	// Peel out the EJBExceptions, and search for the target. 
        	Throwable target = ex;
        	// Example: an EJBException wrapping another EJBException that wraps an
        	// IllegalArgumentException leaves target as the IllegalArgumentException, while a
        	// chain made only of EJBExceptions ends at null.
        	while( target != null && target instanceof EJBException )
        	{
        		target = target.getCause();
        	}
        	
        	if( target != null )
        	{
        		// The lookup uses the target's runtime class, so the unchecked cast lets the
        		// mapper be called with the Throwable it was found for.
        		ExceptionMapper<Throwable> mapper = 
                		(ExceptionMapper<Throwable>) ps.getExceptionMapper(target.getClass());
                	
                	if(mapper != null)
                		return mapper.toResponse(target);		
        	}         	
        }

        // Reached when there is no cause, when the chain holds only EJBExceptions, or when no
        // mapper matches the cause.
        logger.log(Level.SEVERE, KpiRuntimeMetadataServicesWebLogging.SEVERE_EJB_ERROR, ex);
        return new ExceptionResponseBuilder().buildResponse(ex, Response.Status.INTERNAL_SERVER_ERROR);
    }
}
