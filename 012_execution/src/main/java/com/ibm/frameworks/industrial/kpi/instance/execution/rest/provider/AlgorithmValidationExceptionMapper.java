/*
 * Turns an AlgorithmValidationException that escapes a resource method into an HTTP 400 Bad
 * Request response. The exception is first logged at SEVERE under the algorithm validation message
 * id, and then ExceptionResponseBuilder builds the response from it. The @Provider annotation
 * makes it available to the runtime's lookup by exception type, and EjbExceptionMapper also relies
 * on that lookup for unwrapped causes.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.rest.provider;

import com.ibm.frameworks.industrial.calculator.service.api.exception.AlgorithmValidationException;
import com.ibm.frameworks.industrial.kpi.instance.execution.rest.KpiInstanceExecutionServicesWebLogging;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class AlgorithmValidationExceptionMapper implements ExceptionMapper<AlgorithmValidationException> {
	public static final String COPYRIGHT =
			"\n\nLicensed Materials - Property of IBM\n\n" +
			"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
			"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
			"US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	/**
	 * Binding the logger to RESOURCE_BUNDLE makes the id passed to log a bundle key rather than
	 * literal text.
	 */
	private static final Logger logger = Logger.getLogger(AlgorithmValidationExceptionMapper.class.getCanonicalName(), KpiInstanceExecutionServicesWebLogging.RESOURCE_BUNDLE);

	public AlgorithmValidationExceptionMapper() {
	}

	@Override
	public Response toResponse(AlgorithmValidationException serviceException) {
		
		logger.log(Level.SEVERE, KpiInstanceExecutionServicesWebLogging.SEVERE_ALGORITHM_VALIDATION_ERROR, serviceException);
		
		// The exception object is passed on whole, so the response builder decides what part of it
		// reaches the client.
		return new ExceptionResponseBuilder().buildResponse(serviceException, Status.BAD_REQUEST);
	}

}
