package com.ibm.frameworks.industrial.kpi.template.rest.provider;

import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;
import javax.ws.rs.ext.Providers;

@Provider
public class EjbExceptionMapper implements
    ExceptionMapper<EJBException> {

  private static final Logger logger = Logger.getLogger(EjbExceptionMapper.class
      .getCanonicalName(), "com.ibm.frameworks.industrial.kpi.template.rest.log");

  @Context
  Providers ps;

  @Override
  public Response toResponse(EJBException ejbEx) {
    // Stays null when every link in the cause chain is an EJBException.
    Throwable t = null;
    
    // Inspect cause of the EJB exception. If instance of known
    // exception, perform specific exception mapping.
    if (ejbEx != null && ejbEx.getCause() != null) {

      // Get the first cause in the chain that is not an EJBException
      for (t = ejbEx; t != null && t instanceof EJBException; t = t.getCause());
    

      if (t != null) {

        // Get an ExceptionMapper based on the actual cause class
        ExceptionMapper exMapper = ps.getExceptionMapper(t.getClass());
        if (exMapper != null) {
          // Returns without logging, because only the fallback path below logs.
          return exMapper.toResponse(t);
        }
      }
    }
    
    // If not instance of known exception, return a generic error response
    logger.log(Level.SEVERE, "CDIKP0552E", ejbEx);
    // Reached for a null or cause-less exception, a chain holding only EJBExceptions, or a cause
    // with no mapper.
    return new ExceptionResponseBuilder().buildResponse(ejbEx,
        Response.Status.INTERNAL_SERVER_ERROR);
  }
}
