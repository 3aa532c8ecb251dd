/*
 * Maps subscription ids to subscription handles in a named cache obtained from CachingFactory. The
 * three static methods share one cache reference, which whichever method runs first fetches. All
 * of them key entries by the decimal string of the subscription id, so id 42 is stored under "42".
 * A lookup reports a missing entry as -1, and removal reports whether an entry existed.
 */
package com.ibm.iss.iic.das.federator.subscriptions;

import com.ibm.iss.iic.das.cache.CachingData;
import com.ibm.iss.iic.das.cache.CachingFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DASSubscriptionCache {
	private static final String CLASS_NAME = DASSubscriptionCache.class
	.getCanonicalName();

	private static Logger logger = Logger.getLogger(CLASS_NAME);
	
	/**
	 * Null until first use; each method fills it from the same cache name before touching it.
	 */
	private static CachingData cache = null;
	/**
	 * Gets subscriptionHandle for the given subscriptionId from Cache
	 * 
	 * @return subscriptionHandle stored in cache, or -1 if none is cached
	 */
	public static long getSubscriptionHandleFromCache(long subscriptionId) {
		// -1 is returned both when nothing is cached and when the cached value is not a Long.
		long subscriptionHandle = -1;
		String methodName = "getSubscriptionHandleFromCache";
		if(logger.isLoggable(Level.FINE)){
			logger.entering(CLASS_NAME, methodName);
			logger.fine("subscriptionId=" + subscriptionId);
		}
		if(cache == null){
			cache = CachingFactory.getCachingInstance("service/cache/das/subscriptionCache");
		}
         
         Object cachedValue = cache.getCacheValue("" + subscriptionId);
         if (cachedValue != null) {
        	 // A value of any other type is logged as severe and treated like a miss, so the
        	 // result stays -1.
        	 if(cachedValue instanceof Long){
        		 subscriptionHandle = (Long)cachedValue;
        	 }
        	 else{
        		 logger.severe("cachedValue not the instance of Long " + 
        				 		",class=" + cachedValue.getClass().getCanonicalName());
        	 }
         }
         else{
        	 if(logger.isLoggable(Level.FINE)){
        		 logger.fine("subscriptionHandle is not cached for the subscriptionId=" + subscriptionId);
        	 }
         }
         if(logger.isLoggable(Level.FINE)){
        	 logger.exiting(CLASS_NAME, methodName, subscriptionHandle );
         }
         return subscriptionHandle;
	}
	
		/**
	 * updates subscriptionHandle for the given subscriptionId in cache
	 * 
	 * @return status of cache updation operation
	 */
	public static boolean updateSubscriptionHandleToCache(long subscriptionId, long subscriptionHandle) {
		String methodName = "updateSubscriptionHandleToCache";
		if(logger.isLoggable(Level.FINE)){
			logger.entering(CLASS_NAME, methodName);
			logger.fine("subscriptionId=" + subscriptionId);
			logger.fine("subscriptionHandle=" + subscriptionHandle);
		}
		boolean status = false;

		if(cache == null){
			cache = CachingFactory.getCachingInstance("service/cache/das/subscriptionCache");
		}
		
		// The status returned is exactly what putCacheValue reports; nothing is retried when it is
		// false.
		status = cache.putCacheValue("" + subscriptionId, subscriptionHandle);
     
         if(logger.isLoggable(Level.FINE)){
        	 logger.exiting(CLASS_NAME, methodName, status );
         }
         return status;
	}
	
	/**
	 * Returns true only when removeCacheValue hands back a non-null value, so removing an id that
	 * was never cached returns false.
	 */
	public static boolean removeSubscriptionId(long subscriptionId) {
		String methodName = "removeSubscriptionId";
		if(logger.isLoggable(Level.FINE)){
			logger.entering(CLASS_NAME, methodName);
			logger.fine("subscriptionId=" + subscriptionId);
		}
		boolean status = false;

		if(cache == null){
			cache = CachingFactory.getCachingInstance("service/cache/das/subscriptionCache");
		}
		
		Object cachedValue = cache.removeCacheValue("" + subscriptionId);
         if (cachedValue != null) {
        	 status = true;
        	 if(logger.isLoggable(Level.FINE)){
        		 logger.fine("subscriptionId is cached, status=true");
        	 }
         }
         else{
        	 if(logger.isLoggable(Level.FINE)){
        		 logger.fine("subscriptionId is not cached, status=false");
        	 }
         }
         if(logger.isLoggable(Level.FINE)){
        	 logger.exiting(CLASS_NAME, methodName, status );
         }
         return status;
	}
}
