/*
 * Scheduled session bean that runs one refresh of a subscription. The scheduler task's name is
 * parsed as the subscription id, and the subscription and its heartbeat are loaded over one
 * database connection. The items are read synchronously through the SubscriptionRead local bean,
 * and the response is published to a local or a remote queue. When no subscription exists for the
 * id, the scheduler task is cancelled. Errors in the read or publish step are caught separately
 * from all other errors, and the finally block closes the connection in either case.
 */
package com.ibm.iss.iic.das.ejb;

import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;
import com.ibm.iss.iic.das.cache.CachingData;
import com.ibm.iss.iic.das.dto.RetrieveCurrentData;
import com.ibm.iss.iic.das.helper.HeartbeatHelper;
import com.ibm.iss.iic.das.helper.SubscriptionHelper;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.das.props.Heartbeat;
import com.ibm.iss.iic.das.props.Subscription;
import com.ibm.iss.iic.das.publisher.SIBusPublisher;
import com.ibm.websphere.scheduler.TaskStatus;

import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * SubscriptionTaskBean triggered by schedule task to fetch the current reading value.
 *
 */
public class SubscriptionTaskBean implements SessionBean {
	
	private static final long serialVersionUID = -4334577652863804680L;
	
	@SuppressWarnings("unused")
	private SessionContext mySessionCtx;
	
	private static final String CLASS_NAME = SubscriptionTaskBean.class.getCanonicalName();
	private static Logger logger = Logger.getLogger(CLASS_NAME);
    public static CachingData cache;
    
	//---------------------------------------------------------------------
	// Members
	//---------------------------------------------------------------------
	private static final String SubscriptionReadBindingName = "ejblocal:ejb/SubscriptionRead";
	
	//---------------------------------------------------------------------
	// Container Callback Methods
	//---------------------------------------------------------------------
	/**
	 * getSessionContext 
	 */
	public SessionContext getSessionContext() {
		return mySessionCtx;
	}

	/**
	 * setSessionContext
	 */
	public void setSessionContext(SessionContext ctx) {
		mySessionCtx = ctx;
	}

	/**
	 * Create 
	 * create method required by container
	 */
	public void ejbCreate() throws CreateException {
	
	}
	
	/**
	 * ejbActivate
	 * ejbActivate method required by container
	 */
	public void ejbActivate() {
	
	}

	/**
	 * ejbPassivate 
	 * ejbPassivate method required by container
	 */
	public void ejbPassivate() {

	}

	/**
	 * ejbRemove 
	 * ejbRemove method required by container
	 */
	public void ejbRemove() {
	
	}
	
	//---------------------------------------------------------------------
	// Public Methods
	//---------------------------------------------------------------------

