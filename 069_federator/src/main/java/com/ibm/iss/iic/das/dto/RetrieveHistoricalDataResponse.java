/*
 * Answers a historical read with an array of IHistoricalData, a success flag and an array of fault
 * entries; IDAService.getHistoricalData returns an array of objects of the interface it
 * implements.
 */
package com.ibm.iss.iic.das.dto;

import com.ibm.frameworks.industrial.dataServer.dto.IServiceFaultType;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalData;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataResponse;

/**
 * Answer to a historical read.
 */
public class RetrieveHistoricalDataResponse implements IRetrieveHistoricalDataResponse {

	private static final long serialVersionUID = 1L;

	private IHistoricalData[] historicalData;

	/**
	 * False after the no-argument constructor, so an empty response reads as failed until success
	 * is set.
	 */
	private boolean success;

	/**
	 * Typed as IServiceFaultType, so both GenericServiceFaultType and GenericServiceFault objects
	 * fit in this array.
	 */
	private IServiceFaultType[] genericServiceFault;

	public RetrieveHistoricalDataResponse() {
	}

	public RetrieveHistoricalDataResponse(IHistoricalData[] historicalData, boolean success,
			IServiceFaultType[] genericServiceFault) {
		this.historicalData = historicalData;
		this.success = success;
		this.genericServiceFault = genericServiceFault;
	}

	public IHistoricalData[] getHistoricalData() {
		return historicalData;
	}

	public void setHistoricalData(IHistoricalData[] historicalData) {
		this.historicalData = historicalData;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public IServiceFaultType[] getGenericServiceFault() {
		return genericServiceFault;
	}

	public void setGenericServiceFault(IServiceFaultType[] genericServiceFault) {
		this.genericServiceFault = genericServiceFault;
	}
}
