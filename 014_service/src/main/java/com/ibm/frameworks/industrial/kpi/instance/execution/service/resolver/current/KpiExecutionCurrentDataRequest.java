/*
 * Turns a list of KPI inputs into a dispatcher current-data request with one entry per distinct
 * measurement value URI, and keeps the lookups needed to map the replies back. The constructor
 * validates each input and fills three structures in a single pass. The response side later asks
 * which operands belong to a returned URI and which input belongs to each operand. Each instance
 * serves a single execution.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.service.resolver.current;

import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiExecutionException;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceInput;
import com.ibm.iss.iic.das.dto.CurrentDataRequest;
import com.ibm.iss.iic.das.dto.RetrieveCurrentData;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Models a current data request for a KPI.  This utility provides similarity to 
 * a value object, but it is a temporary data structure for KPI execution.
 */
class KpiExecutionCurrentDataRequest {
	
	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of Acme\n\n" +
		"Acme Integrated Information Core PID 5724-Y59IB\n\n" +
		"(C) Copyright Acme Ltd. 2011, All Rights Reserved\n\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"Acme Ltd.\n\n";
	
	/**
	 * Lists every operand name whose input reads a given URI, in input order; this is how one
	 * reading fans out to several operands.
	 */
	private Map<String, List<String> > operandsByMeasurementValueUri = new HashMap<String, List<String> >();
	/**
	 * Keyed by operand name, so a later input with the same operand name replaces an earlier one
	 * and is counted once.
	 */
	private Map<String, KpiInstanceInput> inputsByOperandName = new HashMap<String, KpiInstanceInput>();
	/**
	 * One entry per distinct URI, in the order each URI was first seen.
	 */
	private final List<ICurrentDataRequest> currentDataRequests = new LinkedList<ICurrentDataRequest>();
	
	/**
	 * @param inputs Inputs to include in current data request
	 */
	KpiExecutionCurrentDataRequest (List<KpiInstanceInput> inputs) {
		// Null or empty input leaves every structure empty, so getDasRequest yields an empty array
		// and getNumberOfInputs returns 0.
		if (inputs == null || inputs.size() <= 0)
		{
			return;
		}
		// For inputs A and B on URI u1 and C on u2, two requests are built (u1, u2), and the map
		// holds u1 to [A, B] and u2 to [C].
		for (KpiInstanceInput input: inputs)
		{
			// Validate the inputs
			validateInput(input);
			// If a request already exists for this input's measurement value URI then just add the operand
			if(operandsByMeasurementValueUri.containsKey(input.getMeasurementValueUri()))
			{
				List<String> operands = operandsByMeasurementValueUri.get(input.getMeasurementValueUri());
				operands.add(input.getOperandName());
				operandsByMeasurementValueUri.put(input.getMeasurementValueUri(), operands);
			}
			// new measurement value uri add details for later processing and build a request for the input
			else
			{
				List<String> operands = new LinkedList<String>();
				operands.add(input.getOperandName());
				operandsByMeasurementValueUri.put(input.getMeasurementValueUri(), operands);
				ICurrentDataRequest request = buildInputRequest(input);
				currentDataRequests.add(request);
			}
			
			// Runs in both branches, so every valid input can be found by its operand name.
			inputsByOperandName.put(input.getOperandName(), input);
		}
	}
	
	IRetrieveCurrentDataRequest getDasRequest()
	{
		IRetrieveCurrentDataRequest retrieve = new RetrieveCurrentData();
		// The array's element type is CurrentDataRequest, which works because buildInputRequest
		// creates only that class; a new array is built on each call.
		retrieve.setCurrentDataRequests(currentDataRequests.toArray(new CurrentDataRequest[0]));
		return retrieve;
	}
	
	List<String> getOperandsByMeasurementValueUri(String measurementValueUri)
	{
		return operandsByMeasurementValueUri.get(measurementValueUri);
	}
	
	KpiInstanceInput getInputsByOperandName(String operandName)
	{
		return inputsByOperandName.get(operandName);
	}
	
	/**
	 * Counts distinct operand names, not distinct URIs; the response compares its resolved count
	 * against this number.
	 */
	int getNumberOfInputs()
	{
		return inputsByOperandName.size();
	}
	
	/**
	 * A live view of the map's values, in hash order rather than input order.
	 */
	Collection<KpiInstanceInput> getInputs() {
		return inputsByOperandName.values();
	}
	
	
	private ICurrentDataRequest buildInputRequest(KpiInstanceInput input) {
		ICurrentDataRequest request = new CurrentDataRequest();
		request.setInstanceURI(input.getMeasurementValueUri());
		return request;
	}

	private void validateInput(KpiInstanceInput input) {
		// Only the measurement value URI is checked; the exception passes the input URI as its
		// message parameter.
		if (isBlank(input.getMeasurementValueUri()))
		{
			throw new KpiExecutionException(
							KpiErrorMessages.withParams(
									KpiErrorMessages.INVALID_MEASUREMENT_VALUE_URI, 
									new String[] {input.getUri()}),
							"KPI instance input with operand [" + 
									input.getOperandName() + 
									"] and uri [" +
									input.getUri() + 
									"] has a null or blank measurement value URI [" + 
									input.getMeasurementValueUri() + "]");
		}
	}
	
	/**
	 * Whitespace-only strings count as blank, so "  " is rejected just as null is.
	 */
	private boolean isBlank(String str) {
		if (str == null || str.trim().length() < 1)
		{
			return true;
		}
		return false;
	}
}
