package com.ibm.iss.iic.opcua.model.application;

import com.ibm.iss.iic.opcua.exceptions.DASServerException;
import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.utils.MessageUtil;
import com.ibm.iss.iic.opcua.utils.cache.IUACacheManager;
import com.ibm.iss.iic.opcua.utils.cache.UACacheManagerFactory;
import com.ibm.iss.iic.opcua.utils.vo.SessionVO;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.core.MonitoredItemNotification;
import org.seltevex.ua.encoding.DecodingException;
import org.seltevex.ua.encoding.EncodingException;

/**
 * 
 * A bean to form the information of the Subscription.
 * 
 */
public class Subscription implements Serializable {

	/**
	 * Only identifiers and settings live in this object. The notification queue, the last
	 * heartbeat time and the last send timestamp are kept in the cache under subscriptionId, so
	 * setSubscriptionId must be called before any of those accessors.
	 */
	private static final long serialVersionUID = 2386374646601151349L;

	private static final String CLASS_NAME = Subscription.class.getName();

	/**
	 * The line separator used by the toString method.
	 */
	private static final String ENTER = "\r\n";

	private static Logger logger = OPCUALogger.getLogger(CLASS_NAME);

	/**
	 * The lifetime of a Subscription in number of publishing cycles.
	 */
	private long lifetimeCount;

	/**
	 * The maximum keep alive count of the subscription.
	 */
	private long maxKeepAliveCount;

	/**
	 * The list of IDs which refers to the existing monitored item ID on data
	 * access server.
	 */
	private Set<Long> monitoredItemSet = Collections
			.synchronizedSet(new HashSet<Long>());

	/**
	 * The current publishing mode of the subscription.
	 */
	private boolean publishingEnabled = false;

	/**
	 * The subscription's interval of publishing messages.
	 */
	private double publishingInterval = 0;

	/**
	 * The UA subscription's ID which generated from UA server.
	 */
	private long subscriptionId;

	/**
	 * The UA session's ID which is related to the subscription
	 */
	private long sessionId;

	/**
	 * The DAS's subscription object's ID which is related to the UA
	 * subscription.
	 */
	private long dasSubscriptionId;
	
	/**
	 * The heart beat interval time of the subscription
	 */
	private long heartbeatInterval = 0;
	
	/** 
	 * Whether the DAS subscription thread is created
	 */
	private boolean isCreatedDASSubscriptionThread = false;
	
	/**
	 * The sequence number of MonitoredItemNotification objects in a subscription 
	 */
	private long messageSequenceNumber = 0;

	/**
	 * Add monitored item ID to subscription when creates a monitored item.
	 * 
	 * @param monitoredItemId
	 */
	public synchronized void addMonitoredItem(long monitoredItemId) {
		// Duplicate IDs are ignored by the set, so adding the same monitored item twice leaves one
		// entry.
		this.monitoredItemSet.add(monitoredItemId);
	}

