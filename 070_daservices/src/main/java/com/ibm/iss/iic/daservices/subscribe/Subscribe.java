/*
 * Creates a subscription on behalf of a session. It generates a subscription id, converts the
 * requested data instances together with the session id, and hands both, with the refresh
 * interval, to subscribe on the remote subscription service. The response carries the new
 * subscription id, which the modify, add-or-remove and unsubscribe requests also carry, plus the
 * session id. A null request, or any exception during extraction, lookup or the call, becomes a
 * SubscribeFaultMsg.
 */
package com.ibm.iss.iic.daservices.subscribe;

import com.ibm.frameworks.industrial.adapters.ISubscriptionService;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.daservices.InstanceReadType;
import com.ibm.iss.iic.daservices.SubscribeFaultMsg;
import com.ibm.iss.iic.daservices.SubscribeRequestType;
import com.ibm.iss.iic.daservices.SubscribeServiceResponseType;
import com.ibm.iss.iic.daservices.utils.ConvertRequestObject;
import com.ibm.iss.iic.daservices.utils.ServicesFault;

import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Subscribe {
    public static final String COPYRIGHT = "\n\n" + "Licensed Materials - Property of IBM\n\n"
    + "IBM Integrated Information Core PID 5724-Y59IB\n\n"
    + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"
    + "US Government Users Restricted Rights - Use, duplication or\n"
    + "disclosure restricted by GSA ADP Schedule Contract with\n"
    + "IBM Corp.\n\n";
    private static final String CLASS_NAME = Subscribe.class.getCanonicalName();
    private static final Logger logger = Logger.getLogger(CLASS_NAME);

    public SubscribeServiceResponseType subscribeTags(SubscribeRequestType subscribeRequest) throws SubscribeFaultMsg {
	String methodName = "subscribeTags";
	if (logger.isLoggable(Level.FINE)) {
	    logger.entering(CLASS_NAME, "subscribeTags");
	}
	SubscribeServiceResponseType subscribeResponse = new SubscribeServiceResponseType();
	try {
	    //Null Check
	    if (subscribeRequest == null) {
		String msgText = "SubscribeRequestType object is null";
		throw new SubscribeFaultMsg("Exception", ServicesFault.createSubscribeFault("CDIDS7002E", msgText,
						msgText));
	    }
	    long refreshInterval = subscribeRequest.getRefreshInterval();
	    long sessionId = subscribeRequest.getSessionId();
	    List<InstanceReadType> instList = subscribeRequest.getRequest().getDataRequestList().getDataRequest();
	    // The subscription id comes from the high 64 bits of a random UUID, with a negative value
	    // negated, so -7 would become 7.
	    long subId = UUID.randomUUID().getMostSignificantBits();
	    if(subId < 0L){
	       subId = 0L - subId;        
	    }
	     ConvertRequestObject convObj = new ConvertRequestObject();
	     ISubscriptionService dasFederator = (ISubscriptionService) ResourceLocator
	     .singleton().getEJBRemoteInterface("ejb/DASFederator", ISubscriptionService.class);
	     // The session id goes into the converted request rather than as its own argument, and no
	     // result of subscribe is read, so a call that returns without throwing counts as success.
	     dasFederator.subscribe(subId, convObj.convertSubscriptionRequest(instList, sessionId), refreshInterval);
	     subscribeResponse.setSubscriptionId(subId);
	     subscribeResponse.setSessionId(sessionId);
	} 
	catch (SubscribeFaultMsg sm) {
	    throw (sm);
	} catch (Exception e) {
	    throw new SubscribeFaultMsg("Exception", ServicesFault.createSubscribeFault(null, e.getMessage(),
		e.getLocalizedMessage()));
	}
	if (logger.isLoggable(Level.FINE)) {
	    logger.exiting(CLASS_NAME, "subscribeTags");
	}
	return subscribeResponse;

    }
}
