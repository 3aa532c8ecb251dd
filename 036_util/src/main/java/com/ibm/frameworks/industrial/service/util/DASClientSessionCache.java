package com.ibm.frameworks.industrial.service.util;

import com.ibm.iss.iic.das.cache.CachingData;
import com.ibm.iss.iic.das.cache.CachingFactory;
import com.ibm.websphere.cache.DistributedMap;

import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Static helper over one CachingData instance named "service/cache/das/clientSessionCache". Every
 * entry is keyed by the decimal string of a subscription handle.
 */
public class DASClientSessionCache {
    private static final String CLASS_NAME = DASClientSessionCache.class.getCanonicalName();

    private static Logger logger = Logger.getLogger(CLASS_NAME);

    private static CachingData cache = null;

    /**
     * Remove the subscription handle from the cache
     * 
     * @param subscriptionHandle
     * @return if removal was successful, return true; if the key does not exist, then returns false. 
     */
    public static boolean removeSubscriptionHandle(long subscriptionHandle) {
        boolean status = false;
        
        String methodName = "removeSubscriptionHandle";
        if(logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            logger.fine("subscriptionHandle=" + subscriptionHandle);
        }
        
        // Each public method resolves the cache on first use, so no method depends on another
        // having been called first.
        if (cache == null) {
            cache = CachingFactory.getCachingInstance("service/cache/das/clientSessionCache");
        }
        
        // The key must be built exactly as in the put and get methods. For example, handle 42
        // becomes "42" and handle -7 becomes "-7".
        Object cachedValue = cache.removeCacheValue(""+ subscriptionHandle);
        
        if(cachedValue != null) {
            status = true;
            
            if(logger.isLoggable(Level.FINE)) {
                logger.fine("subscriptionHandle is cached, status=true");
            }
        } else {
            if(logger.isLoggable(Level.FINE)) {
                logger.fine("subscriptionHandle is not cached, status=false");
            }
        }
        
        if(logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName, status);
        }
        
        return status;
    }
    
    /**
     * Get the DASClientSession from the cache using the specified subscriptionHandle
     * 
     * @param subscriptionHandle
     * @return if found in the cache, then returns the instance of the DASClientSession;
     *         if not found, then returns null;
     */
    public static DASClientSession getDASClientSessionFromCache(long subscriptionHandle) {
        DASClientSession mapping = null;
        
        String methodName = "getDASClientSessionFromCache";
        if(logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            logger.fine("subscriptionHandle=" + subscriptionHandle);
        }
        
        if (cache == null) {
            cache = CachingFactory.getCachingInstance("service/cache/das/clientSessionCache");
        }
        
        Object cachedValue = cache.getCacheValue(""+ subscriptionHandle);

        if(cachedValue != null) {
            // A value of any other type under the handle is logged as severe and treated like a
            // miss, so callers get null in both cases.
            if(cachedValue instanceof DASClientSession) {
                mapping = (DASClientSession) cachedValue;

            } else {
                logger.severe("cachedValue not the instance of DASClientSession,class=" + cachedValue.getClass().getCanonicalName());

                //TODO - do we need to exit the code here?
            }
        } else {
            if(logger.isLoggable(Level.FINE)) {
                logger.fine("DASClientSession is not cached for the subscriptionHandle=" + subscriptionHandle);
            }
        }
        
        
        if(logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName, mapping);
        }
        
        return mapping;
    }
    
    /**
     * Put the specified subscriptionHandle and the DASClientSession instance pair into the cache.
     * 
     * @param subscriptionHandle
     * @param dasClientSession
     * @return if successfully placed into cache, return true, otherwise return false
     */
    public static boolean updateDASClientSessionToCache(long subscriptionHandle, DASClientSession dasClientSession) {
        boolean status = false;
        
        String methodName = "updateDASClientSessionToCache";
        if(logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            logger.fine("subscriptionHandle=" + subscriptionHandle);
        }
        
        if (cache == null) {
            cache = CachingFactory.getCachingInstance("service/cache/das/clientSessionCache");
        }

        // The result is whatever putCacheValue reports. The session is stored as given, with no
        // null check here.
        status = cache.putCacheValue(""+ subscriptionHandle, dasClientSession);

        if(logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName, status);
        }
        
        return status;
    }
    
    /**
     * Use to retrieve the subscription handles being cached.
     * 
     * @return the set of cached subscription handles
     */
    public static Set getSubscriptionHandlesFromCache() {
        Set handles = null;
        
        String methodName = "getSubscriptionHandlesFromCache";
        if(logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        
        
        if (cache == null) {
            cache = CachingFactory.getCachingInstance("service/cache/das/clientSessionCache");
        }
        
        // Entries written by this class have decimal-string keys, not Long values, so callers must
        // parse them to get handles back.
        handles = cache.getCacheKeys();
        
        if(logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName, handles);
        }
        
        return handles;
    }
    
    /**
     * Looks up a DistributedMap by JNDI name. Any failure, including a failed cast, prints the
     * stack trace and returns null.
     */
    private static DistributedMap getDistributedMap(String jndiName) {
        //TODO - move to its own class 
        //TODO - add javadoc
        
        try {
            InitialContext ic = new InitialContext();
            DistributedMap dMap = (DistributedMap) ic.lookup(jndiName);
            return dMap;
        } catch (NamingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } 

        return null;
    }
    
}
