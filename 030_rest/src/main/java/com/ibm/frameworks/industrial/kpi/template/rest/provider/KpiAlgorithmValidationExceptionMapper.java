/*
 * Gives KpiAlgorithmValidationException a 400 Bad Request after logging it at SEVERE. JAX-RS picks
 * this mapper for that type and for any subclass that has no closer mapper of its own.
 */
package com.ibm.frameworks.industrial.kpi.template.rest.provider;

import com.ibm.frameworks.industrial.kpi.exception.KpiAlgorithmValidationException;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider

public class KpiAlgorithmValidationExceptionMapper implements
    ExceptionMapper<KpiAlgorithmValidationException> {

  private static final Logger logger = Logger.getLogger(KpiAlgorithmValidationExceptionMapper.class
      .getCanonicalName(), "com.ibm.frameworks.industrial.kpi.template.rest.log");

  @Override
  public Response toResponse(KpiAlgorithmValidationException kpiAlgorithmValEx) {
    //logging error
    logger.log(Level.SEVERE, "CDIKP0559E", kpiAlgorithmValEx);
    
    //exception to response
    return new ExceptionResponseBuilder().buildResponse(kpiAlgorithmValEx,
        Response.Status.BAD_REQUEST);
  }

}
