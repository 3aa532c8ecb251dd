/*
 * Runs one batch of historical reads against an adapter server as an asynchbeans Work item and
 * keeps the outcome in hdResponse for the caller to read once run() has finished. run() hands
 * serverId and the request list to a new DataAccessFacade. A null result is replaced with
 * synthesized failed responses, and so is any exception. Those failed responses come from
 * creatFaultResponses, which builds one per instance URI across all requests, each carrying the
 * same fault. release() does nothing, so nothing here can be interrupted.
 */
package com.ibm.iss.iic.das.federator.work;

import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;
import com.ibm.frameworks.industrial.dataServer.dto.IServiceFaultType;
import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IAggregateHValue;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalData;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataRequest;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataResponse;
import com.ibm.iss.iic.das.dto.AggregateHValue;
import com.ibm.iss.iic.das.dto.GenericServiceFaultType;
import com.ibm.iss.iic.das.dto.HistoricalData;
import com.ibm.iss.iic.das.dto.OPCDataValue;
import com.ibm.iss.iic.das.dto.RetrieveHistoricalDataResponse;
import com.ibm.iss.iic.das.federator.ejb.DataAccessFacade;
import com.ibm.websphere.asynchbeans.Work;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBAccessException;

/**
 * This class is a WORK Class for Historical Read  
 */
public class HistoricalReadRequestWork  implements Work
{

    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Acme\n\n" +
        "Acme Integrated Information Core PID 5724-Y59IB\n\n" +
        "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "Acme Corp.\n\n";
    
    private static final String CLASS_NAME = 
        HistoricalReadRequestWork.class.getCanonicalName();
    
    private static Logger logger = Logger.getLogger(CLASS_NAME);
    /**
     * adapter server id
     */
    private String serverId;
    
    /**
     * historical data request list
     */
    private List<IRetrieveHistoricalDataRequest> historicalDataRequestList;
    
    /**
     * historical data response
     */
    private IRetrieveHistoricalDataResponse[] hdResponse;
    
    /**
     * Keeps both arguments by reference; the list is read again later when run() builds fault
     * responses.
     */
    public HistoricalReadRequestWork(String serverId,List<IRetrieveHistoricalDataRequest> historicalDataRequestList){
        
        this.serverId = serverId;
        this.historicalDataRequestList = historicalDataRequestList;
        
    }
    
    /* (non-Javadoc)
     * @see com.ibm.websphere.asynchbeans.Work#release()
     */
    @Override
    public void release() {
        //NOP
        
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        
        
        final String  methodName = "run";
        if(logger.isLoggable(Level.FINE)){
            logger.entering(getClass().getName(),methodName );
            logger.fine("serverID:"+ serverId);
        }
        
        // Every branch below assigns hdResponse, so the caller gets either the facade result or
        // per-URI fault entries unless building the faults itself throws.
        try {
        	DataAccessFacade facade = new DataAccessFacade();
            // A new facade is made for each run; nothing from it is kept on this object.
            hdResponse = facade.getHistoricalData(serverId, historicalDataRequestList);
	        if (logger.isLoggable(Level.FINE)){
	            if (hdResponse!= null ) {
	                logger.fine("response length =" + hdResponse.length);
	            } else {
	                logger.severe("IRetrieveHistoricalDataResponse[] is null");
	            }
	        }
	        // A null result is not passed back as it is; it becomes one failed response per
	        // requested URI, all sharing this fault.
	        if (hdResponse==null) {
	            GenericServiceFaultType fault =new GenericServiceFaultType("IRetrieveHistoricalDataResponse[] is null", "IRetrieveHistoricalDataResponse[] is null",null);
	            hdResponse= creatFaultResponses(historicalDataRequestList, fault);
	        }
        } catch (ServiceFault e) {
            // The catches go from most specific to least, so a ServiceFault keeps its own error
            // code and an access denial gets its fixed code before the general Exception catch
            // takes the rest.
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
            // The fault's error code comes from the ServiceFault, and its message and localized
            // message come from the exception.
            GenericServiceFaultType fault  = createGenericServiceFault(e);
            hdResponse= creatFaultResponses(historicalDataRequestList, fault);
            
        } catch (EJBAccessException e) {
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
            GenericServiceFaultType fault =new GenericServiceFaultType();
            // Fixed code for an access denial; the localized message is left null on purpose so
            // only the plain message is sent.
            fault.setErrorCode("CDIDS6003E");
            fault.setMessage("AccessException,The user is not granted any of the required roles");
            fault.setLocalizedMessage(null);
            hdResponse= creatFaultResponses(historicalDataRequestList,fault);
        } catch (Exception e) {
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
            // Any other failure gets the fixed code CDIDS2001E, while the message texts still come
            // from the exception.
            GenericServiceFaultType fault  = createGenericServiceFault("CDIDS2001E",e);
            hdResponse= creatFaultResponses(historicalDataRequestList, fault);
            
        }
        
        if(logger.isLoggable(Level.FINE)){
        	logger.exiting(getClass().getName(), methodName);
        }
    }
    
    
	/**
	 * @return the serverId
	 */
	public String getServerId() {
		return serverId;
	}

	/**
	 * @param serverId the serverId to set
	 */
	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	/**
	 * @return the historicalDataRequestList
	 */
	public List<IRetrieveHistoricalDataRequest> getHistoricalDataRequestList() {
		return historicalDataRequestList;
	}

