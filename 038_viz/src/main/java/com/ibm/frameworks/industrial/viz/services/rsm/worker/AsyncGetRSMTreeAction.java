/*
 * Runs one load of the RSM tree as a background work item and times it. run calls the tree helper
 * singleton, logs start, end and elapsed milliseconds at FINER, and logs any exception at SEVERE
 * instead of letting it escape.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.worker;

import com.ibm.websphere.asynchbeans.Work;

import java.util.logging.Level;
import java.util.logging.Logger;

public class AsyncGetRSMTreeAction implements Work {
	public static final String COPYRIGHT =
			"\n\n" +
			"Licensed Materials - Property of IBM\n" +
			"\n" +
			"IBM Integrated Information Core PID 5724-Y59IB\n" +
			"\n" +
			"(C) Copyright IBM Corp. 2011, All Rights Reserved\n" +
			"\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n" +
			"IBM Corp.\n" +
			"\n";
	private static final Logger logger = Logger
			.getLogger(AsyncGetRSMTreeAction.class.getCanonicalName(),
					"com.ibm.frameworks.industrial.viz.services.logging.log");

	/**
	 * Empty, so asking this work to release has no effect and a load already running goes on to
	 * its end.
	 */
	public void release() {

	}

	public void run() {
		try {
			
			// Timing goes to its own logger under a separate name prefix, so these measurements
			// can be switched on apart from this class's logger.
			Logger cacheRSMTreelogger = Logger.getLogger("IICPerformanceMeasurement." + AsyncGetRSMTreeAction.class.getCanonicalName());					
			long startTime = System.currentTimeMillis();
			cacheRSMTreelogger.log(Level.FINER, " cacheRSMTreeDefinition start tree load time: " + startTime );
			
			// Both arguments are null and any return value is not used; the call is made only for
			// its effect.
			RSMGetTreeHelper.getInstance().handleGetRSMTreeRequest(null, null);
			
			long endTime = System.currentTimeMillis();
			cacheRSMTreelogger.log(Level.FINER, " cacheRSMTreeDefinition end tree load time: " + endTime + 
					" time taken in millsecs: " + (endTime-startTime));
		} catch (Exception e1) {
			// Catching Exception keeps a failed load inside this work item; an Error still
			// propagates.
			logger.log(Level.SEVERE, "CDIVS0050E", e1);
		}
	}
}
