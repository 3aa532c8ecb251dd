/*
 * Serves a synchronous current-data read by grouping the request's items under "server/adapter"
 * keys and starting one SyncReadRequestWork per group on a WorkManager. It then joins the work
 * items with the session timeout and merges their responses and faults into one
 * RetrieveCurrentDataResponse. If the join returns false, createCurrentDataFaultResponse builds
 * the reply instead from the request saved through setRetrieve. Failures leave syncReadDispatch as
 * a ServiceFault whose code depends on the exception type. hasDuplicateBinding is used during the
 * merge to reject a group whose null response comes with a repeated instance URI.
 */
package com.ibm.iss.iic.das.ejb;

import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;
import com.ibm.frameworks.industrial.dataServer.dto.IServiceFaultType;
import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataResponse;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;
import com.ibm.iss.iic.das.dto.CurrentDataRequest;
import com.ibm.iss.iic.das.dto.CurrentDataResponse;
import com.ibm.iss.iic.das.dto.OPCDataValue;
import com.ibm.iss.iic.das.dto.RetrieveCurrentData;
import com.ibm.iss.iic.das.dto.RetrieveCurrentDataResponse;
import com.ibm.iss.iic.das.helper.DispatcherHelper;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.das.logger.DASMsgLogger;
import com.ibm.iss.iic.das.props.EndpointAdapter;
import com.ibm.iss.iic.das.props.InstanceURI;
import com.ibm.iss.iic.das.work.SyncReadRequestWork;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NameNotFoundException;

/**
 * SynchronousRead
 * 
 * Class containing sequential read functionality implementation
 */
public class SynchronousRead {
	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft " +
            "(c) Copyright Examplesoft Ltd. 2009-2010  All rights reserved. " +
            "US Government Users Restricted Rights - Use, duplication or " +
            "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
			
	private WorkManager workManager;	
				
	private static final String CLASS_NAME = SynchronousRead.class.getCanonicalName();
    private static Logger logger = Logger.getLogger(CLASS_NAME);
    /**
     * Holds the request of the latest syncReadDispatch; createCurrentDataFaultResponse reads it
     * instead of taking a parameter, so a later dispatch on the same instance replaces what a
     * timeout reply is built from.
     */
    private IRetrieveCurrentDataRequest _retrieve;
	public static Hashtable<String,ArrayList<ICurrentDataResponse>> workerResponses = new Hashtable<String,ArrayList<ICurrentDataResponse>>();
    
