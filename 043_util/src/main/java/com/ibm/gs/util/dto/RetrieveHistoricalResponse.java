/*
 * Reply to a historical-data retrieval. It extends Retrieve, so the instance URI and property it
 * answers for sit in the inherited fields. It carries the aggregate values for that property, a
 * success flag and a fault object. It also holds a separate array of HistoricalData entries, each
 * naming its own instance and property.
 */
package com.ibm.gs.util.dto;

import com.ibm.iss.iic.das.dto.AggregateHValue;

public class RetrieveHistoricalResponse extends Retrieve {

	private static final String COPYRIGHT = "(C) Copyright Acme Ltd 2007, 2008."; //$NON-NLS-1$

	private AggregateHValue[] historicalData;

	/**
	 * The constructor does not set this; only setHistoricalDataList fills it, so it is otherwise
	 * null.
	 */
	private HistoricalData[] historicalDataList;

	private boolean success;

	private GenericServiceFaultType genericServiceFault;

	public RetrieveHistoricalResponse() {
	}
	
	public RetrieveHistoricalResponse(String instanceURI, String property,
			AggregateHValue[] historicalData,
			boolean success, GenericServiceFaultType genericServiceFault) {
		super( instanceURI,  property);
		this.historicalData = historicalData;
		this.success = success;
		this.genericServiceFault = genericServiceFault;
	}

	public AggregateHValue[] getHistoricalData() {
		return historicalData;
	}

	public void setHistoricalData(AggregateHValue[] historicalData) {
		this.historicalData = historicalData;
	}

	public GenericServiceFaultType getGenericServiceFault() {
		return genericServiceFault;
	}

	public void setGenericServiceFault(
			GenericServiceFaultType genericServiceFault) {
		this.genericServiceFault = genericServiceFault;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public HistoricalData[] getHistoricalDataList() {
		return historicalDataList;
	}

	public void setHistoricalDataList(HistoricalData[] historicalDataList) {
		this.historicalDataList = historicalDataList;
	}
}
