/*
 * Answers a KpiNotFoundException with 404 Not Found after logging it and its stack trace at
 * SEVERE.
 */
package com.ibm.frameworks.industrial.kpi.template.rest.provider;

import com.ibm.frameworks.industrial.kpi.service.api.KpiNotFoundException;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class KpiNotFoundExceptionMapper implements
    ExceptionMapper<KpiNotFoundException> {

  private static final Logger logger = Logger.getLogger(KpiNotFoundExceptionMapper.class
      .getCanonicalName(), "com.ibm.frameworks.industrial.kpi.template.rest.log");

  /**
   * Called by the JAX-RS runtime, or by EjbExceptionMapper when a KpiNotFoundException is the
   * first non-EJBException in an EJBException's cause chain.
   */
  @Override
  public Response toResponse(KpiNotFoundException kpiNotFoundEx) {

    // logging error
    logger.log(Level.SEVERE, "CDIKP0556E", kpiNotFoundEx);

    // exception to response
    return new ExceptionResponseBuilder().buildResponse(kpiNotFoundEx, Response.Status.NOT_FOUND);
  }
}
