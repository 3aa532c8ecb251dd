/*
 * Opens a subscription session for an application. It makes a new session id, registers it with
 * the remote subscription service together with the request's application id and heartbeat
 * interval, and returns the id in the response. The id is generated here, not by the service, so
 * the caller learns it only from a successful response. A null request, a false return from the
 * service, or any exception becomes a SubscribeFaultMsg, and on those fault paths the exiting
 * trace record is not written.
 */
package com.ibm.iss.iic.daservices.subscribe;

import com.ibm.frameworks.industrial.adapters.ISubscriptionService;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.daservices.CreateSessionRequestType;
import com.ibm.iss.iic.daservices.SubscribeFaultMsg;
import com.ibm.iss.iic.daservices.SubscribeServiceResponseType;
import com.ibm.iss.iic.daservices.utils.ServicesFault;

import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CreateSession {
    public static final String COPYRIGHT = "\n\n" + "Licensed Materials - Property of IBM\n\n"
    + "IBM Integrated Information Core PID 5724-Y59IB\n\n"
    + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"
    + "US Government Users Restricted Rights - Use, duplication or\n"
    + "disclosure restricted by GSA ADP Schedule Contract with\n"
    + "IBM Corp.\n\n";
    
    private static final String CLASS_NAME = CreateSession.class.getCanonicalName();
    private static final Logger logger = Logger.getLogger(CLASS_NAME);

    public SubscribeServiceResponseType createSession(CreateSessionRequestType createSessionRequest) throws SubscribeFaultMsg {
	String methodName = "createSession";
	if(logger.isLoggable(Level.FINE)){
	logger.entering(CLASS_NAME, "createSession");
	}
	SubscribeServiceResponseType subscribeResponse = new SubscribeServiceResponseType();
	try {
	    //Null Check
	    if (createSessionRequest == null) {
		String msgText = "CreateSessionRequestType object is null";
		throw new SubscribeFaultMsg("Exception", ServicesFault.createSubscribeFault("CDIDS7002E", msgText, msgText));
	    }
	    String applicationId = createSessionRequest.getApplicationId();
	    // The heartbeat interval is passed through unchanged; no range is checked here.
	    long hbInterval = createSessionRequest.getHeartBeatInterval();
	    // The session id is the high 64 bits of a random UUID; a negative value is negated, so for
	    // example -42 becomes 42.
	    long sessionId = UUID.randomUUID().getMostSignificantBits();
	    if(sessionId < 0L){
	    sessionId = 0L - sessionId;        
	    }
	    if(logger.isLoggable(Level.FINE)){
	    logger.fine("sessinId created: "+sessionId);
	    
	    }
	    try{
		       ISubscriptionService dasFederator = (ISubscriptionService) ResourceLocator
		          .singleton().getEJBRemoteInterface("ejb/DASFederator", ISubscriptionService.class);
		       boolean rc = dasFederator.createSession(applicationId, sessionId, hbInterval);
	                 if(!rc){
			     String msgText = "createSession failed, Please check System log for detail";
			     throw new SubscribeFaultMsg("Error", ServicesFault.createSubscribeFault(null, msgText, null));
		            }
                         else{
		               if(logger.isLoggable(Level.FINE)){
		               logger.fine("sessinId returned: "+sessionId);	            
		               }
		              // Only reached when the service returned true.
		              subscribeResponse.setSessionId(sessionId);
		       }
	     }
	     catch (SubscribeFaultMsg s) {
		      // Faults thrown inside, such as the false-return fault, pass through unwrapped,
		      // while other exceptions become a fault holding their message and localized message.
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
	    logger.exiting(CLASS_NAME, "createSession");
	}
	return subscribeResponse;
    }
}
