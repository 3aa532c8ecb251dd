/*
 * Maps KpiNotFoundException to HTTP 404 Not Found. It logs the exception at SEVERE under the
 * not-found message id before ExceptionResponseBuilder builds the response.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.rest.provider;

import com.ibm.frameworks.industrial.kpi.instance.execution.rest.KpiInstanceExecutionServicesWebLogging;
import com.ibm.frameworks.industrial.kpi.service.api.KpiNotFoundException;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class KpiNotFoundExceptionMapper implements ExceptionMapper<KpiNotFoundException> {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" +
                                            "IBM Integrated Information Core PID 5724-Y59IB\n\n" +
                                            "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
                                            "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	/**
	 * The logger's name comes from this class, and its messages come from the shared bundle.
	 */
	private static final Logger logger = Logger.getLogger(KpiNotFoundExceptionMapper.class.getCanonicalName(), KpiInstanceExecutionServicesWebLogging.RESOURCE_BUNDLE);

	@Override
	public Response toResponse(KpiNotFoundException exception) {
		logger.log(Level.SEVERE, KpiInstanceExecutionServicesWebLogging.SEVERE_KPI_NOT_FOUND, exception);
		// Because of this mapper, a not-found failure that EjbExceptionMapper unwraps also ends as
		// 404 instead of 500.
		return new ExceptionResponseBuilder().buildResponse(exception, Status.NOT_FOUND);
	}
}
