/*
 * Sends historical write values to data adapters. Values are grouped by server/adapter key, one
 * work item per group runs on the WorkManager, and the error-handle results of all items are
 * merged. The work manager is looked up on first use and kept for this instance. When that lookup
 * fails, or a group's key has no configured adapter, createErrorHandleList builds failed entries
 * for those values instead. Failures while dispatching are rethrown as ServiceFault with codes
 * that separate work errors, argument errors and other exceptions.
 */
package com.ibm.iss.iic.das.ejb;

import com.ibm.frameworks.industrial.dataServer.dto.IErrorHandleDto;
import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalWriteValueDto;
import com.ibm.iss.iic.das.dto.ErrorHandleDto;
import com.ibm.iss.iic.das.helper.DispatcherHelper;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.das.logger.DASMsgLogger;
import com.ibm.iss.iic.das.props.EndpointAdapter;
import com.ibm.iss.iic.das.props.InstanceURI;
import com.ibm.iss.iic.das.work.HistWriteRequestWork;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NameNotFoundException;

/**
 * This class supports IHistoricalWrite capabilities.
 * 
 */
public class HistoricalWrite {
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp. (c) Copyright Example Corp. 2009-2010  All rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /** Use class name for logger. */
	private static final String CLASS_NAME = HistoricalWrite.class
			.getCanonicalName();

	/** logger. */
	private static Logger logger = Logger.getLogger(CLASS_NAME);
	
	/**
	 * Looked up on the first histWriteDispatch call and then reused for later calls on this
	 * instance.
	 */
	private WorkManager workManager;


