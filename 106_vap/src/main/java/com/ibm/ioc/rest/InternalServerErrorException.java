package com.ibm.ioc.rest;

/**
 * The request failed on the server: answered with HTTP status 500 by RestResource.handleException.
 */
public class InternalServerErrorException extends Exception {

    private static final long serialVersionUID = 1L;

    public InternalServerErrorException(String message) {
        super(message);
    }

    public InternalServerErrorException(String message, Throwable cause) {
        super(message, cause);
    }
}
