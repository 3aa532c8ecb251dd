/*
 * Fails with INVALID_KPI when the object passed in is null and accepts anything else. The type
 * parameter named KpiStub here is a free type variable, not the KpiStub class, so any object type
 * is accepted.
 */
package com.ibm.frameworks.industrial.kpi.service.validation;

import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;

/**
 * Validate the main KPI object is not null.
 */
public class KpiNotNullValidator<KpiStub> implements KpiValidator<KpiStub> {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	public KpiNotNullValidator() {
	}

	@Override
	public void validate(KpiStub kpi) {
		// The field validators in this package dereference their argument directly, so a null KPI
		// reaches them as a NullPointerException unless this check runs first.
		if (kpi == null) {
			throw new KpiValidationException(KpiErrorMessages.INVALID_KPI, "KPI cannot be null.");
		}
	}

}
