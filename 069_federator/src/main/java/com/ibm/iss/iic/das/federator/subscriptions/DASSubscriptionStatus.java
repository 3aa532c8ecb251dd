package com.ibm.iss.iic.das.federator.subscriptions;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.frameworks.industrial.service.util.DASClientSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * DASSubscriptionStatus compares the requested serverIds with the
 * serverIds already associated with a subscription and provides the
 * results as newSubscriptions and oldSubscriptions.
 */
public class DASSubscriptionStatus {

	private final static String CLASS_NAME = DASSubscriptionStatus.class
	.getCanonicalName();
	private static Logger logger = Logger.getLogger(CLASS_NAME);

	/**
	 * Each map is created on first use and stays null if no serverId falls into that group.
	 * Entries are never cleared, so repeated calls on one instance add to earlier results.
	 */
	private Map<String, IRetrieveCurrentDataRequest> oldSubRequest;

	private Map<String, IRetrieveCurrentDataRequest> newSubRequest;

	/**
	 * This field is overwritten from the client session on every hasNewSubscriptions call. A value
	 * set through setRefreshInterval lasts only until the next check.
	 */
	private long refreshInterval;
	/**
	 * Splits the read requests into new and old subscriptions, depending on
	 * whether their serverId is already known for the subscription.
	 * @param subscriptionHandle handle of the client session
	 * @param subscriptionId the subscription to check against
	 * @param readRequest requests keyed by serverId
	 * @return boolean
	 *         returns true if newSubscription found, else false.
	 * @throws ServiceFault
	 */
	public boolean hasNewSubscriptions(long subscriptionHandle, long subscriptionId,
			Map<String, IRetrieveCurrentDataRequest> readRequest)
			throws ServiceFault {
		String methodName = "hasNewSubscriptions";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		boolean status = false;
		try {
			IDASClientSessionManager dasSessionManager = DASClientSessionManagerFactory
					.createDASClientSessionManager();
			// A failure to find the session surfaces as a ServiceFault or is wrapped as CDIDS3001E
			// below.
			DASClientSession clientSession = dasSessionManager.getSession(subscriptionHandle, false);
			refreshInterval = clientSession.getRefreshInterval();
			// Suppose the subscription already has serverIds ["A"] and the request is {A, B}. Then
			// A goes to old, B goes to new, and the method returns true. An empty readRequest
			// returns false and leaves both maps untouched.
			for (Map.Entry<String, IRetrieveCurrentDataRequest> entry : readRequest
					.entrySet()) {
				String serverId = entry.getKey();
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("serverId:" + serverId);
				}
				IRetrieveCurrentDataRequest request = entry.getValue();
				// The list of known serverIds is fetched again for each entry.
				List<String> serverIDList = clientSession
				.getServerIdFromSubId(subscriptionId);
				if (!serverIDList.contains(serverId)) {
					// Status becomes true as soon as any serverId is unknown, and no later entry
					// resets it.
					status = true;
					if (logger.isLoggable(Level.FINE)) {
						logger.fine("It is the new subscription");
					}
					if (newSubRequest == null)
						newSubRequest = new HashMap<String, IRetrieveCurrentDataRequest>();
					newSubRequest.put(serverId, request);
				} else {
					if (logger.isLoggable(Level.FINE)) {
						logger.fine("It is the old subscription");
					}
					if (oldSubRequest == null)
						oldSubRequest = new HashMap<String, IRetrieveCurrentDataRequest>();
					oldSubRequest.put(serverId, request);
				}
			}
			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, methodName);
			}
			return status;
		} catch (ServiceFault e) {
			logger.severe(e.getMessage());
			throw e;
		} catch (Exception e) {
			logger.severe(e.getMessage());
			throw new ServiceFault("CDIDS3001E",
					"Exception in checking for Subscriptions status"
					+ e.getMessage(), e.getLocalizedMessage());
		}
	}

	/**
	 * @return the newSubscriptions
	 */
	public Map<String, IRetrieveCurrentDataRequest> getNewSubscriptions() {
		// This may be null when no new serverId has been found on this instance.
		return newSubRequest;
	}

	/**
	 * @return the oldSubscriptions
	 */
	public Map<String, IRetrieveCurrentDataRequest> getOldSubscriptions() {
		// This may be null when no known serverId has been found on this instance.
		return oldSubRequest;
	}

	/**
	 * @return the refreshInterval
	 */
	public long getRefreshInterval() {
		return refreshInterval;
	}

	public void setRefreshInterval(long refreshInterval) {
		this.refreshInterval = refreshInterval;
	}

}
