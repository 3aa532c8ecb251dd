/*
 * Splits a batch of KPI inputs between two delegate resolvers and joins their results. An input
 * counts as historic when it has an aggregate function wrapper whose inner function is set. Those
 * inputs go to the historic delegate, and all others, null entries included, go to the current
 * delegate. Each historic input's function is checked against the runtime metadata service during
 * the split, so one invalid function aborts the batch before either delegate is called.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.service.resolver.duplex;

import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiExecutionException;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceInput;
import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResolvedInput;
import com.ibm.frameworks.industrial.kpi.instance.execution.service.resolver.KpiInputValueResolver;
import com.ibm.frameworks.industrial.kpi.metadata.service.KpiRuntimeMetadataService;

import java.util.LinkedList;
import java.util.List;

/**
 * Duplexes a KPI values resolver into individual current(e.g. snapshot) and historic resolver.
 */
public class DuplexingKpiInputValueResolver
	implements
		KpiInputValueResolver {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	private final KpiInputValueResolver currentValueResolver;
	private final KpiInputValueResolver historicValueResolver;
	private final KpiRuntimeMetadataService runtimeMetadataService;

	public DuplexingKpiInputValueResolver(
			KpiInputValueResolver currentValueResolver,
			KpiInputValueResolver historicValueResolver,
			KpiRuntimeMetadataService runtimeMetadataService) {

		this.currentValueResolver = currentValueResolver;
		this.historicValueResolver = historicValueResolver;
		this.runtimeMetadataService = runtimeMetadataService;
	}

	/**
	 * Initialize the current and historic resolvers
	 */
	@Override
	public void initialise() {

		// The current delegate is initialised first; if it throws, the historic delegate is never
		// initialised.
		currentValueResolver.initialise();
		historicValueResolver.initialise();
	}

	/**
	 * Resolves list of KPI inputs. The method seperates the KPI inputs into historic or current
	 * values and performs resolution based on the individual input type.
	 */
	@Override
	public List<KpiInstanceExecutionResolvedInput> resolveInputValues(List<KpiInstanceInput> inputs) {

		List<KpiInstanceExecutionResolvedInput> mergedResults = new LinkedList<KpiInstanceExecutionResolvedInput>();

		// Check the inputs
		if (inputs == null || inputs.isEmpty()) {
			return mergedResults;
		}

		// Build lists of current and historic inputs
		List<KpiInstanceInput> historicInputs = new LinkedList<KpiInstanceInput>();
		List<KpiInstanceInput> currentInputs = new LinkedList<KpiInstanceInput>();

		for (KpiInstanceInput input : inputs) {

			if (isHistoric(input)) {

				// A throw here abandons the split, so no delegate is called and no partial results
				// are returned.
				validateHistoricInputAggregation(input);
				historicInputs.add(input);
			} else {

				currentInputs.add(input);
			}
		}

		// Perform request
		mergedResults.addAll(historicValueResolver.resolveInputValues(historicInputs));
		// Historic results were added first, so for inputs [c1, h1, c2] the returned list holds
		// the result for h1 followed by those for c1 and c2, and callers cannot rely on input
		// order. Both delegates are called even when their sub-list is empty.
		mergedResults.addAll(currentValueResolver.resolveInputValues(currentInputs));
		return mergedResults;
	}

	private void validateHistoricInputAggregation(KpiInstanceInput input) {

		// isHistoric has already shown that both getters return non-null, so this chain cannot hit
		// a null at either level.
		if (!runtimeMetadataService.isValidAggregateFunction(input.getKpiInputAggregateFunction().getKpiAggregateFunction())) {

			throw new KpiExecutionException(KpiErrorMessages.INVALID_AGGREGATE_FUNCTION, new StringBuilder(
					"Aggregate function with ID [").append(
							input.getKpiInputAggregateFunction().getKpiAggregateFunction().getAggregateFunctionId()).append(
							"] on input with URI [")
					.append(input.getUri())
					.append("] is invalid.")
					.toString());
		}
	}

	/**
	 * Only an input with both the wrapper and its inner aggregate function set is historic; null
	 * inputs and inputs missing either level go to the current path.
	 */
	private boolean isHistoric(KpiInstanceInput input) {
		if (input == null
				|| input.getKpiInputAggregateFunction() == null
				|| input.getKpiInputAggregateFunction().getKpiAggregateFunction() == null) {
			return false;
		}
		return true;
	}

}
