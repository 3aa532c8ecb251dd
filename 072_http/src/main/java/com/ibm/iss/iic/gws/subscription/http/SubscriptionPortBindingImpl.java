/*
 * Exposes a SOAP endpoint that forwards each call to a remote EJB looked up under one JNDI
 * binding. Session, heartbeat and subscription operations go to ISubscriptionService, and the two
 * asynchronous read and write operations go to IDAService. Methods that take an
 * XmlRetrieveCurrentDataRequest first flatten its entries into CurrentDataRequest DTOs, keeping
 * only entries typed INSTANCEURI. They wrap those DTOs in a RetrieveCurrentData before
 * dispatching. The class keeps no per-call state, so it repeats the lookup on every call. Every
 * public method catches any Exception from its try block, logs it at SEVERE and rethrows it as a
 * RetrieveFaultMsg built by getRetrieveFaultMsg.
 */
package com.ibm.iss.iic.gws.subscription.http;

import com.ibm.frameworks.industrial.adapters.IDAService;
import com.ibm.frameworks.industrial.adapters.ISubscriptionService;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IWriteValueRequestDto;
import com.ibm.iss.iic.das.dto.CurrentDataRequest;
import com.ibm.iss.iic.das.dto.RetrieveCurrentData;
import com.ibm.iss.iic.das.dto.WriteCurentData;
import com.ibm.iss.iic.das.locator.ResourceLocator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jws.WebService;

/**
 * The endpointInterface ties the published operations to SubscriptionDelegate, so a public method
 * here reaches clients only if that interface declares a matching signature. The namespace,
 * service name and port name set what appears in the generated WSDL.
 */
@WebService(endpointInterface = "com.ibm.iss.iic.gws.subscription.http.SubscriptionDelegate",
                        targetNamespace = "http://ws.federator.das.iic.iss.ibm.com/",
                        serviceName = "SubscriptionService",
                        portName = "SubscriptionPort")
public class SubscriptionPortBindingImpl {
		
		public static final String COPYRIGHT = 
				"\n" +
				"\n" +
				"Licensed Materials - Property of Example Vendor\n" +
				"\n" +
				"Example Vendor Integrated Information Core PID 5724-Y59IB\n" +
				"\n" +
				"(C) Copyright Example Vendor Corp. 2011, All Rights Reserved\n" +
				"\n" +
				"US Government Users Restricted Rights - Use, duplication or\n" +
				"disclosure restricted by GSA ADP Schedule Contract with\n" +
				"Example Vendor Corp.\n" +
				"\n";
		
		/**
		 * JNDI name used for every remote lookup in this class. Both ISubscriptionService and
		 * IDAService are resolved from this same binding, so the bean behind it must implement
		 * both interfaces or the casts fail.
		 */
		public static final String Default_DASFederator_BindingName =	"ejb/DASFederator";
	
		private static final String CLASS_NAME = SubscriptionPortBindingImpl.class.getCanonicalName(); 
		/**
		 * Shared static logger. Entry and exit traces are guarded by a FINE check, while failures
		 * are always logged at SEVERE.
		 */
		private static Logger logger = Logger.getLogger(CLASS_NAME);
		
