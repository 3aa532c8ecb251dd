/*
 * Sends a KpiServiceUnavailableException back as 503 Service Unavailable after logging it at
 * SEVERE, the same status CalculatorServiceExceptionMapper and MshSetupExceptionMapper use.
 */
package com.ibm.frameworks.industrial.kpi.template.rest.provider;

import com.ibm.frameworks.industrial.kpi.service.api.KpiServiceUnavailableException;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class KpiServiceUnavailableExceptionMapper implements
ExceptionMapper<KpiServiceUnavailableException> {
  
  private static final Logger logger = Logger.getLogger(KpiServiceUnavailableExceptionMapper.class
      .getCanonicalName(), "com.ibm.frameworks.industrial.kpi.template.rest.log");

  /**
   * A new ExceptionResponseBuilder is created on each call, so no builder instance is shared
   * between requests.
   */
  @Override
  public Response toResponse(KpiServiceUnavailableException kpiServUnEx) {
    
    // logging error
    logger.log(Level.SEVERE, "CDIKP0553E", kpiServUnEx);
    
    // exception to response
    return new ExceptionResponseBuilder().buildResponse(kpiServUnEx,
        Response.Status.SERVICE_UNAVAILABLE);
  }
}
