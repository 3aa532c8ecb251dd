package com.ibm.frameworks.industrial.kpi.instance.execution.service.calculator;

import com.ibm.frameworks.industrial.calculator.vo.v1.gen.Algorithm;
import com.ibm.frameworks.industrial.calculator.vo.v1.gen.ExecutionResult;
import com.ibm.frameworks.industrial.kpi.factories.KpiCalculatorServiceEjbFactory;

/**
 * This class is used to abstract the execution of KPI algorithms using a KPI calculator via its service end-point
 * interface.
 */
public class CalculatorAlgorithmExecutor {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59IB\n\n"
	        + "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" + "US Government Users Restricted Rights - Use, duplication or\n"
	        + "disclosure restricted by GSA ADP Schedule Contract with\n" + "Acme Corp.\n\n";

	/**
	 * Executes the specified algorithm using the KPI calculator service provided by the service factory.
	 * 
	 * @param executionAlgorithm
	 *            the algorithm to pass to the KPI calculator
	 * 
	 * @return the execution result
	 */
	synchronized static public ExecutionResult executeAlgorithm(final Algorithm executionAlgorithm) {
		// Synchronized on the class, so only one algorithm at a time is passed to the calculator
		// service by this class. The service is obtained from the factory on every call, not held
		// here.
		return KpiCalculatorServiceEjbFactory.getService().execute(executionAlgorithm);
	}

}
