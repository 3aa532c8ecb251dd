/*
 * Turns a CalculatorServiceException that escapes a resource method into an HTTP 503 Service
 * Unavailable. It logs the exception at SEVERE under its own bundle key, then builds the response
 * with ExceptionResponseBuilder. The runtime discovers the class through @Provider.
 */
package com.ibm.frameworks.industrial.kpi.instance.rest.provider;

import com.ibm.frameworks.industrial.calculator.service.api.exception.CalculatorServiceException;
import com.ibm.frameworks.industrial.kpi.instance.rest.KpiInstanceServicesWebLogging;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class CalculatorServiceExceptionMapper implements ExceptionMapper<CalculatorServiceException>{
	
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
	 * Bound to the shared resource bundle, so the message key logged below is turned into the
	 * bundle's text.
	 */
	private static final Logger logger = Logger.getLogger(
			CalculatorServiceExceptionMapper.class.getCanonicalName(),
			KpiInstanceServicesWebLogging.RESOURCE_BUNDLE);

	@Override
	public Response toResponse(CalculatorServiceException serviceException) {
		// The exception is passed as the log record's thrown value, so its stack trace is recorded
		// together with the message.
		logger.log(Level.SEVERE,
				KpiInstanceServicesWebLogging.SEVERE_CALCULAT_SERVICE_ERROR, serviceException);
		
		// 503 signals a failure in the calculator service this module depends on, not a bad
		// request. Changing the status changes what clients see for every calculator failure.
		return new ExceptionResponseBuilder()
		.buildResponse(serviceException, Status.SERVICE_UNAVAILABLE);
	}

}
