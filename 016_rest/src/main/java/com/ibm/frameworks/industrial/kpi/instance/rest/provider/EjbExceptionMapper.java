/*
 * Maps an EJBException by looking past the EJB wrapper. It follows getCause through any chain of
 * nested EJBExceptions, and if the first non-EJB cause has a registered ExceptionMapper, it
 * returns that mapper's response. Otherwise it logs the EJBException itself and answers 500
 * Internal Server Error. The injected Providers registry is what links this class to the other
 * mappers in the package.
 */
package com.ibm.frameworks.industrial.kpi.instance.rest.provider;

import com.ibm.frameworks.industrial.kpi.instance.rest.KpiInstanceServicesWebLogging;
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

	private static final Logger logger = Logger.getLogger(
			EjbExceptionMapper.class.getCanonicalName(),
			KpiInstanceServicesWebLogging.RESOURCE_BUNDLE);

	/**
	 * Injected by the runtime. toResponse reads it only when there is a cause to unwrap.
	 */
	@Context
	Providers ps;

	public EjbExceptionMapper() {
	}

	@Override
	public Response toResponse(EJBException exception) {

		if (exception != null && exception.getCause() != null) {
			// unwrap nested EJBExceptions and delegate to the mapper of the root cause
			Throwable t = exception;
			// Example: an EJBException wrapping another EJBException that wraps a
			// KpiNotFoundException stops after two steps at the KpiNotFoundException. If the
			// innermost EJBException has no cause, t ends as null.
			while (t != null && t instanceof EJBException) {
				t = t.getCause();
			}

			if (t != null) {
				// The runtime returns the mapper that best fits the cause's class, or null when
				// none applies. A cause with a mapper of its own is therefore answered with that
				// mapper's status, such as 404 for KpiNotFoundException.
				ExceptionMapper mapper = ps.getExceptionMapper(t.getClass());
				if (mapper != null) {
					// The delegate does its own logging. This path logs nothing here, so the outer
					// EJB wrapper's stack trace is not recorded.
					return mapper.toResponse(t);
				}
			}
			
		}
		// Reached for a null exception, an exception with no cause, a chain that ends in null, or
		// a cause with no mapper.
		logger.log(
				Level.SEVERE,
				KpiInstanceServicesWebLogging.SEVERE_EJB_ERROR,
				exception);
		return new ExceptionResponseBuilder().buildResponse(exception,
				Status.INTERNAL_SERVER_ERROR);

	}

}
