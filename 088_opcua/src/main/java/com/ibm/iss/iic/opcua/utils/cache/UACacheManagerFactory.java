/*
 * Holds the single shared IUACacheManager and lets a caller choose its implementation.
 * getManagerInstance returns null until a create method runs, and each create call replaces the
 * field, so earlier references stay on the old instance.
 */
package com.ibm.iss.iic.opcua.utils.cache;

import com.ibm.iss.iic.opcua.utils.UAProperties;

public class UACacheManagerFactory {
	public static final String COPYRIGHT = "\n\n" + //$NON-NLS-1$
			"Licensed Materials - Property of Acme\n\n" + //$NON-NLS-1$
			"Acme Integrated Information Core PID 5724-Y59IB\n\n" + //$NON-NLS-1$
			"(C) Copyright Acme Ltd. 2011, All Rights Reserved\n\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
			"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
			"Acme Ltd.\n\n"; //$NON-NLS-1$
	
	private static IUACacheManager manager;
	
	public static IUACacheManager getManagerInstance() {
		return manager;
	}
	
	public static void createStaticCacheManager() {
		manager = new StaticUACacheManager();
	}
	
	public static void createDynamicCacheManager() {
		// The time-to-live read from UAProperties is fixed into the dynamic manager when it is
		// built.
		manager = new DynamicUACacheManager(UAProperties.getCacheTimeToLiveSecond());
	}
}