    public IRetrieveCurrentDataResponse syncReadDispatch(IRetrieveCurrentDataRequest retrieve) throws ServiceFault{
    	final String methodName = "syncReadDispatch";
    			
	   	IRetrieveCurrentDataResponse result = new RetrieveCurrentDataResponse();
    	if (logger.isLoggable(Level.FINE)) {
    		logger.entering(CLASS_NAME, methodName);
    	}
	   	try {
	   		String key = null;
	   		// Maps "server/adapter" to the requests bound for that adapter; e.g. URIs on s1/a1,
	   		// s1/a1 and s1/a2 yield two entries holding two and one requests, and later one work
	   		// item per entry.
	   		HashMap<String, ArrayList<ICurrentDataRequest>> retrieveDataMap = new HashMap<String, ArrayList<ICurrentDataRequest>> ();
		   	ICurrentDataRequest[] cdrs = retrieve.getCurrentDataRequests();
		   	// The cast requires the RetrieveCurrentData class; any other implementation throws
		   	// ClassCastException, which the generic handler below turns into CDIDS2003E.
		   	setRetrieve((RetrieveCurrentData) retrieve);
		   	boolean join_return = true;
		   	boolean success= true;
		   	// Never reassigned, so a merged reply carries subscription handle -1 even though the
		   	// workers receive the request's own handle.
		   	long subscriptionHandle = -1;
		   		   	
		   	if (cdrs != null && cdrs.length > 0){
			   	for(int i =0; i < cdrs.length;i++){
			   		ICurrentDataRequest cdr = cdrs[i];
			   		String instanceURI = cdr.getInstanceURI();
			   		if (logger.isLoggable(Level.FINE)) {
			   			logger.fine("InstanceURI= " + instanceURI);
			   		}
			   		InstanceURI uri = new InstanceURI(instanceURI);
			   		String server_id = uri.getServer_id();
			   		String logical_adapter_id = uri.getAdapter_id();
			   		// The id that DispatcherHelper maps from the URI's adapter id is used when
			   		// there is one; without a mapping the id from the URI is kept.
			   		String adapter_id = DispatcherHelper.getAdapterId(logical_adapter_id);
			   		if(adapter_id == null){
			   			adapter_id = logical_adapter_id; 
			   		}
			   		
			   		if (server_id != null && adapter_id != null){
			   			// Items whose adapter id is "?" join no group, so they get neither a
			   			// worker nor an entry in the merged responses.
			   			if(!adapter_id.equals("?")){
				   			key = server_id + "/" + adapter_id;		
				   			ArrayList<ICurrentDataRequest> dataReqList = retrieveDataMap.get(key);
				   			if(dataReqList == null){
				   				dataReqList = new ArrayList<ICurrentDataRequest>();
				   			}
				   			
			   				// The cast matches the CurrentDataRequest[] the group is copied into
			   				// before it is handed to a worker.
			   				dataReqList.add((CurrentDataRequest) cdr);
			   				// Putting back matters only for a newly created list; for an existing
			   				// one it stores the same reference again.
			   				retrieveDataMap.put(key,dataReqList);
			   			}
			   		}else{
			   			if (logger.isLoggable(Level.FINE)) {
			   				logger.fine("server_id or adapter_id from client service is null");
			   			}
			   		}			   		
			   	}
		   	}
		    	
		   	// Looked up once and cached on this instance. NameNotFoundException is logged and
		   	// rethrown, so a failed lookup aborts the read.
		   	if (workManager == null) {
				try {
					workManager = (WorkManager)ResourceLocator.singleton().
											getRemoteObject("java:comp/env/wm/default");
				} catch (NameNotFoundException e) {
					if (logger.isLoggable(Level.FINE)){
						logger.fine("WorkManager NameNotFoundException");
						e.printStackTrace();
					}
					throw e;
				}
			}		   	
		   	
		   	// HashMap key order decides the order of the work items and so of the merged
		   	// responses, which need not follow the client's request order.
		   	Iterator<String> itr = retrieveDataMap.keySet().iterator();
		   	ArrayList<WorkItem> items = new ArrayList<WorkItem>();
		   	while(itr.hasNext()){
		   		key = itr.next();
		   		ArrayList<ICurrentDataRequest> list = retrieveDataMap.get(key);
		   		ICurrentDataRequest[] new_cdrs = list.toArray(new CurrentDataRequest[list.size()]);
		   		if (logger.isLoggable(Level.FINE)) {
			   		logger.fine("key= " + key);
			   		logger.fine("number of instanceURI= " + list.size());
		   		}
		   		 
		   		//find out which binding we need to access
				EndpointAdapter adapter = DispatcherHelper.getAdapter(key);
				String adapterBindingName = null;	
				if(adapter == null){
					// A single key without an endpoint adapter aborts the whole read with
					// CDIDS2002E, whereas the write path reports such keys per item and goes on.
					throw new ServiceFault(
							"CDIDS2002E",
							DASMsgLogger.getMessage("CDIDS0100E",new Object[] { key }),
							DASMsgLogger
									.getLocalizedMessage("CDIDS0100E",new Object[] { key }));	
				}	
				adapterBindingName = adapter.getBinding_name();
				
				if (logger.isLoggable(Level.FINE)) {
					if(adapter.getType() != null){
						logger.fine("Adapter Type= " + adapter.getType());
					}
					if(adapter.getBinding_name() != null){
						logger.fine("Adapter BindingName= " + adapter.getBinding_name());
					}
				}	
				
				// An empty binding name falls back to a default bean name chosen by adapter type
				// (DB, WS or OPC, case-insensitive); any other type leaves it null and the worker
				// receives null.
				if(adapterBindingName == null ||
						adapterBindingName.length() == 0){
					if("DB".equalsIgnoreCase(adapter.getType())){
						adapterBindingName = "ejb/IICDBAdapterBean";
					}else if ("WS".equalsIgnoreCase(adapter.getType())){
						adapterBindingName = "ejb/IICWSAdapterBean";	
					}else if ("OPC".equalsIgnoreCase(adapter.getType())){
						adapterBindingName = "ejb/IICOPCAdapterBean";	
					}
				}			
				
				// Each worker gets only its own group's requests but the batch-wide subscription
				// handle and session timeout.
				WorkItem item = workManager.startWork(new SyncReadRequestWork(
						adapter.getLogical_id(),adapterBindingName,new_cdrs,retrieve.getSubscriptionHandle(), retrieve.getSessionTimeout()));
				
				items.add(item);	
				
				}
		   	
		   	// The session timeout, narrowed to int, bounds the wait; on a false return the
		   	// per-item fault reply replaces all worker output.
		   	join_return = workManager.join(items,false,(int) retrieve.getSessionTimeout());	
		   	if (join_return == false){
		   		if (logger.isLoggable(Level.FINE)) {
		   			logger.fine("Worker timeout A request had been timeout while the data server adapter was processing request/response data.");
		   		}
		   		result = createCurrentDataFaultResponse();
		   	}else{		   		
		   		ArrayList<ICurrentDataResponse> respList = new ArrayList<ICurrentDataResponse>();
		   		ArrayList<IServiceFaultType> faultList = new ArrayList<IServiceFaultType>();
		   		if(items.size()>0){	   			
			   		for(int j=0; j<items.size(); j++){
			   			// getResult hands back the finished work object, whose success flag,
			   			// responses, faults and requests are read here.
			   			SyncReadRequestWork  rd = (SyncReadRequestWork) items.get(j).getResult();
			   			boolean tempIsSuccess = rd.isSuccess();
			   			if (!tempIsSuccess){
			   				if (logger.isLoggable(Level.FINE)) {
			   					if(rd.getServiceFault()[0] != null && rd.getServiceFault()[0].getMessage() != null){
			   						logger.fine("worker response soap fault =" + rd.getServiceFault()[0].getMessage());
			   					}
			   				}
			   				// success stays true only if every worker reports success; a failing
			   				// group marks the whole reply failed while its responses are still
			   				// merged.
			   				success= false;
			   			}
			   			for (ICurrentDataResponse workerResp : rd.getCurrentDataResponses()) {
			   				// A null response is fatal only when the same worker's requests repeat
			   				// an instance URI; e.g. requests for a, b, a with any null response
			   				// throw CDIDS2002E.
			   				if (workerResp == null && hasDuplicateBinding(rd.getCurrentDataRequests())) {
			   					logger.severe("Invalid request as duplicate binding exists ,Please check the bindings of the requested items ");
			   					throw new ServiceFault("CDIDS2002E",
			   							"Invalid request as duplicate binding exists ,Please check the bindings of the requested items ",
			   							"Invalid request as duplicate binding exists ,Please check the bindings of the requested items ");
			   				}
			   			}
			   			if (logger.isLoggable(Level.FINE)) {
				   			logger.fine("worker response isSuccess =" + tempIsSuccess);	 
				   			ICurrentDataResponse[] tempResp = rd.getCurrentDataResponses();
				   			for(int i = 0; i<tempResp.length;i++){
				   				if (tempResp[i] != null){
				   					logger.fine("worker response data= "+ tempResp[i].getInstanceURI());
				   				}else{
				   					// The duplicate-binding rejection also runs above at every log
				   					// level. A null response without duplicates is passed through
				   					// into the merged reply. If two
				   					// requests in the batch share an instance URI, the whole read
				   					// is rejected with CDIDS2002E.
				   					logger.severe("worker response data at index= "+ i + " is null");
				   					//Decide  if this request was invalid , because of duplicate bindings.
				   					ICurrentDataRequest[] currentDataRequests = rd.getCurrentDataRequests();			
				   					boolean duplicateBindings = hasDuplicateBinding(currentDataRequests);
				   					if(duplicateBindings){
				   						logger.severe("Invalid request as duplicate binding exists ,Please check the bindings of the requested items ");
				   						throw new ServiceFault("CDIDS2002E",
				   								"Invalid request as duplicate binding exists ,Please check the bindings of the requested items ",
				   								"Invalid request as duplicate binding exists ,Please check the bindings of the requested items ");
				   					}else{
				   						logger.fine("There is no Duplicate binding");
				   					}				   					
				   				}
				   			}				   							   			
			   			}
			   				// Responses and faults of all groups are concatenated in work-item
			   				// order.
			   				Collections.addAll(respList, rd.getCurrentDataResponses());
			   				Collections.addAll(faultList, rd.getServiceFault());
			   		}
		   		}
		   		ICurrentDataResponse[] responseArray = respList.toArray(new ICurrentDataResponse[respList.size()]);
		   		IServiceFaultType[] serviceFault = faultList.toArray(new IServiceFaultType[faultList.size()]);
		   		
		   		if (logger.isLoggable(Level.FINE)) {
		   			logger.fine("dataRespList.size() = " + respList.size());
		   			logger.fine("retreiveResponse success = " + success);
		   			logger.fine("responses length = " + responseArray.length);
		   			if(responseArray.length > 0){
		   				for (int l =0; l<responseArray.length; l++){
		   					if (responseArray[l] == null) {
		   						continue;
		   					}
		   					logger.fine("response instanceURI = " + responseArray[l].getInstanceURI());
			   				IOPCDataValue[] opcDataValues = responseArray[l].getCurrentValue();
				   			if(opcDataValues != null && opcDataValues.length >0){
				   				IOPCDataValue opcData = opcDataValues[0];
				   				if(opcData != null){
				   					logger.fine("OPC value for InstanceURI = " + opcData.getValue());
				   				}
				   			}
		   				}
		   			}
		   		}		   		
		   		
				result.setCurrentDataResponses(responseArray);
				result.setSuccess(success);
				result.setSubscriptionHandle(subscriptionHandle);
				result.setGenericServiceFault(serviceFault);
		   	}					
		} catch (WorkException e) {		   				
			if (logger.isLoggable(Level.SEVERE)){
				e.printStackTrace();
			}
			// A WorkException from startWork or join maps to CDIDS2001E.
			throw new ServiceFault("CDIDS2001E",
					e.getMessage(),e.getLocalizedMessage());
			
		} catch (IllegalArgumentException e) {
			if (logger.isLoggable(Level.SEVERE)){
				e.printStackTrace();
			}
		   	throw new ServiceFault("CDIDS2002E",
		   			e.getMessage(),e.getLocalizedMessage());
		} catch (ServiceFault e) {
			// ServiceFaults raised inside the try, such as CDIDS2002E for a missing adapter or
			// duplicate binding, keep their code instead of being rewrapped below.
			throw e;
		} catch (Exception e) {
			if (logger.isLoggable(Level.SEVERE)){
				e.printStackTrace();
			}
			// Everything else, including the rethrown NameNotFoundException from the WorkManager
			// lookup and failed casts, becomes CDIDS2003E.
			throw new ServiceFault("CDIDS2003E",
		   			e.getMessage(),e.getLocalizedMessage());

		}
	   	if (logger.isLoggable(Level.FINE)) {
	   		logger.exiting(CLASS_NAME, methodName);
	   	}
		return result;		
	}
    
