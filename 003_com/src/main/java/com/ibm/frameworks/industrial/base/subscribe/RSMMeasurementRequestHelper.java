package com.ibm.frameworks.industrial.base.subscribe;

import com.ibm.frameworks.industrial.base.util.IIFBaseRequestHelper;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is used to process the connection request and return the connection handle.
 */
public class RSMMeasurementRequestHelper extends IIFBaseRequestHelper {

    /**
     * Method to get the instance of class with current communication handle
     * 
     * @return RSMMeasurementRequestHelper
     */
    public static RSMMeasurementRequestHelper getDefaultInstance() {
        // Created on the first call and reused after that.
        if (idefault == null)
            idefault = new RSMMeasurementRequestHelper();
        return idefault;
    }

    /**
     * Method to get the instance of class with current communication handle
     * 
     * @return the shared instance as an IIFBaseRequestHelper
     */
    public static IIFBaseRequestHelper getDefault() {
        return getDefaultInstance();
    }

    public void stopAllRunningAckThreads() {
        String akey = null;
        // Entries are removed through the iterator so the map can shrink while it is being walked.
        // An entry is removed only if both the disconnect and the stop succeed. Any exception is
        // swallowed, so a failing entry stays in the map and the loop goes on to the next one.
        synchronized (threadHM) {
        for (Iterator<String> ii = threadHM.keySet().iterator(); ii.hasNext();) {
            akey = ii.next();
            try {
                disconnectFromMeasurementsByID(akey);
                Thread t = threadHM.get(akey);
                t.stop();
                if (t == th)
                    th = null;
                ii.remove();
            } catch (Exception e) {
            }
        }
        }
    }

    private static final Logger logger = Logger.getLogger(RSMMeasurementRequestHelper.class.getCanonicalName(),
            "com.ibm.frameworks.industrial.base.log_IndFrwksVizServicesBase"); //$NON-NLS-1$

    private static RSMMeasurementRequestHelper idefault = null;

	public static final String connectToMeasurements = "/iic_rtaccess_service/RTAccess?rqstType=createSession&source={0}&clientInfo={1}";
	public static final String ackSubscriptions = "/iic_rtaccess_service/RTAccess?rqstType=sendHeartbeat&sessionID={0}";
	public static final String disconnectFromMeasurements = "/iic_rtaccess_service/RTAccess?rqstType=unsubscribeAllData&sessionID={0}";
	public static final String unsubscribeFromVariable = "/iic_rtaccess_service/RTAccess?rqstType=unsubscribeData&sessionID={0}&measurements={1}";
	public static final String subscribeToVariable = "/iic_rtaccess_service/RTAccess?rqstType=subscribeData&sessionID={0}&measurements={1}";
	public static final String prefixSubscription ="Sol_Studio";
	public static final String initializeCache = "/iic_rtaccess_service/RTAccess?rqstType=flushCache";

	//for testing
	public static final String connectToTestMeasurements = "/IndFrwksSolutionStudioWeb/RTAccessTest?rqstType=createSession&prefix={0}";//$NON-NLS-1$	
	public static final String ackTestSubscriptions = "/IndFrwksSolutionStudioWeb/RTAccessTest?rqstType=sendHeartbeat&sessionID={0}";//$NON-NLS-1$
	public static final String disconnectFromTestMeasurements = "/IndFrwksSolutionStudioWeb/RTAccessTest?rqstType=unsubscribeAllData&sessionID={0}";
	public static final String unsubscribeFromTestVariable = "/IndFrwksSolutionStudioWeb/RTAccessTest?rqstType=unsubscribeData&sessionID={0}&measurements={1}";
	public static final String subscribeToTestVariable = "/IndFrwksSolutionStudioWeb/RTAccessTest?rqstType=subscribeData&sessionID={0}&measurements={1}&prefix={2}";
	
    public boolean useNewSubscriptionMethod = true;
	
	public static boolean useTestMethod = false;

	private String connectionHandle = null;

	private boolean continueRunning = false;

