/*
 * Sets the common contract for every check in this package: validate returns normally when the
 * object passes and signals failure by throwing.
 */
package com.ibm.frameworks.industrial.kpi.service.validation;

/**
 * A validator for KPIs.
 * 
 * @param <E>
 */

public interface KpiValidator<E> {
	static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	
	/**
	 * No throws clause is declared, so implementations can only report failure with unchecked
	 * exceptions.
	 */
	public void validate(E aObject);
}
