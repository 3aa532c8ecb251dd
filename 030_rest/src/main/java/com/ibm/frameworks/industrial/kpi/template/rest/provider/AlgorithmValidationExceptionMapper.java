/*
 * Turns an AlgorithmValidationException escaping a JAX-RS resource into a 400 Bad Request after
 * logging it at SEVERE. EjbExceptionMapper also delegates here when this is the first
 * non-EJBException cause it unwraps.
 */
package com.ibm.frameworks.industrial.kpi.template.rest.provider;

import com.ibm.frameworks.industrial.calculator.service.api.exception.AlgorithmValidationException;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class AlgorithmValidationExceptionMapper implements
    ExceptionMapper<AlgorithmValidationException> {

  /**
   * The second argument names a resource bundle, so the log calls pass message keys rather than
   * literal text.
   */
  private static final Logger logger = Logger.getLogger(AlgorithmValidationExceptionMapper.class
      .getCanonicalName(), "com.ibm.frameworks.industrial.kpi.template.rest.log");

  @Override
  public Response toResponse(AlgorithmValidationException algorithmValEx) {

      // logging error
      logger.log(Level.SEVERE, "CDIKP0559E", algorithmValEx);

      //exception to response
    return new ExceptionResponseBuilder().buildResponse(algorithmValEx, Response.Status.BAD_REQUEST);
  }
}