	private Thread th = null;
	private HashMap<String, Thread> threadHM = new HashMap<String, Thread>();
	
	/**
	 * The default contructor for class
	 */
	private RSMMeasurementRequestHelper() {
		super();
	}
	
	/**
	 * Runnable to support thread for sending acks to server to keep connections up
	 * This sleeps for 30 seconds between acks and stops once continueRunning is cleared.
	 */
	private void startAckSender() {
		// Only one heartbeat thread runs at a time. The field is cleared when the thread leaves
		// its loop, or by disconnectFromMeasurements or stopAllRunningAckThreads.
		if (th != null)  //# this thread is running, so we only need one
			return;

		Runnable work = new Runnable() {
			public void run() {
				while (continueRunning && th == Thread.currentThread()) {  //Ack every 30 seconds
					if (connectionHandle != null) {
						// nothing back to parse, just send ack, retry next time.( url call is just to keep server valid)
						acksubscribtions(Thread.currentThread());
					}
					try {
						Thread.sleep(1000 * 30); //30 seconds
					} catch (InterruptedException e1) {
						logger.log(Level.SEVERE, "RSMMeasurementRequestHelper-->startAckSender " + //$NON-NLS-1$ 
								"Error during thread sleep Error: " + e1.toString()); //$NON-NLS-1$
						e1.printStackTrace();
					}

				}
			// remove from hashmap		
				synchronized (threadHM) {
					if (threadHM.containsValue(Thread.currentThread())) {
						// Removes the map entry that points at this thread, so a stale thread never
						// matches the containsValue check in acksubscribtions.
						threadHM.values().remove(Thread.currentThread());
					}
				}
				if (th == Thread.currentThread())
					th = null;
			}
		};
		th = new Thread(work, "RSMMeasurementRequestHelper_StartAckSender_Thread"); //$NON-NLS-1$

		synchronized (threadHM) {
			threadHM.put(connectionHandle, th);
		}
		
		th.start();

		logger.log(Level.INFO, "CDIST0854I"); //$NON-NLS-1$
	}

