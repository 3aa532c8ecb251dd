package com.ibm.frameworks.industrial.service.util;

import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *         <p>
 *         <b>DAS Client Session object</b> <br />
 *         This class contains information about the server id and corresponding
 *         uris subscribed to it. It also contains information about client data
 *         refresh interval,last accessed time and heartbeat interval for the
 *         DAS client session.
 */
@SuppressWarnings("serial")
public class DASClientSession implements IDASClientSession, Serializable {

	public static final String COPYRIGHT = 
			"\n\nLicensed Materials - Property of Example Corp\n\n" + 
					"Example Corp Integrated Information Core PID 5724-Y59IB\n\n" +
					"(C) Copyright Example Corp. 2011, All Rights Reserved\n\n" +
					"US Government Users Restricted Rights - Use, duplication or\n" +
					"disclosure restricted by GSA ADP Schedule Contract with\n" +
					"Example Corp.\n\n";

	private static final long serialVersionUID = 1L;
	private static final String CLASS_NAME = DASClientSession.class
			.getCanonicalName();

	private static Logger logger = Logger
			.getLogger(DASClientSession.CLASS_NAME);

	/**
	 * Each client session maps to a particular source defined by the client
	 * typically.
	 */
	private String source;

	/**
	 * Client session heartbeat interval. The session expires after being
	 * inactive for longer than this interval.
	 */
	private long heartbeatInterval;

	/**
	 * Time when the client session was last accessed.
	 * 
	 */
	private long lastAccessedTime;

	/**
	 * A flag indicating time sessionNeverExpires
	 */
	private boolean sessionNeverExpires = false;

	/**
	 * Subscription refresh interval.
	 */
	private long refreshInterval;

	/**
	 * List of server ids for which DAS session is created for a particular
	 * client
	 */
	private List<String> serverIdList = new ArrayList<String>();

	/**
	 * List of DAS server(Server id and corresponding uris) & their
	 * subscriptions. Map is keyed with the subscription id.
	 */
	private HashMap<Long, List<DASServerSubscriptions>> subIdToDASServerSubsMap = new HashMap<Long, List<DASServerSubscriptions>>();

	/**
	 * Get source
	 * 
	 */
	public String getSource() {
		return source;
	}

	/**
	 * Set source
	 * 
	 * @param source
	 *            source
	 */
	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * Get client session heartbeat time interval
	 * 
	 */
	public long getHeartbeatInterval() {
		return heartbeatInterval;
	}

