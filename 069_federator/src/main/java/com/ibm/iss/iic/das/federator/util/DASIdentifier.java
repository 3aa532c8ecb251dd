package com.ibm.iss.iic.das.federator.util;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IWriteValueRequestDto;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalWriteValueDto;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataRequest;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.ITimeRange;
import com.ibm.iss.iic.audit.AuditLogger;
import com.ibm.iss.iic.das.dto.CurrentDataRequest;
import com.ibm.iss.iic.das.dto.RetrieveCurrentData;
import com.ibm.iss.iic.das.dto.RetrieveHistoricalDataRequest;
import com.ibm.websphere.cache.DistributedObjectCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
*Identifies the serverId corresponding to incoming measurementUri.
*/
public class DASIdentifier{
	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\n"
		+ "Example Integrated Information Core PID 5724-Y59IB\n\n"
		+ "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n"
		+ "US Government Users Restricted Rights - Use, duplication or\n"
		+ "disclosure restricted by GSA ADP Schedule Contract with\n"
		+ "Example Corp.\n\n"; //$NON-NLS-1$
	
	private static final String CLASS_NAME = DASIdentifier.class.getCanonicalName();
    
	private static Logger logger = Logger.getLogger(CLASS_NAME);
	
	/**
	 * A java:comp/env name resolves in the calling component's own JNDI environment. The lookup
	 * therefore only works when that component declares this cache reference.
	 */
	private static String propertiesCache = "java:comp/env/service/cache/IIFComponentProperties"; //$NON-NLS-1$
	
    /**
     * Stays null until the first audit call, then is looked up once and reused by all later
     * audits.
     */
    private static DistributedObjectCache distributedObjectCache = null;
    
    
    /**
     * Looks up the shared cache that AuditLogger is built with. A NamingException is logged and
     * rethrown as RuntimeException, which the audit methods turn into a ServiceFault.
     */
    private static void initDistributedObjectCache() {
    	String methodName = "initDistributedObjectCache"; //$NON-NLS-1$
    	if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
    	try {
    		InitialContext ic = new InitialContext();
    		
    		distributedObjectCache = (DistributedObjectCache) ic.lookup(propertiesCache);
    		
    		if (logger.isLoggable(Level.FINE)) {
				logger.fine("DistributedObjectCache:"+distributedObjectCache); //$NON-NLS-1$
			}
    		
    		if (logger.isLoggable(Level.FINE)) {
    			logger.exiting(CLASS_NAME, methodName);
    		}

     	} catch (NamingException e) {
        	logger.logp(Level.SEVERE, CLASS_NAME, 
        			methodName, e.getLocalizedMessage(), e);
        	throw new RuntimeException(e.getMessage(), e);
    	}
    }
    
