/*
 * Serves the adapter service operations: historical reads, synchronous current-value reads,
 * synchronous writes and historical writes. Subclasses supply the adapter type and an endpoint
 * factory. Each operation groups the requested instance URIs by server and adapter (and by POI for
 * reads), gets an endpoint instance per group through getAdapterEndpoint, and releases it after
 * each endpoint call. Results fill response arrays slot by slot through a running index. Failures
 * become per-item GenericServiceFault entries and clear the success flag instead of being thrown.
 * Current-value responses also go into a shared static cache, and each successful synchronous
 * write starts a background read of the written items.
 */
package com.ibm.iss.iic.das.adapter.ejb;

import com.ibm.frameworks.industrial.dataServer.dto.IErrorHandleDto;
import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;
import com.ibm.frameworks.industrial.dataServer.dto.IServiceFaultType;
import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataResponse;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IWriteValueRequestDto;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IAggregateHValue;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalData;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalWriteValueDto;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataRequest;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataResponse;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.ITimeRange;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.iss.iic.das.adapter.common.AdapterConstants;
import com.ibm.iss.iic.das.adapter.common.AdapterTimestampFormat;
import com.ibm.iss.iic.das.adapter.common.IReadResult;
import com.ibm.iss.iic.das.adapter.common.WriteDataDto;
import com.ibm.iss.iic.das.adapter.config.IICAdapterConfiguration;
import com.ibm.iss.iic.das.adapter.test.ITestResult;
import com.ibm.iss.iic.das.adapter.util.HDAAggregator;
import com.ibm.iss.iic.das.adapter.util.HDAResultCollector;
import com.ibm.iss.iic.das.adapter.util.POI_Measurement;
import com.ibm.iss.iic.das.adapter.util.RequestGroupKey;
import com.ibm.iss.iic.das.adapter.util.RequestGrouper;
import com.ibm.iss.iic.das.cache.CachingData;
import com.ibm.iss.iic.das.cache.CachingFactory;
import com.ibm.iss.iic.das.dto.AggregateHValue;
import com.ibm.iss.iic.das.dto.CurrentDataRequest;
import com.ibm.iss.iic.das.dto.CurrentDataResponse;
import com.ibm.iss.iic.das.dto.ErrorHandleDto;
import com.ibm.iss.iic.das.dto.GenericServiceFault;
import com.ibm.iss.iic.das.dto.HistoricalData;
import com.ibm.iss.iic.das.dto.OPCDataValue;
import com.ibm.iss.iic.das.dto.RetrieveCurrentData;
import com.ibm.iss.iic.das.dto.RetrieveCurrentDataResponse;
import com.ibm.iss.iic.das.dto.RetrieveHistoricalDataResponse;
import com.ibm.iss.iic.das.props.InstanceURI;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.PreDestroy;
import javax.annotation.security.RolesAllowed;

/**
 * Abstract class for adapter services
 */

public abstract class AbstractAdapterBean implements IAdapterService,IAdapterEndpointCreator {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
	private static final String CLASS_NAME = AbstractAdapterBean.class.getName();
	private static final Logger logger = Logger.getLogger(CLASS_NAME);
			
	/**
	 * Cache data, it is a content-based caching
	 */
	private static CachingData cachingData;
	
	/**
	 * Sentinel -1 means the cache threshold has not been resolved yet; getTTL_no_cache replaces it
	 * once with the JVM property value or 5. The field is static, so all bean instances share the
	 * result.
	 */
	private static int ttl_no_cache = -1;
	
	/**
	 * Destroy the IAdapterEndpoint, this method will be called when EJB server
	 * closes.
	 */
	@PreDestroy
	public void preDestroy() {
		String methodName = "preDestroy " + getAdapterType();
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}

		// Gets every endpoint the configuration holds for this bean's adapter type and lets each
		// one do its own cleanup. A null list means there is nothing to close.
		List<IAdapterEndpoint> endpoints = IICAdapterConfiguration.getInstance().getAllAdapterEndpoints(getAdapterType());
		if (endpoints != null) {
			for (IAdapterEndpoint endpoint : endpoints) {
				endpoint.preDestroy();
			}
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
	}
	
	/**
	 * The factory method for creating IAdapterEndpoint, it will be called when
	 * absence of the IAdapterEndpoint object in configuration cache.
	 * 
	 * @param serverId ServerUri id.
	 * @param adapterId Adapter id.
	 * @return The AdapterEndpoint object.
	 */
	public abstract IAdapterEndpoint createAdapterEndpoint(String serverId,String adapterId);
	
	/**
	 * Get the adapter type for this adapter endpoint. This corresponds to the
	 * ADAPTER_TYPE property for the adapter in the configuration. It
	 * distinguishes the different types of adapters that are implemented by the
	 * IAdapterEndpoint classes.
	 * 
	 * @return String representing the type of adapter.
	 */
	public abstract String getAdapterType();
	
