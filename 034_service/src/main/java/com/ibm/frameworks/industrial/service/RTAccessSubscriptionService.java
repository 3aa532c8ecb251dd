/*
 * Static facade that forwards session and subscription calls to a remote DispatcherRemote object
 * found by JNDI under "ejb/DASFederator". Every public operation first calls
 * getDASFederatorDispatcher, which looks the object up on first use and keeps it in a static field
 * shared by all later calls. The operations then delegate one-to-one, log failures at SEVERE and
 * rethrow them unchanged. Most of them also trace entry and exit at FINE. createSession adds one
 * recovery path: it removes a duplicated session and creates it once more.
 */
package com.ibm.frameworks.industrial.service;

import com.ibm.exception.TransientException;
import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.iss.iic.das.ejb.DispatcherRemote;

import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * All members are static, so callers use the class directly and share one cached dispatcher
 * reference.
 */
public class RTAccessSubscriptionService {

	public static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of IBM\n\n" +
		"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
		"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"IBM Corp.\n\n";
	
	/**
	 * The canonical class name names the logger and is also passed as the source class to entering
	 * and exiting.
	 */
	private static final String CLASS_NAME = RTAccessSubscriptionService.class.getCanonicalName();
	private static Logger logger = Logger.getLogger(CLASS_NAME);
	/**
	 * Stays null until a lookup and narrow both succeed, so a failed lookup is retried on the next
	 * call.
	 */
	private static DispatcherRemote dasFederatorRemoteObject;
	
    /**
     * Creates a session; a duplicated session is removed and created again.
     * @throws ServiceFault For service related exception
     * @throws Exception For all other exceptions
     */
    static public boolean createSession(String source, long subscriptionHandle,
                                        long heartbeatInterval) throws ServiceFault, Exception {

        boolean status = false;
        // Declared outside the try so the ServiceFault handler can reuse the same dispatcher to
        // remove and recreate the session.
        DispatcherRemote remoteObj = null;
        String methodName = "createSession";
    	if(logger.isLoggable(Level.FINE)) {
    	    logger.entering(CLASS_NAME, methodName);
    	    logger.fine("source=" + source);
    	    logger.fine("subscriptionHandle=" + subscriptionHandle);
    	    logger.fine("heartbeatInterval=" + heartbeatInterval);
    	}
    	
        try {
            remoteObj = getDASFederatorDispatcher();
            status =
                    remoteObj.createSession(source, subscriptionHandle, heartbeatInterval);
        } catch (ServiceFault e) {
            String errorCode = e.getErrorCode();
            String message = e.getMessage();
            logger.severe("Message:"+e.getMessage()+ " LocalizedMessage:"+e.getLocalizedMessage()+" ErrorCode:"+e.getErrorCode());
            // Both checks must pass: the error code matches case-insensitively and the message
            // contains the phrase. For example, code "cdids3003e" with a message holding
            // "Duplicated Session Exception" takes the retry, while the same code with another
            // message is rethrown. The null checks keep a fault without code or message on the
            // rethrow path.
            if (errorCode != null && errorCode.equalsIgnoreCase("CDIDS3003E") &&
                message != null && message.indexOf("Duplicated Session Exception") != -1){
                // Removes the old session under the same handle, then tries creation exactly once
                // more with the original arguments. If either remote call throws here, that
                // exception leaves the method directly, because the sibling catch below does not
                // cover code inside this handler.
                remoteObj.removeSession(subscriptionHandle);
                logger.fine(message+"Removed old session");
                status =
                        remoteObj.createSession(source, subscriptionHandle, heartbeatInterval);  
                logger.fine(message+"created new session status:"+status);
            } else {
                logger.severe("Message:"+e.getMessage()+ " LocalizedMessage:"+e.getLocalizedMessage()+" ErrorCode:"+e.getErrorCode());
                throw e;
            }
        } catch (Exception e) {
            logger.severe(e.getMessage());
            throw e;
        }

        // Logged whether the first call succeeded or the duplicate-session retry supplied the
        // status.
        logger.fine("createSession end status:" + status);
        return status;

    }

    /**
     * @throws ServiceFault For service related exception
     * @throws Exception For all other exceptions
     */
    static public void heartbeat(long subscriptionHandle) throws ServiceFault, Exception {

        // Unlike the other operations, this one writes no FINE entry or exit trace. Only failures
        // are logged.
        try {

            DispatcherRemote remoteObj = getDASFederatorDispatcher();
            remoteObj.heartbeat(subscriptionHandle);


        } catch (ServiceFault e) {
            logger.severe("Message:"+e.getMessage()+ " LocalizedMessage:"+e.getLocalizedMessage()+" ErrorCode:"+e.getErrorCode());
            throw e;
        } catch (Exception e) {
            logger.severe(e.getMessage());
            throw e;
        }
    }

    /**
     * @throws ServiceFault For service related exception
     * @throws Exception For all other exceptions
     */
    static public boolean modifySubscription(long subscriptionId,
                                             boolean subscribe,
                                             IRetrieveCurrentDataRequest request) throws ServiceFault,
                                                                                         Exception {

        boolean status = false;
        String methodName = "modifySubscription";
    	if (logger.isLoggable(Level.FINE))  {
    	    logger.entering(CLASS_NAME, methodName);
    	    logger.fine("subscriptionId="+subscriptionId);
    	    logger.fine("subscribe="+subscribe);
    	}
    	
        try {

            // The subscribe flag and request go to the dispatcher unchanged. Only the id and flag
            // are traced, not the request.
            DispatcherRemote remoteObj = getDASFederatorDispatcher();
            status =
                    remoteObj.modifySubscription(subscriptionId, subscribe, request);

        } catch (ServiceFault e) {
            logger.severe("Message:"+e.getMessage()+ " LocalizedMessage:"+e.getLocalizedMessage()+" ErrorCode:"+e.getErrorCode());
            throw e;
        } catch (Exception e) {
            logger.severe(e.getMessage());
            throw e;
        }

        if (logger.isLoggable(Level.FINE)) {
            // Reached only when the remote call returned normally. On failure the exception leaves
            // before the exit trace.
            logger.exiting(CLASS_NAME, methodName, status);
        }
        
        return status;
    }

