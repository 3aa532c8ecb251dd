package com.ibm.frameworks.industrial.kpi.instance.rest.provider;

import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

/**
 * <p>
 * This REST exception mapper is used to map a {@link KpiValidationException} to
 * an HTTP response.
 * </p>
 * <p>
 * The exception is logged and the response will be an HTTP status code 400
 * (bad request).
 * </p>
 */
@Provider
public class KpiValidationExceptionMapper  implements ExceptionMapper<KpiValidationException> {

    /**
     * <p>
     * The licensed materials and copyright notice.
     * </p>
     */
    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Acme Systems\n\nAcme Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Acme Systems 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Systems.\n\n";
    
    /**
     * Uses the same bundle as the other KPI mapper. getLogger fails if the bundle is missing or if
     * this logger name is already bound to another bundle.
     */
    private static final Logger logger = Logger.getLogger(
                    KpiValidationExceptionMapper.class.getCanonicalName(), "com.ibm.frameworks.industrial.kpi.instance.rest.log");
    
    /**
     * <p>
     * Default constructor KpiValidationExceptionMapper().
     * </p>
     * 
     */
    public KpiValidationExceptionMapper() {
    }

    /**
     * <p>
     * Map the {@link KpiValidationException} to a {@link Response} object.
     * </p>
     * 
     * {@inheritDoc}
     * 
     */
    @Override
    public Response toResponse(KpiValidationException exception) {
        // Validation failures are logged at SEVERE too. The key "CDIKP0304E" is resolved from the
        // bundle and printed as-is if it is absent.
        logger.log(Level.SEVERE, "CDIKP0304E", exception);
        
        // 400 marks the request itself as faulty. Subclasses without a closer mapper also end up
        // here.
        return new ExceptionResponseBuilder().buildResponse(exception,
           Response.Status.BAD_REQUEST);
    }
    
}
