/*
 * Unchecked exception for a failed REST exchange, built by HttpRestTransport when the connection
 * fails and by HttpRestExceptionMapper for an error answer.
 */
package com.ibm.frameworks.industrial.rest.client.exception;

import com.ibm.frameworks.industrial.rest.exception.KeyedRuntimeException;
import com.ibm.frameworks.industrial.rest.exception.vo.v1.gen.ApiErrorMessage;

/**
 * A REST client got no answer, or an error answer, from its server.
 */
public class RestClientCommunicationException extends KeyedRuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * The message is the keyed ApiErrorMessage; unlocalisedMessage is a plain-text detail.
     */
    public RestClientCommunicationException(ApiErrorMessage message, String unlocalisedMessage) {
        super(message, unlocalisedMessage);
    }

    /**
     * Keeps the cause, such as the IOException from the connection.
     */
    public RestClientCommunicationException(ApiErrorMessage message, String unlocalisedMessage, Throwable cause) {
        super(message, unlocalisedMessage, cause);
    }
}
