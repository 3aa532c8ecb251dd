/*
 * Runs one synchronous current-data read against an adapter server as an asynchbeans Work item and
 * leaves the result in response. run() passes serverId and the request to a new DataAccessFacade.
 * A reply is kept only if it contains at least one current-data response. Otherwise, or when an
 * exception is thrown, createFaultResponse builds a failed reply with one empty entry per
 * requested instance URI and a single fault. Callers read getResponse() after run() has finished.
 */
package com.ibm.iss.iic.das.federator.work;

import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;
import com.ibm.frameworks.industrial.dataServer.dto.IServiceFaultType;
import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataResponse;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;
import com.ibm.iss.iic.das.dto.CurrentDataResponse;
import com.ibm.iss.iic.das.dto.GenericServiceFaultType;
import com.ibm.iss.iic.das.dto.OPCDataValue;
import com.ibm.iss.iic.das.dto.RetrieveCurrentDataResponse;
import com.ibm.iss.iic.das.federator.ejb.DataAccessFacade;
import com.ibm.websphere.asynchbeans.Work;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBAccessException;

/**
 * This class is a WORK Class for Synchronous Read  
 */
public class SynchronousReadRequestWork  implements Work
{

    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Acme\n\n" +
        "Acme Integrated Information Core PID 5724-Y59IB\n\n" +
        "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "Acme Corp.\n\n";
    
    private static final String CLASS_NAME = 
        SynchronousReadRequestWork.class.getCanonicalName();
    
    private static Logger logger= Logger.getLogger(CLASS_NAME);
    /**
     * adapter server ID
     */
    private String serverId;
       
    /**
     * Retrieve Current Data Request 
     */
    private IRetrieveCurrentDataRequest retrieve;
    
    /**
     * Retrieve Current Data Response
     */
    private IRetrieveCurrentDataResponse response;
    