    /**
	 * Identifies the serverId corresponding to incoming measurementUri.
	 * It also creates request map for identified serverId.
	 * @param context
	 * @param writeList
	 * @return requestMap
	 * @throws ServiceFault
	 */
    public static Map<String, List<IWriteValueRequestDto>> processSynchronousWriteData(
    		final SessionContext context, final List<IWriteValueRequestDto> writeList)
    		throws ServiceFault {
    	
    	
    	final String methodName = "processSynchronousWriteData"; //$NON-NLS-1$
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		
		// Key is serverId. The value holds that server's DTOs in the order they appeared in
		// writeList.
		Map<String, List<IWriteValueRequestDto>> requestMap = new HashMap<String, List<IWriteValueRequestDto>>();
		
    	/*
    	 * 1) Check for the list is not null
    	 * 2) Get the Instance URI from DTO
    	 * 3) Get serverId from ModelServerAdapter
    	 * 4) Set instance URI and serverId to the individual DTO
    	 * 5) Set Instance URI and measurementUri to the Map in DTO
    	 * 6) get the UnCheckedModel URI
    	 * 7) check write autherization on the UnChecked URI
    	 * 8) If DAS write audit is ON then audit published measurement URI
    	 * 8) Create request List for the PS identified by serverId
    	 * 9) create the map with serverId as Key and the above list  as value 
    	 */
    	try {
    		// A null or empty list is rejected with InvalidRequestException before any DTO is
    		// mutated or audited.
    		if((writeList == null) || (writeList.size() <= 0)){
    			logger.severe("List<IWriteValueRequestDto> is empty"); //$NON-NLS-1$
    			throw new ServiceFault("InvalidRequestException", "List<IWriteValueRequestDto> is null", "List<IWriteValueRequestDto> is null"); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
    		}
    			
    		for (IWriteValueRequestDto writeValueRequestDto : writeList) {
    			// The caller's URI must be read before setInstanceURI below overwrites it. After
    			// that, the original measurement URI survives only in the properties map and in
    			// the audit record.
    			String measurementUri = writeValueRequestDto.getInstanceURI();
    			
        		// Only non-null URIs are trimmed. A null is handed to getMeasurementMapping as it
        		// is.
        		if(measurementUri != null){
        			measurementUri = measurementUri.trim();
        		}
        		    		
        		/*
        		 * get MeasuremntMapping for the MeasurementUri
        		 */
        		MeasurementMapping measurementMapping = ModelServerAdapter.getMeasurementMapping(context, measurementUri);
        		String instanceUri = measurementMapping.getInstanceUri();
        		//Getting the serverId of the mapped PS
        		String serverId = measurementMapping.getServerId();
        		
        		/*
        		 * set serverId and Instance URI to the DTO
        		 */
        		writeValueRequestDto.setInstanceURI(instanceUri);
        		// The caller's DTO is changed in place. Its instance URI is now the mapped one,
        		// and it carries the target serverId.
        		writeValueRequestDto.setServerId(serverId);
        		
        		/*
        		 * For every measurement we put the instanceURI as Key and measurementURI as Values in properties Map 
        		 * which will be passed on to RAs.
        		 * If there is no properties map, a new one with the default Key:MeasurementValueProperty is set.
        		 */
        		Map properties = writeValueRequestDto.getProperties();
        		if(properties != null){
        			properties.put(instanceUri, measurementUri);
        			if(logger.isLoggable(Level.FINE)){
        				logger.fine("Map properties Key:"+instanceUri+" Value:"+measurementUri); //$NON-NLS-1$ //$NON-NLS-2$
        			}
        		} else {        			
        			properties = new HashMap();
        			// The default MeasurementValueProperty entry is added only when the DTO had no
        			// map. An existing map gets just the instanceUri entry.
        			properties.put("MeasurementValueProperty", "cim:RSM_MeasurementValue.value"); //$NON-NLS-1$ //$NON-NLS-2$
        			properties.put(instanceUri, measurementUri);
        			writeValueRequestDto.setProperties(properties);
        			if(logger.isLoggable(Level.FINE)){
        				logger.fine("Map properties Key:"+instanceUri+" Value:"+measurementUri); //$NON-NLS-1$ //$NON-NLS-2$
        				logger.fine("Map properties is null setting default values Key:MeasurementValueProperty Value:cim:RSM_MeasurementValue.value"); //$NON-NLS-1$
        			}
        				
        		}

        		// Authorization is checked against namespace#uri, e.g. namespace "ns" and uri "M1"
        		// give "ns#M1". The check runs inside the loop, so a refusal on item k comes after
        		// items 0..k-1 have already been mutated and audited. The whole call then fails.
        		String modelUriWithOutAlias = measurementMapping.getNamespace()+"#"+measurementMapping.getUri();
        		
        		// check  the write authorization
        		DASWriteAutherizationManager.checkWriteAutherization(context,modelUriWithOutAlias);
        		
        		//if the write audit property is on then the audit the published measurement uri.
      		  		        		
        		if (DASConfigurationManager.getDASWriteAudit().equalsIgnoreCase(DASConfigurationManager.DAS_WRITE_AUDIT_ON)) {
        			
        			if(logger.isLoggable(Level.FINE)){
        				logger.fine("DAS_WRITE_AUDIT is on");}
        			
        			// The audit records the trimmed measurement URI the caller sent, not the
        			// mapped instance URI. Any audit failure surfaces as a ServiceFault and aborts
        			// the whole batch.
        			auditWrite(context, serverId, measurementUri);
        		}
        		        		   		

        		// Groups DTOs by serverId, keeping input order within each server's list. A
        		// HashMap also accepts a null serverId as a key.
        		if(requestMap.containsKey(serverId)){
            		List<IWriteValueRequestDto> requestList = requestMap.get(serverId); 
            		requestList.add(writeValueRequestDto);
            	} else {
            		List<IWriteValueRequestDto> requestList = new ArrayList<IWriteValueRequestDto>();      		
            		requestList.add(writeValueRequestDto);
            		requestMap.put(serverId, requestList);
        		}
    		}
    	} catch (final ServiceFault e) {
			// A ServiceFault from authorization, audit or mapping is rethrown unchanged. Any other
			// exception is wrapped below with fault code "Exception".
			logger.severe(e.getMessage());
			throw e;
		} catch (final Exception e) {
			logger.severe(e.getMessage());
			throw new ServiceFault("Exception", e.getLocalizedMessage(), e.getMessage()); //$NON-NLS-1$
		}
		
		
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
    	return requestMap;
    }
    
