/*
 * Maps a KpiServiceInsufficientPrivilegesException to 403 Forbidden after logging it at SEVERE. In
 * HTTP, 403 means the request was understood but refused.
 */
package com.ibm.frameworks.industrial.kpi.template.rest.provider;

import com.ibm.frameworks.industrial.kpi.service.api.KpiServiceInsufficientPrivilegesException;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider

public class KpiServiceInsufficientPrivilegesExceptionMapper implements
    ExceptionMapper<KpiServiceInsufficientPrivilegesException> {

  /**
   * Each mapper keeps its own logger named after its class, and they all share one message bundle.
   */
  private static final Logger logger = Logger
      .getLogger(KpiServiceInsufficientPrivilegesExceptionMapper.class.getCanonicalName(),
          "com.ibm.frameworks.industrial.kpi.template.rest.log");

  @Override
  public Response toResponse(KpiServiceInsufficientPrivilegesException kpiIPEx) {

    // logging error
    logger.log(Level.SEVERE, "CDIKP0555E", kpiIPEx);

    // exception to response
    return new ExceptionResponseBuilder().buildResponse(kpiIPEx, Response.Status.FORBIDDEN);
  }
}
