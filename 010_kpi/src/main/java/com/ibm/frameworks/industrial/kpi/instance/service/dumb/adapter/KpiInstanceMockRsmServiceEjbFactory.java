/*
 * Hands out the KPI instance adapter, either one injected through setService or a remote bean
 * found in JNDI. Without an injected adapter, each getService call opens a fresh InitialContext,
 * looks up the bean, closes the context and narrows the stub to KpiInstanceAdapter. Any lookup or
 * narrowing failure reaches callers as KpiServiceUnavailableException.
 */
package com.ibm.frameworks.industrial.kpi.instance.service.dumb.adapter;

import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.instance.service.KpiInstanceAdapter;
import com.ibm.frameworks.industrial.kpi.service.api.KpiServiceUnavailableException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/**
 * Factory class for obtaining the instance service that provides information via the mock RSM adapters.
 * 
 */
public class KpiInstanceMockRsmServiceEjbFactory {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Corp Integrated Information Core PID 5724-Y59IB\n\n"
			+ "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n" + "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" + "Example Corp.\n\n";

	/**
	 * The bean must be bound under the fully qualified interface name, since that string is used
	 * directly as the JNDI name.
	 */
	private static final String ADAPTER_EJB_NAME = DumbKpiInstanceAdapterRemote.class.getCanonicalName();
	/**
	 * Static state shared by all callers; a non-null value bypasses JNDI until it is set back to
	 * null.
	 */
	private static KpiInstanceAdapter persistentService;

	public static KpiInstanceAdapter getService() {
		if (persistentService != null)
			return persistentService;
		try {
			// The looked-up stub is not stored, so every call without an injected adapter repeats
			// the lookup.
			return (KpiInstanceAdapter) PortableRemoteObject.narrow(getBean(ADAPTER_EJB_NAME), KpiInstanceAdapter.class);
		} catch (Exception e) {
			throw new KpiServiceUnavailableException(KpiErrorMessages.INSTANCE_SERVICE_UNAVAILABLE,
					"KPI instance service is unavailable, unable to connect to mock RSM adapters.", e);
		}
	}

	public static void setService(KpiInstanceAdapter serviceVar) {
		persistentService = serviceVar;
	}

	/**
	 * The finally block closes the context even when lookup throws.
	 */
	private static Object getBean(String jndiName) throws Exception {
		Context ic = new InitialContext();
		try {
			return ic.lookup(jndiName);
		} finally {
			ic.close();
		}
	}

	/**
	 * Only static members are used, so instances are prevented.
	 */
	private KpiInstanceMockRsmServiceEjbFactory() {
	}
}
