/*
 * Requires a KPI to have a name with at least one non-whitespace character. Null and blank names
 * both raise MISSING_NAME, but with different detail texts, so the two cases can be told apart.
 */
package com.ibm.frameworks.industrial.kpi.service.validation;

import com.ibm.frameworks.industrial.kpi.KpiAlgorithm;
import com.ibm.frameworks.industrial.kpi.KpiInput;
import com.ibm.frameworks.industrial.kpi.KpiStub;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;

/**
 * Validation a KPI template name field is non-null.
 *
 * @param <E>
 * @see KpiValidator
 */
public class KpiNameNotNullValidator<E extends KpiStub<? extends KpiAlgorithm, 
	? extends KpiInput>> implements KpiValidator<E> {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	
	@Override
	public void validate(E t) {
		if (t.getName() == null) {
			throw new KpiValidationException(KpiErrorMessages.MISSING_NAME, "KPI name is null.");
		} else if (t.getName().trim().length() < 1) {
			// A name made only of a tab and a space trims to length zero and lands here; the null
			// branch before it keeps trim from being called on null.
			throw new KpiValidationException(KpiErrorMessages.MISSING_NAME, "KPI name is empty.");
		}
	}

}
