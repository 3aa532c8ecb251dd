/*
 * Unchecked exception for a KPI service that lacks the configuration it needs. The constructors
 * take an ApiErrorMessage, optionally followed by an unlocalised text and a cause, and pass them
 * straight to KeyedRuntimeException.
 */
package com.ibm.frameworks.industrial.kpi.service.api;

import com.ibm.frameworks.industrial.rest.exception.KeyedRuntimeException;
import com.ibm.frameworks.industrial.rest.exception.vo.v1.gen.ApiErrorMessage;

/**
 * A KPI service is not configured as it needs.
 */
public class KpiServiceConfigurationException extends KeyedRuntimeException {

    /**
     * Serialization version kept constant while the serialized fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    public KpiServiceConfigurationException(ApiErrorMessage message) {
        super(message);
    }

    public KpiServiceConfigurationException(ApiErrorMessage message, String unlocalisedMessage) {
        super(message, unlocalisedMessage);
    }

    public KpiServiceConfigurationException(ApiErrorMessage message, Throwable cause) {
        super(message, cause);
    }

    public KpiServiceConfigurationException(ApiErrorMessage message, String unlocalisedMessage, Throwable cause) {
        super(message, unlocalisedMessage, cause);
    }
}
