/*
 * Picks the smallest quality among the resolved inputs as the quality of the whole KPI result, and
 * returns null when there are no inputs; the instance argument is not consulted.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.service.quality.strategy;

import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;
import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResolvedInput;
import com.ibm.frameworks.industrial.kpi.instance.execution.service.quality.ExecutionResultQualityStrategy;

import java.util.List;

/**
* Quality logic determines result quality from the lowest input quality.
*/
public class LowestQualityStrategy implements ExecutionResultQualityStrategy {

	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of Acme\n\n" +
		"Acme Integrated Information Core PID 5724-Y59IB\n\n" +
		"(C) Copyright Acme Ltd. 2011, All Rights Reserved\n\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"Acme Ltd.\n\n";

	/**
	 * @see com.ibm.frameworks.industrial.kpi.instance.execution.service.quality.ExecutionResultQualityStrategy#calculateQuality(com.ibm.frameworks.industrial.kpi.instance.KpiInstance, java.util.List)
	 */
	@Override
	public Long calculateQuality(KpiInstance instance, List<KpiInstanceExecutionResolvedInput> resolvedInputs) {
		// A null or empty list yields null rather than a number, so callers must handle a result
		// with no quality.
		if (resolvedInputs == null || resolvedInputs.size() == 0)
		{
			return null;
		}
		
		// The starting value is large so the first input normally replaces it, and it is returned
		// unchanged only if every quality is at least this large; for qualities 192, 0 and 64 the
		// loop ends at 0.
		Long minValue = 999999999999999999L;

		for (KpiInstanceExecutionResolvedInput input: resolvedInputs)
		{
			if (input.getQuality() < minValue)
			{
				minValue = input.getQuality();
			}		
		}
		
		return minValue;
	}

}
