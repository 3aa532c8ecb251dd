/*
 * Converts the dispatcher's current-data replies into resolved KPI inputs, using the request that
 * produced them to find which operands each reply serves. All the work happens in the constructor.
 * The reply array is checked, then each reply in turn, and the first value of each reply is copied
 * into one resolved input per operand that shares its URI. Finally the result count is compared
 * with the number of requested inputs. Any failed check throws KpiExecutionException, so a
 * constructed instance holds as many resolved inputs as the request had operands, or none when the
 * request was null.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.service.resolver.current;

import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataResponse;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiExecutionException;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceInput;
import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResolvedInput;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Models a current data response for a KPI.  This utility provides similarity to 
 * a value object, but it is a temporary data structure for KPI execution.
 */
class KpiExecutionCurrentDataResponse {

	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of Acme\n\n" +
		"Acme Integrated Information Core PID 5724-Y59IB\n\n" +
		"(C) Copyright Acme Ltd. 2011, All Rights Reserved\n\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"Acme Ltd.\n\n";

	private static final Logger logger = Logger.getLogger(KpiExecutionCurrentDataResponse.class.getCanonicalName(), "com.ibm.frameworks.industrial.kpi.instance.execution.service.log");
	/**
	 * Supplies the URI-to-operands and operand-to-input lookups; it must be assigned before
	 * processResponse runs, and the constructor's order ensures this.
	 */
	private final KpiExecutionCurrentDataRequest request;
	private final List<KpiInstanceExecutionResolvedInput> resolvedInputs;
	
	
	/**
	 * Processing is eager, so every validation exception is thrown by this constructor.
	 */
	KpiExecutionCurrentDataResponse(KpiExecutionCurrentDataRequest request, ICurrentDataResponse[] currentDataResponses) {
		this.request = request;
		this.resolvedInputs = processResponse(currentDataResponses);
	}
	
	List<KpiInstanceExecutionResolvedInput> getResolvedInputs()
	{
		return resolvedInputs;
	}


	private List<KpiInstanceExecutionResolvedInput> processResponse(ICurrentDataResponse[] currentDataResponses) {
		List<KpiInstanceExecutionResolvedInput> resolvedInputs = new LinkedList<KpiInstanceExecutionResolvedInput>();
		// Without a request there is nothing to map the replies to, so an empty list is returned
		// and the replies are not checked.
		if (request == null)
		{
			return resolvedInputs;
		}
		// Fail on null response as we are expecting a response for each input
		assertResponse(currentDataResponses);
		for (ICurrentDataResponse dataResponse: currentDataResponses)
		{
			// fail on response for current data
			assertDataResponse(dataResponse);
			
			// Replies are matched by exact URI string; a URI that was never requested finds no
			// operands and is skipped, and any gap this leaves is caught by the count check below.
			List<String> operandByMeasurementValueUri = request.getOperandsByMeasurementValueUri(dataResponse.getInstanceURI());
			
			if (operandByMeasurementValueUri != null && operandByMeasurementValueUri.size() > 0)
			{
				for (String operand: operandByMeasurementValueUri)
				{
					// Only the first value of the reply is used, and every operand that shares the
					// URI gets that same value.
					KpiInstanceExecutionResolvedInput resolvedInput = buildResolvedInputValue(request.getInputsByOperandName(operand), dataResponse.getCurrentValue()[0]);
					resolvedInputs.add(resolvedInput);
					logger.log(	Level.INFO, 
								"CDIKP0091I", 
								new Object[] {	resolvedInput.getOperandName(), 
												resolvedInput.getInputUri(), 
												resolvedInput.getMeasurementValueUri(), 
												resolvedInput.getValue()}); 
				}
			}
		}
		
		// Ensure we got a resolved input value for each request
		if (resolvedInputs.size() != request.getNumberOfInputs())
		{
			// The counts differ when a requested URI got no reply: with operands A and B on u1 and
			// C on u2, and a reply only for u1, there are 2 resolved inputs against 3 requested,
			// and C is reported missing.
			List<KpiInstanceInput> missingInputs = findMissingInputs(resolvedInputs, request);
			String missingInputNames = getMissingInputNames(missingInputs);
			String missingInputMeasurementValueUris = getMissingInputMeasurementValueUris(missingInputs);
			
			logger.log(Level.SEVERE, "CDIKP0088E", new Object[] { missingInputNames, missingInputMeasurementValueUris});
			throw new KpiExecutionException(
							KpiErrorMessages.UNABLE_TO_RETRIEVE_INPUT_READING, 
							"No current data responses were returned from DAS server for inputs [" + missingInputNames + "] with measurement value URIs [" + missingInputMeasurementValueUris + "]");
		}
		
		return resolvedInputs;
	}
	
	/**
	 * The aggregate function is passed only when the input has one, otherwise the shorter
	 * constructor is chosen; value, type, OPC quality and timestamp come from the reading, and the
	 * rest comes from the input.
	 */
	private KpiInstanceExecutionResolvedInput buildResolvedInputValue(KpiInstanceInput input, IOPCDataValue value) {
		if (input.getKpiInputAggregateFunction() == null)
		{
			return new KpiInstanceExecutionResolvedInput(	input.getOperandName(), 
															input.getUri(), 
															input.getMeasurementValueUri(), 
															input.getMeasurementValueAlias(), 
															value.getValue(), 
															value.getType(), 
															value.getOpcQuality(), 
															value.getOpcTimestamp(),
															input.getOperandUom());			
		}
		else
		{
			return new KpiInstanceExecutionResolvedInput(	input.getOperandName(), 
															input.getUri(), 
															input.getMeasurementValueUri(), 
															input.getMeasurementValueAlias(), 
															value.getValue(), 
															value.getType(), 
															value.getOpcQuality(), 
															value.getOpcTimestamp(), 
															input.getOperandUom(),
															input.getKpiInputAggregateFunction());
		}
		
	}