    /**
     * @throws ServiceFault For service related exception
     * @throws Exception For all other exceptions
     */
    static public boolean removeSession(long subscriptionHandle) throws ServiceFault, 
                                                                        Exception {

        boolean status = false;
        String methodName = "removeSession";
        if (logger.isLoggable(Level.FINE))  {
            logger.entering(CLASS_NAME, methodName);
            logger.fine("subscriptionHandle="+subscriptionHandle);
        }

        
        try {
            DispatcherRemote remoteObj = getDASFederatorDispatcher();
            // The status comes straight from the dispatcher. This is the same call createSession
            // uses internally during its duplicate-session recovery.
            status = remoteObj.removeSession(subscriptionHandle);

        } catch (ServiceFault e) {
            logger.severe("Message:"+e.getMessage()+ " LocalizedMessage:"+e.getLocalizedMessage()+" ErrorCode:"+e.getErrorCode());
            throw e;
        } catch (Exception e) {
            logger.severe(e.getMessage());
            throw e;
        }
        
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName, status);
        }
        
        return status;
    }

    /**
     * @throws ServiceFault For service related exception
     * @throws Exception For all other exceptions
     */
    static public long subscribe(long subscriptionId,
                                 IRetrieveCurrentDataRequest request,
                                 long refreshInterval) throws ServiceFault, TransientException, Exception {
        
        String methodName = "subscribe";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            logger.fine("refreshInterval=" + refreshInterval);
            logger.fine("subscriptionId=" + subscriptionId);
        }
        
        try{
            DispatcherRemote remoteObj = getDASFederatorDispatcher();
            // The parameter is overwritten with the id the dispatcher returns. The caller
            // therefore receives the dispatcher's id, which need not equal the one passed in, and
            // the exit trace shows the returned id.
            subscriptionId =
                    remoteObj.subscribe(subscriptionId, request, refreshInterval);

        } catch (ServiceFault e) {
            logger.severe("Message:"+e.getMessage()+ " LocalizedMessage:"+e.getLocalizedMessage()+" ErrorCode:"+e.getErrorCode());
            throw e;
        } catch (Exception e) {
            logger.severe(e.getMessage());
            throw e;
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName, subscriptionId);
        }
        
        return subscriptionId;
    }

    /**
     * @throws ServiceFault For service related exception
     * @throws Exception For all other exceptions
     */
    static public boolean unSubscribe(long subscriptionId) throws ServiceFault, Exception {

        boolean status = false;
        String methodName = "unSubscribe";
       	if (logger.isLoggable(Level.FINE))  {
    	    logger.entering(CLASS_NAME, methodName);
    	    logger.fine("subscriptionId="+subscriptionId);
    	}
       
        try {
            DispatcherRemote remoteObj = getDASFederatorDispatcher();
            // Returns the dispatcher's status for the given id. Failures are logged and rethrown
            // like the other operations.
            status = remoteObj.unSubscribe(subscriptionId);

        } catch (ServiceFault e) {
            logger.severe("Message:"+e.getMessage()+ " LocalizedMessage:"+e.getLocalizedMessage()+" ErrorCode:"+e.getErrorCode());
            throw e;
        } catch (Exception e) {
            logger.severe(e.getMessage());
            throw e;
        }
        
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName, status);
        }        
        return status;
    }

    
    /**
     * Converts every lookup failure into a TransientException, so callers see one exception type
     * for an unreachable or misconfigured dispatcher.
     */
    static public DispatcherRemote getDASFederatorDispatcher()throws TransientException{
        try {
            String methodName = "getDASFederatorDispatcher";
        	if (logger.isLoggable(Level.FINE))  {
        	    logger.entering(CLASS_NAME, methodName);
        	}
        	
            // Looked up once and cached for later calls
            if (dasFederatorRemoteObject ==null){ 
                String jndiName = "ejb/DASFederator";
                logger.fine("getDispatcherRemote  jndiName:"+ jndiName);
                // An empty environment makes InitialContext fall back to the default JNDI settings
                // from system properties and resource files.
                Hashtable env = new Hashtable();
                InitialContext ic = new InitialContext(env);
                try {
                    Object obj = ic.lookup(jndiName);
                    // PortableRemoteObject.narrow converts the looked-up remote reference to
                    // DispatcherRemote. If the object is not compatible it throws
                    // ClassCastException, which the outer generic catch turns into a
                    // TransientException. The field is not set in that case.
                    dasFederatorRemoteObject = (DispatcherRemote)PortableRemoteObject.narrow(obj, DispatcherRemote.class);
                } finally {
                    try {
                        ic.close();
                    } catch (NamingException ne) {
                        logger.fine("Fail to close InitialContext: " + ne.getMessage());
                    }
                }
            }
            
            if (logger.isLoggable(Level.FINE)) {
                logger.exiting(CLASS_NAME, methodName);
            }
            
        } catch (NamingException e) {
            logger.severe("Fail to find DispatcherRemote: " + e.getMessage());
            throw new TransientException(e.getMessage());
        } catch (Exception e) {
            logger.severe("Fail to find DispatcherRemote: " + e.getMessage());
            throw new TransientException(e.getMessage());
        }
        // Returns the cached reference. After the first success, no further JNDI lookup happens.
        return dasFederatorRemoteObject;
    }
    
}
