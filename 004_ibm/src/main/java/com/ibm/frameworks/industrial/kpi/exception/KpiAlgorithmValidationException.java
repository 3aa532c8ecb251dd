/*
 * Reports a KPI algorithm the calculator rejected, carrying a keyed message through
 * KeyedRuntimeException and also the calculator's ValidationResult.
 */
package com.ibm.frameworks.industrial.kpi.exception;

import com.ibm.frameworks.industrial.calculator.vo.v1.gen.ValidationResult;
import com.ibm.frameworks.industrial.rest.exception.KeyedRuntimeException;
import com.ibm.frameworks.industrial.rest.exception.vo.v1.gen.ApiErrorMessage;

/**
 * The calculator found the KPI algorithm not valid; the calculator's own result is kept beside the message.
 */
public class KpiAlgorithmValidationException extends KeyedRuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * No constructor sets this, so it stays null until setValidationResult is called; a thrower
     * sets it after construction, and a catcher must expect null.
     */
    private ValidationResult validationResult;

    public KpiAlgorithmValidationException(ApiErrorMessage message) {
        super(message);
    }

    public KpiAlgorithmValidationException(ApiErrorMessage message, String unlocalisedMessage) {
        super(message, unlocalisedMessage);
    }

    public KpiAlgorithmValidationException(ApiErrorMessage message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Each constructor passes its arguments unchanged to the matching KeyedRuntimeException
     * constructor.
     */
    public KpiAlgorithmValidationException(ApiErrorMessage message, String unlocalisedMessage, Throwable cause) {
        super(message, unlocalisedMessage, cause);
    }

    public ValidationResult getValidationResult() {
        return validationResult;
    }

    public void setValidationResult(ValidationResult validationResult) {
        this.validationResult = validationResult;
    }
}
