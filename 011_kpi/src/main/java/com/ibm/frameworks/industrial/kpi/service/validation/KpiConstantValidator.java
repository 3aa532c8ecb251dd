package com.ibm.frameworks.industrial.kpi.service.validation;

import com.ibm.frameworks.industrial.kpi.KpiAlgorithm;
import com.ibm.frameworks.industrial.kpi.KpiConstant;
import com.ibm.frameworks.industrial.kpi.KpiInput;
import com.ibm.frameworks.industrial.kpi.KpiOperandValidator;
import com.ibm.frameworks.industrial.kpi.KpiStub;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;

/**
 * Validate the KPI constants associated with the KPI.
 */
public class KpiConstantValidator<E extends KpiStub<? extends KpiAlgorithm, 
	? extends KpiInput>> implements KpiValidator<E> {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";


	@Override
	public void validate(E t) {
			
		// Checks run per constant in this order: name present, name well formed, unit present,
		// value. The first failure throws, so later checks and later constants are not reached. A
		// null constant list passes.
		KpiOperandValidator validator = new KpiOperandValidator();
		
		if (t.getConstants() != null) {
			for (KpiConstant constant : t.getConstants()) {
				/** Throw the exception if no name is associated with the operand. */
				if (validator.isBlank(constant.getOperandName())) {
					throw new KpiValidationException(
							KpiErrorMessages.withParams(
									KpiErrorMessages.MISSING_CONSTANT_NAME, 
									new String[] { constant.getOperandName() }));
				}
				
				/** Throw the exception if the name is not alphabetic. */
				if (!validator.isValidName(constant.getOperandName())) {
					throw new KpiValidationException(
							KpiErrorMessages.withParams(
									KpiErrorMessages.INVALID_OPERAND_NAME, 
									new String[] { constant.getOperandName() }),
							new StringBuilder()
/*.cqt_disable_automatic_format (portions of this code should not be reformatted by CQT) */
							.append("Operand name [")
							.append(constant.getOperandName())
							.append("] is invalid, can be alphabetic characters only.")
							.toString()
						);
				}
				
				/** Throw the exception if no uom is associated with the operand. */
				if (validator.isBlank(constant.getOperandUom())) {
					// Both name and unit go in as parameters, and the name also becomes the
					// exception text.
					throw new KpiValidationException(
							KpiErrorMessages.withParams(
									KpiErrorMessages.MISSING_CONSTANT_UOM, 
									new String[] { constant.getOperandName(), 
											constant.getOperandUom() }), 
								constant.getOperandName());
				}
				
				/** Throw the exception if the value is invalid. */
				if (!validator.isBlank(constant.getValue())) {
					// The value is optional: a blank value skips the format check, and only a
					// non-blank value must be a signed integer or decimal.
					if (!validator.isValidValue(constant.getValue())) {
						throw new KpiValidationException(
							KpiErrorMessages.withParams(
									KpiErrorMessages.INVALID_OPERAND_VALUE, 
									new String[] { constant.getOperandName(), 
											constant.getValue() }),
							new StringBuilder()
/*.cqt_disable_automatic_format (portions of this code should not be reformatted by CQT) */
								.append("Operand value [")
								.append(constant.getValue())
								.append("] for operand [")
								.append(constant.getOperandName())
								.append("] is invalid, must be positive/negative integer or decimal.").toString()
							);
						}
					}
				}
			}
		}
}
