/*
 * Serves Java objects over HTTP. GET and POST both go to handleRequest, which reads the rqstType
 * parameter, lets handleObjectRequest pick a tree-helper, configuration or message lookup, and
 * writes the result as Java serialization bytes in the response body. Before dispatching,
 * handleObjectRequest works out LDAP role names for callers outside the two admin roles and passes
 * them to the tree-helper calls. init loads the visualizer and RSM configuration and may start an
 * asynchronous tree load through cacheRSMTreeDefinition, which flushData also calls after clearing
 * the helper's cache.
 */
package com.ibm.frameworks.industrial.viz.services.web;

import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.frameworks.industrial.viz.config.VisualizerConfiguration;
import com.ibm.frameworks.industrial.viz.services.VizObjectHelper;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.AsyncGetRSMTreeAction;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.RSMGetTreeHelper;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.RsmCache;
import com.ibm.frmwks.industrial.ldap.helper.IndFrwksLdapHelper;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ldap.IIFLDAPHelper;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.security.Principal;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class VisualizerObjMapper extends HttpServlet implements Servlet {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" +
			"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
			"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n" +
			"IBM Corp.\n\n";
	private static final long serialVersionUID = 1L;
	private WorkManager workManager = null;
	/**
	 * The logger is bound to a resource bundle, so the CDIVS codes passed to it are keys looked up
	 * in that bundle rather than literal message text.
	 */
	private static final Logger logger = Logger.getLogger(VisualizerObjMapper.class.getCanonicalName(), "com.ibm.frameworks.industrial.viz.services.logging.log");

	/* (non-Java-doc)
	 * @see javax.servlet.http.HttpServlet#HttpServlet()
	 */
	public VisualizerObjMapper() {
		super();
	}

	/* (non-Java-doc)
	 * @see javax.servlet.http.HttpServlet#doGet(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		handleRequest(request, response);
	}

	/* (non-Java-doc)
	 * @see javax.servlet.http.HttpServlet#doPost(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		handleRequest(request, response);
	}

	/**
	 * Each startup step has its own try block, so one failure does not skip the later steps; only
	 * the two configuration steps clear initialisedOk, while a failed cache load is just logged.
	 */
	public void init() throws ServletException {
		super.init();
		boolean initialisedOk = true;
		try {
			// Startup waits 2.5 seconds before loading anything, and an interruption of this wait
			// is ignored.
			Thread.sleep(2500);
		} catch (Exception e) {
		}
		;
		try {
			VisualizerConfiguration.initialise();
		} catch (Exception e) {
			logger.log(Level.SEVERE, "CDIVS0222E", e);
			initialisedOk = false;
		}
		;
		try {
			new RsmConfig();
		} catch (Exception e) { // NOSONAR
			logger.log(Level.SEVERE, "CDIVS0223E", e);
			initialisedOk = false;
		}
		;
		try {
			String cacheOnStartup = MessageHelper.getFormattedMessage(MessageHelper.solStudio, "cacheRSMTreeOnStartup", null);
			// Only a value that Boolean.parseBoolean accepts as true (any case of "true") starts
			// the load; a missing key or a value such as "yes" skips it.
			if (cacheOnStartup != null && Boolean.parseBoolean(cacheOnStartup)) {
				cacheRSMTreeDefinition();
			}
		} catch (Exception  e) { // NOSONAR
			logger.log(Level.SEVERE, "CDIVS0317W", e);
		}
		;
		// A failed initialisation is only logged, and the servlet still goes into service.
		if (!initialisedOk) {
			logger.finer("CDIVS0063I");
			logger.severe("CDIVS0225E");
		}
	}


	protected void handleRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		logger.finer("CDIVS0309I");
		
		String requestType = request.getParameter("rqstType");

		Object obj = handleObjectRequest(requestType, request);

		// The whole object is serialized into memory before anything is written, so a
		// serialization error leaves the response empty; a null result is still written as a
		// serialized null.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(obj);
        oos.flush();
        oos.close();
        baos.close();
        ServletOutputStream sos = response.getOutputStream();
        sos.write(baos.toByteArray());
        sos.flush();
	}

	private Object handleObjectRequest(String requestType, HttpServletRequest request){
		
		String[] roleNames = (String[])null;
		Object obj = null;
		
		try {
			logger.log(Level.FINER, "CDIVS0064I", requestType);
			try {
				String[] grps = IIFLDAPHelper.getGroups();
				// Callers in either admin role skip the role lookup, so roleNames stays null for
				// them.
				if (request.isUserInRole("iicstudioAdmin")||request.isUserInRole("iicsystemAdmin")) {
					logger.finer("CDIVS0065I");
				} else {
					Principal principal = request.getUserPrincipal();
					logger.log(Level.FINER, "CDIVS0066I", principal != null ? principal.getName() : "null");
					roleNames = IndFrwksLdapHelper.findRoleNames(grps);
					// An empty role array is turned into null, so later calls receive the same
					// value as for an admin caller.
					if (roleNames != null && roleNames.length < 1) {
						roleNames = (String[])null;
					}
				}
				if (grps != null)
				    for (int i = 0; i < grps.length; i++)
						logger.log(Level.FINER, "CDIVS0067I", grps[i]);
			} catch (Exception es) {
				logger.log(Level.WARNING, "CDIVS0068W", es);
			}

			// A missing rqstType makes this call throw a NullPointerException, which the outer
			// catch logs, so the response is a serialized null; unrecognised types also return
			// null.
			if (requestType.equalsIgnoreCase("flushData")) {
				RSMGetTreeHelper treeHelper = RSMGetTreeHelper.getInstance();
				obj = treeHelper.clearCache();
				// The reload runs asynchronously, so the response carries clearCache's return
				// value, not the rebuilt tree.
				cacheRSMTreeDefinition();
			} else if (requestType.equalsIgnoreCase("initTrimHash")) {
			} else if (requestType.equalsIgnoreCase("getData")) {
				RSMGetTreeHelper treeHelper = RSMGetTreeHelper.getInstance();
				obj = treeHelper.handleGetRSMTreeRequest(roleNames, request);				
			} else if (requestType.equalsIgnoreCase("getSubNodeData")) {
				String rsmid = request.getParameter("rsmid");
				// A missing or blank rsmid skips the helper and returns null; the two branches
				// below follow the same rule.
				if (rsmid != null && rsmid.trim().length() > 0) {
					RSMGetTreeHelper treeHelper = RSMGetTreeHelper.getInstance();
					obj = treeHelper.handleGetSubNodeRequest(rsmid, roleNames, request);				
				}
			} else if (requestType.equalsIgnoreCase("getNodeData")) {
				String rsmid = request.getParameter("rsmid");
				if (rsmid != null && rsmid.trim().length() > 0) {
					RSMGetTreeHelper treeHelper = RSMGetTreeHelper.getInstance();
					obj = treeHelper.handleGetNodeRequest(rsmid, roleNames, request);				
				}
			} else if (requestType.equalsIgnoreCase("listParentTreeNodes")) {
				String rsmid = request.getParameter("fromNodeIds");
				if (rsmid != null && rsmid.trim().length() > 0) {
					RSMGetTreeHelper treeHelper = RSMGetTreeHelper.getInstance();
					obj = treeHelper.handleGetParentNodeRequest(rsmid, roleNames, request);				
				}
			} else if (requestType.equalsIgnoreCase("clearCache")) {
				// Only callers in the "admin" role clear the instance, and this branch returns
				// null in either case.
				if (request.isUserInRole("admin")){
					VizObjectHelper.getInstance().clearInstance();
				}
			} else if (requestType.equalsIgnoreCase("getEquipmentClasses")) {
				obj = MessageHelper.getFormattedMessage(MessageHelper.solStudio, "workEquipmentNames", null);
			} else if (requestType.equalsIgnoreCase("getFolderRules")) {
				obj = VisualizerConfiguration.getFolderHashMap();
			}
				
				
				

		} catch (Exception e) { // NOSONAR
			logger.log(Level.SEVERE, "CDIVS0226E", requestType);
			logger.log(Level.SEVERE, "CDIVS0226E", e);
		}

        return obj;
	}

	/**
	 * Hands a new AsyncGetRSMTreeAction to the work manager held by RsmCache and returns at once;
	 * an error while getting the manager or starting the work is logged and not rethrown, so init
	 * and flushData carry on.
	 */
	public void cacheRSMTreeDefinition(){
		Logger.getLogger("IICPerformanceMeasurement." + VisualizerObjMapper.class.getCanonicalName());
		try {
			WorkManager wm = RsmCache.getInstance().getWorkManager();
			wm.startWork(new AsyncGetRSMTreeAction());
		} catch (Exception e1) {
			logger.log(Level.SEVERE, "CDIVS0036E", e1);
		}
	}
	
}
