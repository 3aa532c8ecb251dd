package com.ibm.frameworks.industrial.rest.client.http;

import com.ibm.frameworks.industrial.rest.client.exception.RestClientCommunicationException;
import com.ibm.frameworks.industrial.rest.client.exception.RestClientErrorMessages;
import com.ibm.frameworks.industrial.rest.client.http.transport.HttpRestResponse;

/**
 * Turns an error answer into the exception a REST client throws: the server's error message, or
 * NETWORK_ERROR when the answer carried none.
 */
public class HttpRestExceptionMapper {

    /** Null for an answer without errors. */
    public RuntimeException mapResponseToException(HttpRestResponse<?> response) {
        if (response == null || !response.hasErrors()) {
            return null;
        }
        return new RestClientCommunicationException(
            response.getErrorMessage() != null ? response.getErrorMessage() : RestClientErrorMessages.NETWORK_ERROR,
            "The server answered HTTP " + response.getStatusCode() + ".");
    }
}
