/*
 * Keeps session, subscription, monitored-item and browse state in two WebSphere DistributedMap
 * caches that the constructor looks up by JNDI. The default object cache holds most records, the
 * id and continuation-point counters, and two server-wide values. A second named map holds item
 * attributes and SHA-1 acceptance flags. Each key is a fixed prefix followed by an id, so one flat
 * map holds several kinds of record, and a prefix scan can recover the ids of one kind. Apart from
 * the counters, the default cache is reached through getValue, putValue and removeValue; writing
 * null removes a key, and nulling or removing a subscription or monitored item also clears the
 * entries tied to its id. If a cache lookup failed, reads give null or zero and writes still
 * report true.
 */
package com.ibm.iss.iic.opcua.utils.cache;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.model.application.BrowseResultCache;
import com.ibm.iss.iic.opcua.model.application.MonitoredItem;
import com.ibm.iss.iic.opcua.model.application.Subscription;
import com.ibm.iss.iic.opcua.utils.DataUtil;
import com.ibm.iss.iic.opcua.utils.ResourceLocator;
import com.ibm.iss.iic.opcua.utils.vo.ItemAttributes;
import com.ibm.iss.iic.opcua.utils.vo.SessionVO;
import com.ibm.websphere.cache.DistributedMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;

import org.seltevex.ua.builtintypes.DateTime;

public class DynamicUACacheManager implements IUACacheManager{

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\nExample Vendor Integrated Information Core " +
			"PID 5724-Y59IB\n\n(C) Copyright Example Vendor 2011, All Rights Reserved\n\n" +
			"US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA" +
			" ADP Schedule Contract with\nExample Vendor\n\n";

	 private static final String CLASS_NAME = DynamicUACacheManager.class.getName();

	  private static Logger logger = OPCUALogger.getLogger(CLASS_NAME);

	/**
	 * Passed unchanged as the sharing-policy argument of every put into either map, the counter
	 * writes included; priority below is passed the same way.
	 */
	private int sharingPolicy = 2;
	 private int priority = 1;

	/**
	 * Default time-to-live for entries written through the two-argument putValue. Browse results,
	 * item attributes and SHA-1 flags use the caller's own value instead.
	 */
	private int TTL;//time to live of cache entries

	/**
	 * Default object cache. It is null if the JNDI lookup failed, and every helper then skips it
	 * rather than failing.
	 */
	private DistributedMap cache;
	/**
	 * Separate map for item attributes and SHA-1 flags. It is read and written directly, never
	 * through getValue or putValue, so the FINEST dump in traversalMap does not cover it.
	 */
	private DistributedMap itemCache;

	/**
	 * Key prefixes: a key is a prefix followed by the decimal id, e.g. KEY_SessionVO with session
	 * 17 gives "UA_SessionVO17". KEY_StartTime and KEY_UAApplicationUri are used alone, as single
	 * keys for the whole cache.
	 */
	private static String KEY_MonitoredItems = "UA_MonitoredItems";
	private static String KEY_MonitoredItems_Value = "UA_MonitoredItems_Value";
	private static String KEY_MaxSessionId = "UA_MaxSessionId";
	private static String KEY_StartTime = "UA_StartTime";
	/**
	 * getAllSubscriptionIds finds subscriptions by this prefix. The other subscription prefixes
	 * differ after "UA_Subscriptions_", so their keys are not matched.
	 */
	private static String KEY_Subscriptions = "UA_Subscriptions_Obj";
	private static String KEY_SubscriptionsIdMap = "UA_Subscriptions_IdMap";
	private static String KEY_Subscriptions_LastSendMessageTimestamp = "UA_Subscriptions_LastSendMessageTimestamp";
	private static String KEY_Subscriptions_Notifications = "UA_Subscriptions_Notifications";
	private static String KEY_Subscriptions_LastHeartbeatTime = "UA_Subscriptions_LastHeartbeatTime";
	private static String KEY_UAApplicationUri = "UAApplicationUri";
	private static String KEY_MaxMonitoredItemId = "UA_MaxMonitoredItemId";
	private static String KEY_MaxSubscriptionId = "UA_MaxSubscriptionId";
	private static String KEY_SessionVO = "UA_SessionVO";
	private static String KEY_Items = "UA_Items";
	private static String KEY_SHA1 = "UA_SHA1";