	/**
	 * This method will check if the string is a Long
	 * @param value
	 * @return true/false if the value is a long value
	 */
	private boolean isLong(String value) {
		try {
			// Returns false for null, empty, non-numeric or out-of-range text. A leading sign is
			// accepted.
			Long.parseLong(value);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * Method to connect to the back end for measurement access.
	 * @param uomPref unit of measure preference, e.g. SI
	 * @return String connection handle for future requests
	 */	
	public String connectToMeasurements(String uomPref) {
		String rslt = null;

		if (useTestMethod) {
			// The base URL is joined to the pattern before formatting, so any brace or apostrophe
			// in it is read as MessageFormat syntax. In production mode uomPref is only used for
			// logging; the source is always prefixSubscription.
			String aURL = MessageFormat.format(getBasehostURL() + connectToTestMeasurements, uomPref);
			rslt = (String) makeObjectURLCall(aURL);
		}
		else {
			
			String clientInfo = "Call_from_Applet(host:" + getCurrentEnvironmentNetworkIp() + ")";		//$NON-NLS-1$ //$NON-NLS-2$	
			String aURL = MessageFormat.format(getBasehostURL() + connectToMeasurements, prefixSubscription, clientInfo);
			
			rslt = (String) makeObjectURLCall(aURL);
		}
		// check for error or for connection handle value return
		if (rslt != null && rslt instanceof String && isLong(rslt )) {   //is valid long?
			// have right type data returned parse as session handle
			int cnt = rslt.indexOf("'");
			rslt = (cnt > -1) ? rslt.substring(cnt + 1) : rslt; // remove everything up to first '

			cnt = rslt.lastIndexOf("'");
			rslt = (cnt > -1) ? rslt.substring(0, cnt) : rslt; // remove everything from last '
			// start ack processing for connection handle
			continueRunning = true;
			startAckSender();
		} else {
			// bogus response....
			logger.log(Level.SEVERE, "CDIST0855E", ((rslt == null) ? "null" : rslt.toString()) //$NON-NLS-1$ //$NON-NLS-2$
					+ "\\ uomPref: " + uomPref); //$NON-NLS-1$
			rslt = null;
		}

		// Overwritten even on failure. A null handle makes the heartbeat thread skip sends but
		// keep looping.
		this.connectionHandle = rslt; //save for later use...
		return rslt;
	}

	// Sends a heartbeat for the current session
	private String acksubscribtions(Thread th) {
		String rslt = null;
		String aURL = null;
		
		try {
			
			if (useTestMethod) {
				// Here the base URL is prepended after formatting, so its characters are not read
				// as pattern syntax.
				aURL = getBasehostURL() + MessageFormat.format(ackTestSubscriptions, connectionHandle);
				rslt = (String) makeObjectURLCall(aURL);
			} 
			else {
				aURL = getBasehostURL() + MessageFormat.format(ackSubscriptions, connectionHandle);
				rslt = (String) makeObjectURLCall(aURL);
			}
			
		} catch (Exception e1) {
			logger.log(Level.SEVERE, MessageFormat.format("Error acknowledging " + //$NON-NLS-1$
					"subscription to measurement server during URL encode:{0} handle:{1} variableName:{2}",//$NON-NLS-1$
					(rslt == null) ? "null" : rslt.toString(), connectionHandle, "null")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$	
			rslt = "Exception:" + e1.getMessage(); //$NON-NLS-1$
		}

		if (useTestMethod) {
			if (rslt != null && rslt instanceof String) {
				logger.log(Level.INFO, "CDIST0857I", connectionHandle); //$NON-NLS-1$
			} else {
				logger.log(Level.SEVERE, "CDIST0856E", ( rslt == null ? "null " : rslt.toString() ) + " \\ handle: " + connectionHandle); //$NON-NLS-1$ $NON-NLS-2$
			}
		}
		
		else {
			// In production mode a heartbeat fails if the result is null or carries the
			// "Exception:" prefix set in the catch block.
			if (rslt != null && !rslt.startsWith("Exception:")){
				logger.log(Level.INFO, "Heartbeat send succesfully for session:" + connectionHandle); //$NON-NLS-1$
			}
			else{
				logger.log(Level.SEVERE, "Heartbeat send has failed with following Error:" + rslt);  //$NON-NLS-1$
				// if the session timed out, recreate it and resubscribe
				if (rslt != null && rslt.contains("com.ibm.exception.SessionTimeoutException")){
					logger.log(Level.INFO, "Session Recreate process started...");
					// Retries every 10 seconds for as long as this heartbeat thread is still
					// registered in threadHM. stopAllRunningAckThreads removes the entry, which
					// ends this loop.
					while (threadHM.containsValue(th)){
						if (recreateSessionDueToSessionTimeout())
							break;
						logger.severe("recreateSessionDueToSessionTimeout has failed. Retry will happen after 10 secs");
						try {
							Thread.sleep(1000*10);  //10 seconds
						} catch (Exception e) {
						}
					}

				}
			}
		}

		return rslt;
	}
	
	
	// Opens a new session and resubscribes all known measurements.
	private boolean recreateSessionDueToSessionTimeout() {
		logger.log(Level.INFO, "Recreate Session invoked");
		// th is the calling heartbeat thread and is not null here, so startAckSender inside
		// connectToMeasurements returns without starting a second thread. continueRunning is set
		// back to true when the session is created.
		connectionHandle=connectToMeasurements("SI");
		if (connectionHandle == null){
			logger.log(Level.SEVERE, "Failed to get the session handle");
			return false;
		}
		else{
			try {
				JMSVariableSubscribeHelper.getDefaultInstance().createSubscriber(connectionHandle);	
				Thread.sleep(1000*10);
				// The keys of this map are the variable names that get resubscribed under the new
				// handle.
				Enumeration vals = RSMVariableSubscribe.getDefault().getHm().keys();
				logger.log(Level.INFO, "Start resubscribe for existing measurements");
				while(vals.hasMoreElements()) {
					String variableData = (String) vals.nextElement();
					String result=subscribeToMeasurements(variableData);
					// Matches the "Exception:" prefix that subscribeToMeasurements sets when its
					// request throws.
					if (result == null || result.startsWith("Exception") || result.startsWith("Error")){
						logger.log(Level.SEVERE, "Failed to resubscribe for "+variableData);			
					}
					else{
						logger.log(Level.INFO, "Resubscribed for "+variableData);										
					}
				}
			} catch (Exception e) {
				logger.log(Level.WARNING, "Create subscriber error "+e.toString());				
				return false;
			}
		}
		return true;
	}

	/**
	 * Method to subscribe to the measurements of a variable.
	 * 
	 * @param variableName string representing variable wanted
	 * @return String response of the subscribe request
	 */
	public String subscribeToMeasurements(String variableName) {
		String rslt = null;
		String aURL = null;
		try {
			
			if (useTestMethod) {
				// The variable name is URL-encoded as UTF-8 before it is substituted into the
				// query.
				aURL = getBasehostURL() + MessageFormat.format(subscribeToTestVariable, connectionHandle, URLEncoder.encode(variableName, "UTF-8"));
				rslt = (String) makeObjectURLCall(aURL); //#
			} 
			else {
				
				aURL = getBasehostURL() + MessageFormat.format(subscribeToVariable, connectionHandle, URLEncoder.encode(variableName, "UTF-8"));
				rslt = (String) makeObjectURLCall(aURL);  //only one response...
				
			}
			
		} catch (Exception e1) {
			logger.log(Level.SEVERE, MessageFormat.format("Error acknowledging " + //$NON-NLS-1$
					"subscription to measurement server during URL encode:{0} handle:{1} variableName:{2}",//$NON-NLS-1$
					(rslt == null) ? "null" : rslt.toString(), connectionHandle, variableName)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$	
			rslt = "Exception:" + e1.getMessage(); //$NON-NLS-1$
		}
		
		if (useTestMethod && (rslt == null || !(rslt instanceof String))) {
			logger.log(Level.SEVERE, "CDIST0856E", ( rslt == null ? " null " : rslt.toString() ) + " \\ handle: " + connectionHandle + " \\ variableName: " + variableName);
		}
		//Check if the response is "Successful" or not
		else if (rslt == null || (rslt instanceof String && !rslt.equalsIgnoreCase("Successful"))) {
			logger.severe("Subscription has failed for "+rslt);
			
		}
		
		return rslt;
	}
	
	/**
	 * Method to un-subscribe from specific variable
	 * 
	 * @param variableName string representing variable to be un-subscribed from
	 * @return String of the response should be "Successful" to indicate method worked
	 */
	public String unsubscribeFromMeasurements(String variableName) {
		String rslt = null;

		try {

			if (useTestMethod) {
				
				String aURL = MessageFormat.format(getBasehostURL() + unsubscribeFromTestVariable, connectionHandle, URLEncoder.encode(variableName, "UTF-8"));
				rslt = (String) makeObjectURLCall(aURL);
			}
			else {
				
				String aURL = MessageFormat.format(getBasehostURL() + unsubscribeFromVariable, connectionHandle, URLEncoder.encode(variableName, "UTF-8"));
				rslt = (String) makeObjectURLCall(aURL); //without retry - call 1 time...
			}
			
		} catch (Exception e1) {
			logger.severe("Exception:" + e1.getMessage());
			rslt = "Exception:" + e1.getMessage(); //$NON-NLS-1$
		}

		if (rslt != null && rslt instanceof String) {
			logger.log(Level.INFO, "CDIST0859I", variableName + " : "+ rslt); //$NON-NLS-1$
	
		} else {
			logger.log(Level.SEVERE, "CDIST0858E", //$NON-NLS-1$ //$NON-NLS-2$
					((rslt == null) ? "null" : rslt.toString()) + " \\ handle: " + connectionHandle + " \\ variableName:" + variableName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		
		return rslt;
	}

	/**
	 * Method to disconnect / unsubscribe from all the back end measurements for the existing connection
	 * @return a string back with disconnect or error message details
	 */
	public String disconnectFromMeasurements() {
		//disconnect using the current connection handle
		String rslt = disconnectFromMeasurementsByID (connectionHandle);
		// reset connection handle so no further ack box keep things running
		connectionHandle = null; 
		// Makes the heartbeat loop end after its current sleep of up to 30 seconds. Clearing th
		// lets the next connect start a new thread.
		continueRunning = false;	
		th = null;
		
		return rslt;
	}
	
	/**
	 * This method will disconnect the measurement by ID specified
	 * @param anID Connection ID
	 * @return a string back with disconnect or error message details
	 */
	public String disconnectFromMeasurementsByID (String anID) {
		String rslt = null;

		{
			if (useTestMethod) {
				String aURL = MessageFormat.format(getBasehostURL() + disconnectFromTestMeasurements, anID);
				rslt = (String) makeObjectURLCall(aURL);
			}
			else {
				String aURL = MessageFormat.format(getBasehostURL() + disconnectFromMeasurements, anID);
				rslt = makeURLCall(aURL); //normal stuff, always  1 return
			}
		}

		if (rslt == null || !(rslt instanceof String)) {
			logger.log(Level.SEVERE, "CDIST0860E",
					( rslt == null ? " null " : rslt.toString() ) + " \\ handle: " + anID);	 //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		return rslt;
	}
	
	/**
	 * @return the useTestMethod
	 */
	public static boolean isUseTestMethod() {
		return useTestMethod;
	}

	/**
	 * @param iuseTestMethod the useTestMethod to set
	 */
	public static void setUseTestMethod(boolean iuseTestMethod) {
		useTestMethod = iuseTestMethod;
	}
	
	/*
	 * This method iterates through the list of network interfaces available in the current environment
	 * and return their IP address
	 */
	private static String getCurrentEnvironmentNetworkIp()
	{
	    String retIp = "";
	    Enumeration< NetworkInterface > netInterfaces = null;
	 
	    try
	    {
	        netInterfaces = NetworkInterface.getNetworkInterfaces();
	    }
	    catch ( SocketException e )
	    {
	        logger.log(Level.SEVERE, "Get network IP error "+e.toString());
	    }
	    
	    
	    while ( netInterfaces != null && netInterfaces.hasMoreElements() )
	    {
	        NetworkInterface ni = netInterfaces.nextElement();
	        Enumeration<InetAddress> address = ni.getInetAddresses();
	        
	        while (address.hasMoreElements()){
	            InetAddress addr = address.nextElement();
	            // Keeps only non-loopback, site-local addresses. An address containing ':' is IPv6
	            // and is skipped.
	            if(!addr.isLoopbackAddress() && addr.isSiteLocalAddress()) {
	            	if ((addr.getHostAddress().indexOf(":")<=-1)) //omit IPv6 adrresses
	            		retIp += " " + addr.getHostAddress();
	            }
	        }
	        
	    }
	    try {
	    	retIp += " " + InetAddress.getLocalHost().toString();
	    	
	    } catch (UnknownHostException e) {
	    	// A failed local host lookup replaces the whole string, so any interface addresses
	    	// already collected are dropped.
	    	retIp = "unknown";
	    }
	    
	    // Spaces become underscores so the value has no spaces when put in the URL. For example, "
	    // a b host/a" becomes "_a_b_host/a".
	    return retIp.replaceAll(" ", "_");
	}
	/**
	 * Clear the cache on server side
	 * 
	 */
	public String initializeCache() {
		String rslt = null;
		
		// Test mode sends no request and returns null.
		if (!useTestMethod)
		{
			String aURL = getBasehostURL() + initializeCache;
			rslt = makeURLCall(aURL); //no retry, no array call, just string
		}
		
		return rslt;
	}
	
	public String getHandle() {
		return connectionHandle;
	}
	
	/**
	 * @param handle
	 */
	public void setHandle(String handle) {
		this.connectionHandle = handle;
	}
	
}
