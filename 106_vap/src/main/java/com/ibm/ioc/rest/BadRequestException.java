package com.ibm.ioc.rest;

/**
 * The request is not valid: answered with HTTP status 400 by RestResource.handleException.
 */
public class BadRequestException extends Exception {

    private static final long serialVersionUID = 1L;

    public BadRequestException(String message) {
        super(message);
    }

    public BadRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
