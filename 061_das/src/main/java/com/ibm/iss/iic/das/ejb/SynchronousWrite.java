/*
 * Dispatches synchronous writes the same way as the read path: grouping by "server/adapter", one
 * SyncWriteRequestWork per group on a lazily looked-up WorkManager, a join, then the collected
 * error handles of every worker. Unlike the read path, a failed WorkManager lookup or an
 * unconfigured adapter is reported as failed error handles built by createErrorHandleList rather
 * than thrown. A join that returns false and unexpected exceptions still raise ServiceFault.
 */
package com.ibm.iss.iic.das.ejb;

import com.ibm.frameworks.industrial.dataServer.dto.IErrorHandleDto;
import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IWriteValueRequestDto;
import com.ibm.iss.iic.das.dto.ErrorHandleDto;
import com.ibm.iss.iic.das.helper.DispatcherHelper;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.das.logger.DASMsgLogger;
import com.ibm.iss.iic.das.props.EndpointAdapter;
import com.ibm.iss.iic.das.props.InstanceURI;
import com.ibm.iss.iic.das.work.SyncWriteRequestWork;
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
 * Synchronous Write
 * 
 * Class containing sequential write function implementation
 */
public class SynchronousWrite {
	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft " +
	  		"(c) Copyright Examplesoft Ltd. 2009-2010  All rights reserved. " +
	  		"US Government Users Restricted Rights - Use, duplication or " +
	  		"disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
	/**
	 * Looked up on the first dispatch and kept for later calls on this instance; a failed lookup
	 * leaves it null, so the next call tries again.
	 */
	private WorkManager workManager;
	
	private static final String CLASS_NAME = SynchronousWrite.class.getCanonicalName();
    private static Logger logger = Logger.getLogger(SynchronousWrite.CLASS_NAME);
    
