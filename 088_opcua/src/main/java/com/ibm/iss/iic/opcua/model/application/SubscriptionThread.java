/*
 * Runs one heartbeat pass for the subscription cached under a local ID. If more than a fifth of
 * the heartbeat interval has passed since the last heartbeat, it sends a heartbeat to the DAS
 * session. If the DAS error key is CDIDS3002E, it opens a new DAS session under a fresh ID, moves
 * the DAS-to-UA map entry to that ID and resubscribes the monitored items' federation URIs. It
 * then stamps the heartbeat time and may delete the subscription for exceeding its lifetime. The
 * cache is the only shared state, and each stage re-reads it before use.
 */
package com.ibm.iss.iic.opcua.model.application;

import com.ibm.iss.iic.opcua.das.DASClient;
import com.ibm.iss.iic.opcua.das.DASClientFactory;
import com.ibm.iss.iic.opcua.exceptions.DASServerException;
import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.utils.UAProperties;
import com.ibm.iss.iic.opcua.utils.cache.IUACacheManager;
import com.ibm.iss.iic.opcua.utils.cache.UACacheManagerFactory;
import com.ibm.websphere.asynchbeans.Work;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The object implements Runnable and it is a thread to verify the DAS session.
 * It will check the state of DAS session to verify it is still valid. If DAS session is invalid,
 * the object will recreate the DAS session.
 * 
 *
 */
public class SubscriptionThread implements Runnable, Work {

	private static final long serialVersionUID = 2386374646601151349L;

	private final static String CLASS_NAME = SubscriptionThread.class.getName();
	private static Logger logger = OPCUALogger.getLogger(CLASS_NAME);

	/**
	 * OPCUA Subscription Local ID
	 */
	private long subscriptionId;
	
	/**
	 * Create new object of SubscriptionThread
	 * 
	 * @param subscriptionId OPCUA Subscription Local ID
	 */
	public SubscriptionThread(long subscriptionId) {
		this.subscriptionId=subscriptionId;
	}

