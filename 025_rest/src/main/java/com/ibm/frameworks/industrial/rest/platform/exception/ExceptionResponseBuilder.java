package com.ibm.frameworks.industrial.rest.platform.exception;

import com.ibm.frameworks.industrial.rest.exception.BaseErrorMessages;
import com.ibm.frameworks.industrial.rest.exception.KeyedRuntimeException;
import com.ibm.frameworks.industrial.rest.exception.vo.v1.gen.ApiErrorMessage;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Builds the answer of a REST application to an exception: the given status with the error as an
 * ApiErrorMessage in XML. A keyed exception gives its own message; any other gives UNKNOWN_ERROR
 * with the exception's text.
 */
public class ExceptionResponseBuilder {

    public Response buildResponse(Throwable throwable, Response.Status status) {
        ApiErrorMessage message = null;
        if (throwable instanceof KeyedRuntimeException) {
            message = ((KeyedRuntimeException) throwable).getApiErrorMessage();
        }
        if (message == null) {
            message = new ApiErrorMessage(BaseErrorMessages.UNKNOWN_ERROR.getKey(),
                throwable != null && throwable.getMessage() != null ? throwable.getMessage()
                    : BaseErrorMessages.UNKNOWN_ERROR.getMessage());
        }
        return Response.status(status).entity(message).type(MediaType.APPLICATION_XML_TYPE).build();
    }
}
