package com.ibm.iss.iic.das.federator.subscriptions;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.iss.iic.das.ejb.DispatcherRemote;
import com.ibm.iss.iic.das.federator.util.DASConfigurationManager;
import com.ibm.iss.iic.das.federator.util.DataAccessHelper;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * DASSubscriptionService forwards the subscription calls to the
 * Dispatcher EJB of the DAS identified by the given serverId.
 */
public class DASSubscriptionService {


    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Corp\n\nExample Corp Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";  //$NON-NLS-1$
    
    private final static String CLASS_NAME = DASSubscriptionService.class.getCanonicalName();
    private static Logger logger = Logger.getLogger(CLASS_NAME);
	 
    /**
     * Creates the Session with the specified serverId of DAS
     * and returns the subscriptionHandle.
     * @param serverId server id.
     * @param source Name of the source system to link with for subscriptions.
     * @param heartbeatInterval Interval when the 
     * 		                  heartbeat call back should be made.
     * @return subscription Handle of the new session.
     * @throws ServiceFault
     */
    public static long createSession(String serverId,
                                     String source,
    							  long heartbeatInterval) throws ServiceFault
    {
    	// Initialised to -1 but never returned as -1 from a failure: every failure path below
    	// throws a ServiceFault instead.
    	long subscriptionHandle = -1;
    	String methodName = "createSession";
		// The FINE checks keep the string concatenation from running when fine logging is off.
		if (logger.isLoggable(Level.FINE )) {
			logger.entering(CLASS_NAME, methodName);
			logger.fine("serverId:" + serverId + 
						" source:" + source + 
						" heartbeatInterval:" + heartbeatInterval);
		}
        try
        {
        	// The dispatcher is looked up on every call, so each serverId reaches its own DAS.
        	DispatcherRemote remoteObj = DataAccessHelper.getDispatcherRemote(serverId);
        	subscriptionHandle = remoteObj.createSession(source, heartbeatInterval);	
        }
        catch (ServiceFault sf)
        {
           logger.severe("Message:" + sf.getMessage() +
                        " LocalizedMessage:" + sf.getLocalizedMessage() +
                        " ErrorCode:" + sf.getErrorCode() +
                        "serverId:" + serverId +
                        " source:" + source + 
                        " heartbeatInterval:" + heartbeatInterval);
          // A ServiceFault is rethrown unchanged so the caller keeps the dispatcher's error code
          // and messages.
          throw sf;
        }
        catch (Exception e)
        {
         logger.severe(e.getMessage() + 
                       " " + "serverId:" + serverId +
                       " source:" + source + 
                       " heartbeatInterval:" + heartbeatInterval);
         // Any other exception, including runtime ones from the lookup, becomes a ServiceFault
         // with code CDIDS3001E. The original message is kept in both the text and the
         // localized-message argument.
         throw new ServiceFault("CDIDS3001E", "Exception when executing createSession " + e.getMessage(), e.getLocalizedMessage());
        }
    	 
        if (logger.isLoggable(Level.FINE)) {
        	logger.exiting(CLASS_NAME, methodName, subscriptionHandle);
        }
    	
    	return subscriptionHandle;
    }
    
