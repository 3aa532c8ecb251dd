package com.ibm.frameworks.industrial.kpi;

import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;
import com.ibm.lang.HashCode;
import com.ibm.lang.ObjectUtil;

import java.io.Serializable;

/**
 * This represents the underlying aggregate function instance of a KpiInput.
 * <br><br>
 * This wrapper combines a KpiAggregateFunction instance with a time period factor.
 */
public class KpiInputAggregateFunction implements Serializable {

    private static final long serialVersionUID = 5770513193913121245L;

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
    protected KpiAggregateFunction kpiAggregateFunction;

    /**
     * Must be at least 1 when built through the constructor.
     */
    @HashCode
    protected long timePeriod;

    /**
     * Constructs a KpiInputAggregateFunction instance.
     *
     * @param timePeriod the time slice period for the function to be applied;
     * must be positive.
     * @param kpiAggregateFunction the aggregate function; must not be null.
     */
    public KpiInputAggregateFunction(long timePeriod, KpiAggregateFunction kpiAggregateFunction) {
        // Validation runs before any assignment. There is no no-arg constructor, so every instance
        // built this way has passed these checks.
        assertInput(timePeriod, kpiAggregateFunction);

        this.kpiAggregateFunction = kpiAggregateFunction;
        this.timePeriod = timePeriod;
    }

    public KpiAggregateFunction getKpiAggregateFunction() {
        return kpiAggregateFunction;
    }

    public long getTimePeriod() {
        return timePeriod;
    }

    /**
    * Useful utility for validating object.
    **/
    private void assertInput(long timePeriod, KpiAggregateFunction kpiAggregateFunction) {

        // The function is checked before the period, so when both are invalid the error is
        // MISSING_AGGREGATE_FUNCTION.
        if (kpiAggregateFunction == null) {
            throw new KpiValidationException(KpiErrorMessages.MISSING_AGGREGATE_FUNCTION,
                "Aggregate function is missing."); //NLS not needed
        }

        // Zero and negative periods are rejected; 1 is the smallest accepted value.
        if (timePeriod < 1) {
            // The period is converted to a string for the message parameter, e.g. -5 becomes "-5".
            throw new KpiValidationException(KpiErrorMessages.withParams(KpiErrorMessages.INVALID_AGGREGATE_FUNCTION_PERIOD, timePeriod + ""),
                "The aggregation period must be non-zero and positive: [" + timePeriod + "]."); //NLS not needed
        }
    } //End of assertInput.

    @Override
    public boolean equals(Object other) {
        // Passes the runtime class, like KpiAggregateFunction.
        return ObjectUtil.isEqual(this.getClass(), this, other);
    }

    @Override
    public int hashCode() {
        return ObjectUtil.hashCode(this.getClass(), this);
    }

	/**
	 * These setters bypass assertInput, so a null function or a period of 0 can be set here.
	 */
	public void setKpiAggregateFunction(KpiAggregateFunction kpiAggregateFunction) {
		this.kpiAggregateFunction = kpiAggregateFunction;
	}

	public void setTimePeriod(long timePeriod) {
		this.timePeriod = timePeriod;
	}
}
