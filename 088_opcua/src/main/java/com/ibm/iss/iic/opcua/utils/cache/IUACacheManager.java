/*
 * Declares the cache contract that UACacheManagerFactory hands out, covering id generators plus
 * get, set and remove methods for several kinds of entry. Browse results are keyed by continuation
 * point, item attributes by a string item id, monitored items and their current values by a long
 * item id, and sessions by session id. Subscriptions are keyed by subscription id, together with
 * their heartbeat time, last-send timestamp and queued notification bytes. There is also a link
 * from DAS subscription ids to UA subscription ids, SHA-1 acceptance entries, and a server-wide
 * start time and application URI. Every set and remove method returns a boolean, so callers can
 * see whether the change was taken.
 */
package com.ibm.iss.iic.opcua.utils.cache;

import com.ibm.iss.iic.opcua.model.application.BrowseResultCache;
import com.ibm.iss.iic.opcua.model.application.MonitoredItem;
import com.ibm.iss.iic.opcua.model.application.Subscription;
import com.ibm.iss.iic.opcua.utils.vo.ItemAttributes;
import com.ibm.iss.iic.opcua.utils.vo.SessionVO;

import java.util.List;
import java.util.Queue;

import org.seltevex.ua.builtintypes.DateTime;

public interface IUACacheManager {
	public static final String COPYRIGHT = "\n\n" + //$NON-NLS-1$
			"Licensed Materials - Property of Acme\n\n" + //$NON-NLS-1$
			"Acme Integrated Information Core PID 5724-Y59IB\n\n" + //$NON-NLS-1$
			"(C) Copyright Acme Ltd. 2011, All Rights Reserved\n\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
			"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
			"Acme Ltd.\n\n"; //$NON-NLS-1$
	
	/**
	 * The four generators return a primitive long, so an implementation has no null to signal a
	 * missing id; StaticUACacheManager returns 0 from each.
	 */
	public long generateContinuationPoint();
	public long generateMonitoredItemId();
	public long generateSessionId();
	public long generateSubscriptionId();
	/**
	 * StaticUACacheManager returns null here rather than an empty list.
	 */
	public List<Long> getAllSubscriptionIds();
	public BrowseResultCache getBrowseCache(long continuationPoint);
	public ItemAttributes getItemAttributes(String itemId);
	public MonitoredItem getMonitoredItem(long itemId);
	public String getMonitoredItemCurrentValue(long itemId);
	public SessionVO getSessionVO(long sessionId);
	/**
	 * The boxed Boolean lets a lookup yield null besides true and false, and unboxing that null
	 * into a boolean throws NullPointerException.
	 */
	public Boolean getSHA1(String sha1code, String localHostname, String serverURL);
	public DateTime getStartTime();
	public Subscription getSubscription(long subscriptionId);
	/**
	 * Reads the link written by setSubscriptionMap_DAS_UA; the primitive long return means an
	 * absent link cannot come back as null.
	 */
	public long getSubscriptionIdByDASSubscriptionId(long dasSubscriptionId);
	public long getSubscriptionLastHeartbeatTime(long subscriptionId);
	public long getSubscriptionLastSendMessageTimestamp(long subscriptionId);
	/**
	 * Notifications are a Queue of raw byte arrays per subscription, replaced as a whole through
	 * setSubscriptionNotifications, since this interface has no per-element add.
	 */
	public Queue<byte[]> getSubscriptionNotifications(long subscriptionId);
	public String getUAApplicationUri();
	public boolean removeBrowseCache(long continuationPoint);
	public boolean removeItemAttributes(String itemId);
	public boolean removeMonitoredItem(long itemId);
	public boolean removeSessionVO(long sessionId);
	public boolean removeSubscription(long subscriptionId);
	/**
	 * The link is removed by the DAS id alone, the same key setSubscriptionMap_DAS_UA takes as its
	 * first argument.
	 */
	public boolean removeSubscriptionMap_DAS_UA(long dasSubscriptionId);
	/**
	 * Only setBrowseCache, setItemAttributes and setSHA1 take a timeToLive, and this interface
	 * fixes no unit for it.
	 */
	public boolean setBrowseCache(long continuationPoint, BrowseResultCache obj, int timeToLive);
	public boolean setItemAttributes(String itemId, ItemAttributes obj, int timeToLive);
	public boolean setMonitoredItem(long itemId, MonitoredItem obj);
	public boolean setMonitoredItemCurrentValue(long itemId, String obj);
	public boolean setSessionVO(long sessionId, SessionVO session);
	/**
	 * An entry is addressed by three strings together, the code, the local host name and the
	 * server URL, which getSHA1 takes back to read the stored acceptance.
	 */
	public boolean setSHA1(String sha1code, String localHostname, String serverURL, boolean isAccepted, int timeToLive);
	public boolean setStartTime(DateTime dateTime);
	public boolean setSubscription(long subscriptionId, Subscription obj);
	public boolean setSubscriptionLastHeartbeatTime(long subscriptionId, long obj);
	public boolean setSubscriptionLastSendMessageTimestamp(long subscriptionId, long obj);
	public boolean setSubscriptionMap_DAS_UA(long dasSubscriptionId, long subscriptionId);
	public boolean setSubscriptionNotifications(long subscriptionId, Queue<byte[]> obj);
	public boolean setUAApplicationUri(String applicationUri);
}