    /**
	 * Creates the Session with the specified serverId of DAS
	 * for the given subscriptionHandle.
	 * 
	 * @param serverId server id.
	 * @param source The name of the source system to link with for subscriptions. 
	 * @param subscriptionHandle The handle to the subscription to link to.
	 * @param heartbeatInterval Time when the heartbeat call should be made.
	 * @return true if the session was created successfully.
	 * @throws ServiceFault
	 */
    public static boolean createSession(String serverId,
                                     String source,
                                     long subscriptionHandle,
    							  long heartbeatInterval) throws ServiceFault
    {
    	// Stays false only if the dispatcher returns false, because failures throw rather than
    	// return.
    	boolean status = false;
    	String methodName = "createSession";
		if (logger.isLoggable(Level.FINE )) {
			logger.entering(CLASS_NAME, methodName);
			StringBuffer buffer = new StringBuffer();
			buffer.append("serverId:"); 
			buffer.append(serverId);
			buffer.append(" source:");
			buffer.append(source);
			buffer.append(" subscriptionHandle:"); 
			buffer.append(subscriptionHandle);
			buffer.append(" heartbeatInterval:");
			buffer.append(heartbeatInterval);
			logger.fine(buffer.toString());
		}
        try
        {
        	// This overload links to an existing subscription handle instead of getting a new one,
        	// and reports only success or failure.
        	DispatcherRemote remoteObj = DataAccessHelper.getDispatcherRemote(serverId);
        	status = remoteObj.createSession(source, subscriptionHandle, heartbeatInterval);	
        }
        catch (ServiceFault sf)
        {
           logger.severe("Message:" + sf.getMessage() +
                        " LocalizedMessage:" + sf.getLocalizedMessage() +
                        " ErrorCode:" + sf.getErrorCode() +
                        " serverId:" + serverId +
                        " source:" + source +
                        " subscriptionHandle" + subscriptionHandle +
                        " heartbeatInterval:" + heartbeatInterval);
          throw sf;
        }
        catch (Exception e)
        {
         logger.severe(e.getMessage() + 
        		       " serverId:" + serverId +
        		       " source:" + source + 
        		       " subscriptionHandle" + subscriptionHandle +
        		       " heartbeatInterval:" + heartbeatInterval);
         // Non-ServiceFault failures are wrapped with the same CDIDS3001E code as the other
         // forwarders here.
         throw new ServiceFault("CDIDS3001E", "Exception when executing createSession " + e.getMessage(), e.getLocalizedMessage());
        }
    	
        if (logger.isLoggable(Level.FINE)) {
        	logger.exiting(CLASS_NAME, methodName, status);
        }
        
    	
    	return status;
    }
    
	/**
	 * Forwards the heartbeat of the client session to the DAS server.
	 * @param serverId server id.
	 * @param subscriptionHandle
	 * @throws ServiceFault
	 */
	public static void heartbeat(String serverId, long subscriptionHandle) throws ServiceFault
	{
	// Unlike the other forwarders, heartbeat writes no entering, exiting or FINE trace, only
	// severe logs on failure.
	try
	{
		DispatcherRemote remoteObj = DataAccessHelper.getDispatcherRemote(serverId);
			remoteObj.heartbeat(subscriptionHandle);
	}
		catch (ServiceFault sf)
	{
		logger.severe("Message:" + sf.getMessage() +
		 " LocalizedMessage:" + sf.getLocalizedMessage() +
		 " ErrorCode:" + sf.getErrorCode() +
		 " serverId:" + serverId +
		 " subscriptionHandle:" + subscriptionHandle);
	throw sf;
	}
	catch (Exception e)
	{
		logger.severe(e.getMessage() + 
		  " serverId:" + serverId +
		  " subscriptionHandle:" + subscriptionHandle);
	// Any exception other than a ServiceFault is turned into CDIDS3001E. Callers therefore only
	// ever see ServiceFault.
	throw new ServiceFault("CDIDS3001E", "Exception when executing heartbeat " + e.getMessage(), e.getLocalizedMessage());
	}
	}
    /**
	 * Modifies a subscription
	 * @param serverId server id.
	 * @param subscriptionId the subscription to modify
	 * @param request the request with the data sources to subscribe to.
	 * @return true if successful
	 * @throws ServiceFault
	 */
  public static boolean modifySubscription(String serverId,
                                        long subscriptionId,
                                        IRetrieveCurrentDataRequest request) throws ServiceFault
    {
    	boolean status = false;
    	String methodName = "modifySubscription";
    	if (logger.isLoggable(Level.FINE )) {
			logger.entering(CLASS_NAME, methodName);
		}
    	try
    	{
   		 if (logger.isLoggable(Level.FINE )) {
   			StringBuffer buffer = new StringBuffer();
 			buffer.append("serverId:"); 
 			buffer.append(serverId);
 			buffer.append(" subscriptionId:");
 			buffer.append(subscriptionId);
 			logger.fine(buffer.toString());
   		 }
         DispatcherRemote remoteObj = DataAccessHelper.getDispatcherRemote(serverId);
         // This overload replaces the subscribed data sources with those in the request. The
         // overload below also takes an activation flag.
         status = remoteObj.modifySubscription(subscriptionId, request);   
    	}
    	 catch (ServiceFault sf)
         {
            logger.severe("Message:" + sf.getMessage() +
                         " LocalizedMessage:" + sf.getLocalizedMessage() +
                         " ErrorCode:" + sf.getErrorCode() +
                         " serverId:" + serverId +
                         " subscriptionId:" + subscriptionId);
          throw sf;
         }
         catch (Exception e)
         {
          logger.severe(e.getMessage() +
                        "serverId:" + serverId +
                        " subscriptionId:" + subscriptionId);
          throw new ServiceFault("CDIDS3001E", "Exception when executing modifySubscription " + e.getMessage(), e.getLocalizedMessage());
         }
    	
    	
        if (logger.isLoggable(Level.FINE)) {
        	logger.exiting(CLASS_NAME, methodName, status);
        }
        
    	return status;  	
    }

