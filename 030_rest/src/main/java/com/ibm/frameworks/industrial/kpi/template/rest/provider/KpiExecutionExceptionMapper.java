/*
 * Reports a KpiExecutionException as 500 Internal Server Error after a SEVERE log entry.
 * EjbExceptionMapper falls back to the same status when it finds no mapper for a wrapped cause.
 */
package com.ibm.frameworks.industrial.kpi.template.rest.provider;

import com.ibm.frameworks.industrial.kpi.exception.KpiExecutionException;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class KpiExecutionExceptionMapper implements
    ExceptionMapper<KpiExecutionException> {

  private static final Logger logger = Logger.getLogger(
      KpiExecutionExceptionMapper.class.getCanonicalName(),
      "com.ibm.frameworks.industrial.kpi.template.rest.log");

  /**
   * JAX-RS creates providers reflectively, so a public no-argument constructor must stay
   * available.
   */
  public KpiExecutionExceptionMapper() {
  }

  @Override
  public Response toResponse(KpiExecutionException executionException) {

    // logging error
    logger.log(Level.SEVERE, "CDIKP0558E", executionException);

    // exception to response
    return new ExceptionResponseBuilder().buildResponse(executionException,
        Response.Status.INTERNAL_SERVER_ERROR);
  }

}
