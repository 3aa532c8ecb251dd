/*
 * Serves the OPC UA subscription services (create, modify, delete, publishing mode and publish) on
 * top of a shared cache from UACacheManagerFactory, which holds sessions, subscriptions and their
 * queued notifications. Creation needs the request's session to be in the cache already. It
 * registers the new subscription in the cache and appends its id to that session's list, and in
 * aggregation mode it first opens a matching DAS session. publish then polls that list every 100
 * ms and drains the subscription that sent least recently, or answers with a keep-alive once a
 * timeout passes. createSubscription, modifySubscription and setPublishingMode end by sleeping a
 * configured number of seconds so the cache can catch up, and deleteSubscriptions sleeps after
 * each id.
 */
package com.ibm.iss.iic.opcua.model.application;

import com.ibm.iss.iic.opcua.das.DASClient;
import com.ibm.iss.iic.opcua.das.DASClientFactory;
import com.ibm.iss.iic.opcua.exceptions.DASServerException;
import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.utils.MessageUtil;
import com.ibm.iss.iic.opcua.utils.UAProperties;
import com.ibm.iss.iic.opcua.utils.cache.IUACacheManager;
import com.ibm.iss.iic.opcua.utils.cache.UACacheManagerFactory;
import com.ibm.iss.iic.opcua.utils.vo.SessionVO;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.builtintypes.DateTime;
import org.seltevex.ua.builtintypes.DiagnosticInfo;
import org.seltevex.ua.builtintypes.ExtensionObject;
import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.CreateSubscriptionRequest;
import org.seltevex.ua.core.CreateSubscriptionResponse;
import org.seltevex.ua.core.DataChangeNotification;
import org.seltevex.ua.core.DeleteSubscriptionsRequest;
import org.seltevex.ua.core.DeleteSubscriptionsResponse;
import org.seltevex.ua.core.ModifySubscriptionRequest;
import org.seltevex.ua.core.ModifySubscriptionResponse;
import org.seltevex.ua.core.MonitoredItemNotification;
import org.seltevex.ua.core.NotificationMessage;
import org.seltevex.ua.core.PublishRequest;
import org.seltevex.ua.core.PublishResponse;
import org.seltevex.ua.core.SetPublishingModeRequest;
import org.seltevex.ua.core.SetPublishingModeResponse;
import org.seltevex.ua.core.StatusCodes;
import org.seltevex.ua.core.SubscriptionAcknowledgement;
import org.seltevex.ua.encoding.EncodingException;

public class SubscriptionManagement {

	public static final String COPYRIGHT =
	"\n\nLicensed Materials - Property of Examplesoft\n\n" + 
	"Examplesoft Integrated Information Core PID 5724-Y59IB\n\n" + 
    "(C) Copyright Examplesoft Inc. 2011, All Rights Reserved\n\n" + 
    "US Government Users Restricted Rights - Use, duplication or\n" + 
    "disclosure restricted by GSA ADP Schedule Contract with\n" + 
    "Examplesoft Inc.\n\n";

    private static final String CLASS_NAME = SubscriptionManagement.class.getName();
    private static Logger logger = OPCUALogger.getLogger(CLASS_NAME);
    
    /**
     * Builds, registers and returns a new subscription for the request's session, or returns null;
     * createSubscription turns that null into a BAD service result.
     */
    private Subscription addSubscription(CreateSubscriptionRequest req) {
    	final String METHOD_NAME = "addSubscription()";
    	
    	   	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.entering(CLASS_NAME, METHOD_NAME);
    	}
    	
    	IUACacheManager cache = UACacheManagerFactory.getManagerInstance();
    	// A request whose session id is not in the cache gets no subscription, and nothing is
    	// registered.
    	if (cache.getSessionVO(MessageUtil.getSessionId(req.getRequestHeader())) == null) {
    		return null;
    	}
    	Subscription subscription = new Subscription();
    	subscription.setSubscriptionId(cache.generateSubscriptionId());
    	// The DAS-side id is the same number as the UA id, so the DAS-to-UA map entry registered
    	// below maps an id to itself.
    	subscription.setDasSubscriptionId(subscription.getSubscriptionId());
    	subscription.setHeartbeatInterval(UAProperties.getSubscriptionHeartbeatInterval());  	
    	
