package com.ibm.frameworks.industrial.rest.client.exception;

/**
 * A REST client was built without what it needs.
 */
public class RestClientConfigurationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public RestClientConfigurationException(String message) {
        super(message);
    }
}
