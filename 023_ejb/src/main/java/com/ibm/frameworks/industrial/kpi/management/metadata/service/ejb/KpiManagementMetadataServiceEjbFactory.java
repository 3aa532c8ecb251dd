package com.ibm.frameworks.industrial.kpi.management.metadata.service.ejb;

import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.metadata.service.KpiManagementMetadataService;
import com.ibm.frameworks.industrial.kpi.service.api.KpiServiceUnavailableException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/**
 * Class provides access to kpi management metadata service implementations.
 *
 *
 */
public class KpiManagementMetadataServiceEjbFactory
{
	/**
	 * The lookup name comes from the remote interface's canonical name, so renaming or moving that
	 * interface changes the JNDI entry this factory expects.
	 */
	private static final String MANAGEMENT_METADATA_EJB_NAME = new StringBuilder("java:comp/env/").append(KpiManagementMetadataServiceRemote.class.getCanonicalName()).toString();
	private static KpiManagementMetadataService persistentService;
	
	/**
	 * Get the kpi management metadata service.
	 *
	 * @return the kpi management metadata service object.
	 * @throws KpiServiceUnavailableException if the service cannot be looked up.
	 */
	public static KpiManagementMetadataService getService()
	{
		if (persistentService != null)
		{
			return persistentService;
		}

		try
		{
			// The lookup result is never cached, so each call without a set service does a fresh
			// JNDI lookup. Narrow handles remote stubs that a plain cast may reject.
			return (KpiManagementMetadataService)PortableRemoteObject.narrow(getBean(MANAGEMENT_METADATA_EJB_NAME),
																			 KpiManagementMetadataService.class);

		}
		catch (Exception e)
		{
			// Any failure, including a failed narrow, surfaces as this unchecked service
			// exception.
			throw new KpiServiceUnavailableException(KpiErrorMessages.MANAGEMENT_METADATA_SERVICE_UNAVAILABLE,
													 "KPI management metadata service is unavailable.",
													 e);
		}
	}

	/**
	 * Use this method to set a handle to the kpi management metadata service
	 * rather than use the EJB handling.
	 *
	 * @param aService a handle to the kpi management metadata service.
	 */
	public static void setService(KpiManagementMetadataService aService)
	{
		// Passing null brings back the JNDI lookup.
		persistentService = aService;
	}


	/**
	 * Looks up an object by name in the initial JNDI context.
	 */
	private static Object getBean(String jndiName) throws Exception
	{
		Context ic = new InitialContext();
		try
		{
			return ic.lookup(jndiName);
		}
		finally
		{
			ic.close();
		}
	}


	/**
	 * Private constructor to disable instantiation of factory.
	 */
	private KpiManagementMetadataServiceEjbFactory()
	{
	}
}