	/**
	 * Write HDA Values to data source.
	 * 
	 * @param historicalWriteValueDtoList
	 *            List of IHistoricalWriteValueDto
	 * @return a list of IErrorHandleDto dto returned
	 */	
	public List<IErrorHandleDto> histWriteDispatch(final List<IHistoricalWriteValueDto> historicalWriteValueDtoList) throws ServiceFault {
		// Groups all entries by server/adapter pair across the whole list, starts one work item
		// per group and waits for them. It then concatenates each item's error entries. Entries
		// with no server or adapter, or with adapter "?", are skipped and produce no entry in the
		// result; entries whose pair has no configured adapter get failed entries. Result order
		// follows map iteration, not input order.
		final String methodName = "histWriteDispatch";
		List<IErrorHandleDto> ret = new ArrayList<IErrorHandleDto>();
		HashMap<String, ArrayList<IHistoricalWriteValueDto>> writeDataMap = new HashMap<String, ArrayList<IHistoricalWriteValueDto>>();
		
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		try {
			if (workManager == null) {
			    try {
				workManager = (WorkManager)ResourceLocator.singleton().getRemoteObject("java:comp/env/wm/default");
			    } catch (NameNotFoundException e) {
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine("HistoricalWrite exception" + e.getLocalizedMessage());
                        e.printStackTrace();
                    }
                    // A failed lookup does not throw: every input value gets a failed entry with
                    // code CDIDS2001E and the lookup message.
                    return ret = createErrorHandleList(historicalWriteValueDtoList,
                            "CDIDS2001E", e.getMessage(),
                            e.getLocalizedMessage());
                }
			}
			if(logger.isLoggable(Level.FINE)) {
				logger.fine("historicalWriteValueDtoList = "+historicalWriteValueDtoList.size());
			}
			for(int i = 0; i <historicalWriteValueDtoList.size(); i++){
				IHistoricalWriteValueDto writeRequestDto = historicalWriteValueDtoList.get(i);
				
				String temp_instance_uri =writeRequestDto.getInstanceURI();
				// Each value carries one instance URI, which supplies the server and logical
				// adapter ids used for grouping.
				InstanceURI uri = new InstanceURI(temp_instance_uri);
				String server_id = uri.getServer_id();
				String logical_adapter_id = uri.getAdapter_id();
				String adapter_id = DispatcherHelper.getAdapterId(logical_adapter_id);
				// Without a physical mapping, the logical adapter id is used directly as the key
				// part.
				if (adapter_id == null) adapter_id = logical_adapter_id;

				if (server_id == null || adapter_id == null) {
					if (logger.isLoggable(Level.FINE))
						logger.fine("server_id or adapter_id from client service is null");
				} else if (!adapter_id.equals("?")) {
					// For example, server "S1" and adapter "A2" give the key "S1/A2"; every value
					// with that key goes into the same work item.
					String key = server_id + "/" + adapter_id;
					if (logger.isLoggable(Level.FINE)){
						logger.fine("key = "+key);
					}
					ArrayList<IHistoricalWriteValueDto> dataReqList = writeDataMap.get(key);
					if (dataReqList == null) {
						dataReqList = new ArrayList<IHistoricalWriteValueDto>();
					}    
					dataReqList.add(writeRequestDto);
					if (logger.isLoggable(Level.FINE)){
						logger.fine("dataReqList = "+ dataReqList.size());
					}
					// Putting the list back is needed only when it was newly created; for an
					// existing key this stores the same list again.
					writeDataMap.put(key, dataReqList);
					if(logger.isLoggable(Level.FINE)){
						logger.fine("writeDataMap = " +writeDataMap.toString());
					}
				}
			}
			
			Iterator<String> itr = writeDataMap.keySet().iterator();
			ArrayList<WorkItem> items = new ArrayList<WorkItem>();
			// Collects failed entries for groups with no adapter; they are added after the worker
			// results so they do not disturb the join.
			ArrayList<IErrorHandleDto> unconfigured = new ArrayList<IErrorHandleDto>();
			
			while(itr.hasNext()){
				String mapKey = itr.next();
				ArrayList<IHistoricalWriteValueDto> list = writeDataMap.get(mapKey);
				if (logger.isLoggable(Level.FINE)){
					logger.fine("key= "+mapKey);
					logger.fine("number of writeRequest= "+ list.size());
				}
	            
	            EndpointAdapter adapter = DispatcherHelper.getAdapter(mapKey);
	            String adapterBindingName = null;
	            if (adapter == null) {
	                // Every value in the group gets a failed entry with code CDIDS2002E and a
	                // CDIDS0100E message naming the key; no work is started for it.
	                unconfigured.addAll(createErrorHandleList(list, "CDIDS2002E",
	                        DASMsgLogger.getMessage("CDIDS0100E", new Object[] { mapKey }),
	                        DASMsgLogger.getLocalizedMessage("CDIDS0100E", new Object[] { mapKey })));
	                continue;
	            }
	            if (adapter != null) {
	                adapterBindingName = adapter.getBinding_name();
	                if (logger.isLoggable(Level.FINE)) {
	                    if (adapter.getType() != null)
	                        logger.fine("Adapter Type= "+ adapter.getType());
	                    if (adapter.getBinding_name() != null)
	                        logger.fine("Adapter BindingName= "+ adapter.getBinding_name());
	                }
	                // Unlike the read path, the type fallback runs only when a type is set; with
	                // no binding name and no type, null is passed on.
	                if ((adapterBindingName == null || adapterBindingName.length() == 0) && adapter.getType() != null){
	                    if (adapter.getType().equalsIgnoreCase("DB"))
	                        adapterBindingName = "ejb/IICDBAdapterBean";
	                    else if (adapter.getType().equalsIgnoreCase("WS"))
	                        adapterBindingName = "ejb/IICWSAdapterBean";
	                    else if (adapter.getType().equalsIgnoreCase("OPC"))
	                        adapterBindingName = "ejb/IICOPCAdapterBean"; 
	                }
	            }
				// Each work item receives the adapter's logical id, the binding name, the group's
				// values and a zero value as its last argument.
				WorkItem item = workManager.startWork(new HistWriteRequestWork(adapter.getLogical_id(),adapterBindingName,list,0L));
				items.add(item);
			}
			boolean join_return = workManager.join(items, false, -1);// No timeout is set: wait until all the HistWriteWorkers have finished.
			if (!join_return) {	
				if (logger.isLoggable(Level.FINE)) {
		              logger.fine(" HistWriteRequestWork join_return false");
		              logger.fine("Worker timeout A request had been timeout while the data server adapter was processing request/response data.");
		            }
		            
				// Reached only if the join returns false. The fault is rethrown unchanged by the
				// ServiceFault catch below rather than being rewrapped.
				throw new ServiceFault("CDIDS2001E", DASMsgLogger.getMessage("CDIDS2005E",  null), DASMsgLogger.getLocalizedMessage("CDIDS2005E",  null));  
			}   
			// Results are appended in the order the work items were started, which follows the
			// map's key iteration, not the input order.
			ret = new ArrayList<IErrorHandleDto>();
			if (items.size() > 0) {
				for (int j = 0; j < items.size(); j++) {
					HistWriteRequestWork requestWork = (HistWriteRequestWork)items.get(j).getResult();
					ret.addAll(requestWork.getErrorHandler());
					
				}
			}
			// Entries for unconfigured adapters always come after the worker results.
			ret.addAll(unconfigured);
		} catch (WorkException e) {
			if (logger.isLoggable(Level.FINE)){
				logger.fine("HistoricalWrite WorkException" + e.getLocalizedMessage());
				e.printStackTrace();
			}
			throw new ServiceFault("CDIDS2001E", e
					.getMessage(), e.getLocalizedMessage());

		} catch (IllegalArgumentException e) {
			if (logger.isLoggable(Level.FINE)){
				logger.fine("HistoricalWrite IllegalArgumentException" + e.getLocalizedMessage());
				e.printStackTrace();
			}
			// Errors raised while grouping or dispatching, such as a URI that InstanceURI rejects,
			// map to CDIDS2002E.
			throw new ServiceFault("CDIDS2002E", e
					.getMessage(), e.getLocalizedMessage());

		} catch (ServiceFault e) {
			// Keeps the timeout fault's own code; without this catch the Exception handler would
			// turn it into CDIDS2003E.
			throw e;
		} catch (Exception e) {
			if (logger.isLoggable(Level.FINE)){
				logger.fine("HistoricalWrite exception" + e.getLocalizedMessage());
				e.printStackTrace();
			}
			
			// Any other failure, including a null input list, surfaces as CDIDS2003E with the
			// original message.
			throw new ServiceFault("CDIDS2003E", e
					.getMessage(), e.getLocalizedMessage());
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		
		return ret;
	}
	
