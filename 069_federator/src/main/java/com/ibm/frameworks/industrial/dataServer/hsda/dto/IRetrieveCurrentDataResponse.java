package com.ibm.frameworks.industrial.dataServer.hsda.dto;

import com.ibm.frameworks.industrial.dataServer.dto.IServiceFaultType;

import java.io.Serializable;

/**
 * Answer to a read of current values: one response per instance URI, success and the faults.
 */
public interface IRetrieveCurrentDataResponse extends Serializable {

	public ICurrentDataResponse[] getCurrentDataResponses();

	public void setCurrentDataResponses(ICurrentDataResponse[] currentDataResponses);

	public IServiceFaultType[] getGenericServiceFault();

	public void setGenericServiceFault(IServiceFaultType[] genericServiceFault);

	public boolean isSuccess();

	public void setSuccess(boolean success);

	public long getSubscriptionHandle();

	public void setSubscriptionHandle(long subscriptionHandle);
}
