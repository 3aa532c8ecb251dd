package com.ibm.frameworks.industrial.kpi.instance.execution.service.quality;

import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;
import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResolvedInput;

import java.util.List;

/**
 * This execution result quality context calculates an execution result quality using a given strategy.
 */
public class ExecutionResultQualityContext {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59IB\n\n"
	        + "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" + "US Government Users Restricted Rights - Use, duplication or\n"
	        + "disclosure restricted by GSA ADP Schedule Contract with\n" + "Acme Corp.\n\n";

	/**
	 * Used when no strategy is given or the strategy returns null, so callers never receive null.
	 */
	public static final long DEFAULT_QUALITY = 0;

	/**
	 * Used to calculate the quality of a KPI instance execution result given a specific context and a strategy.
	 * 
	 * @param instance
	 *            the KPI instance which its result quality has going to be calculated.
	 * @param inputs
	 *            the list resolved inputs of the KPI instance.
	 * @param strategy
	 *            the strategy used to calculate the quality.
	 * 
	 * @return the execution result quality provided by the given strategy or the default quality.
	 */
	public long calculateQuality(final KpiInstance instance, final List<KpiInstanceExecutionResolvedInput> inputs,
	        final ExecutionResultQualityStrategy strategy) {
		if (strategy == null) {
			return DEFAULT_QUALITY;
		}

		final Long quality = strategy.calculateQuality(instance, inputs);

		// Unboxed only after the null check, because unboxing a null Long would throw
		// NullPointerException.
		return quality == null ? DEFAULT_QUALITY : quality.longValue();
	}
}
