/*
 * Unchecked exception for a KPI service, or a service it depends on, that is unavailable. The
 * constructors forward the ApiErrorMessage key, with an optional unlocalised text and cause, to
 * KeyedRuntimeException.
 */
package com.ibm.frameworks.industrial.kpi.service.api;

import com.ibm.frameworks.industrial.rest.exception.KeyedRuntimeException;
import com.ibm.frameworks.industrial.rest.exception.vo.v1.gen.ApiErrorMessage;

/**
 * A KPI service, or a service it needs, is unavailable.
 */
public class KpiServiceUnavailableException extends KeyedRuntimeException {

    /**
     * Constant serialization version for serialized copies of this exception.
     */
    private static final long serialVersionUID = 1L;

    public KpiServiceUnavailableException(ApiErrorMessage message) {
        super(message);
    }

    public KpiServiceUnavailableException(ApiErrorMessage message, String unlocalisedMessage) {
        super(message, unlocalisedMessage);
    }

    public KpiServiceUnavailableException(ApiErrorMessage message, Throwable cause) {
        super(message, cause);
    }

    public KpiServiceUnavailableException(ApiErrorMessage message, String unlocalisedMessage, Throwable cause) {
        super(message, unlocalisedMessage, cause);
    }
}