    /**
     * Activates or deactivates a subscription
     * @param serverId server id.
     * @param subscriptionId the subscription to modify
     * @param subscribe true to subscribe, false to deactivate
     * @param request 
     * @return true if successful
     * @throws ServiceFault
     */
    public static boolean modifySubscription(String serverId,
                                          long subscriptionId,
                                          boolean subscribe,
                                          IRetrieveCurrentDataRequest request) throws ServiceFault
    {
    	boolean status = false;
    	String methodName = "modifySubscription";
    	if (logger.isLoggable(Level.FINE )) {
 			logger.entering(CLASS_NAME, methodName);
 		}
    	try
    	{
      	 if (logger.isLoggable(Level.FINE )) {
        			StringBuffer buffer = new StringBuffer();
    				buffer.append("modifySubscription start serverId:"); 
    				buffer.append(serverId);
    				buffer.append(" subscriptionId:");
    				buffer.append(subscriptionId);
     			 	logger.fine(buffer.toString());
      		 }
         DispatcherRemote remoteObj = DataAccessHelper.getDispatcherRemote(serverId);
         // The subscribe flag is passed through as given. True activates the subscription and
         // false deactivates it without removing it.
         status = remoteObj.modifySubscription(subscriptionId, subscribe, request);   
    	}
    	 catch (ServiceFault sf)
         {
            logger.severe("Message:" + sf.getMessage() +
                         " LocalizedMessage:" + sf.getLocalizedMessage() +
                         " ErrorCode:" + sf.getErrorCode() +
                         " serverId:" + serverId +
                         " subscriptionId:" + subscriptionId +
                         " subscribe:" + subscribe);
          throw sf;
         }
         catch (Exception e)
         {
          logger.severe(e.getMessage() +
                        " serverId:" + serverId +
                        " subscriptionId:" + subscriptionId +
                        " subscribe:" + subscribe);
          throw new ServiceFault("CDIDS3001E", "Exception when executing modifySubscription " + e.getMessage(), e.getLocalizedMessage());
         }
    	
    	
        if (logger.isLoggable(Level.FINE)) {
        	logger.exiting(CLASS_NAME, methodName, status);
        }
        
    	return status;  	
    }
    
    /**
	 * Removes the session and all subscriptions
	 * registered with this session.
	 * @param serverId server id.
	 * @param subscriptionHandle the handle of the session to remove
	 * @return true if successful
	 * @throws ServiceFault
	 */

    public static boolean removeSession(String serverId,long subscriptionHandle) throws ServiceFault
    {
    	// The returned status is the dispatcher's answer. A false result is not turned into a
    	// fault.
    	boolean status = false;
    	String methodName = "removeSession";
    	if (logger.isLoggable(Level.FINE )) {
			logger.entering(CLASS_NAME, methodName);
		}
	 
    	try
    	{
    		 if (logger.isLoggable(Level.FINE )) {
            			StringBuffer buffer = new StringBuffer();
        				buffer.append("serverId:"); 
        				buffer.append(serverId);
        				buffer.append(" subscriptionHandle:");
        				buffer.append(subscriptionHandle);
         			 	logger.fine(buffer.toString());
          		 }
           DispatcherRemote remoteObj = DataAccessHelper.getDispatcherRemote(serverId);
           // Removing the session also removes all subscriptions registered under this handle, as
           // described above.
           status = remoteObj.removeSession(subscriptionHandle);   
    	}
    	 catch (ServiceFault sf)
         {
            logger.severe("Message:" + sf.getMessage() +
                         " LocalizedMessage:" + sf.getLocalizedMessage() +
                         " ErrorCode:" + sf.getErrorCode() +
                         " serverId:" + serverId +
                         " subscriptionHandle:" + subscriptionHandle);
          throw sf;
         }
         catch (Exception e)
         {
          logger.severe(e.getMessage() +
                        " serverId:" + serverId +
                        " subscriptionHandle:" + subscriptionHandle);
          throw new ServiceFault("CDIDS3001E", "Exception when executing removeSession " + e.getMessage(), e.getLocalizedMessage());
         }
        
        if (logger.isLoggable(Level.FINE)) {
        	logger.exiting(CLASS_NAME, methodName, status);
        }
        
    	
    	return status;    	
    }
   
