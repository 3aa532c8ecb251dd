package com.ibm.frameworks.industrial.kpi.instance.rest.provider;

import com.ibm.frameworks.industrial.calculator.service.api.exception.MshSetupException;
import com.ibm.frameworks.industrial.rest.platform.exception.ExceptionResponseBuilder;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

/**
 * <p>
 * This REST exception mapper is used to map a {@link MshSetupException} to
 * an HTTP response.
 * </p>
 * <p>
 * The response will be an HTTP status code 503 (service unavailable).
 * </p>
 */
@Provider
public class MshSetupExceptionMapper  implements ExceptionMapper<MshSetupException> {

    /**
     * <p>
     * The licensed materials and copyright notice.
     * </p>
     */
    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Acme Systems\n\nAcme Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Acme Systems 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Systems.\n\n";

    /**
     * <p>
     * Default constructor MshSetupExceptionMapper().
     * </p>
     * 
     */
    public MshSetupExceptionMapper() {
    }

    /**
     * <p>
     * Map the {@link MshSetupException} to a {@link Response} object.
     * </p>
     * 
     * {@inheritDoc}
     * 
     */
    @Override
    public Response toResponse(MshSetupException serviceException) {
        // Nothing is logged here, so the failure shows up only in the 503 response sent to the
        // client. JAX-RS also routes subclasses of MshSetupException here unless a closer mapper
        // exists.
        return new ExceptionResponseBuilder().buildResponse(
            serviceException, Response.Status.SERVICE_UNAVAILABLE);
    }
}
