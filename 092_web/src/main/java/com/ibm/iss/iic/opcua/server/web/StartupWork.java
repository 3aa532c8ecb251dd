package com.ibm.iss.iic.opcua.server.web;

import com.ibm.frameworks.industrial.message.helper.MessageInitializer;
import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.server.IBMUATcpServer;
import com.ibm.iss.iic.opcua.utils.ResourceLocator;
import com.ibm.iss.iic.opcua.utils.UAProperties;
import com.ibm.iss.iic.opcua.utils.cache.IUACacheManager;
import com.ibm.iss.iic.opcua.utils.cache.UACacheManagerFactory;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkManager;
import com.ibm.websphere.cache.DistributedObjectCache;
import com.ibm.websphere.scheduler.BeanTaskInfo;
import com.ibm.websphere.scheduler.Scheduler;
import com.ibm.websphere.scheduler.TaskHandlerHome;
import com.ibm.websphere.scheduler.TaskStatus;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.builtintypes.DateTime;

/**
 * 
 * The StartupWork starts the OPC UA tcp server during the IIC server startup.<br>
 * 
 */
public class StartupWork implements Work {

	/** copyright notice */
	public static final String COPYRIGHT = "\n\n" //$NON-NLS-1$
			+ "Licensed Materials - Property of Example Corp\n\n" //$NON-NLS-1$
			+ "Example Integrated Information Core PID 5724-Y59IB\n\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
			+ "Example Corp.\n\n"; //$NON-NLS-1$

	/** Class name for logger */
	private static final String CLASSNAME = StartupWork.class.getName();

	/** Logger instance */
	private static Logger logger = OPCUALogger.getLogger(CLASSNAME);

	/**
	 * If set to true, startup stops waiting for the properties and the
	 * server is not started.
	 */
	private static volatile boolean isStop = false;

	/** Cache holding the IIC properties */
	private DistributedObjectCache iicProperties;

	/** Work manager used to start the OPC UA server. */
	private WorkManager defaultWorkManager;

	/** Scheduler used for the heartbeat task */
	private Scheduler scheduler;

	/**
	 * Marks the OPC UA Server for shutdown
	 * 
	 * @param isStop
	 *            If set to true, startup stops waiting for the properties
	 *            and the server is not started.
	 */
	public static void setStop(boolean isStop) {
		StartupWork.isStop = isStop;
	}

	@Override
	public void release() {
		final String METHOD_NAME = "release()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME);
		}

