/*
 * Unchecked exception for a request to a KPI service that is not valid. Each constructor passes
 * the ApiErrorMessage, and any unlocalised text and cause, unchanged to KeyedRuntimeException.
 */
package com.ibm.frameworks.industrial.kpi.service.api;

import com.ibm.frameworks.industrial.rest.exception.KeyedRuntimeException;
import com.ibm.frameworks.industrial.rest.exception.vo.v1.gen.ApiErrorMessage;

/**
 * The request to a KPI service is not valid.
 */
public class KpiInvalidRequestException extends KeyedRuntimeException {

    /**
     * Constant serialization version; keep it in step with any incompatible change to the
     * serialized fields.
     */
    private static final long serialVersionUID = 1L;

    public KpiInvalidRequestException(ApiErrorMessage message) {
        super(message);
    }

    public KpiInvalidRequestException(ApiErrorMessage message, String unlocalisedMessage) {
        super(message, unlocalisedMessage);
    }

    public KpiInvalidRequestException(ApiErrorMessage message, Throwable cause) {
        super(message, cause);
    }

    public KpiInvalidRequestException(ApiErrorMessage message, String unlocalisedMessage, Throwable cause) {
        super(message, unlocalisedMessage, cause);
    }
}
