/*
 * Unchecked exception for a KPI, or one of its parts, that breaks a validation rule. Every
 * constructor takes the ApiErrorMessage first and hands all its arguments straight to
 * KeyedRuntimeException.
 */
package com.ibm.frameworks.industrial.kpi.exception;

import com.ibm.frameworks.industrial.rest.exception.KeyedRuntimeException;
import com.ibm.frameworks.industrial.rest.exception.vo.v1.gen.ApiErrorMessage;

/**
 * A KPI, or a part of it, breaks a validation rule.
 */
public class KpiValidationException extends KeyedRuntimeException {

    /**
     * Fixed serialization version; bump it only on an incompatible change to the serialized
     * fields.
     */
    private static final long serialVersionUID = 1L;

    public KpiValidationException(ApiErrorMessage message) {
        super(message);
    }

    public KpiValidationException(ApiErrorMessage message, String unlocalisedMessage) {
        super(message, unlocalisedMessage);
    }

    public KpiValidationException(ApiErrorMessage message, Throwable cause) {
        super(message, cause);
    }

    public KpiValidationException(ApiErrorMessage message, String unlocalisedMessage, Throwable cause) {
        super(message, unlocalisedMessage, cause);
    }
}
