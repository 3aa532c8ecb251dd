/*
 * Unchecked exception for a caller without the privileges that a KPI service operation requires.
 * Every constructor hands its ApiErrorMessage, and optionally an unlocalised text and a cause,
 * unchanged to KeyedRuntimeException.
 */
package com.ibm.frameworks.industrial.kpi.service.api;

import com.ibm.frameworks.industrial.rest.exception.KeyedRuntimeException;
import com.ibm.frameworks.industrial.rest.exception.vo.v1.gen.ApiErrorMessage;

/**
 * The caller lacks the privileges a KPI service operation needs.
 */
public class KpiServiceInsufficientPrivilegesException extends KeyedRuntimeException {

    /**
     * Fixed serialization version; change it only when the serialized form changes incompatibly.
     */
    private static final long serialVersionUID = 1L;

    public KpiServiceInsufficientPrivilegesException(ApiErrorMessage message) {
        super(message);
    }

    public KpiServiceInsufficientPrivilegesException(ApiErrorMessage message, String unlocalisedMessage) {
        super(message, unlocalisedMessage);
    }

    public KpiServiceInsufficientPrivilegesException(ApiErrorMessage message, Throwable cause) {
        super(message, cause);
    }

    public KpiServiceInsufficientPrivilegesException(ApiErrorMessage message, String unlocalisedMessage, Throwable cause) {
        super(message, unlocalisedMessage, cause);
    }
}
