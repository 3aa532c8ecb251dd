/*
 * Fans value writes out across servers. Each map entry pairs a server id with its whole list of
 * write requests, and that list becomes one AsynchronousWriteRequestWork started on a WebSphere
 * work manager. The caller blocks in join until every item finishes, then reads each work's
 * response and fault. Any faults are combined by ServiceFaultAggregator into a single thrown
 * ServiceFault; otherwise the response of the first entry in map iteration order is returned.
 * Failures other than ServiceFault are logged and turned into CDIDS2001E.
 */
package com.ibm.iss.iic.das.federator.ejb;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IWriteValueRequestDto;
import com.ibm.iss.iic.das.federator.response.ServiceFaultAggregator;
import com.ibm.iss.iic.das.federator.work.AsynchronousWriteRequestWork;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NameNotFoundException;

public class AsynchronousWrite {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\n";

	private static final String CLASS_NAME = AsynchronousWrite.class.getCanonicalName();
	private static Logger logger = Logger.getLogger(AsynchronousWrite.CLASS_NAME);
	
	/** 
	 * Work manager used to dispatch the requests; looked up on first use.
	 */ 
	private WorkManager workManager; 

	/**
	 * Dispatches one write request list per server in parallel and waits for all of them.
	 * 
	 * @param ApplicationId
	 * @param sessionHandle
	 * @param writeRequest request lists keyed by server id
	 * @return the response of the first request, or -1 if there were no requests
	 */
	public long asyncWriteDispatch(
		String ApplicationId,
		final long sessionHandle,
		Map<String, List<IWriteValueRequestDto>> writeRequest) throws  ServiceFault {

		final String methodName = "asyncWriteDispatch";
		if(logger.isLoggable(Level.FINE))
			logger.entering(CLASS_NAME, methodName); 

		// Lookup happens only while the field is null; on NameNotFoundException the error is
		// logged and the lookup is retried on a later call.
		if (workManager == null) {
			try {
				workManager = (WorkManager) ResourceLocator.singleton().getRemoteObject("java:comp/env/wm/default");
			} catch (NameNotFoundException e) {
				logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage() ,e);
			}
		}

		// Returned as -1 when writeRequest is empty, since the loop starts no work and the merge
		// block is skipped.
		long retreiveResponse = -1;

		ArrayList<WorkItem> items = new ArrayList<WorkItem>();
		try {
			Set<Entry<String,List<IWriteValueRequestDto>>> entrySet = writeRequest.entrySet();
			Iterator<Entry<String, List<IWriteValueRequestDto>>> it = entrySet.iterator();

			while (it.hasNext()) {
				Map.Entry<String, List<IWriteValueRequestDto>> entry = it.next();

				final String serverId = entry.getKey();
				final List<IWriteValueRequestDto> requestList= entry.getValue();

				if(logger.isLoggable(Level.FINE)) {
					logger.fine("serverId:" + serverId + " List<IWriteValueRequestDto>:" + requestList + " size:" + requestList.size());
					logger.fine("ApplicationId:" + ApplicationId);
					logger.fine("sessionHandle:" + sessionHandle);
				}

				// One work item per server, not per request: a list of three writes for one server
				// is handled by a single work object.
				WorkItem item = workManager.
				startWork(new AsynchronousWriteRequestWork(serverId,ApplicationId,sessionHandle,requestList)); 
				items.add(item);

			}

			// Blocks until the work items finish according to the join flag and timeout; false
			// means they did not all complete and ends the call with CDIDS2005E.
			final boolean join_return = workManager.join(items, false, -1);
			if(!join_return){
				logger.severe("Join of responses failed,The request had been timeout");
				throw new ServiceFault( "CDIDS2005E", "A request had been timeout while the data server adapter was processing request/response data", null);
			}


			if(items.size()>0){

				long[] asyncWriteResponses = new long[items.size()];
				List<ServiceFault> serviceFaultList = new ArrayList<ServiceFault>();
				boolean hasFault = false;
				for (int j = 0; j < items.size(); j++){
					WorkItem finishedWork = items.get(j);  
					// Casting the result back to the work type gives access to the response and
					// the fault the work captured.
					AsynchronousWriteRequestWork requestWork = (AsynchronousWriteRequestWork)finishedWork.getResult(); 
					asyncWriteResponses[j]=requestWork.getResponse();
					if(requestWork.getFault()!=null){
						hasFault=true;
						serviceFaultList.add(requestWork.getFault());
					}
				}
				// With two servers and no faults, the first server's response is returned; one or
				// more faults instead produce a single aggregated ServiceFault.
				if(!hasFault)
					retreiveResponse = asyncWriteResponses[0];
				else{
					if(logger.isLoggable(Level.FINE))
						logger.fine("hasFault "+ hasFault);

					ServiceFault fault = ServiceFaultAggregator.aggregateServiceFault(serviceFaultList);
					throw fault;
				}
			}
		} catch (ServiceFault e) {
			// Kept separate from the catch-all below, which would otherwise replace the timeout
			// and aggregated faults with a generic CDIDS2001E.
			throw e;
		} catch (WorkException e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage() ,e);
			throw new ServiceFault( "CDIDS2001E", e.getMessage(), e.getLocalizedMessage());
		}catch (IllegalArgumentException e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage() ,e);
			throw new ServiceFault( "CDIDS2001E", e.getMessage(), e.getLocalizedMessage());
		}catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage() ,e);
			throw new ServiceFault( "CDIDS2001E", e.getMessage(), e.getLocalizedMessage());
		}

		if(logger.isLoggable(Level.FINE))
			logger.exiting(CLASS_NAME, methodName, retreiveResponse); 

		return retreiveResponse;
	}

}