	/* (non-Javadoc)
	 * @see com.ibm.websphere.asynchbeans.Work#release()
	 */
	public void release() {

	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		final String METHOD_NAME = "run()";
		if (logger.isLoggable(Level.FINER)){
            logger.entering(CLASS_NAME, METHOD_NAME);
		}

		
		//reset the DAS Subscription ID since different DAS Subscription ID will generated
		IUACacheManager cache = UACacheManagerFactory.getManagerInstance();
		// A null result means nothing is cached for this ID, so the pass does nothing beyond exit
		// logging.
		Subscription subscription = cache.getSubscription(subscriptionId);
		if (logger.isLoggable(Level.FINER)){
			logger.finer(METHOD_NAME+"sub="+subscription);
		}
		if(subscription!=null){
			
			DASClient dasClient = DASClientFactory.createDASClient(subscription.getSessionId());
			long heartbeatTime=System.currentTimeMillis();
			// The threshold for sending a heartbeat; for example, a heartbeat interval of 10000
			// gives 2000, so a heartbeat goes out only once more than 2000 ms have passed.
			long refreshInterval=subscription.getHeartbeatInterval()/5;
			
			
			if (logger.isLoggable(Level.FINER)){
				logger.finer(METHOD_NAME+"heartbeatTime="+heartbeatTime);
				logger.finer(METHOD_NAME+"refreshInterval="+refreshInterval);
				logger.finer(METHOD_NAME+"sub.getLastHeartbeatTime()="+subscription.getLastHeartbeatTime());
			}
			
			
			
			// Strictly greater: an elapsed time exactly equal to the threshold falls to the else
			// branch and sends nothing.
			if(heartbeatTime-subscription.getLastHeartbeatTime()>refreshInterval){
				
				//Get again before using, avoid optimistic locking 
				Subscription sub2 = cache.getSubscription(subscriptionId);

				if(sub2==null){
					if (logger.isLoggable(Level.FINER)){
						logger.finer(METHOD_NAME+"Since there is not record in cache, stop subscription thread. "+subscriptionId);
					}
					return;
				}
				// Kept so that, after a session is recreated, the old DAS ID's map entry can be
				// removed.
				long originalDasSubscriptionId = sub2.getDasSubscriptionId();

				try {
					dasClient.heartbeat(originalDasSubscriptionId);
					// Updated only when the heartbeat succeeds; on failure the time taken before
					// the call is the one stamped on the subscription below.
					heartbeatTime=System.currentTimeMillis();

				} catch (DASServerException e) {
					e.printStackTrace();
					// Only this message key leads to session recreation; any other key is logged
					// as severe, and the pass goes on to the lifetime check.
					if ("CDIDS3002E".equals(e.getMsgKey())){
						long dasSubscriptionId = cache.generateSubscriptionId();
						logger.logp(Level.INFO, CLASS_NAME, METHOD_NAME, 
								"CDIAU0151I", new Object[]{originalDasSubscriptionId,this.subscriptionId,dasSubscriptionId});

						if (logger.isLoggable(Level.FINER)){
							logger.finer(METHOD_NAME+"dasSubscriptionId="+dasSubscriptionId);
						}
						if (logger.isLoggable(Level.FINER)){
							logger.finer(METHOD_NAME+"sub2="+sub2);
						}
						
						try {
							// A false result logs a warning and leaves the cache untouched, so the
							// old DAS ID stays in use.
							boolean result=dasClient.createSession(dasSubscriptionId, sub2.getHeartbeatInterval());
							if (logger.isLoggable(Level.FINER)){
								logger.finer(METHOD_NAME+"result="+result);
							}
							if(result){
								sub2.setDasSubscriptionId(dasSubscriptionId);
								if (logger.isLoggable(Level.FINER)){
									logger.finer(METHOD_NAME+"sub2="+sub2);
								}
								// The subscription is written with its new DAS ID before the map
								// entries are swapped.
								cache.setSubscription(this.subscriptionId, sub2);
								
								//remove old DAS Subscription Id and add new DAS Subscription ID in Map of UA and DAS Subscription
								cache.removeSubscriptionMap_DAS_UA(originalDasSubscriptionId);
								cache.setSubscriptionMap_DAS_UA(dasSubscriptionId, this.subscriptionId);
								
								//Wait for some period 
								try {
									// The property is in seconds and Thread.sleep takes
									// milliseconds; for example, 2 becomes a 2000 ms pause.
									Thread.sleep(UAProperties.getCacheWaitSecondAfterCreateAction() * 1000);
								} catch (InterruptedException ie) {
									ie.printStackTrace();
									// Restores the interrupt flag cleared by the caught exception,
									// so callers can still see the interrupt.
									Thread.currentThread().interrupt();
								}

								// Re-read after the wait so later cache writes are picked up; a
								// null result means the subscription is gone, so the run ends.
								Subscription sub4 = cache.getSubscription(this.subscriptionId);
								if (logger.isLoggable(Level.FINER)){
									logger.finer(METHOD_NAME+"sub4="+sub4);
								}
								if(sub4==null){
									if (logger.isLoggable(Level.FINER)){
										logger.finer(METHOD_NAME+"Since there is not record in cache, stop subscription thread. "+subscriptionId);
									}
									return;
								}
								// Each federation URI appears only once; the contains check keeps
								// duplicates out.
								List<String> tagids = new ArrayList<String>();
								Set<Long> items = sub4.getMonitoredItemSet();
								// Iterates over an array copy of the item set rather than the set
								// itself.
								Long[] itemArray = items.toArray(new Long[0]);
								// Stays at the configured minimum only if no item adds a URI.
								// Otherwise the sampling interval of the last item that added a
								// new URI wins. The long cast below drops any fraction, so 250.9
								// becomes 250.
								double interval=UAProperties.getMinimumUpdatePeriodMs();
								
								//Gather all item list in tagids
								for(Long itemId : itemArray){
									MonitoredItem item = cache.getMonitoredItem(itemId);
									if(item!=null){
										String federatorURI=item.getFederationURI();
										// Items with a null or empty federation URI are left out
										// of the resubscription.
										if((federatorURI!=null)&&(federatorURI.length()>0)){
											if(!tagids.contains(federatorURI)){
												tagids.add(federatorURI);
												interval = item.getSamplingInterval();
											}
										}
									}
								}

								if (logger.isLoggable(Level.FINER)){
									logger.finer(METHOD_NAME+"tagids="+tagids);
								}
								
								// With no URIs there is no subscribe call, and the created-thread
								// flag stays unchanged.
								if(tagids.size()>0){
									long subid = dasClient.subscribe(sub4.getDasSubscriptionId(), sub4.getDasSubscriptionId(), tagids, (long)interval, true);
									if (logger.isLoggable(Level.FINER)){
										logger.finer(METHOD_NAME+"subid="+subid);
									}
									// Only a positive ID counts as success; zero or a negative
									// value logs a warning.
									if(subid>0){
										sub4.setCreatedDASSubscriptionThread(true);
										cache.setSubscription(this.subscriptionId, sub4);
										//Wait for some period 
										try {
											Thread.sleep(UAProperties.getCacheWaitSecondAfterCreateAction() * 1000);
										} catch (InterruptedException ie) {
											ie.printStackTrace();
											Thread.currentThread().interrupt();
										}
									}else{
										logger.logp(Level.WARNING, CLASS_NAME, METHOD_NAME, "CDIAU0153W", new Object[]{sub4.getDasSubscriptionId()});
									}
								}
							}else{
								logger.logp(Level.WARNING, CLASS_NAME, METHOD_NAME, "CDIAU0152W", new Object[]{sub2.getDasSubscriptionId()});
							}
						} catch (DASServerException e1) {
							e1.printStackTrace();
							logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0114E");
						}
					}else{
						logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0001E", 
								new Object[]{e.getMessage()});
					}
				} 

				//Avoid optimistic locking
				Subscription sub3=cache.getSubscription(this.subscriptionId);

				// If the subscription was removed during the steps above, the heartbeat stamp and
				// lifetime check are skipped.
				if(sub3!=null){
					sub3.setLastHeartbeatTime(heartbeatTime);
					if (logger.isLoggable(Level.FINER)){
						logger.finer(METHOD_NAME+"this.subscriptionId="+this.subscriptionId+" heartbeatTime="+heartbeatTime);
						logger.finer(METHOD_NAME+"this.subscriptionId="+this.subscriptionId+" sub3.getLastSendMessageTimestamp()="+sub3.getLastSendMessageTimestamp());
					}
					// A timestamp of zero or less means no send time is recorded yet; the else
					// branch sets one.
					if(sub3.getLastSendMessageTimestamp()>0){
						// The lifetime limit in milliseconds is lifetime count times publishing
						// interval. For example, 3 × 1000 = 3000, so a last send 3500 ms before
						// the heartbeat time triggers deletion.
						if((heartbeatTime-sub3.getLastSendMessageTimestamp())>(sub3.getLifetimeCount()*sub3.getPublishingInterval())){
							if (logger.isLoggable(Level.FINER)){
								logger.finer(METHOD_NAME+"Destroy this object since lift time count is exceeded."+sub3.toString());
							}
							
							logger.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "CDIAU0127I", 
									new Object[]{subscriptionId, sub3.getLifetimeCount()});
							
							try {
								(new SubscriptionManagement()).deleteSubscription(subscriptionId);
							} catch (DASServerException e) {
								e.printStackTrace();
								logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0001E", 
										new Object[]{e.getMessage()});
							}
							
							// Returns whether or not the delete threw, so a deleted subscription
							// gets no further handling in this pass.
							return;
						}
					}else{
						if (logger.isLoggable(Level.FINER)){
							logger.finer(METHOD_NAME+"this.subscriptionId="+this.subscriptionId+" getLastSendMessageTimestamp() is invalid, it is "+sub3.getLastSendMessageTimestamp());
						}	
						// Sets the send time to now, so the lifetime window starts counting from
						// this pass.
						cache.setSubscriptionLastSendMessageTimestamp(this.subscriptionId, System.currentTimeMillis());
					}
				}
			}else{
				// No heartbeat is due yet; only the skip is logged.
				if (logger.isLoggable(Level.FINER)){
					logger.finer(METHOD_NAME+"(heartbeatTime - sub.getLastHeartbeatTime()) < refreshInterval");
				}	
				
			}
		}

		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
	}

}