    /**
     * Builds one failed entry (status false) per value, in input order, each carrying the given
     * code, message and localized message. An empty list gives an empty result.
     */
    private List<IErrorHandleDto> createErrorHandleList(
            final List<IHistoricalWriteValueDto> writeList, 
            final String errCode, 
            final String errMsg, 
            final String localizedMsg)
    {
        boolean status = false;
        List<IErrorHandleDto> list = new ArrayList<IErrorHandleDto>();
        
        for (int i = 0; i < writeList.size(); i++) {
            IHistoricalWriteValueDto writeRequestDto = writeList.get(i);

            String temp_instance_uri =writeRequestDto.getInstanceURI();
            // As on the read side, a properties entry keyed by the URI replaces it with the mapped
            // URI in the reported entry.
            if (writeRequestDto.getProperties() != null) {
                String uri = (String)writeRequestDto.getProperties().get(temp_instance_uri);
                if (uri != null)
                    temp_instance_uri = uri;
            }
            IErrorHandleDto errorHandleDto = new ErrorHandleDto(temp_instance_uri, status);
            errorHandleDto.setErrString(errMsg);
            errorHandleDto.setLocalizedMessage(localizedMsg);
            errorHandleDto.setErrCode(errCode);
            list.add(errorHandleDto);
        }
        return list;
    } 
}
