package com.ibm.frameworks.industrial.kpi;

import com.ibm.lang.HashCode;
import com.ibm.lang.ObjectUtil;

import java.io.Serializable;

/**
 * Represents information about the input of a KPI.
 * <br><br>
 * A KPI Input Aggregate Function can be defined by KpiInput instances. 
 * Set field kpiInputAggregateFunction to enable this capability.
 */
public class KpiInput extends KpiOperand implements Serializable {

    private static final long serialVersionUID = -6691356128209819699L;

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
     * Null means this input has no aggregate function.
     */
    @HashCode
    protected KpiInputAggregateFunction kpiInputAggregateFunction;

    /**
     * Skips operand validation and leaves all fields null.
     */
    public KpiInput() {
    }

    /**
     * Constructs a KpiInput instance without an aggregate function.
     *
     * @param uri the ID (URI) of the operand.
     * @param operandName the name of the operand.
     * @param operandUom the unit of measure for the operand, e.g. "KW", "degC".
     */
    public KpiInput(String uri, String operandName,
            String operandUom) {
        // The superclass validates the name and UOM; the URI is not checked.
        super(uri, operandName, operandUom);

        // An explicit null marks an input without aggregation.
        this.kpiInputAggregateFunction = null;
    }
    
    /**
     * Constructs a KpiInput instance.
     *
     * @param uri the ID (URI) of the operand.
     * @param operandName the name of the operand.
     * @param operandUom the unit of measure for the operand, e.g. "KW", "degC".
     * @param kpiAggregateFunctionInput the KPI Input Aggregate Function instance 
     * of this KPI Input.
     */
    public KpiInput(String uri, String operandName,
            String operandUom, KpiInputAggregateFunction kpiAggregateFunctionInput) {
        super(uri, operandName, operandUom);

        // Not checked here; passing null gives the same state as the constructor without a
        // function.
        this.kpiInputAggregateFunction = kpiAggregateFunctionInput;
    }

    /**
     * Constructs a KpiInput instance without an aggregate function.
     *
     * @param operandName the name of the operand.
     * @param operandUom the unit of measure for the operand, e.g. "KW", "degC".
     */
    public KpiInput(String operandName, String operandUom) {
        // The URI is left null.
        super(operandName, operandUom);

        this.kpiInputAggregateFunction = null;
    }

    /**
     * Constructs the instance. 
     *
     * @param operandName the name of the operand.
     * @param operandUom the unit of measure for the operand, e.g. "KW", "degC".
     * @param kpiAggregateFunctionInput the KPI Input Aggregate Function instance 
     * of this KPI Input.
     */
    public KpiInput(String operandName, String operandUom,
            KpiInputAggregateFunction kpiAggregateFunctionInput) {
        super(operandName, operandUom);

        this.kpiInputAggregateFunction = kpiAggregateFunctionInput;
    }

    @Override
    public boolean equals(Object other) {
        // Requires the inherited operand fields and the aggregate function to both match.
        if ((super.equals(other)) &&
            (ObjectUtil.isEqual(KpiInput.class, this, other))) {
                return true;
        } else {
            return false;
        }
    }

    /**
     * The hash is super * 17 + own, as in KpiConstant.
     */
    @Override
    public int hashCode() {
        // Incorporate parent hashCode
        return (super.hashCode() * 17) + ObjectUtil.hashCode(KpiInput.class, this);
    }

    public KpiInputAggregateFunction getKpiInputAggregateFunction() {
		return kpiInputAggregateFunction;
	}

	/**
	 * Passing null removes aggregation from this input.
	 */
	public void setKpiInputAggregateFunction(
			KpiInputAggregateFunction kpiInputAggregateFunction) {
		this.kpiInputAggregateFunction = kpiInputAggregateFunction;
	}
}
