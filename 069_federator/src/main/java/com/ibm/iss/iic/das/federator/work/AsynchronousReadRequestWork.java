/*
 * Runs one asynchronous current-data read as background work and keeps its outcome for the caller.
 * The constructor captures the server, application, session handle and request. If the server's
 * configured type is IBM_REMOTE_DAS, run marks every data request with request=remote. It then
 * passes everything to DataAccessFacade.asynchronousReadData. Failures never leave run: they are
 * logged and kept as a ServiceFault, so the caller reads getResponse and getFault once run has
 * returned.
 */
package com.ibm.iss.iic.das.federator.work;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.iss.iic.das.federator.ejb.DataAccessFacade;
import com.ibm.iss.iic.das.federator.util.DASConfigurationManager;
import com.ibm.websphere.asynchbeans.Work;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AsynchronousReadRequestWork implements Work {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n\nNorthwind Integrated Information Core PID 5724-Y59IB\n\n" +
            "(C) Copyright Northwind Ltd. 2011, All Rights Reserved" +
            "\n\nUS Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with\n" +
            "Northwind Ltd.\n\n";

    private static final String CLASS_NAME = AsynchronousReadRequestWork.class.getCanonicalName();
    private static Logger logger = Logger.getLogger(CLASS_NAME);
    private String serverId;
    private String ApplicationId;
    /**
     * Starts at -1 and keeps that value if the facade call throws before it returns.
     */
    private long response = -1;
    private long sessionHandle;
    private IRetrieveCurrentDataRequest retrieve;
    private ServiceFault fault;

    public AsynchronousReadRequestWork(String serverId , String ApplicationId, long sessionHandle, IRetrieveCurrentDataRequest retrieve){
        this.serverId = serverId;
        this.ApplicationId = ApplicationId;
        this.retrieve = retrieve;
        this.sessionHandle = sessionHandle;
    }

    /**
     * Empty, so releasing this work has no effect on a run already under way.
     */
    public void release() {
    }

    public void run() {
        String methodName = "run";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(this.getClass().getName(), methodName);
            logger.fine("serverID:" + serverId);
        }
        try {
	    //set the property request=remote for each  IRetrieveCurrentDataRequest's attributes
	    if(DASConfigurationManager.getDasType(serverId).equalsIgnoreCase("IBM_REMOTE_DAS")){
		// Entries are changed in place and the array is set back on the same request object. If
		// getDasType returns null, the equalsIgnoreCase call above throws a NullPointerException,
		// which lands in the generic catch as CDIDS2001E.
		ICurrentDataRequest dataRequests[] = retrieve.getCurrentDataRequests();
		for(int i =0 ; i < dataRequests.length; i++){
			Map map = dataRequests[i].getProperties();
			// Overwrites any earlier "request" value. The map is passed back through
			// setProperties, so the change holds even if it was not the live map.
			map.put("request","remote");
			dataRequests[i].setProperties(map);
		}
		retrieve.setCurrentDataRequests(dataRequests);
	    }

            response = new DataAccessFacade().asynchronousReadData(this.serverId,this.ApplicationId, this.sessionHandle,this.retrieve);

            if (logger.isLoggable(Level.FINE)){
				logger.fine("response=" + response);
			}
        } catch (ServiceFault e) {
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
            fault = e;
        } catch (javax.ejb.EJBAccessException e) {
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
            // Access denials from the EJB layer get code CDIDS6003E, which sets them apart from
            // the generic CDIDS2001E below.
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

    /**
     * Null after a run with no exception.
     */
    public ServiceFault getFault() {
        return fault;
    }

}
