/*
 * Picks which session manager implementation the program uses and keeps it for the life of the
 * class. createDASClientSessionManager returns the stored manager when present; otherwise it reads
 * the dynamic data caching setting, uses the in-memory manager when that setting equals
 * DYNAMIC_DATA_CACHING_OFF ignoring case and the cache-backed HA manager otherwise, and either
 * choice also starts that manager's cleanup timer.
 */
package com.ibm.iss.iic.das.federator.subscriptions;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.iss.iic.das.federator.util.DASConfigurationManager;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DASClientSessionManagerFactory {
	
	private static final String CLASS_NAME = DASClientSessionManagerFactory.class.getName();
	private static final Logger logger = Logger.getLogger(CLASS_NAME);
	/**
	 * Set on the first successful call; if getDASSessionManager throws it stays null and the next
	 * call tries again.
	 */
	private static IDASClientSessionManager dASClientSessionManager = null;
	
	
	/**
	 * Substitute pattern to Singleton to create IDASClientSessionManager
	 * 
	 * @return IDASClientSessionManager
	 * @throws ServiceFault
	 */
	public static synchronized IDASClientSessionManager createDASClientSessionManager() throws ServiceFault {
		String methodName = "getDASSessionManager";
		
		if (logger.isLoggable(Level.FINE)) logger.entering( CLASS_NAME, methodName);
		
		// Returning here before reading configuration means the caching setting is read once; a
		// later change to it does not switch the manager.
		if ( dASClientSessionManager != null) {
			return dASClientSessionManager;
		}
		
		String dynamicDataCaching = DASConfigurationManager.getDynamicDataCaching();
		if (logger.isLoggable(Level.FINE)) { 
			logger.fine("dynamicDataCaching="+dynamicDataCaching);
		}
		
		// Any value other than the off constant selects the HA manager, for example "on" or an
		// unrecognized string.
		if (dynamicDataCaching.equalsIgnoreCase(DASConfigurationManager.DYNAMIC_DATA_CACHING_OFF)) {
			dASClientSessionManager = DASClientSessionManager.getDASSessionManager();					
		} else {
			dASClientSessionManager = DASClientSessionManager_HA.getDASSessionManager();
		}
		
		if (logger.isLoggable(Level.FINE)) logger.exiting( CLASS_NAME, methodName);	
		
		return dASClientSessionManager;
		
	}
	
	

}
