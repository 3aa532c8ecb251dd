package com.ibm.ioc.rest;

/**
 * The caller may not do this: answered with HTTP status 403 by RestResource.handleException.
 */
public class ForbiddenException extends Exception {

    private static final long serialVersionUID = 1L;

    public ForbiddenException(String message) {
        super(message);
    }

    public ForbiddenException(String message, Throwable cause) {
        super(message, cause);
    }
}
