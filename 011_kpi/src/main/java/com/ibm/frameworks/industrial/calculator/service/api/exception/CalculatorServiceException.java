/*
 * Unchecked exception for an algorithm that failed to run despite passing validation.
 */
package com.ibm.frameworks.industrial.calculator.service.api.exception;

/**
 * The calculator could not run an algorithm.
 */
public class CalculatorServiceException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Used when an operand has no value.
     */
    public CalculatorServiceException(String message) {
        super(message);
    }

    /**
     * Wraps an error raised while evaluating.
     */
    public CalculatorServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