	/**
	 * Get a new instance of the adapter end point based on the server and adapter ids passed in.
	 * 
	 * @param serverId
	 * @param adapterId
	 * @return IAdapterEndpoint
	 */
	protected synchronized IAdapterEndpoint getAdapterEndpoint(String serverId,	String adapterId) throws ServiceFault {
		
		String methodName = "getAdapterEndpoint";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		
		IAdapterEndpoint adapterEndpoint = null;
		
		try {
			// If the cached entry fails with ClassCastException, this adapter type's configuration
			// is refreshed once and the lookup is retried once. A second failure, or any other
			// exception, goes to the caller. The bean itself is passed in, so the configuration
			// can reach createAdapterEndpoint.
			adapterEndpoint = IICAdapterConfiguration.getInstance().getAdapterEndpoint(this, serverId, adapterId);
		} catch(ClassCastException e){
			// The cached class is not castable to IAdapterEndpoint 
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("The AdapterEndpoint class in cache not compatible with IAdapterEndpoint, try refresh the configuration cache."));
			}
			//refresh the configuration cache
			IICAdapterConfiguration.getInstance().updateConfig(new String[]{ getAdapterType() });
			// try to get IAdapterEndpoint again
			adapterEndpoint = IICAdapterConfiguration.getInstance().getAdapterEndpoint(this, serverId, adapterId);
		}
		
		// create a IAdapterEndpoint instance
		IAdapterEndpoint newAdapterEndpointInstance = adapterEndpoint.getInstance();
	
		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage(getAdapterType() +  " Adapter endpoint instance: #" 
					+ newAdapterEndpointInstance.getInstanceId()
					+", object hash code: " + newAdapterEndpointInstance.hashCode() ) );
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
			
		// Each call returns the object produced by getInstance on the configured endpoint, and the
		// read and write paths in this class call release on it after use. The method is
		// synchronized on the bean, so concurrent callers on one bean take turns through lookup
		// and getInstance.
		return newAdapterEndpointInstance;
	}
	
	/**
	 * Get the adapter end point based on the server and adapter ids passed in only for the purpose to get
	 * the property applyMultiplePOI_DA.
	 * 
	 * @param serverId
	 * @param adapterId
	 * @return IAdapterEndpoint
	 */
	protected synchronized IAdapterEndpoint getAdapterEndpointForProperty(String serverId, String adapterId) throws ServiceFault {
		
		String methodName = "getAdapterEndpointForProperty";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		
		IAdapterEndpoint adapterEndpoint = null;
		
		try {
			adapterEndpoint = IICAdapterConfiguration.getInstance().getAdapterEndpoint(this, serverId, adapterId);
		} catch(ClassCastException e){
			// The cached class is not castable to IAdapterEndpoint 
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("The AdapterEndpoint class in cache not compatible with IAdapterEndpoint, try refresh the configuration cache."));
			}
			//refresh the configuration cache
			IICAdapterConfiguration.getInstance().updateConfig(new String[]{ getAdapterType() });
			// try to get IAdapterEndpoint again
			adapterEndpoint = IICAdapterConfiguration.getInstance().getAdapterEndpoint(this, serverId, adapterId);
		}
		
		// this is only used for to get property for determining if multiplePOIs are enabled
		// so don't call getInstance()

		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
			
		// Returns the configured endpoint itself. The callers in this class only query
		// enableMultiplePOI_DA on it and never read through it or release it.
		return adapterEndpoint;
	}
	
	/**
	 * Return a string representing any notes that should be added to the subfix response.
	 *
	 * @return the notes, empty by default
	 */
	public String getSubFixNotes() {
		// Subclasses may override this to supply their own notes. The base version adds nothing.
		return "";
	}

	private static String formatErrorMessage(String[] msgArguments){
		String methodName = "formatErrorMessage";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		// Fills the CDIAD100E adapter error template. Callers pass server id, adapter id, an
		// operation label such as "HDA read" or "DA write", and the exception message, in that
		// order.
		String formatError = MessageHelper.getDefault().getErrorMessage(
				MessageHelper.ADAPTERS, "CDIAD100E",
				msgArguments);
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		return formatError;
	}
	
	
	/**
	 * Retrieve historical data
	 * 
	 * @param retrieve - the request
	 * @return the historical data responses
	 */
	@RolesAllowed({ "iicsystemAdmin", "iicdasAll", "iichstReader" })
	public IRetrieveHistoricalDataResponse[] getHistoricalData(List<IRetrieveHistoricalDataRequest> retrieve) throws ServiceFault {
		String methodName = "getHistoricalData";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, "getHistoricalData");
		}
		
		// One response per request, in the same order as the input list. An empty list gives an
		// empty array, and a null list throws before any work is done.
		IRetrieveHistoricalDataResponse []historicalDataResponse = new RetrieveHistoricalDataResponse[ retrieve.size()];
		
		// The response is ordered the same as request
		for (int i=0; i< retrieve.size(); i++ )	{
			historicalDataResponse[i] = new RetrieveHistoricalDataResponse();
			IRetrieveHistoricalDataRequest dataRequest = retrieve.get(i);
			// instanceURIs, aggregateIDs and timeRange are used below without null checks, so each
			// request must carry all three.
			String[] instanceURIs = dataRequest.getMultipleInstancesURI();
			Map requestProperties = dataRequest.getProperties();
			Long[] aggregateIDs = dataRequest.getAggregateIDs();
			ITimeRange timeRange = dataRequest.getTimeRange();
			boolean boundValues = dataRequest.isBoundValues();
			String startTimeStr = timeRange.getStartTime();
			String endTimeStr = timeRange.getEndTime();
			long sampleInterval = dataRequest.getSampleInterval();
			int numberOfRecords = dataRequest.getNoOfRecords();
			int runtimeNumberOfRecords = numberOfRecords;
			// Example: a request for 0 records starts at 10000 here, and the endpoint limit below
			// can still lower it. numberOfRecords keeps the caller's value, because historicalRead
			// uses it to decide whether an open-ended time range is allowed.
			if (numberOfRecords ==0) {
				runtimeNumberOfRecords = 10000;   //Set the default number of records returned.
			}
			
			if (logger.isLoggable(Level.FINE)) {
				StringBuffer instanceURIsStr = new StringBuffer();
				for(String uri: instanceURIs) {
					instanceURIsStr.append(uri +",");
				}
				StringBuffer aggregateIDStr = new StringBuffer();
				for(Long id: aggregateIDs) {
					aggregateIDStr.append(id +",");
				}
				
				logger.fine(getFormatMessage("Historical data request "+ i +", instanceURIs: "+ instanceURIsStr.toString() 
						+ " aggregateIDs: " + aggregateIDStr.toString()
						+ " startTimeStr: "+ startTimeStr 
						+", endTimeStr: " + endTimeStr 
						+ ", sampleInterval: " + sampleInterval
						+ ", number of records: "+ numberOfRecords
						+ ", boundValues: " + boundValues));
			}
			
			// if the only aggregate ID is RAW (101) set the sampleInterval to 0.  
			if (aggregateIDs.length == 1 && 101L == aggregateIDs[0].longValue()) {
				if (logger.isLoggable(Level.FINE)) {
					logger.fine(getFormatMessage("The HDA request only contains RAW data, set sample interval to 0 "));
				}
				sampleInterval = 0;   // set it to 0 if we only have RAW in the aggregates.
			}		
			
			// A missing bound becomes the shared earliest or latest constant. A string that fails
			// to parse leaves the bound null, and that surfaces later as a per-item fault from the
			// group's catch blocks, not as an exception from this method.
			Date startTime = null;
			Date endTime = null;
			
	        //Validate the time inputs.    The time inputs could be null, which tells the adapter to get the first
	        //record or the last record.
			if(startTimeStr == null) {
				startTime = AdapterConstants.IIC_EARLIEST_TIMESTAMP;
				if (logger.isLoggable(Level.FINE)) {
					logger.fine(getFormatMessage("Start time is not set. "));
	        	}
			} else {
				try {
					startTime = AdapterTimestampFormat.parseRequestTimestamp(startTimeStr);
				} catch (Exception e) {
					if (logger.isLoggable(Level.FINE)) {
						logger.fine(getFormatMessage("Invalid start time string: " + startTimeStr));
	        		}
	        	}
			}
			
			if(endTimeStr == null) {
				//Use the latest time if the end time is not set
				endTime = AdapterConstants.IIC_LATEST_TIMESTAMP;
				if (logger.isLoggable(Level.FINE)) {
					logger.fine(getFormatMessage("End time is not set. "));
	        	}
			} else {
				try {
					endTime = AdapterTimestampFormat.parseRequestTimestamp(endTimeStr);
				} catch (Exception e) {
					if (logger.isLoggable(Level.FINE)) {
						logger.fine(getFormatMessage("Invalid end time string: " + endTimeStr));
	        		}
				}
			}
			
			//If only the end time is set, move it to the start time and use the earliest timestamp as the end time.
			if (startTime == AdapterConstants.IIC_EARLIEST_TIMESTAMP && endTime != AdapterConstants.IIC_LATEST_TIMESTAMP) {
				// The tests above use ==, so only the constant objects assigned earlier match,
				// never a parsed date of equal value. Example: start missing and end 10:00 gives
				// start 10:00 and end earliest, and historicalRead accepts that pair without a
				// record count. With start given and end missing, the raw read path instead
				// requires a non-zero record count.
				startTime = endTime;
				endTime = AdapterConstants.IIC_EARLIEST_TIMESTAMP;
			}
			
			// The grouper collects the measurement ids under a key of server, adapter and POI
			// taken from each instance URI, so one endpoint call can serve a whole group.
			RequestGrouper requestGrouper  = new RequestGrouper();
			
			for (int j = 0; j < instanceURIs.length; j++) {
				requestGrouper.addRequest(instanceURIs[j]);
			}	
			// Both arrays have one slot per requested URI and share the running index. Every
			// filled slot has a HistoricalData, and a failed one also has a fault at the same
			// position. Slots follow the order in which getRequestMap yields groups and ids, which
			// need not be the order of instanceURIs.
			IHistoricalData[] historicalData = new IHistoricalData[instanceURIs.length];
			IServiceFaultType[] historicalDataFaults = new IServiceFaultType[instanceURIs.length];
			// Cleared by any caught failure in any group. The response still carries every slot.
			boolean isSuccess = true;
			int index = 0;
			Map< RequestGroupKey, List<String>> requestMap = requestGrouper.getRequestMap();
			Iterator< Map.Entry< RequestGroupKey, List<String>>> entries = requestMap.entrySet().iterator();
			// for each request from the same server/DA adapter
		 	while (entries.hasNext()) {
		 		
		 		Map.Entry<RequestGroupKey, List<String>> entry = entries.next();
		 		RequestGroupKey requestKey= entry.getKey();
		 		List<String> measurementIds = entry.getValue();
			 
		 		String serverId= requestKey.getServerId();
		 		String adapterId = requestKey.getAdapterId();
		 		String poi = requestKey.getPoi();
		 		// first response slot of this group, used to rewrite the group's slots on failure
		 		int groupStartIndex = index;
			 
		 		// get the adapter end point for the server/adapter id
		 		try {
		 			// A negative count is rejected inside the try, so it becomes a fault for every
		 			// id of every group in this request instead of aborting the whole call.
		 			if (numberOfRecords < 0) {
			 			String error = "Invalid number of records value: " + numberOfRecords;
			 			ServiceFault e= new ServiceFault(error, error, error);
			 			throw e;
			 		}
		 			
		 			// Each group gets its own endpoint instance. verifySampleInterval releases
		 			// that instance itself when it rejects the interval, because the group catch
		 			// below does not release it.
		 			IAdapterEndpoint endpoint = getAdapterEndpoint( serverId, adapterId);
		 			
		 			verifySampleInterval(startTime, endTime, sampleInterval, endpoint, aggregateIDs);
		 			
		 			// Caps the working count at the endpoint's limit, and a zero request takes the
		 			// limit outright. Examples with a limit of 5000: request 0 gives 5000, request
		 			// 200 keeps 200, request 8000 gives 5000. runtimeNumberOfRecords is declared
		 			// per request, so a value lowered here carries into later groups of the same
		 			// request.
		 			int endpoint_max_numofRecords = endpoint.getHda_max_records();
					if (runtimeNumberOfRecords > endpoint_max_numofRecords || numberOfRecords ==0) {
		 				runtimeNumberOfRecords = endpoint_max_numofRecords;
		 				if (logger.isLoggable(Level.FINE)) {
		 					logger.fine(getFormatMessage("The number of records in request is greater than endpoint numberof records, use value: "+runtimeNumberOfRecords));
		 				}
		 			} 
		 			
		 			// The endpoint is asked for two records more than the count the collectors are
		 			// built with. Example: 200 requested means up to 202 are read.
		 			int actualRuntime_noofRecords = runtimeNumberOfRecords+2;   // read two more records than the number requested
		 			
		 			if (logger.isLoggable(Level.FINE)) {
		 				logger.fine(getFormatMessage("Actual runtime number of records: "+actualRuntime_noofRecords));
		 			}
			 			
			 		// Endpoints without multi-id historical reads get one call per measurement id,
			 		// and a failure there affects only that id's slot. The else branch makes one
			 		// call for the whole group, and a failure there faults every id of the group.
			 		if (!endpoint.enableMultipleMeasurementId_HistRead()) {
			 			if (logger.isLoggable(Level.FINE)) {
			 				logger.fine(getFormatMessage("The end point supports single measurement id historical read."));
			 			}

			 			for (String measurementId : measurementIds) {
			 				try {
			 					// With endpoint-side processing, each aggregate is fetched
			 					// separately. RAW goes through the raw read into a collector with
			 					// a zero interval. Every other aggregate id is passed to
			 					// historicalProcessedRead together with the request's sample
			 					// interval.
			 					if (endpoint.enabledHDAProcessedData()) {
			 						if (logger.isLoggable(Level.FINE)) {
			 							logger.fine(getFormatMessage("The end point enables the HDA processed data."));
			 						}
			 						//Do the adapter aggregation
			 						HDAResultCollector collector = null;
			 						// Indexed by aggregate position. RAW positions stay null here
			 						// and are served from the collector instead.
			 						List[] processedResults = (List[]) Array.newInstance(ArrayList.class, aggregateIDs.length);;
			 						// The processed data is done within the adapter, so the aggregate types are sent to the endpoint
		 							for (int j = 0; j < aggregateIDs.length; j++) {
		 								
		 								if (101L == aggregateIDs[j].longValue()) {
		 									List<IReadResult> readResults = historicalRead(endpoint, poi, measurementId, startTime, endTime,
		 											numberOfRecords,  actualRuntime_noofRecords,  boundValues);
				 							collector = new HDAResultCollector(startTime, endTime, 0, runtimeNumberOfRecords, boundValues);
				 							collector.addResults(readResults);
		 								} else {
		 									processedResults[j] =historicalProcessedRead(endpoint, poi, measurementId, startTime, endTime, aggregateIDs[j].longValue(), sampleInterval ) ;
		 								}
		 							}
		 							
		 							historicalData[index] = new HistoricalData();
		 							// the binding URI.
		 							historicalData[index].setInstanceURI(getModelURI(InstanceURI.getInstanceURI(serverId, adapterId, poi, measurementId), requestProperties));
		 							IAggregateHValue[]  aggregateHValues = new AggregateHValue[aggregateIDs.length];
		 							for (int j = 0; j < aggregateIDs.length; j++) {
		 								List<IReadResult> aggregateResult;
		 								// collector is set whenever any aggregate is RAW, so RAW
		 								// positions always take this branch. Every other position
		 								// converts the endpoint's processed list for this
		 								// measurement id.
		 								if (101L == aggregateIDs[j].longValue() && collector != null) {
			 								HDAAggregator aggregator = new HDAAggregator(collector.getRawList(), measurementId, collector.hasMoreResults());
			 								aggregateHValues[j] = aggregator.getAggregateRaw();
		 								} else {
		 									aggregateResult = processedResults[j];
		 									aggregateHValues[j] =HDAAggregator.convertProcessedResult(measurementId, aggregateResult);
		 								} 
		 								// Each converted value is tagged with the aggregate id
		 								// from the same position j.
		 								aggregateHValues[j].setAggregateIDs(aggregateIDs[j]);
		 							}
		 							historicalData[index].setHData(aggregateHValues);
		 							
		 							// Extra properties only come from the raw collector. When no
		 							// aggregate is RAW, this slot's properties are never set, not
		 							// even to the request properties.
		 							if (collector != null ) {
		 								Map extraProperties = collector.getProperties(measurementId);
		 								if (extraProperties != null) {
		 									// The request properties have the highest priority, to set data type, model uri etc
		 									if (requestProperties != null) {
		 										extraProperties.putAll(requestProperties);
		 									}
		 									if (logger.isLoggable(Level.FINE)) {
		 										logger.fine(getFormatMessage("Putting extra properties for measurement: "+ measurementId));
		 									}
		 									historicalData[index].setProperties(extraProperties);
		 								} else {
		 									historicalData[index].setProperties( requestProperties);
		 								}	
		 							} 
		 							index++;
			 					} else {
					 				// Without endpoint-side processing, one raw read feeds a
					 				// collector built with the request's sample interval.
					 				// HDAAggregator then derives every requested aggregate, RAW
					 				// included, from that raw list and interval.
					 				historicalData[index] = new HistoricalData();
					 				// the binding URI.
					 				historicalData[index].setInstanceURI(getModelURI(InstanceURI.getInstanceURI(serverId, adapterId, poi, measurementId), requestProperties));
					 				List<IReadResult> readResults = historicalRead(endpoint, poi, measurementId, startTime, endTime, numberOfRecords, actualRuntime_noofRecords, boundValues);
					 				HDAResultCollector collector = new HDAResultCollector(startTime, endTime, sampleInterval , runtimeNumberOfRecords, boundValues);
					 				collector.addResults(readResults);
					 				HDAAggregator aggregator = new HDAAggregator(collector.getRawInterval(), collector.getRawList(), measurementId, collector.hasMoreResults());
					 				IAggregateHValue []aggregateHValues = aggregator.getAggregateValues(aggregateIDs);
					 				historicalData[index].setHData(aggregateHValues);

					 				Map extraProperties = collector.getProperties(measurementId);
					 				if (extraProperties != null) {
					 					// The request properties have the highest priority, to set data type, model uri etc
					 					if (requestProperties != null) {
					 						extraProperties.putAll(requestProperties);
					 					}
					 					historicalData[index].setProperties(extraProperties);
					 				} else {
					 					historicalData[index].setProperties( requestProperties);
					 				}	

					 				index++;
			 					}
			 				} catch (Exception e) {
			 					// A failure for one id affects only its own slot. The slot gets
			 					// the mapped URI and a fault, the index advances, and the loop
			 					// goes on to the next id with the same endpoint object.
			 					logger.logp(Level.SEVERE, CLASS_NAME, "getHistoricalData", e.getMessage(), e);
			 					isSuccess = false;
			 					// extractErrorCode keeps the text before the first colon of the
			 					// message. For example, "ABC123E: timeout" gives "ABC123E", and a
			 					// null or colon-free message gives CDIAD100E.
			 					String errorCode = extractErrorCode(e.getMessage());
			 					String errorMsg = formatErrorMessage (new String[]{ serverId, adapterId,"HDA read",e.getMessage()});
			 					if (logger.isLoggable(Level.SEVERE)) {
			 						logger.severe(errorMsg);
			 					}
			 					historicalData[index] = new HistoricalData();
			 					// the binding URI.
			 					historicalData[index].setInstanceURI(getModelURI(InstanceURI.getInstanceURI(serverId, adapterId, poi, measurementId), requestProperties));
			 					historicalDataFaults[index] = new GenericServiceFault(errorCode, errorMsg, errorMsg);
			 					index++;
			 				}
			 			}
			 		} else {
			 			if (logger.isLoggable(Level.FINE)) {
			 				logger.fine( getFormatMessage("The end point supports multiple measurement ids historical read."));
			 			}
			 			
			 			// Copies the group's ids in list order, so position m in this array is the
			 			// id's offset from groupStartIndex in the slots filled below.
			 			String[] measurementIdArray = new String[measurementIds.size()];
			 			for (int m=0; m < measurementIds.size(); m++) {
			 				measurementIdArray[m] = measurementIds.get(m);
			 			}
			 			try {
			 				if (endpoint.enabledHDAProcessedData()) {
			 					if (logger.isLoggable(Level.FINE)) {
			 						logger.fine(getFormatMessage("The end point enables the HDA processed data."));
			 					}
			 					//Do the adapter aggregation
			 					HDAResultCollector collector = null;
			 					
			 					// Each aggregate position holds an array with one list per
			 					// measurement id, in measurementIdArray order. RAW positions stay
			 					// null.
			 					List[][] processedResults = (List[][]) Array.newInstance(ArrayList[].class, aggregateIDs.length);
			 					
			 					for (int j = 0; j < aggregateIDs.length; j++) {
	 								if (101L == aggregateIDs[j].longValue()) {
	 									List<IReadResult> readResults = historicalRead(endpoint, poi, measurementIdArray, startTime, endTime, numberOfRecords, actualRuntime_noofRecords,  boundValues);
			 							collector = new HDAResultCollector(startTime, endTime, 0, runtimeNumberOfRecords, boundValues);
			 							collector.addResults(readResults);
	 								} else {
	 								
	 									processedResults[j] =historicalProcessedRead(endpoint, poi, measurementIdArray, startTime, endTime, aggregateIDs[j].longValue(), sampleInterval ) ;
	 								}
	 							}
			 					// Slots for this group are filled in measurementIds order, the
			 					// same order as measurementIdArray. That lets index -
			 					// groupStartIndex select each id's list from the endpoint's
			 					// arrays.
			 					for (String measurementId : measurementIds) {
			 						historicalData[index] = new HistoricalData();
			 						// the binding URI.
			 						historicalData[index].setInstanceURI(getModelURI(InstanceURI.getInstanceURI(serverId, adapterId, poi, measurementId), requestProperties));
			 						
			 						IAggregateHValue[] aggregateHValues = new AggregateHValue[aggregateIDs.length];
			 						for (int j = 0; j < aggregateIDs.length; j++) {
			 						
			 							List<IReadResult> aggregateResult;
		 								if (101L == aggregateIDs[j].longValue() && collector != null ) {
		 									
			 								HDAAggregator aggregator = new HDAAggregator(collector.getRawList(), measurementId, collector.hasMoreResults());
			 								aggregateHValues[j] = aggregator.getAggregateRaw();
		 								} else {
		 									List[] processedResult = processedResults[j];
		 									// Worked example: the group starts at slot 3 with ids
		 									// [M1, M2]. For M2 the index is 4, so the offset is 1
		 									// and the second list of processedResults[j] is used.
		 									aggregateResult = processedResult[index - groupStartIndex];
		 									aggregateHValues[j] =HDAAggregator.convertProcessedResult(measurementId, aggregateResult);
		 								} 
		 								aggregateHValues[j].setAggregateIDs(aggregateIDs[j]);
			 						}
			 						historicalData[index].setHData(aggregateHValues);
			 						
	 								if (collector != null ) {
		 								Map extraProperties = collector.getProperties(measurementId);
		 								if (extraProperties != null) {
		 									// The request properties have the highest priority, to set data type, model uri etc
		 									if (requestProperties != null) {
		 										extraProperties.putAll(requestProperties);
		 									}
		 									if (logger.isLoggable(Level.FINE)) {
		 										logger.fine(getFormatMessage("Putting extra properties for measurement: "+ measurementId));
		 									}
		 									historicalData[index].setProperties(extraProperties);
		 								} else {
		 									historicalData[index].setProperties(requestProperties);
		 								}	
	 								} 
	 								index++;
			 					}
			 				} else {
					 		
					 			// One raw read covers all ids of the group. The shared collector
					 			// keeps every result, and each aggregator picks out its own id by
					 			// measurementId.
					 			List<IReadResult> readResults = historicalRead(endpoint, poi, measurementIdArray, startTime, endTime, numberOfRecords, actualRuntime_noofRecords,  boundValues);
					 					
					 			HDAResultCollector collector = new HDAResultCollector(startTime, endTime, sampleInterval, runtimeNumberOfRecords, boundValues);
					 			collector.addResults(readResults);
					 					
					 			for (String measurementId : measurementIds) {
					 				historicalData[index] = new HistoricalData();
					 				// the binding URI.
					 				historicalData[index].setInstanceURI(getModelURI(InstanceURI.getInstanceURI(serverId, adapterId, poi, measurementId), requestProperties));
					 				HDAAggregator aggregator = new HDAAggregator(collector.getRawInterval(), collector.getRawList(), measurementId, collector.hasMoreResults());
					 				IAggregateHValue []aggregateHValues = aggregator.getAggregateValues(aggregateIDs);
					 				historicalData[index].setHData(aggregateHValues);
					 				Map extraProperties = collector.getProperties(measurementId);
					 				
					 				if (extraProperties != null) {
					 					// The request properties have the highest priority, to set data type, model uri etc
					 					if (requestProperties != null) {
					 						extraProperties.putAll(requestProperties);
					 					}
					 					if (logger.isLoggable(Level.FINE)) {
					 						logger.fine(getFormatMessage("Putting extra properties for measurement: "+ measurementId));
					 					}
					 					historicalData[index].setProperties(extraProperties);
					 				} else {
					 					historicalData[index].setProperties( requestProperties);
					 				}	
					 				index++;
		 						}
		 			
			 				}
			 			} catch (Exception e) {
			 				logger.logp(Level.SEVERE, CLASS_NAME, "getHistoricalData", e.getMessage(), e);
			 				isSuccess = false;
			 				String errorCode = extractErrorCode(e.getMessage());
			 				String errorMsg = formatErrorMessage (new String[]{ serverId, adapterId,"HDA read",e.getMessage()});
			 				if (logger.isLoggable(Level.SEVERE)) {
			 					logger.severe(errorMsg);
			 				}
							int numOfMeasurements = measurementIds.size();
							if (logger.isLoggable(Level.FINE)) {
								logger.fine(getFormatMessage("Create "+numOfMeasurements +" response service fault:" +e));
							}
							// Rewinds to the group's first slot, so slots already filled for this
							// group are overwritten with faults. Example: a group starting at slot
							// 2 with three ids fails after filling slot 2. Slots 2, 3 and 4 all
							// end as faults, and index ends at 5.
							index = groupStartIndex;
							for (String measurementId : measurementIds) {
								historicalData[index] = new HistoricalData();
								// the binding URI.
								historicalData[index].setInstanceURI(getModelURI(InstanceURI.getInstanceURI(serverId, adapterId, poi, measurementId), requestProperties));
								historicalDataFaults[index] = new GenericServiceFault(errorCode,errorMsg,errorMsg);
								index++;
							}
					 	}
			 		}	 		 
		 		} catch (Exception e) {
		 			logger.logp(Level.SEVERE, CLASS_NAME, "getHistoricalData", e.getMessage(), e);
		 			isSuccess = false;
		 			String errorCode = extractErrorCode(e.getMessage());
		 			String errorMsg = formatErrorMessage (new String[]{ serverId, adapterId,"HDA read",e.getMessage()});
		 			
		 			if (logger.isLoggable(Level.SEVERE)) {
		 				logger.severe (errorMsg);
		 			}
		 			int numOfMeasurements = measurementIds.size();
		 			if (logger.isLoggable(Level.FINE)) {
		 				logger.fine(getFormatMessage("Create "+numOfMeasurements +" response service fault:" +errorMsg));
		 			}
		 			// Same rewind as the inner catch. Failures from the record-count check, the
		 			// endpoint lookup or verifySampleInterval fault every id of the group, and
		 			// later groups are still processed.
		 			index = groupStartIndex;
		 			for (String measurementId : measurementIds) {
		 				historicalData[index] = new HistoricalData();
		 				// the binding URI.
		 				historicalData[index].setInstanceURI(getModelURI(InstanceURI.getInstanceURI(serverId, adapterId, poi, measurementId), requestProperties));
		 				historicalDataFaults[index] = new GenericServiceFault(errorCode,errorMsg,errorMsg);
		 				index++;
		 			}
		 		}
		 	}
		 	// The fault array has null at every position that did not fail, and its non-null
		 	// entries line up with their HistoricalData entries.
		 	historicalDataResponse[i].setHistoricalData(historicalData);
		 	if (logger.isLoggable(Level.FINE)) {
		 		logger.fine(getFormatMessage("historical data item " + i +", size: " + historicalData.length +", success: "+isSuccess));
		 	}
		 	historicalDataResponse[i].setSuccess(isSuccess);
		 	historicalDataResponse[i].setGenericServiceFault(historicalDataFaults);
		}
		 if (logger.isLoggable(Level.FINE)) {
	         logger.exiting(CLASS_NAME, "getHistoricalData");
	     }
		return historicalDataResponse;
	}

	/**
	 * @param startTime
	 * @param endTime
	 * @param sampleInterval
	 * @param endpoint
	 * @throws ServiceFault
	 */
	private void verifySampleInterval(Date startTime, Date endTime,
			long sampleInterval, IAdapterEndpoint endpoint, Long[] aggregateIds) throws ServiceFault {
		String methodName = "verifySampleInterval";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		
		// A limit of zero or less turns the check off. Otherwise HDAResultCollector counts the
		// intervals between the bounds at the sample interval. Example: with a limit of 1000, a
		// count of 1000 passes and 1001 is rejected with CDIAD100E.
		long intervalLimit = endpoint.getHda_processed_data_interval_limit();
		if (intervalLimit > 0 ) {
			int size = HDAResultCollector.calculateIntervals(startTime, endTime, sampleInterval);
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("Requested interval size: "+ size) );
			}
			if ( (size > intervalLimit) ) {
				if (logger.isLoggable(Level.FINE)) {
					logger.fine(getFormatMessage("Sample interval "+size +" exceeds the limit: "+intervalLimit));
				}
				String errorCode = "CDIAD100E";
				String error = "The sample interval is too small for the size of the time domain";
				ServiceFault e= new ServiceFault(errorCode, error, error);
				// The caller's catch does not release the endpoint, so this is the only release on
				// the rejection path.
				endpoint.release();
				throw e;
			}
		} 
		
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}

	}
	
	/**
	 * Read current data synchronously
	 * 
	 * @param retrieve - the current data request
	 * @return the  current data response
	 * Errors of the individual reads are returned in the response.
	 */
	@RolesAllowed({ "iicsystemAdmin", "iicdasAll", "iicrtReader" })
	public IRetrieveCurrentDataResponse synchronousReadData(IRetrieveCurrentDataRequest retrieve)throws ServiceFault {

		String methodName = "synchronousReadData";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		// Group the requests by server, adapter and POI
		ICurrentDataRequest[] currentDataRequests = retrieve.getCurrentDataRequests();
		// One response slot and one fault slot per request. As in the historical path, slots are
		// filled in group order through a shared running index. The fault slot stays null for an
		// item that was read without an exception.
		ICurrentDataResponse[] currentDataResponses = new ICurrentDataResponse[currentDataRequests.length];
		IServiceFaultType[] currentDataFaults = new IServiceFaultType[currentDataRequests.length];
		RequestGrouper requestGrouper  = new RequestGrouper();
		
		// Merges the property maps of all requests, later requests overwriting earlier keys. It
		// stays null until some request has properties. A key equal to an instance URI holds the
		// model URI to report in place of that binding URI.
		Map requestProperties = null;
		//duplicateProperties_EX is used only for error handling.
		Map< String,  Map> duplicateProperties  = new HashMap<String, Map>(); 
		Map< String,  Map> duplicateProperties_EX = new HashMap<String, Map>(); 

		for (int i=0; i< currentDataRequests.length; i++) {
			ICurrentDataRequest dataRequest  = currentDataRequests[i];
			String instanceURIStr = dataRequest.getInstanceURI();
			requestGrouper.addRequest(instanceURIStr);
			
			Map properties = dataRequest.getProperties();
			// Duplicates are checked only against properties merged from earlier requests, because
			// the current map is merged afterwards. The two calls build two separate queues. A
			// model URI taken from one queue by a successful response is still available in the
			// other if the same item later fails.
			updateDuplicateProperties(instanceURIStr, properties, requestProperties,duplicateProperties);
			updateDuplicateProperties(instanceURIStr, properties, requestProperties,duplicateProperties_EX);
			if (properties != null) {
				if (requestProperties == null) {
					requestProperties = new Hashtable<Object, Object>();
				}
				requestProperties.putAll(properties);
			}
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("Sync read data, instanceURI: "+ instanceURIStr));
			}
		}
		//Default to true
		boolean isSuccessful = true;
		int index = 0;
		Map< RequestGroupKey, List<String>> requestMap = requestGrouper.getRequestMap();
		Iterator< Map.Entry< RequestGroupKey, List<String>>> entries = requestMap.entrySet().iterator();
	 	while (entries.hasNext()) {
	 		Map.Entry<RequestGroupKey, List<String>> entry = entries.next();
	 		RequestGroupKey requestKey= entry.getKey();
	 		List<String> measurementIds = entry.getValue();
	 		
	 		String serverId= requestKey.getServerId();
	 		String adapterId = requestKey.getAdapterId();
	 		String poi = requestKey.getPoi();

	 		// get the adapter end point for the server/adapter id
	 		try {
	 			// Groups whose adapter supports multiple-POI reads take no slots here. They are
	 			// read together in the second loop below, after all other groups.
	 			if (getAdapterEndpointForProperty(serverId, adapterId).enableMultiplePOI_DA()) {
	 				//if the adapter supports multiple POIs, multiple POI read will be done separately
	 				if (logger.isLoggable(Level.FINE)) {
	 					logger.fine(getFormatMessage("Adapter " +adapterId+" enables multiple POIs in the request."));
	 				}
	 			} else {
	 				
		 			IAdapterEndpoint endpoint = getAdapterEndpoint( serverId, adapterId);
		 			
		 			//cache
					int timeToLive = endpoint.getTimeToLive();
					
		 			// Endpoints without multi-id sync reads get one syncRead per measurement id,
		 			// each with its own try, so one failure does not stop the rest of the group.
		 			if (!endpoint.enableMultipleMeasurementId_SyncRead()) {
		 				if (logger.isLoggable(Level.FINE)) {
		 					logger.fine(getFormatMessage("The end point supports single measurement id sync read."));
		 				}
		 				
		 				for (String measurementId : measurementIds) {
		 					currentDataResponses[index] = new CurrentDataResponse();
		 					// the binding URI.
		 					String instanceURIStr =InstanceURI.getInstanceURI(serverId, adapterId, poi, measurementId);
		 					currentDataResponses[index].setInstanceURI(getModelURI_RT(instanceURIStr, requestProperties,duplicateProperties));
		 					// Stays null when the return code is non-zero. A zero code with no
		 					// value gives an empty array, and a value gives a one-element array.
		 					IOPCDataValue[] opcDataValue = (IOPCDataValue[]) null;
		 					try {
		 						IReadResult readResult = syncRead(endpoint, poi, measurementId);
		 						if (logger.isLoggable(Level.FINE)) {
		 							logger.fine(getFormatMessage("Read result return code: "+ readResult.getReturnCode()));
		 						}
		 						if (readResult.getReturnCode() == 0) {
		 							if (readResult.hasValue()) {
		 								String measurementValue = readResult.getMeasurementValue(measurementId);
		 								opcDataValue = new OPCDataValue[1];
		 								opcDataValue[0] = new OPCDataValue();
		 								opcDataValue[0].setOpcQuality(readResult.getQuality());
		 								opcDataValue[0].setOpcTimestamp(readResult.getGMTTimestamp());
		 								opcDataValue[0].setValue(measurementValue);
		 								if (logger.isLoggable(Level.FINE)) {
		 									logger.fine(getFormatMessage(methodName+", POI: "+ poi+" measurementId: "+ measurementId+", value: "+measurementValue));
		 								}
		 							} else {
		 								// no data returned
		 								opcDataValue = new OPCDataValue[0];
		 							}
		 						} else {
		 							// A non-zero code still produces a full response and a cache
		 							// update. Only the success flag records the failure.
		 							isSuccessful = false;
		 						}
		 						currentDataResponses[index].setReturnCode(readResult.getReturnCode());
			 					currentDataResponses[index].setCurrentValue(opcDataValue);
			 					// get the extra properties
			 					Map extraProperties = readResult.getProperties(measurementId);
			 					
			 					if (extraProperties != null) {
			 						if (logger.isLoggable(Level.FINE)) {
			 							logger.fine(getFormatMessage("The read result contains extra properties."));
			 						}
			 						// The adapter must set the OPCData Type in the extra properties map based on the type name string
			 						if (opcDataValue != null && opcDataValue.length > 0) {
			 							updateOPCDataType(extraProperties,  opcDataValue[0]);
			 						}
			 						// The request properties have the highest priority, to set data type, model uri etc
			 						if (requestProperties != null) {
			 							extraProperties.putAll(requestProperties);
			 						}
			 						currentDataResponses[index].setProperties(extraProperties);
			 					} else {
			 						currentDataResponses[index].setProperties(requestProperties);
			 					}
			 					// The cache key is the response's instance URI, which is the model
			 					// URI when one was mapped, not instanceURIStr.
			 					updateDASCache(timeToLive, instanceURIStr, currentDataResponses[index]);
			 					
		 						
		 					} catch (Exception e) {
		 						// When syncRead throws, it has already released the endpoint. The
		 						// item gets a fault and the loop moves on to the next id.
		 						logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
		 						isSuccessful = false;
		 						String errorCode = extractErrorCode(e.getMessage());
		 						String errorMsg = formatErrorMessage (new String[]{ serverId, adapterId,"DA read",e.getMessage()});
		 						if (logger.isLoggable(Level.SEVERE)) {
		 							logger.severe (errorMsg);
		 						}
		 						currentDataFaults[index] = new GenericServiceFault(errorCode,errorMsg,errorMsg);
							}
		 					index++;
		 				}// read data for current POI
		 			} else {
		 				if (logger.isLoggable(Level.FINE)) {
		 					logger.fine(getFormatMessage("The end point supports multiple measurement ids sync read."));
		 				}
		 				int i;
		 				// Multi-id endpoint: one syncRead for the whole group. A failure of that
		 				// call is outside the per-result try below, so it reaches the group catch,
		 				// which faults every id of the group.
		 				String[] measurementIdArray = new String[measurementIds.size()];
			 			for (i=0; i < measurementIds.size(); i++) {
			 				measurementIdArray[i] = measurementIds.get(i);
			 			}
		 				List<IReadResult>  resultList= syncRead(endpoint, poi, measurementIdArray);
		 				if (logger.isLoggable(Level.FINE)) {
		 					logger.fine(getFormatMessage("Number of read results: "+ resultList.size() ));
		 				}
		 				// One result may carry several measurements, and each becomes its own
		 				// response. An id that appears in no result gets no response from this
		 				// loop.
		 				for (IReadResult  readResult : resultList) {
		 					try {
		 						
		 						if (readResult != null && readResult.getReturnCode() == 0) {
		 							if (readResult.hasValue()) {
		 								Map<String, String> measurementResults = readResult.getMeasurements();
		 								Iterator< Map.Entry<String, String>>  results = measurementResults.entrySet().iterator();
		 								while (results.hasNext()) {
		 									Map.Entry<String, String> result = results.next();
		 									String measurementId = result.getKey();
		 									String measurementValue	= result.getValue();
		 									String instanceURIStr = InstanceURI.getInstanceURI(serverId, adapterId, poi, measurementId);
		 							
		 									if (logger.isLoggable(Level.FINE)) {
		 										logger.fine(getFormatMessage(methodName+",(multiple measurementIds) POI: "+ poi+" measurementId: "+ measurementId+", value: "+measurementValue));
		 									}
		 									currentDataResponses[index] = new CurrentDataResponse();
		 									// the binding URI.
		 									currentDataResponses[index].setInstanceURI(getModelURI_RT(instanceURIStr, requestProperties,duplicateProperties));
		 									IOPCDataValue[] opcDataValue = new OPCDataValue[1];
		 									opcDataValue[0] = new OPCDataValue();
		 									// if the read return with no value, set to quality 0 (BAD)
		 									if (measurementValue != null) {
		 										opcDataValue[0].setOpcQuality(readResult.getQuality());
		 									} else {
		 										// A null value from the adapter is reported with
		 										// quality 0 while keeping the result's timestamp.
		 										opcDataValue[0].setOpcQuality(0);
		 									}
		 								
		 									opcDataValue[0].setOpcTimestamp(readResult.getGMTTimestamp());
		 									opcDataValue[0].setValue(measurementValue);
		 								
		 									currentDataResponses[index].setReturnCode(readResult.getReturnCode());
		 									currentDataResponses[index].setCurrentValue(opcDataValue);
		 									// get the extra properties
		 									Map extraProperties = readResult.getProperties(measurementId);
		 						
		 									if (extraProperties != null) {
		 										if (logger.isLoggable(Level.FINE)) {
		 											logger.fine(getFormatMessage("The read result contains extra properties."));
		 										}
		 										// The adapter must set the OPCData Type in the extra properties map based on the type name string
		 										updateOPCDataType(extraProperties,  opcDataValue[0]);
		 										// The request properties have the highest priority, to set data type, model uri etc
		 										if (requestProperties != null) {
		 											extraProperties.putAll(requestProperties);
		 										}
		 										currentDataResponses[index].setProperties(extraProperties);
		 									} else {
		 										currentDataResponses[index].setProperties(requestProperties);
		 									}
									
		 									updateDASCache(timeToLive, instanceURIStr, currentDataResponses[index]);
								
		 									index++;
		 								}//end while
		 							} else {
		 								// When the read result has no value, create Read data response DTOs for each item in the measurementIds list
		 								// with null as the value 
		 								for (String measurementId : measurementIds) {
		 									String instanceURIStr = InstanceURI.getInstanceURI(serverId, adapterId, poi, measurementId);
		 									currentDataResponses[index] = new CurrentDataResponse();
		 									// the binding URI.
		 									currentDataResponses[index].setInstanceURI(getModelURI_RT(instanceURIStr, requestProperties,duplicateProperties));
		 									// The single array element is never set, so the
		 									// response carries a one-element array holding null.
		 									IOPCDataValue[] opcDataValue = new OPCDataValue[1];
		 									currentDataResponses[index].setReturnCode(readResult.getReturnCode());
		 									currentDataResponses[index].setCurrentValue(opcDataValue);
		 									currentDataResponses[index].setProperties(requestProperties);
									
		 									updateDASCache(timeToLive, instanceURIStr, currentDataResponses[index]);
								
		 									index++;
		 								}
		 							}
		 						} else {
		 							// A null result or a non-zero code writes no response and does
		 							// not advance the index.
		 							isSuccessful = false;
		 						}
		 					} catch (Exception e)
		 					{
		 						logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
		 						isSuccessful = false;
							
		 						int numOfMeasurements = measurementIds.size();
		 						String errorCode = extractErrorCode(e.getMessage());
		 						String errorMsg = formatErrorMessage (new String[]{ serverId, adapterId,"DA read",e.getMessage()});
		 						
		 						if (logger.isLoggable(Level.SEVERE)) {
		 							logger.severe (errorMsg);
		 						}
								if (logger.isLoggable(Level.FINE)) {
									logger.fine(getFormatMessage("Create "+numOfMeasurements +" response service fault:" +errorMsg));
								}
								
		 						// Uses the _EX queue, so fault responses take model URIs apart
		 						// from normal responses. A fault is written for every id of the
		 						// group, starting at the current index.
		 						for (String measurementId : measurementIds) {
		 							currentDataResponses[index] = new CurrentDataResponse();
		 							// the binding URI.
		 							currentDataResponses[index].setInstanceURI(getModelURI_RT(InstanceURI.getInstanceURI(serverId, adapterId, poi, measurementId), requestProperties,duplicateProperties_EX));
		 							//return the requestProperties no matter if the model URI was sent or not
		 							currentDataResponses[index].setProperties(requestProperties);
		 							currentDataFaults[index] = new GenericServiceFault(errorCode,errorMsg,errorMsg);
		 							index++;
		 						}
		 					}
		 				}
		 			}
		 		}
	 		} catch (Exception e) {
	 			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
	 			isSuccessful = false;
	 			int numOfMeasurements = measurementIds.size();
				String errorCode = extractErrorCode(e.getMessage());
	 			String errorMsg = formatErrorMessage (new String[]{ serverId, adapterId,"DA read",e.getMessage()});
	 			if (logger.isLoggable(Level.SEVERE)) {
	 				logger.severe (errorMsg);
	 			}
				if (logger.isLoggable(Level.FINE)) {
					logger.fine(getFormatMessage("Create "+numOfMeasurements +" response service fault:" +errorMsg));
				}
	 			// Starts at the current index, not at the group's first slot, so any responses
	 			// already written for this group stay as they are.
	 			for (String measurementId : measurementIds) {
	 				currentDataResponses[index] = new CurrentDataResponse();
	 				// the binding URI.
	 				currentDataResponses[index].setInstanceURI(getModelURI_RT(InstanceURI.getInstanceURI(serverId, adapterId, poi, measurementId), requestProperties,duplicateProperties_EX));
	 				//return the requestProperties no matter if the model URI was sent or not
	 				currentDataResponses[index].setProperties(requestProperties);
	 				currentDataFaults[index] = new GenericServiceFault(errorCode,errorMsg,errorMsg);
	 				index++;
	 			}
	 		}
	 	}
	 	
		// start to process the request of multiple POIs per server/adapter
		Map< RequestGroupKey, List<String>> poiRequestMap = requestGrouper.getPOIMeasurementMap();
		// Each entry is keyed by server and adapter, with values that are combined
		// POI-and-measurement strings. Groups whose adapter lacks multiple-POI support are
		// skipped, because the first loop already served them.
		Iterator< Map.Entry< RequestGroupKey, List<String>>> entries1 = poiRequestMap.entrySet().iterator();
	 	while (entries1.hasNext()) {
	 		Map.Entry<RequestGroupKey, List<String>> entry = entries1.next();
	 		RequestGroupKey requestKey= entry.getKey();
	 		List<String> poiMeasurementIds = entry.getValue();
	 		
	 		String serverId= requestKey.getServerId();
	 		String adapterId = requestKey.getAdapterId();
		 		
	 		// These two lookups are outside the try, so a fault from either one ends the whole
	 		// call instead of becoming item faults.
	 		if (!getAdapterEndpointForProperty(serverId, adapterId).enableMultiplePOI_DA()) {
	 			continue;
	 		}
	 		
	 		IAdapterEndpoint endpoint = getAdapterEndpoint( serverId, adapterId);
	 		// cache
			int timeToLive = endpoint.getTimeToLive();
			
			try {
		 		if (logger.isLoggable(Level.FINE)) {
		 			logger.fine(getFormatMessage("Start to process multiple POI request for adapter " +adapterId));
		 		}
				int i;
				String[] poiMeasurementArray = new String[poiMeasurementIds.size()];
				for (i=0; i < poiMeasurementIds.size(); i++) {
					poiMeasurementArray[i] = poiMeasurementIds.get(i);
				}
				// One call covers every POI of this server and adapter. Each result names its own
				// POI.
				List<IReadResult>  resultList = syncRead(endpoint, poiMeasurementArray);
						
				if (logger.isLoggable(Level.FINE)) {
					logger.fine(getFormatMessage("Number of read results: "+ resultList.size() ));
				}
				for (IReadResult  readResult : resultList) {
						
					if (readResult != null && readResult.getReturnCode() == 0) {
						if (readResult.hasValue()) {
							Map<String, String> measurementResults = readResult.getMeasurements();
							String poi = readResult.getPOIName();
							Iterator< Map.Entry<String, String>>  results = measurementResults.entrySet().iterator();
							while (results.hasNext()) {
								Map.Entry<String, String> result = results.next();	
								String measurementId = result.getKey();
								String measurementValue	= result.getValue();
								String poi_measurementId = POI_Measurement.getPOI_Measurement(poi, measurementId);
								if (logger.isLoggable(Level.FINE)) {
									logger.fine(getFormatMessage("Check if requested "+poi_measurementId));
								}
								// Results may hold measurements that were not requested. Only a
								// result whose combined POI and measurement string equals a
								// requested entry gets a response. Example: if only (P1, M1) was
								// requested and P1's result holds M1 and M2, one response is
								// written.
								boolean requested= false;
								for (String requestPOI_measurement:poiMeasurementIds) {
									if (requestPOI_measurement.equals(poi_measurementId)) {
										requested = true;
										break;
									}
								}
								if (requested ) {
									String instanceURIStr = InstanceURI.getInstanceURI(serverId, adapterId, poi, measurementId);
									if (logger.isLoggable(Level.FINE)) {
										logger.fine(getFormatMessage(methodName+",(multiple measurementIds) POI: "+ poi+" measurementId: "+ measurementId+", value: "+measurementValue));
									}
									currentDataResponses[index] = new CurrentDataResponse();
								// the binding URI.
									currentDataResponses[index].setInstanceURI(getModelURI_RT(instanceURIStr, requestProperties,duplicateProperties));
									IOPCDataValue[] opcDataValue = new OPCDataValue[1];
									opcDataValue[0] = new OPCDataValue();
									// if the read return with no value, set to quality 0 (BAD)
									if (measurementValue != null) {
										opcDataValue[0].setOpcQuality(readResult.getQuality());
									} else {
										opcDataValue[0].setOpcQuality(0);
									}
									
									opcDataValue[0].setOpcTimestamp(readResult.getGMTTimestamp());
									opcDataValue[0].setValue(measurementValue);
									
									currentDataResponses[index].setReturnCode(readResult.getReturnCode());
									currentDataResponses[index].setCurrentValue(opcDataValue);
								// get the extra properties
									Map extraProperties = readResult.getProperties(measurementId);
									
									if (extraProperties != null) {
										if (logger.isLoggable(Level.FINE)) {
											logger.fine(getFormatMessage("The read result contains extra properties."));
										}
									// The adapter must set the OPCData Type in the extra properties map based on the type name string
										updateOPCDataType(extraProperties,  opcDataValue[0]);
									// The request properties have the highest priority, to set data type, model uri etc
										if (requestProperties != null) {
											extraProperties.putAll(requestProperties);
										}
										currentDataResponses[index].setProperties(extraProperties);						
									} else {
										currentDataResponses[index].setProperties(requestProperties);
									}
									
									updateDASCache(timeToLive, instanceURIStr, currentDataResponses[index]);
									index++;
								}
									
							}
						} else {
							// When the read result has no value, create Read data response DTOs for each requested POI measurement
							// with null as the value 
							for (String poiMeasurementId : poiMeasurementIds) {
								// Splits the combined string back into POI and measurement, so a
								// no-value result yields one response for each requested entry.
								POI_Measurement poi_measurement = new POI_Measurement(poiMeasurementId);
								
								String instanceURIStr = InstanceURI.getInstanceURI(serverId, adapterId, poi_measurement.getPoi(), poi_measurement.getMeasurement());
								currentDataResponses[index] = new CurrentDataResponse();
							// the binding URI.
								currentDataResponses[index].setInstanceURI(getModelURI_RT(instanceURIStr, requestProperties,duplicateProperties));
								
								IOPCDataValue[] opcDataValue = new OPCDataValue[1];
								currentDataResponses[index].setReturnCode(readResult.getReturnCode());
								currentDataResponses[index].setCurrentValue(opcDataValue);
								currentDataResponses[index].setProperties(requestProperties);
						
								updateDASCache(timeToLive, instanceURIStr, currentDataResponses[index]);
									
								index++;
							}
						}
					} else {
						// A null result or a non-zero code writes nothing and only clears the
						// success flag.
						isSuccessful = false;
					}
					
					
				}
			} catch (Exception e) {
				logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
				isSuccessful = false;
				int numOfMeasurements = poiMeasurementIds.size();
				String errorCode = extractErrorCode(e.getMessage());
				String errorMsg = formatErrorMessage (new String[]{ serverId, adapterId,"DA read",e.getMessage()});

				if (logger.isLoggable(Level.SEVERE)) {
					logger.severe (errorMsg);
				}
				if (logger.isLoggable(Level.FINE)) {
					logger.fine(getFormatMessage("Create "+numOfMeasurements +" response service fault:" +errorMsg));
				}
				// Faults every requested entry of this server and adapter, starting at the current
				// index and using the _EX model URI queue.
				for (String poiMeasurementId : poiMeasurementIds) {
					POI_Measurement poi_measurement = new POI_Measurement(poiMeasurementId);	
					currentDataResponses[index] = new CurrentDataResponse();
					// the binding URI.
					currentDataResponses[index].setInstanceURI(getModelURI_RT(InstanceURI.getInstanceURI(serverId, adapterId, poi_measurement.getPoi(), poi_measurement.getMeasurement()), requestProperties,duplicateProperties_EX));
					//return the requestProperties no matter if the model URI was sent or not
					currentDataResponses[index].setProperties(requestProperties);
					currentDataFaults[index] = new GenericServiceFault(errorCode,errorMsg,errorMsg);
					index++;
				}
			}	
		}
	 	
		// Assembles the response from the full arrays. Positions never written stay null in both
		// arrays.
		IRetrieveCurrentDataResponse retrieveCurrentDataResponse = new RetrieveCurrentDataResponse();
		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("retrieve current data response, success: "+isSuccessful));
		}
		retrieveCurrentDataResponse.setSuccess(isSuccessful);
		retrieveCurrentDataResponse.setCurrentDataResponses(currentDataResponses);
		retrieveCurrentDataResponse.setGenericServiceFault(currentDataFaults);
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		return retrieveCurrentDataResponse;
	}
	
	/**
     * Update OPC Datatype.  The adapter must set the OPCData Type in the
     * extra properties map based on the type name string.
     * Look into both then DB_AttributeId_DataType and the AttributeId_DataType
     * properties in the extra propertes map.
     * The number after the "=" in the property value is used as the type.
     * 
     * @param extraProperties - map that contains the datatype property.
     * @param opcDataValue - data value whose type to be updated.
     */
    public void updateOPCDataType(Map extraProperties, IOPCDataValue opcDataValue) {
    String methodName = "updateOPCDataType";
    if (logger.isLoggable(Level.FINE)) {
        logger.entering(CLASS_NAME, methodName);
    }

    try {
		Object dataType = null;
    	
		// DB_AttributeId_DataType wins when both keys exist. A key that is present but mapped to
		// null leaves dataType null, so the type is not changed.
		if (extraProperties.containsKey("DB_AttributeId_DataType") ) {
			dataType = extraProperties.get("DB_AttributeId_DataType");
		} else if (extraProperties.containsKey("AttributeId_DataType")) {
			dataType = extraProperties.get("AttributeId_DataType");
		} else {
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("extraProperties DB_AttributeId_DataType and AttributeId_DataType is null");
			} 
		} 

        if ( dataType != null ) {
            if (logger.isLoggable(Level.FINE)) {
               logger.fine("dataType "+ dataType);
               logger.fine("dataType "+ dataType.getClass().getName());
            } 
            
        	String dataTypeString =  (String ) dataType;
            if (logger.isLoggable(Level.FINE)) {
               logger.fine("dataTypeString "+ dataTypeString);
            } 

            			
        	// Parses the text after the first '='. For example, "TYPE=8" sets type 8. Without '=',
        	// indexOf gives -1, so the whole string is parsed. A non-numeric tail or a non-String
        	// value throws, the catch prints the trace, and the type stays unchanged.
        	int value =   Integer.parseInt(dataTypeString.substring(dataTypeString.indexOf("=")+1));
            if (logger.isLoggable(Level.FINE)) {
               logger.fine("value  "+ value);
            } 

        	opcDataValue.setType(value);
        } else {
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("dataType is null");
             } 
        }
	
    } catch (Exception e) {
        e.printStackTrace();
    }

    if (logger.isLoggable(Level.FINE)) {
        logger.exiting(CLASS_NAME, methodName);
    }
    	
    }
	
    /*
     * Populates the duplicate properties if any. Uses the properties both at the request
     * level and at the method level.
     * */
    public void updateDuplicateProperties(String instanceURIStr, Map properties, Map requestProperties,
            Map<String, Map> duplicateProperties) {

    	String methodName = "updateDuplicateProperties";
	    if (logger.isLoggable(Level.FINE)) {
	        logger.entering(CLASS_NAME, methodName);
	    }
		
        try {
            // An instance URI counts as a duplicate only if the properties of earlier requests
            // already map it. Its first occurrence creates no queue.
            if (requestProperties != null && requestProperties.containsKey(instanceURIStr)) {
                Map map = null;
                ArrayList<String> list = null;
                // Later duplicates append the current request's model URI to the existing queue. A
                // request without a mapping for this URI adds nothing.
                if (duplicateProperties.containsKey(instanceURIStr)) {
                    map = duplicateProperties.get(instanceURIStr);
                    list = (ArrayList) map.get("modelUri");
                    if (properties.get(instanceURIStr) != null) {
                        String modelUri = (String) properties.get(instanceURIStr);
                        list.add(modelUri);
                        if (logger.isLoggable(Level.FINE)) {
                        	logger.fine(new StringBuilder("instanceURI ").append(instanceURIStr).append(" modelUri ").append(modelUri).toString());
                        }
                    }
                } else {
                    // First duplicate: the queue starts with the merged earlier value, then the
                    // current one. Example: requests mapping A to m1, m2 and m3 build [m1, m2] on
                    // the second request and [m1, m2, m3] on the third. getModelURI_RT then hands
                    // them out in that order.
                    map = new HashMap();
                    list = new ArrayList();
                    if (requestProperties.get(instanceURIStr) != null) {
                        String modelUri = (String) requestProperties.get(instanceURIStr);
                        list.add(modelUri);
                        map.put("modelUri", list);
                        duplicateProperties.put(instanceURIStr, map);
                        if (logger.isLoggable(Level.FINE)) {
                        	logger.fine(new StringBuilder("instanceURI ").append(instanceURIStr).append(" modelUri ").append(modelUri).toString());
                        }
                    }
                    if (properties.get(instanceURIStr) != null) {
                        String modelUri = (String) properties.get(instanceURIStr);
                        list.add(modelUri);
                        map.put("modelUri", list);
                        duplicateProperties.put(instanceURIStr, map);
                        if (logger.isLoggable(Level.FINE)) {
                        	logger.fine(new StringBuilder("instanceURI ").append(instanceURIStr).append(" modelUri ").append(modelUri).toString());
                        }

                    }
                }
            }

        } catch (Exception e) {
            // A null properties map on a duplicate URI throws inside the block above and lands
            // here. The error is logged, and any queue already stored is kept.
            logger.severe(e.getMessage());
            e.printStackTrace();
        }
	    if (logger.isLoggable(Level.FINE)) {
	        logger.exiting(CLASS_NAME, methodName);
	    }
    }
	
	private void updateDASCache(int timeToLive, String instanceURIstr, ICurrentDataResponse currentDataResponse){
		String methodName = "updateDASCache";
	    if (logger.isLoggable(Level.FINE)) {
	        logger.entering(CLASS_NAME, methodName);
	    }
		try {
				// The local variable shadows the static field and holds the resolved threshold.
				int ttl_no_cache = getTTL_no_cache();
				// Example: with the threshold at 5, a time to live of 10 is cached with 10 as its
				// lifetime, while 3 is not cached. A threshold of 0 lets every non-negative time
				// to live through.
				if(timeToLive >= ttl_no_cache)
				{
					CachingData cache = getCachingData();
					if(cache != null)
					{
						// The key is the URI already set on the response, so mapped items are
						// cached under their model URI.
						String key = currentDataResponse.getInstanceURI();
			        	if (logger.isLoggable(Level.FINE)) {
			        		logger.fine(getFormatMessage("Updating cache key: "+key+", instanceURI: "+instanceURIstr+", time to live: "+timeToLive+" seconds."));
		        		}
						cache.updateValue(key, currentDataResponse, timeToLive);
					}
					else
					{
			        	if (logger.isLoggable(Level.FINE)) {
			        		logger.fine(getFormatMessage("Fail to locate cachingData."));
		        		}
					}
				}
				else
				{
					if (logger.isLoggable(Level.FINE)) {
		        		logger.fine(getFormatMessage("Adapter property ttl " + timeToLive + " is less than " + ttl_no_cache + " seconds, no caching needed"));
	        		}
				}
		} catch(Exception e)
		{
			if (logger.isLoggable(Level.FINE)) {
	    		logger.fine(getFormatMessage("Fail to locate cachingData."));
	    		logger.fine(getFormatMessage(e.getMessage()));
    		}
		}
	    if (logger.isLoggable(Level.FINE)) {
	        logger.exiting(CLASS_NAME, methodName);
	    }
	}

	private static CachingData getCachingData() throws Exception{
		String methodName = "getCachingData";
	    if (logger.isLoggable(Level.FINE)) {
	        logger.entering(CLASS_NAME, methodName);
	    }
		// Fetched from the factory on first use and kept in the static field for all bean
		// instances. A null from the factory is fetched again on the next call.
		if(cachingData==null)
		{
        	if (logger.isLoggable(Level.FINE)) {
        		logger.fine(getFormatMessage("Retrieving cachingData."));
    		}
			cachingData = CachingFactory.getCachingInstance();
		}
	    if (logger.isLoggable(Level.FINE)) {
	        logger.exiting(CLASS_NAME, methodName);
	    }
		return cachingData;
	}
	
	public IReadResult syncRead(IAdapterEndpoint endPoint,String poiName, String measurementId) throws ServiceFault {

		String methodName = getAdapterType() +"syncRead";
	    if (logger.isLoggable(Level.FINE)) {
	        logger.entering(CLASS_NAME, methodName);
	    }

		IReadResult result = null;
		try {
			// release is called after the endpoint call whether it succeeds or throws. A
			// ServiceFault passes through unchanged. Any other exception is wrapped, using its
			// message as both code and text and keeping its stack trace.
			result = endPoint.syncRead(poiName, measurementId);
			endPoint.release();
		} catch (Exception e) {
			endPoint.release();
			if (e instanceof ServiceFault) {
				throw (ServiceFault) e;
			}
			ServiceFault error = new ServiceFault(e.getMessage(), e.getMessage(), e.getLocalizedMessage());
			error.setStackTrace(e.getStackTrace());
			throw error;
		}
		
	    if (logger.isLoggable(Level.FINE)) {
	        logger.exiting(CLASS_NAME, methodName);
	    }
		return result;
	}

	public  List<IReadResult> syncRead(IAdapterEndpoint endPoint,String poiName, String measurementIds [] ) throws ServiceFault {

		String methodName = getAdapterType() +"syncRead(mesurementIds)";
	    if (logger.isLoggable(Level.FINE)) {
	        logger.entering(CLASS_NAME, methodName);
	    }

		List<IReadResult>  resultList = null;
		try {
			// Same release and wrapping rules as the single-id overload, for one POI and several
			// measurement ids.
			resultList = endPoint.syncRead(poiName, measurementIds);
			endPoint.release();
		} catch (Exception e) {
			endPoint.release();
			if (e instanceof ServiceFault) {
				throw (ServiceFault) e;
			}
			ServiceFault error = new ServiceFault(e.getMessage(), e.getMessage(), e.getLocalizedMessage());
			error.setStackTrace(e.getStackTrace());
			throw error;
		}
		
	    if (logger.isLoggable(Level.FINE)) {
	        logger.exiting(CLASS_NAME, methodName);
	    }
		return resultList;
	}
	
	public  List<IReadResult> syncRead(IAdapterEndpoint endPoint,String poiMeasurementIds[]) throws ServiceFault {

		String methodName = getAdapterType() +"syncRead(mesurementIds)";
	    if (logger.isLoggable(Level.FINE)) {
	        logger.entering(CLASS_NAME, methodName);
	    }

		List<IReadResult>  resultList = null;
		try {
			// Same release and wrapping rules, for combined POI-and-measurement entries that may
			// span several POIs.
			resultList = endPoint.syncRead(poiMeasurementIds);
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("About to release endpoint :" + endPoint.hashCode()));
			}
			endPoint.release();
		} catch (Exception e) {
			endPoint.release();
			if (e instanceof ServiceFault) {
				throw (ServiceFault) e;
			}
			ServiceFault error = new ServiceFault(e.getMessage(), e.getMessage(), e.getLocalizedMessage());
			error.setStackTrace(e.getStackTrace());
			throw error;
		}
		
	    if (logger.isLoggable(Level.FINE)) {
	        logger.exiting(CLASS_NAME, methodName);
	    }
		return resultList;
	}
	
	public List<IReadResult> historicalRead(IAdapterEndpoint endPoint, String poiName, String measurementId, Date startTime, Date endTime, long numberOfRecords, long runtime_noOfRecords, boolean boundValues) throws ServiceFault {
		String methodName = getAdapterType()+"historicalRead";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        // Wraps the single id in a one-element array and delegates, so both overloads share the
        // same time-range rules.
        String[] measurementIds = new String[] {measurementId};
        List<IReadResult> results = historicalRead(endPoint, poiName, measurementIds, startTime, endTime, numberOfRecords, runtime_noOfRecords, boundValues);

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        
        return results;
	}
	
	public List<IReadResult> historicalRead(IAdapterEndpoint endPoint, String poiName, String measurementIds[], Date startTime, Date endTime, long numberOfRecords, long runtime_noOfRecords, boolean boundValues) throws ServiceFault {
		String methodName = getAdapterType()+"historicalRead(measurementIds)";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }

		if (startTime != null && endTime != null) {

			// Both bounds unset is rejected outright. Per the tests below, an open range is only
			// allowed on the start side (earliest start with a concrete end, or the swapped form
			// from getHistoricalData) or when numberOfRecords is non-zero.
			if( startTime == AdapterConstants.IIC_EARLIEST_TIMESTAMP && endTime == AdapterConstants.IIC_LATEST_TIMESTAMP) {
				
				if (logger.isLoggable(Level.FINE)) {
					logger.fine(getFormatMessage("Both start time and end time are not used."));
				}
				String error = "Invalid HDA request, both start time and end time are not used.";
				ServiceFault serviceFault = new ServiceFault(error, error, error);
				throw serviceFault;
			} else if ( !(startTime == AdapterConstants.IIC_EARLIEST_TIMESTAMP || endTime == AdapterConstants.IIC_LATEST_TIMESTAMP) || numberOfRecords != 0) {
				
				// Reached when neither bound is the open-ended constant, or when a record count
				// was given. Example: start 09:00, end latest, 0 records is rejected below, while
				// the same range with 50 records is read.
				Date r_startTime = startTime;
				Date r_endTime = endTime;
				// Example: start and end both 12:00:00.000 become 11:59:59.500 and 12:00:00.500, a
				// one-second window around the instant.
				if (startTime.equals(endTime)) {
					if (logger.isLoggable(Level.FINE)) {
	        			logger.fine(getFormatMessage("Get historical data, read at time, expend the time domain a little."));
	        		}
					// For points that don't archive and read-at-time is issued
					// We need to cover some space, expand the time domain a little.
					r_startTime = new Date(startTime.getTime() -500);
					r_endTime = new Date(endTime.getTime()+500);
				}

				if (logger.isLoggable(Level.FINE)) {
					logger.fine(getFormatMessage("Get historical data, start time: "+AdapterTimestampFormat.formatLocalTimestamp(r_startTime) +", end time: "+ AdapterTimestampFormat.formatLocalTimestamp(r_endTime)));
				}
				List<IReadResult> results = null;
				try {
			    	//pass boundValues 
					results = endPoint.historicalRead(poiName, measurementIds,r_startTime , r_endTime, runtime_noOfRecords, boundValues);
					endPoint.release();
				} catch (Exception e) {
					endPoint.release();
					if (e instanceof ServiceFault) {
						throw (ServiceFault) e;
					}
					ServiceFault error = new ServiceFault(e.getMessage(), e.getMessage(), e.getLocalizedMessage());
					error.setStackTrace(e.getStackTrace());
					throw error;
				}
				
				if (logger.isLoggable(Level.FINE)) {
					logger.exiting(CLASS_NAME, methodName);
				}
				return results;
			} else {
				if (logger.isLoggable(Level.FINE)) {
					logger.fine(getFormatMessage("Either start time or end time is not used, but number of records is 0."));
				}
				String error = "Invalid HDA request, either start time or end time is not used, but number of records is 0.";
				ServiceFault serviceFault = new ServiceFault(error, error, error);
				throw serviceFault;
			}
		} else {
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("Get historical data, start time or end time is null"));
			}
			// Only this null-bound branch releases the endpoint before throwing.
			String error = "Time stamp is null";
			endPoint.release();
			ServiceFault serviceFault = new ServiceFault(error, error, error);
			throw serviceFault;
		}

	}
	
	/**
	 * Only null bounds are checked here. The open-ended constants and record counts are not
	 * examined, and aggregateId and sampleInterval go straight to the endpoint. The returned array
	 * holds one list per measurement id, and getHistoricalData indexes it by an id's position in
	 * measurementIds.
	 */
	public List<IReadResult>[] historicalProcessedRead(IAdapterEndpoint endPoint, String poiName, String measurementIds[], Date startTime, Date endTime, long aggregateId, long sampleInterval) throws ServiceFault {
		String methodName = getAdapterType()+"historicalRead(measurementIds, processed data)";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }

		if (startTime != null && endTime != null) {
			
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("Get historical data, start time: "+AdapterTimestampFormat.formatLocalTimestamp(startTime) +", end time: "+ AdapterTimestampFormat.formatLocalTimestamp(endTime)));
			}
			List<IReadResult> results[] = null;
			try {
				results = endPoint.historicalRead(poiName, measurementIds, startTime, endTime, aggregateId, sampleInterval);
				endPoint.release();
			} catch (Exception e) {
				endPoint.release();
				if (e instanceof ServiceFault) {
					throw (ServiceFault) e;
				}
				ServiceFault error = new ServiceFault(e.getMessage(), e.getMessage(), e.getLocalizedMessage());
				error.setStackTrace(e.getStackTrace());
				throw error;
			}
			
			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, methodName);
			}
			return results;
		} else {
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("Get historical data, start time or end time is null"));
			}
			String error = "Time stamp is null";
			endPoint.release();
			ServiceFault serviceFault = new ServiceFault(error, error, error);
			throw serviceFault;
		}

	}

	public List<IReadResult> historicalProcessedRead(IAdapterEndpoint endPoint, String poiName, String measurementId, Date startTime, Date endTime, long aggregateId, long sampleInterval) throws ServiceFault {
		String methodName = getAdapterType()+"historicalRead(measurementId, processed data)";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }

		if (startTime != null && endTime != null) {
			
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("Get historical data, start time: "+AdapterTimestampFormat.formatLocalTimestamp(startTime) +", end time: "+ AdapterTimestampFormat.formatLocalTimestamp(endTime)));
			}
			List<IReadResult> results = null;
			try {
				// Single-id form with the same release and wrapping rules. getHistoricalData
				// converts the returned list directly for one aggregate position.
				results = endPoint.historicalRead(poiName, measurementId, startTime, endTime, aggregateId, sampleInterval);
				endPoint.release();
			} catch (Exception e) {
				endPoint.release();
				if (e instanceof ServiceFault) {
					throw (ServiceFault) e;
				}
				ServiceFault error = new ServiceFault(e.getMessage(), e.getMessage(), e.getLocalizedMessage());
				error.setStackTrace(e.getStackTrace());
				throw error;
			}
			
			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, methodName);
			}
			return results;
		} else {
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("Get historical data, start time or end time is null"));
			}
			String error = "Time stamp is null";
			endPoint.release();
			ServiceFault serviceFault = new ServiceFault(error, error, error);
			throw serviceFault;
		}

	}

	
	/**
	 * Write the data to the end point
	 * @param endPoint
	 * @param writeDatas
	 * @throws Exception
	 */

	public boolean writeData(IAdapterEndpoint endPoint,WriteDataDto[] writeDatas) throws Exception {
		
		String methodName = "writeData";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
		boolean result = false;
		// The endpoint records each item's outcome on its WriteDataDto, and the FINE loop reads it
		// back through isSuccess.
		result = endPoint.synchronousWriteData(writeDatas);
		endPoint.release();
		if (logger.isLoggable(Level.FINE)) {
			if (logger.isLoggable(Level.FINE)) {
				for (WriteDataDto writeData : writeDatas) {
					logger.fine(getFormatMessage("Write result, poi: "+ writeData.getPoi() +", measurementId: "+ writeData.getMeasurementId()+", result: "+writeData.isSuccess() ));
				}
			}
		}
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
 
		return result;
	}

	
	/**
	 * Synchronize write into device
	 *
	 * @param sessionHandle - if of the session
	 * @param writeList - the list of writes
	 * @return - the list of results for the writes
	 * @throw ServiceFault - thrown if there's a system error not associated with
	 *        a specific write request.
	 */
	@RolesAllowed({ "iicsystemAdmin", "iicdasAll", "iicrtWriter" })

	public List<IErrorHandleDto> synchronousWriteData(long sessionHandle,	List<IWriteValueRequestDto> writeList) throws ServiceFault {
		
		String methodName = "synchronousWriteData";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        
		// Keys are endpoint instances, one per server and adapter pair in the writes. Hashtable
		// iteration order is not insertion order, so the result list is grouped by endpoint and
		// does not follow writeList order.
		Map<IAdapterEndpoint, List<WriteDataDto> > requestsMap = new Hashtable<IAdapterEndpoint, List<WriteDataDto> >();
		Map requestProperties = null;
		//duplicateProperties_EX is used only for error handling.
        Map< String,  Map> duplicateProperties_EX = new HashMap<String, Map>(); 
        Map< String,  Map> duplicateProperties = new HashMap<String, Map>(); 

		for (int i = 0; i < writeList.size(); i++) {
			IWriteValueRequestDto writeRequest = writeList.get(i);
			String instanceURI = writeRequest.getInstanceURI();
			// Parses the instance URI into server, adapter, tag and measurement ids. The tag id is
			// used as the POI name.
			InstanceURI instanceURIObj =  new InstanceURI (instanceURI);
			String serverId = instanceURIObj.getServer_id();
			String adapterId = instanceURIObj.getAdapter_id();
			String poiName = instanceURIObj.getTag_id();
			String measurementId = instanceURIObj.getMeasurement_id();
			
			String value = writeRequest.getValue();
			int type = writeRequest.getType();	
			
			Map properties = writeRequest.getProperties();
			// Built the same way as in synchronousReadData, so repeated instance URIs get their
			// model URIs in request order in the results.
			updateDuplicateProperties(instanceURI, properties, requestProperties,duplicateProperties);
			updateDuplicateProperties(instanceURI, properties, requestProperties,duplicateProperties_EX);
			if (properties != null) {
				if (requestProperties == null) {
					requestProperties = new Hashtable<Object, Object>();
				}
				requestProperties.putAll(properties);
			}
			
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("Write sync data, instanceURI: "+instanceURI+", measurementId: "+measurementId+", value: "+ value+", type: "+type ));
			}
			// Create an WriteDataDto and put it into the map
			// The same end point should be used.
			WriteDataDto writeData = new WriteDataDto(instanceURI, poiName, measurementId, value, type);
			List<WriteDataDto> writeDataList = null;
			// Linear scan over the endpoints acquired so far, matching on server and adapter id. A
			// match reuses that endpoint's list.
			Iterator<IAdapterEndpoint> endpoints = requestsMap.keySet().iterator();
			while (endpoints.hasNext()) {
				IAdapterEndpoint endPoint = endpoints.next();
				if (serverId.equals(endPoint.getServerId()) && adapterId.equals(endPoint.getAdapterId())) {
					writeDataList = requestsMap.get(endPoint);
					break;
				}
			}
			if (writeDataList == null) {
				IAdapterEndpoint endPoint = null;
				try {
					endPoint = getAdapterEndpoint( serverId,  adapterId);
				} finally {
					if (endPoint == null) {
						for (IAdapterEndpoint acquired : requestsMap.keySet()) {
							acquired.release();
						}
					}
				}
				// Create a list of write data DTOs
				writeDataList = new ArrayList<WriteDataDto>();
				requestsMap.put(endPoint, writeDataList);
			}
			
			writeDataList.add(writeData);
			
		}
		// Send the write request for each selected adapter end point
		List<IErrorHandleDto> errorHandleDtos  = new ArrayList<IErrorHandleDto>();

		Iterator< Map.Entry< IAdapterEndpoint, List<WriteDataDto>>> entries = requestsMap.entrySet().iterator();
	 	while (entries.hasNext()){
	 		Map.Entry<IAdapterEndpoint, List<WriteDataDto>> entry = entries.next();
	 		IAdapterEndpoint endPoint = entry.getKey();
	 		List<WriteDataDto> writeDataList = entry.getValue();
	 	
	 		WriteDataDto[] writeDatas = new WriteDataDto[writeDataList.size()];
	 		for (int i = 0; i <writeDataList.size(); i++) {
	 			writeDatas[i] = writeDataList.get(i);
	 		}
	 		try {
	 			// The return value is not used. Each item's outcome comes back through its
	 			// WriteDataDto.isSuccess.
	 			endPoint.synchronousWriteData(writeDatas);
	 			
	 			if (logger.isLoggable(Level.FINE)) {
	 				for (WriteDataDto writeData : writeDatas) {
	 					logger.fine(getFormatMessage("Write result, poi: "+ writeData.getPoi() +", measurementId: "+ writeData.getMeasurementId()+", result: "+writeData.isSuccess() ));
	 				}
	 			}
	 			for (WriteDataDto writeData : writeDatas) {
	 				IErrorHandleDto errorHandleDto = new ErrorHandleDto(getModelURI_RT(writeData.getInstanceURI() ,requestProperties,duplicateProperties), writeData.isSuccess());
	 				errorHandleDtos.add(errorHandleDto);
	 				if (logger.isLoggable(Level.FINE)) {
	 					logger.fine(getFormatMessage("Write result error handle dto, uri: "+ errorHandleDto.getInstanceURI() +", error message: "+ errorHandleDto.getErrString() ));
	 				}
	 			}
	 			
	 			// The endpoint is released before the follow-up read starts. That read gets its
	 			// own endpoints through synchronousReadData.
	 			endPoint.release();
	 			
	 			// Launch a separate thread to execute SyncReadData
	 			launchSyncReadWithWriteData(writeDatas, requestProperties);
	 		} catch (Exception e) {
	 			// One failure marks every write of this endpoint with the same formatted message.
	 			// The success flag on each DTO is whatever the endpoint left, and no follow-up
	 			// read is started for this group.
	 			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
	 			endPoint.release();
	 			for (WriteDataDto writeData : writeDatas) {
	 				IErrorHandleDto errorHandleDto = new ErrorHandleDto(getModelURI_RT(writeData.getInstanceURI() ,requestProperties,duplicateProperties_EX), writeData.isSuccess());

	 				String errorMsg = formatErrorMessage (new String[]{ endPoint.getServerId(), endPoint.getAdapterId(),"DA write",e.getMessage()});
	 				if (logger.isLoggable(Level.SEVERE)) {
	 					logger.severe (errorMsg);
	 				}
	 				errorHandleDto.setErrString(errorMsg);
	 				errorHandleDto.setLocalizedMessage(errorMsg);
	 				// The code is taken from the formatted message text, not from the raw
	 				// exception message.
	 				errorHandleDto.setErrCode(extractErrorCode(errorMsg));
	 				errorHandleDtos.add(errorHandleDto);
	 				if (logger.isLoggable(Level.FINE)) {
	 					logger.fine(getFormatMessage("Write result error handle dto, uri: "+ errorHandleDto.getInstanceURI() +", error message: "+ errorHandleDto.getErrString() ));
	 				}
	 			}
	 		}

	 	}
	
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
		return errorHandleDtos;
	}
	
	private void launchSyncReadWithWriteData(WriteDataDto writeDatas[], Map requestProperties) {
		
		String methodName = "launchSyncReadWithWriteData";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        
		// Only writes the endpoint marked successful are read back. Every request shares the
		// merged requestProperties map.
		List<ICurrentDataRequest> dataRequestList = new ArrayList<ICurrentDataRequest>();
		for (WriteDataDto writeData : writeDatas) {
			if (writeData.isSuccess()) {
				// Writing succeeded. Add this write data in List.
				String instanceURI = writeData.getInstanceURI();
				ICurrentDataRequest dataRequestItem = new CurrentDataRequest(instanceURI, requestProperties,0);
				dataRequestList.add(dataRequestItem);
				if (logger.isLoggable(Level.FINE)) {
					logger.fine(getFormatMessage("Sync read after sync write for instanceURI "+instanceURI));
				}
			}
		}
		ICurrentDataRequest[] dataRequest = new CurrentDataRequest[dataRequestList.size()];
		for (int j=0; j < dataRequestList.size(); j++) {
			dataRequest[j]= dataRequestList.get(j);
		}
		final RetrieveCurrentData retrieveCurrentData = new RetrieveCurrentData();
		retrieveCurrentData.setCurrentDataRequests(dataRequest);
		
		// The read runs on a new thread and its response is discarded. What remains is the cache
		// update done inside synchronousReadData. Faults are only logged at FINE, and an empty
		// request array still starts the thread.
		Runnable syncReadTask = new Runnable() {
			public void run() {
				try {
					synchronousReadData(retrieveCurrentData);
				} catch (ServiceFault e) {
					if (logger.isLoggable(Level.FINE)) {
						logger.fine(getFormatMessage("Error with running sync read after a sync write: "+ e.getMessage()));
					}
				}
			}
		};
		try{
				new Thread(syncReadTask).start();
		} catch (Exception ex) {
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("Error with thread running sync read after a sync write: "+ ex.getMessage()));
			}
		}
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }

	}

	public boolean historicalWriteData(IAdapterEndpoint endPoint,WriteDataDto[] writeDatas) throws Exception {
		
		String methodName = "historicalWriteData";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
		boolean result = false;
		// Same pattern as writeData: the per-item outcome is left on each WriteDataDto, and the
		// endpoint is released after the call returns.
		result = endPoint.historicalWriteData(writeDatas);
		endPoint.release();
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
 
		return result;
	}
	
	/*
	 * Writes the historical data synchronously, grouped by adapter end point.
	 * The write mode defaults to INSERT_REPLACE unless set in the request properties.
	 */
	@RolesAllowed({ "iicsystemAdmin", "iicdasAll", "iichstWriter" })
	public List<IErrorHandleDto> callSyncInsertReplaceHistoricalData(
			List<IHistoricalWriteValueDto> historicalWriteValueDtoList) throws ServiceFault {
		
		String methodName = "callSyncInsertReplaceHistoricalData";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        
		// Groups writes per endpoint with the same linear scan and cleanup rules as
		// synchronousWriteData, and with the same order caveat for the results.
		Map<IAdapterEndpoint, List<WriteDataDto> > requestsMap = new Hashtable<IAdapterEndpoint, List<WriteDataDto> >();
		Map requestProperties = null;
		
		for (int i = 0; i < historicalWriteValueDtoList.size(); i++) {
			IHistoricalWriteValueDto writeRequest = historicalWriteValueDtoList.get(i);
			String instanceURI = writeRequest.getInstanceURI();
			InstanceURI instanceURIObj =  new InstanceURI (instanceURI);
			String serverId = instanceURIObj.getServer_id();
			String adapterId = instanceURIObj.getAdapter_id();
			String poiName = instanceURIObj.getTag_id();
			String measurementId = instanceURIObj.getMeasurement_id();
			
			String value = writeRequest.getValue();
			
			Calendar timestamp = writeRequest.getOpcTimeStamp();
			
			int type = writeRequest.getType();
			long opcQuality = writeRequest.getOpcQuality();
			
			String writeMode = "INSERT_REPLACE";
			
			Map properties = writeRequest.getProperties();
			if (properties != null) {
				if (requestProperties == null) {
					requestProperties = new Hashtable<Object, Object>();
				}
				requestProperties.putAll(properties);
				// The mode is read from each write's own properties, not from the merged map. It
				// replaces the default only when it is non-blank after trimming, and it is then
				// used untrimmed. Example: " " keeps INSERT_REPLACE, while "MODE_A" is passed as
				// given.
				String mode = (String) properties.get("IICHISTORICAL_WRITE_MODE");
				if (mode != null && mode.trim().length() > 0) {
					writeMode = mode;
				} else {
					if (logger.isLoggable(Level.FINE)) {
						logger.fine(getFormatMessage("The Historical Write Mode is not set in the properties."));
	        		}
				}
			}

	        if (logger.isLoggable(Level.FINE)) {
	        	logger.fine(getFormatMessage("Write historical data, instanceURI: "+ instanceURI +", measurementId: "+ measurementId+", value: "+value+", timestamp: "+AdapterTimestampFormat.formatLocalTimestamp(timestamp.getTime()) +", type: "+type+", opcQuality: "+opcQuality+", mode: "+writeMode));
			}
	        // Create an WriteDataDto and put it into the map
	        // The same end point should be used.
	        WriteDataDto writeData = new WriteDataDto(instanceURI, poiName, measurementId, value, type, timestamp, opcQuality, writeMode);
	        
	        List<WriteDataDto> writeDataList = null;
			Iterator<IAdapterEndpoint> endpoints = requestsMap.keySet().iterator();
			while (endpoints.hasNext()) {
				IAdapterEndpoint endPoint = endpoints.next();
				if (serverId.equals(endPoint.getServerId()) && adapterId.equals(endPoint.getAdapterId())) {
					writeDataList = requestsMap.get(endPoint);
					break;
				}
			}
			if (writeDataList == null) {
				IAdapterEndpoint endPoint = null;
				try {
					endPoint = getAdapterEndpoint( serverId,  adapterId);
				} finally {
					if (endPoint == null) {
						for (IAdapterEndpoint acquired : requestsMap.keySet()) {
							acquired.release();
						}
					}
				}
				// Create a list of write data DTOs
				writeDataList = new ArrayList<WriteDataDto>();
				requestsMap.put(endPoint, writeDataList);
			}
			writeDataList.add(writeData);
		}
		
		List<IErrorHandleDto> errorHandleDtos  = new ArrayList<IErrorHandleDto>();
		Iterator< Map.Entry< IAdapterEndpoint, List<WriteDataDto>>> entries = requestsMap.entrySet().iterator();
	 	while (entries.hasNext()){
	 		Map.Entry<IAdapterEndpoint, List<WriteDataDto>> entry = entries.next();
	 		IAdapterEndpoint endPoint = entry.getKey();
	 		List<WriteDataDto> writeDataList = entry.getValue();
	 	
	 		WriteDataDto[] writeDatas = new WriteDataDto[writeDataList.size()];
	 		for (int i = 0; i <writeDataList.size(); i++) {
	 			writeDatas[i] = writeDataList.get(i);
	 		}
	 		try {
	 			endPoint.historicalWriteData(writeDatas);
	 			
	 			if (logger.isLoggable(Level.FINE)) {
	 				for (WriteDataDto writeData : writeDatas) {
	 					logger.fine(getFormatMessage("Write result, poi: "+ writeData.getPoi() +", measurementId: "+ writeData.getMeasurementId()+", result: "+writeData.isSuccess() ));
	 				}
	 			}
	 			for (WriteDataDto writeData : writeDatas) {
	 				// Model URIs here come only from the merged request properties, with no
	 				// duplicate queue. A repeated instance URI always maps to the last model URI
	 				// given for it.
	 				IErrorHandleDto errorHandleDto = new ErrorHandleDto(getModelURI(writeData.getInstanceURI() ,requestProperties), writeData.isSuccess());
	 				errorHandleDtos.add(errorHandleDto);
	 				if (logger.isLoggable(Level.FINE)) {
	 					logger.fine(getFormatMessage("Write result error handle dto, uri: "+ errorHandleDto.getInstanceURI() +", error message: "+ errorHandleDto.getErrString() ));
	 				}
	 			}
	 			
	 			endPoint.release();
	 			
	 		} catch (Exception e) {
	 			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
	 			// Released before the error entries are built. Every write of this endpoint gets
	 			// the same HDA-write message and a code taken from that message.
	 			endPoint.release();
	 			for (WriteDataDto writeData : writeDatas) {
	 				IErrorHandleDto errorHandleDto = new ErrorHandleDto(getModelURI(writeData.getInstanceURI() ,requestProperties), writeData.isSuccess());

	 				String errorMsg = formatErrorMessage (new String[]{ endPoint.getServerId(), endPoint.getAdapterId(),"HDA write",e.getMessage()});
	 				if (logger.isLoggable(Level.SEVERE)) {
	 					logger.severe (errorMsg);
	 				}
	 				errorHandleDto.setErrCode(extractErrorCode(errorMsg));
	 				errorHandleDto.setErrString(errorMsg);
	 				errorHandleDto.setLocalizedMessage(errorMsg);
	 				errorHandleDtos.add(errorHandleDto);
	 				if (logger.isLoggable(Level.FINE)) {
	 					logger.fine(getFormatMessage("Write result error handle dto, uri: "+ errorHandleDto.getInstanceURI() +", error message: "+ errorHandleDto.getErrString() ));
	 				}
	 			}
	 		}

	 	}
	
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
		return errorHandleDtos;
	}



	/**
	 * Map the binding URI to the model URI, first from the duplicate properties, then from the request properties.
	 * @param bindingURI
	 * @param requestProperties
	 * @param duplicateProperties
	 * @return the model URI, or the binding URI if none is found
	 */
	private String getModelURI_RT(String bindingURI, Map requestProperties, Map< String,  Map> duplicateProperties) {
		String methodName = "getModelURI_RT";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName, bindingURI);
        }
        // Sources in order: the head of this URI's duplicate queue, then the merged request
        // properties, then the binding URI itself.
        String modelURI = bindingURI;
        try {
				if (duplicateProperties != null && duplicateProperties.containsKey(bindingURI)
				) {
				// There are multiple request for requested instanceURI
				// The modelUri created dynamically
				Map map = duplicateProperties.get(bindingURI);
				ArrayList<String> list = (ArrayList) map.get("modelUri");
				// Each hit removes the head, so the next response for the same URI gets the next
				// model URI. A null head is not removed. An empty queue falls back to the merged
				// properties.
				if (!list.isEmpty()){
					String uri = list.get(0);
					if(uri != null)
					{
						modelURI = uri;
						if (logger.isLoggable(Level.FINE)) {
							logger.fine(new StringBuilder("Found model URI: ").append(modelURI).toString());
						}
						list.remove(0);
					}
					else{
						if (logger.isLoggable(Level.FINE)) {
							logger.fine("The binding URI and model URI is not set.");
						}
					}
				} else {
					if (requestProperties != null) {
						String uri = (String) requestProperties.get(bindingURI);
						if(uri != null)
						{
							modelURI = uri;
							if (logger.isLoggable(Level.FINE)) {
								logger.fine(new StringBuilder("Found model URI: ").append(modelURI).toString());
							}
						}
						else{
							if (logger.isLoggable(Level.FINE)) {
								logger.fine("The binding URI and model URI is not set.");
							}
						}
					} else {
						if (logger.isLoggable(Level.FINE)) {
							logger.fine("The properties map is null.");
						}
					}
				}
			} else {
				if (requestProperties != null) {
					String uri = (String) requestProperties.get(bindingURI);
					if(uri != null)
					{
						modelURI = uri;
						if (logger.isLoggable(Level.FINE)) {
							logger.fine(new StringBuilder("Found model URI: ").append(modelURI).toString());
						}
					}
					else{
						if (logger.isLoggable(Level.FINE)) {
							logger.fine("The binding URI and model URI is not set.");
						}
					}
				} else {
					if (logger.isLoggable(Level.FINE)) {
						logger.fine("The properties map is null.");
					}
				}
			
			}
        } catch(Exception e){
        	// A non-String property value, for example, ends up here. The binding URI is then
        	// returned unchanged.
        	logger.severe(e.getMessage());
  		  	e.printStackTrace();
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName, modelURI);
        }
		
		return modelURI;
	}

	
	/**
	 * Map the binding URI to the model URI from the request properties.
	 * @param bindingURI
	 * @param requestProperties
	 * @return the model URI, or the binding URI if none is found
	 */
	private String getModelURI(String bindingURI, Map requestProperties) {
		String methodName = "getModelURI";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        // Falls back to the binding URI when the map is null or has no entry for it. Example: a
        // map holding {A: m1} turns A into m1 and leaves B as B.
        String modelURI = bindingURI;
        //Check if model URI property is defined in the properties
		if (requestProperties != null) {
			String uri = (String) requestProperties.get(bindingURI);
			if (uri != null) {
				modelURI = uri;
				if (logger.isLoggable(Level.FINE)) {
					logger.fine(getFormatMessage("Found model URI: "+  modelURI));
				}
			} else {
				if (logger.isLoggable(Level.FINE)) {
					logger.fine(getFormatMessage("The binding URI and model URI is not set."));
				}
			}
		} else {
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("The properties map is null."));
			}
		}
		if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
		return modelURI;
	}
	
	/*
	 * Connection testing is not implemented, always returns null.
	 */
	public ITestResult testConnection(String serverId,String adapterId) {
    	String methodName = "testConnection";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        
        ITestResult result = null;
        	
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        return result;
	}
	
	/*
	 * Asynchronous read is not supported, always returns 0.
	 */
	@RolesAllowed({ "iicsystemAdmin", "iicdasAll", "iicrtReader" })

	public long asynchronousReadData(
			String applicationId,
			long sessionHandle,
			IRetrieveCurrentDataRequest retrieve) throws ServiceFault {
		return 0;
	}

	/*
	 * Asynchronous write is not supported, always returns 0.
	 */
	@RolesAllowed({ "iicsystemAdmin", "iicdasAll", "iicrtWriter" })

	public long asynchronousWriteData(
			String applicationId,
			long sessionHandle,
			List<IWriteValueRequestDto> writeList) throws ServiceFault{
		return 0;
	}
	
	private static int getTTL_no_cache(){
		String methodName = "getTTL_no_cache";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        // Resolved only while the field still holds -1. Examples for the system property: "10"
        // gives 10. "abc", "-1" or no property at all gives 5. "0" is kept.
        if(ttl_no_cache == -1)
        {
	        String jvm_ttl_property = System.getProperty("com.ibm.ws.cache.config.timeGranularityInSeconds");
	        if (logger.isLoggable(Level.FINE)) {
	        	logger.fine(getFormatMessage("JVM property com.ibm.ws.cache.config.timeGranularityInSeconds: " + jvm_ttl_property));
			}
	    	if(jvm_ttl_property != null){
		        try{
		        	ttl_no_cache = Integer.valueOf(jvm_ttl_property);
		        } catch(NumberFormatException e){
	        		if (logger.isLoggable(Level.FINE)) {
	        			logger.fine(getFormatMessage("Invalid integer value: "+jvm_ttl_property));
	        		}
	        	}
	        }
	        if(ttl_no_cache == -1)
	        {
	    		ttl_no_cache = 5;
	    		if (logger.isLoggable(Level.FINE)) {
	    			logger.fine(getFormatMessage("ttl_no_cache set to default value: 5"));
		    	}
	        }
        }
	    if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        return ttl_no_cache;
	}
	
	/**
	 * Format an informational message.
	 * @param msg
	 * @return the formatted message
	 */
	private static String getFormatMessage(String msg ) {
		// Wraps any text in the CDIAD110I informational template. Most log lines in this class
		// call it inside an isLoggable guard, so the lookup is skipped when FINE is off.
		String formatInfo = MessageHelper.getDefault().getErrorMessage(
				MessageHelper.ADAPTERS, "CDIAD110I",
				new String[] { msg });
    	return formatInfo;
    }
	
	/**
	 * Extract the error code from the error message.  If the message
	 * does not contain the code, return CDIAD100E
	 * @param errorMsg
	 * @return the error code
	 */
	private static String extractErrorCode(String errorMsg) {
		String errorCode = "CDIAD100E" ;

		if (errorMsg != null) {
			// Example: "ABC123E: disk full" gives "ABC123E". A message starting with ':' gives an
			// empty code.
			int i = errorMsg.indexOf(":");
			if (i != -1) {
				errorCode = errorMsg.substring(0, i);
			}
		}
		return errorCode;
	}

}