	    public long createSession(String applicationID,long timeOut) 
	    		throws RetrieveFaultMsg {
	    	
	    	String methodName ="createSession";
	    	// The -1 never reaches a caller: it is either overwritten by the remote result or the
	    	// catch block throws.
	    	long subscriptionHandle = -1;
	    	
			if (logger.isLoggable(Level.FINE)) {
				logger.entering(CLASS_NAME, methodName);
			}
			
			ISubscriptionService dispatch;
			try {
				
				// The lookup and cast sit inside the try, so a failed lookup or a
				// ClassCastException also ends up as a RetrieveFaultMsg rather than escaping raw.
				dispatch = (ISubscriptionService)ResourceLocator.singleton()
						.getEJBRemoteInterface(Default_DASFederator_BindingName, 
														ISubscriptionService.class);
				
				subscriptionHandle = dispatch.createSession(applicationID, timeOut);				
				
			}
			catch(Exception e){
				logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
				
				// The fault always carries the fixed error code "Exception" plus the cause's
				// message and localized message. The original exception object itself is not
				// attached to the fault, only logged above.
				throw getRetrieveFaultMsg("Exception",e.getMessage(),e.getLocalizedMessage());				
			} 
			
			// This exit trace runs only on the success path, because the catch block always throws
			// before reaching it.
			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, methodName);
			}
			return subscriptionHandle;
	    }
	    
	    public boolean createSessionById(String applicationID,long sessionHandle,long timeOut) 
	    		throws RetrieveFaultMsg {	    	
	    	String methodName ="createSessionById";
	    	
			if (logger.isLoggable(Level.FINE)) {
				logger.entering(CLASS_NAME, methodName);
			}
			boolean success = false;
			try {
				
				ISubscriptionService dispatch = (ISubscriptionService)ResourceLocator.singleton()
						.getEJBRemoteInterface(Default_DASFederator_BindingName, 
														ISubscriptionService.class);
				
				// This overload passes a caller-chosen session handle and returns the remote
				// boolean, whereas createSession lets the remote side pick the handle and return
				// it.
				success = dispatch.createSession(applicationID, sessionHandle, timeOut);
				
				
			}
			catch(Exception e){
				logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
				
				throw getRetrieveFaultMsg("Exception",e.getMessage(),e.getLocalizedMessage());				
			} 
			
			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, methodName);
			}
			
			return success;
	    }
	    
	    public boolean removeSession(long sessionId)
	    		throws RetrieveFaultMsg { 
	    	String methodName ="removeSession";
	    	
			if (logger.isLoggable(Level.FINE)) {
				logger.entering(CLASS_NAME, methodName);
			}
			boolean success = false;
			
			try {
				
				ISubscriptionService dispatch = (ISubscriptionService)ResourceLocator.singleton()
						.getEJBRemoteInterface(Default_DASFederator_BindingName, 
														ISubscriptionService.class);
				
				// The boolean comes straight from the remote service; this class adds no checks of
				// its own on sessionId.
				success = dispatch.removeSession(sessionId);
								
			}
			catch(Exception e){
				logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
				
				throw getRetrieveFaultMsg("Exception",e.getMessage(),e.getLocalizedMessage());				
			} 
			
			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, methodName);
			}
			
			return success;
	    }
	    
	    public void heartbeat(long sessionId) 
	    		throws RetrieveFaultMsg  { 
	    	String methodName ="heartbeat";
	    	
			if (logger.isLoggable(Level.FINE)) {
				logger.entering(CLASS_NAME, methodName);
			}
			
			try {				
				ISubscriptionService dispatch = (ISubscriptionService)ResourceLocator.singleton()
						.getEJBRemoteInterface(Default_DASFederator_BindingName, 
														ISubscriptionService.class);
				
				// Nothing is returned, so the caller sees success only as the absence of a
				// RetrieveFaultMsg.
				dispatch.heartbeat(sessionId);	            							
			}
			catch(Exception e){
				logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
				
				throw getRetrieveFaultMsg("Exception",e.getMessage(),e.getLocalizedMessage());				
			} 
			
			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, methodName);
			}
	    }
	    
	    /**
	     * Same conversion as subscribe, but the caller supplies subId instead of having one
	     * generated here.
	     */
	    public long subscribeById(long subId,XmlRetrieveCurrentDataRequest retrieveCurrentData,long updateRate) 
	    		throws RetrieveFaultMsg { 
	    	
	    	String methodName ="subscribeById";
	    	
			if (logger.isLoggable(Level.FINE)) {
				logger.entering(CLASS_NAME, methodName);
			}
			
			long subscriptionHandle = 0;
			
			List<ICurrentDataRequest> datareqList = new ArrayList<ICurrentDataRequest>();
			try {
              				            				                  
				// A null retrieveCurrentData throws a NullPointerException here, which the catch
				// turns into a fault. getCurrentDataRequest creates an empty list when none is
				// set, so a request with no entries yields an empty DTO array rather than an
				// error.
				XmlCurrentDataRequests xmlCurrentReq = retrieveCurrentData.getCurrentDataRequests();
				List<XmlCurrentDataRequest> xmldatareqList = xmlCurrentReq.getCurrentDataRequest();
				  
				for (int i = 0; xmldatareqList != null && i < xmldatareqList.size(); i++){
					XmlCurrentDataRequest  xmlReq = xmldatareqList.get(i);
                   											
					// Null entries and entries of any other instance ID type are skipped silently.
					// An entry whose instanceIDType is null makes equals throw, which aborts the
					// whole call with a fault. For example, three entries where two are
					// INSTANCEURI produce a two-element array.
					if (xmlReq != null && xmlReq.getInstanceIDType().equals(InstanceIDTypeValues.INSTANCEURI)){

						String iid = xmlReq.getInstanceID();
						// Only the instance ID is read from the XML entry; its property and
						// subscribe fields are ignored. Every DTO is built with the fixed
						// arguments null and 1.
						datareqList.add(new CurrentDataRequest(iid, null, 1));					
					}
				}
				
				// The array is typed CurrentDataRequest[] even though the list holds
				// ICurrentDataRequest. This works only because every element added above is a
				// CurrentDataRequest; adding another implementation would raise
				// ArrayStoreException.
				ICurrentDataRequest[] datareqs = datareqList.toArray(new CurrentDataRequest[datareqList.size()]);
			
				// The subscription handle from the XML request is passed through unchanged. The
				// last argument is fixed at -1 in every method that builds a RetrieveCurrentData
				// here.
				IRetrieveCurrentDataRequest subdata = new RetrieveCurrentData(datareqs, 
						retrieveCurrentData.getSubscriptionHandle(), -1);
				
				ISubscriptionService dispatch = (ISubscriptionService)ResourceLocator.singleton()
						.getEJBRemoteInterface(Default_DASFederator_BindingName, 
														ISubscriptionService.class);
				
				// The returned handle comes from the remote service and may differ from subId.
				subscriptionHandle = dispatch.subscribe(subId, subdata, updateRate);	            							
			}
			catch(Exception e){
				logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
				
				throw getRetrieveFaultMsg("Exception",e.getMessage(),e.getLocalizedMessage());				
			} 
			
			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, methodName);
			}		
			return subscriptionHandle;
	    }

	    /**
	     * Identical to subscribeById except that the subscription id is generated locally.
	     */
	    public long subscribe(XmlRetrieveCurrentDataRequest retrieveCurrentData,long updateRate) 
	    		throws RetrieveFaultMsg { 	    	
	    	String methodName ="subscribe";
	    	
			if (logger.isLoggable(Level.FINE)) {
				logger.entering(CLASS_NAME, methodName);
			}
			
			long subscriptionHandle = 0;
			List<ICurrentDataRequest> datareqList = new ArrayList<ICurrentDataRequest>();
			
			try {        				            			             								            			
				XmlCurrentDataRequests xmlCurrentReq = retrieveCurrentData.getCurrentDataRequests();
				List<XmlCurrentDataRequest> xmldatareqList = xmlCurrentReq.getCurrentDataRequest();
				  
				for (int i = 0; xmldatareqList != null && i < xmldatareqList.size(); i++){
					XmlCurrentDataRequest xmlReq = xmldatareqList.get(i);
                   											
					if (xmlReq != null && xmlReq.getInstanceIDType().equals(InstanceIDTypeValues.INSTANCEURI)){
						String iid = xmlReq.getInstanceID();
						
						datareqList.add(new CurrentDataRequest(iid, null, 1));						
					}
				}
				ICurrentDataRequest[] datareqs = datareqList.toArray(new CurrentDataRequest[ datareqList.size()]);
				
				IRetrieveCurrentDataRequest subdata = new RetrieveCurrentData(datareqs,
						retrieveCurrentData.getSubscriptionHandle(), -1);
				
				// The id takes the high 64 bits of a random version-4 UUID, so four of those bits
				// are the fixed version field. The value can be negative, and uniqueness is not
				// checked before dispatch.
				long subId = UUID.randomUUID().getMostSignificantBits(); 
				
				ISubscriptionService dispatch = (ISubscriptionService)ResourceLocator.singleton()
						.getEJBRemoteInterface(Default_DASFederator_BindingName, 
														ISubscriptionService.class);
				
				subscriptionHandle = dispatch.subscribe(subId, subdata, updateRate);										
			}
			catch(Exception e){
				logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
				
				throw getRetrieveFaultMsg("Exception",e.getMessage(),e.getLocalizedMessage());			
			} 
			
			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, methodName);
			}
			
			return subscriptionHandle;
	    }
	    
	    /**
	     * The XML request is converted exactly as in subscribe, then sent through the two-argument
	     * modifySubscription for the given subscription.
	     */
	    public boolean modifySubscription(long subscriptionID,XmlRetrieveCurrentDataRequest retrieveCurrentData) 
	    		throws RetrieveFaultMsg {	    	
	    	String methodName ="modifySubscription";
	    	
			if (logger.isLoggable(Level.FINE)) {
				logger.entering(CLASS_NAME, methodName);
			}
			
			boolean success = false;
			List<ICurrentDataRequest> datareqList = new ArrayList<ICurrentDataRequest>();
			
			try {        				            			             								            			
				XmlCurrentDataRequests xmlCurrentReq = retrieveCurrentData.getCurrentDataRequests();
				List<XmlCurrentDataRequest> xmldatareqList = xmlCurrentReq.getCurrentDataRequest();
				  
				 for (int i = 0; xmldatareqList != null && i < xmldatareqList.size(); i++){
					XmlCurrentDataRequest xmlReq = xmldatareqList.get(i);
                   											
					if (xmlReq != null && xmlReq.getInstanceIDType().equals(InstanceIDTypeValues.INSTANCEURI)){
						String iid = xmlReq.getInstanceID();
						
						datareqList.add(new CurrentDataRequest(iid, null, 1));						
					}
				}
				ICurrentDataRequest[] datareqs = datareqList.toArray(new CurrentDataRequest[ datareqList.size()]);
				
				IRetrieveCurrentDataRequest subdata = new RetrieveCurrentData(datareqs,
						retrieveCurrentData.getSubscriptionHandle(), -1);
				
				ISubscriptionService dispatch = (ISubscriptionService)ResourceLocator.singleton()
						.getEJBRemoteInterface(Default_DASFederator_BindingName, 
														ISubscriptionService.class);
				
				success = dispatch.modifySubscription(subscriptionID, subdata);										
			}
			catch(Exception e){
				logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
				
				throw getRetrieveFaultMsg("Exception",e.getMessage(),e.getLocalizedMessage());			
			} 
			
			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, methodName);
			}
			
			return success;
	    }	    
	
	    /**
	     * The add flag is forwarded unchanged to the three-argument remote modifySubscription,
	     * which decides whether the converted items are added or removed.
	     */
	    public boolean addOrRemoveSubscription(long subId,boolean add,XmlRetrieveCurrentDataRequest retrieveCurrentData) 
	    		throws RetrieveFaultMsg {	    	
	    	String methodName ="addOrRemoveSubscription";
	    	
			if (logger.isLoggable(Level.FINE)) {
				logger.entering(CLASS_NAME, methodName);
			}
			
			boolean success = false;
			List<ICurrentDataRequest> datareqList = new ArrayList<ICurrentDataRequest>();
			
			try {        				            			             								            			
				XmlCurrentDataRequests xmlCurrentReq = retrieveCurrentData.getCurrentDataRequests();
				List<XmlCurrentDataRequest> xmldatareqList = xmlCurrentReq.getCurrentDataRequest();
				  
				for (int i = 0; xmldatareqList != null && i < xmldatareqList.size(); i++){
					XmlCurrentDataRequest xmlReq = xmldatareqList.get(i);
                   											
					if (xmlReq != null && xmlReq.getInstanceIDType().equals(InstanceIDTypeValues.INSTANCEURI)){
						String iid = xmlReq.getInstanceID();
						
						datareqList.add(new CurrentDataRequest(iid, null, 1));						
					}
				}
				ICurrentDataRequest[] datareqs = datareqList.toArray(new CurrentDataRequest[datareqList.size()]);
				
				IRetrieveCurrentDataRequest subdata = new RetrieveCurrentData(datareqs, 
						retrieveCurrentData.getSubscriptionHandle(), -1);
				
				ISubscriptionService dispatch = (ISubscriptionService)ResourceLocator.singleton()
						.getEJBRemoteInterface(Default_DASFederator_BindingName, 
														ISubscriptionService.class);
				
				success = dispatch.modifySubscription(subId, add, subdata);										
			}
			catch(Exception e){
				logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
				
				throw getRetrieveFaultMsg("Exception",e.getMessage(),e.getLocalizedMessage());				
			} 
			
			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, methodName);
			}
			return success;
	    }
	    
	    public boolean unSubscribe(long subId)
	    		throws RetrieveFaultMsg { 	    	
	    	String methodName ="unSubscribe";
	    	
			if (logger.isLoggable(Level.FINE)) {
				logger.entering(CLASS_NAME, methodName);
			}	
			boolean success = false;
			
			try {        				            			             								            			
				
				ISubscriptionService dispatch = (ISubscriptionService)ResourceLocator.singleton()
						.getEJBRemoteInterface(Default_DASFederator_BindingName, 
														ISubscriptionService.class);
				
				// Only the id is forwarded; the remote boolean is returned as is.
				success = dispatch.unSubscribe(subId);										
			}
			catch(Exception e){
				logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
				
				throw getRetrieveFaultMsg("Exception",e.getMessage(),e.getLocalizedMessage());				
			} 
			
			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, methodName);
			}	
			return success;
	    }
	    
	    /**
	     * Uses IDAService rather than ISubscriptionService, but looks it up under the same
	     * binding. The request conversion matches the subscription methods.
	     */
	    public long asynchronousReadData(long subId,XmlRetrieveCurrentDataRequest  currentDataRequest)
	    		throws RetrieveFaultMsg { 	    	
	    	String methodName ="asynchronousReadData";
	    	
			if (logger.isLoggable(Level.FINE)) {
				logger.entering(CLASS_NAME, methodName);
			}	
			
			long subscriptionId = 0;
			
			List<ICurrentDataRequest> datareqList = new ArrayList<ICurrentDataRequest>();
			
			try {        				            			             												            			
				XmlCurrentDataRequests xmlCurrentReq = currentDataRequest.getCurrentDataRequests();
				List<XmlCurrentDataRequest> xmldatareqList = xmlCurrentReq.getCurrentDataRequest();
				  
				for (int i = 0; xmldatareqList != null && i < xmldatareqList.size(); i++){
					XmlCurrentDataRequest xmlReq = xmldatareqList.get(i);
                   											
					if (xmlReq != null && xmlReq.getInstanceIDType().equals(InstanceIDTypeValues.INSTANCEURI)){
						String iid = xmlReq.getInstanceID();
						
						datareqList.add(new CurrentDataRequest(iid, null, 1));						
					}
				}
				ICurrentDataRequest[] datareqs = datareqList.toArray(new CurrentDataRequest[datareqList.size()]);
				
				IRetrieveCurrentDataRequest subdata = new RetrieveCurrentData(datareqs, currentDataRequest.getSubscriptionHandle(), -1);
				
				IDAService dispatch = (IDAService)ResourceLocator.singleton()
						.getEJBRemoteInterface(Default_DASFederator_BindingName, 
														IDAService.class);
				
				// The application id argument is the fixed string "ApplicationId", not a value
				// taken from the caller.
				subscriptionId = dispatch.asynchronousReadData("ApplicationId", subId, subdata);											
			}
			catch(Exception e){
				logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
				
				throw getRetrieveFaultMsg("Exception",e.getMessage(),e.getLocalizedMessage());			
			} 
			
			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, methodName);
			}
			// The result is whatever id the remote asynchronousReadData returns for subId.
			return subscriptionId;			
	    }
	    
	    /**
	     * Unlike the read path, write requests are converted one-to-one with no filtering on
	     * instance ID type.
	     */
	    public long asynchronousWriteData(long subId,XmlWriteCurrentData  writeCurrentDataRequest)
	    		throws RetrieveFaultMsg { 	    	
	    	String methodName ="asynchronousWriteData";
	    	
			if (logger.isLoggable(Level.FINE)) {
				logger.entering(CLASS_NAME, methodName);
			}	
			
			long subscriptionId =  0;

			List<IWriteValueRequestDto> writeList = new ArrayList<IWriteValueRequestDto>();
			
			try {        				            			             													            			
				XmlWriteDataRequest xmlWriteDataRequest = null;
				IWriteValueRequestDto     writeCurrentData = null;
				
				ArrayOfXmlWriteDataRequest xmlWriteDataRequest_A = writeCurrentDataRequest.getWriteDataRequests();
				
				// A missing or empty write list still reaches the dispatch below, with an empty
				// writeList.
				if ( xmlWriteDataRequest_A != null ){
					List<XmlWriteDataRequest> xmlWriteHistoricalRequest_List = xmlWriteDataRequest_A.getXmlWriteDataRequest();
					
					if ( xmlWriteHistoricalRequest_List != null && xmlWriteHistoricalRequest_List.size() > 0 ){				
						int size = xmlWriteHistoricalRequest_List.size();
						for ( int i = 0; i < size; i++ ) {						
							// A null entry in the list makes the following getters throw, which
							// aborts the whole call with a fault instead of being skipped.
							xmlWriteDataRequest = xmlWriteHistoricalRequest_List.get(i);						
							// A fresh DTO is created per entry, so entries never share a
							// writeCurrentData object.
							writeCurrentData = new WriteCurentData();						
							writeCurrentData.setInstanceURI(xmlWriteDataRequest.getInstanceID());							
							// A new map is created per entry. It holds the single key "property"
							// only when the XML entry has a non-null property; otherwise the DTO
							// gets an empty map.
							Map<String, String> props = new HashMap<String, String>();							
							if (xmlWriteDataRequest.getProperty() != null){
								props.put("property", xmlWriteDataRequest.getProperty());	
							}														 						
							writeCurrentData.setProperties(props);							
							writeCurrentData.setType(xmlWriteDataRequest.getType());							
							writeCurrentData.setValue(xmlWriteDataRequest.getValue());							  
							 writeList.add(writeCurrentData);
						}
					}
				}
				IDAService dispatch = (IDAService)ResourceLocator.singleton()
						.getEJBRemoteInterface(Default_DASFederator_BindingName, 
														IDAService.class);
				
				// The caller id passed to the remote write is the fixed string "API", distinct
				// from the "ApplicationId" used by asynchronousReadData.
				subscriptionId = dispatch.asynchronousWriteData("API", subId,writeList);											
			}
			catch(Exception e){
				logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
				
				throw getRetrieveFaultMsg("Exception",e.getMessage(),e.getLocalizedMessage());			
			} 
			
			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, methodName);
			}
			return subscriptionId;
	    }
	    
	    /**
	     * Shared by every catch block to wrap a failure as the declared SOAP fault. The three
	     * string arguments are copied into an XmlRSMFaultType that becomes the fault's detail.
	     */
	    private RetrieveFaultMsg getRetrieveFaultMsg(String errorCode, String message, String localizedMessage){
	    	
	    	XmlRSMFaultType fault = new XmlRSMFaultType();
	    	fault.setErrorCode(errorCode);	    	
	    	fault.setMessage(message);
	    	fault.setLocalizedMessage(localizedMessage);
	    	// The fault message is always the literal "RetrieveFaultMsg"; the specific cause
	    	// travels only in the detail fields set above.
	    	RetrieveFaultMsg dtFault = new RetrieveFaultMsg("RetrieveFaultMsg", fault);		
			return dtFault;
	    }
}
