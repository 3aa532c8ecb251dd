package com.ibm.gs.util.dto;

/**
 * The current values read for a RetrieveCurrentData.
 */
public class RetrieveCurrentDataResponse {

	/** the values read */
	private CurrentDataResponse[] currentDataResponses;
	/** handle of the subscription */
	private long subscriptionHandle;
	/** true when the values were read */
	private boolean success;
	/** the fault when the read failed */
	private GenericServiceFaultType genericServiceFault;

	public CurrentDataResponse[] getCurrentDataResponses() {
		return currentDataResponses;
	}

	public void setCurrentDataResponses(CurrentDataResponse[] currentDataResponses) {
		this.currentDataResponses = currentDataResponses;
	}

	public long getSubscriptionHandle() {
		return subscriptionHandle;
	}

	public void setSubscriptionHandle(long subscriptionHandle) {
		this.subscriptionHandle = subscriptionHandle;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public GenericServiceFaultType getGenericServiceFault() {
		return genericServiceFault;
	}

	public void setGenericServiceFault(GenericServiceFaultType genericServiceFault) {
		this.genericServiceFault = genericServiceFault;
	}
}
