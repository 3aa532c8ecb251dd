package com.ibm.frameworks.industrial.service;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.iss.iic.das.cache.CachingData;
import com.ibm.websphere.cache.DistributedObjectCache;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class RTAccessClientSessionCache {

    private static final String CLASS_NAME =
        RTAccessClientSessionCache.class.getCanonicalName();
    private static Logger logger = Logger.getLogger(CLASS_NAME);
    private static CachingData cache;
    private static String propertiesCache =
        "java:comp/env/service/cache/IIFComponentProperties";
    private static DistributedObjectCache distributedObjectCache = null;
    private static final String DAS_DYNAMIC_DATA_CACHING = "dynamicDataCaching";
    public static String DYNAMIC_DATA_CACHING_ON = "on";
    public static String DYNAMIC_DATA_CACHING_OFF = "off";
    private static String dynamicDataCaching = null;

    /**
     * Polls every 500 ms until a "DATASERVER" or "DataServer" entry appears. A lookup failure is
     * rethrown as RuntimeException.
     */
    private static void initCache() {
        String methodName = "initCache";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        // initialize cache
        HashMap<String, String> contextParamsMap = null;
        InitialContext ic;
        int count = 0;
        while (contextParamsMap == null) {
            try {
                ic = new InitialContext();
                distributedObjectCache =
                        (DistributedObjectCache)ic.lookup(propertiesCache);
                // The upper-case key is tried first and the mixed-case key second.
                contextParamsMap = (HashMap)distributedObjectCache.get("DATASERVER");
                if(contextParamsMap == null)
                    contextParamsMap = (HashMap)distributedObjectCache.get("DataServer");
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("contextParamsMap: " + contextParamsMap);
                }
                if (contextParamsMap == null) {
                    // sleep 500 ms before hitting cache again
                    try {
                        // Interrupts are swallowed, so polling continues and the interrupt status
                        // is lost.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        //ignore
                    }
                }
                if (count > 120) {
                    //das config should be set in propertiesCache
                    contextParamsMap.get("dasConfiguration");
                }
                count++;
            } catch (NamingException e) {
                throw new RuntimeException(e.getMessage(), e);
            }
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
    }

    public static String getDynamicDataCaching() throws ServiceFault {
        try {
            // Only a matching key stores a value here. If the key is missing or an exception
            // occurs, the field stays null and the next call reads the cache again.
            if (dynamicDataCaching != null)
                return dynamicDataCaching;
            else {
                if (distributedObjectCache == null)
                    initCache();

                HashMap<String, String> data = (HashMap)distributedObjectCache.get("DATASERVER");
                // If both spellings are still missing, keySet below throws and the catch returns
                // "off".
                if(data == null ) {
                    initCache();
                    data = (HashMap)distributedObjectCache.get("DataServer");
                }
                Set set = data.keySet();
                Iterator iter = set.iterator();
                String key;
                // The key is matched ignoring case, and the first matching key decides.
                while (iter.hasNext()) {
                    key = (String)iter.next();
                    if (key.equalsIgnoreCase(DAS_DYNAMIC_DATA_CACHING)) {
                        String value = data.get(key);
                        // The non-short-circuit | evaluates both sides. A null value throws here
                        // and ends in the default "off".
                        if (value.equalsIgnoreCase(DYNAMIC_DATA_CACHING_ON) |
                            value.equalsIgnoreCase(DYNAMIC_DATA_CACHING_OFF)) {

                            if (logger.isLoggable(Level.FINE)) {
                                logger.fine("DynamicDataCaching=" + value);
                            }
                            dynamicDataCaching = value;
                        } else {
                            String expMessage =
                                "Invalid values set for DynamicDataCaching it should be set to either on or off :" +
                                value;
                            logger.severe(expMessage);
                            // An invalid setting is cached as "off", so it is not re-read or
                            // re-logged.
                            dynamicDataCaching = DYNAMIC_DATA_CACHING_OFF;
                        }
                        return dynamicDataCaching;

                    }

                }
            }
        } catch (Exception e) {
            // Any failure, including one from initCache, is logged without its stack trace. The
            // result falls back to "off" and nothing is cached.
            String exceptionMessage =
                " Exception getting DynamicDataCaching value from DAS Configuration ";
            logger.severe(exceptionMessage);

        }
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("Setting default value for DynamicDataCaching:" +
                        DYNAMIC_DATA_CACHING_OFF);
        }
        return DYNAMIC_DATA_CACHING_OFF; //default value , dynamic data caching off
    }

}
