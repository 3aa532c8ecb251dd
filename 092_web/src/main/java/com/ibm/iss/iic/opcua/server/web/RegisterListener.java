/*
 * A web application startup listener that prepares the OPC UA server's runtime settings from
 * WebSphere configuration and then hands off to a background startup task. On context start it
 * fills UAProperties in a fixed sequence: the J2EE flag, the local hostname, the SOAP services
 * URL, the keystore paths and an optional Kerberos SPN. It then launches StartupWork on the
 * injected work manager, passing along the injected cache and scheduler. On context stop it only
 * raises stop flags on StartupWork and IBMUATcpServer. Each stage catches its own exceptions and
 * logs them, so a failed lookup leaves that setting unset but does not block the next stage.
 */
package com.ibm.iss.iic.opcua.server.web;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.server.IBMUATcpServer;
import com.ibm.iss.iic.opcua.utils.UAProperties;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkManager;
import com.ibm.websphere.cache.DistributedObjectCache;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceFactory;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.websphere.scheduler.Scheduler;
import com.ibm.websphere.scheduler.SchedulerNotAvailableException;
import com.ibm.websphere.scheduler.TaskStatus;

import java.io.File;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.management.ObjectName;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * The servlet listener class for the OPC UA server.
 * 
 */
public class RegisterListener implements ServletContextListener {

	/**
	 * Public string constant holding a license notice; nothing in this class reads it.
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n"
		+ "IBM Integrated Information Core PID 5724-Y59IB\n\n"
		+ "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"
		+ "US Government Users Restricted Rights - Use, duplication or\n"
		+ "disclosure restricted by GSA ADP Schedule Contract with\n"
		+ "IBM Corp.\n\n";

	/**
	 * Serves as the source-class argument for every entering, exiting and logp call below.
	 */
	private static final String CLASSNAME = RegisterListener.class.getName();
	private static Logger logger = OPCUALogger.getLogger(CLASSNAME);
	// injected resource
	@Resource
	private WorkManager defaultWorkManager;

	/**
	 * Container-injected resources; contextInitialized passes all three to StartupWork, so they
	 * must be injected before startup for that task to get them.
	 */
	@Resource
	private DistributedObjectCache iicProperties;

