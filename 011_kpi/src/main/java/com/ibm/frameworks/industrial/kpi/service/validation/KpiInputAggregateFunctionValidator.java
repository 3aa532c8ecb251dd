package com.ibm.frameworks.industrial.kpi.service.validation;

import com.ibm.frameworks.industrial.kpi.KpiAggregateFunction;
import com.ibm.frameworks.industrial.kpi.KpiAlgorithm;
import com.ibm.frameworks.industrial.kpi.KpiInput;
import com.ibm.frameworks.industrial.kpi.KpiStub;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;
import com.ibm.frameworks.industrial.kpi.metadata.service.KpiRuntimeMetadataService;

import java.util.List;

/**
 * Validates the KPI input aggregation function.
 * 
 * @param <T>
 */
public class KpiInputAggregateFunctionValidator<T extends KpiStub<? extends KpiAlgorithm, 
	? extends KpiInput>> implements KpiValidator<T> {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	
	private final KpiRuntimeMetadataService runtimeMetadataService;

	/**
	 * 
	 * @param runtimeMetadataService - The runtime metadata service used to retrieve information about aggregation functions.
	 */
	public KpiInputAggregateFunctionValidator(
			KpiRuntimeMetadataService runtimeMetadataService) {
		super();
		this.runtimeMetadataService = runtimeMetadataService;
	}
	
	@Override
	public void validate(T t) {
		// A null input list passes. Inputs without an aggregate function are skipped, so the
		// function is optional per input.
		List<? extends KpiInput> inputList = t.getInputs();
		
		/** Exit early if there are no inputs. */
		if (inputList == null) {
			return;
		}
		
		/** Validate each input. */
		for (KpiInput input : inputList) {
			if (input.getKpiInputAggregateFunction() != null) {
				this.validateInputAggregateFunction(input);
			}
		}
	}
	
	/**
	 * Validates that the KPI input aggregation function is valid.
	 * 
	 * @param input - The KPI input object to be validated.
	 */
	private void validateInputAggregateFunction(KpiInput input) {
		// Whether the function is allowed is decided solely by the runtime metadata service, not
		// by a list kept here.
		final KpiAggregateFunction kpiAggregateFunction = input
				.getKpiInputAggregateFunction().getKpiAggregateFunction();

		if (!runtimeMetadataService
				.isValidAggregateFunction(kpiAggregateFunction)) {
			// The fixed code carries no parameters. The input name and function id appear only in
			// the exception text.
			throw new KpiValidationException(
					KpiErrorMessages.INVALID_AGGREGATE_FUNCTION,
					new StringBuilder()
/*.cqt_disable_automatic_format (portions of this code should not be reformatted by CQT) */
					.append("The aggregation function for input [")
					.append(input.getOperandName())
					.append("] is invalid: [")
					.append(kpiAggregateFunction.getAggregateFunctionId())
					.append("].").toString());
		}
	}
	
}