	/**
	 * Destroy the subscription object when client issues delete subscription request.
	 */
	public void destroy() {

		final String METHOD_NAME = "destroy()";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		// The subscription is removed from the cache, the DAS-to-UA ID map and its session before
		// its monitored items are deleted, so a DAS message arriving during the deletion no longer
		// finds this subscription.
		IUACacheManager cache = UACacheManagerFactory
				.getManagerInstance();

		// Remove the subscription object from the subscriptions cache.
		cache.removeSubscription(this.subscriptionId);
		// Remove the UA-DAS subscription ID map.
		cache.removeSubscriptionMap_DAS_UA(this.dasSubscriptionId);

		// Remove the subscription which to be deleted from the related
		// session.
		SessionVO sessionObj = cache.getSessionVO(this.sessionId);
		// Remove subscription object by Subscription ID.
		sessionObj.getSubscriptions().remove(Long.valueOf(subscriptionId));
		// Update Session object to cache.
		cache.setSessionVO(this.sessionId, sessionObj);

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "this.toString()=" + this.toString());
			logger.finer(METHOD_NAME + "cache.getSessionVO(this.sessionId)="
					+ cache.getSessionVO(this.sessionId));
		}
		
		// Delete All monitored item objects under the subscription
		MonitoredItemManagement mm = new MonitoredItemManagement("UNAUTHENTICATED");
		
		// This is the live set, so it is copied to an array before looping. Removals made while
		// items are deleted, such as through removeMonitoredItem, then cannot disturb the
		// iteration.
		Set<Long> itemSet = this.getMonitoredItemSet();
		
		for(Long itemId : itemSet.toArray(new Long[0]))
		{
			// A failure on one item is logged and the loop goes on with the remaining items.
			try {
				boolean result = mm.deleteMonitoredItem(itemId, null);
				
				if (!result) {
					logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
							"CDIAU0125E", new Object[] {itemId});
				} 
			} catch (DASServerException e) {
				e.printStackTrace();
				logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
						"CDIAU0114E");

			}
		}
		

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
	}

	/**
	 * @return : The next sequence number assigned to a notification message
	 *         of this subscription.
	 */
	public long generateMessageSequenceNumber()
	{
		// The counter starts at 0 and is incremented before it is returned, so the first call
		// returns 1 and the third returns 3.
		this.messageSequenceNumber++;
	
		return this.messageSequenceNumber;
	}

	/**
	 * @return The DAS's subscription object's ID which is related to the UA subscription.
	 */
	public long getDasSubscriptionId() {
		return dasSubscriptionId;
	}

	/**
	 * @return The heart beat interval time of the subscription
	 */
	public long getHeartbeatInterval() {
		return heartbeatInterval;
	}
	
	/**
	 * @return The last the heart beat of the subscription
	 */
	public long getLastHeartbeatTime() {
		// This value is read from the cache under subscriptionId, not from a field of this object.
		IUACacheManager cache = UACacheManagerFactory
				.getManagerInstance();
		return cache.getSubscriptionLastHeartbeatTime(this.subscriptionId);
	}
	
	/**
	 * @return The last send message timestamp of the subscription
	 */
	public long getLastSendMessageTimestamp() {
		IUACacheManager cache = UACacheManagerFactory
				.getManagerInstance();
		return cache.getSubscriptionLastSendMessageTimestamp(this.subscriptionId);
	}
	
	/**
	 * @return the lifetime of a Subscription in number of publishing cycles.
	 */
	public long getLifetimeCount() {
		return lifetimeCount;
	}

	/**
	 * @return The maximum keep alive count of the subscription.
	 */
	public long getMaxKeepAliveCount() {
		return maxKeepAliveCount;
	}

	/**
	 * Get the number of monitored item bind to the subscription. The federation
	 * URI used to bind connection with UA and DAS.
	 * 
	 * @param federationURI
	 *            The federation URI used to bind between UA server and DAS
	 * @return The number of monitored item bind to the subscription
	 */
	public int getMonitoredItemNumberByFederationURI(String federationURI) {

		final String METHOD_NAME = "getMonitoredItemNumberByFederationURI()";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "federationURI=" + federationURI);
		}

		int result = 0;

		// A null URI returns 0 without reading the cache.
		if (federationURI != null) {
			IUACacheManager cache = UACacheManagerFactory
					.getManagerInstance();

			MonitoredItem item;
			// Only items whose federation URI equals the argument exactly are counted.
			for (long id : this.monitoredItemSet.toArray(new Long[0])) {
				// Get monitored item object by the ID
				item = cache.getMonitoredItem(id);

				// Check the federation URI of the item.
				if (federationURI.equals(item.getFederationURI())) {
					result++;
				}
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result=" + result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return result;
	}

	/**
	 * The list of IDs which refers to the existing monitored item ID on data
	 * access server.
	 * 
	 * @return The list of IDs
	 */
	public Set<Long> getMonitoredItemSet() {
		// This returns the live synchronized set, not a copy. Changes made through it change this
		// subscription, and callers that iterate it must copy it or synchronize on it.
		return monitoredItemSet;
	}

	/**
	 * Gets a notification object which stored in cache by the subscription ID. Remove the notification from cache
	 * 
	 * @return a notification object.
	 */
	public synchronized MonitoredItemNotification getNotification() {
		final String METHOD_NAME = "getNotification";

		IUACacheManager cache = UACacheManagerFactory.getManagerInstance();

		// Set the LastSendMessageTimestamp of the subscription 
		cache.setSubscriptionLastSendMessageTimestamp(this.subscriptionId, System.currentTimeMillis());

		// While publishing is disabled the queue is left untouched, so putNotification keeps
		// adding to it and the notifications are delivered once publishing is enabled again.
		if (this.isPublishingEnabled()) {

			Queue<byte[]> queue = cache
					.getSubscriptionNotifications(this.subscriptionId);
			byte[] bytes = null;
			if (queue != null && queue.size() > 0) {
				// poll takes the oldest entry, because putNotification appends at the tail. The
				// queue is then stored back so the cache holds the shortened queue.
				bytes = queue.poll();
				cache.setSubscriptionNotifications(this.subscriptionId, queue);
			}

			// return the object that gotten from the cache.
			if (bytes != null && bytes.length != 0) {

				MonitoredItemNotification message = null;
				// The entry has already been removed from the queue, so a message that fails to
				// decode is logged, dropped and returned as null.
				try {
					message = (MonitoredItemNotification) MessageUtil
							.decode(bytes);
				} catch (DecodingException e) {
					e.printStackTrace();
					logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
							"CDIAU0001E", new Object[] { e.getMessage() });
				}
				return message;

			} else {
				// return null if no message has been got from the cache.
				return null;
			}

		} else {
			// return null if the publishing is disabled.
			return null;
		}
	}

	/**
	 * @return the number of the stored notifications which hasn't been sent to
	 *         clients yet.
	 */
	public synchronized int getNotificationsDepth() {
		// Create the cache object.
		IUACacheManager cache = UACacheManagerFactory
				.getManagerInstance();

		// A subscription that has never received a notification has no queue in the cache, which
		// counts as 0.
		Queue<byte[]> queue = cache.getSubscriptionNotifications(subscriptionId);
		
		if (queue == null) {
			return 0;
		} else {
			return queue.size();
		}
	}

	/**
	 * @return the subscription's interval of publishing messages.
	 */
	public double getPublishingInterval() {
		return publishingInterval;
	}

	/**
	 * @return the related UA session's ID which is related to the subscription.
	 */
	public long getSessionId() {
		return sessionId;
	}

	/**
	 * @return the UA subscription's ID
	 */
	public long getSubscriptionId() {
		return subscriptionId;
	}

	/**
	 * @return Whether the DAS subscription thread is created
	 */
	public boolean isCreatedDASSubscriptionThread() {
		return isCreatedDASSubscriptionThread;
	}

	/**
	 * @return if the publishing is enabled.
	 */
	public boolean isPublishingEnabled() {
		return publishingEnabled;
	}

	/**
	 * Put a notification into the related queue which is stored in the cache by subscription ID.
	 * 
	 * @param notification
	 *            The notification needs to store.
	 */
	public synchronized void putNotification(
			MonitoredItemNotification notification) {

		final String METHOD_NAME = "putNotification";

		// A null notification is ignored without being logged.
		if (notification != null) {

			try {
				// Create the cache object.
				IUACacheManager cache = UACacheManagerFactory
						.getManagerInstance();

				// Get the notification queue of this subscription.
				Queue<byte[]> queue = cache
						.getSubscriptionNotifications(this.subscriptionId);

				// The first notification for this subscription creates the queue. A LinkedList
				// keeps first-in, first-out order for getNotification.
				if (queue == null) {
					queue = new LinkedList<byte[]>();
				}

				// Notifications are queued in encoded form. If encoding fails, the notification is
				// logged and dropped and the queue is not written back.
				queue.offer(MessageUtil.encode(notification));

				cache.setSubscriptionNotifications(this.subscriptionId, queue);
			} catch (EncodingException e) {
				e.printStackTrace();
				logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
						"CDIAU0001E", new Object[] { e.getMessage() });
			}
		}
	}

	/**
	 * Remove monitored item ID from subscription when deletes a monitored item.
	 * 
	 * @param monitoredItemId
	 */
	public synchronized void removeMonitoredItem(long monitoredItemId) {
		this.monitoredItemSet.remove(monitoredItemId);
	}

	/**
	 * @param isCreatedDASSubscriptionThread: Whether the DAS subscription thread is created
	 */
	public void setCreatedDASSubscriptionThread(boolean isCreatedDASSubscriptionThread) {
		this.isCreatedDASSubscriptionThread = isCreatedDASSubscriptionThread;
	}

	/**
	 * @param dasSubscriptionId : The DAS's subscription object's ID which is related to the UA subscription.
	 */
	public void setDasSubscriptionId(long dasSubscriptionId) {
		this.dasSubscriptionId = dasSubscriptionId;
	}

	/**
	 * @param heartbeatInterval : The heart beat interval time of the subscription
	 */
	public void setHeartbeatInterval(long heartbeatInterval) {
		this.heartbeatInterval = heartbeatInterval;
	}
	
	/**
	 * @param lastHeartbeatTime : The last the heart beat of the subscription
	 */
	public void setLastHeartbeatTime(long lastHeartbeatTime) {
		IUACacheManager cache = UACacheManagerFactory
				.getManagerInstance();
		
		cache.setSubscriptionLastHeartbeatTime(this.subscriptionId, lastHeartbeatTime);
	}

	/**
	 * @param lifetimeCount : the lifetime of a Subscription in number of publishing cycles.
	 */
	public void setLifetimeCount(long lifetimeCount) {
		this.lifetimeCount = lifetimeCount;
	}

	/**
	 * @param maxKeepAliveCount : The maximum keep alive count of the subscription.
	 */
	public void setMaxKeepAliveCount(long maxKeepAliveCount) {
		this.maxKeepAliveCount = maxKeepAliveCount;
	}
	
	/**
	 * @param publishingEnabled : The current publishing mode of the subscription.
	 */
	public void setPublishingEnabled(boolean publishingEnabled) {
		this.publishingEnabled = publishingEnabled;
	}

	/**
	 * @param publishingInterval : The subscription's interval of publishing
	 *            messages.
	 */
	public void setPublishingInterval(double publishingInterval) {
		this.publishingInterval = publishingInterval;
	}

	/**
	 * @param sessionId : The related UA session's ID which is related to the
	 *            subscription
	 */
	public void setSessionId(long sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * @param subscriptionId : The UA subscription's ID.
	 */
	public void setSubscriptionId(long subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		// Only the size of the monitored item set is printed. The values kept in the cache (queue,
		// heartbeat and send times) are not included.
		StringBuffer sb = new StringBuffer();

		sb.append("subscriptionId=");
		sb.append(this.subscriptionId);
		sb.append(ENTER);

		sb.append("lifetimeCount=");
		sb.append(this.lifetimeCount);
		sb.append(ENTER);

		sb.append("maxKeepAliveCount=");
		sb.append(this.maxKeepAliveCount);
		sb.append(ENTER);

		sb.append("publishingInterval=");
		sb.append(this.publishingInterval);
		sb.append(ENTER);
		
		sb.append("heartbeatInterval=");
		sb.append(this.heartbeatInterval);
		sb.append(ENTER);

		sb.append("publishingEnabled=");
		sb.append(this.publishingEnabled);
		sb.append(ENTER);

		sb.append("sessionId=");
		sb.append(this.sessionId);
		sb.append(ENTER);

		sb.append("monitoredItemSet.size()=");
		sb.append(this.monitoredItemSet.size());
		sb.append(ENTER);
		
		sb.append("isCreatedDASSubscriptionThread=");
		sb.append(this.isCreatedDASSubscriptionThread);
		sb.append(ENTER);
		
		sb.append("messageSequenceNumber=");
		sb.append(this.messageSequenceNumber);
		sb.append(ENTER);
		
		sb.append("dasSubscriptionId=");
		sb.append(this.dasSubscriptionId);
		sb.append(ENTER);

		return sb.toString();
	}
}
