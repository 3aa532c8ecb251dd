package com.ibm.gs.util.dto;

/**
 * Request for the current values of properties of instances.
 */
public class RetrieveCurrentData {

	/** the instances and properties to read */
	private CurrentDataRequest[] currentDataRequests;
	/** timeout of the session, -1 for none */
	private Long sessionTimeout = Long.valueOf(-1);
	/** handle of a subscription, negative for a plain read */
	private Long subscriptionHandle = Long.valueOf(-1);

	public CurrentDataRequest[] getCurrentDataRequests() {
		return currentDataRequests;
	}

	public void setCurrentDataRequests(CurrentDataRequest[] currentDataRequests) {
		this.currentDataRequests = currentDataRequests;
	}

	public Long getSessionTimeout() {
		return sessionTimeout;
	}

	public void setSessionTimeout(Long sessionTimeout) {
		this.sessionTimeout = sessionTimeout;
	}

	public Long getSubscriptionHandle() {
		return subscriptionHandle;
	}

	public void setSubscriptionHandle(Long subscriptionHandle) {
		this.subscriptionHandle = subscriptionHandle;
	}
}
