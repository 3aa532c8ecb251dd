package com.ibm.ioc.rest;

/**
 * What was asked for does not exist: answered with HTTP status 404 by RestResource.handleException.
 */
public class NotFoundException extends Exception {

    private static final long serialVersionUID = 1L;

    public NotFoundException(String message) {
        super(message);
    }

    public NotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
