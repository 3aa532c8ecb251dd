/*
 * Unchecked exception for a requested KPI object that was not found. All four constructors forward
 * their arguments as they are to KeyedRuntimeException, with the ApiErrorMessage always first.
 */
package com.ibm.frameworks.industrial.kpi.service.api;

import com.ibm.frameworks.industrial.rest.exception.KeyedRuntimeException;
import com.ibm.frameworks.industrial.rest.exception.vo.v1.gen.ApiErrorMessage;

/**
 * The requested KPI object was not found.
 */
public class KpiNotFoundException extends KeyedRuntimeException {

    /**
     * Fixed serialization version for serialized copies of this exception.
     */
    private static final long serialVersionUID = 1L;

    public KpiNotFoundException(ApiErrorMessage message) {
        super(message);
    }

    public KpiNotFoundException(ApiErrorMessage message, String unlocalisedMessage) {
        super(message, unlocalisedMessage);
    }

    public KpiNotFoundException(ApiErrorMessage message, Throwable cause) {
        super(message, cause);
    }

    public KpiNotFoundException(ApiErrorMessage message, String unlocalisedMessage, Throwable cause) {
        super(message, unlocalisedMessage, cause);
    }
}
