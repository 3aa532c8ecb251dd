/*
 * Exposes a SOAP web service in which each operation turns an incoming request into calls on
 * GenericServiceWorker, then turns the worker's result back into the operation's return type.
 * Query takes a raw query string, while insert, update and delete exchange JSON through
 * RSMWebServiceJsonParser. The retrieve and write operations convert XML-bound objects with
 * RSMWebServiceXMLObjUtil. Retrieve requests that name a measurement by path are first rewritten
 * to an instance URI by getMeasurementValueURI, which runs its own query. Each failure is logged
 * at SEVERE and rethrown as the operation's declared fault, built around an RSMFault by the
 * get...FaultMsg helpers. The only fields are static constants and the logger.
 */
package com.ibm.rsmws.rsmwebservice;

import com.ibm.gs.util.dto.Delete;
import com.ibm.gs.util.dto.DeleteResponse;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.dto.GenericServiceFaultType;
import com.ibm.gs.util.dto.HistoricalData;
import com.ibm.gs.util.dto.Insert;
import com.ibm.gs.util.dto.InsertResponse;
import com.ibm.gs.util.dto.InstanceDetail;
import com.ibm.gs.util.dto.LifeCycleResponse;
import com.ibm.gs.util.dto.PropValue;
import com.ibm.gs.util.dto.QueryResponse;
import com.ibm.gs.util.dto.RetrieveCurrentData;
import com.ibm.gs.util.dto.RetrieveCurrentDataResponse;
import com.ibm.gs.util.dto.RetrieveHistorical;
import com.ibm.gs.util.dto.RetrieveHistoricalResponse;
import com.ibm.gs.util.dto.Update;
import com.ibm.gs.util.dto.UpdateResponse;
import com.ibm.gs.util.dto.WriteCurrentData;
import com.ibm.gs.util.dto.WriteCurrentDataResponse;
import com.ibm.gs.util.dto.WriteHistoricalData;
import com.ibm.gs.util.dto.WriteHistoricalDataResponse;
import com.ibm.gs.util.parser.json.RSMWebServiceJsonParser;
import com.ibm.gs.workers.GenericServiceWorker;
import com.ibm.gs.xml.obj.ArrayOfXmlLifeCycleResponse;
import com.ibm.gs.xml.obj.InstanceIDTypeValues;
import com.ibm.gs.xml.obj.XmlCurrentDataRequest;
import com.ibm.gs.xml.obj.XmlCurrentDataRequests;
import com.ibm.gs.xml.obj.XmlGenericServiceFaultType;
import com.ibm.gs.xml.obj.XmlLifeCycleResponse;
import com.ibm.gs.xml.obj.XmlMeasurement;
import com.ibm.gs.xml.obj.XmlQueryResponse;
import com.ibm.gs.xml.obj.XmlRetrieveCurrentDataRequest;
import com.ibm.gs.xml.obj.XmlRetrieveCurrentDataResponse;
import com.ibm.gs.xml.obj.XmlRetrieveHistoricalByRangeRequest;
import com.ibm.gs.xml.obj.XmlRetrieveHistoricalRequest;
import com.ibm.gs.xml.obj.XmlRetrieveHistoricalResponse;
import com.ibm.gs.xml.obj.XmlWriteCurrentData;
import com.ibm.gs.xml.obj.XmlWriteCurrentDataResponse;
import com.ibm.gs.xml.obj.XmlWriteHistoricalData;
import com.ibm.gs.xml.obj.XmlWriteHistoricalDataResponse;
import com.ibm.gs.xml.parser.RSMWebServiceXMLObjUtil;
import com.ibm.iss.iic.das.dto.AggregateHValue;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jws.WebService;

/**
 * Binds this class to the RSMWebService endpoint interface, so the SOAP runtime publishes its
 * operations under the given namespace, service name and port name. The public method signatures
 * here have to match that interface.
 */
