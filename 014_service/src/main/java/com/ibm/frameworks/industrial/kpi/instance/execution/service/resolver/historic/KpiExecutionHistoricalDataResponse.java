/*
 * Validates a DAS historical data reply for one request and turns it into a single resolved KPI
 * input. The constructor first checks that the reply array has exactly one response and that this
 * response holds historical data and reports success. It then checks that there is exactly one
 * historical data entry, with exactly one hData element holding exactly one non-blank value. Only
 * after that does it read that value at index 0 of each level and build the resolved input, so
 * every failure surfaces as an exception before any object exists.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.service.resolver.historic;

import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalData;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataResponse;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiExecutionException;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceInput;
import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResolvedInput;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds response data for a related KPI execution request. Builds resolved input as post-response
 * action.
 */
class KpiExecutionHistoricalDataResponse {

	/**
	 * Copyright annotation.
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	/**
	 * Resolved KPI input constructed from historic data server.
	 */
	private final KpiInstanceExecutionResolvedInput resolvedInput;

	/**
	 * Messages are logged as keys looked up through the named resource bundle, not as literal
	 * text.
	 */
	private final static Logger logger = Logger.getLogger(KpiExecutionHistoricalDataResponse.class.getCanonicalName(),
														  "com.ibm.frameworks.industrial.kpi.instance.execution.service.log");

	KpiExecutionHistoricalDataResponse(KpiExecutionHistoricalDataRequest request,
			IRetrieveHistoricalDataResponse[] historicalData) {

		// Assert the responses
		assertResponse(historicalData, request.getInput());

		// Assert the data responses
		KpiInstanceInput input = request.getInput();
		// Index 0 is safe here because assertResponse has just shown that the array holds exactly
		// one element.
		IRetrieveHistoricalDataResponse historicDataResponse = historicalData[0];

		// After this returns, getHistoricalData()[0] and its hData[0].values[0] are known to be
		// non-null with a non-blank value, which the next line depends on.
		assertDataResponse(historicDataResponse, input, request);

		// Build the resolved input
		resolvedInput = buildResolvedInputValue(input, historicDataResponse.getHistoricalData()[0]);

		logger.log(Level.INFO, "CDIKP0090I", new Object[] {
				resolvedInput.getOperandName(),
				resolvedInput.getInputUri(),
				resolvedInput.getMeasurementValueUri(),
				resolvedInput.getValue()
		});
	}

	KpiInstanceExecutionResolvedInput getResolvedInput() {
		return resolvedInput;
	}

	/**
	 * Reads value, type, quality and timestamp from the single value entry, with the type narrowed
	 * to int by cast. The two branches differ only in whether the input's aggregate function is
	 * passed on.
	 */
	private KpiInstanceExecutionResolvedInput buildResolvedInputValue(KpiInstanceInput input,
			IHistoricalData value) {

		// A historic request cannot be built without an aggregate function, so in this flow the
		// else branch is the one taken.
		if (input.getKpiInputAggregateFunction() == null) {

			return new KpiInstanceExecutionResolvedInput(input.getOperandName(),
					input.getUri(),
					input.getMeasurementValueUri(),
					input.getMeasurementValueAlias(),
					value.getHData()[0].getValues()[0].getValue(),
					(int) value.getHData()[0].getValues()[0].getType(),
					value.getHData()[0].getValues()[0].getOpcQuality(),
					value.getHData()[0].getValues()[0].getOpcTimestamp(),
					input.getOperandUom());
		} else {

			return new KpiInstanceExecutionResolvedInput(input.getOperandName(),
					input.getUri(),
					input.getMeasurementValueUri(),
					input.getMeasurementValueAlias(),
					value.getHData()[0].getValues()[0].getValue(),
					(int) value.getHData()[0].getValues()[0].getType(),
					value.getHData()[0].getValues()[0].getOpcQuality(),
					value.getHData()[0].getValues()[0].getOpcTimestamp(),
					input.getOperandUom(),
					input.getKpiInputAggregateFunction());
		}
	}