    /**
	 * Identifies the serverId corresponding to incoming IRetrieveCurrentDataRequest DTO.
	 * It also creates request map(serverId, IRetrieveCurrentDataRequest) for identified serverId.
	 * @param context
	 * @param retrieve
	 * @param dummyHandle
	 * @param isSubRequest
	 * @return requestMap
	 * @throws ServiceFault
	 */
    public static Map<String, IRetrieveCurrentDataRequest> processSynchronousReadData(
    		final SessionContext context, final IRetrieveCurrentDataRequest retrieve,
    		final long dummyHandle, final boolean isSubRequest) throws ServiceFault {
    	
    	// Tracing name for this read path. All DTOs in retrieve are mutated in place the same way
    	// as in the write path.
    	final String methodName = "processSynchronousReadData"; //$NON-NLS-1$
    	
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		
		Map<String, IRetrieveCurrentDataRequest> requestMap = new HashMap<String, IRetrieveCurrentDataRequest>();
    	
    	// A null retrieve fails on its first getter and reaches the generic catch, so it surfaces
    	// as ServiceFault "Exception", not "InvalidRequestException".
    	try {
    		/**
    		 * Retrieve the sessionTimeout, subscription handle and the current Data request array from
    		 * IRetrieveCurrentDataRequest DTO.
    		 */
    		final long sessionTimeout = retrieve.getSessionTimeout();
    		final long subscriptionHandle = retrieve.getSubscriptionHandle();
    		final ICurrentDataRequest[] currentDataRequest = retrieve.getCurrentDataRequests();
    		
    	
    		/*
    		 * 1) Check for the list is not null
    		 * 2) Get the Instance URI from DTO
    		 * 3) Get serverId from ModelServerAdapter
    		 * 4) Set instance URI and serverId to the individual DTO
    		 * 5) Create requestList 
    		 * 6) create the map with serverId as Key and the above list  as value 
    		 */
			if((currentDataRequest == null) || (currentDataRequest.length <= 0)){
				// A null or zero-length array is rejected before any DTO is touched.
				logger.severe("ICurrentDataRequest is null");   			
				throw new ServiceFault("InvalidRequestException", "ICurrentDataRequest is null", "ICurrentDataRequest is null"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} 
			
			if(logger.isLoggable(Level.FINE)){
				logger.fine("sessionTimeout:"+sessionTimeout +" ICurrentDataRequest[] length:"+currentDataRequest.length);	     			
    		}
			
			/*
			 * In this Map ServerId is the key and the List of ICurrentDataRequest is the Value.
			 */
			Map<String, List<ICurrentDataRequest>> currentDataRequestMap = new HashMap<String, List<ICurrentDataRequest>>();
			
			for (int i = 0; i < currentDataRequest.length; i++) {
				ICurrentDataRequest iThCurrentDataRequest = currentDataRequest[i];				
				
				String measurementUri = iThCurrentDataRequest.getInstanceURI();
    			
        		if(measurementUri != null){
        			measurementUri = measurementUri.trim();
        		}
        		   
        		/*
        		 * Look up the instanceUri & serverId for the measurementUri.
        		 */
        		MeasurementMapping measurementMapping = ModelServerAdapter.getMeasurementMapping(context, measurementUri);
        		String instanceUri = measurementMapping.getInstanceUri();
        		String serverId = measurementMapping.getServerId();
        		
        		iThCurrentDataRequest.setInstanceURI(instanceUri);
        		iThCurrentDataRequest.setServerId(serverId);
        		    		
        		/*
        		 * For every measurement we put the instanceURI as Key and measurementURI as Values in properties Map 
        		 * which will be passed on to RAs.
        		 * If there is no properties map, a new one with the default Key:MeasurementValueProperty is set.
        		 */
        		Map properties = iThCurrentDataRequest.getProperties();
        		if(properties != null){
        			properties.put(instanceUri, measurementUri);
        		
        			// -1 means no dummy handle. Any other value, including 0, is stored boxed
        			// under "subscriptionHandle".
        			if(dummyHandle !=  -1){
        				properties.put("subscriptionHandle", new Long(dummyHandle)); //$NON-NLS-1$
        				        			}
        			if(logger.isLoggable(Level.FINE)){
        				logger.fine("Map properties Key:"+instanceUri+" Value:"+measurementUri); //$NON-NLS-1$ //$NON-NLS-2$
        			}

        		} else {        			
        			properties = new HashMap();
        			properties.put("MeasurementValueProperty", "cim:RSM_MeasurementValue.value"); //$NON-NLS-1$ //$NON-NLS-2$
        			properties.put(instanceUri, measurementUri);
        			
        			// Same -1 rule as in the branch above.
        			if(dummyHandle !=  -1){
        				properties.put("subscriptionHandle", new Long(dummyHandle)); //$NON-NLS-1$
        			}  
        			
        			iThCurrentDataRequest.setProperties(properties);
        			
        			if(logger.isLoggable(Level.FINE)){
        				logger.fine("Map properties Key:"+instanceUri+" Value:"+measurementUri); //$NON-NLS-1$ //$NON-NLS-2$
        				logger.fine("Map properties is null setting default values Key:MeasurementValueProperty Value:cim:RSM_MeasurementValue.value"); //$NON-NLS-1$
        			}
        				
        		}

        		
        		// Check the value of the read audit property. If true, audit the instance URI.
      		  		        		
        		if(isSubRequest != true){
        			// Sub-requests are never read-audited here, whatever the read audit setting.
        			if (DASConfigurationManager.getDASReadAudit().equalsIgnoreCase(DASConfigurationManager.DAS_READ_AUDIT_ON)) {

        			if(logger.isLoggable(Level.FINE)){
        				logger.fine("DAS_READ_AUDIT is on");}

        			auditRead(context, serverId, measurementUri);
        			}
        			
        		}
        		
        		/*
        		 * We take all the ICurrentDataRequest belonging to same ServerID and make a list.
        		 */
        		if(currentDataRequestMap.containsKey(serverId)){
            		List<ICurrentDataRequest> requestList = currentDataRequestMap.get(serverId); 
            		requestList.add(iThCurrentDataRequest);
            	} else {
            		List<ICurrentDataRequest> requestList = new ArrayList<ICurrentDataRequest>();     		   		            		
            		requestList.add(iThCurrentDataRequest);
            		currentDataRequestMap.put(serverId, requestList);
        		}
		}
		
			
			// Builds one RetrieveCurrentData per serverId, each carrying the caller's
			// sessionTimeout and subscriptionHandle unchanged. For example, requests r0, r1, r2
			// mapped to servers A, B, A give A to [r0, r2] and B to [r1], so two outgoing
			// requests. Which server comes first is unspecified because the map is a HashMap.
			Iterator<Entry<String, List<ICurrentDataRequest>>> iter = currentDataRequestMap.entrySet().iterator();
			while(iter.hasNext()){
				
				Map.Entry serverIdEntry = (Map.Entry) iter.next();
				String serverId = (String) serverIdEntry.getKey();
	            List<ICurrentDataRequest> requestList = (List<ICurrentDataRequest>) serverIdEntry.getValue();   
	            	           
	            
	            IRetrieveCurrentDataRequest retrieveCurrentDataRequest = new RetrieveCurrentData();
	            retrieveCurrentDataRequest.setSessionTimeout(sessionTimeout);
	            retrieveCurrentDataRequest.setSubscriptionHandle(subscriptionHandle);
	            	  
	            
	            // Every list put in currentDataRequestMap starts with one element, so this guard
	            // always passes here.
	            if(requestList != null && requestList.size() > 0){
	            	int size = requestList.size();	            	
	            	CurrentDataRequest[] requests  = new CurrentDataRequest[size];
	            	int i = 0;
	            	for (ICurrentDataRequest iThCurrentDataRequest : requestList) {
	            		// The cast needs each element to be the concrete CurrentDataRequest class,
	            		// since the setter takes a CurrentDataRequest array. Any other
	            		// implementation raises ClassCastException, which the generic catch turns
	            		// into a ServiceFault "Exception".
	            		requests[i] = (CurrentDataRequest) iThCurrentDataRequest;
						i++;
					}	            	
	            	retrieveCurrentDataRequest.setCurrentDataRequests(requests);
	            } 
	            
	            requestMap.put(serverId, retrieveCurrentDataRequest);
	            
	        }
			
    		
    	} catch (final ServiceFault e) {
			logger.severe(e.getMessage());
			throw e;
		} catch (final Exception e) {
			logger.severe(e.getMessage());
			throw new ServiceFault("Exception", e.getLocalizedMessage(), e.getMessage()); //$NON-NLS-1$
		}
    	
    	if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}

    	return requestMap;
    }
    
