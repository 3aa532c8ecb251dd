/*
 * Runs a list of validators against one object in list order, so the first validator that throws
 * stops the rest from running; a null list makes validation a no-op.
 */
package com.ibm.frameworks.industrial.kpi.service.validation;

import java.util.List;

/**
 * Perform a chained validation of KPIs.
 *
 * @param <KpiStub> the type of object being validated
 */
public class ChainedKpiValidator<KpiStub> implements KpiValidator<KpiStub> {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	
	private final List<KpiValidator<KpiStub>> validators;
	
	/**
	 * The list is kept by reference and not copied, so later changes to it change which validators
	 * run, and getValidators hands back that same list.
	 */
	public ChainedKpiValidator(List<KpiValidator<KpiStub>> validators) {
		this.validators = validators;
	}
	
	@Override
	public void validate(KpiStub t) {
		// A null list and an empty list both let validate return normally without checking
		// anything.
		if (validators != null) {
			for (KpiValidator<KpiStub> validator : validators) {
				validator.validate(t);
			}
		} else {
			return;
		}
	}
	
	public List<KpiValidator<KpiStub>> getValidators() {
		return this.validators;
	}

}
