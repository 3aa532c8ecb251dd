/*
 * Checks each input of a KPI in list order and throws KpiValidationException at the first input
 * that breaks a rule. An input fails when its operand name is blank, when the name fails
 * KpiOperandValidator's name rule, or when its unit of measure is blank. A null input list passes
 * without checks.
 */
package com.ibm.frameworks.industrial.kpi.service.validation;

import com.ibm.frameworks.industrial.kpi.KpiAlgorithm;
import com.ibm.frameworks.industrial.kpi.KpiInput;
import com.ibm.frameworks.industrial.kpi.KpiOperandValidator;
import com.ibm.frameworks.industrial.kpi.KpiStub;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;

import java.util.List;

/**
 * Validates a KpiInput object.
 */
public class KpiInputValidator<E extends KpiStub<? extends KpiAlgorithm, 
	? extends KpiInput>> implements KpiValidator<E> {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	
	@Override
	public void validate(E t) {
		KpiOperandValidator validator = new KpiOperandValidator();
		
		List<? extends KpiInput> inputList = t.getInputs();
		if (inputList != null) {
			for (KpiInput input : inputList) {
				// The blank check comes first, so isValidName only sees a non-blank name; the
				// blank name itself is still passed as the message parameter.
				if (validator.isBlank(input.getOperandName())) {
					throw new KpiValidationException(
							KpiErrorMessages.withParams(
									KpiErrorMessages.MISSING_INPUT_NAME,
									new String[] { input.getOperandName() }),
							"Instance input name cannot be empty");
				}
				if (!validator.isValidName(input.getOperandName())) {
					throw new KpiValidationException(
							KpiErrorMessages.withParams(
									KpiErrorMessages.INVALID_OPERAND_NAME, 
									new String[] { input.getOperandName() }),
							new StringBuilder()
/*.cqt_disable_automatic_format (portions of this code should not be reformatted by CQT) */
							.append("Operand name [")
							.append(input.getOperandName())
							.append("] is invalid, can be alphabetic characters only.").toString()
						);
				}
				// The unit is checked last, so an input that has both a bad name and a blank unit
				// reports the name error.
				if (validator.isBlank(input.getOperandUom())) {
					throw new KpiValidationException(
							KpiErrorMessages.withParams(
									KpiErrorMessages.MISSING_INPUT_UOM, 
									new String[] { input.getOperandName() }), "Instance input UOM cannot be empty");
				}
			}
		}
	}
	
}
