/*
 * Changes the data instances of an existing subscription. The request's subscription id and its
 * converted data requests go to the remote subscription service's modifySubscription overload,
 * which takes no add/remove flag. The service's boolean result decides the outcome: true gives a
 * response holding the subscription id, and false gives a SubscribeFaultMsg with no code. Unlike
 * the add-or-remove variant there is only one try block, so lookup, conversion and call failures
 * all meet the same catch.
 */
package com.ibm.iss.iic.daservices.subscribe;

import com.ibm.frameworks.industrial.adapters.ISubscriptionService;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.daservices.InstanceReadType;
import com.ibm.iss.iic.daservices.ModifySubscriptionRequestType;
import com.ibm.iss.iic.daservices.SubscribeFaultMsg;
import com.ibm.iss.iic.daservices.SubscribeServiceResponseType;
import com.ibm.iss.iic.daservices.utils.ConvertRequestObject;
import com.ibm.iss.iic.daservices.utils.ServicesFault;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ModifySubscription {
    public static final String COPYRIGHT = "\n\n" + "Licensed Materials - Property of IBM\n\n"
    + "IBM Integrated Information Core PID 5724-Y59IB\n\n"
    + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"
    + "US Government Users Restricted Rights - Use, duplication or\n"
    + "disclosure restricted by GSA ADP Schedule Contract with\n"
    + "IBM Corp.\n\n";
    private static final String CLASS_NAME = ModifySubscription.class.getCanonicalName();
    private static final Logger logger = Logger.getLogger(CLASS_NAME);

    public SubscribeServiceResponseType modify(ModifySubscriptionRequestType modifySubRequest) throws
				    SubscribeFaultMsg {
	String methodName = "modify";
	if (logger.isLoggable(Level.FINE)) {
	    logger.entering(CLASS_NAME, "modify");
	}
	SubscribeServiceResponseType subscribeResponse = new SubscribeServiceResponseType();
	try {
	    //Null Check
	    if (modifySubRequest == null) {
		String msgText = "ModifySubscriptionRequestType object is null";
		throw new SubscribeFaultMsg("Exception", ServicesFault.createSubscribeFault("CDIDS7002E", msgText,
						msgText));
	    }
	    long subId = modifySubRequest.getSubscriptionId();
	    // A missing nested request or data request list throws here and reaches the generic catch,
	    // which wraps it in a fault.
	    List<InstanceReadType> instList = modifySubRequest.getRequest().getDataRequestList().getDataRequest();
	    ConvertRequestObject convObj = new ConvertRequestObject();
	    //call DASFederator
	    ISubscriptionService dasFederator = (ISubscriptionService) ResourceLocator
		    .singleton().getEJBRemoteInterface("ejb/DASFederator", ISubscriptionService.class);
	    // The converter receives 0L as its second argument, where Subscribe passes the request's
	    // session id.
	    boolean rc = dasFederator.modifySubscription(subId, convObj.convertSubscriptionRequest(instList, 0L));
	    if (!rc) {
		String msgText = "ModifySubscription failed, Please check System log for detail";
		throw new SubscribeFaultMsg("Error", ServicesFault.createSubscribeFault(null, msgText, null));
	    }
            else{
	          subscribeResponse.setSubscriptionId(subId);
	    }
	} 
	catch (SubscribeFaultMsg sm) {
	    // Rethrown unchanged so the null-request and false-return faults keep their own code and
	    // text instead of being wrapped.
	    throw (sm);
	} catch (Exception e) {
	    throw new SubscribeFaultMsg("Exception", ServicesFault.createSubscribeFault(null, e.getMessage(),
					    e.getLocalizedMessage()));
	}
	if (logger.isLoggable(Level.FINE)) {
	    logger.exiting(CLASS_NAME, "modify");
	}
	return subscribeResponse;
    }
}
