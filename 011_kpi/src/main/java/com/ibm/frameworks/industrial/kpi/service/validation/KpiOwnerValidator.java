/*
 * Requires a KPI instance's owner to carry an equipment URI that is neither null nor blank, and
 * throws INVALID_OWNER otherwise.
 */
package com.ibm.frameworks.industrial.kpi.service.validation;

import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;

/**
 * Validation a KPI instance owner URI field is non-null and non-blank.
 *
 * @param <E>
 */
public class KpiOwnerValidator<E extends KpiInstance> implements KpiValidator<E> {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	
	@Override
	public void validate(E t) {
		// getOwner() is dereferenced without a check, so the owner object must be present; only
		// its equipment URI is tested. Null and blank URIs get separate detail texts under the
		// same error.
		if (t.getOwner().getEquipmentUri() == null) {
			throw new KpiValidationException(KpiErrorMessages.INVALID_OWNER, "KPI owner URI is null.");
		} else if (t.getOwner().getEquipmentUri().trim().length() < 1) {
			throw new KpiValidationException(KpiErrorMessages.INVALID_OWNER, "KPI owner URI is empty.");
		}
	}

}
