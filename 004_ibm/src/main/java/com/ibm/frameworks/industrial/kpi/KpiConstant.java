package com.ibm.frameworks.industrial.kpi;

import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;
import com.ibm.lang.HashCode;
import com.ibm.lang.ObjectUtil;

import java.io.Serializable;

/**
 * A constant value representing a KPI operand.
 * <br><br>
 * Values must be a positive or negative integer or decimal (represented
 * as a String), or null or blank.
 */
public class KpiConstant extends KpiOperand implements Serializable {

    private static final long serialVersionUID = 6238105953443786717L;

    public static final String COPYRIGHT = "\n" +
        "\nLicensed Materials - Property of Acme" +
        "\n" +
        "\nAcme Integrated Information Core PID 5724-Y59IB" +
        "\n" +
        "\n(C) Copyright Acme Inc. 2011, All Rights Reserved" +
        "\n" +
        "\nUS Government Users Restricted Rights - Use, duplication or" +
        "\ndisclosure restricted by GSA ADP Schedule Contract with" +
        "\nAcme Inc." +
        "\n\n";

    @HashCode
    protected String value;
    
    /**
     * Leaves all fields null and skips both the operand checks and the value check.
     */
    public KpiConstant() {
    }

    /**
     * Constructs a KpiConstant instance.
     *
     * @param uri the ID (URI) of the operand.
     * @param operandName the name of the operand.
     * @param operandUom the unit of measure for the operand, e.g. "KW", "degC".
     * @param value the value of the constant.
     * <br><br>
     * Value must be a positive or negative integer or decimal. If value is not 
     * parse-able as such, an exception will be thrown. 
     * <br><br>
     * Additionally, value can be null or blank (meaning no value).
     */
    public KpiConstant(String uri, String operandName,
            String operandUom, String value) {
        // The superclass validates the name and UOM first, so an invalid name is reported before
        // an invalid value.
        super(uri, operandName, operandUom);
        
        // Validate value
        validateOperandValue(operandName, value);

        // The value is stored exactly as given, without trimming; a blank value is kept as is.
        this.value = value;
    }

    /**
     * Constructs a KpiConstant instance.
     *
     * @param operandName the name of the operand.
     * @param operandUom the unit of measure for the operand, e.g. "KW", "degC".
     * @param value the value of the constant.
     * <br><br>
     * Value must be a positive or negative integer or decimal. If value is not 
     * parse-able as such, an exception will be thrown. 
     * <br><br>
     * Additionally, value can be null or blank (meaning no value).
     */
    public KpiConstant(String operandName,
            String operandUom, String value) {
        // The URI is left null.
        this(null, operandName, operandUom, value);
    }

    /**
     * Useful common operand value validation method.
     * 
     * @throws KpiValidationException If object state is invalid.
     */
   private void validateOperandValue(String operandName, String operandValue) {
        // Make sure operand is number.
        KpiOperandValidator validator = new KpiOperandValidator();
        // Blank values skip the number check, so null, "" and "  " are all accepted.
        if (!validator.isBlank(operandValue) && !validator.isValidValue(operandValue)) {
            // The error carries both the operand name and the rejected value.
            throw new KpiValidationException(KpiErrorMessages.withParams(KpiErrorMessages.INVALID_OPERAND_VALUE, operandName, operandValue),
                "Operand value [" + operandValue + "] for operand [" + operandName + "] is invalid, must be positive/negative integer or decimal."); //NLS not needed
        }
    } //End of validateOperandValue.

    @Override
    public boolean equals(Object other) {
        // Equal only when the inherited operand fields and the constant's own fields both match.
        if ((super.equals(other)) && 
            (ObjectUtil.isEqual(KpiConstant.class, this, other))) {
                return true;
        } else {
            return false;
        }
    }

    /**
     * The hash is super * 17 + own; e.g. a super hash of 3 and own hash of 5 give 56. Overflow
     * wraps under int arithmetic.
     */
    @Override
    public int hashCode() {
        // Incorporate super hashCode
        return (super.hashCode() * 17) + ObjectUtil.hashCode(KpiConstant.class, this);
    }

	public String getValue() {
		return value;
	}

	/**
	 * Bypasses the number check done in the constructor.
	 */
	public void setValue(String value) {
		this.value = value;
	}
}
