package com.ibm.frameworks.industrial.kpi.instance.execution.service.publisher;

import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResult;

import java.util.Map;

/**
 * This interface represents a publisher of KPI instance execution results.
 */
public interface ExecutionResultPublisher {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59IB\n\n"
	        + "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" + "US Government Users Restricted Rights - Use, duplication or\n"
	        + "disclosure restricted by GSA ADP Schedule Contract with\n" + "Acme Corp.\n\n";

	/**
	 * Publishes the execution result resulting from the provided execution context, so it can be consumed by potential
	 * listeners.
	 * 
	 * @param result
	 *            the execution result to be published
	 * @param parameters
	 *            parameters to be used during the publishing of the result. This parameter is optional,
	 *            therefore a null value should be handled by the implementation of this method
	 * 
	 * @return <code>true</code> if the KPI instance was published, <code>false</code> otherwise
	 */
	public boolean publishExecutionResult(KpiInstanceExecutionResult result, Map<String, String> parameters);

}