    /**
	 * identifies the serverId corresponding to incoming IHistoricalWriteValueDto DTO.
	 * It also creates request map for identified serverId.
	 * @param context
	 * @param historicalWriteValueDtoList
	 * @return requestMap
	 * @throws ServiceFault
	 */
    public static Map<String, List<IHistoricalWriteValueDto>> processSyncInsertReplaceHistoricalData(
    		final SessionContext context, final List<IHistoricalWriteValueDto> historicalWriteValueDtoList)
    		throws ServiceFault {
    
    
    	final String methodName = "processSyncInsertReplaceHistoricalData"; //$NON-NLS-1$
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		
		Map<String, List<IHistoricalWriteValueDto>> requestMap = new HashMap<String, List<IHistoricalWriteValueDto>>();		
    	
    	try {
    		/*
    		 * 1) Check for the list is not null
    		 * 2) Get the Instance URI from DTO
    		 * 3) Get serverId from ModelServerAdapter
    		 * 4) Set instance URI and serverId to the individual DTO
    		 * 5) Set Instance URI and measurementUri to the Map in DTO
    		 * 6) get the UnCheckedModel URI
    		 * 7) check write autherization on the Unchecked URI
    		 * 8) If DAS write audit is ON then audit published measurement URI
    		 * 8) create requestList 
    		 * 9) create the map with serverId as Key and the above list  as value 
    		 */
    		if((historicalWriteValueDtoList == null) || (historicalWriteValueDtoList.size() <= 0)){
    			logger.severe("List<IHistoricalWriteValueDto> is empty"); //$NON-NLS-1$
    			throw new ServiceFault("InvalidRequestException", "List<IHistoricalWriteValueDto> is null", "List<IHistoricalWriteValueDto> is null"); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
    		}
    			
    		// Same per-item sequence as processSynchronousWriteData: map, mutate the DTO,
    		// authorize, audit, then group by serverId.
    		for (IHistoricalWriteValueDto historicalWriteValueDto : historicalWriteValueDtoList) {
    		    			
    			String measurementUri = historicalWriteValueDto.getInstanceURI();
    			
        		if(measurementUri != null){
        			measurementUri = measurementUri.trim();
        		}
        		
        		MeasurementMapping measurementMapping = ModelServerAdapter.getMeasurementMapping(context, measurementUri);
        		String instanceUri = measurementMapping.getInstanceUri();
        		String serverId = measurementMapping.getServerId();
        		
        		historicalWriteValueDto.setInstanceURI(instanceUri);
        		historicalWriteValueDto.setServerId(serverId);
        		
        		/*
        		 * For every measurement we put the instanceURI as Key and measurementURI as Values in properties Map 
        		 * which will be passed on to RAs.
        		 */
        		
        		Map properties = historicalWriteValueDto.getProperties();
        		if(properties != null){
        			properties.put(instanceUri, measurementUri);
        			if(logger.isLoggable(Level.FINE)){
        				logger.fine("Map properties Key:"+instanceUri+" Value:"+measurementUri); //$NON-NLS-1$ //$NON-NLS-2$
        			}
        		} else {        			
        			properties = new HashMap();
        			properties.put("MeasurementValueProperty", "cim:RSM_MeasurementValue.value"); //$NON-NLS-1$ //$NON-NLS-2$
        			properties.put(instanceUri, measurementUri);
        			historicalWriteValueDto.setProperties(properties);
        			if(logger.isLoggable(Level.FINE)){
        				logger.fine("Map properties Key:"+instanceUri+" Value:"+measurementUri); //$NON-NLS-1$ //$NON-NLS-2$
        				logger.fine("Map properties is null setting default values Key:MeasurementValueProperty Value:cim:RSM_MeasurementValue.value"); //$NON-NLS-1$
        			}
        				
        		}

        		// Checked per item, so an authorization failure part way through leaves earlier
        		// DTOs already changed and audited.
        		String modelUriWithOutAlias = measurementMapping.getNamespace()+"#"+measurementMapping.getUri();
        		DASWriteAutherizationManager.checkWriteAutherization(context,modelUriWithOutAlias);
        		
        		// Check the value of the write audit property. If true, audit the instance URI.
        		
        		if (DASConfigurationManager.getDASWriteAudit().equalsIgnoreCase(DASConfigurationManager.DAS_WRITE_AUDIT_ON)) {
        			
        			if(logger.isLoggable(Level.FINE)){
        				logger.fine("DAS_WRITE_AUDIT is on");}
        			
        			auditWrite(context, serverId, measurementUri);
        		
        		}
        		
        		
        		if(requestMap.containsKey(serverId)){
            		List<IHistoricalWriteValueDto> requestList = requestMap.get(serverId); 
            		requestList.add(historicalWriteValueDto);
            	} else {
            		List<IHistoricalWriteValueDto> requestList = new ArrayList<IHistoricalWriteValueDto>();      		
            		requestList.add(historicalWriteValueDto);
            		requestMap.put(serverId, requestList);
        		}
    		}
    	} catch (final ServiceFault e) {
			logger.severe(e.getMessage());
			throw e;
		} catch (final Exception e) {
			logger.severe(e.getMessage());
			throw new ServiceFault("Exception", e.getLocalizedMessage(), e.getMessage()); //$NON-NLS-1$
		}
    	
    	if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
    	return requestMap;
    }
    

