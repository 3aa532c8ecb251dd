/*
 * Turns a KpiServiceInsufficientPrivilegesException that escapes a resource method into an HTTP
 * 403 Forbidden. It logs the exception at SEVERE, then builds the response with
 * ExceptionResponseBuilder. The runtime registers it through @Provider.
 */
package com.ibm.frameworks.industrial.kpi.instance.rest.provider;

import com.ibm.frameworks.industrial.kpi.instance.rest.KpiInstanceServicesWebLogging;
import com.ibm.frameworks.industrial.kpi.service.api.KpiServiceInsufficientPrivilegesException;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class KpiServiceInsufficientPrivilegesExceptionMapper implements
		ExceptionMapper<KpiServiceInsufficientPrivilegesException> {

	public static final String COPYRIGHT = "\n\n"
			+ "Licensed Materials - Property of Example Corp\n"
			+ "\n"
			+ "Example Corp Integrated Information Core PID 5724-Y59IB\n"
			+ "\n"
			+ "(C) Copyright Example Corp. 2011, All Rights Reserved\n"
			+ "\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "Example Corp.\n\n";

	/**
	 * The logger is bound to the shared bundle so that the privileges key resolves to message
	 * text.
	 */
	private static final Logger logger = Logger
			.getLogger(
					KpiServiceInsufficientPrivilegesExceptionMapper.class
							.getCanonicalName(),
					KpiInstanceServicesWebLogging.RESOURCE_BUNDLE);

	@Override
	public Response toResponse(
			KpiServiceInsufficientPrivilegesException exception) {
		// The denied call is logged together with the exception's stack trace before the response
		// is built.
		logger.log(
				Level.SEVERE,
				KpiInstanceServicesWebLogging.SEVERE_INSUFFICIENT_PRIVELEGES_ERROR,
				exception);

		// 403 means the caller is known but not allowed. Switching to 401 would instead tell
		// clients to authenticate.
		return new ExceptionResponseBuilder().buildResponse(exception,
				Status.FORBIDDEN);
	}
}
