package com.ibm.frameworks.industrial.rest.exception;

import com.ibm.frameworks.industrial.rest.exception.vo.v1.gen.ApiErrorMessage;

/**
 * A runtime exception keyed by an {@link ApiErrorMessage}: the message that the REST layer returns
 * to the caller, beside an optional unlocalised text for the logs and an optional cause.
 */
public class KeyedRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final ApiErrorMessage apiErrorMessage;

    public KeyedRuntimeException(ApiErrorMessage message) {
        this(message, message == null ? null : message.getMessage(), null);
    }

    public KeyedRuntimeException(ApiErrorMessage message, String unlocalisedMessage) {
        this(message, unlocalisedMessage, null);
    }

    public KeyedRuntimeException(ApiErrorMessage message, Throwable cause) {
        this(message, message == null ? null : message.getMessage(), cause);
    }

    public KeyedRuntimeException(ApiErrorMessage message, String unlocalisedMessage, Throwable cause) {
        super(unlocalisedMessage, cause);
        this.apiErrorMessage = message;
    }

    public ApiErrorMessage getApiErrorMessage() {
        return apiErrorMessage;
    }
}
