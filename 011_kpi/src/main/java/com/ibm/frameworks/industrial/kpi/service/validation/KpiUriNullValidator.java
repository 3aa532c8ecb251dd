/*
 * Requires a KPI to have no URI yet: a null or whitespace-only URI passes. Any non-blank URI
 * raises MISSING_URI, with the URI itself as the detail text.
 */
package com.ibm.frameworks.industrial.kpi.service.validation;

import com.ibm.frameworks.industrial.kpi.KpiAlgorithm;
import com.ibm.frameworks.industrial.kpi.KpiInput;
import com.ibm.frameworks.industrial.kpi.KpiStub;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;

/**
 * Validation a KPI instance URI field is null or blank.
 *
 * @param <E>
 */
public class KpiUriNullValidator<E extends KpiStub<? extends KpiAlgorithm, 
	? extends KpiInput>> implements KpiValidator<E> {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	
	@Override
	public void validate(E t) {
		// && keeps trim from running on a null URI. A URI of three spaces trims to length 0 and is
		// accepted as absent.
		if ((t.getUri() != null) && (t.getUri().trim().length() > 0)) { 
			throw new KpiValidationException(KpiErrorMessages.MISSING_URI, t.getUri()); 
		}
	}

}