	/**
	 * An empty array is treated the same as a null one.
	 */
	private void assertResponse(ICurrentDataResponse[] currentDataResponses) {
		if (currentDataResponses == null || currentDataResponses.length < 1)
		{
			logger.severe("CDIKP0082E");
			throw new KpiExecutionException(KpiErrorMessages.UNABLE_TO_RETRIEVE_INPUT_READING, "No current data responses were returned from DAS server.");			
		}		
	}

	/**
	 * The checks run in this order so each later test can dereference safely: first a null reply,
	 * then a non-zero return code, then the value array and its first element, then the first
	 * value's text.
	 */
	private void assertDataResponse(ICurrentDataResponse dataResponse) {
		if (dataResponse == null)
		{
			logger.log(Level.SEVERE, "CDIKP0083E", new Object[] {"Null response", "Null response"});
			throw new KpiExecutionException(KpiErrorMessages.UNABLE_TO_RETRIEVE_INPUT_READING, "Retrieved null current data response from DAS.");			
		}
		else if (dataResponse.getReturnCode() != 0)
		{
			// Any non-zero return code is fatal, whatever its value.
			logger.log(Level.SEVERE, "CDIKP0083E", new Object[] {dataResponse.getInstanceURI(), dataResponse.getReturnCode()});
			throw new KpiExecutionException(KpiErrorMessages.UNABLE_TO_RETRIEVE_INPUT_READING, "Invalid return code received from DAS current data request: instance URI: [" + dataResponse.getInstanceURI() + "], return code:[" + dataResponse.getReturnCode() + "].");			
		}
		else if (dataResponse.getCurrentValue() == null || dataResponse.getCurrentValue().length < 1 || dataResponse.getCurrentValue()[0] == null)
		{
			// A missing value reports NO_CURRENT_DATA, while a blank value below reports
			// UNABLE_TO_RETRIEVE_INPUT_READING under the same log message.
			logger.log(Level.SEVERE, "CDIKP0084E", dataResponse.getInstanceURI());
			throw new KpiExecutionException(KpiErrorMessages.NO_CURRENT_DATA, "No data received from DAS current data request: instance URI: [" + dataResponse.getInstanceURI() + "], return code:[" + dataResponse.getReturnCode() + "].");						
		}
		// Validate the input has been populated
		else if (isBlank(dataResponse.getCurrentValue()[0].getValue()))
		{
			logger.log(Level.SEVERE, "CDIKP0084E", dataResponse.getInstanceURI());
			throw new KpiExecutionException(KpiErrorMessages.UNABLE_TO_RETRIEVE_INPUT_READING, "Empty reading received from DAS current data request: instance URI: [" + dataResponse.getInstanceURI() + "], return code:[" + dataResponse.getReturnCode() + "], value [" + dataResponse.getCurrentValue()[0].getValue() + "].");			

		}

	}


	/**
	 * Walks every requested input and keeps each one that has no resolved input with a matching
	 * input URI; in the u1/u2 example only C is returned.
	 */
	protected List<KpiInstanceInput> findMissingInputs(List<KpiInstanceExecutionResolvedInput> resolvedInputs, KpiExecutionCurrentDataRequest request) {
		List<KpiInstanceInput> missingInputs = new LinkedList<KpiInstanceInput>();
		
		Collection<KpiInstanceInput> requestInputs = request.getInputs();
		
		for (KpiInstanceInput requestedInput: requestInputs)
		{
			if (!hasRequestedInput(requestedInput, resolvedInputs))
			{
				missingInputs.add(requestedInput);
			}
		}
		
		return missingInputs;
	}

	/**
	 * A linear scan, so finding all missing inputs takes as many comparisons as requested inputs
	 * times resolved inputs.
	 */
	protected boolean hasRequestedInput(KpiInstanceInput requestedInput, List<KpiInstanceExecutionResolvedInput> resolvedInputs) {
		for (KpiInstanceExecutionResolvedInput resolvedInput: resolvedInputs)
		{
			// The comparison ignores case, so URIs that differ only in letter case count as found.
			if (resolvedInput.getInputUri().equalsIgnoreCase(requestedInput.getUri()))
			{
				return true;
			}
		}
		
		return false;
	}

	/**
	 * The same trailing-comma join as the resolver's getInputNames, applied only to the missing
	 * inputs.
	 */
	protected String getMissingInputNames(List<KpiInstanceInput> missingInputs) {
		StringBuffer buffer = new StringBuffer();
		for (KpiInstanceInput input: missingInputs)
		{
			buffer.append(input.getOperandName());
			buffer.append(",");
		}
		
		return buffer.toString();
	}
	
	/**
	 * Lists the measurement value URIs of the missing inputs, each followed by a comma.
	 */
	protected String getMissingInputMeasurementValueUris(List<KpiInstanceInput> missingInputs) {
		StringBuffer buffer = new StringBuffer();
		for (KpiInstanceInput input: missingInputs)
		{
			buffer.append(input.getMeasurementValueUri());
			buffer.append(",");
		}
		
		return buffer.toString();
	}

	/**
	 * A value made only of spaces is treated as an empty reading.
	 */
	private boolean isBlank(String str) {
		if (str == null || str.trim().length() < 1)
		{
			return true;
		}
		return false;
	}
}