	/**
	 * @param historicalDataRequestList the historicalDataRequestList to set
	 */
	public void setHistoricalDataRequestList(
			List<IRetrieveHistoricalDataRequest> historicalDataRequestList) {
		this.historicalDataRequestList = historicalDataRequestList;
	}

	/**
	 * @return the hdResponse
	 */
	public IRetrieveHistoricalDataResponse[] getHdResponse() {
		// Stays null until run() has assigned it, so read it only after the work has completed.
		return hdResponse;
	}

	/**
	 * @param hdResponse the hdResponse to set
	 */
	public void setHdResponse(IRetrieveHistoricalDataResponse[] hdResponse) {
		// Lets a caller put in a result directly; run() overwrites it.
		this.hdResponse = hdResponse;
	}

	/**
     * @param request input request
     * @param fault fault to attach to every response
     * @return failed IRetrieveHistoricalDataResponse objects, one per instance URI of the stored request list
     */
    private IRetrieveHistoricalDataResponse[] creatFaultResponses(List<IRetrieveHistoricalDataRequest> request,IServiceFaultType fault) {

    	// Flattens the per-request lists into one list. For example, requests with URIs {"a","b"}
    	// and {"c"} give three failed responses, in that order.
    	List<IRetrieveHistoricalDataResponse> allHdRequest = new ArrayList<IRetrieveHistoricalDataResponse>();
      
    	// Walks the historicalDataRequestList field, so the fault entries always follow the list
    	// stored on this object.
    	for (int i=0;i<historicalDataRequestList.size();i++){
    		List<IRetrieveHistoricalDataResponse> histData=createFaultResponse(
    				historicalDataRequestList.get(i).getMultipleInstancesURI(), fault);
    		allHdRequest.addAll(histData);
    	}
        // The array's runtime type is RetrieveHistoricalDataResponse[], so only that class can be
        // stored into the returned array later.
        return allHdRequest.toArray(new RetrieveHistoricalDataResponse[allHdRequest.size()]);

    }
    
    /**
     * Builds one failed response for each URI in instanceURI, so the result has as many entries as
     * the array has elements.
     */
    private List<IRetrieveHistoricalDataResponse> createFaultResponse(String[] instanceURI,IServiceFaultType fault){
    	List<IRetrieveHistoricalDataResponse> hdResponse=new  ArrayList<IRetrieveHistoricalDataResponse>();
    	// A null or empty URI array adds no entries, so a request without URIs is left out of the
    	// fault output.
    	if(instanceURI == null || instanceURI.length <=0)
			return hdResponse;
		else{
    		for(int i=0;i<instanceURI.length;i++){
    			String uri = instanceURI[i];
    			// Each entry gets a single OPCDataValue built from null and zero arguments,
    			// wrapped in a one-element aggregate array, so the response shape matches a normal
    			// one.
    			IOPCDataValue opcData = new OPCDataValue(null, 0, 0L,null);
    			IOPCDataValue[] resOPCData = new IOPCDataValue[] {
    					opcData
    			};
    			IAggregateHValue ahValue = new AggregateHValue(0L, false,resOPCData );
    			IAggregateHValue[] ahData={ahValue};
    			HashMap<String, Object> properties = new HashMap<String, Object>();
   
    			// The URI is echoed back with an empty property map, so callers can match each
    			// fault to its request.
    			IHistoricalData hData=new HistoricalData(uri, properties,ahData );
    			IHistoricalData[] HData = {hData};
            
    			// A null fault is replaced once; the reassigned local is then used for the rest of
    			// the URIs in this call.
    			if(fault == null)
    				fault = new GenericServiceFaultType();
            
    			IServiceFaultType[] genericServiceFault ={fault} ;
   
    			// The false argument and the explicit setSuccess(false) below both mark the entry
    			// as failed.
    			IRetrieveHistoricalDataResponse hdRes= new RetrieveHistoricalDataResponse(HData, false, genericServiceFault);
    			hdRes.setSuccess(false);
            
    			hdResponse.add(hdRes);
    		}
    	}
        return hdResponse;
    }

    /**
     * Only the ServiceFault catch in run() calls this. The non-ServiceFault branch would put the
     * exception message in as the error code.
     */
    private GenericServiceFaultType createGenericServiceFault(Exception e){
        GenericServiceFaultType genericServiceFaultType  =  new GenericServiceFaultType();
        if(e instanceof ServiceFault)
            genericServiceFaultType.setErrorCode(((ServiceFault)e).getErrorCode());
        else
            genericServiceFaultType.setErrorCode(e.getMessage());

        genericServiceFaultType.setLocalizedMessage(e.getLocalizedMessage());
        genericServiceFaultType.setMessage(e.getMessage());
        return genericServiceFaultType;
    }
    /**
     * Unlike the one-argument overload, the error code is supplied by the caller and is not taken
     * from the exception.
     */
    private GenericServiceFaultType createGenericServiceFault(String errorCode,Exception e){
        GenericServiceFaultType genericServiceFaultType  = new GenericServiceFaultType();
        genericServiceFaultType.setErrorCode(errorCode);
        genericServiceFaultType.setLocalizedMessage(e.getLocalizedMessage());
        genericServiceFaultType.setMessage(e.getMessage());
        return genericServiceFaultType;
    }

   
}
