/*
 * Creates two cache instances and makes sure a repeating heartbeat task exists in the scheduler
 * found at "sched/das.subscription", both driven from start(). The heartbeat task is a
 * BeanTaskInfo whose handler home is looked up at a JNDI name that getHeartbeatTaskJndiName builds
 * from the server's cluster membership, read through the WebSphere config service.
 * stopHeartbeatScheduler cancels and removes the first task registered under the same task name.
 * Every scheduler and cache failure is caught and only logged or printed, so callers never see an
 * exception from these methods.
 */
package com.ibm.iss.iic.das.ejb;

import com.ibm.iss.iic.das.cache.CachingFactory;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceFactory;
import com.ibm.websphere.management.exception.AdminException;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.websphere.runtime.ServerName;
import com.ibm.websphere.scheduler.BeanTaskInfo;
import com.ibm.websphere.scheduler.Scheduler;
import com.ibm.websphere.scheduler.SchedulerNotAvailableException;
import com.ibm.websphere.scheduler.TaskHandlerHome;
import com.ibm.websphere.scheduler.TaskStatus;

import java.util.Date;
import java.util.Iterator;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.SessionBean;
import javax.management.ObjectName;
import javax.naming.NameNotFoundException;

/**
 * Session bean whose lifecycle callbacks are empty; the only instance state is the session context
 * set by the container.
 */
public class StartupTimerBean implements SessionBean {

	public final static String COPYRIGHT = "Licensed Materials - Property of IBM (c) Copyright IBM Corp. 2009-2010  All rights reserved. " +
												  "US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
												  "by GSA ADP Schedule Contract with IBM Corp.";

 	static final long serialVersionUID = 3206093459760846163L;
 	
 	/**
 	 * The logger name is the canonical class name, so FINE tracing for this bean can be switched
 	 * on by that name.
 	 */
 	private static final String CLASS_NAME = StartupTimerBean.class.getCanonicalName();
 	private static Logger logger = Logger.getLogger(CLASS_NAME);
 	
    /**
     * Names handed to CachingFactory in initializeCache; the comments beside them give the kind of
     * configuration each cache holds.
     */
    private static final String cacheInstance1 = "service/cache/dataserverCache"; // cache instance for Data server configurations 
    private static final String cacheInstance2 = "service/cache/adapterConfigCache"; // cache instance for Adapter configurations
    
 	private javax.ejb.SessionContext mySessionCtx;
 	
    public javax.ejb.SessionContext getSessionContext() {
		return mySessionCtx;
	}
 	
	public void setSessionContext(javax.ejb.SessionContext ctx) {
		mySessionCtx = ctx;
	}
 	
	public void ejbCreate() throws javax.ejb.CreateException
 	{
 	}
 	
	public void ejbActivate() {
	}
	
	public void ejbPassivate() {
	}
	
	public void ejbRemove() {
	}

	/**
	 * Caches are set up before the heartbeat task is scheduled; true is returned even if either
	 * step failed, because both callees swallow their exceptions.
	 */
	public boolean start() {
		// create cache caching instances
		initializeCache();
		// create scheduler for heartbeat
		startHeartbeatScheduler();
		
		return true;
	}
	
	public void stop() {
	}

	 /**
	  * Initialize cache instances
     */
	public void initializeCache() {
		// Label used only in the entering and exiting trace records.
		String methodName = "InitializeCache";
		
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(this.getClass().getName(), methodName);
		}
		
