/*
 * Maps KpiServiceInsufficientPrivilegesException to HTTP 403 Forbidden. It logs the exception at
 * SEVERE with the privileges message id, then lets ExceptionResponseBuilder build the response
 * from the exception.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.rest.provider;

import com.ibm.frameworks.industrial.kpi.instance.execution.rest.KpiInstanceExecutionServicesWebLogging;
import com.ibm.frameworks.industrial.kpi.service.api.KpiServiceInsufficientPrivilegesException;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class KpiServiceInsufficientPrivilegesExceptionMapper implements ExceptionMapper<KpiServiceInsufficientPrivilegesException> {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" +
                                            "IBM Integrated Information Core PID 5724-Y59IB\n\n" +
                                            "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
                                            "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	/**
	 * Bound to the shared bundle, so the id constant must match a key there for readable log text.
	 */
	private static final Logger logger = Logger.getLogger(KpiServiceInsufficientPrivilegesExceptionMapper.class.getCanonicalName(), KpiInstanceExecutionServicesWebLogging.RESOURCE_BUNDLE);

	@Override
	public Response toResponse(KpiServiceInsufficientPrivilegesException exception) {
		logger.log(Level.SEVERE, KpiInstanceExecutionServicesWebLogging.SEVERE_INSUFFICIENT_PRIVELEGES_ERROR, exception);
		return new ExceptionResponseBuilder().buildResponse(exception, Status.FORBIDDEN);
	}
}
