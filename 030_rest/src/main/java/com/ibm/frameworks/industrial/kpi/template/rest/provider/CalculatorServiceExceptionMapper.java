/*
 * Maps a CalculatorServiceException to 503 Service Unavailable after logging the exception and its
 * stack trace at SEVERE, then lets ExceptionResponseBuilder build the body.
 */
package com.ibm.frameworks.industrial.kpi.template.rest.provider;

import com.ibm.frameworks.industrial.calculator.service.api.exception.CalculatorServiceException;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class CalculatorServiceExceptionMapper implements
    ExceptionMapper<CalculatorServiceException> {
  
  private static final Logger logger = Logger.getLogger(CalculatorServiceExceptionMapper.class
      .getCanonicalName(), "com.ibm.frameworks.industrial.kpi.template.rest.log");

  /**
   * Logging runs before the build, so the entry is written even if building the response throws.
   */
  @Override
  public Response toResponse(CalculatorServiceException calculatorServiceEx) {
    //logging error
    logger.log(Level.SEVERE, "CDIKP0561E", calculatorServiceEx);
    
    //exception to response
    return new ExceptionResponseBuilder().buildResponse(calculatorServiceEx,
        Response.Status.SERVICE_UNAVAILABLE);
  }
}
