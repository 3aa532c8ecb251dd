/*
 * Converts a KpiAlgorithmValidationException into HTTP 400 Bad Request. It first logs the
 * exception at SEVERE under the same message id that AlgorithmValidationExceptionMapper uses, so
 * both kinds of algorithm validation failure look alike in logs and in status.
 * ExceptionResponseBuilder then builds the response from the exception.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.rest.provider;

import com.ibm.frameworks.industrial.kpi.exception.KpiAlgorithmValidationException;
import com.ibm.frameworks.industrial.kpi.instance.execution.rest.KpiInstanceExecutionServicesWebLogging;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class KpiAlgorithmValidationExceptionMapper implements ExceptionMapper<KpiAlgorithmValidationException> {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" +
                                            "IBM Integrated Information Core PID 5724-Y59IB\n\n" +
                                            "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
                                            "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	/**
	 * The id given to log is resolved through RESOURCE_BUNDLE, so the bundle must hold a key that
	 * matches it.
	 */
	private static final Logger logger = Logger.getLogger(KpiAlgorithmValidationExceptionMapper.class.getCanonicalName(), KpiInstanceExecutionServicesWebLogging.RESOURCE_BUNDLE);

	@Override
	public Response toResponse(KpiAlgorithmValidationException exception) {
		logger.log(Level.SEVERE, KpiInstanceExecutionServicesWebLogging.SEVERE_ALGORITHM_VALIDATION_ERROR, exception);
		return new ExceptionResponseBuilder().buildResponse(exception, Status.BAD_REQUEST);
	}
}
