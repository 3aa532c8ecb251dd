/*
 * Sends historical-data read requests to data adapters in parallel. For each request, its instance
 * URIs are grouped by server/adapter key, one work item per group is started on a WebSphere
 * WorkManager, and the caller waits up to a shared timeout before collecting the responses. The
 * constructor loads that timeout from system properties into a static field shared by every
 * instance. The work manager is looked up on the first dispatch and kept for later calls. If the
 * lookup fails, the method returns fault responses built from the requests and calls no adapter.
 * Other errors become ServiceFault with distinct codes.
 */
package com.ibm.iss.iic.das.ejb;

import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;
import com.ibm.frameworks.industrial.dataServer.dto.IServiceFaultType;
import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IAggregateHValue;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalData;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataRequest;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataResponse;
import com.ibm.iss.iic.das.dto.AggregateHValue;
import com.ibm.iss.iic.das.dto.HistoricalData;
import com.ibm.iss.iic.das.dto.OPCDataValue;
import com.ibm.iss.iic.das.dto.RetrieveHistoricalDataRequest;
import com.ibm.iss.iic.das.dto.RetrieveHistoricalDataResponse;
import com.ibm.iss.iic.das.helper.DispatcherHelper;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.das.logger.DASMsgLogger;
import com.ibm.iss.iic.das.props.EndpointAdapter;
import com.ibm.iss.iic.das.props.InstanceURI;
import com.ibm.iss.iic.das.props.SystemProperties;
import com.ibm.iss.iic.das.work.HistReadRequestWork;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NameNotFoundException;

/**
 * This class supports IHistoricalRead data access capabilities.
 */
public class HistoricalRead {
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp. (c) Copyright Example Corp. 2009-2010  All rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /** Use class name for logger. */
	private static final String CLASS_NAME = HistoricalRead.class
			.getCanonicalName();

	/** logger. */
	private static Logger logger = Logger.getLogger(CLASS_NAME);
	
	/**
	 * Looked up on the first histReadDispatch call and then reused by this instance; it starts the
	 * per-adapter work items and joins them.
	 */
	private WorkManager workManager;
	
	private static final int Default_HDA_Query_Timeout = 120000;
	/**
	 * Join timeout in milliseconds, shared by all instances; -1 means not yet loaded, so the
	 * constructor tries to load it from system properties.
	 */
	private static int hdaQueryTimeout= -1;

	/**
	 * Loads the timeout only while the static field is still -1. A successful parse or a missing
	 * property fixes it for every later instance; a parse failure leaves -1, so the next
	 * constructor tries again.
	 */
	public HistoricalRead() {
	    
	    if (hdaQueryTimeout == -1) {
	        try{
	            
	            HashMap<String, Object> sysprops = SystemProperties.getAllSystemProperties();
	            SystemProperties prop = (SystemProperties)sysprops.get("DataServiceAdapter/HDAQueryTimeOut");
	            
	            if (prop != null){
	                String timeout = prop.getValue();
	                try {
	                    // The property is given in seconds: a value of "30" becomes 30000 ms. A
	                    // negative value such as "-5" gives -5000, which histReadDispatch later
	                    // replaces with the default.
	                    hdaQueryTimeout = Integer.parseInt(timeout) * 1000;
	                    
	                } catch (NumberFormatException e) {
	                    
	                    // On a non-numeric value the field stays -1, and histReadDispatch falls
	                    // back to 120000 ms.
	                    logger.logp(Level.WARNING, CLASS_NAME, "HistoricalRead", DASMsgLogger.getMessage("CDIDS5003E",  null), e);
	                    
	                }
	            } else  {
	                // Default 2 minutes
	                hdaQueryTimeout = Default_HDA_Query_Timeout;
	            }
	            
	        } catch (Exception e) {
                logger.logp(Level.WARNING, CLASS_NAME, "HistoricalRead", e.getMessage(), e);
            }
	    }
	    
    }