	/**
	 * Groups writes by "server/adapter" key and starts one SyncWriteRequestWork per group. It
	 * waits for them without a timeout and returns all of their error handles in one list. A write
	 * with a null server or adapter id, or with adapter id "?", is dropped and gets no error
	 * handle. A write whose key has no configured endpoint adapter gets a failed error handle.
	 */
	public List<IErrorHandleDto> syncWriteDispatch( long sessionHandle,
			List<IWriteValueRequestDto> writeList) throws ServiceFault {
		final String methodName = "syncWriteDispatch";
		// On success it holds the worker handles followed by those for unconfigured keys.
		List<IErrorHandleDto> ret = null;
		HashMap<String, ArrayList<IWriteValueRequestDto>> writeDataMap = new HashMap<String, ArrayList<IWriteValueRequestDto>>();

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		try {
			if (workManager == null) {
				try {
					workManager = (WorkManager)ResourceLocator.singleton().
											getRemoteObject("java:comp/env/wm/default");
				} catch (NameNotFoundException e) {
					if (logger.isLoggable(Level.FINE)){
						logger.fine("SynchronousWrite NameNotFoundException:" + e.getMessage());
						e.printStackTrace();
					}
					// A failed lookup does not throw: every write, including ones grouping would
					// have dropped, comes back as a failed handle with CDIDS2001E.
					return ret = createErrorHandleList(writeList, 
							"CDIDS2001E",
							e.getMessage(),e.getLocalizedMessage());
					
				}
			}
			for (int i = 0; i < writeList.size(); i++) {
				IWriteValueRequestDto writeRequestDto = writeList
						.get(i);
				String temp_instance_uri = writeRequestDto.getInstanceURI();
				InstanceURI uri = new InstanceURI(temp_instance_uri);
				String server_id = uri.getServer_id();
				String logical_adapter_id = uri.getAdapter_id();
				String adapter_id = DispatcherHelper
						.getAdapterId(logical_adapter_id);
				if (adapter_id == null) {
					adapter_id = logical_adapter_id;
				}
				if (server_id != null && adapter_id != null) {
					if (!adapter_id.equals("?")) {
						String key = server_id + "/" + adapter_id;
						if (logger.isLoggable(Level.FINE)) {
							logger.fine("key = " + key);
						}
						ArrayList<IWriteValueRequestDto> dataReqList = writeDataMap
								.get(key);
						if (dataReqList == null) {
							dataReqList = new ArrayList<IWriteValueRequestDto>();
						}
						dataReqList.add(writeRequestDto);
						if (logger.isLoggable(Level.FINE)) {
							logger.fine("dataReqList = " + dataReqList.size());
						}						
						writeDataMap.put(key, dataReqList);
						if (logger.isLoggable(Level.FINE)) {
							logger.fine("writeDataMap = "
									+ writeDataMap.toString());
						}
					}
				} else {
					if (logger.isLoggable(Level.FINE)) {
						logger.fine("server_id or adapter_id from client service is null");
					}
				}
			}
			
			Iterator<String> itr = writeDataMap.keySet().iterator();
			ArrayList<WorkItem> items = new ArrayList<WorkItem>();
			// Collects failed handles for keys with no endpoint adapter so the other groups still
			// run; they are appended after the worker results.
			ArrayList<IErrorHandleDto> unconfigured = new ArrayList<IErrorHandleDto>();
			while (itr.hasNext()) {
				String mapKey = itr.next();
				ArrayList<IWriteValueRequestDto> list = writeDataMap
						.get(mapKey);				
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("key= " + mapKey);
					logger.fine("number of writeRequest= " + list.size());
				}

				// find out which binding we need to access
				EndpointAdapter adapter = DispatcherHelper
						.getAdapter(mapKey);
				String adapterBindingName = null;
				if (adapter == null) {
					if (logger.isLoggable(Level.FINE)) {
						logger.fine("no endpoint adapter configured for key = " + mapKey);
					}
					unconfigured.addAll(createErrorHandleList(list, "CDIDS2002E",
							DASMsgLogger.getMessage("CDIDS0100E", new Object[] { mapKey }),
							DASMsgLogger.getLocalizedMessage("CDIDS0100E", new Object[] { mapKey })));
					continue;
				}
				if (adapter != null) {
					adapterBindingName = adapter.getBinding_name();
					if (logger.isLoggable(Level.FINE)) {
						if (adapter.getType() != null) {
							logger.fine("Adapter Type= " + adapter.getType());
						}
						if (adapter.getBinding_name() != null) {
							logger.fine("Adapter BindingName= "
									+ adapter.getBinding_name());
						}
					}
					// Same type-based default bean names as the read path; other types pass a null
					// binding name to the worker.
					if (adapterBindingName == null
							|| adapterBindingName.length() == 0) {
						if ("DB".equalsIgnoreCase(adapter.getType())) {
							adapterBindingName = "ejb/IICDBAdapterBean";
						} else if ("WS".equalsIgnoreCase(adapter.getType())) {
							adapterBindingName = "ejb/IICWSAdapterBean";
						} else if ("OPC".equalsIgnoreCase(adapter.getType())) {
							adapterBindingName = "ejb/IICOPCAdapterBean";
						}					
					}
				}					
				// Each worker gets its group's writes, the caller's session handle and 0L as the
				// last argument, where the read path passes the session timeout.
				WorkItem item = workManager.startWork(new SyncWriteRequestWork(
						adapter.getLogical_id(),adapterBindingName, list,sessionHandle,0L));
				items.add(item);			
			}
			// -1 waits without a timeout
			boolean join_return = workManager.join(items,false,-1);	
			if(join_return == false){				
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("Worker timeout A request had been timeout while the data server adapter was processing request/response data.");
				}
				// A false join fails the whole call, discarding the handles gathered for
				// unconfigured keys.
				throw new ServiceFault("CDIDS2001E",
						DASMsgLogger.getMessage("CDIDS2005E", null),
						DASMsgLogger
						.getLocalizedMessage("CDIDS2005E", null));
			}
			else{
				ret = new ArrayList<IErrorHandleDto>();			 
		   		if(items.size()>0){   			
			   		for(int j=0; j<items.size(); j++){
			   			// getResult hands back the finished work object, from which its error
			   			// handles are read.
			   			SyncWriteRequestWork requestWork = (SyncWriteRequestWork) items.get(j).getResult();
			   			ret.addAll(requestWork.getErrorHandler());			   			
			   		}
		   		}				
		   		ret.addAll(unconfigured);
			}	
		} catch (WorkException e) {			
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("SyncWriteRequestWork WorkException"+ e.getLocalizedMessage());	
				e.printStackTrace();
			}
			// Mapping matches the read path: WorkException to CDIDS2001E, IllegalArgumentException
			// to CDIDS2002E, anything else to CDIDS2003E.
			throw new ServiceFault("CDIDS2001E",
					e.getMessage(),e.getLocalizedMessage());
		} catch (IllegalArgumentException e) {
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("SyncWriteRequestWork IllegalArgumentException"+ e.getLocalizedMessage());
				e.printStackTrace();
			}
			throw new ServiceFault("CDIDS2002E",
					e.getMessage(),e.getLocalizedMessage());
		} catch (ServiceFault e) {
			// Rethrown unchanged so the CDIDS2001E join fault keeps its code instead of becoming
			// CDIDS2003E.
			throw e;
		} catch (Exception e) {
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("SyncWriteRequestWork Exception" + e.getLocalizedMessage());
				e.printStackTrace();
			}
			throw new ServiceFault("CDIDS2003E",
					e.getMessage(),e.getLocalizedMessage());
		}
		
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		return ret;
	}
	
	   /**
	    * Builds one failed handle (status false) per write with the given code and messages. The
	    * instance URI is replaced by the value stored in the write's properties under that same
	    * URI when present; e.g. properties {u1 -> v1} turn a write for u1 into a handle for v1.
	    */
	   private List<IErrorHandleDto> createErrorHandleList(
			   		List<IWriteValueRequestDto> writeList, String errCode,String errMsg,String localizedMsg){	   
		   boolean status = false;
		   List<IErrorHandleDto> list = new ArrayList<IErrorHandleDto>();	   		  		
		   for (int i=0 ; i < writeList.size(); i++) {
			   IWriteValueRequestDto writeRequestDto = writeList.get(i);
				String temp_instance_uri = writeRequestDto.getInstanceURI();
				if (writeRequestDto.getProperties() != null) {
					String uri = (String) writeRequestDto.getProperties()
							.get(temp_instance_uri);
					if (uri != null) {
						temp_instance_uri = uri;
					}
				}
			   IErrorHandleDto errorHandleDto= new ErrorHandleDto(temp_instance_uri, status);
			   errorHandleDto.setErrString(errMsg);
			   errorHandleDto.setLocalizedMessage(localizedMsg);
			   errorHandleDto.setErrCode(errCode);
			   list.add(errorHandleDto);   
		   }
		   
	   		return list;
	   }
}
