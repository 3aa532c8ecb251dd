/*
 * Manages subscription sessions and the subscriptions registered under them, storing both in a
 * database through HeartbeatHelper and SubscriptionHelper. Every method except heartbeat opens its
 * own connection from a helper, does one lookup or change on it, and closes it on the normal path
 * and again in a finally block, so no connection outlives a call or is shared between calls. A
 * session is a heartbeat record keyed by a subscription handle. The subscribe methods require that
 * record to exist before they store a subscription under the handle. heartbeat refreshes the
 * record and removeSession deletes it. Database failures reach the caller as DASServiceFault with
 * code CDIDS3001E.
 */
package com.ibm.iss.iic.das.ejb;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.iss.iic.das.exception.DASServiceFault;
import com.ibm.iss.iic.das.helper.HeartbeatHelper;
import com.ibm.iss.iic.das.helper.SubscriptionHelper;
import com.ibm.iss.iic.das.props.Heartbeat;
import com.ibm.iss.iic.das.props.Subscription;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Data Access Subscription service subscribe manager EJB
 */
public class Subscribe {
	public static final String COPYRIGHT = "Licensed Materials - Property of IBM (c) Copyright IBM Corp. 2009-2010  All rights reserved. US " +
             "Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with " +
             "IBM Corp.";
	
	private static final String CLASS_NAME = Subscribe.class.getCanonicalName();
	/**
	 * Every trace call below is guarded by isLoggable(Level.FINE), so message strings are only
	 * built when fine logging is on. The finest messages still need FINEST enabled to appear.
	 */
	private static Logger logger = Logger.getLogger(CLASS_NAME);
	
	/**
	 * Registers a session under a handle chosen by the caller. The method returns true on success;
	 * each failure path throws instead of returning false.
	 */
	public boolean createSession(String source, long subscriptionHandle, long heartbeatInterval) throws ServiceFault {
		String methodName = "createSession";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		
		boolean ret = false;
		Connection conn = null;
        try {
            HeartbeatHelper hbHelper = new HeartbeatHelper();
            conn = hbHelper.createConnection();
            if (logger.isLoggable(Level.FINE)) {
            	logger.finest("Open DB Connection for subscribe createSession()");
            }
            
            //Session creation: if (subscriptionHandle == existing) ==> dup ID ERROR
            Heartbeat hb = hbHelper.getHeartbeatByHandle(conn, subscriptionHandle);
            if (hb != null) {
            	//throw Exception for Session creation - duplicated ID
            	throw new DASServiceFault("CDIDS3003E", "Duplicated Session Exception: Check if subscriptionHandle is existed", null);
            }
            // The heartbeat record stores the source, the handle and the heartbeat interval; ret
            // becomes true only after this call returns without throwing.
            hbHelper.createHeartbeat(conn, source, subscriptionHandle, heartbeatInterval);
			ret = true;

			if (logger.isLoggable(Level.FINE)) {
				logger.fine("new subscriptionHandle=" + subscriptionHandle);
			}

            // This close covers the normal path. The finally block below closes the connection
            // again on every path, including the one where an exception skips this line.
            conn.close();
            if (logger.isLoggable(Level.FINE)) {
            	logger.finest("DB Connection closed for subscribe createSession()");
            }
        }
        catch (Exception e) {
            if (logger.isLoggable(Level.FINE)) {
                e.printStackTrace();
            }
			// The cause's message is kept in the fault text, and its localized message is passed
			// as the detail argument.
			throw new DASServiceFault("CDIDS3001E", "Exception: "+e.getMessage(), e.getLocalizedMessage());
        }
        finally {
	        // The finally block runs whether or not the catch threw. Close errors are only logged
	        // at FINE and then dropped, so they cannot replace the fault raised by the catch.
	        if (conn != null) {
	        	try {
		        	conn.close();
	        	}
	        	catch (Exception e) {
	        		if (logger.isLoggable(Level.FINE)) {
	                    logger.fine("Subscription connection close exception");
	        		}
	        	}
	        }
        }
		
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		return ret;
	}
	
