package com.ibm.frameworks.industrial.kpi.instance.execution.service.resolver;

import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceInput;
import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResolvedInput;

import java.util.List;

/**
* Interface for mechanisms for resolving KPI input values
*/
public interface KpiInputValueResolver {
	
	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of Acme\n\n" +
		"Acme Integrated Information Core PID 5724-Y59IB\n\n" +
		"(C) Copyright Acme Ltd. 2011, All Rights Reserved\n\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"Acme Ltd.\n\n";
	
	/**
	 * Initialise the input value resolver
	 */
	public void initialise();

	/**
	 * 
	 * @param inputs KPI instance inputs to resolve
	 * @return A collection of KpiInstanceExecutionResolvedInput instances with resolved input values
	 */
	public List<KpiInstanceExecutionResolvedInput> resolveInputValues(List<KpiInstanceInput> inputs);
}