	/**
	 * Set client session heart beat time
	 * 
	 * @param heartbeatInterval
	 *            heart beat time
	 */
	public void setHeartbeatInterval(long heartbeatInterval) {
		// A non-positive interval sets the never-expires flag. A later positive value does not
		// clear it; only setSessionNeverExpires(false) does.
		this.heartbeatInterval = heartbeatInterval;
		if (heartbeatInterval <= 0) {
			sessionNeverExpires = true;
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(new StringBuilder("sessionNeverExpires:")
						.append(sessionNeverExpires).toString());
			}
		}
	}

	/**
	 * Get client session last access time
	 * 
	 */
	public long getLastAccessedTime() {
		return lastAccessedTime;
	}

	/**
	 * Set client session last used time
	 * 
	 * @param lastAccessedTime
	 *            last access time
	 */
	public void setLastAccessedTime(long lastAccessedTime) {
		this.lastAccessedTime = lastAccessedTime;
	}

	/**
	 * A flag indicating time sessionNeverExpires
	 * 
	 */

	public boolean isSessionNeverExpires() {
		return sessionNeverExpires;
	}

	/**
	 * Set the flag to indicate time sessionNeverExpires
	 * 
	 * @param sessionNeverExpires
	 */

	public void setSessionNeverExpires(boolean sessionNeverExpires) {
		this.sessionNeverExpires = sessionNeverExpires;
	}

	/**
	 * Update data server subscriptions
	 * 
	 * @param subscriptionId
	 * @param subscribe
	 * @param readRequest
	 */

	public void modifySubscriptions(long subscriptionId, boolean subscribe,
			Map<String, IRetrieveCurrentDataRequest> readRequest) {
		final String methodName = "modifySubscriptions";

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
			StringBuffer buffer = new StringBuffer("subscriptionId=");
			buffer.append(subscriptionId);
			buffer.append(" subscribe=");
			buffer.append(subscribe);

			logger.fine(buffer.toString());

		}
		synchronized (subIdToDASServerSubsMap) {
		Iterator<Map.Entry<String, IRetrieveCurrentDataRequest>> keyValuePairs = readRequest
				.entrySet().iterator();
		// FOR EACH SERVER ID
		while (keyValuePairs.hasNext()) {
			Map.Entry<String, IRetrieveCurrentDataRequest> entry = keyValuePairs
					.next();
			String serverId = entry.getKey();
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(new StringBuilder("serverId:").append(serverId)
						.toString());
			}
			IRetrieveCurrentDataRequest request = entry.getValue();
			List<String> uriList = getUris(request);
			// Add the Server ID and its URI to the DAS Server Subscription list
			// if subscibe is true.
			if (subscribe) {
				// if entry with key already exists then add the new uris to it
				// otherwise create new entry.
				if (subIdToDASServerSubsMap.containsKey(subscriptionId)) {
					List<DASServerSubscriptions> dasServerSubscriptionList = subIdToDASServerSubsMap
							.get(subscriptionId);
					Iterator<DASServerSubscriptions> itr = dasServerSubscriptionList
							.iterator();
					boolean serverFound = false;
					while (itr.hasNext()) {
						DASServerSubscriptions element = itr.next();
						String elementServerId = element.getServerId();
						if (elementServerId.equalsIgnoreCase(serverId)) {
							serverFound = true;
							List<String> uriListOld = element.getUriList();
							for (int i = 0; i < uriList.size(); i++) {
								String uri = uriList.get(i);
								if (!uriListOld.contains(uri)) {
									uriListOld.add(uri);
								}
							}
						}

					}
					if (!serverFound) {
						DASServerSubscriptions dasServerSubscriptions = new DASServerSubscriptions();
						dasServerSubscriptions.setServerId(serverId);
						dasServerSubscriptions.setUriList(uriList);
						dasServerSubscriptionList.add(dasServerSubscriptions);
					}
				} else {
					DASServerSubscriptions dasServerSubscriptions = new DASServerSubscriptions();
					dasServerSubscriptions.setServerId(serverId);
					// getUris returns a new list, so this entry owns it, and later merges and
					// removals change it in place.
					dasServerSubscriptions.setUriList(uriList);
					// Create new entry for the subscription id
					List<DASServerSubscriptions> dasServerSubscriptionList = new ArrayList<DASServerSubscriptions>();
					dasServerSubscriptionList.add(dasServerSubscriptions);
					subIdToDASServerSubsMap.put(subscriptionId,
							dasServerSubscriptionList);
				}

			} else {
				// remove params from the DAS Server Subscription list.if
				// subscibe is false
				if (subIdToDASServerSubsMap.containsKey(subscriptionId)) {
					List<DASServerSubscriptions> dasServerSubscriptionList = subIdToDASServerSubsMap
							.get(subscriptionId);
					Iterator<DASServerSubscriptions> itr = dasServerSubscriptionList
							.iterator();
					while (itr.hasNext()) {
						DASServerSubscriptions element = itr.next();
						String elementServerId = element.getServerId();
						if (elementServerId.equalsIgnoreCase(serverId)) {
							List<String> uriListOld = element.getUriList();
							for (int i = 0; i < uriList.size(); i++) {
								String uri = uriList.get(i);
								if (uriListOld.contains(uri)) {
									uriListOld.remove(uri);
								}
							}
							// A server left with no URIs is dropped. The subscription id stays in
							// the map even when its list becomes empty, unlike in removeServerId.
							if (uriListOld.size() <= 0) {
								// remove the object from the list.
								itr.remove();
								if (logger.isLoggable(Level.FINE)) {
									logger
											.fine(new StringBuilder(
													"Removed DASServerSubscriptions for ServerId=")
													.append(elementServerId)
													.toString());
								}

							}
						}
					}

				}
			}
		}
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}

	}

	/**
	 * Create or replace the subscriptions information.
	 * 
	 * @param subscriptionId
	 * @param readRequest
	 */
	public void createOrReplaceSubscriptions(long subscriptionId,
			Map<String, IRetrieveCurrentDataRequest> readRequest) {
		final String methodName = "createOrReplaceSubscriptions";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
			logger.fine(new StringBuilder("subscriptionId=").append(
					subscriptionId).toString());
		}

		synchronized (subIdToDASServerSubsMap) {
		// Remove the subscriber id object from the list before creating a new
		// one
		if (subIdToDASServerSubsMap.containsKey(subscriptionId)) {
			subIdToDASServerSubsMap.remove(subscriptionId);
			if (logger.isLoggable(Level.FINE)) {
				logger
						.fine(new StringBuilder(
								"subscriptionId already exists,removed subscriptionId ")
								.append(subscriptionId).toString());
			}
		}
		Iterator<Map.Entry<String, IRetrieveCurrentDataRequest>> keyValuePairs = readRequest
				.entrySet().iterator();
		// For each server id in the request
		while (keyValuePairs.hasNext()) {
			Map.Entry<String, IRetrieveCurrentDataRequest> entry = keyValuePairs
					.next();
			String serverId = entry.getKey();
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(new StringBuilder("serverId:").append(serverId)
						.toString());
			}
			IRetrieveCurrentDataRequest request = entry.getValue();
			List<String> uriList = getUris(request);

			DASServerSubscriptions dasServerSubscriptions = new DASServerSubscriptions();
			dasServerSubscriptions.setServerId(serverId);
			dasServerSubscriptions.setUriList(uriList);

			List<DASServerSubscriptions> dasServerSubscriptionList = null;
			// Server ids are unique keys of readRequest, so each server is added only once per
			// subscription here.
			if (subIdToDASServerSubsMap.containsKey(subscriptionId)) {
				dasServerSubscriptionList = subIdToDASServerSubsMap
						.get(subscriptionId);
			} else {
				dasServerSubscriptionList = new ArrayList<DASServerSubscriptions>();
				subIdToDASServerSubsMap.put(subscriptionId,
						dasServerSubscriptionList);
			}
			dasServerSubscriptionList.add(dasServerSubscriptions);
		}
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}

	}

	/**
	 * Remove DAS server session for given server id.
	 * 
	 * @param serverID
	 */

	public void removedDataServerSession(String serverID) {
		// contains before remove is only for clarity; remove alone already does nothing for an
		// absent id.
		synchronized (serverIdList) {
			if (serverIdList.contains(serverID)) {
				serverIdList.remove(serverID);
			}
		}
	}

	/**
	 * Remove server id from the list for given subscription.
	 * 
	 * @param subscriptionId
	 * @param serverID
	 */
	public void removeServerId(long subscriptionId, String serverID) {
		final String methodName = "removeServerId";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
			StringBuffer buffer = new StringBuffer("subscriptionId:");
			buffer.append(subscriptionId);
			buffer.append(" serverId:");
			buffer.append(serverID);

			logger.fine(buffer.toString());
		}
		synchronized (subIdToDASServerSubsMap) {
			if (subIdToDASServerSubsMap.containsKey(subscriptionId)) {
				List<DASServerSubscriptions> dasServerSubscriptionList = subIdToDASServerSubsMap
						.get(subscriptionId);
				Iterator<DASServerSubscriptions> itr = dasServerSubscriptionList
						.iterator();
				while (itr.hasNext()) {
					DASServerSubscriptions element = itr.next();
					String elementServerId = element.getServerId();
					if (elementServerId.equalsIgnoreCase(serverID)) {
						// remove the object from the list.
						itr.remove();
						// only one object will be present for given server id
						// so exit from the loop once object is removed
						break;
					}
				}
				// If no objects exists then it doesn't need to be saved further
				if (dasServerSubscriptionList.size() <= 0) {
					subIdToDASServerSubsMap.remove(subscriptionId);
				}

			}

		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
	}

	/**
	 * Remove server id from the list for all the subscriptions.
	 * 
	 * @param serverID
	 */
	public void removeServerId(String serverID) {
		final String methodName = "removeServerId";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
			logger.fine(new StringBuilder(" serverId:").append(serverID)
					.toString());
		}

		synchronized (subIdToDASServerSubsMap) {
			Set<Long> subIds = subIdToDASServerSubsMap.keySet();
			if (subIds != null && !subIds.isEmpty()) {
				Iterator<Long> iter = subIds.iterator();
				while (iter.hasNext()) {
					// Unboxes the Long key. HashMap keys here are never null, because every put
					// uses a primitive subscription id.
					long subId = iter.next();
					List<DASServerSubscriptions> dasServerSubscriptionList = subIdToDASServerSubsMap
							.get(subId);
					Iterator<DASServerSubscriptions> itr = dasServerSubscriptionList
							.iterator();
					while (itr.hasNext()) {
						DASServerSubscriptions element = itr.next();
						String elementServerId = element.getServerId();
						if (elementServerId.equalsIgnoreCase(serverID)) {
							// remove the object from the list.
							itr.remove();
							// only one object will be present for given server
							// id
							// so exit from the loop once object is removed
							break;
						}
					}
					// If no objects exists then it doesn't need to be saved
					// further
					if (dasServerSubscriptionList.size() <= 0) {
						// Removing through the key set iterator drops the map entry. Calling
						// subIdToDASServerSubsMap.remove inside this loop would make the next
						// iter.next() throw ConcurrentModificationException.
						iter.remove();
					}
				}
			}

		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
	}

	/**
	 * Get list of server ids for a given subscription id.
	 * 
	 * @param subscriptionId
	 * @return
	 */
	public List<String> getServerIdFromSubId(long subscriptionId) {
		// Returns a new list, so callers may change it freely. The list is empty when the
		// subscription id is unknown.
		List<String> serveIds = new ArrayList<String>();
		final String methodName = "getServerIdFromSubId";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
			logger.fine(new StringBuilder("subscriptionId=").append(
					subscriptionId).toString());
		}
		synchronized (subIdToDASServerSubsMap) {
			if (subIdToDASServerSubsMap.containsKey(subscriptionId)) {
				List<DASServerSubscriptions> dasServerSubscriptionList = subIdToDASServerSubsMap
						.get(subscriptionId);
				Iterator<DASServerSubscriptions> itr = dasServerSubscriptionList
						.iterator();
				while (itr.hasNext()) {
					DASServerSubscriptions element = itr.next();
					String elementServerId = element.getServerId();
					serveIds.add(elementServerId);
					if (logger.isLoggable(Level.FINE)) {
						logger.fine(new StringBuilder("ServerId=").append(
								elementServerId).toString());
					}
				}
			}
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}

		return serveIds;
	}

	/**
	 * Get list of server ids for this session
	 * 
	 * @return
	 */
	public Iterator<String> getServerIds() {
		// Iterates the live list, so remove() through this iterator changes the session's server
		// ids.
		return serverIdList.iterator();
	}

	/**
	 * Get the list of subscription ids.
	 * 
	 */
	@Override
	public Set<Long> getSubscriptionIds() {
		// This is the live key set, so removing an id from it removes that subscription from the
		// session.
		return subIdToDASServerSubsMap.keySet();
	}

	/**
	 * Is this session eligible for GC?
	 */
	public boolean isSessionEligibleForGC() {
		if (sessionNeverExpires) {
			return false;
		} else {
			long currentTime = new Date().getTime();
			long inActiveTime = (currentTime - this.lastAccessedTime);
			// Strictly greater than the interval. With a heartbeat of 600,000 ms and a last access
			// at t, the session becomes eligible only once the time passes t + 600,000 ms.
			// lastAccessedTime must be epoch milliseconds to be comparable with Date.getTime().
			if (inActiveTime > this.heartbeatInterval) {
				return true;
			}
			return false;
		}
	}

	/**
	 * Clear all subscriptions and server ids of this session.
	 */
	public void destroySession() {
		synchronized (subIdToDASServerSubsMap) {
			subIdToDASServerSubsMap.clear();
		}
		synchronized (serverIdList) {
			serverIdList.clear();
		}

	}

	/**
	 * Is DAS server session created for given server id.
	 * 
	 * @param serverId
	 * @return
	 */
	public boolean isDasServerSessionCreated(String serverId) {
		synchronized (serverIdList) {
			if (serverIdList.contains(serverId)) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Add server id to the list
	 * 
	 * @param serverId
	 */
	public void updateServerId(String serverId) {
		// Keeps at most one copy of each id. This check is case-sensitive, unlike the server id
		// matching in the subscription map.
		synchronized (serverIdList) {
			if (!serverIdList.contains(serverId)) {
				serverIdList.add(serverId);
			}
		}
	}

	/**
	 * Get the list of URIs from current data request
	 */

	private List<String> getUris(IRetrieveCurrentDataRequest request) {
		// A null request or a null request array yields an empty list. Null elements are skipped,
		// but a null URI from a non-null element is still added.
		List<String> uriList = new ArrayList<String>();
		if (request != null) {
			ICurrentDataRequest[] currentDataRequest = request
					.getCurrentDataRequests();
			if (currentDataRequest != null && currentDataRequest.length > 0) {
				for (int i = 0; i < currentDataRequest.length; i++) {
					ICurrentDataRequest iThCurrentDataRequest = currentDataRequest[i];
					if (iThCurrentDataRequest != null) {
						if (logger.isLoggable(Level.FINE)) {
							logger.fine(new StringBuilder("uri=").append(
									iThCurrentDataRequest.getInstanceURI())
									.toString());
						}
						uriList.add(iThCurrentDataRequest.getInstanceURI());
					}
				}
			}
		}
		return uriList;
	}

	public long getRefreshInterval() {
		return refreshInterval;
	}

	public void setRefreshInterval(long refreshInterval) {
		this.refreshInterval = refreshInterval;
	}

}