		// The returned instances are not kept here; if the first lookup throws, the second cache
		// is not requested at all.
		try {
			// cache instance for Data server definition configurations 
			CachingFactory.getCachingInstance(cacheInstance1);

			// cache instance for Adapter definition configurations 
			CachingFactory.getCachingInstance(cacheInstance2);
		} catch (Exception e) {
        	if (logger.isLoggable(Level.FINE)) {
        		logger.fine("Exception: " + e.getMessage());
        	}
			e.printStackTrace();
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(this.getClass().getName(), methodName);
		}
	}
	

	/** Start the heartbeat scheduler. 
	 *  A new task is created only if no task with the heartbeat 
	 *  task name is already known to the scheduler.
	 */
	public void startHeartbeatScheduler() {
		String methodName = "startHeartbeatScheduler";

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(this.getClass().getName(), methodName);
		}

		// Must match the name used in stopHeartbeatScheduler, since both methods find the task
		// only by this name.
		String taskName = "HeartbeatTask";
		
		TaskStatus t_status = null;
		
		try {
            Scheduler scheduler = (Scheduler) ResourceLocator.singleton().getResourceObject("sched/das.subscription");

        	Iterator i = scheduler.findTaskStatusByName(taskName);

			// Any existing task with this name, whatever its status, stops a new one from being
			// created, so repeated start calls do not stack up duplicate heartbeats.
			if (i != null && i.hasNext()) {
				t_status = (TaskStatus) i.next();
				
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("task scheduler :" +taskName + " status="+t_status.getStatus());
				}
			} else {
				// The handler home's JNDI name depends on whether this server belongs to a
				// cluster; see getHeartbeatTaskJndiName.
				TaskHandlerHome heartbeatHandlerHome = (TaskHandlerHome) ResourceLocator.singleton().getEJBRemoteInterface(getHeartbeatTaskJndiName(), TaskHandlerHome.class);
				
				BeanTaskInfo beanTaskInfo = (BeanTaskInfo) scheduler.createTaskInfo(BeanTaskInfo.class);
				
				beanTaskInfo.setTaskHandler(heartbeatHandlerHome);
				
				beanTaskInfo.setName(taskName);
								
				Date startDate = new Date(System.currentTimeMillis());
				
				// start at current time
				beanTaskInfo.setStartTime(startDate);
				
				// infinite tasks
				beanTaskInfo.setNumberOfRepeats(-1);
					
				// 120000 milliseconds is 120 seconds, giving the interval string "120000ms".
				String repeatInterval = String.valueOf(120000L) + "ms"; // every two minutes

				beanTaskInfo.setRepeatInterval(repeatInterval);
				
				// The returned status carries the task id that stopHeartbeatScheduler later passes
				// to cancel.
				t_status = scheduler.create(beanTaskInfo);
				
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("Heartbeat Task name=" + 
								t_status.getName() +";" +
							    "task status="+t_status.getStatus() +";" +
							    "task id="+t_status.getTaskId());
				}
			}		
		} catch (Exception e) {
        	if (logger.isLoggable(Level.FINE)) {
        		logger.fine("Exception: " + e.getMessage());
        	}
			e.printStackTrace();
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(this.getClass().getName(), methodName);
		}
	}

	
	/*
	 * Cancel and purge the first heartbeat task 
	 * found in the scheduler.
	 */
	public void stopHeartbeatScheduler() {
		String methodName = "stopHeartbeatScheduler";

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(this.getClass().getName(), methodName);
		}

		String taskName = "HeartbeatTask";
		
		TaskStatus t_status = null;
		
		try {
			Scheduler scheduler = (Scheduler) ResourceLocator.singleton().getResourceObject("sched/das.subscription");

			// Passed as cancel's second argument so the task is removed from the scheduler as well
			// as cancelled.
			boolean removeFlag = true;
			
			Iterator i = scheduler.findTaskStatusByName(taskName);
			// Only the first task found is cancelled; any further tasks with the same name are
			// left running.
			if (i != null && i.hasNext()) {
				t_status = (TaskStatus) i.next();
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("scheduler name:" + taskName + ", task_id:" + t_status.getTaskId() +" task_status=" + t_status.getStatus());
				}
				t_status = scheduler.cancel(t_status.getTaskId(), removeFlag);
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("scheduler name:" + taskName + ", task_id:" + t_status.getTaskId() +" task_status=" + t_status.getStatus());
				}
			}
		} catch (NameNotFoundException e) {
            e.printStackTrace();
		
		} catch (SchedulerNotAvailableException e) {

			if (logger.isLoggable(Level.FINE)) {
				logger.fine("scheduler task is not found");
			}
				
		} catch (Exception e) {

			e.printStackTrace();
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(this.getClass().getName(), methodName);
		}
}
	
    /**
     * Returns the default cluster path unless the config service reports a cluster name for this
     * server, in which case that name is put into the path.
     */
    private String getHeartbeatTaskJndiName () {
    	// default name for cluster environment
    	String heartbeat_jndi_name = "cell/clusters/IICDASvcs/ejb/HeartbeatTaskHandlerHome";
    	
    	String methodName = "getHeartbeatTaskJndiName";

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(this.getClass().getName(), methodName);
		}
    	
        ConfigService configService = null;
        // Workspace session for the config reads below; it is discarded in the finally block
        // whatever happens.
        Session session = new Session();

        try {
        	String iicServerName = ServerName.getDisplayName();
        	
        	if (logger.isLoggable(Level.FINE)) {
        		logger.fine("Server name=" + iicServerName); 
        	}

        	configService = ConfigServiceFactory.getConfigService();
        	
        	// When the factory returns no service, a local one is created from the "location"
        	// property instead.
        	if (configService == null) {
        		// no config service available, create a local one
        		Properties prop = new Properties();
        		prop.setProperty("location", "local");
        		configService = ConfigServiceFactory.createConfigService(true, prop);
        		if (logger.isLoggable(Level.FINE)) {
        			logger.fine("Local configService created");
        		}
        	}

        	// Only the first object that matches "Server=<display name>" is used.
        	ObjectName server = (configService.resolve(session, "Server="+iicServerName))[0];

        	if (logger.isLoggable(Level.FINE)) {
        		logger.fine("ObjectName Server=" + server);
        	}

        	// A null cluster name means the server is not clustered, and the default name is kept.
        	// For example, a cluster named C1 gives
        	// "cell/clusters/C1/ejb/HeartbeatTaskHandlerHome".
        	String clusterName = (String) configService.getAttribute(session, server, "clusterName");

        	// this server is in the cluster
        	if (clusterName!=null) {
        		heartbeat_jndi_name = "cell/clusters/" + clusterName +"/" + "ejb/HeartbeatTaskHandlerHome";
        	}

        	if (logger.isLoggable(Level.FINE)) {
        		logger.fine("HeartbeatTaskJndiName=" + heartbeat_jndi_name);  
        	}
        	
        } catch (ConfigServiceException e) {
        	if (logger.isLoggable(Level.FINE)) {
        		logger.fine("HeartbeatTaskJndiName ConfigServiceException");  
        		e.printStackTrace();
        	}
        } catch (ConnectorException e) {
        	if (logger.isLoggable(Level.FINE)) {
        		logger.fine("HeartbeatTaskJndiName ConnectorException");  
        		e.printStackTrace();
        	}
        } catch (AdminException e) {
        	if (logger.isLoggable(Level.FINE)) {
        		logger.fine("HeartbeatTaskJndiName AdminException");  
        		e.printStackTrace();
        	}
        } finally {
        	// Discards the session's workspace whether or not an exception was thrown above.
        	if (configService != null) {
        		try {
        			// Errors while discarding are caught here so they cannot replace the name
        			// being returned.
        			configService.discard(session);
        		} catch (Exception e) {
        			if (logger.isLoggable(Level.FINE)) {
        				logger.fine("HeartbeatTaskJndiName discard exception");
        				e.printStackTrace();
        			}
        		}
        	}
        }
        
        if (logger.isLoggable(Level.FINE)) {
			logger.exiting(this.getClass().getName(), methodName);
		}

    	// Either the default path or the one built from the cluster name.
    	return heartbeat_jndi_name;
    }
}
