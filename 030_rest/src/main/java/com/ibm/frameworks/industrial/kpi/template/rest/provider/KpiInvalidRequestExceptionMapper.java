/*
 * Converts a KpiInvalidRequestException into 400 Bad Request after logging it at SEVERE, the same
 * status the validation mappers in this package return.
 */
package com.ibm.frameworks.industrial.kpi.template.rest.provider;

import com.ibm.frameworks.industrial.kpi.service.api.KpiInvalidRequestException;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class KpiInvalidRequestExceptionMapper implements
    ExceptionMapper<KpiInvalidRequestException> {

  private static final Logger logger = Logger.getLogger(KpiInvalidRequestExceptionMapper.class
      .getCanonicalName(), "com.ibm.frameworks.industrial.kpi.template.rest.log");

  /**
   * The response entity and headers come from ExceptionResponseBuilder; this method fixes only the
   * status code.
   */
  @Override
  public Response toResponse(KpiInvalidRequestException invReqEx) {

    // logging error
    logger.log(Level.SEVERE, "CDIKP0557E", invReqEx);

    // exception to response
    return new ExceptionResponseBuilder().buildResponse(invReqEx, Response.Status.BAD_REQUEST);
  }
}
