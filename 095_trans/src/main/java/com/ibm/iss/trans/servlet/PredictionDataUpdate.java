/*
 * Servlet that starts and reports on a shared prediction data cache held by the
 * PredictionDataCache singleton. Initialisation obtains that singleton and starts a CachingThread.
 * A GET logs the cache's key strings. A POST starts another CachingThread and replies without
 * waiting for it.
 */
package com.ibm.iss.trans.servlet;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.tpt.common.logging.TPTLogger;
import com.ibm.iss.trans.model.trafficlevel.TrafficLevel;
import com.ibm.iss.trans.service.util.CachingThread;
import com.ibm.iss.trans.service.util.PredictionDataCache;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet implementation class for Servlet: PredictionDataUpdate
 * 
 */
public class PredictionDataUpdate extends HttpServlet {
	private static final long serialVersionUID = 1L;
	public static final String COPYRIGHT = "\n\n" + "Licensed Materials - Property of Example Ltd\n\n"
			+ "5725D70\n\n"
			+ "(C) Copyright Example Ltd. 2012 All Rights Reserved\n\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "Example Ltd.\n\n";
	ISSLogger logger = TPTLogger.singleton();

	public void init(ServletConfig config) throws ServletException {
		String methodName = "init";

		logger.traceEntry(this, methodName);
		// Create the cache and fill it in the background
		PredictionDataCache.getInstance();
		// start() returns at once, so init ends and GET requests can be served before this thread
		// finishes.
		CachingThread newThread = new CachingThread();
		newThread.start();
		logger.traceExit(this, methodName);
	}

	/*
	 * (non-Java-doc)
	 * 
	 * @see
	 * javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest
	 * request, javax.servlet.http.HttpServletResponse response)
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		String methodName = "doGet";
		logger.traceEntry(this, methodName);
		Hashtable<String, List<TrafficLevel>> cache = PredictionDataCache
				.getInstance().getPredictionCacheData();
		// Hashtable key enumeration has no guaranteed order, so the logged keys are not sorted; an
		// empty table logs nothing.
		Enumeration<String> e = cache.keys();
		int counter = 0;
		while (e.hasMoreElements()) {
			String timestamp = e.nextElement();
			// Post-increment numbers the first key 0, the second 1, and so on.
			logger.info(this, methodName, "cache time "+ (counter++) + " : "+timestamp);
		}

		// Nothing is written to the response; the keys appear only in the log.
		logger.traceExit(this, methodName);
		
	}
	
	/*
	 * (non-Java-doc)
	 * 
	 * @see
	 * javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest
	 * request, javax.servlet.http.HttpServletResponse response)
	 */
	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		String methodName = "doPost";

		logger.traceEntry(this, methodName);
		// Each POST starts its own thread, so repeated POSTs can have several running at once.
		CachingThread newThread = new CachingThread();
		newThread.start();
		logger.traceExit(this, methodName);
		// A 200 status means only that the thread was started, not that it has finished.
		response.setStatus(HttpServletResponse.SC_OK);
	}
}
