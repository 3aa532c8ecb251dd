/*
 * The outcome of a formula check: SUCCESS, or the rule that failed; JAXB writes each constant by
 * its name.
 */
package com.ibm.frameworks.industrial.calculator.vo.v1.gen;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The outcome of an algorithm's validation.
 */
@XmlType(name = "resultType")
@XmlEnum
public enum ResultType {
    SUCCESS,
    DUPLICATE_OPERAND,
    FORMULA_PARSE_ERROR,
    INVALID_OPERAND_NAME,
    MISSING_FORMULA,
    MISSING_OPERAND,
    UNEXPECTED_OPERAND,
    UNKNOWN_ERROR,
    UNKNOWN_FUNCTION
}
