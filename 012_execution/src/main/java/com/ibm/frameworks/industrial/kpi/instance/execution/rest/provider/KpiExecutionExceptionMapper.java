/*
 * Reports a KpiExecutionException as HTTP 500 Internal Server Error. That is the same status
 * EjbExceptionMapper uses for failures it cannot map, but this one is logged under the execution
 * error id so the two cases can be told apart in logs. The exception is passed to
 * ExceptionResponseBuilder to produce the response entity.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.rest.provider;

import com.ibm.frameworks.industrial.kpi.exception.KpiExecutionException;
import com.ibm.frameworks.industrial.kpi.instance.execution.rest.KpiInstanceExecutionServicesWebLogging;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class KpiExecutionExceptionMapper implements ExceptionMapper<KpiExecutionException> {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" +
                                            "IBM Integrated Information Core PID 5724-Y59IB\n\n" +
                                            "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
                                            "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	/**
	 * Tied to the shared resource bundle, so the execution error id is logged as that bundle's
	 * message text.
	 */
	private static final Logger logger = Logger.getLogger(KpiExecutionExceptionMapper.class.getCanonicalName(), KpiInstanceExecutionServicesWebLogging.RESOURCE_BUNDLE);

	@Override
	public Response toResponse(KpiExecutionException exception) {
		logger.log(Level.SEVERE, KpiInstanceExecutionServicesWebLogging.SEVERE_KPI_EXECUTION_ERROR, exception);
		return new ExceptionResponseBuilder().buildResponse(exception, Status.INTERNAL_SERVER_ERROR);
	}
	
}
