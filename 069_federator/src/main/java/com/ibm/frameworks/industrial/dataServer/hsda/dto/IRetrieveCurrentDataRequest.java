package com.ibm.frameworks.industrial.dataServer.hsda.dto;

import java.io.Serializable;

/**
 * A read of current values: the single requests, and for subscriptions the subscription handle
 * and the session timeout.
 */
public interface IRetrieveCurrentDataRequest extends Serializable {

	public ICurrentDataRequest[] getCurrentDataRequests();

	public void setCurrentDataRequests(ICurrentDataRequest[] currentDataRequests);

	public long getSubscriptionHandle();

	public void setSubscriptionHandle(long subscriptionHandle);

	public long getSessionTimeout();

	public void setSessionTimeout(long sessionTimeout);
}
