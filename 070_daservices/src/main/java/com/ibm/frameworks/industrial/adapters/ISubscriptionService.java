/*
 * Declares session and subscription calls, each of which may throw ServiceFault. createSession and
 * subscribe each come in two forms, one that returns a long and one that takes a long handle or id
 * from the caller.
 */
package com.ibm.frameworks.industrial.adapters;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;

/**
 * Sessions (kept alive by heartbeats) and the subscriptions made in them.
 */
public interface ISubscriptionService {

	public long createSession(String source, long heartbeatInterval) throws ServiceFault;

	public boolean createSession(String source, long subscriptionHandle, long heartbeatInterval) throws ServiceFault;

	public boolean removeSession(long subscriptionHandle) throws ServiceFault;

	public void heartbeat(long subscriptionHandle) throws ServiceFault;

	public long subscribe(IRetrieveCurrentDataRequest request, long refreshInterval) throws ServiceFault;

	public long subscribe(long subscriptionId, IRetrieveCurrentDataRequest request, long refreshInterval)
			throws ServiceFault;

	public boolean unSubscribe(long subscriptionId) throws ServiceFault;

	public boolean modifySubscription(long subscriptionId, IRetrieveCurrentDataRequest request) throws ServiceFault;

	/**
	 * The added flag mirrors AddOrRemoveSubscriptionRequestType, where true adds measurements to
	 * the subscription.
	 */
	public boolean modifySubscription(long subscriptionId, boolean subscribe, IRetrieveCurrentDataRequest request)
			throws ServiceFault;
}
