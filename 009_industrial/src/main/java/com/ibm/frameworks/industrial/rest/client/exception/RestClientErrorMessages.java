/*
 * Holds the keyed error messages of the REST client code.
 */
package com.ibm.frameworks.industrial.rest.client.exception;

import com.ibm.frameworks.industrial.rest.exception.BaseErrorMessages;
import com.ibm.frameworks.industrial.rest.exception.vo.v1.gen.ApiErrorMessage;

/**
 * The error messages of the REST clients.
 */
public class RestClientErrorMessages extends BaseErrorMessages {

    /**
     * Used both when the connection fails and when an error answer carries no readable
     * ApiErrorMessage.
     */
    public static final ApiErrorMessage NETWORK_ERROR = message("NETWORK_ERROR",
        "The server could not be reached or gave no usable answer.");

    protected RestClientErrorMessages() {
    }
}
