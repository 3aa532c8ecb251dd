package com.ibm.ioc.rest;

import com.ibm.ioc.logger.ISSLogger;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Base of the operations-center REST resources: a JSON mapper of the resource's own, and the
 * answer to an exception.
 */
public abstract class RestResource {

    /** Writes the resources' answers; each resource instance has its own. */
    protected ObjectMapper jsonMapper = new ObjectMapper();

    /**
     * Logs the exception and answers with its status: 400, 403, 404 or 500 for the REST exceptions
     * of this package, the given status for any other. The body is {"message": text}.
     */
    protected Response handleException(ISSLogger logger, String methodName, Exception ex, int status) {
        logger.exception(this, methodName, ex);
        int code = status;
        if (ex instanceof BadRequestException) {
            code = 400;
        } else if (ex instanceof ForbiddenException) {
            code = 403;
        } else if (ex instanceof NotFoundException) {
            code = 404;
        } else if (ex instanceof InternalServerErrorException) {
            code = 500;
        }
        String body;
        try {
            body = new ObjectMapper().writeValueAsString(
                java.util.Collections.singletonMap("message", String.valueOf(ex.getMessage())));
        } catch (Exception e) {
            body = "{}";
        }
        return Response.status(code).type(MediaType.APPLICATION_JSON).entity(body).build();
    }
}
