/*
 * Cancels one subscription on every back-end server it spans by starting one unsubscribe work item
 * per server on the shared work manager and then waiting for all of them. The subscription id is
 * first resolved to a handle, and the handle gives the client session that lists the
 * subscription's servers. After the join, each server that succeeded is removed from the session,
 * and for the HA session manager the session is written back to the cache. Non-null faults from
 * failed servers are gathered and aggregated into one thrown fault. Only when none were gathered
 * is the subscription id removed and true returned.
 */
package com.ibm.iss.iic.das.federator.subscriptions;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.service.util.DASClientSession;
import com.ibm.frameworks.industrial.service.util.DASClientSessionCache;
import com.ibm.iss.iic.das.federator.response.ServiceFaultAggregator;
import com.ibm.iss.iic.das.federator.work.DASSubscriptionsWork;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class DASUnSubFacade extends DASFacadeBase {
    public static final String COPYRIGHT="\n\n" +
    "Licensed Materials - Property of IBM" +
    "\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n" +
    "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with\n" +
    "IBM Corp.\n\n";
	private static final String CLASS_NAME = DASUnSubFacade.class.getCanonicalName();
	private static Logger logger = Logger.getLogger(CLASS_NAME);
	
    public static boolean unSubscribe (long subscriptionId) 
                    throws ServiceFault {

    	String methodName = "unSubscribe";
    	if (logger.isLoggable(java.util.logging.Level.FINE))
            {
        	logger.entering(CLASS_NAME, methodName);
            }
    	boolean status = false;
    	try {
    		// Sets up the inherited workManager, which startWork and join below need.
    		initWorkManager();
	    	IDASClientSessionManager dasSessionManager = DASClientSessionManagerFactory.createDASClientSessionManager();
	    	// The handle is the key to the client session, so this lookup must succeed before any
	    	// work starts.
	    	long subscriptionHandle  = dasSessionManager.getSubHandleFromSubId(subscriptionId);
	    	if (logger.isLoggable(java.util.logging.Level.FINE))
	        {
	    		logger.fine("subscriptionHandle:"+subscriptionHandle);
	        }
	    	// Calls the two-argument getSession with cacheLoad set to false.
	    	DASClientSession dasClientSession = dasSessionManager.getSession(subscriptionHandle,false);
	    	List<String> serverIds = dasClientSession.getServerIdFromSubId(subscriptionId);
	    	Iterator<String> iterator = serverIds.iterator();
	    	// Keeps the started items in server order so their results can be read after the join.
	    	ArrayList<WorkItem> items = new ArrayList<WorkItem>();
	    	
	    	WorkItem item;
	    	while (iterator.hasNext()) {
		    	String serverId  = iterator.next();
		    	if (logger.isLoggable(java.util.logging.Level.FINE))
		        {
		    		logger.fine("serverId:"+serverId);
		        }
		    	// request type 4: unsubscribe
		    	item = workManager.startWork(new DASSubscriptionsWork
		    			(serverId, subscriptionId, 4));
		    	items.add(item);
	    	}
	    	
	    	// A false return is reported as a join timeout fault before any result is read.
	    	boolean joinReturn = workManager.join(items, false, -1);
	    	List<ServiceFault> serviceFaultList = null;
	    	if(!joinReturn)
	    	{
	    		throw new ServiceFault("WorkManager Exception","WorkManager join timeout",null);
	    	}
	    	if (items.size() > 0)
	    	{
	    		for (int j = 0; j < items.size(); j++)
	    		{
	    			 // Each result is the DASSubscriptionsWork started above, so it carries its
	    			 // own status, fault and server id.
	    			 DASSubscriptionsWork requestWork= (DASSubscriptionsWork)items.get(j).getResult();
	    			 if(!requestWork.getStatus() )
	    			 {
	    				 ServiceFault	serviceFault = requestWork.getServiceFault();
	    				 // The list is created lazily, so it stays null when no failed item has a
	    				 // fault; in that case the subscription counts as fully removed.
	    				 if (serviceFault != null && serviceFaultList == null)
	    				 {
	    					 serviceFaultList = new ArrayList<ServiceFault>();
	    				 }
	    				 if (serviceFault != null)
	    				 {
	    					 serviceFaultList.add(serviceFault);
	    				 }
	    			 }
	    			 else
	    			 {
	    				 String serverId = requestWork.getServerId();
	    				 if (logger.isLoggable(java.util.logging.Level.FINE))
	    			     {
	    					 logger.fine("status:"+status+ " serverId:"+serverId);
	    			     }
		    	    	 // Re-reads the session for each successful server before that server is
		    	    	 // removed from it.
		    	    	 dasClientSession = dasSessionManager.getSession(subscriptionHandle,false);
			    	     dasClientSession.removeServerId(subscriptionId,serverId);
		    	         // Only the HA session manager gets the updated session written back to
		    	         // the cache. A failed write throws at once, so later items are not
		    	         // processed, but servers already removed stay removed.
		    	         if(dasSessionManager instanceof DASClientSessionManager_HA)
		    	         {
		                	boolean cacheStatus = DASClientSessionCache.updateDASClientSessionToCache(subscriptionHandle, dasClientSession);
		    	    	
		    	            if(!cacheStatus)
		    	            {
		    	            	logger.severe("cache updation failed");
		    	    		
		    	            	throw new ServiceFault("cache updation failed","cache updation failed,Please check the logs for more details",null);
		    	            }
		                 }
				    	}
			    	 }
	    		}
	    	// A failure whose fault was null adds nothing here and does not block removal of the
	    	// subscription id.
	    	if (serviceFaultList != null && serviceFaultList.size() > 0)
	    	{
	    		ServiceFault serviceFault = 
	    		ServiceFaultAggregator.aggregateServiceFault(serviceFaultList);
	    		if (logger.isLoggable(java.util.logging.Level.FINE))
	    	    {
	    			logger.fine("serviceFault:"+serviceFault);
	    	    }
	    		// If aggregation returns null, nothing is thrown and the method returns false
	    		// without removing the subscription id.
	    		if (serviceFault != null)
	    		{
	    			throw serviceFault;
	    		}
	    		
	    	}
	    	else
	    	{
	    		dasSessionManager.removeSubId(subscriptionId);
	    		status = true;
	    	}
    	}
    	catch (ServiceFault  serviceFault) {
        	logger.logp(java.util.logging.Level.SEVERE, CLASS_NAME,
			        		methodName, serviceFault.getMessage(), serviceFault);
        	throw serviceFault;
        } catch (WorkException e){
        	logger.logp(java.util.logging.Level.SEVERE, CLASS_NAME,
        		        		methodName,e.getMessage(), e);
        	throw new ServiceFault("CDIDS3001E", "WorkException when executing unSubscribe " + e.getMessage(), e.getLocalizedMessage());
        }catch (Exception e){
        	logger.logp(java.util.logging.Level.SEVERE, CLASS_NAME,
        		        		methodName,e.getMessage(), e);
        	throw new ServiceFault("CDIDS3001E", "Exception when executing unSubscribe " + e.getMessage(), e.getLocalizedMessage());
        }
        if (logger.isLoggable(java.util.logging.Level.FINE))
        {
            logger.exiting(CLASS_NAME, methodName, status);
        }
       
        return status;
    }

}
