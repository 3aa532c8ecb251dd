package com.ibm.frameworks.industrial.kpi;

import java.util.regex.Pattern;

/**
 * The rules of KPI operands: a name holds alphabetic characters only, a value is a positive or
 * negative integer or decimal.
 */
public class KpiOperandValidator {

    private static final Pattern NAME = Pattern.compile("\\p{Alpha}+");
    private static final Pattern VALUE = Pattern.compile("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)");

    /** Null, empty and whitespace-only strings are blank. */
    public boolean isBlank(String string) {
        return string == null || string.trim().length() == 0;
    }

    public boolean isValidName(String name) {
        return name != null && NAME.matcher(name).matches();
    }

    public boolean isValidValue(String value) {
        return value != null && VALUE.matcher(value.trim()).matches();
    }
}