    /**
	 * Creates a new subscription with a new subscription ID.
	 * For a remote DAS every current data request is marked as remote.
	 * 
	 * @param serverId server id.
	 * @param request the request with the data sources to subscribe to.
	 * @param refreshInterval the desired refresh interval to get the change data
	 * @return new subscriptionId 
	 * @throws ServiceFault
	 */
    
    public static long subscribe(String serverId,
                              IRetrieveCurrentDataRequest request,
                              long refreshInterval) throws ServiceFault
     {
    	// This method never returns -1. Either the dispatcher's ID is returned or a ServiceFault
    	// is thrown.
    	long subscriptionId = -1;
    	String methodName = "subscribe";
    	if (logger.isLoggable(Level.FINE )) {
 			logger.entering(CLASS_NAME, methodName);
 		}
    	try
    	{
    		if (logger.isLoggable(Level.FINE )) {
    			StringBuffer buffer = new StringBuffer();
    			buffer.append("serverId:"); 
				buffer.append(serverId);
				buffer.append(" refreshInterval:");
				buffer.append(refreshInterval);
    			logger.fine(buffer.toString());
    		}
    		
    		// Only the remote DAS type gets the marker, and the type test ignores case. Every
    		// current data request in the array gets the same "request" -> "remote" property. If
    		// getDasType or the request data yields null, the resulting NullPointerException is
    		// wrapped as CDIDS3001E below.
    		if ((DASConfigurationManager.getDasType(serverId)).equalsIgnoreCase("IBM_REMOTE_DAS")) {
    			ICurrentDataRequest[] currentRequests = request.getCurrentDataRequests();
    			for (int index=0;index<currentRequests.length;index++) {
    				// The properties map is updated in place and then set back. The caller's
    				// request object therefore still carries the marker after this call returns.
    				Map properties=currentRequests[index].getProperties();
    				properties.put("request","remote");
    				currentRequests[index].setProperties(properties);
    			}
    			// The same array is set back so that the request holds the marked entries before
    			// it is sent.
    			request.setCurrentDataRequests(currentRequests);
    		}
    		
    		// Marking happens before the dispatcher call so that the remote DAS receives the
    		// tagged request.
    		DispatcherRemote remoteObj = DataAccessHelper.getDispatcherRemote(serverId);
    		subscriptionId = remoteObj.subscribe(request, refreshInterval);     		 
    	}
        catch (ServiceFault sf)
        {
           logger.severe(sf.getMessage() +
        		       " serverId:" + serverId +
        		       " refreshInterval:" + refreshInterval);
          throw sf;
        }
        catch (Exception e)
        {
         logger.severe(e.getMessage() + 
        		       " serverId:" + serverId +
        		       " refreshInterval:" + refreshInterval);
         throw new ServiceFault("CDIDS3001E", "Exception when executing subscribe " + e.getMessage(), e.getLocalizedMessage());
        }
    	
    	
        if (logger.isLoggable(Level.FINE)) {
        	logger.exiting(CLASS_NAME, methodName, subscriptionId);
        }    	
    	return subscriptionId;    	
    }
    
    /**
	 * Subscribes the request under the given subscription ID.
	 * For a remote DAS every current data request is marked as remote.
	 * 
	 * @param serverId server id.
	 * @param subscriptionId the subscriptionId passed to the dispatcher
	 * @param request the request with the data sources to subscribe to.
	 * @param refreshInterval the desired refresh interval to get the change data
	 * @return subscriptionId returned by the dispatcher
	 * @throws ServiceFault
	 */
    
