/*
 * Picks the session manager implementation once and caches it in a static field. On the first call
 * it reads the dynamic data caching setting from RTAccessClientSessionCache. If the setting equals
 * the off value, ignoring case, the in-memory RTAccessSessionManager is used; otherwise
 * RTAccessSessionManager_HA is used. Later calls return the cached choice without reading the
 * setting again.
 */
package com.ibm.frameworks.industrial.service;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;

public class RTAccessSessionManagerFactory {
    private static final String CLASS_NAME =  RTAccessSessionManagerFactory.class.getName();
    private static final Logger logger = Logger.getLogger(CLASS_NAME);
    /**
     * Null until the first successful create. After that, changes to the caching setting have no
     * effect.
     */
    private static IRTAccessSessionManager dASClientSessionManager = null;
    
    public static IRTAccessSessionManager createRTAccessSessionManager() 
                                    throws ServiceFault,NamingException {
        String methodName =
            "createRTAccessSessionManager";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        if(dASClientSessionManager != null)
            return dASClientSessionManager;
        String dynamicDataCaching = RTAccessClientSessionCache.getDynamicDataCaching();
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("dynamicDataCaching="+dynamicDataCaching);
        }
        // Any value other than the off constant, including an unrecognized one, selects
        // RTAccessSessionManager_HA.
        if(dynamicDataCaching.equalsIgnoreCase(RTAccessClientSessionCache.DYNAMIC_DATA_CACHING_OFF))
            dASClientSessionManager = 
                RTAccessSessionManager.getRTAccessSessionManager();
        else
            dASClientSessionManager = 
                RTAccessSessionManager_HA.getRTAccessSessionManager();
        
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        return dASClientSessionManager;
    }
}