    	// A DAS session is opened only in aggregation mode, keyed by the DAS id and using the
    	// heartbeat interval read from properties just above.
    	if (UAProperties.isAggregation()) {
    		// Aggregation case
	    	try {
	    		DASClient dasClient = DASClientFactory.createDASClient(req.getRequestHeader());
	    		boolean result = 
	    			dasClient.createSession(subscription.getDasSubscriptionId(), 
	    									subscription.getHeartbeatInterval());
	
	    		if (logger.isLoggable(Level.FINER)) {
	    			logger.finer(METHOD_NAME + "result=" + result);
	    		}
	    		
	    		// A false result from createSession ends creation before anything is cached. On
	    		// success the thread sleeps the configured number of seconds before continuing; a
	    		// setting of 2 gives 2000 ms.
	    		if (!result) {
	    			// subscription adding failed.
	    			return null;
	    		}
	    		// Wait the UA cache data has been updated by DAS.
	    		Thread.sleep(UAProperties.getCacheWaitSecondAfterCreateAction() * 1000);
	    	} 
	    	catch (Exception e) {
	    		// Any failure in the DAS call or in the sleep, an interrupt included, is logged
	    		// under a message key and ends creation with null, so nothing is cached.
	    		logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0114E");
	    		e.printStackTrace();
	    		return null;
			}
    	}
    		
