/*
 * Turns an AlgorithmValidationException that escapes a resource method into an HTTP 400 Bad
 * Request. It first logs the exception at SEVERE under a bundle key, then builds the response with
 * ExceptionResponseBuilder. The JAX-RS runtime finds it through @Provider and uses it for that
 * exception type and for subtypes with no closer mapper.
 */
package com.ibm.frameworks.industrial.kpi.instance.rest.provider;

import com.ibm.frameworks.industrial.calculator.service.api.exception.AlgorithmValidationException;
import com.ibm.frameworks.industrial.kpi.instance.rest.KpiInstanceServicesWebLogging;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class AlgorithmValidationExceptionMapper implements ExceptionMapper<AlgorithmValidationException>{
	
	public static final String COPYRIGHT = "\n\n" //$NON-NLS-1$
			+ "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "\n" //$NON-NLS-1$
			+ "Example Corp Integrated Information Core PID 5724-Y59IB\n" //$NON-NLS-1$
			+ "\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2011, All Rights Reserved\n" //$NON-NLS-1$
			+ "\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
			+ "Example Corp.\n\n"; //$NON-NLS-1$
	
	/**
	 * The logger is bound to the module's resource bundle, so the key passed to log is shown as
	 * the bundle's text for it.
	 */
	private static final Logger logger = Logger.getLogger(
			AlgorithmValidationExceptionMapper.class.getCanonicalName(),
			KpiInstanceServicesWebLogging.RESOURCE_BUNDLE);

	@Override
	public Response toResponse(AlgorithmValidationException serviceException) {
		// KpiAlgorithmValidationExceptionMapper logs under the same key, so entries from the two
		// exception types differ only in logger name and stack trace.
		logger.log(Level.SEVERE,
				KpiInstanceServicesWebLogging.SEVERE_ALGORITHM_VALIDATION_ERROR,
				serviceException);
		
		// 400 treats the failed validation as a fault in the client's request, not the server's.
		return new ExceptionResponseBuilder()
		.buildResponse(serviceException, Status.BAD_REQUEST);
	}

}
