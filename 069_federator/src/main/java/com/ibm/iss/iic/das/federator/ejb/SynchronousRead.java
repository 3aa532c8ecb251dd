/*
 * Fans a map of per-server current-data read requests out as parallel work items on a WebSphere
 * asynchronous-beans work manager, waits on them, and folds their answers into one response.
 * syncReadDispatch starts one SynchronousReadRequestWork per map entry and joins on the resulting
 * items. It then either hands the per-server responses to SyncReadResponseAggregator or, when the
 * join reports it did not complete, builds a placeholder response through
 * createCurrentDataFaultResponse. The work manager is looked up lazily and cached in an instance
 * field shared by all calls on the same object.
 */
package com.ibm.iss.iic.das.federator.ejb;

import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;
import com.ibm.frameworks.industrial.dataServer.dto.IServiceFaultType;
import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataResponse;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;
import com.ibm.iss.iic.das.dto.CurrentDataResponse;
import com.ibm.iss.iic.das.dto.GenericServiceFaultType;
import com.ibm.iss.iic.das.dto.OPCDataValue;
import com.ibm.iss.iic.das.dto.RetrieveCurrentDataResponse;
import com.ibm.iss.iic.das.federator.response.SyncReadResponseAggregator;
import com.ibm.iss.iic.das.federator.work.SynchronousReadRequestWork;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.util.ArrayList;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NameNotFoundException;

/**
 * 
 * Dispatches synchronous read requests to the servers through a work manager.
 * 
 */
public class SynchronousRead {
	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" +
										   "IBM Integrated Information Core PID 5724-Y59IB\n\n" +
								           "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
								           "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	/**
	 * Resolved on first use inside syncReadDispatch and reused afterwards; it stays null until a
	 * lookup succeeds.
	 */
	private WorkManager workManager;
	
	private static final String CLASS_NAME = SynchronousRead.class.getCanonicalName();
	private static Logger logger = Logger.getLogger(CLASS_NAME);
	