    public static long subscribe(String serverId,
                              long subscriptionId,
                              IRetrieveCurrentDataRequest request,
                              long refreshInterval) throws ServiceFault
     {
    	// No local result variable is used here. The subscriptionId parameter is overwritten with
    	// whatever ID the dispatcher returns.
    	String methodName = "subscribe";
    	if (logger.isLoggable(Level.FINE )) {
 			logger.entering(CLASS_NAME, methodName);
 		}
    	try
    	{
    		if (logger.isLoggable(Level.FINE )) {
    			StringBuffer buffer = new StringBuffer();
    			buffer.append("serverId:"); 
				buffer.append(serverId);
    			buffer.append("subscriptionId:");
    			buffer.append(subscriptionId);
				buffer.append(" refreshInterval:");
				buffer.append(refreshInterval);
    			logger.fine(buffer.toString());
    		}
    		
    		// This applies the same remote marking as the subscribe overload without an ID, and it
    		// mutates the caller's request in the same way.
    		if ((DASConfigurationManager.getDasType(serverId)).equalsIgnoreCase("IBM_REMOTE_DAS")) {
    			ICurrentDataRequest[] currentRequests = request.getCurrentDataRequests();
    			for (int index=0;index<currentRequests.length;index++) {
    				Map properties=currentRequests[index].getProperties();
    				properties.put("request","remote");
    				currentRequests[index].setProperties(properties);
    			}
    			request.setCurrentDataRequests(currentRequests);
    		}
    		DispatcherRemote remoteObj = DataAccessHelper.getDispatcherRemote(serverId);
    		// The returned ID comes from the dispatcher, and callers should use it rather than the
    		// ID they passed in.
    		subscriptionId = remoteObj.subscribe(subscriptionId, request, refreshInterval);     		 
    	}
        catch (ServiceFault sf)
        {
           // Only the message, serverId and refreshInterval are logged here. The subscriptionId is
           // not included.
           logger.severe(sf.getMessage() +
        		       " serverId:" + serverId +
        		       " refreshInterval:" + refreshInterval);
          throw sf;
        }
        catch (Exception e)
        {
         logger.severe(e.getMessage() + 
        		       " serverId:" + serverId +
        		       " refreshInterval:" + refreshInterval);
         throw new ServiceFault("CDIDS3001E", "Exception when executing unSubscribe" + e.getMessage(), e.getLocalizedMessage());
        }
    	
    	
        if (logger.isLoggable(Level.FINE)) {
        	logger.exiting(CLASS_NAME, methodName, subscriptionId);
        }    	
    	return subscriptionId;    	
    }
    
    /**
	 * Removes a subscription
	 * @param serverId server id.
	 * @param subscriptionId The subscription
	 * @return true if successful
	 * @throws ServiceFault
	 */

    public static boolean unSubscribe(String serverId,
                                   long subscriptionId) throws ServiceFault
    {
    	boolean status = false;
    	String methodName = "unSubscribe";
    	if (logger.isLoggable(Level.FINE )) {
			logger.entering(CLASS_NAME, methodName);
		}
    
    	try
    	{
    		if (logger.isLoggable(Level.FINE )) {
    			StringBuffer buffer = new StringBuffer();
    			buffer.append("serverId:"); 
				buffer.append(serverId);
    			buffer.append(" subscriptionId:");
    			buffer.append(subscriptionId);
    			logger.fine(buffer.toString());
    		}
    		DispatcherRemote remoteObj = DataAccessHelper.getDispatcherRemote(serverId);
    		// The dispatcher's boolean is returned as is. Only exceptions become faults.
    		status = remoteObj.unSubscribe(subscriptionId);     		 
    	}
        catch (ServiceFault sf)
        {
           logger.severe("Message:" + sf.getMessage() +
                        " LocalizedMessage:" + sf.getLocalizedMessage() +
                        " ErrorCode:" + sf.getErrorCode() +
                        " serverId:" + serverId +
                        " subscriptionId:" + subscriptionId);
          throw sf;
        }
        catch (Exception e)
        {
         logger.severe(e.getMessage() +
        		 	   " serverId:" + serverId +
        		 	   " subscriptionId:" + subscriptionId);
         throw new ServiceFault("CDIDS3001E", "Exception when executing unSubscribe" + e.getMessage(), e.getLocalizedMessage());
        }
    	
    	if (logger.isLoggable(Level.FINE)) {
        	logger.exiting(CLASS_NAME, methodName, status);
        }
    	
    	return status;    	
    }

}
