/*
 * Holds a KPI formula string, its output unit of measure and an optional URI. The two argument
 * constructors reject a null or whitespace-only formula or unit with a KpiValidationException. The
 * no-arg constructor and the setters accept any value. Equality and hash code are delegated to
 * ObjectUtil with the same class argument.
 */
package com.ibm.frameworks.industrial.kpi;

import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;
import com.ibm.lang.HashCode;
import com.ibm.lang.ObjectUtil;

import java.io.Serializable;

/**
 * A KpiAlgorithm is the formula that defines how a KPI is calculated,
 * together with the unit of measure of the formula's output.
 */
public class KpiAlgorithm implements Serializable {
    
    private static final long serialVersionUID = -5584989583679272078L;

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
    protected String uri;
    
    @HashCode
    protected String algorithm;
    
    @HashCode
    protected String outputUom;
    
    /**
     * Leaves all three fields null and runs no checks; callers filling it through the setters must
     * supply the formula and unit themselves.
     */
    public KpiAlgorithm() {
    	
    }
    
    /**
     * The formula is checked before the unit, so if both are blank only MISSING_ALGORITHM is
     * thrown; trim() makes "  " count as blank. The uri is stored as given, even null.
     */
    public KpiAlgorithm(String uri, String algorithm, String outputUom) {
        // Validation
        if (algorithm == null || algorithm.trim().length() <= 0) {
            throw new KpiValidationException(KpiErrorMessages.MISSING_ALGORITHM,
                    "KPI algorithm is null or blank."); //NLS not needed
        }
        if (outputUom == null || outputUom.trim().length() <= 0) {
            throw new KpiValidationException(KpiErrorMessages.MISSING_ALGORITHM_UOM,
                    "KPI algorithm output UOM is null or blank."); //NLS not needed
        }
        this.uri = uri;
        this.algorithm = algorithm;
        this.outputUom = outputUom;
    }
    
    /**
     * Same checks as the three-argument constructor, with the uri fixed to null.
     */
    public KpiAlgorithm(String algorithm, String outputUom) {
        // Validation
        if (algorithm == null || algorithm.trim().length() <= 0) {
            throw new KpiValidationException(KpiErrorMessages.MISSING_ALGORITHM,
                    "KPI algorithm is null or blank."); //NLS not needed
        }
        if (outputUom == null || outputUom.trim().length() <= 0) {
            throw new KpiValidationException(KpiErrorMessages.MISSING_ALGORITHM_UOM,
                    "KPI algorithm output UOM is null or blank."); //NLS not needed
        }
        this.uri = null;
        this.algorithm = algorithm;
        this.outputUom = outputUom;
    }

    @Override
    public boolean equals(Object other) {
        // Passes KpiAlgorithm.class rather than getClass(), so subclasses such as KpiAlgorithmJson
        // use the same class argument; hashCode below uses the same one so the two stay
        // consistent.
        return ObjectUtil.isEqual(KpiAlgorithm.class, this, other);
    }

    @Override
    public int hashCode() {
        return ObjectUtil.hashCode(KpiAlgorithm.class, this);
    }

    public String getUri() {
        return uri;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public String getOutputUom() {
        return outputUom;
    }

	public void setUri(String uri) {
		this.uri = uri;
	}

	public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}

	public void setOutputUom(String outputUom) {
		this.outputUom = outputUom;
	}
    
}
