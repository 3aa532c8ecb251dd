/*
 * Maps an MshSetupException straight to 503 Service Unavailable without writing any log entry; it
 * has no logger, unlike the other mappers in this package.
 */
package com.ibm.frameworks.industrial.kpi.template.rest.provider;

import com.ibm.frameworks.industrial.calculator.service.api.exception.MshSetupException;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class MshSetupExceptionMapper implements ExceptionMapper<MshSetupException> {

  /**
   * Body construction is left entirely to ExceptionResponseBuilder.
   */
  @Override
  public Response toResponse(MshSetupException mshSetUpEx) {
    //exception to response
    return new ExceptionResponseBuilder().buildResponse(mshSetUpEx,
        Response.Status.SERVICE_UNAVAILABLE);
  }
}