    /**
	 * @return the _retrieve
	 */
	public IRetrieveCurrentDataRequest getRetrieve() {
		return _retrieve;
	}
	/**
	 * @param retrieve the _retrieve to set
	 */
	public void setRetrieve(IRetrieveCurrentDataRequest retrieve) {
		this._retrieve = retrieve;
	}
	
	/**
	 * Builds the timeout reply: one entry per item of the saved request, including items grouping
	 * skipped, each with status code 3 and a single empty OPC value. The instance URI is swapped
	 * for the value the item's properties hold under that URI, if any. Success is false and the
	 * fault array has one null slot per entry.
	 */
	private IRetrieveCurrentDataResponse createCurrentDataFaultResponse(){					
		RetrieveCurrentDataResponse response = new RetrieveCurrentDataResponse();			
		ArrayList<ICurrentDataResponse> dataResponses = new ArrayList<ICurrentDataResponse>();	
		IRetrieveCurrentDataRequest retrive = getRetrieve();
		// Relies on setRetrieve having run; syncReadDispatch sets it before any join can fail.
		ICurrentDataRequest[] cdrs = retrive.getCurrentDataRequests();																	 						  			
		if (cdrs != null && cdrs.length > 0){								
			for(int i =0; i < cdrs.length;i++){								
				ICurrentDataRequest cdr = cdrs[i];
				String instanceURI = cdr.getInstanceURI();									
				if(cdr.getProperties() != null){										
					String uri = (String) cdr.getProperties().get(instanceURI);
					if(uri != null){
						instanceURI = uri;
					}
				}   
				IOPCDataValue opcData = new OPCDataValue(null,0,0L,null);
				IOPCDataValue[] resOPCData = new IOPCDataValue[] {opcData};
				dataResponses.add(new CurrentDataResponse(instanceURI,3, null,resOPCData));										
			}
		}
		CurrentDataResponse[] cdres = dataResponses.toArray(new CurrentDataResponse[dataResponses.size()]);
		((IRetrieveCurrentDataResponse) response).setCurrentDataResponses((ICurrentDataResponse[]) cdres);
		((IRetrieveCurrentDataResponse) response).setSuccess(false);
		((IRetrieveCurrentDataResponse) response).setSubscriptionHandle(-1);
		IServiceFaultType[] genericServiceFault = new IServiceFaultType[dataResponses.size()];
		((IRetrieveCurrentDataResponse) response).setGenericServiceFault(genericServiceFault);				
		return (IRetrieveCurrentDataResponse) response;		
		
	}
	
	/**
	 * Reports whether the array holds fewer distinct instance URIs than entries, e.g. [a, b, a]
	 * gives 3 entries but a set of 2, so true. An empty array gives false; two null URIs collapse
	 * into one set entry and so also count as a duplicate.
	 */
	public static boolean hasDuplicateBinding(ICurrentDataRequest[] currentDataRequests){
		boolean duplicateBinding = false;
		final String methodName = "hasDuplicateBinding";
		
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME,methodName);
		}
		int noOfRequest = currentDataRequests.length;
		//Debug
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("noOfRequest " +noOfRequest);
		}
		
		Set<String> hashSet = new HashSet<String>();
		for ( int k =0  ; k < noOfRequest; k++){
			ICurrentDataRequest request = currentDataRequests[k];		
			hashSet.add(request.getInstanceURI());		
		}
		
		if(noOfRequest != hashSet.size()){
			duplicateBinding = true;
		}
		
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME,methodName,duplicateBinding);
		}
		
		return duplicateBinding;
		
	}
}
