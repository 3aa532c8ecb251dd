/*
 * Gives KPI input resolvers a way to reach the remote dispatcher EJB through JNDI. Subclasses call
 * getDispatcher whenever they need the remote interface. Each call does a fresh lookup and closes
 * its naming context, so no reference is kept here. initialise runs the same lookup only so that
 * an unreachable dispatcher is reported at start-up rather than on first use.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.service.resolver;

import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.service.api.KpiServiceUnavailableException;
import com.ibm.iss.iic.das.ejb.DispatcherRemote;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
* Abstract base class for KpiInputValueResolvers using the RSM framework
*/
public abstract class AbstractRsmKpiInputValueResolver implements KpiInputValueResolver {

	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of Acme\n\n" +
		"Acme Integrated Information Core PID 5724-Y59IB\n\n" +
		"(C) Copyright Acme Ltd. 2011, All Rights Reserved\n\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"Acme Ltd.\n\n";

	/**
	 * Looked up in the component's java:comp/env naming environment, so the deployment must bind
	 * an EJB reference under this name.
	 */
	private final static String DAS_EJB_NAME = "java:comp/env/ejb/DASDispatcher";	
	private static final Logger logger = Logger.getLogger(AbstractRsmKpiInputValueResolver.class.getCanonicalName(), "com.ibm.frameworks.industrial.kpi.instance.execution.service.log");


	/**
	 * @see com.ibm.frameworks.industrial.kpi.instance.execution.service.resolver.KpiInputValueResolver#initialise()
	 */
	@Override
	public void initialise() {
		// The returned reference is discarded; the call only proves that the lookup works, and it
		// throws KpiServiceUnavailableException if it does not.
		getDispatcher();
	}

	protected DispatcherRemote getDispatcher() {
		InitialContext ic = null;
		try {
			ic = new InitialContext();
			logger.fine("CDIKP0078T");
			Object obj = ic.lookup(DAS_EJB_NAME);
			// A lookup that returns null is handled like a NamingException: it is logged and
			// turned into an unavailable-service error.
			if (obj == null) 
			{
				logger.log(Level.SEVERE, "CDIKP0077E", DAS_EJB_NAME);
				throw new KpiServiceUnavailableException(KpiErrorMessages.RT_ACCESS_SERVICE_UNAVAILABLE, "Error retrieving reference to DAS server.");
			}
			logger.fine("CDIKP0079T");
			// narrow converts the looked-up object to the remote interface in the way RMI-IIOP
			// requires, instead of a plain cast.
			return (DispatcherRemote)PortableRemoteObject.narrow(obj, DispatcherRemote.class);
		}
		catch (NamingException e)
		{
			logger.log(Level.SEVERE, "CDIKP0077E", DAS_EJB_NAME);
			throw new KpiServiceUnavailableException(KpiErrorMessages.RT_ACCESS_SERVICE_UNAVAILABLE, "Error retrieving reference to DAS server.", e);
		}
		finally
		{
			if (ic != null)
			{
				try
				{
					ic.close();
				}
				catch (NamingException e)
				{
					// The looked-up reference stays usable, so a failure to close is not reported.
				}
			}
		}
	}

}
