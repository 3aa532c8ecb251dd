/*
 * Writes the main fields of a KPI instance execution result to the log as one FINE message with
 * five parameters, and always reports success.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.service.publisher;

import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResult;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This execution result publisher Implementation writes a result and the result's context to the log.
 */
public class LogExecutionResultPublisher implements ExecutionResultPublisher {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59IB\n\n"
	        + "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" + "US Government Users Restricted Rights - Use, duplication or\n"
	        + "disclosure restricted by GSA ADP Schedule Contract with\n" + "Acme Corp.\n\n";

	private static final Logger logger = Logger.getLogger(LogExecutionResultPublisher.class.getCanonicalName(),
	        "com.ibm.frameworks.industrial.kpi.instance.execution.service.log");

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean publishExecutionResult(final KpiInstanceExecutionResult result, final Map<String, String> parameters) {

		// Only the number of resolved inputs is logged, not their values, and a null input list is
		// logged as 0; the parameters map is not used here.
		logger.log(Level.FINE, "CDIKP0053T", new Object[] { result.getInstanceUri(), result.getResultValue(), result.getQuality(),
		        result.getResolvedInputValues() == null ? 0 : result.getResolvedInputValues().size(), result.getPublishScope() });

		// Returns true even when FINE logging is off, so a chain never sees this step fail.
		return true;
	}

}
