/*
 * Ends a subscription session by passing the request's session id to removeSession on the remote
 * subscription service looked up under ejb/DASFederator, then returns that id in the response. No
 * result from the service is checked; success means only that the call did not throw. A null
 * request yields a SubscribeFaultMsg with code CDIDS7002E, and any other exception is wrapped in
 * one that carries its message.
 */
package com.ibm.iss.iic.daservices.subscribe;

import com.ibm.frameworks.industrial.adapters.ISubscriptionService;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.daservices.RemoveSessionRequestType;
import com.ibm.iss.iic.daservices.SubscribeFaultMsg;
import com.ibm.iss.iic.daservices.SubscribeServiceResponseType;
import com.ibm.iss.iic.daservices.utils.ServicesFault;

import java.util.logging.Level;
import java.util.logging.Logger;

public class RemoveSession {
    public static final String COPYRIGHT = "\n\n" + "Licensed Materials - Property of IBM\n\n"
    + "IBM Integrated Information Core PID 5724-Y59IB\n\n"
    + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"
    + "US Government Users Restricted Rights - Use, duplication or\n"
    + "disclosure restricted by GSA ADP Schedule Contract with\n"
    + "IBM Corp.\n\n";
    private static final String CLASS_NAME = RemoveSession.class.getCanonicalName();
    private static final Logger logger = Logger.getLogger(CLASS_NAME);

    public SubscribeServiceResponseType remove(RemoveSessionRequestType removeSessionRequest) throws SubscribeFaultMsg {
	String methodName = "remove";
	if (logger.isLoggable(Level.FINE)) {
	    logger.entering(CLASS_NAME, "remove");
	}
	SubscribeServiceResponseType subscribeResponse = new SubscribeServiceResponseType();
	try {
	    if (removeSessionRequest == null) {
              //Null Check
		String msgText = "RemoveSessionRequestType object is null";
		throw new SubscribeFaultMsg("Exception", ServicesFault.createSubscribeFault("CDIDS7002E", msgText, msgText));
	    }
	    try {
		long sessionId = removeSessionRequest.getSessionId();
		ISubscriptionService dasFederator = (ISubscriptionService) ResourceLocator
		.singleton().getEJBRemoteInterface("ejb/DASFederator", ISubscriptionService.class);
		dasFederator.removeSession(sessionId);
		// Set only after removeSession returns, so a throwing call never produces a response with
		// the id.
		subscribeResponse.setSessionId(sessionId);
	     } 
	    catch (SubscribeFaultMsg s) {
		    // The inner try only rewraps non-fault exceptions; the outer catches repeat the same
		    // handling for the null check above it.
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
	// The exiting trace record is written only on success, since every failure path leaves the
	// method by throwing.
	if (logger.isLoggable(Level.FINE)) {
	    logger.exiting(CLASS_NAME, "remove");
	}
	return subscribeResponse;
    }
}
