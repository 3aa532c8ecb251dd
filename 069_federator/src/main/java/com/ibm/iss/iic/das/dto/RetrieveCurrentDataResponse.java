/*
 * Answers a read of current values with an array of per-URI ICurrentDataResponse objects, a
 * success flag, an array of fault entries and a subscription handle. It has only a no-argument
 * constructor, so every field is filled through setters.
 */
package com.ibm.iss.iic.das.dto;

import com.ibm.frameworks.industrial.dataServer.dto.IServiceFaultType;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataResponse;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;

/**
 * Answer to a read of current values.
 */
public class RetrieveCurrentDataResponse implements IRetrieveCurrentDataResponse {

	private static final long serialVersionUID = 1L;

	private ICurrentDataResponse[] currentDataResponses;

	private IServiceFaultType[] genericServiceFault;

	/**
	 * False until set, so a response that is never marked reads as failed.
	 */
	private boolean success;

	/**
	 * Defaults to 0, not to the -1 that RetrieveCurrentData uses for a read that belongs to no
	 * subscription, so a response built without setting it reports handle 0.
	 */
	private long subscriptionHandle;

	public RetrieveCurrentDataResponse() {
	}

	public ICurrentDataResponse[] getCurrentDataResponses() {
		return currentDataResponses;
	}

	public void setCurrentDataResponses(ICurrentDataResponse[] currentDataResponses) {
		this.currentDataResponses = currentDataResponses;
	}

	public IServiceFaultType[] getGenericServiceFault() {
		return genericServiceFault;
	}

	public void setGenericServiceFault(IServiceFaultType[] genericServiceFault) {
		this.genericServiceFault = genericServiceFault;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public long getSubscriptionHandle() {
		return subscriptionHandle;
	}

	public void setSubscriptionHandle(long subscriptionHandle) {
		this.subscriptionHandle = subscriptionHandle;
	}
}
