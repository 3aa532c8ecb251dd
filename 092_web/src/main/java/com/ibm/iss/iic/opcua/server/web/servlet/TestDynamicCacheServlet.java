/*
 * Handles every GET or POST by writing values into the shared cache manager and echoing them back
 * as text split by "<br>" tags. It stores the current time as the start time and a fixed
 * application URI, reading each back right away. It then asks twice each for a monitored item id,
 * a subscription id and a session id. doGet and doPost both hand off to processRequest, so the two
 * methods behave the same.
 */
package com.ibm.iss.iic.opcua.server.web.servlet;

import com.ibm.iss.iic.opcua.utils.cache.IUACacheManager;
import com.ibm.iss.iic.opcua.utils.cache.UACacheManagerFactory;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.seltevex.ua.builtintypes.DateTime;

/**
 * Servlet implementation class for Servlet: TestDynamicCacheServlet
 * 
 */
public class TestDynamicCacheServlet extends HttpServlet {

	/** copyright notice */
	public static final String COPYRIGHT = "\n\n" //$NON-NLS-1$
			+ "Licensed Materials - Property of Example Corp\n\n" //$NON-NLS-1$
			+ "Example Integrated Information Core PID 5724-Y59IB\n\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
			+ "Example Corp.\n\n"; //$NON-NLS-1$

	private static final long serialVersionUID = 1L;

	/**
	 * Servlet doGet method
	 * 
	 * @see javax.servlet.http.HttpServlet#doGet(HttpServletRequest request,
	 *      HttpServletResponse response)
	 */
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		processRequest(request, response);
	}

	/**
	 * Servlet doPost method
	 * 
	 * @see javax.servlet.http.HttpServlet#doPost(HttpServletRequest request,
	 *      HttpServletResponse response)
	 */
	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		processRequest(request, response);

	}

	private void processRequest(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {

		PrintWriter out = response.getWriter();


		// The manager is only fetched here, never created; StartupWork.run calls
		// UACacheManagerFactory.createDynamicCacheManager before its first use.
		IUACacheManager cache = UACacheManagerFactory.getManagerInstance();
		
		// Set the start time in the cache
		cache.setStartTime(DateTime.currentTime());
		// Each step writes a label, then the value read back, so a browser shows them on separate
		// lines.
		out.write("cache.setStartTime(DateTime.currentTime())");
		out.write("<br>");
		// Every request overwrites the cached start time, while StartupWork.run sets it only when
		// none is stored.
		out.write(cache.getStartTime().toString());
		out.write("<br>");

		cache.setUAApplicationUri("applicationUri");
		out.write("cache.setUAApplicationUri(\"applicationUri\")");
		out.write("<br>");
		out.write(cache.getUAApplicationUri());
		out.write("<br>");
		
		out.write("cache.generateMonitoredItemId()");
		out.write("<br>");
		// Each generator is called twice in a row, so the page shows two successive ids from the
		// same counter.
		out.write(String.valueOf(cache.generateMonitoredItemId()));
		out.write("<br>");
		out.write(String.valueOf(cache.generateMonitoredItemId()));
		out.write("<br>");
		
		out.write("cache.generateSubscriptionId()");
		out.write("<br>");
		out.write(String.valueOf(cache.generateSubscriptionId()));
		out.write("<br>");
		out.write(String.valueOf(cache.generateSubscriptionId()));
		out.write("<br>");
		
		out.write("cache.generateSessionId()");
		out.write("<br>");
		out.write(String.valueOf(cache.generateSessionId()));
		out.write("<br>");
		out.write(String.valueOf(cache.generateSessionId()));
		out.write("<br>");

		// Closing the writer ends the response body.
		out.close();
	}
}
