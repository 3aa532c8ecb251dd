/*
 * Splits one retrieve-current-data response into one outgoing map message per entry, sending them
 * in array order. Each map holds the entry's URI and return code, plus the timestamp, value and
 * quality of its first value when one exists. The map is wrapped in a JMSMessage with the
 * subscription identifiers and passed to JMSHelper.sendJMSResults. A failing send stops the
 * remaining entries, and the exception is rethrown to the caller.
 */
package com.ibm.frameworks.industrial.service.util;

import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataResponse;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DASToStudioJMSAdapter {
	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM\n\n"+
		"IBM Integrated Information Core PID 5724-Y59IB\n\n"+ 
		"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"+
		"US Government Users Restricted Rights - Use, duplication or\n"+
		"disclosure restricted by GSA ADP Schedule Contract with\n"+
		"IBM Corp.\n\n";
	private static final String CLASS_NAME = DASToStudioJMSAdapter.class.getCanonicalName();
	private static Logger m_log = Logger.getLogger(CLASS_NAME);

	/**
	 * publishes each current data response as a separate JMS map message
	 * @param source
	 * @param subscriptionHandle
	 * @param subscriptionId
	 * @param response
	 * @throws Exception
	 */
	public static void publisMessage(String source, long subscriptionHandle, long subscriptionId, IRetrieveCurrentDataResponse response) throws Exception
		{
		try {
			if(m_log.isLoggable(Level.FINE))
				m_log.fine("publisMessage start source:"+source+ " subscriptionHandle:"+subscriptionHandle+ " subscriptionId:"+subscriptionId );
				// A null response throws NullPointerException here, which is logged and rethrown
				// below.
				ICurrentDataResponse[]  currentDataResponse = response.getCurrentDataResponses();
				// For a null or empty array nothing is sent; the method only logs and returns
				// normally.
				if(currentDataResponse != null && currentDataResponse.length > 0)
				{
					if(m_log.isLoggable(Level.FINE))
						m_log.fine("publisMessage currentDataResponse.length:"+currentDataResponse.length );
					for(int i=0; i< currentDataResponse.length; i++)
					{
						ICurrentDataResponse iThCurrentDataResponse = currentDataResponse[i];
						String instanceUri = iThCurrentDataResponse.getInstanceURI();
						if(m_log.isLoggable(Level.FINE))
							m_log.fine("publisMessage instanceUri:"+instanceUri );
						int returnCode = iThCurrentDataResponse.getReturnCode();
						IOPCDataValue[] values = iThCurrentDataResponse.getCurrentValue();
						HashMap map = new HashMap();
						map.put("measurementUri", instanceUri);
						map.put("returnCode", returnCode);
						// Only values[0] is used: an entry with three values publishes the first.
						// An entry with none still sends a map holding just measurementUri and
						// returnCode.
						if(values != null && values.length > 0)
						{
							map.put( "timeStamp", values[0].getOpcTimestamp());
							map.put( "value",values[0].getValue());
							map.put( "quality" ,values[0].getOpcQuality());
						}
						else
						{
							m_log.severe(" IOPCDataValue is null");
						}
					
						// The JMSMessage defaults (persistent, priority 4, time to live 0) are
						// left unchanged for every message.
						JMSMessage jsmProperties = new JMSMessage();
						jsmProperties.setData(map);
						jsmProperties.setSubscriptionHandle(subscriptionHandle);
						jsmProperties.setSubscriptionId(subscriptionId);
						jsmProperties.setSource(source);
						// The status string returned by the send is ignored.
						JMSHelper.sendJMSResults(jsmProperties);
					
					}
				}
				else
				{
					m_log.severe("ICurrentDataResponse[] is empty");
				}

			
			if(m_log.isLoggable(Level.FINE))
				m_log.fine("publisMessage end");
		} catch (Exception e) {
			// Logging and rethrowing lets the caller add the subscription context to its own log.
			m_log.severe(e.getMessage());
			throw e;
		}
		}



}
