/*
 * Runs each publisher in the list, in list order, against the same result and parameters, and
 * reports success only if every one of them returned true. A publisher that returns false or
 * throws is logged by class name and does not stop the publishers after it.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.service.publisher;

import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResult;

import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This execution result publisher Implementation allows multiple publishers to publish a KPI Instance execution result,
 * by chaining a sequence of them.
 */
public class ChainedExecutionResultPublisher implements ExecutionResultPublisher {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59IB\n\n"
	        + "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" + "US Government Users Restricted Rights - Use, duplication or\n"
	        + "disclosure restricted by GSA ADP Schedule Contract with\n" + "Acme Corp.\n\n";

	private final List<ExecutionResultPublisher> publishers;

	private static final Logger logger = Logger.getLogger(ChainedExecutionResultPublisher.class.getCanonicalName(),
	        "com.ibm.frameworks.industrial.kpi.instance.execution.service.log");

	public ChainedExecutionResultPublisher(final List<ExecutionResultPublisher> publishers) {
		this.publishers = publishers;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean publishExecutionResult(final KpiInstanceExecutionResult result, final Map<String, String> publishParameters) {
		boolean success = true;
		if (this.publishers != null) {
			for (final ExecutionResultPublisher publisher : this.publishers) {
				// Starts false so that a publisher that throws counts as a failure in the check
				// below.
				boolean specificResult = false;
				try {
					specificResult = publisher.publishExecutionResult(result, publishParameters);
				} catch (final Exception e) {
					logger.log(Level.SEVERE, "CDIKP0050E", publisher.getClass().getCanonicalName());
					logger.log(Level.SEVERE, "CDIKP0051E", e);
				}
				if (!specificResult) {
					logger.log(Level.SEVERE, "CDIKP0050E", publisher.getClass().getCanonicalName());
				}

				// Non-short-circuit AND: one false keeps success false while later publishers
				// still run, and an empty list leaves it true.
				success &= specificResult;
			}
			return success;
		} else {
			// A null list publishes nothing, yet still reports true because success was never
			// cleared.
			logger.warning("CDIKP0052E");
			return success;
		}
	}
}
