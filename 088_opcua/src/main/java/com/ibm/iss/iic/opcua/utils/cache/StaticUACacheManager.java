/*
 * Implements IUACacheManager without holding any state. Every generator and numeric getter returns
 * 0, every object getter returns null, and every set and remove method ignores its arguments and
 * returns false. Because nothing is stored, a value passed to a setter never reaches a later
 * getter. For example, setSessionVO(5, vo) returns false and getSessionVO(5) still returns null.
 * UACacheManagerFactory.createStaticCacheManager installs this class as the shared manager.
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

/**
 * Has no fields, so every instance behaves the same and no call depends on an earlier one.
 */
public class StaticUACacheManager implements IUACacheManager {
	public static final String COPYRIGHT = "\n\n" + //$NON-NLS-1$
			"Licensed Materials - Property of Acme\n\n" + //$NON-NLS-1$
			"Acme Integrated Information Core PID 5724-Y59IB\n\n" + //$NON-NLS-1$
			"(C) Copyright Acme Ltd. 2011, All Rights Reserved\n\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
			"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
			"Acme Ltd.\n\n"; //$NON-NLS-1$

	/**
	 * Each of the four generators returns 0 on every call, so successive calls yield the same id.
	 */
	@Override
	public long generateContinuationPoint() {
		return 0;
	}

	@Override
	public long generateMonitoredItemId() {
		return 0;
	}

	@Override
	public long generateSessionId() {
		return 0;
	}

	@Override
	public long generateSubscriptionId() {
		return 0;
	}

	/**
	 * Returns null rather than an empty list, so a caller that iterates the result without a null
	 * check gets a NullPointerException.
	 */
	@Override
	public List<Long> getAllSubscriptionIds() {
		return null;
	}

	@Override
	public BrowseResultCache getBrowseCache(long continuationPoint) {
		return null;
	}

	@Override
	public ItemAttributes getItemAttributes(String itemId) {
		return null;
	}

	@Override
	public MonitoredItem getMonitoredItem(long itemId) {
		return null;
	}

	@Override
	public String getMonitoredItemCurrentValue(long itemId) {
		return null;
	}

	@Override
	public SessionVO getSessionVO(long sessionId) {
		return null;
	}

	/**
	 * The boxed null here means no accepted-or-rejected answer is ever available from this class.
	 */
	@Override
	public Boolean getSHA1(String sha1code, String localHostname, String serverURL) {
		return null;
	}

	@Override
	public DateTime getStartTime() {
		return null;
	}

	@Override
	public Subscription getSubscription(long subscriptionId) {
		return null;
	}

	/**
	 * Returns 0 for any DAS id, the same value the generators return.
	 */
	@Override
	public long getSubscriptionIdByDASSubscriptionId(long dasSubscriptionId) {
		return 0;
	}

	/**
	 * Both timestamp getters return 0 for any subscription, whatever was passed to their setters.
	 */
	@Override
	public long getSubscriptionLastHeartbeatTime(long subscriptionId) {
		return 0;
	}

	@Override
	public long getSubscriptionLastSendMessageTimestamp(long subscriptionId) {
		return 0;
	}

	@Override
	public Queue<byte[]> getSubscriptionNotifications(long subscriptionId) {
		return null;
	}

	@Override
	public String getUAApplicationUri() {
		return null;
	}

	/**
	 * All six remove methods return false for any key, since there is nothing to remove.
	 */
	@Override
	public boolean removeBrowseCache(long continuationPoint) {
		return false;
	}

	@Override
	public boolean removeItemAttributes(String itemId) {
		return false;
	}

	@Override
	public boolean removeMonitoredItem(long itemId) {
		return false;
	}

	@Override
	public boolean removeSessionVO(long sessionId) {
		return false;
	}

	@Override
	public boolean removeSubscription(long subscriptionId) {
		return false;
	}

	@Override
	public boolean removeSubscriptionMap_DAS_UA(long dasSubscriptionId) {
		return false;
	}

	/**
	 * The timeToLive is ignored along with the key and value; all thirteen set methods return
	 * false.
	 */
	@Override
	public boolean setBrowseCache(long continuationPoint, BrowseResultCache obj, int timeToLive) {
		return false;
	}

	@Override
	public boolean setItemAttributes(String itemId, ItemAttributes obj, int timeToLive) {
		return false;
	}

	@Override
	public boolean setMonitoredItem(long itemId, MonitoredItem obj) {
		return false;
	}

	@Override
	public boolean setMonitoredItemCurrentValue(long itemId, String obj) {
		return false;
	}

	@Override
	public boolean setSessionVO(long sessionId, SessionVO session) {
		return false;
	}

	@Override
	public boolean setSHA1(String sha1code, String localHostname, String serverURL, boolean isAccepted, int timeToLive) {
		return false;
	}

	@Override
	public boolean setStartTime(DateTime dateTime) {
		return false;
	}

	@Override
	public boolean setSubscription(long subscriptionId, Subscription obj) {
		return false;
	}

	@Override
	public boolean setSubscriptionLastHeartbeatTime(long subscriptionId, long obj) {
		return false;
	}

	@Override
	public boolean setSubscriptionLastSendMessageTimestamp(long subscriptionId, long obj) {
		return false;
	}

	@Override
	public boolean setSubscriptionMap_DAS_UA(long dasSubscriptionId, long subscriptionId) {
		return false;
	}

	/**
	 * The queue passed in is not kept, so elements added to it later are never seen through
	 * getSubscriptionNotifications.
	 */
	@Override
	public boolean setSubscriptionNotifications(long subscriptionId, Queue<byte[]> obj) {
		return false;
	}

	/**
	 * Because nothing is stored, getUAApplicationUri and getStartTime return null however these
	 * setters were called.
	 */
	@Override
	public boolean setUAApplicationUri(String applicationUri) {
		return false;
	}

}