    /**
     * Both values are stored by reference; retrieve is read again if a fault reply has to be
     * built.
     */
    public SynchronousReadRequestWork(String serverId,IRetrieveCurrentDataRequest retrieve){
        
        this.serverId = serverId;
        this.retrieve = retrieve;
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
        
        try {
        	DataAccessFacade facade = new DataAccessFacade();
            // A new facade is made per run, and its reply overwrites any earlier response.
            response = facade.synchronousReadData(serverId, retrieve);
            // A reply only counts if it is non-null and holds at least one current-data response;
            // a null or empty array is treated like a failure.
            if (response!= null && response.getCurrentDataResponses()!=null &&  response.getCurrentDataResponses().length>0) {
                if (logger.isLoggable(Level.FINE)){   
                    logger.fine("data from adapter");
                    logger.fine("adapter response length =" +  response.getCurrentDataResponses().length);
                }
            } else {
                // The fault is null here, so createFaultResponse puts in a default
                // GenericServiceFaultType with no code set.
                response = createFaultResponse(retrieve, null);
            }
        } catch (ServiceFault e) {
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
            // The code and messages are taken from the ServiceFault by the one-argument helper.
            GenericServiceFaultType fault = createGenericServiceFault(e);
            response = createFaultResponse(retrieve, fault);
            
        } catch (EJBAccessException e) {
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
            GenericServiceFaultType fault = new GenericServiceFaultType();
            // Fixed code for an access denial; the localized message is set to null explicitly.
            fault.setErrorCode("CDIDS6003E");
            fault.setMessage("AccessException,The user is not granted any of the required roles");
            fault.setLocalizedMessage(null);
            response= createFaultResponse(retrieve, fault);
        } catch (Exception e) {
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
            // Other exceptions get CDIDS2001E with the exception's own message texts.
            GenericServiceFaultType fault = createGenericServiceFault("CDIDS2001E", e);
            response = createFaultResponse(retrieve, fault);
            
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
	 * @return the retrieve
	 */
	public IRetrieveCurrentDataRequest getRetrieve() {
		return retrieve;
	}

	/**
	 * @param retrieve the retrieve to set
	 */
	public void setRetrieve(IRetrieveCurrentDataRequest retrieve) {
		this.retrieve = retrieve;
	}

	/**
	 * @return the response
	 */
	public IRetrieveCurrentDataResponse getResponse() {
		// Null until run() has finished, or whatever the setter last stored.
		return response;
	}

	/**
	 * @param response the response to set
	 */
	public void setResponse(IRetrieveCurrentDataResponse response) {
		this.response = response;
	}

	/**
     * creates and returns a generic IRetrieveCurrentDataResponse
     * 
     * @param request
     * @param fault
     * @return a failed response carrying the fault
     */
    private IRetrieveCurrentDataResponse createFaultResponse(IRetrieveCurrentDataRequest request,IServiceFaultType fault) {
        // Builds a reply shaped like a real one: one entry per request, a one-element fault array,
        // and success false.
        IRetrieveCurrentDataResponse response = new RetrieveCurrentDataResponse();
        // request must be non-null here; its entries decide how many fault entries are built.
        ICurrentDataRequest[] cdrs = request.getCurrentDataRequests();
        ICurrentDataResponse[] currentDataResponse = createFaultCurrentDataResponseResponse(cdrs);
        
        response.setCurrentDataResponses(currentDataResponse);
        // A null fault becomes a fresh GenericServiceFaultType, so the fault array never holds
        // null.
        if(fault == null)
                fault = new GenericServiceFaultType();
        
        IServiceFaultType[] genericServiceFault ={fault} ;
        response.setGenericServiceFault(genericServiceFault);
        // Success is set to false even though the entries are present, so callers must check the
        // flag and not just count entries.
        response.setSuccess(false);
        return response;
    }
    
    /**
     * creates and returns a returns array of generic ICurrentDataResponse
     * 
     * @param request
     * @return one empty ICurrentDataResponse per request entry
     */
    private ICurrentDataResponse[] createFaultCurrentDataResponseResponse(ICurrentDataRequest[] request) {

           
        // Builds one entry per request entry, in the same order. For example, three requests give
        // three CurrentDataResponse objects.
        ArrayList<ICurrentDataResponse> dataResponses = new ArrayList<ICurrentDataResponse> ();
        // A null or empty request array gives an empty array, not null.
        if(request == null || request.length <=0)
            return dataResponses.toArray(new CurrentDataResponse[dataResponses.size()]);
        else{
            for( int i=0;i<request.length;i++){
                ICurrentDataRequest cdr = request[i];
                String instanceURI = cdr.getInstanceURI();
                if (logger.isLoggable(Level.FINE)){
                    logger.fine("createFaultResponse instanceURI= "+instanceURI);
                }
                // Each entry carries one OPCDataValue built from null and zero arguments, so
                // consumers always find a value array with exactly one element.
                IOPCDataValue opcData = new OPCDataValue(null, 0, 0L,null);
                IOPCDataValue[] resOPCData = new IOPCDataValue[] {
                        opcData
                };
                // The instance URI is echoed from the request; the other two arguments are fixed
                // at 0 and null.
                dataResponses.add(new CurrentDataResponse(instanceURI, 0, null, resOPCData));

            }
 
        }
        
        // The runtime type is CurrentDataResponse[], so storing any other ICurrentDataResponse
        // type into it would fail.
        return dataResponses.toArray(new CurrentDataResponse[dataResponses.size()]);
    }

    /**
     * Only the ServiceFault catch calls this; for other exceptions the code would be the message
     * text.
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
     * The caller supplies the error code, and both messages come from the exception.
     */
    private GenericServiceFaultType createGenericServiceFault(String errorCode,Exception e){
        GenericServiceFaultType genericServiceFaultType  = new GenericServiceFaultType();
        genericServiceFaultType.setErrorCode(errorCode);
        genericServiceFaultType.setLocalizedMessage(e.getLocalizedMessage());
        genericServiceFaultType.setMessage(e.getMessage());
        return genericServiceFaultType;
    }

   
}
