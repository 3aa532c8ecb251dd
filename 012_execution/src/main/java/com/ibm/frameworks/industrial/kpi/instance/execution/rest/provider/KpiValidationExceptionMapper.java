/*
 * Maps a KpiValidationException raised while a REST request is handled to an HTTP 400 Bad Request
 * response, after logging it at SEVERE. The JAX-RS runtime registers the mapper through its
 * Provider annotation and calls toResponse, and ExceptionResponseBuilder turns the exception and
 * status into the response.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.rest.provider;

import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class KpiValidationExceptionMapper implements
	ExceptionMapper<KpiValidationException> {

    public Response toResponse(KpiValidationException exception) {
	
	// The message string is a key looked up in the logger's resource bundle, and the exception is
	// passed along so its stack trace is logged with it.
	logger.log(Level.SEVERE, "CDIKP0154E", exception);
	
	return new ExceptionResponseBuilder().buildResponse( exception, Response.Status.BAD_REQUEST );
    }
    
    /**
     * The logger is bound to a resource bundle name, so keys such as the one above are resolved to
     * localized text from that bundle.
     */
    private final static Logger logger = Logger.getLogger( KpiValidationExceptionMapper.class.getCanonicalName(), 
    	  "com.ibm.frameworks.industrial.kpi.instance.execution.rest.log");

    public final static String COPYRIGHT = "\n\n" +
                                           "Licensed Materials - Property of IBM\n\n" +
                                           "IBM Integrated Information Core PID 5724-Y59IB\n\n" +
                                           "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
                                           "US Government Users Restricted Rights - Use, duplication or\n" +
                                           "disclosure restricted by GSA ADP Schedule Contract with\n" +
                                           "IBM Corp.\n\n";
}
