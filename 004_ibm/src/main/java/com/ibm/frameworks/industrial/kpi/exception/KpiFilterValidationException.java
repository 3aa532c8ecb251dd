/*
 * Unchecked exception for a KPI filter that fails validation. The constructors forward the
 * ApiErrorMessage key, and optionally an unlocalised text and a cause, to KeyedRuntimeException
 * without changing them.
 */
package com.ibm.frameworks.industrial.kpi.exception;

import com.ibm.frameworks.industrial.rest.exception.KeyedRuntimeException;
import com.ibm.frameworks.industrial.rest.exception.vo.v1.gen.ApiErrorMessage;

/**
 * A KPI filter is not valid.
 */
public class KpiFilterValidationException extends KeyedRuntimeException {

    /**
     * Serialization version held constant so that serialized copies stay readable while the class
     * keeps the same shape.
     */
    private static final long serialVersionUID = 1L;

    public KpiFilterValidationException(ApiErrorMessage message) {
        super(message);
    }

    public KpiFilterValidationException(ApiErrorMessage message, String unlocalisedMessage) {
        super(message, unlocalisedMessage);
    }

    public KpiFilterValidationException(ApiErrorMessage message, Throwable cause) {
        super(message, cause);
    }

    public KpiFilterValidationException(ApiErrorMessage message, String unlocalisedMessage, Throwable cause) {
        super(message, unlocalisedMessage, cause);
    }
}
