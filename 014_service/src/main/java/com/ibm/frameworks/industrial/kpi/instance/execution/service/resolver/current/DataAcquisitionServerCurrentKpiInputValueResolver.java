/*
 * Resolves KPI inputs to their current readings with one synchronous read from the dispatcher. The
 * input list is wrapped in a KpiExecutionCurrentDataRequest, which groups inputs by measurement
 * value URI and builds the dispatcher request. The dispatcher's answer goes into a
 * KpiExecutionCurrentDataResponse, which maps each reading back to every operand that shares its
 * URI and checks that none are missing. A ServiceFault from the read becomes a
 * KpiExecutionException that names the inputs involved.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.service.resolver.current;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiExecutionException;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceInput;
import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResolvedInput;
import com.ibm.frameworks.industrial.kpi.instance.execution.service.resolver.AbstractRsmKpiInputValueResolver;
import com.ibm.frameworks.industrial.kpi.instance.execution.service.resolver.KpiInputValueResolver;
import com.ibm.iss.iic.das.ejb.DispatcherRemote;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
* Retrieves the current values from the DAS current data store for KPI input values
*/
public class DataAcquisitionServerCurrentKpiInputValueResolver extends AbstractRsmKpiInputValueResolver implements KpiInputValueResolver {
	
	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of Acme\n\n" +
		"Acme Integrated Information Core PID 5724-Y59IB\n\n" +
		"(C) Copyright Acme Ltd. 2011, All Rights Reserved\n\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"Acme Ltd.\n\n";
	
	private static Logger logger = Logger.getLogger(DataAcquisitionServerCurrentKpiInputValueResolver.class.getCanonicalName(), "com.ibm.frameworks.industrial.kpi.instance.execution.service.log");

	@Override
	public List<KpiInstanceExecutionResolvedInput> resolveInputValues(List<KpiInstanceInput> inputs) {
		// With no inputs no remote call is made, and an empty mutable list is returned instead of
		// null.
		if (inputs == null || inputs.size() < 1)
		{
			logger.fine("CDIKP0066T");
			return new LinkedList<KpiInstanceExecutionResolvedInput>();
		}

		logger.log(Level.INFO, "CDIKP0076I", inputs.size());
		// Building the request validates every input first, so a blank measurement value URI fails
		// here before the dispatcher is contacted.
		KpiExecutionCurrentDataRequest request = new KpiExecutionCurrentDataRequest(inputs);
		KpiExecutionCurrentDataResponse response = performRequest(request);
		return response.getResolvedInputs();
	}
	
	private KpiExecutionCurrentDataResponse performRequest(KpiExecutionCurrentDataRequest request) {
		try {
			// A new dispatcher lookup is made on every resolve; a lookup failure surfaces as
			// KpiServiceUnavailableException, not as the KpiExecutionException below.
			DispatcherRemote idaService = getDispatcher();
			IRetrieveCurrentDataRequest dasRequest = request.getDasRequest();
			// Logs the number of distinct URIs requested, which is smaller than the number of
			// inputs when several inputs share a URI.
			logger.log(Level.INFO, "CDIKP0080I", dasRequest.getCurrentDataRequests().length);
			IRetrieveCurrentDataResponse response = idaService.synchronousReadData(dasRequest);
			// Constructing the response does all the mapping and validation, so a missing or
			// failed reading throws from this line.
			return new KpiExecutionCurrentDataResponse(request, response.getCurrentDataResponses());
		}
		catch (ServiceFault sf)
		{
			logger.log(Level.SEVERE, "CDIKP0069E", new String[] {getInputNames(request.getInputs()), getInputMeasurementValueUris(request.getInputs())});
			throw new KpiExecutionException(KpiErrorMessages.UNABLE_TO_RETRIEVE_INPUT_READING, "An error occurred reading KPI input for inputs [" + getInputNames(request.getInputs()) + "] with measurement value URIs [" + getInputMeasurementValueUris(request.getInputs()) + "]", sf);
		}
	}

	/**
	 * Joins operand names with a comma after each one, so A and B give "A,B,", and an empty
	 * collection gives an empty string.
	 */
	protected String getInputNames(Collection<KpiInstanceInput> inputs) {
		StringBuffer buffer = new StringBuffer();
		for (KpiInstanceInput input: inputs)
		{
			buffer.append(input.getOperandName());
			buffer.append(",");
		}
		
		return buffer.toString();
	}
	
	/**
	 * Same format as getInputNames but with measurement value URIs, so a shared URI appears once
	 * for each input that uses it.
	 */
	protected String getInputMeasurementValueUris(Collection<KpiInstanceInput> inputs) {
		StringBuffer buffer = new StringBuffer();
		for (KpiInstanceInput input: inputs)
		{
			buffer.append(input.getMeasurementValueUri());
			buffer.append(",");
		}
		
		return buffer.toString();
	}
}
