package com.ibm.frameworks.industrial.kpi.instance.execution.service.ejb;

import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.instance.execution.service.api.KpiInstanceExecutionService;
import com.ibm.frameworks.industrial.kpi.service.api.KpiServiceUnavailableException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/**
 * Instance execution service EJB factory.
 */
public class KpiInstanceExecutionServiceEjbFactory
{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Co\n\nExample Co Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Co 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Co\n\n";

	/**
	 * The name is "java:comp/env/" plus this package's remote interface name, so it resolves only
	 * if the calling component declares an EJB reference under it.
	 */
	private static final String INSTANCE_EXECUTION_EJB_NAME = new StringBuilder(
	    "java:comp/env/").append(
	    KpiInstanceExecutionServiceRemote.class.getCanonicalName()).toString();

	private static KpiInstanceExecutionService fPersistentService;

	/**
	 * Get instance execution service
	 * @return instance execution service
	 * @see KpiInstanceExecutionService
	 */
	public static KpiInstanceExecutionService getService()
	{
		// A service set through setService always wins; a looked-up bean is never cached, so each
		// call without one does a new lookup.
		if (fPersistentService != null)
		{
			return fPersistentService;
		}

		try
		{
			// narrow is required for remote stubs, where a plain cast may fail.
			return (KpiInstanceExecutionService) PortableRemoteObject.narrow(
				getBean(INSTANCE_EXECUTION_EJB_NAME),
				KpiInstanceExecutionService.class);
		}
		catch (Exception e)
		{
			// Lookup, narrowing and cast failures all surface as this unchecked exception.
			throw new KpiServiceUnavailableException(
				KpiErrorMessages.EXECUTION_SERVICE_UNAVAILABLE,
				"KPI instance execution service is unavailable.", e);
		}
	}

	/**
	 * Sets an implementation of the instance execution service to be returned
	 * by {@link #getService()} instead of looking up the EJB.
	 * 
	 * @param service
	 *          <code>KpiInstanceExecutionService</code> to set
	 * @see KpiInstanceExecutionService
	 */
	public static void setService(KpiInstanceExecutionService service)
	{
		// Passing null restores the JNDI lookup.
		fPersistentService = service;
	}

	private static Object getBean(String name) throws Exception
	{
		Context ic = new InitialContext();
		try
		{
			return ic.lookup(name);
		}
		finally
		{
			ic.close();
		}
	}

	// prevent instantiation
	private KpiInstanceExecutionServiceEjbFactory()
	{}
}
