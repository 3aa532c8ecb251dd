package com.ibm.frameworks.industrial.kpi;

import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;
import com.ibm.lang.HashCode;
import com.ibm.lang.ObjectUtil;

import java.io.Serializable;

/**
 * Represents information about a KPI operand. An operand is
 * a "parameter" for a KpiAlgorithm, referenced by name in the formula.
 * <br><br>
 * KpiOperand is inherited by KpiConstant and KpiInput.
 * <br><br>
 * Note: KPI operand names may only contain alphabetic characters.
 */
public abstract class KpiOperand implements Serializable {

    private static final long serialVersionUID = 2492489890891516652L;
    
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

    /**
     * A URI of this operand.
     */
    @HashCode
    protected String uri;
    
    /**
     * The name by which the algorithm's formula refers to this operand.
     */
    @HashCode
    protected String operandName;
    
    /**
     * The UOM the operand is expected to be.
     */
    @HashCode
    protected String operandUom;

    /**
     * Skips validation and leaves all fields null.
     */
    public KpiOperand() {
    }
    
    /**
     * Constructs a KpiOperand instance.
     *
     * @param uri the ID (URI) of this operand.
     * @param operandName the name of the operand.
     * @param operandUom the unit of measure for the operand, e.g. "KW", "degC".
     */
    KpiOperand(String uri, String operandName, String operandUom) {
        // Validation
        validateOperand(operandName, operandUom);

        // The URI is not validated and may be null.
        this.uri = uri;
        this.operandName = operandName;
        this.operandUom = operandUom;
    }
    
    /**
     * Constructs a KpiOperand instance.
     *
     * @param operandName the name of the operand.
     * @param operandUom the unit of measure for the operand, e.g. "KW", "degC".
     */
    KpiOperand(String operandName,
            String operandUom) {
        // Validation
        validateOperand(operandName, operandUom);

        this.uri = null;
        this.operandName = operandName;
        this.operandUom = operandUom;
    }

    /**
     * Useful common operand validation method.
     * 
     * @throws KpiValidationException If object state is invalid.
     */
    private void validateOperand(String operandName, String operandUom) {
        // The checks run in order: blank name, name format, blank UOM. The first failure is the
        // one thrown.
        KpiOperandValidator validator = new KpiOperandValidator();

        // Make sure operand name is not null or blank
        if (validator.isBlank(operandName)) {
            // Blank is checked first, so a null name never reaches isValidName.
            throw new KpiValidationException(KpiErrorMessages.MISSING_OPERAND_NAME,
                "Operand name is null or blank."); //NLS not needed
        }

        // Make sure operand name is valid
        if (!validator.isValidName(operandName)) {
            throw new KpiValidationException(KpiErrorMessages.withParams(KpiErrorMessages.INVALID_OPERAND_NAME, operandName),
                "Operand name [" + operandName + "] is invalid, can be alphabetic characters only."); //NLS not needed
        }

        // Make sure operand UOM is not null or blank
        if (validator.isBlank(operandUom)) {
            // The UOM is checked only for blankness, not for format.
            throw new KpiValidationException(KpiErrorMessages.withParams(KpiErrorMessages.MISSING_OPERAND_UOM,
            		operandName),
                "Operand UOM for operand [" + operandName + "] is null or blank."); //NLS not needed
        }
    } //End of validateOperand.

    @Override
    public boolean equals(Object other) {
        // Passes KpiOperand.class, so only this level's comparison happens here; subclasses add
        // their own.
        return ObjectUtil.isEqual(KpiOperand.class, this, other);
    }

    @Override
    public int hashCode() {
        return ObjectUtil.hashCode(KpiOperand.class, this);
    }

	public String getUri() {
		return uri;
	}

	public String getOperandName() {
		return operandName;
	}

	public String getOperandUom() {
		return operandUom;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	/**
	 * Bypasses validateOperand, so a blank or non-alphabetic name can be set here.
	 */
	public void setOperandName(String operandName) {
		this.operandName = operandName;
	}

	public void setOperandUom(String operandUom) {
		this.operandUom = operandUom;
	}
}
