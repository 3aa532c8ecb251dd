/*
 * Checks a KPI's formula by handing it to the calculator service. validate builds a calculator
 * Algorithm from the KPI's formula text plus one operand name per input and per constant, then
 * asks the service to validate it. Any result other than SUCCESS ends in a
 * KpiAlgorithmValidationException. createErrorMessage turns the result type into the API error
 * message that the exception carries, using the result's message parameters as its arguments. The
 * raw ValidationResult is attached to the exception as well, so callers can read the calculator's
 * own details.
 */
package com.ibm.frameworks.industrial.kpi.service.validation;

import com.ibm.frameworks.industrial.calculator.service.api.CalculatorService;
import com.ibm.frameworks.industrial.calculator.vo.v1.gen.Algorithm;
import com.ibm.frameworks.industrial.calculator.vo.v1.gen.Operand;
import com.ibm.frameworks.industrial.calculator.vo.v1.gen.ResultType;
import com.ibm.frameworks.industrial.calculator.vo.v1.gen.ValidationResult;
import com.ibm.frameworks.industrial.kpi.KpiAlgorithm;
import com.ibm.frameworks.industrial.kpi.KpiConstant;
import com.ibm.frameworks.industrial.kpi.KpiInput;
import com.ibm.frameworks.industrial.kpi.KpiStub;
import com.ibm.frameworks.industrial.kpi.exception.KpiAlgorithmValidationException;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.rest.exception.vo.v1.gen.ApiErrorMessage;

import java.util.List;

/**
 * Validation the KPI algorithm.
 */
public class KpiAlgorithmValidator<E extends KpiStub<? extends KpiAlgorithm, ? extends KpiInput>> implements KpiValidator<E> {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	
	/**
	 * The calculator service performs the actual formula check; it is set once in the constructor
	 * and used on each validate call.
	 */
	private final CalculatorService calcService;

	public KpiAlgorithmValidator(CalculatorService service) {
		this.calcService = service;
	}

	@Override
	public void validate(E kpi) {

		KpiAlgorithm kpiAlgorithm = kpi.getAlgorithm();
		// The algorithm, inputs and constants are used without null checks, so all three must be
		// non-null here; empty lists are fine and simply add no operands.
		List<? extends KpiInput> kpiInputList = kpi.getInputs();
		List<KpiConstant> kpiConstantList = kpi.getConstants();

		Algorithm algorithm = new Algorithm();
		algorithm.setFormula(kpiAlgorithm.getAlgorithm());
		// Inputs are added before constants, and only names are sent, not values or units. For
		// example, inputs A and B with constant C give the operand list A, B, C.
		for (KpiInput kpiInput : kpiInputList) {
			Operand operand = new Operand();
			operand.setName(kpiInput.getOperandName());
			algorithm.getOperand().add(operand);
		}
		for (KpiConstant kpiConstant : kpiConstantList) {
			Operand operand = new Operand();
			operand.setName(kpiConstant.getOperandName());
			algorithm.getOperand().add(operand);
		}

		ValidationResult validationResult = this.calcService.validate(algorithm);

		/** Throw an {@link KpiAlgorithmValidationException} if the algorithm is invalid. */
		ResultType resultType = validationResult.getType();
		// Every non-SUCCESS type fails validation, including types that createErrorMessage does
		// not map; those fall back to the calculator-unavailable message.
		if (resultType != ResultType.SUCCESS) {
			ApiErrorMessage errorMessage = createErrorMessage(validationResult);
			KpiAlgorithmValidationException ex = new KpiAlgorithmValidationException(
					errorMessage,
					new StringBuilder()
					.append("Algorithm Validation Failed: [")
					.append(validationResult.getType())
					.append("]")
					.toString()
					);
			// Attaching the full result keeps the calculator's own type and message available
			// beyond the mapped error text.
			ex.setValidationResult(validationResult);
			
			/** Throw the exception */
			throw ex;
		}

	}
	
	/**
	 * Generate an error message based on the validation result type.
	 * 
	 * @param result
	 * @return An {@link ApiErrorMessage} object representing the error that occurred.
	 */
	private ApiErrorMessage createErrorMessage(ValidationResult result) {
		ApiErrorMessage errorMessage;
		// Each mapped branch reads getMessage() without a null check, so for these types the
		// result must carry a message; its parameters become the error's arguments.
		// FORMULA_PARSE_ERROR and UNKNOWN_ERROR both map to INVALID_ALGORITHM.
		if (result.getType() == ResultType.DUPLICATE_OPERAND) {
			errorMessage = KpiErrorMessages.withParams(
					KpiErrorMessages.DUPLICATE_OPERAND, 
					result.getMessage().getParameter().toArray(new String[0]));
		} else if (result.getType() == ResultType.FORMULA_PARSE_ERROR) {
			errorMessage = KpiErrorMessages.withParams(
					KpiErrorMessages.INVALID_ALGORITHM, 
					result.getMessage().getParameter().toArray(new String[0]));
		} else if (result.getType() == ResultType.INVALID_OPERAND_NAME) {
			errorMessage = KpiErrorMessages.withParams(
					KpiErrorMessages.INVALID_OPERAND_NAME, 
					result.getMessage().getParameter().toArray(new String[0]));
		} else if (result.getType() == ResultType.MISSING_FORMULA) {
			errorMessage = KpiErrorMessages.withParams(
					KpiErrorMessages.MISSING_ALGORITHM, 
					result.getMessage().getParameter().toArray(new String[0]));
		} else if (result.getType() == ResultType.MISSING_OPERAND) {
			errorMessage = KpiErrorMessages.withParams(
					KpiErrorMessages.MISSING_OPERAND, 
					result.getMessage().getParameter().toArray(new String[0]));
		} else if (result.getType() == ResultType.UNEXPECTED_OPERAND) {
			errorMessage = KpiErrorMessages.withParams(
					KpiErrorMessages.UNEXPECTED_OPERAND, 
					result.getMessage().getParameter().toArray(new String[0]));
		} else if (result.getType() == ResultType.UNKNOWN_ERROR) {
			errorMessage = KpiErrorMessages.withParams(
					KpiErrorMessages.INVALID_ALGORITHM, 
					result.getMessage().getParameter().toArray(new String[0]));
		} else if (result.getType() == ResultType.UNKNOWN_FUNCTION) {
			errorMessage = KpiErrorMessages.withParams(
					KpiErrorMessages.UNKNOWN_FUNCTION, 
					result.getMessage().getParameter().toArray(new String[0]));
		} else {
			/** Default to calculator service is unavailable */
			errorMessage = KpiErrorMessages.CALCULATOR_SERVICE_UNAVAILABLE;
		}
		return errorMessage;
	}

}