    /**
     * @return subscriptionHandle
     */
	public long createSession(String source, long heartbeatInterval)  throws ServiceFault {
		String methodName = "createSession";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		
		Connection conn = null;
		// The handle is the high 64 bits of a random UUID, so it can be any long value, including
		// a negative one. It is generated before the try block so it can be logged and returned.
		long subscriptionHandle = UUID.randomUUID().getMostSignificantBits();
        try {
            HeartbeatHelper hbHelper = new HeartbeatHelper();
            conn = hbHelper.createConnection();
            if (logger.isLoggable(Level.FINE)) {
            	logger.finest("Open DB Connection for subscribe createSession()");
            }
            
            hbHelper.createHeartbeat(conn, source, subscriptionHandle, heartbeatInterval);

			if (logger.isLoggable(Level.FINE)) {
				logger.fine("new subscriptionHandle=" + subscriptionHandle);
			}

            conn.close();
            if (logger.isLoggable(Level.FINE)) {
            	logger.finest("DB Connection closed for subscribe createSession()");
            }
        }
        catch (SQLException e) {
            if (logger.isLoggable(Level.FINE)) {
                e.printStackTrace();
            }
			throw new DASServiceFault("CDIDS3001E", "Exception: "+e.getMessage(), e.getLocalizedMessage());
        }
        finally {
	        if (conn != null) {
	        	try {
	        		conn.close();
	        	}
	        	catch (Exception e) {
	        		if (logger.isLoggable(Level.FINE)) {
	                    logger.fine("Subscription connection close exception");
	        		}
	        	}
	        }
        }
		
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		// The caller passes this handle to heartbeat, to subscribe (inside the request) and to
		// removeSession to refer to the same session.
		return subscriptionHandle;
	}
	
	/**
	 * Ends a session by deleting its heartbeat record. The boolean is whatever
	 * deleteHeartbeatByHandle reports; this method adds no check of its own.
	 */
	public boolean removeSession(long subscriptionHandle) throws ServiceFault {
		String methodName = "removeSession";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		
		boolean ret = false;
		Connection conn = null;
        try {
            HeartbeatHelper hbHelper = new HeartbeatHelper();
            conn = hbHelper.createConnection();
            if (logger.isLoggable(Level.FINE)) {
            	logger.finest("Open DB Connection for subscribe removeSession()");
            }
            
            // No lookup comes first, so an unknown handle is left to the helper's return value
            // rather than raising the invalid-session fault used by subscribe.
            ret = hbHelper.deleteHeartbeatByHandle(conn, subscriptionHandle);

			if (logger.isLoggable(Level.FINE)) {
				logger.fine("remove subscriptionHandle=" + subscriptionHandle);
			}

            conn.close();
            if (logger.isLoggable(Level.FINE)) {
            	logger.finest("DB Connection closed for subscribe removeSession()");
            }
        }
        catch (SQLException e) {
            if (logger.isLoggable(Level.FINE)) {
                e.printStackTrace();
            }
			throw new DASServiceFault("CDIDS3001E", "Exception: "+e.getMessage(), e.getLocalizedMessage());
        }
        finally {
	        if (conn != null) {
	        	try {
	        		conn.close();
	        	}
	        	catch (Exception e) {
	        		if (logger.isLoggable(Level.FINE)) {
	                    logger.fine("Subscription connection close exception");
	        		}
	        	}
	        }
        }
		
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		return ret;
	}

