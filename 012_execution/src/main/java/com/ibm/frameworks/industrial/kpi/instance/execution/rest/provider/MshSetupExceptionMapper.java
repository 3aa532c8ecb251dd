/*
 * Turns a MshSetupException into an HTTP 503 Service Unavailable response for the JAX-RS runtime,
 * which finds the mapper through its Provider annotation. Unlike the validation mapper, it logs
 * nothing before building the response.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.rest.provider;

import com.ibm.frameworks.industrial.calculator.service.api.exception.MshSetupException;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class MshSetupExceptionMapper implements
	ExceptionMapper<MshSetupException> {

    public Response toResponse(MshSetupException serviceException) {
	
	// Only the status is chosen here; the exception and status go to ExceptionResponseBuilder,
	// which produces the response.
	return new ExceptionResponseBuilder().buildResponse( serviceException, Response.Status.SERVICE_UNAVAILABLE );
    }
    
    public final static String COPYRIGHT = "\n\n" +
                                           "Licensed Materials - Property of IBM\n\n" +
                                           "IBM Integrated Information Core PID 5724-Y59IB\n\n" +
                                           "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
                                           "US Government Users Restricted Rights - Use, duplication or\n" +
                                           "disclosure restricted by GSA ADP Schedule Contract with\n" +
                                           "IBM Corp.\n\n";
}