    /**
	 * Identifies the serverId corresponding to incoming IRetrieveHistoricalDataRequest DTO.
	 * It also creates request map for identified serverId.
	 * @param context
	 * @param retrieve
	 * @return requestMap
	 * @throws ServiceFault
	 */
    public static Map<String, List<IRetrieveHistoricalDataRequest>> processHistoricalData(
    		final SessionContext context, final List<IRetrieveHistoricalDataRequest> retrieve)
    		throws ServiceFault {
    
    
    	
    	// Splits each historical request by the servers its URIs map to. The result holds, per
    	// serverId, one request for each incoming request that touched it.
    	final String methodName = "processHistoricalData"; //$NON-NLS-1$
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		
		Map<String, List<IRetrieveHistoricalDataRequest>> requestMap = new HashMap<String, List<IRetrieveHistoricalDataRequest>>();
    	
        	
    	try {
    		if((retrieve != null) && (retrieve.size() > 0)){
    				for (IRetrieveHistoricalDataRequest retrieveHistoricalDataRequest : retrieve) {
    				
    					// Grouping starts fresh for each incoming request. Two incoming requests
    					// that both touch server A therefore give two separate entries in A's list
    					// at the end, not one merged request.
    					Map<String, List<String>> serverIdToUriMap = new HashMap<String, List<String>>();
    					
    					final String[] multipleInstancesUri = retrieveHistoricalDataRequest.getMultipleInstancesURI();
    					final Long[] aggregateIDs = retrieveHistoricalDataRequest.getAggregateIDs();
    					// The scalar settings are captured before splitting so that every
    					// per-server copy gets identical values.
    					final int noOfRecords = retrieveHistoricalDataRequest.getNoOfRecords();
    					final long sampleInterval = retrieveHistoricalDataRequest.getSampleInterval();
    					final ITimeRange timeRange = retrieveHistoricalDataRequest.getTimeRange();
    					final boolean boundValues = retrieveHistoricalDataRequest.isBoundValues();
    					
    					Map<String, Object> properties = retrieveHistoricalDataRequest.getProperties();
    					
    					// The default map is created only when the request has none. The same map
    					// object then receives an entry for every URI in the request.
    					if(properties == null){        			
	            			properties = new HashMap<String, Object>();
	            			properties.put("MeasurementValueProperty", "cim:RSM_MeasurementValue.value"); //$NON-NLS-1$ //$NON-NLS-2$
	            			retrieveHistoricalDataRequest.setProperties(properties);
	            			if(logger.isLoggable(Level.FINE)){
	            				logger.fine("Map properties is null setting default values Key:MeasurementValueProperty Value:cim:RSM_MeasurementValue.value"); //$NON-NLS-1$
	            			}	        				
	            		}
    					// A null URI array fails here and surfaces as ServiceFault "Exception".
    					for (int i = 0; i < multipleInstancesUri.length; i++) {
    						String measurementUri = multipleInstancesUri[i];
    						if(measurementUri != null){
    		        			measurementUri = measurementUri.trim();
    		        		}
    		        		
    		        		MeasurementMapping measurementMapping = ModelServerAdapter.getMeasurementMapping(context, measurementUri);
    		        		String instanceUri = measurementMapping.getInstanceUri();
    		        		String serverId = measurementMapping.getServerId();
    		        		
    		        		properties.put("serverId", serverId); //$NON-NLS-1$
    		        		properties.put(instanceUri, measurementUri);
    		        		if(logger.isLoggable(Level.FINE)){
    	        				logger.fine("Map properties Key:"+instanceUri+" Value:"+measurementUri); //$NON-NLS-1$ //$NON-NLS-2$
    	        			}
    		        		
    		        		// Check the value of the read audit property. If true, audit the instance URI.
    		        		
    		        		if(DASConfigurationManager.getDASReadAudit().equalsIgnoreCase(DASConfigurationManager.DAS_READ_AUDIT_ON)){
    		        			
    		        			if(logger.isLoggable(Level.FINE)){
    		        				logger.fine("DAS_READ_AUDIT is on");}
    		        			
    		        			auditRead(context, serverId, measurementUri);
    		        		}
    		        		
    		        		if(serverIdToUriMap.containsKey(serverId)){
    		            		List<String> requestList = serverIdToUriMap.get(serverId); 
    		            		// The split arrays hold mapped instance URIs, not the caller's
    		            		// measurement URIs. The properties map (instanceUri to
    		            		// measurementUri) is the only link back.
    		            		requestList.add(instanceUri);
    		            	} else {
    		            		List<String> requestList = new ArrayList<String>();      							            		
    		            		requestList.add(instanceUri);
    		            		serverIdToUriMap.put(serverId, requestList);
    		        		}
    					}
    					
    					Iterator<Entry<String, List<String>>> iter = serverIdToUriMap.entrySet().iterator();
						while(iter.hasNext()){
							
							Map.Entry serverIdEntry = (Map.Entry) iter.next();
						
				            List<String> requestList = (List<String>) serverIdEntry.getValue();   				           
				            // Each split request copies aggregateIDs, boundValues, noOfRecords,
				            // sampleInterval, timeRange and the properties map from the incoming
				            // request. Only the URI array differs between servers.
				            IRetrieveHistoricalDataRequest iThRetrieveHistoricalDataRequest = new RetrieveHistoricalDataRequest();
				            iThRetrieveHistoricalDataRequest.setAggregateIDs(aggregateIDs);
				            iThRetrieveHistoricalDataRequest.setBoundValues(boundValues);
				            iThRetrieveHistoricalDataRequest.setNoOfRecords(noOfRecords);
				            iThRetrieveHistoricalDataRequest.setSampleInterval(sampleInterval);
				            iThRetrieveHistoricalDataRequest.setTimeRange(timeRange);
				            Map<String, Object> splitProperties = new HashMap<String, Object>(properties);
				            splitProperties.put("serverId", serverIdEntry.getKey()); //$NON-NLS-1$
				            iThRetrieveHistoricalDataRequest.setProperties(splitProperties);
				            
				            if(requestList != null && requestList.size() > 0){
				            	int size = requestList.size();	            	
				            	String[] instanceUri_A  = new String[size];
				            	int i = 0;
				            	for (String instanceUri : requestList) {
				            		instanceUri_A[i] = instanceUri;
									i++;
								}	            	
				            	iThRetrieveHistoricalDataRequest.setMultipleInstancesURI(instanceUri_A);
				            } 
				            if(requestMap.containsKey((String) serverIdEntry.getKey())){
			            		List<IRetrieveHistoricalDataRequest> requestHistList = requestMap.get((String) serverIdEntry.getKey()); 
			            		requestHistList.add(iThRetrieveHistoricalDataRequest);
			            	} else {
			            		List<IRetrieveHistoricalDataRequest> requestHistList = new ArrayList<IRetrieveHistoricalDataRequest>();      							            		
			            		requestHistList.add(iThRetrieveHistoricalDataRequest);
			            		requestMap.put((String) serverIdEntry.getKey(), requestHistList);
			        		}
				                
				        }
    				}
    		} else {
    			logger.severe("List<IRetrieveHistoricalDataRequest> is null"); //$NON-NLS-1$
    			throw new ServiceFault("InvalidRequestException", "List<IRetrieveHistoricalDataRequest> is null", "List<IRetrieveHistoricalDataRequest> is null"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		}
    		
    	} catch (final ServiceFault e) {
			logger.severe(e.getMessage());
			throw e;
		} catch (final Exception e) {
			logger.severe(e.getMessage());
			throw new ServiceFault("Exception", e.getMessage(), e.getLocalizedMessage()); //$NON-NLS-1$
		}
    	
    	if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
    	return requestMap;
    }
    
    /**
	 * Writes an audit record for a write of the measurementUri.
	 * @param context
	 * @param serverId
	 * @param measurementUri
	 * @throws ServiceFault 
	 */
    @SuppressWarnings("unchecked")
	private static void auditWrite(final SessionContext context, final String serverId, 
			final String measurementUri) throws ServiceFault {
    	
    	// Everything, including the cache lookup and the audit call, is inside this try. Any
    	// failure becomes a ServiceFault that aborts the caller's batch.
    	try{
    		final String methodName = "auditWrite"; //$NON-NLS-1$
    		if (logger.isLoggable(Level.FINE)) {
    			logger.entering(CLASS_NAME, methodName);
    		}
    		/*
    		 * 1) Initialize distributedObjectCache
    		 * 2) Create logger from AuditLogger class.
    		 * 3) If audit writes are enabled then compile the audit attributes providing the values
    		 *  for the following Keys: "audit_what","audit_where","audit_who","audit_why".
    		 *  4) Send this map to the audit method.
    		 */
    		
    		if(distributedObjectCache == null){
    			// The lookup happens lazily here on the first write audit.
    			initDistributedObjectCache();
    		}
    		
    		//Create the Audit object
    		AuditLogger auditLogger = new AuditLogger(context, distributedObjectCache);
    		
    		//Write the audit record only when audit writes are enabled
    		if(auditLogger.isAuditWritesEnabled()){

    			// The audit record's keys are audit_what, audit_where, audit_who and audit_why.
    			// audit_where is the target serverId and audit_why the action.
    			final Map params =new HashMap();
    			/* audit_where is the serverId the write goes to, audit_why the action performed.
    			 */
    			params.put("audit_where", serverId); //$NON-NLS-1$
    			params.put("audit_why", "write"); //$NON-NLS-1$ //$NON-NLS-2$	
    			// audit_who is the name of the EJB caller principal from the session context.
    			final String callerName = context.getCallerPrincipal().getName();
    			params.put("audit_who", callerName); //$NON-NLS-1$
    			params.put("audit_what", measurementUri); //$NON-NLS-1$
    			auditLogger.audit(params);    			
    		} else {
    			// When audit writes are disabled, only a warning is logged and no record is
    			// written.
    			logger.warning("Audit Writes is not Enabled"); //$NON-NLS-1$
    		}
    		
    		if (logger.isLoggable(Level.FINE)) {
    			logger.exiting(CLASS_NAME, methodName);
    		}
    	} catch(final Exception e){
    		logger.severe(e.getMessage());
			throw new ServiceFault("Exception", e.getMessage(), e.getLocalizedMessage()); //$NON-NLS-1$
    	}
    	
    }
    
    /**
	 * Writes an audit record for a read of the measurementUri.
	 * @param context
	 * @param serverId
	 * @param measurementUri
	 * @throws ServiceFault 
	 */
    @SuppressWarnings("unchecked")
	private static void auditRead(final SessionContext context, final String serverId, 
			final String measurementUri) throws ServiceFault {
    	
    	// As in auditWrite, every failure here becomes a ServiceFault that aborts the calling
    	// read.
    	try{
    		final String methodName = "auditRead"; //$NON-NLS-1$
    		if (logger.isLoggable(Level.FINE)) {
    			logger.entering(CLASS_NAME, methodName);
    		}
    		
    		if(distributedObjectCache == null){
    			initDistributedObjectCache();
    		}
    		
    		final AuditLogger auditLogger = new AuditLogger(context, distributedObjectCache);
    		
    		//Write the audit record only when audit reads are enabled.
    		if(auditLogger.isAuditReadsEnabled()){

    			// Same record layout as auditWrite, with audit_why set to "read".
    			final Map params =new HashMap();
    			params.put("audit_where", serverId); //$NON-NLS-1$
    			params.put("audit_why", "read"); //$NON-NLS-1$ //$NON-NLS-2$	
    			final String callerName = context.getCallerPrincipal().getName();
    			params.put("audit_who", callerName); //$NON-NLS-1$
    			params.put("audit_what", measurementUri); //$NON-NLS-1$
    			auditLogger.audit(params);
    		}else {
    			logger.warning("Audit Writes is not Enabled"); //$NON-NLS-1$
    		}
    		
    		if (logger.isLoggable(Level.FINE)) {
    			logger.exiting(CLASS_NAME, methodName);
    		}
    	} catch(final Exception e){
    		logger.severe(e.getMessage());
			throw new ServiceFault("Exception", e.getMessage(), e.getLocalizedMessage()); //$NON-NLS-1$
    	}
    }
    	
    
}