	/**
	 * Records a heartbeat for the session named by the handle. No connection is opened in this
	 * method; the helper receives only the handle and the flag.
	 */
	public void heartbeat(long subscriptionHandle) throws ServiceFault {
		String methodName = "heartbeat";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("receive heartbeat=" + subscriptionHandle);
		}
		try {
			HeartbeatHelper hbHelper = new HeartbeatHelper();
			hbHelper.updateLastHeartbeat(subscriptionHandle, true);

			if (logger.isLoggable(Level.FINE)) {
				logger.fine("heartbeat updated");
			}
		}
        catch (Exception e) {
            if (logger.isLoggable(Level.FINE)) {
                e.printStackTrace();
            }
			throw new DASServiceFault("CDIDS3001E", "Exception: "+e.getMessage(), e.getLocalizedMessage());
        }
		
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
	}
	
    /**
     * 
     * @param request - IRetrieveCurrentDataRequest
     * 					the request will be saved as a subscription
     * @param refreshInterval: data reading refresh interval
     * @return subscriptionId
     * @throws ServiceFault
     */
	public long subscribe(IRetrieveCurrentDataRequest request, long refreshInterval) throws ServiceFault {
		String methodName = "subscribe";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		
		// The value -1 is replaced once the session check passes. Every earlier failure throws, so
		// -1 is never returned.
		long subscriptionId = -1;
		long subscriptionHandle = request.getSubscriptionHandle();

		Connection conn = null;
        try {
            HeartbeatHelper hbHelper = new HeartbeatHelper();
            conn = hbHelper.createConnection();
            if (logger.isLoggable(Level.FINE)) {
            	logger.finest("Open DB Connection for subscribe subscribe()");
            }
            //Session management: if (subscriptionHandle != existing) ==> Invalid session ERROR
            Heartbeat hb = hbHelper.getHeartbeatByHandle(conn, subscriptionHandle);
            if (hb == null) {
            	//throw Exception for Session not existing
            	throw new DASServiceFault("CDIDS3002E", "Invalid Session Exception: Check if subscriptionHandle is still valid", null);
            }
            
            // The id is the high 64 bits of a random UUID, produced the same way as session
            // handles, so it can be negative.
            subscriptionId = UUID.randomUUID().getMostSignificantBits();
            // The session timeout comes from the request and is stored with the subscription,
            // together with the refresh interval and the request's current-data requests.
            long sessionTimeOut = request.getSessionTimeout();

            SubscriptionHelper ssHelper = new SubscriptionHelper();		
			Subscription ss = ssHelper.createSubscription(conn, subscriptionId, subscriptionHandle, refreshInterval, sessionTimeOut, request.getCurrentDataRequests());

			// createSubscription may return null. That case is only skipped in logging, and the
			// generated id is still returned.
			if (ss != null && logger.isLoggable(Level.FINE)) {
				logger.fine("subscribe =" + ss.toString());
			}

            conn.close();
            if (logger.isLoggable(Level.FINE)) {
            	logger.finest("DB Connection closed for subscribe subscribe()");
            }            
        }
        catch (SQLException e) {
            if (logger.isLoggable(Level.FINE)) {
                e.printStackTrace();
            }
			throw new DASServiceFault("CDIDS3001E", "Exception: "+e.getMessage(), e.getLocalizedMessage());
        }
        finally {
	        if (conn != null) {
	        	try {
	        		conn.close();
	        	}
	        	catch (Exception e) {
	        		if (logger.isLoggable(Level.FINE)) {
	                    logger.fine("Subscription connection close exception");
	        		}
	        	}
	        }
        }

		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		return subscriptionId;
	}
	
    /**
     * 
     * @param subscriptionId - id of the subscription; if it already exists, nothing is created
     * @param request - IRetrieveCurrentDataRequest
     * 					the request will be saved as a subscription
     * @param refreshInterval: data reading refresh interval
     * @return subscriptionId
     * @throws ServiceFault
     */
	public long subscribe(long subscriptionId, IRetrieveCurrentDataRequest request, long refreshInterval) throws ServiceFault {
		String methodName = "subscribe";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		
		long subscriptionHandle = request.getSubscriptionHandle();

		Subscription ss = null;
		
		Connection conn = null;
        try {
            HeartbeatHelper hbHelper = new HeartbeatHelper();
            conn = hbHelper.createConnection();
            if (logger.isLoggable(Level.FINE)) {
            	logger.finest("Open DB Connection for subscribe subscribe()");
            }
            //Session management: if (subscriptionHandle != existing) ==> Invalid session ERROR
            Heartbeat hb = hbHelper.getHeartbeatByHandle(conn, subscriptionHandle);
            // The same session check as above runs even when the subscription already exists, so a
            // stale handle fails with CDIDS3002E in both cases.
            if (hb == null) {
            	//throw Exception for Session not existing
            	throw new DASServiceFault("CDIDS3002E", "Invalid Session Exception: Check if subscriptionHandle is still valid", null);
            }
            
            //if subscriptionId existed: do nothing
            SubscriptionHelper ssHelper = new SubscriptionHelper();		
            // If a subscription with this id is found, it is kept as it is. Its stored handle and
            // items are not compared with the request.
            ss = ssHelper.getSubscriptionById(conn, subscriptionId);
            if (ss != null) {
    			if (logger.isLoggable(Level.FINE)) {
    				logger.fine("This should be only occurred at multiple DAS or GWS created duplicated ID");
    				logger.fine("subscription id existed =" + subscriptionId);
    			}
            }
            
            else {
            	// Only a new id reaches this branch. The subscription is built from the request's
            	// timeout and data requests, the caller's refresh interval and the session handle.
            	long sessionTimeOut = request.getSessionTimeout();
            	ss = ssHelper.createSubscription(conn, subscriptionId, subscriptionHandle, refreshInterval, sessionTimeOut, request.getCurrentDataRequests());

				if (ss != null && logger.isLoggable(Level.FINE)) {
					logger.fine("subscribe =" + ss.toString());
				}
            }

            conn.close();
            if (logger.isLoggable(Level.FINE)) {
            	logger.finest("DB Connection closed for subscribe subscribe()");
            }            
        }
        catch (SQLException e) {
            if (logger.isLoggable(Level.FINE)) {
                e.printStackTrace();
            }
			throw new DASServiceFault("CDIDS3001E", "Exception: "+e.getMessage(), e.getLocalizedMessage());
        }
        finally {
	        if (conn != null) {
	        	try {
	        		conn.close();
	        	}
	        	catch (Exception e) {
	        		if (logger.isLoggable(Level.FINE)) {
	                    logger.fine("Subscription connection close exception");
	        		}
	        	}
	        }
        }

		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		// The caller's id is returned unchanged on both branches, whether the subscription was
		// just created or already existed.
		return subscriptionId;
	}
	
	
	/**
	 * Deletes a subscription by id. It uses SubscriptionHelper's connection and does no session
	 * check, so an expired session's subscriptions can still be removed.
	 */
	public boolean unSubscribe(long subscriptionId) throws ServiceFault {
		String methodName = "unSubscribe";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		
		boolean ret = false;
		Connection conn = null;
        try {
        	SubscriptionHelper ssHelper = new SubscriptionHelper();
            conn = ssHelper.createConnection();
            if (logger.isLoggable(Level.FINE)) {
            	logger.finest("Open DB Connection for subscribe unSubscribe()");
            }

            // The result is the helper's delete result, logged together with the id before the
            // connection closes.
            ret = ssHelper.deleteSubscriptionById(conn, subscriptionId);

			if (logger.isLoggable(Level.FINE)) {
				logger.fine("unSubscribe="+subscriptionId);
				logger.fine("unSubscribe return="+ret);
			}

            conn.close();
            if (logger.isLoggable(Level.FINE)) {
            	logger.finest("DB Connection closed for subscribe unSubscribe()");
            }
        }
        catch (SQLException e) {
            if (logger.isLoggable(Level.FINE)) {
                e.printStackTrace();
            }
			throw new DASServiceFault("CDIDS3001E", "Exception: "+e.getMessage(), e.getLocalizedMessage());
        }
        finally {
	        if (conn != null) {
	        	try {
	        		conn.close();
	        	}
	        	catch (Exception e) {
	        		if (logger.isLoggable(Level.FINE)) {
	                    logger.fine("Subscription connection close exception");
	        		}
	        	}
	        }
        }
					
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		return ret;
	}
	
	/**
	 * Replaces a subscription's contents from the request through
	 * SubscriptionHelper.modifySubscription.
	 */
	public boolean modifySubscription(long subscriptionId, IRetrieveCurrentDataRequest request) throws ServiceFault {
		String methodName = "modifySubscription";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		
		boolean ret = false;

		Connection conn = null;
        try {
            SubscriptionHelper ssHelper = new SubscriptionHelper();
            conn = ssHelper.createConnection();
            if (logger.isLoggable(Level.FINE)) {
            	logger.finest("Open DB Connection for subscribe modifySubscription()");
            }
            Subscription ss = ssHelper.modifySubscription(conn, subscriptionId, request);
            // ret is set to true as soon as the helper returns, even if the returned subscription
            // is null. Failures surface only as thrown exceptions.
            ret = true;

			if (logger.isLoggable(Level.FINE)) {
				logger.fine("new Subscription:"+ss);
			}

            conn.close();
            if (logger.isLoggable(Level.FINE)) {
            	logger.finest("DB Connection closed for subscribe modifySubscription()");
            }
        }
        catch (SQLException e) {
            if (logger.isLoggable(Level.FINE)) {
                e.printStackTrace();
            }
			throw new DASServiceFault("CDIDS3001E", "Exception: "+e.getMessage(), e.getLocalizedMessage());
        }
        finally {
	        if (conn != null) {
	        	try {
	        		conn.close();
	        	}
	        	catch (Exception e) {
	        		if (logger.isLoggable(Level.FINE)) {
	                    logger.fine("Subscription connection close exception");
	        		}
	        	}
	        }
        }		
	    
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		return ret;
	}
	
	
	/**
     * @param subscriptionId
     * @param subscribe add (true)/remove (false)
     * @param request
     * @throws ServiceFault
     */
	public boolean modifySubscription(long subscriptionId, boolean subscribe, IRetrieveCurrentDataRequest request) throws ServiceFault {
		String methodName = "modifySubscription(add/remove)";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		
		boolean ret = false;
		
		Connection conn = null;
        try {
            SubscriptionHelper ssHelper = new SubscriptionHelper();
            conn = ssHelper.createConnection();
            if (logger.isLoggable(Level.FINE)) {
            	logger.finest("Open DB Connection for subscribe modifySubscription()");
            }
            // The flag and the request are passed through unchanged. As in the other
            // modifySubscription method, true is returned whenever this call does not throw.
            Subscription ss = ssHelper.updateSubscriptionItems(conn, subscriptionId, subscribe, request);
            ret = true;

			if (logger.isLoggable(Level.FINE)) {
				logger.fine("new Subscription:"+ss);
			}

            conn.close();
            if (logger.isLoggable(Level.FINE)) {
            	logger.finest("DB Connection closed for subscribe modifySubscription()");
            }
        }
        catch (SQLException e) {
            if (logger.isLoggable(Level.FINE)) {
                e.printStackTrace();
            }
			throw new DASServiceFault("CDIDS3001E", "Exception: "+e.getMessage(), e.getLocalizedMessage());
        }
        finally {
	        if (conn != null) {
	        	try {
	        		conn.close();
	        	}
	        	catch (Exception e) {
	        		if (logger.isLoggable(Level.FINE)) {
	                    logger.fine("Subscription connection close exception");
	        		}
	        	}
	        }
        }		
	    
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		return ret;
	}
}
