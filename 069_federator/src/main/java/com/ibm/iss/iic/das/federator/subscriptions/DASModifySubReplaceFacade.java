/*
 * Replaces a subscription's per-server read requests by running one DASSubscriptionsWork item per
 * map entry in parallel on the work manager that initWorkManager prepares. After the join, each
 * item's result is inspected. A failed item adds its ServiceFault to a list. Each successful item
 * writes the whole request map into the client session and, when the session manager is the HA
 * variant, saves the session to DASClientSessionCache. Collected faults are merged and thrown, and
 * any other exception is rewrapped as a CDIDS3001E ServiceFault.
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
 * The Class DASModifySubReplaceFacade.
 */
public class DASModifySubReplaceFacade extends DASFacadeBase {

	/** The Constant CLASS_NAME. */
	private final static String CLASS_NAME = DASModifySubReplaceFacade.class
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
	 * @param readRequest
	 *            the read request
	 * @return the boolean
	 * @throws ServiceFault
	 *             the service fault
	 */
	public static boolean modifySubscription(long subscriptionHandle,
			long subscriptionId,
			Map<String, IRetrieveCurrentDataRequest> readRequest)
			throws com.ibm.frameworks.industrial.dataServer.dto.ServiceFault {
		final String methodName = "modifySubscription";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		// This is never reassigned, so every normal return is true; failures surface only as
		// thrown faults.
		boolean status = true;
		try {
			// Must run first because startWork and join below are called on workManager.
			initWorkManager();
			IDASClientSessionManager dasSessionManager = DASClientSessionManagerFactory
					.createDASClientSessionManager();

			ArrayList<WorkItem> items = new ArrayList<WorkItem>();
			// Each entry's key is the server ID and its value is that server's request; the
			// trailing 3 goes to the work object as given.
			for (Map.Entry<String, IRetrieveCurrentDataRequest> entry : readRequest
					.entrySet()) {
				String serverId = entry.getKey();
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("serverId:" + serverId);
				}
				IRetrieveCurrentDataRequest request = entry.getValue();
				WorkItem item = workManager
						.startWork(new DASSubscriptionsWork(serverId,
								subscriptionId, request, 3));
				items.add(item);
			}
			// A false result is reported as a join timeout before any item result is read.
			boolean join_return = workManager.join(items, false, -1);
			List<ServiceFault> serviceFaultList = null;
			if (!join_return) {
				throw new ServiceFault("WorkManager Exception",
						"WorkManager join timeout", null);
			}
			// With an empty map there are no items, so no session update or fault check happens
			// and true is returned.
			if (items.size() > 0) {
				for (int j = 0; j < items.size(); j++) {
					DASSubscriptionsWork requestWork = (DASSubscriptionsWork) items
							.get(j).getResult();
					// The fault list is created lazily, so a failed item whose fault is null is
					// skipped without trace.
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
						// Runs once for each successful item and passes the full readRequest map
						// each time; two successful servers mean two identical replace calls.
						DASClientSession clientSession = dasSessionManager
								.getSession(subscriptionHandle, false);
						clientSession.createOrReplaceSubscriptions(
								subscriptionId, readRequest);
						if (dasSessionManager instanceof DASClientSessionManager_HA) {
							boolean cacheStatus = DASClientSessionCache
									.updateDASClientSessionToCache(
											subscriptionHandle, clientSession);
							// Throwing here leaves later items unchecked and discards faults
							// gathered so far, because the ServiceFault catch below only logs and
							// rethrows.
							if (!cacheStatus) {
								logger.severe("cache updation failed");
								throw new ServiceFault("cache updation failed",
										"cache updation failed,Please check the logs for more details",
										null);
							}
						}
					}
				}
				// The merged fault is thrown only if the aggregator returns non-null.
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
			// Work manager errors and all other exceptions map to the same CDIDS3001E fault,
			// carrying the original message.
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			throw new ServiceFault("CDIDS3001E", e.getMessage(),
					e.getLocalizedMessage());
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			throw new ServiceFault("CDIDS3001E", e.getMessage(),
					e.getLocalizedMessage());
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName, subscriptionId);
		}
		return status;
	}
}
