package com.ibm.frameworks.industrial.kpi.instance.service.validation;

import com.ibm.frameworks.industrial.kpi.KpiConstant;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;
import com.ibm.frameworks.industrial.kpi.service.validation.KpiConstantValidator;

/**
 * Validates the {@link KpiConstant}s applied to a {@link KpiInstance}.
 * 
 * Each {@link KpiConstant} defined on an instance must have a non-blank value.
 */
public class KpiInstanceConstantValidator extends KpiConstantValidator<KpiInstance> {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Corp\n\nSample Corp Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Sample Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nSample Corp.\n\n";

	/**
	 * Validates the {@link KpiConstant}s applied to the {@link KpiInstance}.
	 * 
	 * The inherited validation is invoked first; an instance without constants passes.
	 * 
	 * @param instance The instance to validate
	 * @throws KpiValidationException If any constant has a null or blank value.
	 */
	@Override
	public void validate(final KpiInstance instance) {
		// The inherited checks run first. If they throw, no constant is examined.
		super.validate(instance);
		
		// A null constants list passes. An empty list also passes because the loop never runs.
		if (instance.getConstants() == null) {
			return;
		}
		for (final KpiConstant constant : instance.getConstants()) {
			// Only the first blank constant is reported, and the constants after it are not
			// checked.
			if (isBlank(constant.getValue())) {
				throw new KpiValidationException(
						KpiErrorMessages.MISSING_CONSTANT_VALUE,
						"Constant [" + constant.getOperandName() + "] has no value.");
			}
		}
	}

	private boolean isBlank(final String value) {
		// A value of only whitespace counts as blank: "  " trims to length 0.
		return value == null || value.trim().length() < 1;
	}
}
