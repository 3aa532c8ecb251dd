package com.ibm.frameworks.industrial.calculator.service.api.exception;

/**
 * The calculator service is not set up to answer.
 */
public class MshSetupException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public MshSetupException(String message) {
        super(message);
    }

    public MshSetupException(String message, Throwable cause) {
        super(message, cause);
    }
}
