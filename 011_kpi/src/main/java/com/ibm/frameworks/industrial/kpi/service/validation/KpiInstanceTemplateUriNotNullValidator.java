/*
 * Rejects a KPI instance whose template URI is null or only whitespace, throwing
 * KpiValidationException with MISSING_URI.
 */
package com.ibm.frameworks.industrial.kpi.service.validation;

import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;

/**
 * Validation a KPI instance template URI field is non-null and non-blank.
 *
 * @param <E>
 */
public class KpiInstanceTemplateUriNotNullValidator<E extends KpiInstance> implements KpiValidator<E> {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	
	@Override
	public void validate(E t) {
		// The null test comes first, so trim is never called on null. Trimming means a URI of
		// three spaces counts as missing, and that case gets the same detail text as a null URI.
		if (t.getTemplateUri() == null ||
				t.getTemplateUri().trim().length() < 1) {
			throw new KpiValidationException(KpiErrorMessages.MISSING_URI, "KPI Template URI is null.");
		}
	}

}
