/*
 * Runs one publish on a work-manager thread. The constructor captures a response and its source,
 * subscriptionHandle and subscriptionId. run later forwards them unchanged to
 * DASToStudioJMSAdapter.publisMessage. The fields are written only in the constructor and read
 * only in run. Any exception is logged with the subscription values and is not rethrown.
 */
package com.ibm.frameworks.industrial.service.util;

import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;
import com.ibm.websphere.asynchbeans.Work;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Work item that publishes a current data response asynchronously.
 */

public class AsyncJMSPublishAction implements Work {
	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM\n\n"+
		"IBM Integrated Information Core PID 5724-Y59IB\n\n"+ 
		"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"+
		"US Government Users Restricted Rights - Use, duplication or\n"+
		"disclosure restricted by GSA ADP Schedule Contract with\n"+
		"IBM Corp.\n\n";	
	private static final String CLASS_NAME =
		JMSHelper.class.getCanonicalName();
	private static Logger m_log = Logger.getLogger(CLASS_NAME);
	
	/**
	 * These values pass through to the outgoing message properties; they are logged again if
	 * publishing fails.
	 */
	private String source;
	private long subscriptionHandle;
	private long subscriptionId;
	private IRetrieveCurrentDataResponse response;
	/**
	 * Construct object and set properties.
	 * @param source
	 * @param subscriptionHandle
	 * @param subscriptionId
	 * @param response
	 */
	public AsyncJMSPublishAction(
						String source,
						long subscriptionHandle,
				        long subscriptionId,
							IRetrieveCurrentDataResponse response		
			) {
		this.source = source;
		this.subscriptionHandle = subscriptionHandle;
		this.subscriptionId = subscriptionId;
		this.response = response;

	}

	/**
	 * Interface method - only logs the release.
	 */
	public void release() {
		// run makes a single blocking call and keeps no resources, so release has nothing to stop
		// and only logs.
		if(m_log.isLoggable(Level.FINE))
			m_log.fine("release AsyncJMSPublishAction");
	}

	/**
	 * Publishes the response; failures are logged, not rethrown.
	 */
	public void run() {
		String methodName = "run";

	    
		try {
			if(m_log.isLoggable(Level.FINE))
				m_log.fine("run start source:"+source+ " subscriptionHandle:"+subscriptionHandle+ " subscriptionId:"+subscriptionId+ " response:"+response );
			
			
			// Returns only after every entry has been sent, or when the first send throws.
			DASToStudioJMSAdapter.publisMessage(source,subscriptionHandle,subscriptionId, response);
			
			if(m_log.isLoggable(Level.FINE))
				m_log.exiting(CLASS_NAME, "run");
		} catch (Exception e) {
			m_log.logp(Level.SEVERE, CLASS_NAME, "run",e.getMessage(), e);
			// The second log adds the subscription values, because the exception text alone does
			// not say which subscription failed.
			m_log.severe(e.getMessage()+"source:"+source+ " subscriptionHandle:"+subscriptionHandle+ " subscriptionId:"+subscriptionId+ " response:"+response );
		}

	}
}