	@Resource
	private Scheduler scheduler;

	
	/**
	 * Shutdown only sets static stop flags and returns at once; it does not wait for the
	 * background work or the TCP server to end.
	 */
	public void contextDestroyed(ServletContextEvent event) {
		final String METHOD_NAME = "contextDestroyed()";
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD_NAME);
		// StartupWork's flag is raised before the server's, so startup work sees the stop request
		// first.
		StartupWork.setStop(true);
		IBMUATcpServer.setStop(true);
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD_NAME);
	};

	public void contextInitialized(ServletContextEvent event) {
		final String METHOD_NAME = "contextInitialized()";
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD_NAME);
		// Set before any other UAProperties value, so code reading the environment flag sees the
		// J2EE mode from the start.
		UAProperties.setJ2EEEnv(true);

		/*
		 * Get the hostname
		 */
		String localHostname = "";
		try {
			// A random UUID is stored first so that if getLocalHost throws, the hostname falls
			// back to that unique string instead of staying empty.
			localHostname = String.valueOf(UUID.randomUUID());
			localHostname = InetAddress.getLocalHost().getHostName();
		} catch (Exception e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0105E"); //$NON-NLS-1$
		}
		if (logger.isLoggable(Level.FINER))
			logger.finer(METHOD_NAME + "localHostname=" + localHostname); //$NON-NLS-1$
		UAProperties.setLocalHostname(localHostname);

		// Stays 0 unless the services URL has to be derived from the server's HTTP endpoint.
		int port = 0;
		try {
			// Set the soap url
			UAProperties.setIICUAServicesURL(System
				.getProperty("com.ibm.iss.iic.opcua.utils.url"));

			String profilePath = System.getProperty("user.dir");

			// Key paths are built under the profile directory, e.g. user.dir "/opt/prof" and cell
			// "c1" give "/opt/prof/config/cells/c1/key.p12" on a system whose separator is "/".
			AdminService as = AdminServiceFactory.getAdminService();
			// set servers keystore location
			UAProperties.setFilenameServerPublicKey(profilePath + File.separator + "config" + File.separator + "cells"
					+ File.separator + as.getCellName() + File.separator + "key.p12");
			// Public and private key both point at the same key.p12 file; only the trust store
			// uses a different file.
			UAProperties.setFilenameServerPrivateKey(profilePath + File.separator + "config" + File.separator + "cells"
					+ File.separator + as.getCellName() + File.separator + "key.p12");
			UAProperties.setFilenameServerTrustKey(profilePath + File.separator + "config" + File.separator + "cells"
					+ File.separator + as.getCellName() + File.separator + "trust.p12");
			// Use the local config service to get deployment manager host
			// and kerberos SPN if available
			ConfigService cs = ConfigServiceFactory.getConfigService();
			// When no config service is available yet, a local one is created from the
			// "location=local" property so the queries below still have a service to run against.
			if (cs == null) {
				Properties prop = new Properties();
				prop.setProperty("location", "local");
				cs = ConfigServiceFactory.createConfigService(true, prop);
			}

			if ((UAProperties.getIICUAServicesURL() == null)
				|| (UAProperties.getIICUAServicesURL().length() == 0)) {
				port = getLocalHTTPPort(as, cs);
				if (logger.isLoggable(Level.FINER))
					logger.finer(METHOD_NAME + "port=" + port); //$NON-NLS-1$
				UAProperties.setIICUAServicesURL("http://localhost:" + port
					+ "/iic_ibmopcua_server_web/services/UaSoapXmlBinding_ISessionEndpoint_IIC");
			}

			// May be null, and in that case the SPN step below is skipped even when Kerberos is
			// active.
			String dmgrHostname = getDMGRHostname(cs);
			// Try and retrieve the kerberos SPN if set on this server
			ObjectName pattern = ConfigServiceHelper.createObjectName(null,
				"Security");
			// Only the first Security config object found is examined.
			ObjectName[] securitys = cs.queryConfigObjects(null, null, pattern,
				null);
			if (securitys != null && securitys.length > 0) {
				ObjectName security = securitys[0];
				if (logger.isLoggable(Level.FINER))
					logger.finer(METHOD_NAME + "security=" + security); //$NON-NLS-1$
				ObjectName activeAuthMechanism = (ObjectName) cs.getAttribute(
					null, security, "activeAuthMechanism");
				if (logger.isLoggable(Level.FINER))
					logger.finer(METHOD_NAME + "activeAuthMechanism=" //$NON-NLS-1$
						+ activeAuthMechanism); //$NON-NLS-1$
				// The config data type key shows which mechanism is active; only "KRB5" leads to
				// an SPN lookup.
				String type = activeAuthMechanism
					.getKeyProperty("_Websphere_Config_Data_Type");
				if (logger.isLoggable(Level.FINER))
					logger.finer(METHOD_NAME + "type=" + type); //$NON-NLS-1$
				if ("KRB5".equals(type)) {
					Object obj = cs.getAttribute(null, activeAuthMechanism,
						"krb5Spn");
					if ((obj != null) && (dmgrHostname != null)) {
						String tmp = (String) obj;
						// Every ${HOST} placeholder is replaced with the deployment manager host,
						// e.g. "HTTP/${HOST}" with host "dmhost" becomes "HTTP/dmhost".
						tmp = tmp.replaceAll("\\$\\{HOST\\}", dmgrHostname);
						UAProperties.setKerberosSPN(tmp);
					}
				}
			}
		} catch (Exception e) {
			// Any failure in the URL, keystore or SPN steps ends that block, keeping the values
			// already set; startup of the background work still goes ahead.
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0001E", new Object[] {e.getMessage()});
		}

		// A separate try block, so errors in the configuration block above cannot stop the attempt
		// to start the work.
		try {
			// start the StartupWork in a work manager thread
			UAProperties
				.setEarRealPath(event.getServletContext().getRealPath(""));
			StartupWork startup = new StartupWork();
			// Without an injected work manager the only result is a trace message, and StartupWork
			// never runs.
			if (defaultWorkManager == null) {
				if (logger.isLoggable(Level.FINER))
					logger.finer(METHOD_NAME
						+ "defaultWorkManager == null"); //$NON-NLS-1$
			} else {
				// The three setters must run before startWork, because the work may start on
				// another thread right away.
				startup.setDefaultWorkManager(this.defaultWorkManager);
				startup.setIicProperties(this.iicProperties);
				startup.setScheduler(this.scheduler);

				defaultWorkManager.startWork(startup);
				if (logger.isLoggable(Level.FINER))
					logger.finer(METHOD_NAME + "started thread...");
			}
		} catch (WorkException e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0001E", new Object[] {e.getMessage()});
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0001E", new Object[] {e.getMessage()});
		} catch (Exception e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0001E", new Object[] {e.getMessage()});
		}

		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD_NAME);
	}

	/**
	 * Walks every server index and its server entries and returns the hostName of the index that
	 * holds the first entry whose serverType matches DEPLOYMENT_MANAGER (case ignored); returns
	 * null if none matches or if any lookup throws.
	 */
	private String getDMGRHostname(ConfigService cs) {
		final String METHOD_NAME = "getDMGRHostname()";
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD_NAME);
		String hostname = null;
		try {
			// Find the deployment manager hostname
			ObjectName pattern = ConfigServiceHelper.createObjectName(null,
				"ServerIndex");
			ObjectName[] indexs = cs.queryConfigObjects(null, null, pattern,
				null);
			// The hostname is read per index before the entries are checked, because the match is
			// known only from an entry while the name belongs to its enclosing index.
			for (ObjectName index : indexs) {
				String tmpHostname = (String) cs.getAttribute(null, index,
					"hostName");
				if (logger.isLoggable(Level.FINER))
					logger.finer(METHOD_NAME + "tmpHostname=" + tmpHostname); //$NON-NLS-1$
				pattern = ConfigServiceHelper.createObjectName(null,
					"ServerEntry");
				ObjectName[] entries = cs.queryConfigObjects(null, index,
					pattern, null);
				for (ObjectName entry : entries) {
					String serverType = (String) cs.getAttribute(null, entry,
						"serverType");
					if (logger.isLoggable(Level.FINER))
						logger.finer(METHOD_NAME + "serverType=" + serverType); //$NON-NLS-1$
					if ("DEPLOYMENT_MANAGER".equalsIgnoreCase(serverType)) {
						hostname = tmpHostname;
						if (logger.isLoggable(Level.FINER))
							logger.finer(METHOD_NAME + "hostname=" + hostname); //$NON-NLS-1$
						if (logger.isLoggable(Level.FINER))
							logger.exiting(CLASSNAME, METHOD_NAME);
						return hostname;
					}
				}
			}
		} catch (Exception e) {
			// A failed query, such as a null array in the for-each loop, ends the search and null
			// is returned.
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0001E", new Object[] {e.getMessage()});
		}
		if (logger.isLoggable(Level.FINER))
			logger.finer(METHOD_NAME + "hostname=" + hostname); //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD_NAME);
		return hostname;
	}

	
	/**
	 * Finds the first task status registered under the heartbeat task name and cancels that task
	 * with purge set; other statuses with the same name are left alone.
	 */
	@SuppressWarnings("unused")
	private void stopHeartbeatScheduler() {
		String methodName = "stopHeartbeatScheduler";
		if (logger.isLoggable(Level.FINE))
			logger.entering(this.getClass().getName(), methodName);

		TaskStatus taskStatus = null;
		try {
			String taskName = "UA_HeartbeatTask_Name";
			boolean purge = true;
			Iterator taskStatuses;
			taskStatuses = this.scheduler.findTaskStatusByName(taskName);
			if (taskStatuses != null && taskStatuses.hasNext()) {
				taskStatus = (TaskStatus) taskStatuses.next();
				if (logger.isLoggable(Level.FINE))
					logger.fine("scheduler name:" + taskName+", task_id:" + taskStatus.getTaskId() + " task_status=" + taskStatus.getStatus());
				// cancel returns a new status, which replaces the old one so the trace line after
				// it shows the status after cancellation.
				taskStatus = this.scheduler.cancel(taskStatus.getTaskId(),purge);
				if (logger.isLoggable(Level.FINE))
					logger.fine("scheduler name:" + taskName+", task_id:" + taskStatus.getTaskId() + " task_status=" + taskStatus.getStatus());
			}
		} catch (SchedulerNotAvailableException e1) {
			// An unavailable scheduler is traced at FINER only, not reported as an error.
			if (logger.isLoggable(Level.FINER))
				logger.finer("scheduler task is not found");
		} catch (Exception e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, methodName, "CDIAU0001E", new Object[] {e.getMessage()});
		}

		if (logger.isLoggable(Level.FINE))
			logger.exiting(this.getClass().getName(), methodName);
	}

	/**
	 * Get the default local server http port.
	 * 
	 * @param as
	 *                the admin service
	 * @param cs
	 *                the config service
	 * @return the port
	 */
	private int getLocalHTTPPort(AdminService as, ConfigService cs) {
		// Resolves the local node from the admin service's server name, finds the server entry
		// with the same name on that node, and returns the port of its WC_defaulthost special
		// endpoint; 0 if there is no such entry or endpoint.
		final String METHOD_NAME = "getLocalHTTPPort";
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD_NAME);
		int result = 0;
		try {
			ObjectName localServer = as.getLocalServer();
			if (logger.isLoggable(Level.FINER))
				logger.finer(METHOD_NAME + "localServer=" + localServer); //$NON-NLS-1$
			String localNodeName = localServer.getKeyProperty("node");
			if (logger.isLoggable(Level.FINER))
				logger.finer(METHOD_NAME + "localNodeName=" + localNodeName); //$NON-NLS-1$
			String localServerName = localServer.getKeyProperty("name");
			if (logger.isLoggable(Level.FINER))
				logger.finer(METHOD_NAME + "localServerName=" + localServerName); //$NON-NLS-1$
			String nodePath = "Node=" + localNodeName;
			// Only the first object resolved for the node path is used.
			ObjectName node = cs.resolve(null, nodePath)[0];
			if (logger.isLoggable(Level.FINER))
				logger.finer(METHOD_NAME + "node=" + node); //$NON-NLS-1$
			ObjectName pattern = ConfigServiceHelper.createObjectName(null,
				"ServerEntry");
			ObjectName[] serverEntries = cs.queryConfigObjects(null, node,
				pattern, null);
			for (int i = 0; i < serverEntries.length; i++) {
				ObjectName serverEntry = serverEntries[i];
				if (logger.isLoggable(Level.FINER))
					logger.finer(METHOD_NAME + "serverEntry=" + serverEntry); //$NON-NLS-1$
				String serverName = (String) cs.getAttribute(null, serverEntry,
					"serverName");
				if (logger.isLoggable(Level.FINER))
					logger.finer(METHOD_NAME + "serverName=" + serverName); //$NON-NLS-1$
				// Entries for other servers on the same node are skipped, so only the local
				// server's endpoints are checked.
				if (localServerName.equals(serverName)) {
					List endpoints = (List) cs.getAttribute(null, serverEntry,
						"specialEndpoints", false);
					for (int j = 0; j < endpoints.size(); j++) {
						ObjectName specEndpoint = (ObjectName) endpoints.get(j);
						String endPointName = (String) cs.getAttribute(null,
							specEndpoint, "endPointName");

						ObjectName endpoint = (ObjectName) cs.getAttribute(
							null, specEndpoint, "endPoint", false);
						Integer p = (Integer) cs.getAttribute(null, endpoint,
							"port");

						if (logger.isLoggable(Level.FINER)) {
							logger.finer(METHOD_NAME + "endPointName=" //$NON-NLS-1$
								+ endPointName); //$NON-NLS-1$
							logger.finer(METHOD_NAME + "endpoint=" + endpoint); //$NON-NLS-1$
							logger.finer(METHOD_NAME + "p=" + p); //$NON-NLS-1$
						}

						// The first endpoint named WC_defaulthost ends the search, and its port is
						// returned.
						if ("WC_defaulthost".equals(endPointName)) {
							result = p;
							if (logger.isLoggable(Level.FINER)) {
								logger
									.finer(METHOD_NAME + "result=" + result); //$NON-NLS-1$
								logger.exiting(CLASSNAME, METHOD_NAME);
							}
							return result;
						}
					}
				}
			}
		} catch (Exception e) {
			// On any exception, such as a missing port value being unboxed, the result stays 0.
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0001E", new Object[] {e.getMessage()});
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result=" + result); //$NON-NLS-1$
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
		return result;
	}
}
