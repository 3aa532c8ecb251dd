/*
 * Resolves KPI instance inputs to generated values instead of looking them up: each input becomes
 * a resolved input carrying a random number from 0 up to 10 and the current time in milliseconds,
 * both as strings. resolveInputValues walks the inputs in order and hands each to
 * buildResolvedInputValue, so the output list matches the input list position by position. The
 * only state is one Random shared by every instance, and initialise does no work.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.service.resolver.random;

import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiExecutionException;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceInput;
import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResolvedInput;
import com.ibm.frameworks.industrial.kpi.instance.execution.service.resolver.KpiInputValueResolver;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Implements a KPI input value resolver that returns random values for each KPI input value.
 */
public class RandomKpiInputValueResolver implements KpiInputValueResolver {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Systems\n\nNorthwind Systems Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Northwind Systems 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nNorthwind Systems\n\n";
    /**
     * Static, so all resolvers draw from one generator; nextDouble returns a value in [0, 1),
     * which is scaled by 10 when building each input.
     */
    private static final Random random = new Random();

    /**
     * @see KpiInputValueResolver#initialise()
     */
    @Override
    public void initialise() {
        // nothing to do.
    }

    /**
     * @see KpiInputValueResolver#resolveInputValues(List)
     */
    @Override
    public List<KpiInstanceExecutionResolvedInput> resolveInputValues(final List<KpiInstanceInput> inputs) {
        final List<KpiInstanceExecutionResolvedInput> resolvedInputs = new LinkedList<KpiInstanceExecutionResolvedInput>();
        // An empty input list yields an empty result list.
        for (KpiInstanceInput kpiInstanceInput: inputs) {
            resolvedInputs.add(buildResolvedInputValue(kpiInstanceInput));
        }

        return resolvedInputs;
    }

    private KpiInstanceExecutionResolvedInput buildResolvedInputValue(final KpiInstanceInput input) {

        // An input whose aggregate function id equals "0x000E" fails the whole call, because the
        // exception escapes the loop in resolveInputValues and no partial list is returned.
        if (input.getKpiInputAggregateFunction() != null &&
            input.getKpiInputAggregateFunction().getKpiAggregateFunction() != null &&
            "0x000E".equals(input.getKpiInputAggregateFunction().getKpiAggregateFunction().getAggregateFunctionId())) {
            throw new KpiExecutionException(KpiErrorMessages.NO_HISTORIC_DATA,
                    "[0x000E] aggregate ID is not supported.");
        }

        // With no aggregate function wrapper, or a wrapper without an inner function, the
        // constructor without one is used; otherwise the wrapper is passed through. Example:
        // nextDouble() of 0.25 gives the value "2.5".
        if (input.getKpiInputAggregateFunction() == null || input.getKpiInputAggregateFunction().getKpiAggregateFunction() == null) {
            return new KpiInstanceExecutionResolvedInput(input.getOperandName(), input.getUri(),
                    input.getMeasurementValueUri(),
                    input.getMeasurementValueAlias(),
                    String.valueOf(random.nextDouble() * 10), 1, 1L, String.valueOf(System.currentTimeMillis()), input.getOperandUom());
        }
        return new KpiInstanceExecutionResolvedInput(input.getOperandName(), input.getUri(),
                input.getMeasurementValueUri(),
                input.getMeasurementValueAlias(),
                String.valueOf(random.nextDouble() * 10), 1, 1L, String.valueOf(System.currentTimeMillis()), input.getOperandUom(), input.getKpiInputAggregateFunction());
    }
}
