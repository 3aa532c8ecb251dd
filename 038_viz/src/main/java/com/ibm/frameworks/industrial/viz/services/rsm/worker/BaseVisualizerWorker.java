/*
 * Gives subclasses a protected rsmCache field that points to the shared RsmCache singleton, set
 * when each instance is built, so workers do not look it up themselves.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.worker;

public class BaseVisualizerWorker {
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
	protected RsmCache rsmCache = RsmCache.getInstance();
}
