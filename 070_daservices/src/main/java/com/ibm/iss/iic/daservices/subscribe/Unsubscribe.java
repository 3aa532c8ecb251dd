/*
 * Deletes a subscription by sending the request's subscription id to unSubscribe on the remote
 * subscription service looked up under ejb/DASFederator. A true result puts the same id into the
 * response; a false result becomes a SubscribeFaultMsg with a null code and a text that points to
 * the system log. A null request gets code CDIDS7002E, and any other exception is wrapped with its
 * message and localized message.
 */
package com.ibm.iss.iic.daservices.subscribe;

import com.ibm.frameworks.industrial.adapters.ISubscriptionService;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.daservices.SubscribeFaultMsg;
import com.ibm.iss.iic.daservices.SubscribeServiceResponseType;
import com.ibm.iss.iic.daservices.UnsubscribeRequestType;
import com.ibm.iss.iic.daservices.utils.ServicesFault;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Unsubscribe {
    public static final String COPYRIGHT = "\n\n" + "Licensed Materials - Property of IBM\n\n"
    + "IBM Integrated Information Core PID 5724-Y59IB\n\n"
    + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"
    + "US Government Users Restricted Rights - Use, duplication or\n"
    + "disclosure restricted by GSA ADP Schedule Contract with\n"
    + "IBM Corp.\n\n";
    private static final String CLASS_NAME = Unsubscribe.class.getCanonicalName();
    private static final Logger logger = Logger.getLogger(CLASS_NAME);

    public SubscribeServiceResponseType delete(UnsubscribeRequestType unsubscribeRequest) throws SubscribeFaultMsg {
	String methodName = "delete";
	if (logger.isLoggable(Level.FINE)) {
	    logger.entering(CLASS_NAME, "delete");
	}
	SubscribeServiceResponseType subscribeResponse = new SubscribeServiceResponseType();
	try {
	    //Null Check
	    if (unsubscribeRequest == null) {
		String msgText = "UnsubscribeRequestType object is null";
		throw new SubscribeFaultMsg("Exception", ServicesFault.createSubscribeFault("CDIDS7002E", msgText,
						msgText));
	    }
	    // Only the subscription id is read from the request; no session id is needed for this
	    // call.
	    long subId = unsubscribeRequest.getSubscriptionId();
	    ISubscriptionService dasFederator = (ISubscriptionService) ResourceLocator
					.singleton().getEJBRemoteInterface("ejb/DASFederator", ISubscriptionService.class);
	    boolean rc = dasFederator.unSubscribe(subId);
	    if (!rc) {
		String msgText = "Unscribe failed, Please check System log for detail";
		throw new SubscribeFaultMsg("Error", ServicesFault.createSubscribeFault(null, msgText, null));
	    }
	    else{
	         subscribeResponse.setSubscriptionId(subId);  
	    }
	} 
	catch (SubscribeFaultMsg sm) {
	    // Rethrown unchanged so the false-result and null-request faults are not wrapped again by
	    // the catch for Exception below.
	    throw (sm);
	} catch (Exception e) {
	    throw new SubscribeFaultMsg("Exception", ServicesFault.createSubscribeFault(null, e.getMessage(),
					    e.getLocalizedMessage()));
	}
	if (logger.isLoggable(Level.FINE)) {
	    logger.exiting(CLASS_NAME, "delete");
	}
	return subscribeResponse;
    }
}