    	// Requested lifetime, keep-alive count, publishing flag and interval are stored as given;
    	// nothing is revised, so createSubscription echoes them back unchanged.
    	subscription.setLifetimeCount(req.getRequestedLifetimeCount().longValue());
    	subscription.setMaxKeepAliveCount(req.getRequestedMaxKeepAliveCount().longValue());
    	subscription.setPublishingEnabled(req.getPublishingEnabled());
    	subscription.setPublishingInterval(req.getRequestedPublishingInterval());
    	long sessionId  = MessageUtil.getSessionId(req.getRequestHeader());
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.finer(METHOD_NAME + "sessionId=" + sessionId);
    	}
    	
    	subscription.setSessionId(sessionId);
    	// Registration runs in this order: the subscription itself, then the DAS-to-UA id map,
    	// then its last-send timestamp starting at the current time.
    	cache.setSubscription(subscription.getSubscriptionId(), subscription);
    	
    	cache.setSubscriptionMap_DAS_UA(subscription.getDasSubscriptionId(), 
    									subscription.getSubscriptionId());
    	// Initialize subscription last send message timestamp here.
    	cache.setSubscriptionLastSendMessageTimestamp(subscription.getSubscriptionId(), 
    												  System.currentTimeMillis());
    	
    	// The session is fetched again by the id checked at the start and written back with the
    	// new id appended; publish reads that list to find subscriptions.
    	SessionVO sesionObj = cache.getSessionVO(sessionId);
    	sesionObj.getSubscriptions().add(subscription.getSubscriptionId());
    	cache.setSessionVO(sessionId, sesionObj);    	
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.finer(METHOD_NAME + "cache.getSessionVO(this.sessionId)=" + cache.getSessionVO(sessionId));
    		logger.finer(METHOD_NAME + "subscription=" + subscription.toString());
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }
    	
    	return subscription;
    }
    
    /**
     * Builds the response from addSubscription. On failure no subscription id or revised values
     * are set and the header carries BAD. The cache wait runs even on failure, so in aggregation
     * mode a successful call waits that period twice, once inside addSubscription and once here.
     */
    public CreateSubscriptionResponse createSubscription(CreateSubscriptionRequest req) throws DASServerException {
    	final String METHOD_NAME = "createSubscription()";
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.entering(CLASS_NAME, METHOD_NAME);
    		logger.finest(METHOD_NAME + req);
    	}
    	
    	CreateSubscriptionResponse res = new CreateSubscriptionResponse();
    	Subscription sub = addSubscription(req); 
    	if (sub != null) {
			res.setSubscriptionId(UnsignedInteger.valueOf(sub.getSubscriptionId()));
			res.setRevisedPublishingInterval(sub.getPublishingInterval());
			res.setRevisedLifetimeCount(UnsignedInteger.valueOf(sub.getLifetimeCount()));
			res.setRevisedMaxKeepAliveCount(UnsignedInteger.valueOf(sub.getMaxKeepAliveCount()));
    	}
		
    	res.setResponseHeader(
    			MessageUtil.getResponseHeader(req.getRequestHeader().getRequestHandle()));	

		if (sub == null) {
			res.getResponseHeader().setServiceResult(StatusCode.BAD);
		}
		// An interrupt during the wait is not thrown on; the interrupt flag is restored so code
		// further up the stack can still see it.
		try {
			// wait UA cache data ready.
			Thread.sleep(UAProperties.getCacheWaitSecondAfterCreateAction() * 1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
			Thread.currentThread().interrupt();
		}		
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.finest(METHOD_NAME + res);
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }
    	
    	return res;
    }

    /**
     * Returns false for an id not in the cache. For a known id it calls destroy() and, only in
     * aggregation mode, asks DAS to remove the session keyed by the DAS id, returning that call's
     * result; outside aggregation a known id gives true. Being synchronized, concurrent deletions
     * on one instance run one at a time.
     */
    public synchronized boolean deleteSubscription(long subscriptionId) throws DASServerException {
    	final String METHOD_NAME = "deleteSubscription()";
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.entering(CLASS_NAME, METHOD_NAME);
    		logger.finer(METHOD_NAME + "subscriptionId=" + subscriptionId);
    	}  	
    	
    	IUACacheManager cache = UACacheManagerFactory.getManagerInstance();
    	
    	Subscription subscription = cache.getSubscription(subscriptionId);
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.finer(METHOD_NAME + "subscription=" + subscription);
    	}
    	
    	boolean result = true;
    	if (subscription != null) {
	    	// Delete DAS subscription
	    	
    		DASClient dasClient = DASClientFactory.createDASClient(subscription.getSessionId());
			// destroy() runs before the DAS removal, so the DAS id and the thread-creation flag
			// passed to removeSession are read from the subscription after it.
			subscription.destroy();
			if (UAProperties.isAggregation()) {
    			result = dasClient.removeSession(
    							subscription.getDasSubscriptionId(), 
    							subscription.isCreatedDASSubscriptionThread());
			}
    	}
    	else {
    		result = false;
    	}
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.finer(METHOD_NAME + "result=" + result);
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }
    	
    	return result;
    }

    /**
     * results[i] belongs to ids[i]: GOOD when deleteSubscription returned true, BAD otherwise, so
     * an unknown id gives BAD without stopping the others. An empty id array yields an empty
     * result array and no wait.
     */
    public DeleteSubscriptionsResponse deleteSubscriptions(DeleteSubscriptionsRequest req) throws DASServerException {
    	final String METHOD_NAME = "deleteSubscriptions()";
    	  	   	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.entering(CLASS_NAME, METHOD_NAME);
    		logger.finest(METHOD_NAME + req);
    	}

    	DeleteSubscriptionsResponse res = new DeleteSubscriptionsResponse();
    	
    	UnsignedInteger[] ids = req.getSubscriptionIds();
    	StatusCode[] codes = new StatusCode[ids.length];
    	for (int i = 0; i < ids.length; i++) {
    		if (deleteSubscription(ids[i].longValue())) {
    			codes[i] = StatusCode.GOOD;
    		}
    		else {
    			codes[i] = StatusCode.BAD;
    		}
    		
    		// The wait runs after every id, so the total delay grows with the request: 3 ids with
    		// a 2-second setting take about 6 seconds.
    		try {
				Thread.sleep(UAProperties.getCacheWaitSecondAfterCreateAction() * 1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
				Thread.currentThread().interrupt();
			}
    	}
    	
    	res.setResults(codes);
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.finest(METHOD_NAME + res);
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }
    	
    	return res;
    }    

    /**
     * Keep-alive without an error: delegates with a null exception, which yields GOOD and a plain
     * response header.
     */
    private PublishResponse getKeepAlivePublishResponse(long subscriptionId, 
    													UnsignedInteger requestHandle)
    			throws EncodingException {
    	final String METHOD_NAME = "getKeepAlivePublishResponse()";
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.entering(CLASS_NAME, METHOD_NAME);
    		logger.finer(METHOD_NAME + "subscriptionId=" + subscriptionId);
    		logger.finer(METHOD_NAME + "requestHandle=" + requestHandle);
    	}
    	
    	PublishResponse res = getKeepAlivePublishResponse(subscriptionId, requestHandle, null);
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.exiting(CLASS_NAME, METHOD_NAME);
    	}
    	
    	return res;
    }
    
    /**
     * Builds a keep-alive PublishResponse: a NotificationMessage with sequence number 0 and no
     * notification data, that 0 as the only available sequence number, and a single result code.
     * When sre is given, the result code and the response header take the exception's status
     * instead of GOOD.
     */
    private PublishResponse getKeepAlivePublishResponse(long subscriptionId, 
														UnsignedInteger requestHandle,
														ServiceResultException sre)
				throws EncodingException {
    	final String METHOD_NAME = "getKeepAlivePublishResponse(long, int, e)";
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.entering(CLASS_NAME, METHOD_NAME);
    		logger.finer(METHOD_NAME + "subscriptionId=" + subscriptionId);
    		logger.finer(METHOD_NAME + "requestHandle=" + requestHandle);
    		logger.finer(METHOD_NAME + "sre=" + sre);
    	}
    	
    	PublishResponse res = new PublishResponse();
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.finer(METHOD_NAME + "Generate a keep alive message");
    	}
		ExtensionObject[] notificationData = new ExtensionObject[0];
		NotificationMessage message = 
			new NotificationMessage(UnsignedInteger.ZERO, DateTime.currentTime(), notificationData);
		res.setNotificationMessage(message);
		res.setMoreNotifications(false);			
		
		UnsignedInteger[] numbers = new UnsignedInteger[1];
		numbers[0] = message.getSequenceNumber();   					
		res.setAvailableSequenceNumbers(numbers);
		StatusCode[] codes = new StatusCode[1];
		if (sre == null) {
			codes[0] = StatusCode.GOOD;
		}
		else {
			codes[0] = sre.getStatusCode();
		}
		
		res.setResults(codes);
		res.setSubscriptionId(UnsignedInteger.valueOf(subscriptionId));
		res.setDiagnosticInfos(new DiagnosticInfo[0]);
		if (sre == null) {
			res.setResponseHeader(
					MessageUtil.getResponseHeader(requestHandle));			
		}
		else {
			res.setResponseHeader(
					MessageUtil.getResponseHeader(requestHandle, sre));
		}
		
		if (logger.isLoggable(Level.FINER)) {
    		logger.exiting(CLASS_NAME, METHOD_NAME);
    	}

		return res;
    }
    
    /**
     * Returns null when sub is null or its queue yields nothing, which publish treats as a reason
     * to keep waiting. Otherwise everything queued goes into one DataChangeNotification, so a
     * single response carries every item taken and moreNotifications is false.
     */
    private PublishResponse getPublishResponse(Subscription sub,
    											   UnsignedInteger requestHandle) throws EncodingException {
    	final String METHOD_NAME = "getPublishResponse()";
    	
    	if (logger.isLoggable(Level.FINEST)) {
    		logger.entering(CLASS_NAME, METHOD_NAME);
    		logger.finest(METHOD_NAME + "sub=" + sub);
    		logger.finest(METHOD_NAME + "requestHandle=" + requestHandle);
    	}
    	
    	PublishResponse res = null;
    	
		if (sub != null) {
			List<MonitoredItemNotification> listNotification = new ArrayList<MonitoredItemNotification>();
			MonitoredItemNotification notification = null;
			if (logger.isLoggable(Level.FINEST)) {
				logger.finest(METHOD_NAME + "sub.getNotificationsDepth()=" + sub.getNotificationsDepth());
			}
			// The loop stops at the first null from getNotification; the depth logged before and
			// after it shows how many items were taken.
			while ((notification = sub.getNotification()) != null) {
				listNotification.add(notification);
			}
			MonitoredItemNotification[] subs = 
				listNotification.toArray(new MonitoredItemNotification[0]);
			if (logger.isLoggable(Level.FINEST)) {
				logger.finest(METHOD_NAME + "sub.getNotificationsDepth()=" + 
						sub.getNotificationsDepth());
				logger.finest(METHOD_NAME + "subs.length=" + subs.length);
			}
			if (subs.length > 0) {
				DataChangeNotification dataChangeNotification = 
					new DataChangeNotification(subs, new DiagnosticInfo[0]);						
				ExtensionObject[] notificationData = new ExtensionObject[1];
				// The DataChangeNotification is carried binary-encoded inside a single
				// ExtensionObject; an encoding failure reaches publish as EncodingException.
				notificationData[0] = ExtensionObject.binaryEncode(dataChangeNotification);
				
				// Unlike a keep-alive, a data message takes a fresh sequence number from the
				// subscription, and that number is also the only available sequence number.
				NotificationMessage nm = 
					new NotificationMessage(UnsignedInteger.valueOf(sub.generateMessageSequenceNumber()), DateTime.currentTime(), notificationData);
			
				res = new PublishResponse();
			
				res.setNotificationMessage(nm);
				res.setMoreNotifications(false);
				UnsignedInteger[] numbers = new UnsignedInteger[1];
					numbers[0] = nm.getSequenceNumber();   					
					res.setAvailableSequenceNumbers(numbers);
				StatusCode[] codes = new StatusCode[1];
					codes[0] = StatusCode.GOOD;
					res.setResults(codes);
				res.setSubscriptionId(UnsignedInteger.valueOf(sub.getSubscriptionId()));
				res.setDiagnosticInfos(new DiagnosticInfo[0]);
				res.setResponseHeader(
						MessageUtil.getResponseHeader(requestHandle));
			}  				
		}
		
		if (logger.isLoggable(Level.FINEST)) {
    		logger.exiting(CLASS_NAME, METHOD_NAME);
    	}
    	
    	return res;
    }
    
    /**
     * Unknown ids get Bad_SubscriptionIdInvalid in the header and return at once, without the
     * wait. For known ids the requested lifetime, keep-alive count and interval are stored and
     * echoed back as the revised values; the publishing flag and any DAS session are not touched.
     */
    public ModifySubscriptionResponse modifySubscription(ModifySubscriptionRequest req) 
   			 {
    	final String METHOD_NAME = "modifySubscription()";    	
    	   	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.entering(CLASS_NAME, METHOD_NAME);
    		logger.finest(METHOD_NAME + req);
    	}
    	
    	ModifySubscriptionResponse res = new ModifySubscriptionResponse();
    	IUACacheManager cache = UACacheManagerFactory.getManagerInstance();
    	Subscription sub = cache.getSubscription(req.getSubscriptionId().longValue());
    	if (sub == null) {
    		res.setResponseHeader(
    				MessageUtil.getResponseHeader(req.getRequestHeader().getRequestHandle()));
    		res.getResponseHeader().setServiceResult(new StatusCode(StatusCodes.Bad_SubscriptionIdInvalid));
    		return res;
    	}
    	sub.setLifetimeCount(req.getRequestedLifetimeCount().longValue());
    	sub.setMaxKeepAliveCount(req.getRequestedMaxKeepAliveCount().longValue());
    	sub.setPublishingInterval(req.getRequestedPublishingInterval());
    	// The changed subscription is written back to the cache so later cache reads return the
    	// new values.
    	cache.setSubscription(sub.getSubscriptionId(), sub);
    	res.setRevisedLifetimeCount(req.getRequestedLifetimeCount());
    	res.setRevisedMaxKeepAliveCount(req.getRequestedMaxKeepAliveCount());
    	res.setRevisedPublishingInterval(req.getRequestedPublishingInterval());
    	res.setResponseHeader(
    			MessageUtil.getResponseHeader(req.getRequestHeader().getRequestHandle()));
		// wait UA cache data ready.
		try {
			Thread.sleep(UAProperties.getCacheWaitSecondAfterCreateAction() * 1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
			Thread.currentThread().interrupt();
		}
		
		if (logger.isLoggable(Level.FINER)) {
    		logger.finer(METHOD_NAME + "sub=" + sub);
    		logger.finest(METHOD_NAME + res);
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }
		
    	return res;
    }

    /**
     * Blocks until it has something to return. Without acknowledgements it polls the session's
     * subscriptions; with acknowledgements it recurses once with a copy of the request that has
     * none, then overwrites the result fields. A ServiceResultException from the loop, including
     * Bad_SessionIdInvalid for an unknown session, becomes a response whose header carries that
     * status.
     */
    public PublishResponse publish(PublishRequest req) throws ServiceResultException {
    	final String METHOD_NAME = "publish()";   	    		    	

    	if (logger.isLoggable(Level.FINER)) {
    		logger.entering(CLASS_NAME, METHOD_NAME);
    		logger.finest(METHOD_NAME + req);
    	}
    	
    	PublishResponse response = null;
    	long sessionId = MessageUtil.getSessionId(req.getRequestHeader());
    	if (logger.isLoggable(Level.FINER)) {
    		logger.finer(METHOD_NAME + "sessionId=" + sessionId);
    	}
    	SubscriptionAcknowledgement[] sa = req.getSubscriptionAcknowledgements();
    	// startTime anchors both keep-alive timeouts below and is not reset while polling, so each
    	// wait is measured from when the request arrived.
    	long startTime = System.currentTimeMillis();
    	IUACacheManager cache = UACacheManagerFactory.getManagerInstance();
    	SessionVO sessionObj = cache.getSessionVO(sessionId);
    	if (logger.isLoggable(Level.FINER)) {
    		logger.finer(METHOD_NAME + "sessionObj=" + sessionObj);
    	}
    	
    	try {
    		if (sessionObj == null) {
    			throw new ServiceResultException(StatusCodes.Bad_SessionIdInvalid);
    		}
	    	while (response == null) {	    		
	    		// Null or empty acknowledgements take the polling branch; any acknowledgements
	    		// take the recursive branch further down.
	    		if (sa == null || sa.length == 0) {	
	    			
		    			List<Long> subIds = sessionObj.getSubscriptions();	
		    			
		    			if (logger.isLoggable(Level.FINEST)) {
		    				if (subIds == null) {
		    					logger.finest(METHOD_NAME + "sessionId=" + sessionId + " subIds == null");
		    				}
		    				else {
		    					logger.finest(METHOD_NAME + "sessionId=" + sessionId + " subIds.length=" + subIds.size());
		    				}
		    			}
		    			
		    			// With no subscriptions, the session gets a keep-alive for subscription id
		    			// 0 after about one second of polling. Until then the loop sleeps and
		    			// checks again, so a subscription created in the meantime is picked up.
		    			if (subIds.size() == 0) {		    				
		    				// wait.
		    			 	if (System.currentTimeMillis() - startTime > 1000) { 
			    			 	// Send keep alive message.		    			 		
		    			 		if (logger.isLoggable(Level.FINER)) {
		    			 			logger.finer(METHOD_NAME + "Generate a keep alive message");
		    			 		}
		    			 		response = getKeepAlivePublishResponse(0, req.getRequestHeader().getRequestHandle());
		    			 		break;
		    			 	}
		    			}	 	
		    			else {		    				
		    				// generate PublishResponse here.
		    				// there could be more than 1 subscription in UA cache.
		    				// find the subscription with the oldest last send message timestamp.
		    				long messageSubscriptionId = 0;
		    				// Picks the subscription with the smallest last-send timestamp, with
		    				// id 0 meaning none chosen yet. The comparison is strict, so on a tie
		    				// the earlier id in the list wins: timestamps 500, 300, 300 pick the
		    				// second.
		    				for (int i = 0; i < subIds.size(); i++) {
		    					Subscription sub = cache.getSubscription(subIds.get(i));
		    					if (sub != null) {
			    					if (messageSubscriptionId == 0) {
			    						messageSubscriptionId = sub.getSubscriptionId();
			    					}
			    					else {
			    						Subscription tmp = cache.getSubscription(messageSubscriptionId);
			    						if (tmp != null) {
			    							if (logger.isLoggable(Level.FINEST)) {
			    								logger.finest(METHOD_NAME + "sub.getLastSendMessageTimestamp()=" + 
			    											  sub.getLastSendMessageTimestamp());
			    								logger.finest(METHOD_NAME + "tmp.getLastSendMessageTimestamp()=" + 
			    										tmp.getLastSendMessageTimestamp());
			    							}
				    						if (sub.getLastSendMessageTimestamp() < 
				    							tmp.getLastSendMessageTimestamp()) {
				    							messageSubscriptionId = sub.getSubscriptionId();
				    						}
			    						}
			    					}
		    					}
		    				}
		    				
		    				if (logger.isLoggable(Level.FINEST)) {
		    					logger.finest(METHOD_NAME + "messageSubscriptionId=" + messageSubscriptionId);
		    				}
		    				
		    				// If nothing was chosen or the chosen subscription is no longer
		    				// cached, a keep-alive is sent for that id at once.
		    				Subscription messageSubscription = cache.getSubscription(messageSubscriptionId);
		    				if (messageSubscription == null) {
		    					// send keep alive message
		    					response = 
					 				getKeepAlivePublishResponse(messageSubscriptionId, 
					 							  				req.getRequestHeader().getRequestHandle());
		    					break;
		    				}
		    				else {
				    			response = getPublishResponse(messageSubscription, req.getRequestHeader().getRequestHandle());	    			
				    			if (response != null) {
				    				// do not update sub and session object in cache here.
				    				break;  
				    			}
				    			else {
		    						// The keep-alive deadline is max(1, maxKeepAliveCount / 2)
		    						// publishing intervals, using integer division. A count of 10
		    						// with an interval of 500 gives 5 × 500 = 2500 ms; a count of
		    						// 1 gives 0, raised to 1, so one interval.
		    						if (System.currentTimeMillis() - startTime > 
		    						   Math.max(1, messageSubscription.getMaxKeepAliveCount() / 2) *
		    						   messageSubscription.getPublishingInterval()) { 
		    			 				// Send keep alive message.		    			 		
		    			 				if (logger.isLoggable(Level.FINER)) {
		    			 					logger.finer(METHOD_NAME + "Generate a keep alive message");
		    			 				}
		    			 				response = getKeepAlivePublishResponse(
		    			 							messageSubscription.getSubscriptionId(), 
		    			 							req.getRequestHeader().getRequestHandle());
		    			 				break;
		    						}
				    			}
		    				}
		    			}
		    	
	    		// Polls every 100 ms. An interrupt restores the flag and becomes Bad_Shutdown,
	    		// which the outer catch turns into an error response instead of looping again.
	    		try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
					Thread.currentThread().interrupt();
					throw new ServiceResultException(StatusCodes.Bad_Shutdown);
				}
	    		}
	    	else {
	    		if (logger.isLoggable(Level.FINER)) {
	    			logger.finer(METHOD_NAME + "sa.length=" + sa.length);
	    		}
	
				// The nested request carries only the header, so the recursive call takes the
				// polling branch and returns data, a keep-alive or an error response.
				PublishRequest next = new PublishRequest();
				next.setRequestHeader(req.getRequestHeader());
				response = publish(next);
				
				// After the recursive call these fields are overwritten: one GOOD per
				// acknowledgement in the order given, no available sequence numbers, and a fresh
				// header. The notification message and subscription id stay as the nested response
				// set them.
				response.setMoreNotifications(false);
				response.setAvailableSequenceNumbers(new UnsignedInteger[0]);   					
				StatusCode[] codes = new StatusCode[sa.length];
				for (int i = 0; i < sa.length; i++) {
					codes[i] = StatusCode.GOOD;
				}
				response.setResults(codes);
				response.setDiagnosticInfos(new DiagnosticInfo[0]);
				response.setResponseHeader(
					MessageUtil.getResponseHeader(req.getRequestHeader().getRequestHandle()));
	    		break;
	    	}
	    }
	} catch (ServiceResultException e) {
		e.printStackTrace();
		logger.severe(METHOD_NAME + e.getMessage());
		response = new PublishResponse();
		response.setResponseHeader(
				MessageUtil.getResponseHeader(req.getRequestHeader().getRequestHandle(), e));
	}
	
	if (logger.isLoggable(Level.FINER)) {
		logger.finest(METHOD_NAME + response);
	    logger.exiting(CLASS_NAME, METHOD_NAME);
	}
    	
    	return response;
    }
        
    /**
     * Sets the flag on a cached subscription and writes it back; returns false only when the id is
     * not cached.
     */
    private boolean setPublishingMode(long subscriptionId, boolean publishingEnabled) {
    	final String METHOD_NAME = "setPublishingMode()";  
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.entering(CLASS_NAME, METHOD_NAME);
    		logger.finer(METHOD_NAME + "subscriptionId=" + subscriptionId);
    		logger.finer(METHOD_NAME + "publishingEnabled=" + publishingEnabled);
    	}
    	
    	IUACacheManager cache = UACacheManagerFactory.getManagerInstance();
    	
    	Subscription subscription = cache.getSubscription(subscriptionId);
    	boolean result;
    	if (subscription != null) {
    		subscription.setPublishingEnabled(publishingEnabled);
    		cache.setSubscription(subscriptionId, subscription);
    		result = true;
    	}
    	else {
    		result = false;
    	}
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.finer(METHOD_NAME + "result=" + result);
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }
    	
    	return result;
    }

    /**
     * Applies one publishing flag to every listed id, and results[i] is GOOD or BAD for ids[i] on
     * its own. Unlike deleteSubscriptions, the cache wait runs once after all ids, even when every
     * id was unknown.
     */
    public SetPublishingModeResponse setPublishingMode(SetPublishingModeRequest req) {
        final String METHOD_NAME = "setPublishingMode()";  	      
       	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.entering(CLASS_NAME, METHOD_NAME);
    		logger.finest(METHOD_NAME + req);
    	}  	

    	SetPublishingModeResponse res = new SetPublishingModeResponse();
    	
    	boolean publishingEnabled = req.getPublishingEnabled();
    	UnsignedInteger[] ids = req.getSubscriptionIds();

    	StatusCode[] results = new StatusCode[ids.length];
    	
    	for (int i = 0; i < ids.length; i++) {
    		if (setPublishingMode(ids[i].longValue(), publishingEnabled)) {
    			results[i] = StatusCode.GOOD;
    		}
    		else {
    			results[i] = StatusCode.BAD;
    		}
    	}
    	
    	res.setResponseHeader(
    			MessageUtil.getResponseHeader(req.getRequestHeader().getRequestHandle()));
    	res.setResults(results);
    	
		try {
			Thread.sleep(UAProperties.getCacheWaitSecondAfterCreateAction() * 1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
			Thread.currentThread().interrupt();
		}
		
		if (logger.isLoggable(Level.FINER)) {
    		logger.finest(METHOD_NAME + res);
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }
    	
    	return res;
    }
}
