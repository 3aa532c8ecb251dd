package com.ibm.iss.iic.das.dto;

import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;

/**
 * A read of current values, with the subscription handle and session timeout of a subscription.
 */
public class RetrieveCurrentData implements IRetrieveCurrentDataRequest {

	private static final long serialVersionUID = 1L;

	private ICurrentDataRequest[] currentDataRequests;

	/** -1 when the read belongs to no subscription (the federator's check). */
	private long subscriptionHandle = -1;

	/** -1 when the caller sets no timeout: the DAS server's join then waits until the adapters answer. */
	private long sessionTimeout = -1;

	public RetrieveCurrentData() {
	}

	public RetrieveCurrentData(ICurrentDataRequest[] currentDataRequests, long subscriptionHandle, long sessionTimeout) {
		this.currentDataRequests = currentDataRequests;
		this.subscriptionHandle = subscriptionHandle;
		this.sessionTimeout = sessionTimeout;
	}

	public ICurrentDataRequest[] getCurrentDataRequests() {
		return currentDataRequests;
	}

	public void setCurrentDataRequests(ICurrentDataRequest[] currentDataRequests) {
		this.currentDataRequests = currentDataRequests;
	}

	public long getSubscriptionHandle() {
		return subscriptionHandle;
	}

	public void setSubscriptionHandle(long subscriptionHandle) {
		this.subscriptionHandle = subscriptionHandle;
	}

	public long getSessionTimeout() {
		return sessionTimeout;
	}

	public void setSessionTimeout(long sessionTimeout) {
		this.sessionTimeout = sessionTimeout;
	}
}