@WebService(endpointInterface = "com.ibm.rsmws.rsmwebservice.RSMWebService", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", serviceName = "RSMWebService", portName = "RSMWebServiceSOAP")
public class RSMWebServiceSOAPImpl {
	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Corp Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
    

    /**
     * Passed to entering and exiting so that trace records name this class; the logger below uses
     * the same name, so its level is configured under it.
     */
    private static final String CLASS_NAME = RSMWebServiceSOAPImpl.class.getCanonicalName();
    /**
     * Static and shared by all calls, and there are no instance fields, so concurrent requests
     * share nothing else in this class.
     */
    private static final Logger logger = Logger.getLogger(CLASS_NAME);
    
    
	/**
	 * Runs a query string through the worker and serializes only the first QueryResponse into the
	 * XML reply; any further responses appear only as handles in the FINE log. Each failure
	 * becomes a QueryFaultMsg whose error code is the worker's own code for GenericServiceFault
	 * and the exception class name for the other types.
	 */
	public XmlQueryResponse query(String queryrequest) throws QueryFaultMsg { 
		
		String methodName = "query";
	    
	    // The entry trace and the raw request are written only when FINE is enabled, so the
	    // request text is not concatenated into a message otherwise.
	    if (logger.isLoggable(Level.FINE)) {
	    	logger.entering(CLASS_NAME, methodName);
	        logger.fine("query="+queryrequest);
	    }

	    XmlQueryResponse queryResp = null;
		
	    try {	            	
	    	QueryResponse[] responses = GenericServiceWorker.query(queryrequest);
	    	// Element zero is the response returned to the caller; the loop below only logs the
	    	// handles of all responses.
	    	queryResp = RSMWebServiceXMLObjUtil.serializeQueryResponse(responses[0]);
			
		    if (logger.isLoggable(Level.FINE)) {
		    	for(int i = 0; i < responses.length; i++){
		    		logger.fine("Handle "+i+" : "+responses[i].getHandle());
		    	}
		    }
		} catch (IOException e) { 
            logger.severe(e.getMessage());
            throw getQueryFaultMsg ("IOException", e.getMessage(), e.getLocalizedMessage());
        } catch (GenericServiceFault e) { 
        	logger.severe(e.getMessage());
            // A GenericServiceFault keeps its own error code; the other branches use the name of
            // the caught exception class as the code.
            throw getQueryFaultMsg(e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
        } catch (IllegalArgumentException e) { 
            logger.severe(e.getMessage());
            throw getQueryFaultMsg("IllegalArgumentException", e.getMessage(), e.getLocalizedMessage());
        } catch(Exception e){
        	// Any exception not matched above gets the fixed code "Exception", so every exception
        	// leaves this method as a QueryFaultMsg.
        	logger.severe(e.getMessage());
        	throw getQueryFaultMsg("Exception", e.getMessage(), e.getLocalizedMessage());
        }	
		
		 // The exit is traced only on a normal return; the fault branches above log at SEVERE and
		 // throw before this point.
		 if (logger.isLoggable(Level.FINE)) {
		        logger.exiting(CLASS_NAME, methodName);
		 }
		 return queryResp;
    }

	/**
	 * Parses the JSON request into an Insert array, hands the whole array to the worker in one
	 * call, and serializes the worker's InsertResponse array back into a single JSON string for
	 * the caller.
	 */
	public java.lang.String insert(java.lang.String insertRequest) throws InsertFaultMsg {
		String methodName = "insert";
		
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
	        logger.fine("insertRequest="+insertRequest);
	    }
        
		String insertResp = null;
		
		try { 	   
			// Parse errors thrown here are mapped by the catch branches below, each into an
			// InsertFaultMsg coded with the exception class name, except GenericServiceFault,
			// which keeps its own code.
			Insert[] inserts = RSMWebServiceJsonParser.deserializeInsert(insertRequest);
	        InsertResponse[] responses = GenericServiceWorker.insert(inserts);
	            	
           insertResp = RSMWebServiceJsonParser.objectsToJSONString(responses);
	        
        } catch (IOException e) { 
            logger.severe(e.getMessage());
            throw getInsertFaultMsg("IOException", e.getMessage(), e.getLocalizedMessage());
        } catch (GenericServiceFault e) { 
            logger.severe(e.getMessage());
            throw getInsertFaultMsg(e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
        } catch (IllegalArgumentException e) { 
            logger.severe(e.getMessage());
            throw getInsertFaultMsg("IllegalArgumentException", e.getMessage(), e.getLocalizedMessage());
        } catch (IllegalAccessException e) { 
            logger.severe(e.getMessage());
            throw getInsertFaultMsg("IllegalAccessException", e.getMessage(), e.getLocalizedMessage());
        } catch (IntrospectionException e) { 
            logger.severe(e.getMessage());
            throw getInsertFaultMsg("IntrospectionException", e.getMessage(), e.getLocalizedMessage());
        } catch (InvocationTargetException e) { 
            logger.severe(e.getMessage());
            throw getInsertFaultMsg("InvocationTargetException", e.getMessage(), e.getLocalizedMessage());
        } catch(Exception e){
        	logger.severe(e.getMessage());
        	throw getInsertFaultMsg("Exception", e.getMessage(), e.getLocalizedMessage());
        }
        
           
       if (logger.isLoggable(Level.FINE)) {
		        logger.exiting(CLASS_NAME, methodName);
	   }
	   return insertResp;
    }

	/**
	 * Parses a single Delete from JSON and passes only its instance URI to the worker, so no other
	 * field of the request affects the delete. The worker may answer with several DeleteResponse
	 * objects, which are returned together as one JSON string.
	 */
	public java.lang.String delete(java.lang.String deleteRequest) throws DeleteFaultMsg {
		String methodName = "delete";
		
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
	        logger.fine("deleteRequest="+deleteRequest);
	    } 
		
		 String deleteResp = null;
		
		 try { 	
	        	
			Delete delete = RSMWebServiceJsonParser.deserializeDelete(deleteRequest);
	        // Only the instance URI reaches the worker.
	        DeleteResponse[] responses = GenericServiceWorker.delete(delete.getInstanceURI());
	        
	        deleteResp = RSMWebServiceJsonParser.objectsToJSONString(responses);
	        if (logger.isLoggable(Level.FINE)) {
	            logger.fine("Stopped processing : delete()");
	        }
	            
	       } catch (IOException e) { 
	            logger.severe(e.getMessage());
	            throw getDeleteFaultMsg("IOException", e.getMessage(), e.getLocalizedMessage());
	        } catch (GenericServiceFault e) { 
	            logger.severe(e.getMessage());
	            throw getDeleteFaultMsg(e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
	        } catch (IllegalArgumentException e) { 
	            logger.severe(e.getMessage());
	            throw getDeleteFaultMsg("IllegalArgumentException", e.getMessage(), e.getLocalizedMessage());
	        } catch (IllegalAccessException e) { 
	            logger.severe(e.getMessage());
	            throw getDeleteFaultMsg("IllegalAccessException", e.getMessage(), e.getLocalizedMessage());
	        } catch (IntrospectionException e) { 
	            logger.severe(e.getMessage());
	            throw getDeleteFaultMsg("IntrospectionException", e.getMessage(), e.getLocalizedMessage());
	        } catch (InvocationTargetException e) { 
	            logger.severe(e.getMessage());
	            throw getDeleteFaultMsg("InvocationTargetException", e.getMessage(), e.getLocalizedMessage());
	        } catch(Exception e){
	        	logger.severe(e.getMessage());
	        	throw getDeleteFaultMsg("Exception", e.getMessage(), e.getLocalizedMessage());
	        }
	       	
		 if (logger.isLoggable(Level.FINE)) {
				 logger.exiting(CLASS_NAME, methodName);
		 }
		 return deleteResp;	
	}

	/**
	 * Follows the same path as insert. The JSON request becomes an Update array, the worker
	 * processes the whole batch in one call, and the UpdateResponse array goes back as one JSON
	 * string. Failures map to UpdateFaultMsg with the same error-code rule as the other
	 * operations.
	 */
	public java.lang.String update(java.lang.String updateRequest) throws UpdateFaultMsg {
		 String methodName = "update";
	        
	       if (logger.isLoggable(Level.FINE)) {
	           	logger.entering(CLASS_NAME, methodName);
	            logger.fine("updateRequest="+updateRequest);
	        }
	       
	       String updateResp = null;
	    	    
	   	  try {    		 
	          
		  	  Update[] updates = RSMWebServiceJsonParser.deserializeUpdate(updateRequest);
		      UpdateResponse[] responses = GenericServiceWorker.update(updates);
		          	
		      updateResp = RSMWebServiceJsonParser.objectsToJSONString(responses);
	          
	          if (logger.isLoggable(Level.FINE)) {
		            logger.fine("Stopped processing : update()");
	          }
	          
	      }  catch (IOException e) { 
	            	logger.severe(e.getMessage());
	            	throw getUpdateFaultMsg("IOException", e.getMessage(), e.getLocalizedMessage());
	     } catch (GenericServiceFault e) { 
	            	logger.severe(e.getMessage());
		            throw getUpdateFaultMsg(e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
	     } catch (IllegalArgumentException e) { 
	            	logger.severe(e.getMessage());
	            	throw getUpdateFaultMsg("IllegalArgumentException", e.getMessage(), e.getLocalizedMessage());
	     } catch (IllegalAccessException e) {  
	        		logger.severe(e.getMessage());
	        		throw getUpdateFaultMsg("IllegalAccessException", e.getMessage(), e.getLocalizedMessage());
	     } catch (IntrospectionException e) {  
		        	logger.severe(e.getMessage());
		            throw getUpdateFaultMsg("IntrospectionException", e.getMessage(), e.getLocalizedMessage());
	     } catch (InvocationTargetException e) {  
		            logger.severe(e.getMessage());
		            throw getUpdateFaultMsg("InvocationTargetException", e.getMessage(), e.getLocalizedMessage());
	     } catch(Exception e){
		            logger.severe(e.getMessage());
		            throw getUpdateFaultMsg("Exception", e.getMessage(), e.getLocalizedMessage());
	     }
	      
		    if (logger.isLoggable(Level.FINE)) {
			        logger.exiting(CLASS_NAME, methodName);
		    }
		    
            return updateResp;
    }

	/**
	 * Retrieves historical values for one instance, given either directly by instance URI or by
	 * path. The request goes to the worker as a one-element array. Several worker responses are
	 * merged by aggregateRetrieveHistoricalResponse. Any fault found in the single or merged
	 * response is thrown as RetrieveFaultMsg rather than returned inside the reply.
	 */
	public XmlRetrieveHistoricalResponse retrieveHistorical(XmlRetrieveHistoricalRequest retrieveHistoricalRequest) throws RetrieveFaultMsg {
	    String methodName = "retrieveHistorical";
        
       if (logger.isLoggable(Level.FINE)) {
           	logger.entering(CLASS_NAME, methodName);
            logger.fine("retrieveHistoricalRequest="+retrieveHistoricalRequest);
       }
       
       XmlRetrieveHistoricalResponse retrieveResp = null;
    	    
       try {  
    	   // Path-addressed requests are resolved first, so the deserializer sees an instance URI
    	   // for them. For example, a request of type PATH whose ID is a path leaves this block
    	   // with type INSTANCEURI and the URI found for that path. A null request skips this
    	   // block.
    	   if(retrieveHistoricalRequest!=null && retrieveHistoricalRequest.getInstanceIDType().equals(InstanceIDTypeValues.PATH)){		    
    		  String path  = retrieveHistoricalRequest.getInstanceID();
    		  String instanceURI = getMeasurementValueURI(path);
    		  logger.fine("InstanceURI got "+instanceURI);
    		  // The caller's request object itself is changed, so after this point its type and ID
    		  // no longer hold the path.
    		  retrieveHistoricalRequest.setInstanceIDType(InstanceIDTypeValues.INSTANCEURI);
      		  retrieveHistoricalRequest.setInstanceID(instanceURI);
    	   }
    	  
    	  RetrieveHistorical retrieveHistorical = RSMWebServiceXMLObjUtil.deserializeRetrieveHistorical(retrieveHistoricalRequest);
          
    	  // The worker takes an array, so the single request goes in as element zero.
    	  RetrieveHistorical[] retrieveHistoricalArray = new RetrieveHistorical[1];
    	  retrieveHistoricalArray[0] = retrieveHistorical;
    	  
	  	  RetrieveHistoricalResponse[] responses = GenericServiceWorker.retrieveHistoricalData(retrieveHistoricalArray);
	          		      
	          // A null or empty worker result is reported as a RetrieveFaultMsg with code
	          // "Exception", before any element is read.
	          if((responses ==null) ||(responses.length<=0)){
		          GenericServiceFaultType rsmFault = new GenericServiceFaultType();
		          rsmFault.setErrorCode("Exception");
		          rsmFault.setMessage("RetrieveHistoricalResponse is null");
		          throw getRetrieveFaultMsg(rsmFault);
	          }
	          RetrieveHistoricalResponse response = null;
	          // Exactly one response is used as it is. With two or more, their data is merged and
	          // their faults combined, so a fault in any one of them makes the whole call fail at
	          // the check below.
	          if(responses.length ==1){
	        	  response = responses[0]; 
	          }else{
	        	  response = aggregateRetrieveHistoricalResponse(responses);
	          }
		      // A fault carried inside the response is turned into a thrown RetrieveFaultMsg, so
		      // the caller never receives a response object that holds a fault.
		      if(response.getGenericServiceFault()!=null){
		          GenericServiceFaultType rsmFault = response.getGenericServiceFault();
		          // The three fault fields are joined into one log entry only at FINE level,
		          // before the fault is thrown.
		          if (logger.isLoggable(Level.FINE)) {
			            String errorCode		 = rsmFault.getErrorCode();
			            String message			 = rsmFault.getMessage();
			            String localizedMessage  = rsmFault.getLocalizedMessage();
			            StringBuffer buffer = new StringBuffer();
			            buffer.append("errorCode="); 
			            buffer.append(errorCode);
			            buffer.append("message=");
			            buffer.append(message);
			            buffer.append("localizedMessage=");
			            buffer.append(localizedMessage);
			            logger.fine(buffer.toString());
		          }
                  throw getRetrieveFaultMsg(rsmFault);
		      }
		    
		      retrieveResp =  RSMWebServiceXMLObjUtil.serializeRetrieveHistoricalResponse(response);
		    				
	         if (logger.isLoggable(Level.FINE)) {
		            logger.fine("Stopped processing : retrieveHistorical()");
              }    		    	 
          }catch(RetrieveFaultMsg e){
        	  logger.severe(e.getMessage());
        	  throw e;
          }catch (GenericServiceFault e) {
	          logger.severe(e.getMessage());
	          throw getRetrieveFaultMsg(e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
          } catch (IOException e) { 
  	          logger.severe(e.getMessage());
  	          throw getRetrieveFaultMsg("IOException", e.getMessage(), e.getLocalizedMessage());
          } catch (ClassNotFoundException e) { 
            logger.severe(e.getMessage());
            throw getRetrieveFaultMsg("ClassNotFoundException", e.getMessage(), e.getLocalizedMessage());
          } catch (IllegalArgumentException e) { 
            logger.severe(e.getMessage());
            throw getRetrieveFaultMsg("IllegalArgumentException", e.getMessage(), e.getLocalizedMessage());
          } catch(Exception e){
            logger.severe(e.getMessage());
            throw getRetrieveFaultMsg("Exception", e.getMessage(), e.getLocalizedMessage());
        }
   		 
       if (logger.isLoggable(Level.FINE)) {
	        logger.exiting(CLASS_NAME, methodName);
       }
       return retrieveResp;
	}

	/**
	 * Retrieves current values for a batch of instances in one worker call. Each list entry
	 * addressed by path is resolved to an instance URI before the whole request is deserialized,
	 * with one query per such entry. The worker returns a single response, so no aggregation is
	 * needed. A fault inside that response is thrown as RetrieveFaultMsg.
	 */
	public XmlRetrieveCurrentDataResponse retrieveCurrentData(XmlRetrieveCurrentDataRequest retrieveCurrentDataRequest) throws RetrieveFaultMsg { 
        

        String methodName = "retrieveCurrentData";
		
	    if (logger.isLoggable(Level.FINE)) {
	    	logger.entering(CLASS_NAME, methodName);
	        logger.fine("retrieveCurrentDataRequest="+retrieveCurrentDataRequest);
	    }

	    XmlRetrieveCurrentDataResponse retrieveResp = null;
	      
	    try{	            	
	    	XmlCurrentDataRequests currentDataRequests = retrieveCurrentDataRequest.getCurrentDataRequests();
	    	List<XmlCurrentDataRequest> currentDataRequest_list = currentDataRequests.getCurrentDataRequest();
	    	// Because of the null check in the loop condition, a missing list means no iterations;
	    	// null entries are skipped by the check inside.
	    	for (int i =0;currentDataRequest_list!=null && i<currentDataRequest_list.size(); i++ ){	    			
	    		XmlCurrentDataRequest currentDataRequest = currentDataRequest_list.get(i);
	  		    // Entries are rewritten in place, so every path entry becomes a URI entry before
	  		    // deserialization. A path that matches no measurement value, or several, aborts
	  		    // the whole batch with a fault.
	  		    if(currentDataRequest!=null && currentDataRequest.getInstanceIDType().equals(InstanceIDTypeValues.PATH)){		    			
	  		    	String path  = currentDataRequest.getInstanceID();
	  		    	String instanceURI = getMeasurementValueURI(path);
	  		    	logger.fine("InstanceURI got "+instanceURI);
	  		    	currentDataRequest.setInstanceIDType(InstanceIDTypeValues.INSTANCEURI);
		       	   	currentDataRequest.setInstanceID(instanceURI);
	  		    }
	        }
            
	        RetrieveCurrentData retrieve = RSMWebServiceXMLObjUtil.deserializeRetrieveCurrentData(retrieveCurrentDataRequest);
  			RetrieveCurrentDataResponse response = GenericServiceWorker.retrieveCurrentData(retrieve);
  		    // A fault returned by the worker is thrown rather than serialized into the reply.
  		    if(response.getGenericServiceFault()!=null){
		        GenericServiceFaultType rsmFault = response.getGenericServiceFault();
		        if (logger.isLoggable(Level.FINE)) {
		        	String errorCode		 = rsmFault.getErrorCode();
		            String message			 = rsmFault.getMessage();
		            String localizedMessage  = rsmFault.getLocalizedMessage();
		            StringBuffer buffer = new StringBuffer();
		            buffer.append("errorCode="); 
		            buffer.append(errorCode);
		            buffer.append("message=");
		            buffer.append(message);
		            buffer.append("localizedMessage=");
		            buffer.append(localizedMessage);
		            logger.fine(buffer.toString());
		        }
                throw getRetrieveFaultMsg(rsmFault);
		     }
  		    retrieveResp = RSMWebServiceXMLObjUtil.serializeRetrieveCurrentDataResponse(response);
		}catch (RetrieveFaultMsg e) {
				logger.severe(e.getMessage());
	            throw e;
		} catch (GenericServiceFault e) {
				logger.severe(e.getMessage());
            	throw getRetrieveFaultMsg(e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
        } catch (IllegalArgumentException e) { 
            logger.severe(e.getMessage());
            throw getRetrieveFaultMsg("IllegalArgumentException", e.getMessage(), e.getLocalizedMessage());
        } catch (IOException e) { 
	        logger.severe(e.getMessage());
	        throw getRetrieveFaultMsg("IOException", e.getMessage(), e.getLocalizedMessage());
        } catch (ClassNotFoundException e) { 
            logger.severe(e.getMessage());
            throw getRetrieveFaultMsg("ClassNotFoundException", e.getMessage(), e.getLocalizedMessage());
        } catch(Exception e){
            logger.severe(e.getMessage());
            throw getRetrieveFaultMsg("Exception", e.getMessage(), e.getLocalizedMessage());
        }
        
        if (logger.isLoggable(Level.FINE)) {
	        logger.exiting(CLASS_NAME, methodName);
        }

        return retrieveResp;
	}

	/**
	 * Same flow as retrieveHistorical, but for a range request, which has its own converter
	 * producing the same RetrieveHistorical type. Only element zero of the worker's result is
	 * answered, with no merging of further responses. Failures are reported as
	 * RetrieveHistoricalByRangeFaultMsg.
	 */
	public XmlRetrieveHistoricalResponse retrieveHistoricalByRange(XmlRetrieveHistoricalByRangeRequest retrieveHistoricalByRangeRequest) throws RetrieveHistoricalByRangeFaultMsg { 
        

        String methodName = "retrieveHistoricalByRange";
        
	    if (logger.isLoggable(Level.FINE)) {
	    	logger.entering(CLASS_NAME, methodName);
	        logger.fine("retrieveHistoricalByRangeRequest="+retrieveHistoricalByRangeRequest);
	    }

	    XmlRetrieveHistoricalResponse retrieveResp = null;
	    
	    try {
	    	// Resolves a path to an instance URI and rewrites the caller's request in place, as
	    	// retrieveHistorical does.
	    	if(retrieveHistoricalByRangeRequest!=null && retrieveHistoricalByRangeRequest.getInstanceIDType().equals(InstanceIDTypeValues.PATH)){		    
	    		String path  = retrieveHistoricalByRangeRequest.getInstanceID();
		    	String instanceURI = getMeasurementValueURI(path);
      		    logger.fine("InstanceURI got "+instanceURI);
      		    retrieveHistoricalByRangeRequest.setInstanceIDType(InstanceIDTypeValues.INSTANCEURI);
	       	    retrieveHistoricalByRangeRequest.setInstanceID(instanceURI);
		 	}
	    	
    		
			RetrieveHistorical retrieveHistorical = RSMWebServiceXMLObjUtil.deserializeRetrieveHistoricalByRange(retrieveHistoricalByRangeRequest);
	        
        	RetrieveHistorical[] retrieveHistoricalArray = new RetrieveHistorical[1];
        	retrieveHistoricalArray[0] = retrieveHistorical;
        	
		    RetrieveHistoricalResponse[] responses = GenericServiceWorker.retrieveHistoricalData(retrieveHistoricalArray);
		    // Element zero is taken directly, and the other elements are not merged here.
		    RetrieveHistoricalResponse response = responses[0];
		     if(response.getGenericServiceFault()!=null){
		        GenericServiceFaultType rsmFault = response.getGenericServiceFault();
		        if (logger.isLoggable(Level.FINE)) {
		            String errorCode		 = rsmFault.getErrorCode();
		            String message			 = rsmFault.getMessage();
		            String localizedMessage  = rsmFault.getLocalizedMessage();
		            StringBuffer buffer = new StringBuffer();
		            buffer.append("errorCode="); 
		            buffer.append(errorCode);
		            buffer.append("message=");
		            buffer.append(message);
		            buffer.append("localizedMessage=");
		            buffer.append(localizedMessage);
		            logger.fine(buffer.toString());
		        }
                // The range variant has its own fault helper, so the declared fault type matches
                // this operation.
                throw getRetrieveHistoricalByRangeFaultMsg(rsmFault);
		     }
		     retrieveResp = RSMWebServiceXMLObjUtil.serializeRetrieveHistoricalResponse(response);
		   
	    } catch (RetrieveHistoricalByRangeFaultMsg e) {
	      	logger.severe(e.getMessage());
            throw e;
        } catch (GenericServiceFault e) { 
	        logger.severe(e.getMessage());
	        throw getRetrieveHistoricalByRangeFaultMsg(e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
        } catch (IOException e) { 
	        logger.severe(e.getMessage());
	        throw getRetrieveHistoricalByRangeFaultMsg("IOException", e.getMessage(), e.getLocalizedMessage());
        } catch (ClassNotFoundException e) { 
            logger.severe(e.getMessage());
            throw getRetrieveHistoricalByRangeFaultMsg("ClassNotFoundException", e.getMessage(), e.getLocalizedMessage());
        } catch (IllegalArgumentException e) { 
            logger.severe(e.getMessage());
            throw getRetrieveHistoricalByRangeFaultMsg("IllegalArgumentException", e.getMessage(), e.getLocalizedMessage());
        } catch(Exception e){
            logger.severe(e.getMessage());
            throw getRetrieveHistoricalByRangeFaultMsg("Exception", e.getMessage(), e.getLocalizedMessage());
        } 
			        
        if (logger.isLoggable(Level.FINE)) {
	        logger.exiting(CLASS_NAME, methodName);
        }
        
        return retrieveResp;
	}

	/**
	 * Lists the measurements under a path. The path is embedded in a well query, and each instance
	 * of the first query response becomes one XmlMeasurement filled from four known property URIs.
	 * Returns null, not an empty list, when the worker gives no response or the first response has
	 * no instances.
	 */
	public List<XmlMeasurement> getMeasurements(String getMeasurementsRequest) throws GetMeasurementsFaultMsg {

        List<XmlMeasurement> tmpXmlMeasurements = null;

		// The parameter is reassigned to the full query text, so the FINE log below shows the
		// built query rather than the bare path. For a path P the query reads
		// rsmQuery.measurement().well('path' eq 'P'); with P inserted as given.
		getMeasurementsRequest = "rsmQuery.measurement().well('path' eq '" + getMeasurementsRequest + "');";
		
        String methodName = "getMeasurements";
        
	    if (logger.isLoggable(Level.FINE)) {
	    	logger.entering(CLASS_NAME, methodName);
	        logger.fine("getMeasurementsRequest="+getMeasurementsRequest);
	    }

        try{
        	QueryResponse[] responses = GenericServiceWorker.query(getMeasurementsRequest);
        	// Only the first response is read; any further responses are ignored.
        	if(responses!=null && responses.length >0){
            	InstanceDetail[] tmpInstanceDetails =  responses[0].getInstances();
            	if(tmpInstanceDetails!=null && tmpInstanceDetails.length>0){
            		XmlMeasurement tmpXmlMeasurement = null;
            		tmpXmlMeasurements = new ArrayList<XmlMeasurement>();
            		// One XmlMeasurement is added per instance even when none of its properties
            		// match, in which case its four fields keep their defaults.
            		for(InstanceDetail tmpInstanceDetail : tmpInstanceDetails){
            		  tmpXmlMeasurement = new XmlMeasurement();
            		  PropValue[] propValues = tmpInstanceDetail.getDetails();					 
            		  if(propValues.length > 0){
            			   // Property URIs other than the four below are ignored. If a URI
            			   // repeats, the last value wins, because each match overwrites the
            			   // field.
            			   for(PropValue tmpdetail : propValues){
            			        if(tmpdetail.getPropertyURI().equals("cim:RSM_IdentifiedObject.name"))
            			        	tmpXmlMeasurement.setName(tmpdetail.getValue());
            				   if(tmpdetail.getPropertyURI().equals("cim:RSM_UnnamedObject.mrid"))
            					   tmpXmlMeasurement.setMrid(tmpdetail.getValue());
            				   if(tmpdetail.getPropertyURI().equals("cim:RSM_UnnamedObject.description"))
            					   tmpXmlMeasurement.setDescription(tmpdetail.getValue());
            				   if(tmpdetail.getPropertyURI().equals("cim:RSM_UnnamedObject.alias"))
            					   tmpXmlMeasurement.setAlias(tmpdetail.getValue());
           		           }
           		       }
            		   tmpXmlMeasurements.add(tmpXmlMeasurement);
            	    }
                }
        	}
        }catch (GenericServiceFault e) { 
            logger.severe(e.getMessage());
            throw getMeasurementsFaultMsg(e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
        } catch(Exception e){
            logger.severe(e.getMessage());
            throw getMeasurementsFaultMsg("Exception", e.getMessage(), e.getLocalizedMessage());
        }
        
    	    
	    if (logger.isLoggable(Level.FINE)) {
		    logger.exiting(CLASS_NAME, methodName);
	    }
        
	    return tmpXmlMeasurements;
    }

	/**
	 * Writes current values through the worker and copies each per-instance LifeCycleResponse into
	 * the XML reply. An item fault does not make the call fail; it travels in that item's
	 * XmlLifeCycleResponse next to its success flag, so callers must check each item. Only a null
	 * worker result or an exception raises WriteCurrentDataFaultMsg.
	 */
	public XmlWriteCurrentDataResponse writeCurrentData(XmlWriteCurrentData writeCurrentDataRequest)  throws WriteCurrentDataFaultMsg { 
        

        String methodName = "writeCurrentData";
        
	   if (logger.isLoggable(Level.FINE)) {
	    	logger.entering(CLASS_NAME, methodName);
	        logger.fine("XmlWriteCurrentData="+writeCurrentDataRequest);
	   }

	   // Created before the try, so a null or empty worker list still returns this object, with no
	   // response list set.
	   XmlWriteCurrentDataResponse xmlWriteCurrentDataResponse = new XmlWriteCurrentDataResponse();
	   try{            		    		
		    WriteCurrentData writeCurrentData = RSMWebServiceXMLObjUtil.deserializeXmlWriteCurrentData(writeCurrentDataRequest);
      		WriteCurrentDataResponse writeCurrentDataResponse = GenericServiceWorker.writeCurrentData(writeCurrentData);
      		// A null result becomes a fault that uses the same text for code, message and
      		// localized message; the matching catch below rethrows it unchanged.
      		if(writeCurrentDataResponse==null){
		    	   throw getWriteCurrentDataFaultMsg("XmlWriteCurrentDataResponse is null", "XmlWriteCurrentDataResponse is null", "XmlWriteCurrentDataResponse is null");
      	    }
      		LifeCycleResponse[] lifeCycleResponses = writeCurrentDataResponse.getResponse();
      		
      		if((lifeCycleResponses!=null) && lifeCycleResponses.length >0){
      			logger.fine("writeCurrentData() response length:"+lifeCycleResponses.length);
      			ArrayOfXmlLifeCycleResponse arrayOfXmlLifeCycleResponse = new ArrayOfXmlLifeCycleResponse();
      		    List<XmlLifeCycleResponse> xmlLifeCycleResponse = arrayOfXmlLifeCycleResponse.getXmlLifeCycleResponse();
      		     // Items are copied in worker order, so the Nth XML item describes the Nth worker
      		     // item.
      		     for(int i =0 ;i < lifeCycleResponses.length; i++ ){
      		    	  XmlLifeCycleResponse xmlResponse = new XmlLifeCycleResponse();
      		    	  xmlResponse.setSuccess(lifeCycleResponses[i].isSuccess());
      		    	  // The worker item's URI goes into the instance ID field of the XML item.
      		    	  xmlResponse.setInstanceID(lifeCycleResponses[i].getUri());
      		    	  GenericServiceFaultType genericServiceFault=lifeCycleResponses[i].getGenericServiceFault();
      		    	  // Fault fields are copied one by one because the XML reply uses its own
      		    	  // fault type, XmlGenericServiceFaultType.
      		    	  if(genericServiceFault!=null){
      		    		  XmlGenericServiceFaultType xmlGenericServiceFault = new XmlGenericServiceFaultType();
      		    		  xmlGenericServiceFault.setErrorCode(genericServiceFault.getErrorCode());
      		    		  xmlGenericServiceFault.setLocalizedMessage(genericServiceFault.getLocalizedMessage());
      		    		  xmlGenericServiceFault.setMessage(genericServiceFault.getMessage());
      		    		  xmlResponse.setGenericServiceFault(xmlGenericServiceFault);
      		    	  }
      		    	  xmlLifeCycleResponse.add(xmlResponse);
      		     }
      		    xmlWriteCurrentDataResponse.setResponse(arrayOfXmlLifeCycleResponse);
      		} else{
      			// A null or empty list is only logged, and the call still returns normally with
      			// the empty response object.
      			logger.severe("LifeCycleResponse is null");
      		}
	    }catch(WriteCurrentDataFaultMsg e){
	    	logger.severe(e.getMessage());
	    	throw e; 
	    }catch (IOException e) {
            logger.severe(e.getMessage());
            throw getWriteCurrentDataFaultMsg("IOException", e.getMessage(), e.getLocalizedMessage());
        } catch (ClassNotFoundException e) { 
            logger.severe(e.getMessage());
            throw getWriteCurrentDataFaultMsg("ClassNotFoundException", e.getMessage(), e.getLocalizedMessage());
        } catch (IllegalArgumentException e) { 
            logger.severe(e.getMessage());
            throw getWriteCurrentDataFaultMsg("IllegalArgumentException", e.getMessage(), e.getLocalizedMessage());
        } catch(Exception e){
            logger.severe(e.getMessage());
            throw getWriteCurrentDataFaultMsg("Exception", e.getMessage(), e.getLocalizedMessage());
        } 
       
        if (logger.isLoggable(Level.FINE)) {
		     logger.exiting(CLASS_NAME, methodName);
        }
        return xmlWriteCurrentDataResponse;
	}

	/**
	 * Mirrors writeCurrentData for historical writes: the same null check, the same per-item
	 * copying into XmlLifeCycleResponse, and the same rule that item faults are returned rather
	 * than thrown. The only difference is that each item fault is also logged at SEVERE.
	 */
	public XmlWriteHistoricalDataResponse writeHistoricalData(XmlWriteHistoricalData writeHistoricalRequest) throws WriteHistoricalDataFaultMsg { 
        

        String methodName = "writeHistoricalData";
        
	   if (logger.isLoggable(Level.FINE)) {
	    	logger.entering(CLASS_NAME, methodName);
	        logger.fine("writeHistoricalRequest="+writeHistoricalRequest);
	   }

	   // Returned as it is, with no response list set, when the worker reports no items.
	   XmlWriteHistoricalDataResponse xmlWriteHistoricalDataResponse = new XmlWriteHistoricalDataResponse();
	   try{
		   WriteHistoricalData writeHistoricalData = RSMWebServiceXMLObjUtil.deserializeXmlWriteHistoricalData(writeHistoricalRequest);
  		   WriteHistoricalDataResponse writeHistoricalDataResponse = GenericServiceWorker.writeHistoricalData(writeHistoricalData);
  		   // The same text fills all three fault fields. The fault is rethrown as it is by the
  		   // first catch below.
  		   if(writeHistoricalDataResponse==null){
	    	   throw getWriteHistoricalDataFaultMsg("XmlWriteHistoricalDataResponse is null", "XmlWriteHistoricalDataResponse is null", "XmlWriteHistoricalDataResponse is null");
  		   }
  		   LifeCycleResponse[] lifeCycleResponses = writeHistoricalDataResponse.getResponse();
      		
  		   if((lifeCycleResponses!=null) && lifeCycleResponses.length >0){
  			   logger.fine("writeHistoricalData() response length:"+lifeCycleResponses.length);
  			   
  			   ArrayOfXmlLifeCycleResponse arrayOfXmlLifeCycleResponse = new ArrayOfXmlLifeCycleResponse();
      		   List<XmlLifeCycleResponse> xmlLifeCycleResponse = arrayOfXmlLifeCycleResponse.getXmlLifeCycleResponse();
      		    
      		   for(int i =0 ;i < lifeCycleResponses.length; i++ ){
      		    	  XmlLifeCycleResponse xmlResponse = new XmlLifeCycleResponse();
      		    	  xmlResponse.setSuccess(lifeCycleResponses[i].isSuccess());
      		    	  xmlResponse.setInstanceID(lifeCycleResponses[i].getUri());
      		    	  GenericServiceFaultType genericServiceFault=lifeCycleResponses[i].getGenericServiceFault();
      		    	  if(genericServiceFault!=null){
      		    		  XmlGenericServiceFaultType xmlGenericServiceFault = new XmlGenericServiceFaultType();
      		    		  xmlGenericServiceFault.setErrorCode(genericServiceFault.getErrorCode());
      		    		  xmlGenericServiceFault.setLocalizedMessage(genericServiceFault.getLocalizedMessage());
      		    		  xmlGenericServiceFault.setMessage(genericServiceFault.getMessage());
      		    		  xmlResponse.setGenericServiceFault(xmlGenericServiceFault);
      		    		  // Each item fault is logged at SEVERE, yet the call itself still returns
      		    		  // normally with the fault inside that item.
      		    		  logger.severe("ErrorCode:" + genericServiceFault.getErrorCode() +" Message:"  +genericServiceFault.getMessage() + " LocalizedMessage:" +genericServiceFault.getLocalizedMessage());
      		    	  }
      		    	  xmlLifeCycleResponse.add(xmlResponse);
      		   }
      		   xmlWriteHistoricalDataResponse.setResponse(arrayOfXmlLifeCycleResponse);
      		} else{
      			// An empty item list is logged but not treated as a failure.
      			logger.severe("LifeCycleResponse is null");
      		}
	   }catch(WriteHistoricalDataFaultMsg e){
	    	logger.severe(e.getMessage());
	    	throw e; 
	   }catch (IOException e) {
            logger.severe(e.getMessage());
            throw getWriteHistoricalDataFaultMsg("IOException", e.getMessage(), e.getLocalizedMessage());
       } catch (ClassNotFoundException e) { 
            logger.severe(e.getMessage());
            throw getWriteHistoricalDataFaultMsg("ClassNotFoundException", e.getMessage(), e.getLocalizedMessage());
       } catch (IllegalArgumentException e) { 
            logger.severe(e.getMessage());
            throw getWriteHistoricalDataFaultMsg("IllegalArgumentException", e.getMessage(), e.getLocalizedMessage());
       } catch(Exception e){
            logger.severe(e.getMessage());
            throw getWriteHistoricalDataFaultMsg("Exception", e.getMessage(), e.getLocalizedMessage());
       }
       
       if (logger.isLoggable(Level.FINE)) {
	        logger.exiting(CLASS_NAME, methodName);
       }
       
       return xmlWriteHistoricalDataResponse;
   }
	
	    // get measurementValue instanceURI by Path
	    protected String getMeasurementValueURI(String path) throws GenericServiceFault{
		 
		   // For a path P the query reads rsmQuery.measurementValue().measurement('path' eq 'P');
		   // with P inserted as given, so the path has to match the stored value exactly.
		   String targetQueryString = "rsmQuery.measurementValue().measurement('path' eq '" + path + "');";
		   String methodName = "getMeasurementValueURI";
			        
		   if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
			logger.fine("Search measurement by path "+path);
		   }   
			 
	       QueryResponse[] queryResponses = GenericServiceWorker.query(targetQueryString);
	       String instanceURI = null;
	       // Null, or any response count other than one, falls to the else branch at the end. For
	       // example, two responses fail even if each would resolve.
	       if(queryResponses!=null && queryResponses.length==1){
		    	QueryResponse queryResponse = queryResponses[0];
		    	GenericServiceFaultType queryGSFault = queryResponse.getGenericServiceFault();
				// A fault returned by the query keeps its error code and messages in the thrown
				// GenericServiceFault; the other failures in this method use an empty error code.
				if(queryGSFault!=null){
		    		String faultMsg = "Exception when search measurement by path.";		    							
		    		logger.severe(faultMsg);
					throw new GenericServiceFault(queryGSFault.getErrorCode(), queryGSFault.getMessage(), queryGSFault.getLocalizedMessage());
				}
	    		if (queryResponse.getInstances() == null || queryResponse.getInstances().length == 0) {
	    			String faultMsg = "Exception when search measurement by path.";
	    			logger.severe(faultMsg);
				    throw new GenericServiceFault("", faultMsg, faultMsg);
				}
				// The path must identify a single measurement value; two matches are rejected
				// rather than picking one.
				if(queryResponse.getInstances().length >1){
					String faultMsg = "Multiple instances got for this path, check and use correct path for specific one measurement.";
	    			logger.severe(faultMsg);
				    throw new GenericServiceFault("", faultMsg, faultMsg);
				}
				InstanceDetail queryInstance = queryResponse.getInstances()[0];
				PropValue[] queryProps = queryInstance.getDetails();
				// Null details mean no iterations and a null return. The loop stops at the first
				// daf:URI property, so any later one is ignored, and a missing one leaves the URI
				// null.
				for(int j=0;queryProps!=null && j<queryProps.length;j++){
					PropValue queryProp = queryProps[j];
					if(queryProp.getPropertyURI().equals("daf:URI")){
						instanceURI = queryProp.getValue();
						break;
					}
				}					
				
	    	    // The exit is traced only on this success path; every failure branch throws first.
	    	    if (logger.isLoggable(Level.FINE)) {
	    	        logger.exiting(CLASS_NAME, methodName);
	            }
	    	    return instanceURI;
	       }else{
	    	    String faultMsg = "Exception when search measurement by path.";
				throw new GenericServiceFault("", faultMsg, faultMsg);
	       }						 
                    
                 
    }
	 
    /*
     * Fault details to WriteHistoricalDataFaultMsg
     */
    private WriteHistoricalDataFaultMsg getWriteHistoricalDataFaultMsg(String errorCode,String message ,String localizedMessage){
    		// The same text serves as the exception message and as the RSMFault message.
    		RSMFault fault = getRSMFault(errorCode,message,localizedMessage);
    		return new WriteHistoricalDataFaultMsg(message,fault);
    }	
    
    /*
     * Fault details to WriteCurrentDataFaultMsg
     */
    private WriteCurrentDataFaultMsg getWriteCurrentDataFaultMsg(String errorCode,String message ,String localizedMessage){
    		RSMFault fault = getRSMFault(errorCode,message,localizedMessage);
    		return new WriteCurrentDataFaultMsg(message,fault);
    }	
    
    
    /*
     * GenericServiceFaultType to RetrieveFaultMsg (JAXWS)
     */
    private RetrieveFaultMsg getRetrieveFaultMsg(com.ibm.gs.util.dto.GenericServiceFaultType rsmFault ){
    	  // With a null input the detail stays null, and the exception carries only its fixed
    	  // text.
    	  RSMFault fault = null;
    	  if(rsmFault!=null){
	    	   fault = getRSMFault(rsmFault.getErrorCode(),rsmFault.getMessage(),rsmFault.getLocalizedMessage());
    	  }
    	  // Unlike most helpers here, the exception message is the fixed text "RetrieveFaultMsg";
    	  // the actual code and messages travel only in the RSMFault detail.
    	  return new RetrieveFaultMsg("RetrieveFaultMsg",fault);
    }
    
    
    /*
     * Fault details to RetrieveFaultMsg
     */
    private RetrieveFaultMsg getRetrieveFaultMsg(String errorCode,String message ,String localizedMessage){
    		// Again the fixed text goes into the exception message, and the details are held in
    		// the RSMFault.
    		RSMFault fault = getRSMFault(errorCode,message,localizedMessage);
    		return new RetrieveFaultMsg("RetrieveFaultMsg",fault);
    }
    
    /*
     * Fault details to UpdateFaultMsg
     */
	private UpdateFaultMsg getUpdateFaultMsg(String errorCode,String message ,String localizedMessage){
			RSMFault fault = getRSMFault(errorCode,message,localizedMessage);
			// The exception message mirrors the fault message.
			return new UpdateFaultMsg(message,fault);
	}
	
	/*
     * Fault details to DeleteFaultMsg
     */
	private DeleteFaultMsg getDeleteFaultMsg(String errorCode,String message ,String localizedMessage){
			RSMFault fault = getRSMFault(errorCode,message,localizedMessage);
			// The exception message mirrors the fault message.
			return new DeleteFaultMsg(message,fault);
	}
	
	/*
     * Fault details to InsertFaultMsg
     */
	private InsertFaultMsg getInsertFaultMsg(String errorCode,String message ,String localizedMessage){
				RSMFault fault = getRSMFault(errorCode,message,localizedMessage);
				// The exception message mirrors the fault message.
				return new InsertFaultMsg(message,fault);
	}
	
	 /*
     * Fault details to QueryFaultMsg
     */
	private QueryFaultMsg getQueryFaultMsg(String errorCode,String message ,String localizedMessage){
			RSMFault fault = getRSMFault(errorCode,message,localizedMessage);
			// The exception message mirrors the fault message.
			return new QueryFaultMsg(message,fault);
	}
    
	
	/*
     * GenericServiceFaultType to RetrieveHistoricalByRangeFaultMsg (JAXWS)
     */
    private RetrieveHistoricalByRangeFaultMsg getRetrieveHistoricalByRangeFaultMsg(com.ibm.gs.util.dto.GenericServiceFaultType rsmFault ){
    	  RSMFault fault = null;
    	  // A null fault type leaves the detail null, as in the retrieve variant above.
    	  if(rsmFault!=null){
	    	   fault = getRSMFault(rsmFault.getErrorCode(),rsmFault.getMessage(),rsmFault.getLocalizedMessage());
    	  }
    	  return new RetrieveHistoricalByRangeFaultMsg("RetrieveHistoricalByRangeFaultMsg",fault);
    }
	
	/*
     * Fault details to RetrieveHistoricalByRangeFaultMsg
     */
    private RetrieveHistoricalByRangeFaultMsg getRetrieveHistoricalByRangeFaultMsg(String errorCode,String message ,String localizedMessage){
    		RSMFault fault = getRSMFault(errorCode,message,localizedMessage);
    		// The fixed operation name is the exception message, and the error details are in the
    		// RSMFault.
    		return new RetrieveHistoricalByRangeFaultMsg("RetrieveHistoricalByRangeFaultMsg",fault);
    }
    
	/*
     * Fault details to GetMeasurementsFaultMsg
     */
    private GetMeasurementsFaultMsg getMeasurementsFaultMsg(String errorCode,String message ,String localizedMessage){
    		RSMFault fault = getRSMFault(errorCode,message,localizedMessage);
    		// The exception message mirrors the fault message; the code and both messages are also
    		// in the detail.
    		return new GetMeasurementsFaultMsg(message,fault);
    }
    
    
    /**
     * Every get...FaultMsg helper builds its detail here, passing the three values straight
     * through, nulls included.
     */
    private RSMFault getRSMFault(String errorCode,String message ,String localizedMessage){
		// Encapsulate genericServiceFault into RSMFault SOAPFault in JAXWS
		RSMFault fault = new RSMFault();
		fault.setErrorCode(errorCode);
		fault.setLocalizedMessage(localizedMessage);
		fault.setMessage(message);
		return fault;
    }
    
	/*
     * Aggregate RetrieveHistoricalResponse[] array to get a RetrieveHistoricalResponse object
     */
    public RetrieveHistoricalResponse aggregateRetrieveHistoricalResponse(RetrieveHistoricalResponse[] responses) {
 	   String methodName = "aggregateRetrieveHistoricalResponse";
       if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
       }
       
       // Starts from a fresh response, so only the data list, the combined fault and the success
       // flag are set. The inputs' top-level instance URI and property are not copied onto it.
       RetrieveHistoricalResponse response = new RetrieveHistoricalResponse();
       List<HistoricalData> historicalDataList = new ArrayList<HistoricalData>();
       List<GenericServiceFaultType> genericServiceFaultList = new ArrayList<GenericServiceFaultType>();
       String instanceURI = null;
       String property = null;
       // Success stays true unless some non-null input reports false; null inputs are skipped
       // entirely. An empty input array yields success true with no data and no fault.
       boolean success = true;
       for (int i = 0; i < responses.length; i++) {
    	   RetrieveHistoricalResponse iTHResponse = responses[i];
    	   if(iTHResponse!=null){
    		   if(!iTHResponse.isSuccess())
    			   success = false;
    	   GenericServiceFaultType genericServiceFault = iTHResponse.getGenericServiceFault();
    	   AggregateHValue[] aggregateHValue = iTHResponse.getHistoricalData();
    	   HistoricalData[] historicalData = iTHResponse.getHistoricalDataList();
    	   // Faults are gathered from every non-null input, whether or not it also carried data.
    	   if(genericServiceFault!=null){
    		   genericServiceFaultList.add(genericServiceFault);
    	   }
           // An input contributes either its non-null HistoricalData entries or, when it has none,
           // one HistoricalData built from its aggregate values, instance URI and property.
           // Example: inputs with two data entries, with only aggregate values, and with neither
           // give a list of three and one warning.
           if(historicalData!=null && historicalData.length>0){
        	   for(int j = 0;j<historicalData.length;j++){
        		   HistoricalData jThHistoricalData = historicalData[j];
        		   if(jThHistoricalData!=null){
	        			if(logger.isLoggable(Level.FINE)){
		        		    logger.fine("instanceURI:"+jThHistoricalData.getInstanceURI());
		        	    }	
		      		    historicalDataList.add(jThHistoricalData);
		      	}
           }
        	   
         }else{
        	 if(aggregateHValue!=null && aggregateHValue.length >0){
	               // These locals are overwritten for each input and only feed the entry built
	               // just below.
	               instanceURI = iTHResponse.getInstanceURI();
	               property = iTHResponse.getProperty();
		           if(logger.isLoggable(Level.FINE)){
		        		  logger.fine("instanceURI:"+instanceURI);
		           }
		           HistoricalData jThHistoricalData = new HistoricalData();
	        	   jThHistoricalData.setInstanceURI(instanceURI);
	        	   jThHistoricalData.setProperty(property);
	        	   jThHistoricalData.setHData(aggregateHValue);
	        	   historicalDataList.add(jThHistoricalData);
	         } else{
	        	 logger.warning("HistoricalData and AggregateHValue is null");
	         }
         }
        }
      }
      
       // With no collected entries, the data list is left unset on the new response rather than
       // set to an empty array.
       if(historicalDataList.size() > 0){
    	   // Copies the entries in input order: all entries from the first input, then those from
    	   // the next, and so on.
    	   HistoricalData[] historicalDataArray = new HistoricalData[historicalDataList.size()];
           for(int k=0;k<historicalDataList.size();k++){
        	   historicalDataArray[k] = historicalDataList.get(k);
           }
           response.setHistoricalDataList(historicalDataArray);
       } 
       
       // aggregate GenericServiceFaultType[]
       response.setGenericServiceFault(aggregateGenericServiceFaultType(genericServiceFaultList));
       // Success is set independently of the fault, so one input can report success while another
       // adds a fault. retrieveHistorical still rejects such a merged result, because the combined
       // fault is non-null.
       response.setSuccess(success);
       
       if (logger.isLoggable(Level.FINE)) {
           logger.exiting(CLASS_NAME, methodName);
       }
  
       return response;
    }

    /*
     * aggregate List<GenericServiceFaultType> list 
     */
	private static GenericServiceFaultType aggregateGenericServiceFaultType(List<GenericServiceFaultType> genericServiceFaultTypeList){	
		 String methodName = "aggregateGenericServiceFaultType";
	       if (logger.isLoggable(Level.FINE)) {
	            logger.entering(CLASS_NAME, methodName);
	       }
	       
	       // Stays null unless some fault has a non-null field, so a null or empty list, or faults
	       // with all fields null, give a null result.
	       GenericServiceFaultType genericServiceFaultType = null;
			//aggregate GenericServiceFaultType[]
		   StringBuffer errorCodeBuffer = null;
		   StringBuffer localizedMessageBuffer = null;
		   StringBuffer messageBuffer = null;
			   
		   // Each field is joined with commas separately, skipping nulls per field, so positions
		   // in the three joined strings need not line up. Example: faults (E1, msgA), (null,
		   // msgB), (E3, null), given as (code, message), give code E1,E3 and message msgA,msgB.
		   if(genericServiceFaultTypeList!=null && genericServiceFaultTypeList.size()>0){	
				for(int i =0; i<genericServiceFaultTypeList.size();i++){
				   GenericServiceFaultType serviceFault  = genericServiceFaultTypeList.get(i);
				   // Null list entries are skipped without affecting the joined text.
				   if(serviceFault!=null){
					   if(serviceFault.getErrorCode()!=null){
						   // The first non-null value starts the buffer without a comma, and each
						   // later value is appended after a comma.
						   if(errorCodeBuffer==null){
							  errorCodeBuffer = new StringBuffer();
							  errorCodeBuffer.append(serviceFault.getErrorCode());
						   }else{
							  errorCodeBuffer.append("," + serviceFault.getErrorCode());				  
						   }
					  }
					   if(serviceFault.getLocalizedMessage()!=null){
						   if(localizedMessageBuffer==null){
							   localizedMessageBuffer = new StringBuffer();
							   localizedMessageBuffer.append(serviceFault.getLocalizedMessage());
						   }else{
							   localizedMessageBuffer.append("," + serviceFault.getLocalizedMessage());				  
						   }
					   }
					   if(serviceFault.getMessage()!=null){
						   if(messageBuffer==null){
							   messageBuffer = new StringBuffer();
							   messageBuffer.append(serviceFault.getMessage());
						   }else{
							   messageBuffer.append("," + serviceFault.getMessage());				  
						   }
					   }
					  					   
					   
				   }
			   }
			}
	
		String errorCode = null;	   
	    String localizedMessage = null;
	    String message = null;
	       
	    // The result object is created by whichever field is first non-null, and fields with no
	    // values stay unset on it.
	    if(errorCodeBuffer!=null){
		    errorCode = errorCodeBuffer.toString();
		    if(genericServiceFaultType==null){
		    	genericServiceFaultType = new GenericServiceFaultType();
		    }
		    genericServiceFaultType.setErrorCode(errorCode);
		    if(logger.isLoggable(Level.FINE)){
			   logger.fine("errorCode="+errorCode);
			}
		}
		
	    if(localizedMessageBuffer!=null){
		    localizedMessage = localizedMessageBuffer.toString();
		    if(genericServiceFaultType==null){
		    	genericServiceFaultType = new GenericServiceFaultType();
		    }
		    genericServiceFaultType.setLocalizedMessage(localizedMessage);
		    if(logger.isLoggable(Level.FINE)){
			   logger.fine("localizedMessage="+localizedMessage);
			}
	    }	   
	       
	    if(messageBuffer!=null){
		    message = messageBuffer.toString();
		    if(genericServiceFaultType==null){
		    	genericServiceFaultType = new GenericServiceFaultType();
		    }
		    genericServiceFaultType.setMessage(message);
		    if(logger.isLoggable(Level.FINE)){
			   logger.fine("message="+message);
		    }
	    }
	    
	    if (logger.isLoggable(Level.FINE)) {
	           logger.exiting(CLASS_NAME, methodName);
	    }	    
       	    	   
		return genericServiceFaultType;				
	}
	
	
}
