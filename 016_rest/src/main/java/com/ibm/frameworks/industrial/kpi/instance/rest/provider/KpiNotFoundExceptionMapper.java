/*
 * Turns a KpiNotFoundException that escapes a resource method into an HTTP 404 Not Found. It logs
 * the exception at SEVERE, then builds the response with ExceptionResponseBuilder. The runtime
 * finds it through @Provider.
 */
package com.ibm.frameworks.industrial.kpi.instance.rest.provider;

import com.ibm.frameworks.industrial.kpi.instance.rest.KpiInstanceServicesWebLogging;
import com.ibm.frameworks.industrial.kpi.service.api.KpiNotFoundException;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class KpiNotFoundExceptionMapper implements ExceptionMapper<KpiNotFoundException>{
	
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
	 * Bound to the shared bundle, so the not-found key below is logged as the bundle's message.
	 */
	private static final Logger logger = Logger.getLogger(
			KpiNotFoundExceptionMapper.class.getCanonicalName(),
			KpiInstanceServicesWebLogging.RESOURCE_BUNDLE);

	@Override
	public Response toResponse(KpiNotFoundException exception) {
		// Every lookup of a missing KPI writes a SEVERE entry with a stack trace.
		logger.log(Level.SEVERE,
				KpiInstanceServicesWebLogging.SEVERE_KPI_NOT_FOUND, exception);
		
		// 404 reports that the requested KPI does not exist, as opposed to a malformed request.
		return new ExceptionResponseBuilder()
		.buildResponse(exception, Status.NOT_FOUND);
	}

}
