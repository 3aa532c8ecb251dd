/*
 * Requires a KPI to have a URI containing at least one non-whitespace character, the opposite of
 * KpiUriNullValidator. It throws MISSING_URI when the URI is null or blank.
 */
package com.ibm.frameworks.industrial.kpi.service.validation;

import com.ibm.frameworks.industrial.kpi.KpiAlgorithm;
import com.ibm.frameworks.industrial.kpi.KpiInput;
import com.ibm.frameworks.industrial.kpi.KpiStub;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;

/**
 * Validation a KPI instance URI field is non-null.
 * 
 * @param <E>
 */
public class KpiUriNotNullValidator<E extends KpiStub<? extends KpiAlgorithm, 
	? extends KpiInput>> implements KpiValidator<E> {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	@Override
	public void validate(E t) {
		// Short-circuit || keeps trim away from a null URI. A blank URI such as two spaces also
		// fails here, although the detail text only mentions null.
		if (t.getUri() == null || t.getUri().trim().length() < 1) {
			throw new KpiValidationException(KpiErrorMessages.MISSING_URI, "KPI URI is null.");
		}
	}

}
