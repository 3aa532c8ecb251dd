/*
 * Runs one asynchronous value write as background work and keeps its outcome for the caller. For a
 * server of type IBM_REMOTE_DAS, run first adds request=remote to each write DTO's properties. It
 * then calls DataAccessFacade.asynchronousWriteData. Exceptions are logged and turned into a
 * ServiceFault rather than thrown, so results are read through getResponse and getFault once run
 * has returned.
 */
package com.ibm.iss.iic.das.federator.work;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IWriteValueRequestDto;
import com.ibm.iss.iic.das.federator.ejb.DataAccessFacade;
import com.ibm.iss.iic.das.federator.util.DASConfigurationManager;
import com.ibm.websphere.asynchbeans.Work;

import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AsynchronousWriteRequestWork implements Work {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n\nNorthwind Integrated Information Core PID 5724-Y59IB\n\n" +
            "(C) Copyright Northwind Ltd. 2011, All Rights Reserved" +
            "\n\nUS Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with\n" +
            "Northwind Ltd.\n\n";

    private static final String CLASS_NAME = AsynchronousWriteRequestWork.class.getCanonicalName();
    private static Logger logger = Logger.getLogger(CLASS_NAME);
    private String serverID;
    private String ApplicationId;

    /**
     * The constructor stores the caller's list reference, so the remote marking below changes the
     * caller's DTOs too.
     */
    private List<IWriteValueRequestDto> writeList;
    /**
     * Stays -1 when the write call throws before returning.
     */
    private long response = -1;
    private long sessionHandle;
    private ServiceFault fault;


    public AsynchronousWriteRequestWork(String serverID, String ApplicationId,long sessionHandle,
            List<IWriteValueRequestDto> writeList) {
        this.serverID = serverID;
        this.writeList = writeList;
        this.sessionHandle = sessionHandle;
        this.ApplicationId = ApplicationId;
    }

    /**
     * Empty, so releasing this work does not stop a running write.
     */
    public void release() {
    }

    public void run() {
        String methodName = "run";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(this.getClass().getName(), methodName);
            logger.fine("serverID:" + this.serverID + " sessionHandle:" +this.sessionHandle);
        }
        try {
		//set the property request=remote for each writeRequest's attribute Map
	    if(DASConfigurationManager.getDasType(serverID).equalsIgnoreCase("IBM_REMOTE_DAS")){
		// An empty list skips the loop, but the facade is still called with it.
		for(int i =0 ; i < writeList.size(); i++){
			Map map = writeList.get(i).getProperties();
			map.put("request","remote");
			writeList.get(i).setProperties(map);
		}
	    }
            // Reached only if the marking step above raised nothing.
            response = new DataAccessFacade().asynchronousWriteData(this.serverID,this.ApplicationId,this.sessionHandle, this.writeList);
            if (logger.isLoggable(Level.FINE))
                logger.fine("response =" + response);
        } catch (ServiceFault e) {
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
            fault = e;
        } catch (javax.ejb.EJBAccessException e) {
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
            // An EJB access denial is reported as CDIDS6003E. Anything else, including a null DAS
            // type from getDasType that fails equalsIgnoreCase, becomes CDIDS2001E below.
            fault = new ServiceFault("CDIDS6003E", e.getMessage(), e.getLocalizedMessage());
        } catch (Exception e) { /* for any other exception */
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
            fault = new ServiceFault("CDIDS2001E", e.getMessage(), e.getLocalizedMessage());
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(this.getClass().getName(), methodName);
        }
    }

    public long getResponse() {
        return response;
    }

    public void setResponse(long response) {
        this.response = response;
    }

    public ServiceFault getFault() {
        return fault;
    }

}
