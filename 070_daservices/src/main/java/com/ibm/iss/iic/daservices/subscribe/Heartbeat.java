/*
 * Forwards a session heartbeat to the remote subscription service looked up under ejb/DASFederator
 * and echoes the session id back in the response. The session and subscription calls check a
 * boolean result, but this one treats the service call as successful whenever it returns without
 * throwing. A null request, and any exception from the lookup or the call, is turned into a
 * SubscribeFaultMsg.
 */
package com.ibm.iss.iic.daservices.subscribe;

import com.ibm.frameworks.industrial.adapters.ISubscriptionService;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.daservices.HeartBeatRequestType;
import com.ibm.iss.iic.daservices.SubscribeFaultMsg;
import com.ibm.iss.iic.daservices.SubscribeServiceResponseType;
import com.ibm.iss.iic.daservices.utils.ServicesFault;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Heartbeat {
    public static final String COPYRIGHT = "\n\n" + "Licensed Materials - Property of IBM\n\n"
    + "IBM Integrated Information Core PID 5724-Y59IB\n\n"
    + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"
    + "US Government Users Restricted Rights - Use, duplication or\n"
    + "disclosure restricted by GSA ADP Schedule Contract with\n"
    + "IBM Corp.\n\n";
    private static final String CLASS_NAME = Heartbeat.class.getCanonicalName();
    private static final Logger logger = Logger.getLogger(CLASS_NAME);

    public SubscribeServiceResponseType sendHeartbeat(HeartBeatRequestType heartBeatRequestType) throws SubscribeFaultMsg {
	String methodName = "sendHeartbeat";
	if (logger.isLoggable(Level.FINE)) {
	    logger.entering(CLASS_NAME, "sendHeartbeat");
	}
	SubscribeServiceResponseType subscribeResponse = new SubscribeServiceResponseType();
	try {
            //Null Check
	    if (heartBeatRequestType == null) {
		String msgText = "HeartBeatRequestType object is null";
		throw new SubscribeFaultMsg("Exception", ServicesFault.createSubscribeFault("CDIDS7002E", msgText, msgText));
	    }
	    try {
		long sessionId = heartBeatRequestType.getSessionId();
		ISubscriptionService dasFederator = (ISubscriptionService) ResourceLocator
						.singleton().getEJBRemoteInterface("ejb/DASFederator",
								ISubscriptionService.class);
		// TODO: an invalid session ID is not handled here
		dasFederator.heartbeat(sessionId);
		// The response holds only the session id taken from the request; it is set after the
		// heartbeat call, so a throwing call leaves no response.
		subscribeResponse.setSessionId(sessionId);
	     }
	    catch (SubscribeFaultMsg s) {
		   // The inner and outer catches both rethrow SubscribeFaultMsg unchanged and wrap
		   // anything else, copying its message and localized message into the fault.
		   throw (s);
	    } catch (Exception e) {
		throw new SubscribeFaultMsg("Exception", ServicesFault.createSubscribeFault(null,
						e.getMessage(), e.getLocalizedMessage()));
	    }
	} 
	catch (SubscribeFaultMsg sm) {
	    throw (sm);
	} catch (Exception e) {
	    throw new SubscribeFaultMsg("Exception", ServicesFault.createSubscribeFault(null,
		e.getMessage(), e.getLocalizedMessage()));
	}
	if (logger.isLoggable(Level.FINE)) {
	    logger.exiting(CLASS_NAME, "sendHeartbeat");
	}
	return subscribeResponse;
    }
}