	/**
	 * The method will dispatch the syncRead request to the appropriate adapter
	 * based on the serverId in the readRequest map.
	 * 
	 * @param readRequest
	 * 			   Map of serverIds and request to all servers for Synchronous
	 *             Read operations.
	 * @return IRetrieveCurrentDataResponse
	 * @throws ServiceFault
	 */
	public IRetrieveCurrentDataResponse syncReadDispatch(Map<String, IRetrieveCurrentDataRequest> readRequest)
		throws ServiceFault
	{
		final String methodName = "syncReadDispatch";
		// Returned unchanged, with no per-server data, when the request map is empty and the join
		// reports completion, because the merge step is skipped for zero items.
		IRetrieveCurrentDataResponse retreiveResponse = new RetrieveCurrentDataResponse();
		
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		
		// A failed lookup is only logged, leaving the field null so that the next call tries the
		// lookup again.
		if (workManager == null) {
			try {
				workManager = (WorkManager)ResourceLocator.singleton().getRemoteObject( "java:comp/env/wm/default");
			} catch (NameNotFoundException e) {
				logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			}
		}
		
		// Holds work items in map iteration order; the merge loop below reads each work's result
		// by index in this same order.
		final ArrayList<WorkItem> items = new ArrayList<WorkItem>();
		
		try{
			
			for (Map.Entry<String, IRetrieveCurrentDataRequest> entry : readRequest
					.entrySet()) {
				String serverId = entry.getKey();
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("serverId:"+ serverId);
				}
				IRetrieveCurrentDataRequest request = entry
						.getValue();
		
				// startWork returns without waiting for the work to finish, so all servers are
				// queried concurrently rather than one after another.
				WorkItem item = workManager.startWork(new SynchronousReadRequestWork(serverId, request));			
				items.add(item);
			}
			
			// Blocks on the started items; a false result sends control to the placeholder fault
			// response instead of the merge.
			boolean join_return = workManager.join(items, false, -1);
	
			if (!join_return) {
				// The join did not complete: return a response of all bad values and SubHandle = -1
				retreiveResponse = createCurrentDataFaultResponse(readRequest);
				
			}else {
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("Merge all responses to one completed IRetrieveCurrentDataResponse");
				}
				
				
				if (items.size()>0){				
					IRetrieveCurrentDataResponse[] syncReadResponses = new RetrieveCurrentDataResponse[items.size()];
					for (int j = 0; j < items.size(); j++) {

						// getResult yields the Work object that was started, so the cast holds
						// because every item here came from a SynchronousReadRequestWork; its
						// response is read only after the join.
						SynchronousReadRequestWork requestWork = (SynchronousReadRequestWork) items
								.get(j).getResult();
						
						syncReadResponses[j] = requestWork.getResponse();
											
					}
					
					// Now, make one response out of multiple responses.
					retreiveResponse = SyncReadResponseAggregator.aggregateSynceReadResponse(syncReadResponses);	
				}
			}
		} catch (WorkException e) {
			// Each catch logs and rethrows with the same ServiceFault code, so callers get a fault
			// rather than a partial response whenever starting, joining or merging fails.
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
	    	throw new ServiceFault("CDIDS2001E", e.getMessage(), e.getLocalizedMessage());
		} catch (IllegalArgumentException e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
	    	throw new ServiceFault("CDIDS2001E", e.getMessage(), e.getLocalizedMessage());
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
	    	throw new ServiceFault("CDIDS2001E", e.getMessage(), e.getLocalizedMessage());
		}
			
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		return retreiveResponse;
	}

	/**
	 *  Create a response of all bad values and SubHandle = -1
	 * @param readRequest
	 * @return
	 */
	private IRetrieveCurrentDataResponse createCurrentDataFaultResponse(
			Map<String, IRetrieveCurrentDataRequest> readRequest){
		
		final String methodName = "syncReadDispatch";
		
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
					
		IRetrieveCurrentDataResponse retreiveResponse = new RetrieveCurrentDataResponse();
		ArrayList<ICurrentDataResponse> dataResponses = new ArrayList<ICurrentDataResponse>();
		
		for (Map.Entry<String, IRetrieveCurrentDataRequest> entry : readRequest.entrySet()) {
			String serverId = entry.getKey();
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("serverId:" + serverId);
			}
			IRetrieveCurrentDataRequest retrive = entry.getValue();
			ICurrentDataRequest[] cdrs = retrive.getCurrentDataRequests();
			// A server whose request array is null or empty adds no entries, so the result has one
			// entry per individual request; for example, servers with 3 and 2 requests yield 5
			// entries.
			if (cdrs != null && cdrs.length > 0) {
				for (int i = 0; i < cdrs.length; i++) {
					ICurrentDataRequest cdr = cdrs[i];
					String instanceURI = cdr.getInstanceURI();

					// Every placeholder carries a single value built from null and zero fields, so
					// each requested instance URI still appears in the response.
					IOPCDataValue opcData = new OPCDataValue(null, 0, 0L, null);
					IOPCDataValue[] resOPCData = new IOPCDataValue[]{opcData};
				 
					dataResponses.add(new CurrentDataResponse(instanceURI, 0, null, resOPCData));
				}
			}
		}
        
        // toArray fills the presized array, giving the CurrentDataResponse array that the setter
        // is passed.
        CurrentDataResponse[] cdres = new CurrentDataResponse[dataResponses.size()];
		cdres = dataResponses.toArray(cdres);
		retreiveResponse.setCurrentDataResponses(cdres);
		// Marks the whole response unsuccessful with subscription handle -1 and attaches one
		// generic fault, without consulting any work results.
		retreiveResponse.setSuccess(false);
		retreiveResponse.setSubscriptionHandle(-1L);
		IServiceFaultType fault = new GenericServiceFaultType();
		IServiceFaultType[] genericServiceFault = new IServiceFaultType[] {fault};
		retreiveResponse.setGenericServiceFault(genericServiceFault);
		
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		
		return retreiveResponse;
	}
		
}
