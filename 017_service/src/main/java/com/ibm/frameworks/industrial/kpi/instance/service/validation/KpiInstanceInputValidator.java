package com.ibm.frameworks.industrial.kpi.instance.service.validation;

import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceInput;
import com.ibm.frameworks.industrial.kpi.service.validation.KpiInputValidator;

import java.util.List;

/**
 * Validator for the {@link KpiInstanceInput#getMeasurementValueUri()} attribute of a {@link KpiInstance}.
 * 
 * This validator checks that all inputs have the {@link KpiInstanceInput#getMeasurementValueUri()} field set.
 */
public class KpiInstanceInputValidator extends KpiInputValidator<KpiInstance> {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Corp\n\nSample Corp Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Sample Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nSample Corp.\n\n";

	/**
	 * Validates the {@link KpiInstanceInput#getMeasurementValueUri()} field of a {@link KpiInstance}.
	 * 
	 * @param instance The instance
	 * @throws KpiValidationException If any of the inputs to the instance are not bound.
	 */
	@Override
	public void validate(final KpiInstance instance) {
		// The inherited input checks run first. If they throw, no binding is examined.
		super.validate(instance);
		final List<KpiInstanceInput> inputList = instance.getInputs();
		// An empty input list passes. The loop stops at the first unbound input, so only that
		// operand name appears in the error.
		for (final KpiInstanceInput input : inputList) {
			if (isBlank(input.getMeasurementValueUri())) {
				// The operand name fills the UNBOUND_INPUT message parameter and is repeated in
				// the plain-text detail.
				throw new KpiValidationException(
						KpiErrorMessages.withParams(KpiErrorMessages.UNBOUND_INPUT, new String[] { input.getOperandName() }),
						"Instance input [" + input.getOperandName() + "] is not bound.");
			}
		}
	}

	private boolean isBlank(final String uri) {
		// A URI of only spaces, such as " ", counts as unbound.
		return uri == null || uri.trim().length() < 1;
	}
}
