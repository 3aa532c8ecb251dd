/*
 * Subscribes one subscription on several servers in parallel and records it in the caller's client
 * session. subscribe hands one DASSubscriptionsWork per server entry to the work manager prepared
 * by initWorkManager and waits for all of them. It then walks the results: failures gather
 * ServiceFaults, while successes write the refresh interval and subscriptions into the session,
 * push the session to the shared cache when the manager is the HA kind, and map the subscription
 * id to the handle. Any collected fault triggers undoSubscription before the aggregated fault is
 * thrown.
 */
package com.ibm.iss.iic.das.federator.subscriptions;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.frameworks.industrial.service.util.DASClientSession;
import com.ibm.frameworks.industrial.service.util.DASClientSessionCache;
import com.ibm.iss.iic.das.federator.response.ServiceFaultAggregator;
import com.ibm.iss.iic.das.federator.work.DASSubscriptionsWork;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DASSubFacade extends DASFacadeBase {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	private static final String CLASS_NAME = DASSubFacade.class
			.getCanonicalName();

	private static Logger logger = Logger.getLogger(CLASS_NAME);

	/**
	 * Used by HA &amp; non HA DAS Subscribe
	 * 
	 * @param subscriptionHandle
	 * @param readRequest
	 * @param subscriptionId
	 * @param refreshInterval
	 * @return the subscription id
	 * @throws ServiceFault
	 */
	public static long subscribe(long subscriptionHandle,
			Map<String, IRetrieveCurrentDataRequest> readRequest,
			long subscriptionId, long refreshInterval) throws ServiceFault {
		String methodName = "subscribe";
		if(logger.isLoggable(Level.FINE)){
			logger.entering(CLASS_NAME, methodName);
		}
		
		try {
			// The work manager must be initialised before startWork and join below use it; the
			// session manager built next decides later whether the session is also written to the
			// shared cache.
			initWorkManager();
			IDASClientSessionManager dasSessionManager = 
				DASClientSessionManagerFactory.createDASClientSessionManager();
			
			ArrayList<WorkItem> items = new ArrayList<WorkItem>();
			WorkItem item;
			IRetrieveCurrentDataRequest request;
			String serverId = "";

			// Each map key is a server id and its value is the read request for that server; each
			// entry becomes its own work item, so a map of three servers starts three parallel
			// works.
			Iterator<Entry<String, IRetrieveCurrentDataRequest>> it = readRequest
					.entrySet().iterator();
			while (it.hasNext()) {
				Entry<String, IRetrieveCurrentDataRequest> entry = it.next();
				serverId = entry.getKey();
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("serverId:" + serverId);
				}
				request = entry.getValue();

				item = workManager.startWork(new DASSubscriptionsWork(
						serverId, subscriptionId, request, refreshInterval,
						1));
				items.add(item);
			}
			
			List<ServiceFault> serviceFaultList = null;
			// false and -1 are passed as the join mode and timeout; a false return is reported as
			// a join timeout fault, which the ServiceFault handler logs and rethrows.
			boolean joinSucceeded = workManager.join(items, false, -1);
			if (!joinSucceeded) {
				throw new ServiceFault("CDIDS3001E",
						"WorkManager join timeout", null);
			}

			if (items.size() > 0) {
				for (int j = 0; j < items.size(); j++) {
					DASSubscriptionsWork requestWork = (DASSubscriptionsWork) items
							.get(j).getResult();
					// A failed work whose fault is null adds nothing, so the subscription is kept
					// unless some other work reported a fault.
					if (!requestWork.getStatus()) {
						ServiceFault serviceFault = requestWork
								.getServiceFault();
						if (serviceFault != null && serviceFaultList == null) {
							serviceFaultList = new ArrayList<ServiceFault>();
						}
						if (serviceFault != null) {
							serviceFaultList.add(serviceFault);
						}
					} else {
						
						
						// Each successful work repeats this session update with the whole
						// readRequest map, not only its own server's request.
						DASClientSession dasClientSession = dasSessionManager.getSession(subscriptionHandle, false);
						dasClientSession.setRefreshInterval(refreshInterval);
						dasClientSession.createOrReplaceSubscriptions(subscriptionId, readRequest);
						if(dasSessionManager instanceof DASClientSessionManager_HA){
							// Only the HA manager keeps sessions in the shared cache; if that
							// write fails, the subscription is undone on the servers and a fault
							// is thrown before the id-to-handle mapping is stored.
							boolean cacheStatus = DASClientSessionCache.updateDASClientSessionToCache(subscriptionHandle, dasClientSession);
							if(!cacheStatus){
								logger.severe("cache updation failed");
								undoSubscription(subscriptionId);
								throw new ServiceFault("cache updation failed",
										"cache updation failed,Please check the logs for more details", null);
							}
						}
						dasSessionManager.updateSubIdToSubHandle(subscriptionId, subscriptionHandle);
					}
				}

				// Faults are checked only after every result has been processed, so sessions may
				// already hold the subscription for successful servers when the undo runs.
				if (serviceFaultList != null && serviceFaultList.size() > 0) {
					undoSubscription(subscriptionId);

					ServiceFault serviceFault = ServiceFaultAggregator
							.aggregateServiceFault(serviceFaultList);

					if (logger.isLoggable(Level.FINE)) {
						logger.fine("serviceFault:" + serviceFault);
					}

					// If aggregation yields null, no fault is thrown and subscriptionId is
					// returned as on success.
					if (serviceFault != null) {
						throw serviceFault;
					}
				}
			}
		} catch (ServiceFault e) {
			// ServiceFaults, including the timeout and cache faults raised above, pass through
			// unchanged; WorkException and any other exception are wrapped into a new
			// ServiceFault.
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			throw e;
		} catch (WorkException e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			throw new ServiceFault("WorkException", e.getMessage(), e.getLocalizedMessage());
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			throw new ServiceFault("CDIDS3001E",
					"Exception in subscribe " + e.getMessage(), e.getLocalizedMessage());
		}
		if(logger.isLoggable(Level.FINE)){
			logger.exiting(CLASS_NAME, methodName, subscriptionId);
		}
		return subscriptionId;
	}

	/**
	 * Unsubscribes through DASUnSubFacade and logs any failure instead of rethrowing it, so the
	 * caller sees the fault that caused the rollback.
	 */
	private static void undoSubscription(long subscriptionId) {
		String methodName = "undoSubscription";
		if(logger.isLoggable(Level.FINE)){
			logger.entering(CLASS_NAME, methodName);
		}
		try {
			DASUnSubFacade.unSubscribe(subscriptionId);
		} catch (Exception e1) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName,
					e1.getMessage(), e1);
		}
		if(logger.isLoggable(Level.FINE)){
			logger.exiting(CLASS_NAME, methodName, subscriptionId);
		}
	}

}
