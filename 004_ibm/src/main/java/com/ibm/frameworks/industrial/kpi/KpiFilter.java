package com.ibm.frameworks.industrial.kpi;

import java.io.Serializable;

/**
 * A filter on the KPIs of a list: the field (name, description or owneruri), the value, and whether
 * the field must equal the value or only contain it.
 */
public class KpiFilter implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum OPERATOR { EQUALS, LIKE }

    private final String fieldName;
    private final String fieldValue;
    private final OPERATOR operator;

    public KpiFilter(String fieldName, String fieldValue, OPERATOR operator) {
        this.fieldName = fieldName;
        this.fieldValue = fieldValue;
        this.operator = operator;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public OPERATOR getOperator() {
        return operator;
    }
}
