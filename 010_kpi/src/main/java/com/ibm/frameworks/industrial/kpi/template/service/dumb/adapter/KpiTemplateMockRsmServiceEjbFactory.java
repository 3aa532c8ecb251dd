/*
 * Provides the KPI template adapter, preferring one injected via setService and otherwise fetching
 * a remote bean from JNDI on each getService call. The lookup opens an InitialContext, closes it
 * in a finally block, and narrows the result to KpiTemplateAdapter. Lookup and narrowing errors
 * are wrapped in KpiServiceUnavailableException carrying TEMPLATE_SERVICE_UNAVAILABLE.
 */
package com.ibm.frameworks.industrial.kpi.template.service.dumb.adapter;

import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.service.api.KpiServiceUnavailableException;
import com.ibm.frameworks.industrial.kpi.template.service.KpiTemplateAdapter;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/**
 * Factory class for obtaining the template service that provides information via the mock RSM adapters.
 * 
 */
@SuppressWarnings("restriction")
public class KpiTemplateMockRsmServiceEjbFactory {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Corp Integrated Information Core PID 5724-Y59IB\n\n"
			+ "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n" + "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" + "Example Corp.\n\n";

	/**
	 * Used verbatim as the JNDI name, so the bean must be bound under the interface's fully
	 * qualified name.
	 */
	private static final String ADAPTER_EJB_NAME = DumbKpiTemplateAdapterRemote.class.getCanonicalName();
	/**
	 * Shared static override; while non-null, getService returns it and never touches JNDI.
	 */
	private static KpiTemplateAdapter persistentService;

	public static KpiTemplateAdapter getService() {
		if (persistentService != null)
			return persistentService;
		try {
			// Nothing is cached here, so repeated calls each perform a new lookup.
			return (KpiTemplateAdapter) PortableRemoteObject.narrow(getBean(ADAPTER_EJB_NAME), KpiTemplateAdapter.class);
		} catch (Exception e) {
			throw new KpiServiceUnavailableException(KpiErrorMessages.TEMPLATE_SERVICE_UNAVAILABLE,
					"KPI template service is unavailable, unable to connect to mock RSM adapters.", e);
		}
	}

	/**
	 * Passing null switches getService back to JNDI lookup.
	 */
	public static void setService(KpiTemplateAdapter serviceVar) {
		persistentService = serviceVar;
	}

	private static Object getBean(String jndiName) throws Exception {
		Context ic = new InitialContext();
		try {
			return ic.lookup(jndiName);
		} finally {
			// Runs whether or not the lookup succeeded.
			ic.close();
		}
	}

	private KpiTemplateMockRsmServiceEjbFactory() {
	}
}