		// Do nothing

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
	}

	@Override
	/**
	 * Loads the properties and starts the OPC UA server on the
	 * defaultWorkManager if it is not null
	 */
	public void run() {
		final String METHOD_NAME = "run()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME);
		}

		try {
			Map<String, String> properties = (HashMap<String, String>) iicProperties.get("OPCWEBSERVICE");

			// Poll MessageInitializer until the OPCWEBSERVICE properties are
			// available
			while (properties == null && !isStop) {
				if (logger.isLoggable(Level.FINER)) {
					logger.finer(METHOD_NAME + " MessageInitializer");
				}

				if (properties == null) {
					HashMap<String, HashMap<String, String>> propertyMap = MessageInitializer.getDefault(null)
							.getPropertyHashMap();
					properties = propertyMap.get("OPCWEBSERVICE");
				}

				logger.logp(Level.INFO, CLASSNAME, METHOD_NAME, "CDIAU0136I");
			}

			if (!isStop) {
				if (logger.isLoggable(Level.FINER)) {
					if (properties != null) {
						logger.finer(METHOD_NAME + "properties.size()=" + properties.size());
						Set<String> keys = properties.keySet();
						for (String key : keys) {
							logger.finer(METHOD_NAME + "properties." + key + "=" + properties.get(key));
						}
					} else {
						logger.finer(METHOD_NAME + "properties is null");
					}
				}

				UAProperties.setIICProperties(iicProperties);
				UAProperties.setProperties(properties);

				// get properties from Data Access Services
				Map<String, String> propertiesDASF = (HashMap<String, String>) iicProperties.get("DATASERVER");
				if (propertiesDASF == null) {
					if (logger.isLoggable(Level.FINER)) {
						logger.finer(METHOD_NAME + "propertiesDASF is null");
					}
				} else {
					// get minimumUpdatePeriodMs
					if (logger.isLoggable(Level.FINER)) {
						logger.finer(METHOD_NAME + "propertiesDASF.get(\"minimumUpdatePeriodMs\")="
								+ propertiesDASF.get("minimumUpdatePeriodMs"));
					}
					UAProperties.setMinimumUpdatePeriodMs(propertiesDASF.get("minimumUpdatePeriodMs"));
				}

				// get properties from Registry Service Manager
				Map<String, String> propertiesRSM = (HashMap<String, String>) iicProperties.get("RSM");
				if (propertiesRSM == null) {
					if (logger.isLoggable(Level.FINER)) {
						logger.finer(METHOD_NAME + "propertiesRSM is null");
					}
				} else {
					//Save the Namespace Alias
					String startString = "alias.";
					String endString = ":";
					Map<String,String> map = new HashMap<String,String>();
					for(String key: propertiesRSM.keySet()) {
						if (key != null && key.startsWith(startString)) {
							String tmp = key.substring(startString.length());
							map.put(tmp+endString, propertiesRSM.get(key));
						}
					}
					if (map.size()>0) {
						UAProperties.setNsAliasMap(map);
					}
				}
				
				if (logger.isLoggable(Level.FINER)) {
					logger.finer(UAProperties.getString());
				}

				// Create the TCP server
				IBMUATcpServer uaServer = new IBMUATcpServer();
				UACacheManagerFactory.createDynamicCacheManager();
				IUACacheManager cacheManager = UACacheManagerFactory.getManagerInstance();
				 
				//Wait before reading the start time from the cache
				try {
					Thread.sleep(5000);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
					Thread.currentThread().interrupt();
					return;
				}

				DateTime dt = null;
				try {
					dt = cacheManager.getStartTime();
					if (logger.isLoggable(Level.FINER)) {
						logger.finer(METHOD_NAME + "dt= " + dt);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0001E", new Object[] { ex.getMessage() });
				}

				try {
					// Record the start time if none is stored
					if (dt == null) {
						cacheManager.setStartTime(org.seltevex.ua.builtintypes.DateTime.currentTime());
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0001E", new Object[] { ex.getMessage() });
				}

				UAProperties.setWorkManager(defaultWorkManager);
				if (this.defaultWorkManager == null) {
					if (logger.isLoggable(Level.FINER)) {
						logger.finer(METHOD_NAME + "defaultWorkManager == null");
					}
				} else {
					// Start the thread to act as the OPC UA server
					defaultWorkManager.startWork(uaServer);

					if (logger.isLoggable(Level.FINER)) {
						logger.finer(METHOD_NAME + "started thread...");
					}
				}

				// Also fire up the Scheduler for heartbeats
				startHeartbeatScheduler();
			}			
		} catch (WorkException e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0001E", new Object[] { e.getMessage() });

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0001E", new Object[] { e.getMessage() });

		} catch (Exception e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0001E", new Object[] { e.getMessage() });
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
	}

	/**
	 * @param defaultWorkManager
	 *            the defaultWorkManager to set
	 */
	public void setDefaultWorkManager(WorkManager defaultWorkManager) {
		this.defaultWorkManager = defaultWorkManager;
	}

	/**
	 * @param iicProperties
	 *            the iicProperties to set
	 */
	public void setIicProperties(DistributedObjectCache iicProperties) {
		this.iicProperties = iicProperties;
	}

	public void setScheduler(Scheduler defaultScheduler) {
		this.scheduler = defaultScheduler;
	}

	/**
	 * Create and configure the task that processes the Heartbeat work of the
	 * subscription. Also check if the task was already created.
	 * 
	 */
	private void startHeartbeatScheduler() {

		final String methodName = "startHeartbeatScheduler";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(this.getClass().getName(), methodName);
		}
		TaskStatus taskStatus = null;
		try {
			String taskName = "UA_HeartbeatTask_Name";

			Iterator it = scheduler.findTaskStatusByName(taskName);

			if (it != null && it.hasNext()) {
				// Task already registered
				taskStatus = (TaskStatus) it.next();
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("task scheduler :" + taskName + " status=" + taskStatus.getStatus());
				}
			} else {
				// get the task handler home stub
				TaskHandlerHome heartbeatHandlerHome = (TaskHandlerHome) ResourceLocator.singleton()
						.getEJBRemoteInterface("ejb/UAHeartbeatTask", TaskHandlerHome.class);

				// create a beanTaskInfo object
				BeanTaskInfo beanTaskInfo = (BeanTaskInfo) scheduler.createTaskInfo(BeanTaskInfo.class);

				// set the task handler home
				beanTaskInfo.setTaskHandler(heartbeatHandlerHome);

				// set task name
				beanTaskInfo.setName(taskName);

				// set start time
				Date startDate = new java.util.Date(System.currentTimeMillis());

				beanTaskInfo.setStartTime(startDate);

				// set number of repeats (-1 = infinite)
				beanTaskInfo.setNumberOfRepeats(-1);

				// run the task five times per heartbeat interval
				String repeatInterval = UAProperties.getSubscriptionHeartbeatInterval() / 5 + "ms";

				// set repeat interval
				beanTaskInfo.setRepeatInterval(repeatInterval);

				// now we can create the task
				taskStatus = scheduler.create(beanTaskInfo);

				if (logger.isLoggable(Level.FINE)) {
					logger.fine("Heartbeat Task name=" + taskStatus.getName() + ";" + "task status="
							+ taskStatus.getStatus() + ";" + "task id=" + taskStatus.getTaskId());
				}
			}

		} catch (Exception e) {
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("Exception: " + e.getMessage());
			}
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, methodName, "CDIAU0001E", new Object[] { e.getMessage() });
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(this.getClass().getName(), methodName);
		}
	}
}
