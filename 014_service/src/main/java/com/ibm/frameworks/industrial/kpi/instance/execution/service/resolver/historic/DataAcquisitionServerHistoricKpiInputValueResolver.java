/*
 * Resolves historic KPI inputs by querying the data acquisition server once per input and
 * collecting one resolved value per input. For each input, a request object builds the time window
 * and aggregate ID, and the dispatcher fetches the historical data. A response object then
 * validates the reply and builds the resolved input. Any failure, whether validation, a DAS fault
 * or an unusable reply, throws and abandons the whole batch.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.service.resolver.historic;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataResponse;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiExecutionException;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceInput;
import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResolvedInput;
import com.ibm.frameworks.industrial.kpi.instance.execution.service.resolver.AbstractRsmKpiInputValueResolver;
import com.ibm.frameworks.industrial.kpi.instance.execution.service.resolver.KpiInputValueResolver;
import com.ibm.iss.iic.das.ejb.DispatcherRemote;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Query DAS for the historical values.
 */
public class DataAcquisitionServerHistoricKpiInputValueResolver
	extends AbstractRsmKpiInputValueResolver
	implements
		KpiInputValueResolver {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	private static final Logger logger = Logger.getLogger(DataAcquisitionServerHistoricKpiInputValueResolver.class.getCanonicalName(),
														  "com.ibm.frameworks.industrial.kpi.instance.execution.service.log");

	@Override
	public List<KpiInstanceExecutionResolvedInput> resolveInputValues(List<KpiInstanceInput> inputs) {

		// Create result
		List<KpiInstanceExecutionResolvedInput> resolvedInputs = new LinkedList<KpiInstanceExecutionResolvedInput>();

		// Check the inputs
		if (inputs == null || inputs.size() < 1) {

			// Null and empty batches return an empty list without contacting DAS.
			logger.fine("CDIKP0066T");
			return new LinkedList<KpiInstanceExecutionResolvedInput>();
		}

		logger.log(Level.INFO, "CDIKP0093I", inputs.size());

		// Backup current time
		Date currentDate = new Date();

		// currentDate is taken once before the loop, so every input's window ends at the same
		// instant even though the DAS calls run one after another.
		for (KpiInstanceInput input : inputs) {

			// Request and process the response
			KpiExecutionHistoricalDataRequest request = new KpiExecutionHistoricalDataRequest(input, currentDate);
			KpiExecutionHistoricalDataResponse response = performRequest(request);
			// Results are added in input order, one per input; the response constructor has
			// already thrown if DAS did not return exactly one usable value.
			resolvedInputs.add(response.getResolvedInput());
		}

		return resolvedInputs;
	}

	private KpiExecutionHistoricalDataResponse performRequest(KpiExecutionHistoricalDataRequest request) {

		try {
			DispatcherRemote idaService = getDispatcher();

			// Perform the request
			logger.log(Level.INFO, "CDIKP0089I", request.getMeasurementValueUri());
			IRetrieveHistoricalDataResponse[] historicalData = idaService.getHistoricalData(request.getDasRequest());

			return new KpiExecutionHistoricalDataResponse(request, historicalData);

		} catch (ServiceFault e) {

			logger.log(Level.SEVERE, "CDIKP0069E", e);
			// A ServiceFault from the dispatcher call is logged and rethrown as a
			// KpiExecutionException naming the input's operand and measurement value URI, with the
			// fault kept as the cause.
			throw new KpiExecutionException(KpiErrorMessages.UNABLE_TO_RETRIEVE_INPUT_READING,
					new StringBuilder("An error occurred reading KPI input for inputs [").append(
							request.getInput().getOperandName()).append("] with measurement value URIs [").append(
							request.getInput().getMeasurementValueUri()).append("]").toString(),
					e);
		}
	}
}
