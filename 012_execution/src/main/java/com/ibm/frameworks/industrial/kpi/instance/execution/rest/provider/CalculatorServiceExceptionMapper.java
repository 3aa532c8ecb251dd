/*
 * Maps a CalculatorServiceException to HTTP 503 Service Unavailable after logging it at SEVERE
 * with the calculator service message id. ExceptionResponseBuilder builds the response entity from
 * the exception. The runtime reaches this mapper either directly or through EjbExceptionMapper
 * when the exception arrives wrapped in an EJBException.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.rest.provider;

import com.ibm.frameworks.industrial.calculator.service.api.exception.CalculatorServiceException;
import com.ibm.frameworks.industrial.kpi.instance.execution.rest.KpiInstanceExecutionServicesWebLogging;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class CalculatorServiceExceptionMapper implements ExceptionMapper<CalculatorServiceException> {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" +
                                            "IBM Integrated Information Core PID 5724-Y59IB\n\n" +
                                            "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
                                            "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	/**
	 * Named after this class and tied to the shared resource bundle, so the logged id resolves to
	 * text from that bundle.
	 */
	private static final Logger logger = Logger.getLogger(CalculatorServiceExceptionMapper.class.getCanonicalName(), KpiInstanceExecutionServicesWebLogging.RESOURCE_BUNDLE);

	@Override
	public Response toResponse(CalculatorServiceException serviceException) {
		logger.log(Level.SEVERE, KpiInstanceExecutionServicesWebLogging.SEVERE_CALCULAT_SERVICE_ERROR, serviceException);
		// Status 503 places this failure with a service the request depends on, unlike the 400
		// that algorithm validation failures get.
		return new ExceptionResponseBuilder().buildResponse(serviceException, Status.SERVICE_UNAVAILABLE);
	}
}
