/*
 * Unchecked exception raised when a KPI instance cannot be executed. Each of the four constructors
 * passes its arguments unchanged to KeyedRuntimeException, so the keyed ApiErrorMessage always
 * comes first, optionally followed by an unlocalised text, a cause, or both.
 */
package com.ibm.frameworks.industrial.kpi.exception;

import com.ibm.frameworks.industrial.rest.exception.KeyedRuntimeException;
import com.ibm.frameworks.industrial.rest.exception.vo.v1.gen.ApiErrorMessage;

/**
 * A KPI instance could not be executed.
 */
public class KpiExecutionException extends KeyedRuntimeException {

    /**
     * Fixed serialization version; change it only if the serialized form of the exception changes
     * incompatibly.
     */
    private static final long serialVersionUID = 1L;

    public KpiExecutionException(ApiErrorMessage message) {
        super(message);
    }

    public KpiExecutionException(ApiErrorMessage message, String unlocalisedMessage) {
        super(message, unlocalisedMessage);
    }

    public KpiExecutionException(ApiErrorMessage message, Throwable cause) {
        super(message, cause);
    }

    public KpiExecutionException(ApiErrorMessage message, String unlocalisedMessage, Throwable cause) {
        super(message, unlocalisedMessage, cause);
    }
}
