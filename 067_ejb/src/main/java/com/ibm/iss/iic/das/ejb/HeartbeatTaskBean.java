/*
 * Scheduled session bean that sweeps stored heartbeats and deletes those whose client has been
 * silent too long. process asks HeartbeatHelper for the heartbeat map. For each entry it looks up
 * the cached copy by subscription handle, which supplies the last receipt time. Any heartbeat
 * silent for more than ten of its intervals is deleted through a fresh database connection. Errors
 * are caught inside process and logged only when FINE is enabled, so a sweep does not throw back
 * to the scheduler.
 */
package com.ibm.iss.iic.das.ejb;

import com.ibm.iss.iic.das.cache.CachingData;
import com.ibm.iss.iic.das.helper.HeartbeatHelper;
import com.ibm.iss.iic.das.props.Heartbeat;
import com.ibm.websphere.scheduler.TaskStatus;

import java.sql.Connection;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * HeartbeatTaskBean 
 *
 */
public class HeartbeatTaskBean implements SessionBean {

	static final long serialVersionUID = 3206093459760846163L;
	@SuppressWarnings("unused")
	private SessionContext mySessionCtx;
	private static final String CLASS_NAME = HeartbeatTaskBean.class.getCanonicalName();
	private static Logger logger = Logger.getLogger(CLASS_NAME);
	public static CachingData cache;
	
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

	/**
	 * process
	 * Checks all heartbeats and removes those whose client stopped sending them.
	 */
	public void process(TaskStatus task) {
		
		String methodName = "process";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		
        Connection conn = null;
		
		try {
			
			HeartbeatHelper hbHelper = new HeartbeatHelper();
			// The map is keyed by a Long, but only its values are read here, so the key plays no
			// part in the sweep.
			HashMap<Long, Heartbeat> heartbeatMap = hbHelper.getHeartbeatList();
			
			// A null or empty map ends the sweep without opening any connection.
			if (heartbeatMap != null && heartbeatMap.size() > 0) {
				
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("HeartbeatList size= " + heartbeatMap.size());
				}
				
				Collection hbList = heartbeatMap.values();
				Iterator it = hbList.iterator();
				
				while (it.hasNext()) {
					
					Heartbeat hb = (Heartbeat) it.next();
					// The listed heartbeat supplies the interval, while the cached copy under the
					// same subscription handle supplies the last receipt time; an entry with no
					// cached copy is skipped.
					Heartbeat hbCache = hbHelper.getHeartbeatCache(hb.getSubscriptionHandle());
					
					if (hb != null && hbCache != null) {
						
						// an interval of zero or less means no heartbeat monitoring
						if (hb.getHeartbeatInterval() <= 0) {
							continue;
						}
						
						long heartbeatInterval = hb.getHeartbeatInterval();
						
						// has not get heartbeat within heartbeat interval time
						if ((System.currentTimeMillis() - hbCache.getLastHeartbeat()) > heartbeatInterval) {
							
							// Passing one interval only logs; nothing is removed until the
							// ten-interval limit below is also passed.
							if (logger.isLoggable(Level.FINE)) {
								logger.fine("DAS did not receive heartbeat within heartbeatInterval for subscription handle= " + hb.getSubscriptionHandle());
								Date cDate = new Date(System.currentTimeMillis());
								logger.fine("Current system timestamp= " + cDate.toString());
								Date lDate = new Date(hbCache.getLastHeartbeat());
								logger.fine("Last heartbeat timestamp= " + lDate.toString());
							}
							
						}
						
						// no heartbeat for more than ten intervals: the client is gone,
						// so its heartbeat is removed
						if ((System.currentTimeMillis() - hbCache.getLastHeartbeat()) > (10 * heartbeatInterval)) {
							
							// Example with an interval of 30000: a gap of 45000 reaches only the
							// log above, while a gap over 300000 gets here; the gap is
							// currentTimeMillis minus the stored last receipt time.
							if (logger.isLoggable(Level.INFO)) {
								logger.info("Client walked away, handle= " + hb.getSubscriptionHandle());
							}
							
							// A new connection is opened for each removed heartbeat and closed
							// right after its delete, so several removals in one sweep open
							// several connections in turn.
							conn = hbHelper.createConnection();
							
							if (logger.isLoggable(Level.FINE)) {
			                    logger.finest("Open DB Connection for HeartbeatTaskBean process()");
			                }
							hbHelper.deleteHeartbeatByHandle(conn, hb.getSubscriptionHandle());
							conn.close();
							
							if (logger.isLoggable(Level.FINE)) {
			                    logger.finest("DB Connection closed for HeartbeatTaskBean process()");
			                }
							
						}
					}

				}
				
			}

		} catch (Exception e) {
			// Any exception, including one from a helper lookup, ends the whole sweep; heartbeats
			// after the failing one wait for the next run.
			if (logger.isLoggable(Level.FINE)) {
				logger.info("Heartbeat Process exception:"+e.getMessage());
				e.printStackTrace();
			}
		} finally {
            // conn holds the last connection opened, if any, which covers a delete that threw
            // before its close; a failure to close is only logged.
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
