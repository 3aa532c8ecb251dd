/*
 * Contract for tracking client sessions by subscription handle and for mapping subscription ids to
 * handles. The unsubscribe facade uses it to resolve a subscription's handle and session and
 * finally to drop the subscription id.
 */
package com.ibm.iss.iic.das.federator.subscriptions;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.service.util.DASClientSession;

public interface IDASClientSessionManager {
	public boolean createSession(String dasJNDI, long subId,long subscriptionHandle) throws ServiceFault;

	public DASClientSession getSession(long subscriptionHandle)
			throws ServiceFault;

	/**
	 * Same lookup with a cacheLoad flag; the unsubscribe path passes false.
	 */
	public DASClientSession getSession(long subscriptionHandle, boolean cacheLoad)
	throws ServiceFault;

	public boolean removeSession(long serviceId);

	public void updateSubIdToSubHandle(long subscriptionId, long subscriptionHandle);
	
	public void removeSubIdFromSubHandle(long subscriptionId);
	public void removeSubId(long subscriptionId) throws ServiceFault;
	
	public long getSubHandleFromSubId(long subscriptionId) throws ServiceFault;
	
	public void stopSessionManager();
}
