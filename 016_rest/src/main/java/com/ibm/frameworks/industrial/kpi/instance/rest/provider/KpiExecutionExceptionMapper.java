/*
 * Turns a KpiExecutionException that escapes a resource method into an HTTP 500 Internal Server
 * Error. It logs the exception at SEVERE under its bundle key, then builds the response with
 * ExceptionResponseBuilder. The runtime picks the class up through @Provider.
 */
package com.ibm.frameworks.industrial.kpi.instance.rest.provider;

import com.ibm.frameworks.industrial.kpi.exception.KpiExecutionException;
import com.ibm.frameworks.industrial.kpi.instance.rest.KpiInstanceServicesWebLogging;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class KpiExecutionExceptionMapper implements ExceptionMapper<KpiExecutionException>{
	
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
	 * Bound to the shared resource bundle, so the key below is logged as the bundle's message.
	 */
	private static final Logger logger = Logger.getLogger(
			KpiExecutionExceptionMapper.class.getCanonicalName(),
			KpiInstanceServicesWebLogging.RESOURCE_BUNDLE);

	@Override
	public Response toResponse(KpiExecutionException exception) {
		// The full exception, with its stack trace, is attached to the SEVERE record before the
		// response is built.
		logger.log(Level.SEVERE,
				KpiInstanceServicesWebLogging.SEVERE_KPI_EXECUTION_ERROR,
				exception);
		
		// 500 puts the failure on the server side. This is the same status that EjbExceptionMapper
		// falls back to.
		return new ExceptionResponseBuilder().buildResponse(exception, Status.INTERNAL_SERVER_ERROR);
	}
}