	/**
	 * Checks run in a fixed order, each throwing on the first problem: missing data, failure with
	 * fault details, failure without them, too many entries, then the nested contents of the
	 * entry.
	 */
	private void assertDataResponse(IRetrieveHistoricalDataResponse dataResponse,
			KpiInstanceInput input,
			KpiExecutionHistoricalDataRequest request) {

		// Validate HST access results
		if (dataResponse == null
				|| dataResponse.getHistoricalData() == null
				|| dataResponse.getHistoricalData().length < 1) {

			// Exception!
			logger.severe("CDIKP0085E");
			throw new KpiExecutionException(
					KpiErrorMessages.UNABLE_TO_RETRIEVE_INPUT_READING,
					"No historic data responses were returned from DAS server.");
		}

		// Validate service responses
		if (!dataResponse.isSuccess() && dataResponse.getGenericServiceFault() != null) {

			// Log and raise the error
			logger.log(Level.SEVERE,
						"CDIKP0086E",
						dataResponse.getGenericServiceFault());

			// Reached only when the response failed and a fault array exists; these defaults stay
			// in the message when that array is empty or its first element is null.
			String errorCode = "No error code returned from DAS.";
			String localized = "No localized erro message returned from DAS.";
			String message = "No error message returned from DAS.";

			// Only the first fault is put into the exception message; the whole array was passed
			// to the log call above.
			if (dataResponse.getGenericServiceFault() != null
					&& dataResponse.getGenericServiceFault().length > 0
					&& dataResponse.getGenericServiceFault()[0] != null) {

				errorCode = dataResponse.getGenericServiceFault()[0].getErrorCode();
				localized = dataResponse.getGenericServiceFault()[0].getLocalizedMessage();
				message = dataResponse.getGenericServiceFault()[0].getMessage();
			} else {

				logger.severe("CDIKP0092E");
			}

			throw new KpiExecutionException(
					KpiErrorMessages.UNABLE_TO_RETRIEVE_INPUT_READING,
					new StringBuilder(
							"Fault received from DAS historic data request: [").append(
							errorCode)
							.append("], [")
							.append(localized)
							.append("], [")
							.append(message)
							.append("].")
							.toString());
		}

		// Catches a failed response whose fault array is null, which the branch above skips; the
		// exception then carries no DAS details.
		if (!dataResponse.isSuccess()) {

			logger.log(Level.SEVERE,
						"CDIKP0086E",
						dataResponse.getGenericServiceFault());

			throw new KpiExecutionException(
					KpiErrorMessages.UNABLE_TO_RETRIEVE_INPUT_READING,
					new StringBuilder(
							"DAS Historic request returned failure.").toString());
		}

		// More than one historical data entry is rejected here, and fewer than one was rejected
		// earlier, so the loop below runs exactly once.
		if (dataResponse.getHistoricalData().length > 1) {

			throw new KpiExecutionException(KpiErrorMessages.INVALID_HISTORIC_RESULTS,
					new StringBuilder("[").append(
							dataResponse.getHistoricalData().length)
							.append(
									"] results were returned from DAS server historic query for input [")
							.append(input.getOperandName())
							.append("], measurement value URI [")
							.append(input.getMeasurementValueUri())
							.append("].")
							.toString());
		}

		// Check the inner historical data just in case
		for (IHistoricalData data : dataResponse.getHistoricalData()) {

			// Walks every nesting level so that a missing entry at any depth, for example an empty
			// values array, is reported as no historic data rather than causing a
			// NullPointerException or index error in the builder.
			if (data == null
					|| data.getHData() == null
					|| data.getHData().length == 0
					|| data.getHData()[0] == null
					|| data.getHData()[0].getValues() == null
					|| data.getHData()[0].getValues().length == 0
					|| data.getHData()[0].getValues()[0] == null
					|| data.getHData()[0].getValues()[0].getValue() == null) {

				// Log warning and throw exception
				logger.log(Level.WARNING, "CDIKP0087W",
							new Object[] {
									input.getOperandName(),
									request.getMeasurementValueUri(),
									request.getAggregateId(),
									request.getStartTime(),
									request.getEndTime()
							});

				throw new KpiExecutionException(KpiErrorMessages.NO_HISTORIC_DATA,
						new StringBuilder(
								"No result was returned from DAS server historic query for input [")
								.append(input.getOperandName())
								.append("], measurement value URI [")
								.append(request.getMeasurementValueUri())
								.append("]")
								.append(", aggregate function [")
								.append(request.getAggregateId())
								.append("]")
								.append(", time span [")
								.append(request.getStartTime())
								.append("] to [")
								.append(request.getEndTime())
								.append("].")
								.toString());
			}

			// Verify result counts
			if (data.getHData().length > 1 || data.getHData()[0].getValues().length > 1) {

				// Exactly one hData element with exactly one value is required, because the
				// builder reads only index 0 of each.
				throw new KpiExecutionException(KpiErrorMessages.INVALID_HISTORIC_RESULTS,
						new StringBuilder("[").append(
								data.getHData().length)
								.append(
										"] results were returned from DAS server historic query for input [")
								.append(input.getOperandName())
								.append("], measurement value URI [")
								.append(data.getInstanceURI())
								.append("].")
								.toString());
			}

			// Verify if empty value
			if (isBlank(data.getHData()[0].getValues()[0].getValue())) {

				// A value that is non-null but empty or whitespace-only, such as "  ", passes the
				// null check above and is rejected here.
				throw new KpiExecutionException(KpiErrorMessages.INVALID_HISTORIC_RESULTS,
						new StringBuilder("Invalid, blank or null value was returned for historical query, input name: [").append(
								input.getOperandName())
								.append("], input uri: [")
								.append(input.getUri())
								.append("], input measurement value URI: [")
								.append(input.getMeasurementValueUri())
								.append("], value: [")
								.append(data.getHData()[0].getValues()[0].getValue())
								.append("].")
								.toString());
			}
		}
	}

	/**
	 * Requires exactly one response in the array, matching the single request built per input;
	 * null, empty and multi-element arrays all throw.
	 */
	private void assertResponse(IRetrieveHistoricalDataResponse[] historicDataResponses,
			KpiInstanceInput input) {

		// Validate HST access results
		if (historicDataResponses == null || historicDataResponses.length < 1) {

			// Exception!
			logger.severe("CDIKP0085E");
			throw new KpiExecutionException(
					KpiErrorMessages.UNABLE_TO_RETRIEVE_INPUT_READING,
					"No current data responses were returned from DAS server.");
		}

		if (historicDataResponses.length > 1) {

			throw new KpiExecutionException(KpiErrorMessages.INVALID_HISTORIC_RESULTS,
					new StringBuilder("[").append(
							historicDataResponses.length)
							.append(
									"] results were returned from DAS server historic query for input [")
							.append(input.getOperandName())
							.append("], measurement value URI [")
							.append(input.getMeasurementValueUri())
							.append("].")
							.toString());
		}
	}

	/**
	 * True for null and for strings that are empty after trimming.
	 */
	private boolean isBlank(String str) {

		if (str == null || str.trim().length() < 1) {

			return true;
		} else {

			return false;
		}
	}
}