	/**
	 * process
	 * Reads the items of the subscription named by the task and publishes the response.
	 * @param task
	 */
	public void process(TaskStatus task) {
		
		String methodName = "SubscriptionTaskBean process";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		
        Connection conn = null;
        
        try {
        	
        	String taskName = task.getName();
        	
        	if (logger.isLoggable(Level.FINE)) {
    			logger.fine("taskName=" + taskName);
    		}
        	
        	// The task name must be the decimal subscription id, e.g. a task named "42" reads
        	// subscription 42; a non-numeric name throws NumberFormatException, caught below, so
        	// nothing is read or cancelled.
        	long subscriptionId = Long.parseLong(taskName);
        	SubscriptionHelper ssHelper = new SubscriptionHelper();
        	
        	// This one connection serves both the subscription lookup and the heartbeat lookup.
        	conn = ssHelper.createConnection();
        	
        	if (logger.isLoggable(Level.FINE)) {
                logger.finest("Open DB Connection for SubscriptionTaskBean process()");
            }
        	
        	Subscription ss = ssHelper.getSubscriptionById(conn, subscriptionId);
        	
        	if (ss != null) {
        		
        		if (logger.isLoggable(Level.FINE)) {
        			logger.fine("scheduler subscription= " + ss.toString());
        		}
        		
        		long subscriptionHandle = ss.getSubscriptionHandle();
            	
        		// read item from subscription properties
            	List<ICurrentDataRequest> items = ss.getItems();
            	
            	// get subscription heartbeat to get source for response
            	HeartbeatHelper hbHelper = new HeartbeatHelper();
            	// The heartbeat is found by the subscription handle, not the id, and gives the
            	// source put into the message properties; it is read before the items are checked.
            	Heartbeat hb = hbHelper.getHeartbeatByHandle(conn, subscriptionHandle);
            	String source = hb.getSource();
            	
            	// With no items nothing is read or published, but the subscription and its
            	// scheduler task are kept.
            	if (items != null && items.size() > 0) {
            		
            		ICurrentDataRequest[] currentDataRequests = items.toArray(new ICurrentDataRequest[items.size()]);
            		
            		IRetrieveCurrentDataResponse rcdr = null;
                	
                	try {
                		
                		SubscriptionReadLocal subscriptionRead = (SubscriptionReadLocal) ResourceLocator.singleton().getEJBLocalInterface(SubscriptionTaskBean.SubscriptionReadBindingName);
                		
                		long sessionTimeout = ss.getSessionTimeOut();
                		// A session timeout of zero or less falls back to five refresh periods,
                		// e.g. a refresh rate of 2000 gives 10000, in whatever unit the
                		// subscription stores both values.
                		if (sessionTimeout <=0) {
                			sessionTimeout = 5*ss.getRefreshRate();
                		}
            			// The read is synchronous, so the publish below sends the response of this
            			// run.
            			rcdr = subscriptionRead.subscribeSyncRead(new RetrieveCurrentData(currentDataRequests, subscriptionId, sessionTimeout));
            			if (logger.isLoggable(Level.FINE)) {
            				logger.fine("subscriptionHandle= " + subscriptionHandle);
            				logger.fine("subscriptionId= " + subscriptionId);
            			}
            			
            			// These four properties are handed to the publisher together with the
            			// response: the heartbeat source, the handle, the id and an operation
            			// marker.
            			HashMap<String, Object> messageProperties = new HashMap<String, Object>();
        				messageProperties.put("source", source);
        				messageProperties.put("subscriptionHandle", subscriptionHandle);
        				messageProperties.put("subscriptionId", subscriptionId);
        				messageProperties.put("operation", "subscription");
        				
        				String properties = ss.getProperties();
        				// A properties string containing request=remote anywhere selects the
        				// remote connection factory and queue; any other string selects the local
        				// ones.
        				String remoteRequest = "request=remote";
        				
        				if (logger.isLoggable(Level.FINE)) {
        					logger.fine("subscription properties = " + properties);
    					}
        				
        				// A null response publishes nothing, and no log line records it.
        				if (rcdr != null) {
        					SIBusPublisher publisher = new SIBusPublisher();
        					
        					if (properties.indexOf(remoteRequest) == -1) {
        						
        						if (logger.isLoggable(Level.FINE)) {
            						logger.fine("subscription publish to local jms/das.subscription.q");
            					}
        						publisher.jndiQueuePublish("jms/das.qcf", "jms/das.subscription.q", rcdr, messageProperties, ss.getRefreshRate());
        						
        					} else {
        						if (logger.isLoggable(Level.FINE)) {
            						logger.fine("subscription publish to remote jms/das.remote.subscription.q");
            					}
        						publisher.jndiQueuePublish("jms/das.remote.qcf", "jms/das.remote.subscription.q", rcdr, messageProperties, ss.getRefreshRate());
        					}
        				}
            			
                	} catch (Exception e) {
                		// A failed lookup, read or publish is caught here, so the run still closes
                		// its connection normally and the scheduler task is not cancelled.
                		if (logger.isLoggable(Level.FINE)) {
        					logger.fine("subscriptionTimerExpired exception"+e.getMessage());
        				}
                	}
            		
            	} else {
            		if (logger.isLoggable(Level.FINE)) {
    					logger.fine("no subscription item for subscriptionId=" + subscriptionId);
    				}
            	}
            	
            	conn.close();
            	if (logger.isLoggable(Level.FINE)) {
                    logger.finest("DB Connection closed for SubscriptionTaskBean process()");
                }
        		
        	} else {
        		// no subscription, cancel the timer task
        		if (logger.isLoggable(Level.FINE)) {
        			logger.fine("No subscription is found in cache and db");
        		}
        		// Cancelling by the same id stops future runs for a subscription that no longer
        		// exists; the connection opened above is left for the finally block.
        		ssHelper.cancelSchedulerTask(subscriptionId);
        	}
        	
        } catch (Exception e) {
        	// Reached only for failures outside the inner read and publish block, such as a bad
        	// task name or a failed database call; the task is not cancelled.
        	if (logger.isLoggable(Level.FINE)) {
				logger.fine("Subscription process exception:"+e.getMessage());
				e.printStackTrace();
			}
        } finally {
            // conn is non-null once a connection was opened, which covers both an error before the
            // explicit close and the no-subscription branch, which does not close the connection
            // itself.
            if (conn != null) {
                try { conn.close(); } catch (Exception e) {
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine("Subscription timer connection close exception");
                    }
                }
            }
        }
		
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
	}
	
}
