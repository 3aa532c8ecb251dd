/*
 * Applies a subscribe flag and per-server read requests to an existing subscription by running one
 * DASSubscriptionsWork item per server ID in parallel and then joining them. Failed items
 * contribute their ServiceFaults to a list that is merged and thrown at the end. Each successful
 * item applies the whole map and flag to the client session through modifySubscriptions and, for
 * the HA session manager, saves that session to DASClientSessionCache. Any exception other than a
 * ServiceFault is logged and rewrapped with code CDIDS3001E.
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
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The Class DASModifySubUpdateFacade.
 */
public class DASModifySubUpdateFacade extends DASFacadeBase {

	/** The Constant CLASS_NAME. */
	private final static String CLASS_NAME = DASModifySubUpdateFacade.class
			.getCanonicalName();
	
	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	/** The logger. */
	private static Logger logger = Logger.getLogger(CLASS_NAME);

	/**
	 * Modify subscription.
	 * 
	 * @param subscriptionHandle
	 *            the subscription handle
	 * @param subscriptionId
	 *            the subscription id
	 * @param subscribe
	 *            the subscribe
	 * @param readRequest
	 *            the read request
	 * @return true, if successful
	 * @throws ServiceFault
	 *             the service fault
	 */
	public static boolean modifySubscription(long subscriptionHandle,
			long subscriptionId, boolean subscribe,
			Map<String, IRetrieveCurrentDataRequest> readRequest)
			throws com.ibm.frameworks.industrial.dataServer.dto.ServiceFault {
		final String methodName = "modifySubscription";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		// Stays true throughout, so the method either returns true or throws.
		boolean status = true;
		try {
			// Prepares workManager, which startWork and join below depend on.
			initWorkManager();
			IDASClientSessionManager dasSessionManager = DASClientSessionManagerFactory
					.createDASClientSessionManager();

			ArrayList<WorkItem> items = new ArrayList<WorkItem>();

			for (Map.Entry<String, IRetrieveCurrentDataRequest> entry : readRequest
					.entrySet()) {
				String serverId = entry.getKey();
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("serverId:" + serverId);
				}
				IRetrieveCurrentDataRequest request = entry.getValue();
				// The subscribe flag is passed into every work item along with that server's
				// request; the trailing 2 is passed through as given.
				WorkItem item = workManager.startWork(new DASSubscriptionsWork(
						serverId, subscriptionId, subscribe, request, 2));
				items.add(item);
			}
			// If join reports false, no item result is read and a timeout fault is raised instead.
			boolean join_return = workManager.join(items, false, -1);
			List<ServiceFault> serviceFaultList = null;
			if (!join_return) {
				throw new ServiceFault("WorkManager Exception",
						"WorkManager join timeout", null);
			}
			// An empty request map yields no items, so neither session updates nor fault
			// aggregation run.
			if (items.size() > 0) {
				for (int j = 0; j < items.size(); j++) {
					DASSubscriptionsWork requestWork = (DASSubscriptionsWork) items
							.get(j).getResult();
					if (!requestWork.getStatus()) {
						ServiceFault serviceFault = requestWork
								.getServiceFault();
						// The list is only created once a failed item actually carries a fault;
						// failures with a null fault are dropped.
						if (serviceFault != null && serviceFaultList == null) {
							serviceFaultList = new ArrayList<ServiceFault>();
						}
						if (serviceFault != null) {
							serviceFaultList.add(serviceFault);
						}
					} else {
						DASClientSession clientSession = dasSessionManager
								.getSession(subscriptionHandle, false);
						// Called once per successful item, each time with the entire map and flag,
						// not just that item's server entry.
						clientSession.modifySubscriptions(subscriptionId,
								subscribe, readRequest);
						if (dasSessionManager instanceof DASClientSessionManager_HA) {
							boolean cacheStatus = DASClientSessionCache
									.updateDASClientSessionToCache(
											subscriptionHandle, clientSession);
							// A failed cache write throws mid-loop, so later items are not
							// inspected and earlier faults are not reported.
							if (!cacheStatus) {
								logger.severe("cache updation failed");
								throw new ServiceFault("cache updation failed",
										"cache updation failed,Please check the logs for more details",
										null);
							}
						}
					}
				}
				// Reached only after every item has been checked without a cache failure.
				if (serviceFaultList != null && serviceFaultList.size() > 0) {
					ServiceFault serviceFault = ServiceFaultAggregator
							.aggregateServiceFault(serviceFaultList);
					if (logger.isLoggable(Level.FINE)) {
						logger.fine("serviceFault:" + serviceFault);
					}
					if (serviceFault != null) {
						throw serviceFault;
					}
				}
			}
		} catch (com.ibm.frameworks.industrial.dataServer.dto.ServiceFault e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			throw e;
		} catch (WorkException e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			// Both this and the generic handler below produce the same CDIDS3001E fault code.
			throw new ServiceFault("CDIDS3001E", e.getMessage(),
					e.getLocalizedMessage());
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			throw new ServiceFault("CDIDS3001E", e.getMessage(), e.getLocalizedMessage());
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName, subscriptionId);
		}
		return status;
	}
}
