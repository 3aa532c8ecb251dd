/*
 * Gives facade subclasses one shared WorkManager, looked up through ResourceLocator under the JNDI
 * name java:comp/env/wm/default. initWorkManager performs the lookup only while the static field
 * is null, and a failed lookup is logged at SEVERE and leaves it null so a later call retries.
 * Subclasses must call initWorkManager before using workManager.
 */
package com.ibm.iss.iic.das.federator.subscriptions;

import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NameNotFoundException;

public class DASFacadeBase {
	
	public static final String COPYRIGHT = 
			"\n\nLicensed Materials - Property of Exampleco\n\n"+
			"Exampleco Integrated Information Core PID 5724-Y59IB\n\n"+
			"(C) Copyright Exampleco 2011, All Rights Reserved\n\n"+
			"US Government Users Restricted Rights - Use, duplication or\n"+
			"disclosure restricted by GSA ADP Schedule Contract with\n"+
			"Exampleco.\n\n";
	
	private static final String CLASS_NAME = DASFacadeBase.class.getCanonicalName();
	private static Logger logger = Logger.getLogger(CLASS_NAME);
	
	/**
	 * Static, so every subclass shares one instance; null until initWorkManager succeeds.
	 */
	protected static WorkManager workManager;
	
	/**
	 * Not synchronized, so concurrent first calls may each perform the lookup and each assign the
	 * field.
	 */
	protected static void initWorkManager() {
		String methodName = "initWorkManager";
		if ( workManager == null) {
			try {
				workManager = (WorkManager) ResourceLocator.singleton().getRemoteObject("java:comp/env/wm/default");
			} catch (NameNotFoundException e) {
				logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			}catch (Exception e) {
				logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			}
		}
		
	}
}
