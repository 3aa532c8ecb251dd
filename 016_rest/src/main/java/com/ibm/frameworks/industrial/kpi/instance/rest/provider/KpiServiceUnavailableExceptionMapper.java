package com.ibm.frameworks.industrial.kpi.instance.rest.provider;

import com.ibm.frameworks.industrial.kpi.service.api.KpiServiceUnavailableException;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

/**
 * <p>
 * This mapper is used to translate a {@link KpiServiceUnavailableException}
 * into an HTTP response.
 * </p>
 * <p>
 * The exception is logged and the response will be an HTTP status code 503
 * (service unavailable).
 * </p>
 */
@Provider
public class KpiServiceUnavailableExceptionMapper  implements ExceptionMapper<KpiServiceUnavailableException> {

    /**
     * <p>
     * The licensed materials and copyright notice.
     * </p>
     */
    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Acme Systems\n\nAcme Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Acme Systems 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Systems.\n\n";
    
    /**
     * The bundle name is bound to this logger name; getLogger throws if the bundle cannot be
     * found, or if a logger of this name already uses another bundle.
     */
    private static final Logger logger = Logger.getLogger(
        KpiServiceUnavailableExceptionMapper.class.getCanonicalName(), "com.ibm.frameworks.industrial.kpi.instance.rest.log");

    /**
     * <p>
     * Default constructor KpiServiceUnavailableExceptionMapper().
     * </p>
     * 
     */
    public KpiServiceUnavailableExceptionMapper() {
    }

    /**
     * <p>
     * Map the {@link KpiServiceUnavailableException} to a {@link Response}
     * object.
     * </p>
     * 
     * {@inheritDoc}
     * 
     */
    @Override
    public Response toResponse(KpiServiceUnavailableException exception) {
        // "CDIKP0303E" is a key looked up in that bundle, not the message text. Passing the
        // exception records its stack trace with the entry.
        logger.log(Level.SEVERE, "CDIKP0303E", exception);
                    
        // JAX-RS also sends subclasses of the exception here when no closer mapper exists.
        return new ExceptionResponseBuilder().buildResponse(exception,
            Response.Status.SERVICE_UNAVAILABLE);
    }
}
