package com.ibm.frameworks.industrial.kpi;

import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;

/**
 * What a KPI is linked to in the model: the equipment it monitors, or the measurement its result is
 * written to. The store keeps the value as its name (toString) and reads it back with fromString.
 */
public enum KpiLinkType {
    EQUIPMENT,
    MEASUREMENT;

    /**
     * The link type of the given name, ignoring case and surrounding blanks; null for null.
     *
     * @throws KpiValidationException if the name is no link type
     */
    public static KpiLinkType fromString(String value) {
        if (value == null) {
            return null;
        }
        for (KpiLinkType type : values()) {
            if (type.name().equalsIgnoreCase(value.trim())) {
                return type;
            }
        }
        throw new KpiValidationException(KpiErrorMessages.withParams(KpiErrorMessages.INVALID_LINK_TYPE, value),
            "Unknown KPI link type [" + value + "].");
    }
}
