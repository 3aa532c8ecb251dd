package com.ibm.frameworks.industrial.dataServer.tsda.dto;

import com.ibm.frameworks.industrial.dataServer.dto.IServiceFaultType;

import java.io.Serializable;

/**
 * Answer to a historical read: the data per instance URI, success and the faults.
 */
public interface IRetrieveHistoricalDataResponse extends Serializable {

	public IHistoricalData[] getHistoricalData();

	public void setHistoricalData(IHistoricalData[] historicalData);

	public boolean isSuccess();

	public void setSuccess(boolean success);

	public IServiceFaultType[] getGenericServiceFault();

	public void setGenericServiceFault(IServiceFaultType[] genericServiceFault);
}
