/*
 * Rejects a KPI whose link type is null with MISSING_LINK_TYPE. It rejects a KPI whose link type
 * has no declaring class with INVALID_LINK_TYPE, naming that link type in the message.
 */
package com.ibm.frameworks.industrial.kpi.service.validation;

import com.ibm.frameworks.industrial.kpi.KpiAlgorithm;
import com.ibm.frameworks.industrial.kpi.KpiInput;
import com.ibm.frameworks.industrial.kpi.KpiStub;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;

/**
 * Validation a KPI instance link type field is non-null.
 *
 * @param <E>
 */
public class KpiLinkTypeValidator<E extends KpiStub<? extends KpiAlgorithm, 
 	? extends KpiInput>> implements KpiValidator<E> {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	
	@Override
	public void validate(E t) {
		// Null is tested first, so getDeclaringClass and toString in the next branch are only
		// called on a non-null link type.
		if (t.getLinkType() == null) {
			throw new KpiValidationException(KpiErrorMessages.MISSING_LINK_TYPE, "Instance link type object should not be NULL");
		} else if (t.getLinkType().getDeclaringClass() == null) {
			// The link type's toString value becomes the message parameter, so the error names the
			// offending value.
			throw new KpiValidationException(KpiErrorMessages.withParams(KpiErrorMessages.INVALID_LINK_TYPE, new String[] { t.getLinkType().toString() }), "Instance link type cannot be empty");
		}
	}

}