	/**
	 * Holds the last continuation point handed out; it is a single key, not a prefix.
	 */
	private static String KEY_ContinuationPoint = "UA_ContinuationPoint";

	/**
	 * Prefix for browse results, followed by the continuation point they belong to.
	 */
	private static String KEY_BrowseResult = "UA_BrowseResult";

	public DynamicUACacheManager(int timeToLive) {

		// Set before the lookups; read later by the two-argument putValue on every default-TTL
		// write.
		this.TTL = timeToLive;
		// These are instance fields, so they are always null in a new object and both lookups
		// always run.
		if(cache==null){
			try {
				cache = ResourceLocator.singleton().getDefaultObjectCache();
			} catch (NamingException e) {
				// A failed lookup is only printed. Construction goes on with cache left null,
				// after which reads return null or zero and writes store nothing but still return
				// true.
				e.printStackTrace();
			}
		}
		if(itemCache==null){
			try {
				// Looked up by its own JNDI name. A failure leaves itemCache null, so item
				// attributes and SHA-1 flags then read as null.
				itemCache = ResourceLocator.singleton().getObjectCache("service/cache/uadistributeditemmap");
			} catch (NamingException e) {
				e.printStackTrace();
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#generateContinuationPoint()
	 */
	@Override
	public synchronized long generateContinuationPoint(){
		// Stays 0 when there is no cache. The id generators below instead return an unincremented
		// random seed in that case.
		long result = 0;

		if(cache!=null){
			// Read, increment and write are three separate map calls. The synchronized modifier
			// orders them only against other synchronized calls on this same instance.
			Object obj = cache.get(KEY_ContinuationPoint);
			if(obj!=null)
				result = (Long)obj;
			else
				result = DataUtil.getRandomSeed();
			// Example: a stored 41 yields 42, which is both returned and stored, so the next call
			// yields 43. With nothing stored, seed S yields S+1.
			result +=1;
			// Stored with the default TTL, so if the counter entry is gone at the next read, the
			// sequence restarts from a fresh random seed.
			putValue(KEY_ContinuationPoint, result);
		}

		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#generateMonitoredItemId()
	 */
	@Override
	public synchronized long generateMonitoredItemId(){
		// Seeded before the cache check, so without a cache the seed itself is returned, not the
		// seed plus one.
		long result = DataUtil.getRandomSeed();
		if(cache!=null){
			Object obj = cache.get(KEY_MaxMonitoredItemId);
			if(obj!=null)
				result = (Long)obj;
			// Example: a stored counter of 1000 returns 1001 and stores 1001 under
			// KEY_MaxMonitoredItemId.
			result +=1;
			putValue(KEY_MaxMonitoredItemId, result);
		}

		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#generateSessionId()
	 */
	@Override
	public synchronized long generateSessionId(){
		// Same read, increment and store pattern, with its own counter key, so session ids advance
		// independently of the other ids.
		long result = DataUtil.getRandomSeed();
		if(cache!=null){
			Object obj = cache.get(KEY_MaxSessionId);
			if(obj!=null)
				result = (Long)obj;
			result +=1;
			putValue(KEY_MaxSessionId, result);
		}

		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#generateSubscriptionId()
	 */
	@Override
	public synchronized long generateSubscriptionId(){
		// Same pattern again under KEY_MaxSubscriptionId. getAllSubscriptionIds later recovers
		// these ids from the keys under which subscriptions are stored.
		long result = DataUtil.getRandomSeed();
		if(cache!=null){
			Object obj = cache.get(KEY_MaxSubscriptionId);
			if(obj!=null)
				result = (Long)obj;
			result +=1;
			putValue(KEY_MaxSubscriptionId, result);
		}

		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#getAllSubscriptionIds()
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<Long> getAllSubscriptionIds(){
		final String METHOD_NAME = "getAllSubscriptionIds()";
		// Entry, exit and detail logging are guarded by isLoggable, so the message strings are
		// built only when FINER is on. The same guard repeats in every method below.
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}
		// Stays null, not an empty list, when there is no cache or no key matches, so callers must
		// check for null.
		List<Long> result = null;
		if (cache != null) {
			// The loop walks an array taken from the key set at this moment, so entries added or
			// removed during the scan do not disturb it.
			Set s = cache.keySet();
			if (s != null && s.size() > 0) {
				for (Object obj : s.toArray()) {
					if (obj == null)continue;
					if (logger.isLoggable(Level.FINER)) {
						logger.finer(METHOD_NAME + "String.valueOf(obj)=" + String.valueOf(obj));
					}
					if (String.valueOf(obj).startsWith(KEY_Subscriptions)) {
						// The rest of the key is the id: "UA_Subscriptions_Obj905" gives "905" and
						// then 905, and "UA_Subscriptions_Obj-3" gives -3.
						String tmp = String.valueOf(obj).substring(KEY_Subscriptions.length());
						if (logger.isLoggable(Level.FINER)) {
							logger.finer(METHOD_NAME + "tmp=" + tmp);
						}
						if(result == null){
							result = new ArrayList<Long>();
						}
						// Long.parseLong throws NumberFormatException if a matching key's suffix
						// is not a decimal long, and that ends the whole call.
						result.add(Long.parseLong(tmp));
					}
				}
			}
		} 
		
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+ result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;

	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#getBrowseCache(long)
	 */
	@Override
	public BrowseResultCache getBrowseCache(long continuationPoint){
		final String METHOD_NAME = "getBrowseCache()" ;
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "continuationPoint="+continuationPoint);
		}
		BrowseResultCache result = null;
		// Null when no browse result is stored under this continuation point, or when the cache is
		// missing.
		result = (BrowseResultCache)getValue(KEY_BrowseResult+continuationPoint);
		
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#getItemAttributes(java.lang.String)
	 */
	@Override
	public ItemAttributes getItemAttributes(String itemId){
		final String METHOD_NAME = "getItemAttributes()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "itemId="+itemId);
		}
		ItemAttributes result = null;
		if(itemCache!=null){
			// Looked up under KEY_Items plus the item id string; a null itemId becomes the text
			// "null" in the key.
			result = (ItemAttributes)itemCache.get(KEY_Items+itemId);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#getMonitoredItem(long)
	 */
	@Override
	public MonitoredItem getMonitoredItem(long itemId) {
		final String METHOD_NAME = "getMonitoredItems()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "itemId="+itemId);
		}
		MonitoredItem result = null;

		// Returns only the item object. Its current value is kept separately under
		// KEY_MonitoredItems_Value with the same id.
		result =(MonitoredItem) getValue(KEY_MonitoredItems+itemId);

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#getMonitoredItemCurrentValue(long)
	 */
	@Override
	public String getMonitoredItemCurrentValue(long itemId){
		final String METHOD_NAME = "getMonitoredItemCurrentValue()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "itemId="+itemId);
		}
		String result = null;

		// The current value is stored as a String by setMonitoredItemCurrentValue and is null when
		// none is stored.
		result = (String) getValue(KEY_MonitoredItems_Value+itemId);

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#getSessionVO(long)
	 */
	@Override
	public SessionVO getSessionVO(long sessionId){
		final String METHOD_NAME = "getSessionVO()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "sessionId="+sessionId);
		}
		SessionVO result = null;

		// Null when no session is stored under this id, including after removeSessionVO or
		// setSessionVO with null.
		result = (SessionVO) getValue(KEY_SessionVO+sessionId);

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#getSHA1(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public Boolean getSHA1(String sha1code, String localHostname, String serverURL){
		final String METHOD_NAME = "getSHA1()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "sha1code="+sha1code);
			logger.finer(METHOD_NAME + "localHostname="+localHostname);
			logger.finer(METHOD_NAME + "serverURL="+serverURL);
		}
		// Three outcomes: TRUE or FALSE as last stored by setSHA1, or null when no entry exists or
		// itemCache is missing.
		Boolean result = null;
		if(itemCache!=null){
			// The key joins host name, server URL and code, each preceded by KEY_SHA1: host "h1",
			// URL "srv" and code "ab" give "UA_SHA1h1UA_SHA1srvUA_SHA1ab". The argument order
			// differs from the key order, so setSHA1 must build the identical string.
			result = (Boolean)itemCache.get(KEY_SHA1+localHostname+KEY_SHA1+serverURL+KEY_SHA1+sha1code);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#getStartTime()
	 */
	@Override
	public DateTime getStartTime() {
		final String METHOD_NAME = "getStartTime()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		DateTime result = null;
		// Single key with no id suffix, so the default cache holds one start time shared by every
		// user of it.
		result = (DateTime) getValue(KEY_StartTime);

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#getSubscription(long)
	 */
	@Override
	public Subscription getSubscription(long subscriptionId) {
		final String METHOD_NAME = "getSubscription()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "subscriptionId="+subscriptionId);
		}
		Subscription result = null;

		// Keys for this id are the ones getAllSubscriptionIds scans for.
		result = (Subscription) getValue(KEY_Subscriptions+subscriptionId);

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#getSubscriptionIdByDASSubscriptionId(long)
	 */
	@Override
	public long getSubscriptionIdByDASSubscriptionId(long dasSubscriptionId) {
		final String METHOD_NAME = "getSubscriptionIdByDASSubscriptionId()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "dasSubscriptionId="+dasSubscriptionId);
		}
		Long resultObj = null;

		// Reads the UA subscription id that setSubscriptionMap_DAS_UA stored under the DAS
		// subscription id.
		resultObj = (Long)getValue(KEY_SubscriptionsIdMap+dasSubscriptionId);

		// A missing mapping comes back as 0, so callers cannot tell it apart from a stored 0.
		long result = 0;
		if(resultObj!=null)
			result = resultObj;
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#getSubscriptionLastHeartbeatTime(long)
	 */
	@Override
	public long getSubscriptionLastHeartbeatTime(long subscriptionId){
		final String METHOD_NAME = "getSubscriptionLastHeartbeatTime()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "subscriptionId="+subscriptionId);
		}
		Long resultObj = null;

		// Stored as a Long by setSubscriptionLastHeartbeatTime.
		resultObj = (Long)getValue(KEY_Subscriptions_LastHeartbeatTime+subscriptionId);

		// Missing entries read as 0 here too, the same as an explicit 0.
		long result = 0;
		if(resultObj!=null)
			result = resultObj;
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#getSubscriptionLastSendMessageTimestamp(long)
	 */
	@Override
	public long getSubscriptionLastSendMessageTimestamp(long subscriptionId){
		final String METHOD_NAME = "getSubscriptionLastSendMessageTimestamp()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "subscriptionId="+subscriptionId);
		}
		Long resultObj = null;

		resultObj = (Long)getValue(KEY_Subscriptions_LastSendMessageTimestamp+subscriptionId);

		// Missing entries read as 0, the same as an explicit 0.
		long result = 0;
		if(resultObj!=null)
			result = resultObj;
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#getSubscriptionNotifications(long)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Queue<byte[]> getSubscriptionNotifications(long subscriptionId){
		final String METHOD_NAME = "getSubscriptionNotifications()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "subscriptionId="+subscriptionId);
		}
		Queue<byte[]> result = null;

		// The queue is held as one cache value, and setSubscriptionNotifications replaces it
		// whole.
		result = (Queue<byte[]>)getValue(KEY_Subscriptions_Notifications+subscriptionId);

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;

	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#getUAApplicationUri()
	 */
	@Override
	public String getUAApplicationUri(){
		final String METHOD_NAME = "getUAApplicationUri()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		String result = null;
		// One key for the whole cache, written by setUAApplicationUri; null when unset.
		result = (String) getValue(KEY_UAApplicationUri);

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/**
	 * Central read for the default cache: a null key or a missing cache yields null without
	 * touching the map.
	 */
	private Object getValue(Object key) {
		final String METHOD_NAME = "getValue()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			// traversalMap does its own FINEST check, so these calls do nothing unless FINEST is
			// also on.
			traversalMap();
			logger.finer(METHOD_NAME + "key="+String.valueOf(key));
		}
		Object obj = null;
		if (cache != null && key != null) {
			obj = cache.get(key);
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "obj="+obj);
			traversalMap();
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return obj;
	}

	/**
	 * Writes with the default TTL. A null value removes the key instead, which is how the setters
	 * below delete entries when given null.
	 */
	private boolean putValue(Object key, Object value) {
		final String METHOD_NAME = "putValue()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			traversalMap();
			logger.finer(METHOD_NAME + "key="+String.valueOf(key));
			logger.finer(METHOD_NAME + "this.TTL="+TTL);
		}
		boolean result = false;
		if (cache != null && key != null) {
			if (value == null) {
				cache.remove(key);

			} else {
				// Priority, TTL and sharing policy go to DistributedMap.put with a null final
				// argument, so no dependency ids are attached.
				cache.put(key, value, priority, TTL,
						sharingPolicy, null);
			}
		}
		// Set to true even when the cache is missing or the key is null and nothing was written,
		// so callers' checks of this result always pass.
		result = true;
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			traversalMap();
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/**
	 * Same as the two-argument putValue but with the caller's time-to-live. Only setBrowseCache
	 * uses it, and unlike the other it does not dump the cache at FINEST.
	 */
	private boolean putValue(Object key, Object value, int timeToLive) {
		final String METHOD_NAME = "putValue()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "key="+String.valueOf(key));
			logger.finer(METHOD_NAME + "timeToLive="+timeToLive);
		}
		boolean result = false;
		if (cache != null && key != null) {
			if (value == null) {
				cache.remove(key);

			} else {
				cache.put(key, value, priority, timeToLive,
						sharingPolicy, null);
			}
		}
		result = true;
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#removeBrowseCache(long)
	 */
	@Override
	public boolean removeBrowseCache(long continuationPoint){
		final String METHOD_NAME = "removeBrowseCache()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "continuationPoint="+continuationPoint);
		}
		boolean result = false;
		// removeValue always reports true, so this returns true whether or not a browse result was
		// stored.
		result = removeValue(KEY_BrowseResult+continuationPoint);

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#removeItemAttributes(java.lang.String)
	 */
	@Override
	public boolean removeItemAttributes(String itemId){
		final String METHOD_NAME = "removeItemAttributes()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "itemId="+itemId);
		}
		boolean result = false;
		// Removes from itemCache directly and reports true whether or not an entry existed or
		// itemCache is present.
		if(itemCache!=null){
			itemCache.remove(KEY_Items+itemId);
		}
		result = true;

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#removeMonitoredItem(long)
	 */
	@Override
	public boolean removeMonitoredItem(long itemId) {
		final String METHOD_NAME = "removeMonitoredItem()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "itemId="+itemId);
		}
		boolean result = false;
		// removeValue always returns true, so the current value entry is always removed as well.
		result = removeValue(KEY_MonitoredItems+itemId);

		if(result)
			result = removeValue(KEY_MonitoredItems_Value+itemId);

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#removeSessionVO(long)
	 */
	@Override
	public boolean removeSessionVO(long sessionId){
		final String METHOD_NAME = "removeSessionVO()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "sessionId="+sessionId);
		}
		boolean result = false;
		// True in every case, whether or not the session was stored.
		result = removeValue(KEY_SessionVO+sessionId);

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#removeSubscription(long)
	 */
	@Override
	public boolean removeSubscription(long subscriptionId){
		final String METHOD_NAME = "removeSubscription()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "subscriptionId="+subscriptionId);
		}
		boolean result = false;
		// Since removeValue always returns true, the three dependent entries are always cleared.
		// The DAS-to-UA id mapping is keyed by DAS id and is not touched here;
		// removeSubscriptionMap_DAS_UA clears it.
		result = removeValue(KEY_Subscriptions+subscriptionId);

		if(result){
			//remove KEY_Subscriptions_LastHeartbeatTime and KEY_Subscriptions_LastSendMessageTimestamp and KEY_Subscriptions_Notifications
			removeValue(KEY_Subscriptions_LastHeartbeatTime+subscriptionId);
			removeValue(KEY_Subscriptions_LastSendMessageTimestamp+subscriptionId);
			removeValue(KEY_Subscriptions_Notifications+subscriptionId);
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#removeSubscriptionMap_DAS_UA(long)
	 */
	@Override
	public boolean removeSubscriptionMap_DAS_UA(long dasSubscriptionId){
		final String METHOD_NAME = "removeSubscriptionMap_UA_DAS()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "dasSubscriptionId="+dasSubscriptionId);
		}
		boolean result = false;
		// Removes only the mapping for this DAS id; the subscription it pointed to stays.
		result = removeValue(KEY_SubscriptionsIdMap+dasSubscriptionId);

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/**
	 * Removes a key from the default cache and returns true in every case, even when nothing was
	 * removed or the cache is missing.
	 */
	private boolean removeValue(Object key) {
		final String METHOD_NAME = "removeValue()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "key="+String.valueOf(key));
		}
		boolean result = false;
		if (cache != null && key != null) {
			cache.remove(key);
		}
		result = true;
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#setBrowseCache(long, com.ibm.iss.iic.opcua.model.application.BrowseResultCache, int)
	 */
	@Override
	public boolean setBrowseCache(long continuationPoint,
			BrowseResultCache obj, int timeToLive){
		final String METHOD_NAME = "setBrowseCache()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "continuationPoint="+continuationPoint);
			logger.finer(METHOD_NAME + "obj="+obj);
			logger.finer(METHOD_NAME + "timeToLive="+timeToLive);
		}
		boolean result = false;
		// Uses the caller's timeToLive rather than TTL, so browse results expire on their own
		// schedule. A null obj removes the entry.
		result = putValue(KEY_BrowseResult+continuationPoint, obj, timeToLive);

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#setItemAttributes(java.lang.String, com.ibm.iss.iic.opcua.utils.vo.ItemAttributes, int)
	 */
	@Override
	public boolean setItemAttributes(String itemId, ItemAttributes obj, int timeToLive){
		final String METHOD_NAME = "setItemAttributes()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "itemId="+itemId);
			logger.finer(METHOD_NAME + "obj="+obj);
			logger.finer(METHOD_NAME + "timeToLive="+timeToLive);
		}
		boolean result = false;
		// Same rule as putValue, where null removes, but against itemCache and with the caller's
		// timeToLive.
		if(itemCache!=null){
			if (obj == null) {
				itemCache.remove(KEY_Items+itemId);
			} else {
				itemCache.put(KEY_Items+itemId, obj, priority, timeToLive,
						sharingPolicy, null);
			}
		}
		result = true;

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#setMonitoredItem(long, com.ibm.iss.iic.opcua.model.application.MonitoredItem)
	 */
	@Override
	public boolean setMonitoredItem(long itemId, MonitoredItem obj){
		final String METHOD_NAME = "setMonitoredItem()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "itemId="+itemId);
			logger.finer(METHOD_NAME + "obj="+obj);
		}
		boolean result = false;
		// A non-null item is stored with the default TTL, and its current value entry is left as
		// it is.
		result = putValue(KEY_MonitoredItems+itemId, obj);

		// A null item deletes both the item and its current value, keeping the two keys in step.
		if(obj == null && result){
			result = removeValue(KEY_MonitoredItems_Value+itemId);
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#setMonitoredItemCurrentValue(long, java.lang.String)
	 */
	@Override
	public boolean setMonitoredItemCurrentValue(long itemId, String obj){
		final String METHOD_NAME = "setMonitoredItemCurrentValue()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "itemId="+itemId);
			logger.finer(METHOD_NAME + "obj="+obj);
		}
		boolean result = false;
		// A null value removes only the value entry; the monitored item itself stays.
		result = putValue(KEY_MonitoredItems_Value+itemId, obj);
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#setSessionVO(long, com.ibm.iss.iic.opcua.utils.vo.SessionVO)
	 */
	@Override
	public boolean setSessionVO(long sessionId, SessionVO session){
		final String METHOD_NAME = "setSessionVO()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "sessionId="+sessionId);
			logger.finer(METHOD_NAME + "session="+session);
		}
		boolean result = false;
		// A null session removes the entry for this id.
		result = putValue(KEY_SessionVO+sessionId, session);

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#setSHA1(java.lang.String, java.lang.String, java.lang.String, boolean, int)
	 */
	@Override
	public boolean setSHA1(String sha1code, String localHostname,
			String serverURL, boolean isAccepted, int timeToLive){
		final String METHOD_NAME = "setSHA1()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "sha1code="+sha1code);
			logger.finer(METHOD_NAME + "localHostname="+localHostname);
			logger.finer(METHOD_NAME + "serverURL="+serverURL);
			logger.finer(METHOD_NAME + "timeToLive="+timeToLive);
		}
		boolean result = false;
		if(itemCache!=null){
			// isAccepted is boxed to Boolean. Unlike the other setters there is no null case, so
			// an entry is always written when itemCache exists, replacing any earlier flag for the
			// same key.
			itemCache.put(KEY_SHA1+localHostname+KEY_SHA1+serverURL+KEY_SHA1+sha1code, isAccepted, priority, timeToLive,
					sharingPolicy, null);
		}
		result = true;

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#setStartTime(org.seltevex.ua.builtintypes.DateTime)
	 */
	@Override
	public boolean setStartTime(DateTime dateTime) {
		final String METHOD_NAME = "setStartTime()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}
		boolean result = false;
		// A null dateTime removes the start time.
		result = putValue(KEY_StartTime, dateTime);

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#setSubscription(long, com.ibm.iss.iic.opcua.model.application.Subscription)
	 */
	@Override
	public boolean setSubscription(long subscriptionId, Subscription obj){
		final String METHOD_NAME = "setSubscription()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "subscriptionId="+subscriptionId);
			logger.finer(METHOD_NAME + "obj="+obj);
		}
		boolean result = false;
		// A non-null subscription is stored alone; the heartbeat, timestamp and notification
		// entries are written by their own setters.
		result = putValue(KEY_Subscriptions+subscriptionId, obj);

		// A null subscription clears the same dependent keys as removeSubscription, but not the
		// DAS id mapping.
		if(obj == null && result){
			//remove KEY_Subscriptions_LastHeartbeatTime and KEY_Subscriptions_LastSendMessageTimestamp and KEY_Subscriptions_Notifications
			removeValue(KEY_Subscriptions_LastHeartbeatTime+subscriptionId);
			removeValue(KEY_Subscriptions_LastSendMessageTimestamp+subscriptionId);
			removeValue(KEY_Subscriptions_Notifications+subscriptionId);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#setSubscriptionLastHeartbeatTime(long, long)
	 */
	@Override
	public boolean setSubscriptionLastHeartbeatTime(long subscriptionId, long obj){
		final String METHOD_NAME = "setSubscriptionLastHeartbeatTime()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "subscriptionId="+subscriptionId);
			logger.finer(METHOD_NAME + "obj="+obj);
		}
		boolean result = false;
		// The long is boxed to Long, matching the cast in getSubscriptionLastHeartbeatTime.
		result = putValue(KEY_Subscriptions_LastHeartbeatTime+subscriptionId, obj);

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#setSubscriptionLastSendMessageTimestamp(long, long)
	 */
	@Override
	public boolean setSubscriptionLastSendMessageTimestamp(long subscriptionId, long obj){
		final String METHOD_NAME = "setSubscriptionLastSendMessageTimestamp()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "subscriptionId="+subscriptionId);
			logger.finer(METHOD_NAME + "obj="+obj);
		}
		boolean result = false;
		// Boxed to Long, matching the cast in getSubscriptionLastSendMessageTimestamp.
		result = putValue(KEY_Subscriptions_LastSendMessageTimestamp+subscriptionId, obj);

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}
	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#setSubscriptionMap_DAS_UA(long, long)
	 */
	@Override
	public boolean setSubscriptionMap_DAS_UA(long dasSubscriptionId, long subscriptionId){
		final String METHOD_NAME = "setSubscriptionMap_UA_DAS()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "dasSubscriptionId="+dasSubscriptionId);
			logger.finer(METHOD_NAME + "subscriptionId="+subscriptionId);
		}
		boolean result = false;
		// Maps DAS id to UA id. Setting it again for the same DAS id overwrites the earlier
		// mapping.
		result = putValue(KEY_SubscriptionsIdMap+dasSubscriptionId, subscriptionId);

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#setSubscriptionNotifications(long, java.util.Queue)
	 */
	@Override
	public boolean setSubscriptionNotifications(long subscriptionId, Queue<byte[]> obj){
		final String METHOD_NAME = "setSubscriptionNotifications()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "subscriptionId="+subscriptionId);
			logger.finer(METHOD_NAME + "obj="+obj);
		}
		boolean result = false;
		// Replaces any stored queue with this one; a null queue removes the notifications entry.
		result = putValue(KEY_Subscriptions_Notifications+subscriptionId, obj);

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.opcua.utils.cache.IUACacheManager#setUAApplicationUri(java.lang.String)
	 */
	@Override
	public boolean setUAApplicationUri(String applicationUri) {
		final String METHOD_NAME = "setUAApplicationUri()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		boolean result = false;

		// A null URI removes the stored value.
		result = putValue(KEY_UAApplicationUri, applicationUri);

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}

	/**
	 * Logs every key and value in the default cache at FINEST. The work grows with cache size and
	 * runs twice per getValue or two-argument putValue call when FINER is on.
	 */
	private void traversalMap(){
		final String METHOD_NAME = "traversalMap()";
		if (logger.isLoggable(Level.FINEST)){
			logger.entering(CLASS_NAME, METHOD_NAME);
			if (cache != null) {
				Set s = cache.keySet();
				if(s!=null){
					// Each value is fetched again with get while looping, so an entry removed
					// after the array was taken logs as null.
					for(Object key : s.toArray()){
						logger.finest(METHOD_NAME + key+"="+cache.get(key));
					}
				}
			} 
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
	}
}
