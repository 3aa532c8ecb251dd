package com.ibm.frameworks.industrial.kpi.instance.execution.service.quality;

import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;
import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResolvedInput;

import java.util.List;

/**
 * This interface represents a strategy for the calculation of the quality for an execution result.
 */
public interface ExecutionResultQualityStrategy {

	/**
	 * Implementations return null to signal a failed calculation. ExecutionResultQualityContext
	 * replaces that null with its DEFAULT_QUALITY of 0, so downstream a failure looks the same as
	 * a calculated quality of 0.
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59IB\n\n"
	        + "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" + "US Government Users Restricted Rights - Use, duplication or\n"
	        + "disclosure restricted by GSA ADP Schedule Contract with\n" + "Acme Corp.\n\n";

	/**
	 * Calculates the quality of the execution result of a KPI instance with a particular context defined by a list of
	 * inputs.
	 * 
	 * @param instance
	 *            the KPI instance which its result quality has going to be calculated
	 * @param inputs
	 *            the list of resolved inputs of the KPI instance
	 * 
	 * @return the quality of the execution result as a long value, null in case there was a problem in the calculation
	 */
	public Long calculateQuality(final KpiInstance instance, final List<KpiInstanceExecutionResolvedInput> inputs);
}
