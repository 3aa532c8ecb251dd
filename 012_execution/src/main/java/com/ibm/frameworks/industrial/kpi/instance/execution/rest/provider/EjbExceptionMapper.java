/*
 * Handles EJBException, the type an EJB container uses to wrap failures from bean calls. The
 * mapper strips nested EJBException layers and asks the injected Providers for a mapper that fits
 * the innermost cause. When it finds one it returns that mapper's response, so a wrapped
 * KpiNotFoundException still becomes 404. Only when there is no cause or no matching mapper does
 * it log the exception itself and answer 500.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.rest.provider;

import com.ibm.frameworks.industrial.kpi.instance.execution.rest.KpiInstanceExecutionServicesWebLogging;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;
import javax.ws.rs.ext.Providers;

@Provider
public class EjbExceptionMapper implements ExceptionMapper<EJBException> {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" +
                                            "IBM Integrated Information Core PID 5724-Y59IB\n\n" +
                                            "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
                                            "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	private static final Logger logger = Logger.getLogger(EjbExceptionMapper.class.getCanonicalName(), KpiInstanceExecutionServicesWebLogging.RESOURCE_BUNDLE);

	/**
	 * Injected by the runtime and used only to look up mappers for unwrapped causes.
	 */
	@Context Providers ps;

	public EjbExceptionMapper() {
	}

	@Override
	public Response toResponse(EJBException exception) {
		if(exception != null && exception.getCause() != null){
			// Unwrap nested EJB exceptions and delegate to the mapper of the underlying cause
			Throwable cause = exception;
			// Example: EJBException(EJBException(KpiNotFoundException)) stops at the
			// KpiNotFoundException. A chain of EJBExceptions that ends without a cause leaves null
			// here and falls through to the 500 path.
			while(cause != null && cause instanceof EJBException){
				cause = cause.getCause();
			}
			if(cause != null){
				// The lookup returns the mapper for the cause's class or for its nearest mapped
				// superclass. It returns null when there is none, which also ends on the 500 path.
				ExceptionMapper mapper = ps.getExceptionMapper(cause.getClass());
				if(mapper != null){
					// The delegated mapper does its own logging, so nothing is logged under the
					// EJB id on this path.
					return mapper.toResponse(cause);
				}
			}
		}
		logger.log(Level.SEVERE, KpiInstanceExecutionServicesWebLogging.SEVERE_EJB_ERROR, exception);
		return new ExceptionResponseBuilder().buildResponse(exception, Status.INTERNAL_SERVER_ERROR);
	}

}
