/*
 * Maps a KpiValidationException to 400 Bad Request and logs it at SEVERE; it is one of four
 * mappers in this package that produce 400.
 */
package com.ibm.frameworks.industrial.kpi.template.rest.provider;

import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class KpiValidationExceptionMapper implements ExceptionMapper<KpiValidationException> {
  
  private static final Logger logger = Logger.getLogger(KpiValidationExceptionMapper.class
      .getCanonicalName(), "com.ibm.frameworks.industrial.kpi.template.rest.log");

  /**
   * The exception object goes to the log as a parameter, so its cause chain appears in the entry,
   * not just the message key.
   */
  @Override
  public Response toResponse(KpiValidationException kpiValidationEx) {
    //logging error
    logger.log(Level.SEVERE, "CDIKP0554E", kpiValidationEx);
    
    //exception to response
    return new ExceptionResponseBuilder().buildResponse(kpiValidationEx,
        Response.Status.BAD_REQUEST);
  }
}