	/**
	 * Retrieve historical data.
	 * 
	 * @param retrieve
	 *            List of  RetrieveHistoricalDataRequest objects
	 * @return array of RetrieveHistoricalDataResponse objects
	 */	
	public IRetrieveHistoricalDataResponse[] histReadDispatch(final List<IRetrieveHistoricalDataRequest> retrieve) throws ServiceFault {
		// Works through the requests in order: builds one narrowed request per server/adapter
		// group, runs the groups in parallel, waits, and appends their responses to one list that
		// grows across all requests. Returns null if no response was produced at all.
		final String methodName = "histReadDispatch";
		IRetrieveHistoricalDataResponse[] histDataResponses = null;
        ArrayList<IRetrieveHistoricalDataResponse> dataRespList = new ArrayList<IRetrieveHistoricalDataResponse>();
        // Maps the key "server/adapter" (for example "S1/A2") to the URIs bound for that adapter;
        // it is cleared for each request, so groups never mix URIs from different requests.
        HashMap<String, ArrayList<String>> retrieveDataMap = new HashMap<String,ArrayList<String>>();
        
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		try {
			if (workManager == null) {
			    try {
				workManager = (WorkManager)ResourceLocator.singleton().getRemoteObject("java:comp/env/wm/default");
			    } catch (NameNotFoundException e) {
			        if (logger.isLoggable(Level.FINE)){
			            logger.fine("SyncWriteRequestWork exception" + e.getLocalizedMessage());
			            e.printStackTrace();
			        }
			        // When the lookup fails, one fault response per request is returned and no
			        // adapter is called.
			        dataRespList.addAll(createHistDataFaultResponse(retrieve));
			        // Returns at once with one fault response per request; no work is started.
			        return dataRespList.toArray(new RetrieveHistoricalDataResponse[dataRespList.size()]);
                    
			    }

			}
			

			for (int j = 0; j < retrieve.size(); j++) {
				// group only the URIs of the current request
				retrieveDataMap.clear();
				String[] instanceURI = retrieve.get(j).getMultipleInstancesURI();

				if (instanceURI != null && instanceURI.length > 0) {
					for (int i = 0; i < instanceURI.length; i++) {
						String temp_uri = instanceURI[i];
						if (logger.isLoggable(Level.FINE)){
							logger.fine("uri= "+ temp_uri);
						}
						InstanceURI uri = new InstanceURI(temp_uri);
						String server_id = uri.getServer_id();
						String logical_adapter_id = uri.getAdapter_id();
						// Turns the logical adapter id from the URI into a physical id; when no
						// mapping exists, the logical id is used as it is.
						String adapter_id = DispatcherHelper.getAdapterId(logical_adapter_id);
						if (adapter_id == null){
							adapter_id = logical_adapter_id;
						}

						// URIs without a server or adapter are only logged, and so are the adapter
						// "?" URIs in the next branch; none of them reach an adapter or produce a
						// response entry.
						if (server_id == null || adapter_id == null) {
							if (logger.isLoggable(Level.FINE))
								logger.fine("server_id or adapter_id from client service is null");
						}
						else if(!adapter_id.equals("?")) {							
							String key = server_id + "/" + adapter_id;
			                ArrayList<String> dataReqList = retrieveDataMap.get(key);
			                if(dataReqList == null) {
			                    dataReqList = new ArrayList<String>();
			                }
			                dataReqList.add(temp_uri);
			                retrieveDataMap.put(key, dataReqList);					
						}
					}

				}
				Iterator<String> itr = retrieveDataMap.keySet().iterator();
				ArrayList<WorkItem> items = new ArrayList<WorkItem>();
				while(itr.hasNext()){
					String key = itr.next();						
				    ArrayList<String> list = retrieveDataMap.get(key);
				    
					String[] new_instanceURI = list.toArray(new String[list.size()]);				
					// Each group gets a copy of the original request with only its own URIs;
					// properties, aggregates, record count, interval, time range and bound flag
					// are carried over unchanged.
					RetrieveHistoricalDataRequest HDRequest = new RetrieveHistoricalDataRequest(new_instanceURI, 
							retrieve.get(j).getProperties(), retrieve.get(j).getAggregateIDs(), retrieve.get(j).getNoOfRecords(), 
							retrieve.get(j).getSampleInterval(), retrieve.get(j).getTimeRange(),retrieve.get(j).isBoundValues());
					ArrayList<IRetrieveHistoricalDataRequest> HDRequests = new ArrayList<IRetrieveHistoricalDataRequest>();
					HDRequests.add(HDRequest);

					if (logger.isLoggable(Level.FINE)){
						logger.fine("key= "+ key);
						logger.fine("number of instanceURI= "+ list.size());
					}	
					
					// When no adapter is configured for the key, the binding name stays null and
					// is still passed to the work item.
					EndpointAdapter adapter = DispatcherHelper.getAdapter(key);
		            String adapterBindingName = null;

		            if(adapter != null) { 
		                adapterBindingName = adapter.getBinding_name();
		                if (logger.isLoggable(Level.FINE)) {
		                    if (adapter.getType() != null)
		                        logger.fine("Adapter Type= "+ adapter.getType());
		                    if (adapter.getBinding_name() != null)
		                        logger.fine("Adapter BindingName= "+ adapter.getBinding_name());
		                }
		                // An empty or missing binding name is derived from the adapter type (DB,
		                // WS or OPC); any other type leaves it empty or null.
		                if (adapterBindingName == null || adapterBindingName.length() == 0) {
		                    if ("DB".equalsIgnoreCase(adapter.getType()))
		                        adapterBindingName = "ejb/IICDBAdapterBean";
		                    else if ("WS".equalsIgnoreCase(adapter.getType()))
		                        adapterBindingName = "ejb/IICWSAdapterBean";
		                    else if ("OPC".equalsIgnoreCase(adapter.getType()))
		                        adapterBindingName = "ejb/IICOPCAdapterBean"; 
		                }
		            }

					// Starts the group's work asynchronously; the returned item is kept so the
					// join below can wait for it and read its result.
					WorkItem item = workManager.startWork(new HistReadRequestWork(adapterBindingName,HDRequests));
					items.add(item);
				}

				// set timeout to default 120 seconds below
				
				if ( hdaQueryTimeout <  0 ) {
				    // Guards against a value that was never loaded or was negative by using the
				    // two-minute default.
				    hdaQueryTimeout = Default_HDA_Query_Timeout;
				}
				
                // Waits for this request's work items for up to hdaQueryTimeout ms; a false return
                // is treated as a timeout.
                boolean join_return = workManager.join(items, false,hdaQueryTimeout);
                if (!join_return) {
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine(" HistReadRequestWork join_return false");
                        logger.fine("Worker timeout A request had been timeout while the data server adapter was processing request/response data.");
                    }
                    // A timeout on any request stops the whole dispatch, and responses gathered
                    // for earlier requests are dropped.
                    throw new ServiceFault("CDIDS2001E", DASMsgLogger.getMessage("CDIDS2005E", null), DASMsgLogger.getLocalizedMessage("CDIDS2005E", null));                    
				} else {
					if (logger.isLoggable(Level.FINE))
		                 logger.fine(" HistReadRequestWork join_return true");
				}
				

				if (items.size() > 0) {
					for (int k = 0; k < items.size(); k++) {
						// The result of each WorkItem is cast back to the HistReadRequestWork that
						// was started, and its response array is appended in the order of the
						// items.
						HistReadRequestWork hrd = (HistReadRequestWork)items.get(k).getResult();
						Collections.addAll(dataRespList, hrd.getHdResponse());
					}
				}

				if (dataRespList.size() > 0){
					// Rebuilt after every request, so the returned array holds the responses of
					// all requests processed so far.
					histDataResponses = dataRespList.toArray(new RetrieveHistoricalDataResponse[dataRespList.size()]);
				}
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("dataRespList.size() = " + dataRespList.size());
					logger.fine("histDataResponses length = " + (histDataResponses == null ? 0 : histDataResponses.length));
				}
			}
		} catch (ServiceFault e) {
			// Rethrown as it is, so the timeout fault keeps its code instead of being wrapped as
			// CDIDS2003E by the generic catch below.
			throw e;
		} catch (WorkException e) {
			if (logger.isLoggable(Level.FINE))
				logger.fine("HistoricalRead WorkException" + e.getLocalizedMessage());

			// Failures in starting or joining work map to CDIDS2001E, argument errors to
			// CDIDS2002E, and everything else to CDIDS2003E.
			throw new ServiceFault("CDIDS2001E", e
					.getMessage(), e.getLocalizedMessage());
		} catch (IllegalArgumentException e) {
			if (logger.isLoggable(Level.FINE))
				logger.fine("HistoricalRead IllegalArgumentException"
						+ e.getLocalizedMessage());
			throw new ServiceFault("CDIDS2002E",
					e.getMessage(), e.getLocalizedMessage());
		} catch (Exception e) {
			if (logger.isLoggable(Level.FINE))
				logger.fine("HistoricalRead Exception" + e.getLocalizedMessage());
			throw new ServiceFault("CDIDS2003E", e
					.getMessage(), e.getLocalizedMessage());
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		return histDataResponses;
	}
	

    /**
     * Builds one response per request with status false. Each of its URIs gets a HistoricalData
     * holding a single aggregate with a single OPC value, plus a fault array of the same length
     * whose entries are left null.
     */
    private ArrayList<IRetrieveHistoricalDataResponse> createHistDataFaultResponse(
            List<IRetrieveHistoricalDataRequest> retrieve)
    {
        ArrayList<IRetrieveHistoricalDataResponse> hdResponse = new ArrayList<IRetrieveHistoricalDataResponse>();
        
        for (int j = 0; j < retrieve.size(); j++) {
            String[] instanceURI = retrieve.get(j).getMultipleInstancesURI();
            // The size follows the URI count; a request with null or no URIs gets empty arrays.
            IHistoricalData[] HData = new IHistoricalData[instanceURI == null ? 0 : instanceURI.length];
            
            if (instanceURI != null && instanceURI.length > 0) {
                for (int i = 0; i < instanceURI.length; i++) {
                    String uri = instanceURI[i];
                    // check if the properties map has the uri - if it does, then replace the uri with that uri
                    if (retrieve.get(j).getProperties() != null) {
                        // The properties map can map a URI to another URI; if it does, the mapped
                        // value is reported in place of the requested one.
                        String modelURI = (String) retrieve.get(j).getProperties().get(uri);
                        if (modelURI != null) {
                            uri = modelURI;
                        }
                    }
                    // A placeholder value with a null value, zero fields and a fixed status flag;
                    // each URI gets its own instance.
                    IOPCDataValue opcData = new OPCDataValue(null,0, 0x200000L, null);
                    IOPCDataValue[] resOPCData = { opcData};
                    IAggregateHValue ahValue = new AggregateHValue(0L, false, resOPCData);
                    IAggregateHValue[] ahData = {ahValue};
                    HData[i] = new HistoricalData(uri,new HashMap<>(), ahData);
                }
            }
            IServiceFaultType[] genericServiceFault = new IServiceFaultType[instanceURI == null ? 0 : instanceURI.length];
            
            // The false flag marks the response as unsuccessful for the caller.
            hdResponse.add(new RetrieveHistoricalDataResponse(HData, false, genericServiceFault));
        }
        return hdResponse;
        
    }


}
