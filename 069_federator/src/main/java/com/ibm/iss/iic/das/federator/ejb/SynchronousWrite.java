package com.ibm.iss.iic.das.federator.ejb;

import com.ibm.frameworks.industrial.dataServer.dto.IErrorHandleDto;
import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IWriteValueRequestDto;
import com.ibm.iss.iic.das.dto.ErrorHandleDto;
import com.ibm.iss.iic.das.federator.response.SyncWriteResponseAggregator;
import com.ibm.iss.iic.das.federator.work.SynchronousWriteRequestWork;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NameNotFoundException;

/**
 * 
 * Dispatches synchronous write requests to the servers through a work manager.
 * 
 */
public class SynchronousWrite {
	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" +
										   "IBM Integrated Information Core PID 5724-Y59IB\n\n" +
								           "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
								           "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	/**
	 * Looked up lazily on the first dispatch and reused afterwards; stays null if the lookup
	 * fails.
	 */
	private WorkManager workManager;
	
	private static final String CLASS_NAME = SynchronousWrite.class.getCanonicalName();
	private static Logger logger = Logger.getLogger(CLASS_NAME);
	
	/**
	 * The method will dispatch the writeRequest to the appropriate adapter
	 * based on the serverId in the writeRequest map.
	 * 
	 * @param sessionHandle
	 * @param writeRequest
	 * 			   Map of serverIds and request to all servers for Synchronous
	 *             write operations.
	 * @return List<IErrorHandleDto>
	 * @throws ServiceFault
	 */
	public List<IErrorHandleDto> syncWriteDispatch(long sessionHandle,
			Map<String, List<IWriteValueRequestDto>> writeRequest)
			throws ServiceFault {

		final String methodName = "syncWriteDispatch";

		// Stays null when the request map is empty, since no work items are created; callers then
		// get null, not an empty list.
		List<IErrorHandleDto> ret = null;

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}

		// A failed lookup is only logged. The next startWork or join then fails and is rethrown as
		// ServiceFault CDIDS2001E.
		if (workManager == null) {
			try {
				workManager = (WorkManager)ResourceLocator.singleton().getRemoteObject( "java:comp/env/wm/default");
			} catch (NameNotFoundException e) {
				logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			}
		}

		final ArrayList<WorkItem> items = new ArrayList<WorkItem>();

		try {

			for (Map.Entry<String, List<IWriteValueRequestDto>> entry : writeRequest
					.entrySet()) {
				String serverId = entry.getKey();
				List<IWriteValueRequestDto> requestList = entry.getValue();
				
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("serverId:" + serverId + " List<IWriteValueRequestDto>:" + requestList+" size:"+requestList.size());
				}
				
				// One work item per server, carrying the session handle and that server's full
				// list of writes.
				WorkItem item = workManager
						.startWork(new SynchronousWriteRequestWork(serverId, sessionHandle, requestList));
				items.add(item);
			}

			// On a false return no work results are read; every requested write is reported as
			// failed.
			boolean join_return = workManager.join(items, false, -1);

			if (!join_return) {				
				//The join did not complete, so create a list of IErrorHandleDto types with InstanceURI from the requests and all values set to false 
				ret = createErrorHandleList(writeRequest);
				
			} else {
				if (logger.isLoggable(Level.FINE)) {
					logger
							.fine("Merge all responses to one completed List<IErrorHandleDto>");
				}

				if (items.size() > 0) {
					// Index j matches the map iteration order used when the items were started.
					Object[] writeResponses = new Object[items.size()];
					for (int j = 0; j < items.size(); j++) {

						// The work object itself is returned as the result and holds that server's
						// error handles.
						SynchronousWriteRequestWork requestWork = (SynchronousWriteRequestWork) items
								.get(j).getResult();

						writeResponses[j] = requestWork.getErrorHandler();

					}

					// Now, make one response out of multiple responses.
					ret = SyncWriteResponseAggregator
							.aggregateWriteResponse(writeResponses);
				}
			}
		} catch (WorkException e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e
					.getMessage(), e);
			throw new ServiceFault("CDIDS2001E", e.getMessage(), e
					.getLocalizedMessage());
		} catch (IllegalArgumentException e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e
					.getMessage(), e);
			throw new ServiceFault("CDIDS2001E", e.getMessage(), e
					.getLocalizedMessage());
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			throw new ServiceFault("CDIDS2001E", e.getMessage(), e
					.getLocalizedMessage());
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		return ret;
	}

	/**
	 * The method will create a list of ErrorHandlerDto object with InstanceURI from the Map and false as the boolean value
	 * @param writeRequest
	 * @return List<IErrorHandleDto>
	 */
	private List<IErrorHandleDto> createErrorHandleList(Map<String, List<IWriteValueRequestDto>> writeRequest){
		
		final String methodName = "createErrorHandleList";

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		
		//Create a list of ErrorHandlerDto objects with InstanceURI from the Map and false as the boolean value 
		boolean status = false;
		List<IErrorHandleDto> list = new ArrayList<IErrorHandleDto>();
		// One entry per write request across all servers, in map iteration order; a server with an
		// empty list adds none.
		for (Map.Entry<String, List<IWriteValueRequestDto>> entry : writeRequest.entrySet()) {
			List<IWriteValueRequestDto> writeList = entry.getValue();
			for (int i = 0; i < writeList.size(); i++) {
				IWriteValueRequestDto writeRequestDto  = writeList.get(i);
		       	String temp_instance_uri = writeRequestDto.getInstanceURI();
		       	// The status is always false here, as no write outcome is known.
		       	IErrorHandleDto errorHandleDto = new ErrorHandleDto(temp_instance_uri, status);
		       	list.add(errorHandleDto);
			}
		}
		
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}

		return list;
	}
	
}
