/*
 * Adds data instances to, or removes them from, an existing subscription. It passes the request's
 * subscription id, its add/remove flag and its converted instance list to the subscription service
 * looked up under ejb/DASFederator. The single public method checks the request, calls the remote
 * service, and returns a response holding the subscription id when the service reports success.
 * Every failure leaves as a SubscribeFaultMsg: a null request, a false return, or any other
 * exception, whose message texts are copied into the fault.
 */
package com.ibm.iss.iic.daservices.subscribe;

import com.ibm.frameworks.industrial.adapters.ISubscriptionService;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.daservices.AddOrRemoveSubscriptionRequestType;
import com.ibm.iss.iic.daservices.InstanceReadType;
import com.ibm.iss.iic.daservices.SubscribeFaultMsg;
import com.ibm.iss.iic.daservices.SubscribeServiceResponseType;
import com.ibm.iss.iic.daservices.utils.ConvertRequestObject;
import com.ibm.iss.iic.daservices.utils.ServicesFault;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AddOrRemoveSubscription {
    public static final String COPYRIGHT = "\n\n" + "Licensed Materials - Property of IBM\n\n"
    + "IBM Integrated Information Core PID 5724-Y59IB\n\n"
    + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"
    + "US Government Users Restricted Rights - Use, duplication or\n"
    + "disclosure restricted by GSA ADP Schedule Contract with\n"
    + "IBM Corp.\n\n";
    /**
     * Canonical class name, used both as the logger name and as the source class in the entering
     * and exiting trace records.
     */
    private static final String CLASS_NAME = AddOrRemoveSubscription.class.getCanonicalName();
    private static final Logger logger = Logger.getLogger(CLASS_NAME);

    public SubscribeServiceResponseType addOrRemoveItems(AddOrRemoveSubscriptionRequestType addOrRemoveSubRequest) throws
				    SubscribeFaultMsg {
	String methodName = "addOrRemoveItems";
	if (logger.isLoggable(Level.FINE)) {
	    logger.entering(CLASS_NAME, "addOrRemoveItems");
	}
	SubscribeServiceResponseType subscribeResponse = new SubscribeServiceResponseType();
	try {
	    //Null Check
	    if (addOrRemoveSubRequest == null) {
		String msgText = "AddOrRemoveSubscriptionRequestType object is null";
		throw new SubscribeFaultMsg("Exception", ServicesFault
						.createSubscribeFault(
										"CDIDS7002E",
										msgText,
										msgText));
	    }
	    long subId = addOrRemoveSubRequest.getSubscriptionId();
	    // isSubscribe selects the direction of the change and is passed straight through to
	    // modifySubscription; this class does not interpret it.
	    boolean addorRemove = addOrRemoveSubRequest.isSubscribe();
	    // A request without a nested request or data request list makes this chain throw, which
	    // the outer catch turns into a generic Exception fault.
	    List<InstanceReadType> instList = addOrRemoveSubRequest.getRequest().getDataRequestList().getDataRequest();
	    ConvertRequestObject convObj = new ConvertRequestObject();
	    try {
		 //Add or remove the instances on the existing Subscription
		ISubscriptionService dasFederator = (ISubscriptionService) ResourceLocator.singleton()
		.getEJBRemoteInterface("ejb/DASFederator", ISubscriptionService.class);
		// Uses the modifySubscription overload that takes the add/remove flag; the converter gets
		// 0L where Subscribe passes the session id.
		boolean rc = dasFederator.modifySubscription(subId, addorRemove,
				convObj.convertSubscriptionRequest(instList, 0L));

		if (!rc) {
		     String msgText = "AddOrRemoveSubscription failed, Please check System log for detail";
		     throw new SubscribeFaultMsg("Error", ServicesFault.createSubscribeFault(null, msgText, null));
		}
		else{
			subscribeResponse.setSubscriptionId(subId);
		}
	    }
	    catch (SubscribeFaultMsg s) {
		    // Rethrown as is so the following catch for Exception does not wrap an already-built
		    // fault a second time.
		    throw (s);
	    } catch (Exception e) {
		throw new SubscribeFaultMsg("Exception", ServicesFault.createSubscribeFault(null,
						e.getMessage(), e.getLocalizedMessage()));
	    }
	}
	// Catching SubscribeFaultMsg and throwing it back
	catch (SubscribeFaultMsg sm) {
	    throw (sm);
	} catch (Exception e) {
	    throw new SubscribeFaultMsg("Exception", ServicesFault.createSubscribeFault(null, e.getMessage(),
					    e.getLocalizedMessage()));
	}
	if (logger.isLoggable(Level.FINE)) {
	    logger.exiting(CLASS_NAME, "addOrRemoveItems");
	}
	return subscribeResponse;
    }
}
