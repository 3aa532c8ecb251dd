package com.ibm.frameworks.industrial.calculator.service.api.exception;

/**
 * The algorithm given to the calculator is not valid.
 */
public class AlgorithmValidationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public AlgorithmValidationException(String message) {
        super(message);
    }

    public AlgorithmValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
