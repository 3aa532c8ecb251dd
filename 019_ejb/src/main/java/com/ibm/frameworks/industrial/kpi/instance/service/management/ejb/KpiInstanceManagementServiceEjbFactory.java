package com.ibm.frameworks.industrial.kpi.instance.service.management.ejb;

import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.instance.service.api.runtime.KpiInstanceManagementService;
import com.ibm.frameworks.industrial.kpi.service.api.KpiServiceUnavailableException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/**
 * This class implements a simple retrieval mechanism for the KpiInstanceManagementService. It retrieves the
 * KpiInstanceManagementService from the environment the application is running in. The default implementation is to
 * retrieve the service from the JNDI namespace.
 */
public class KpiInstanceManagementServiceEjbFactory {

	public static final String COPYRIGHT = "\n\n" + //$NON-NLS-1$
			"Licensed Materials - Property of Examplesoft\n\n" + //$NON-NLS-1$
			"Examplesoft Integrated Information Core PID 5724-Y59IB\n\n" + //$NON-NLS-1$
			"(C) Copyright Examplesoft Ltd. 2011, All Rights Reserved\n\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
			"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
			"Examplesoft Ltd.\n\n"; //$NON-NLS-1$

    /**
     * The lookup name is "java:comp/env/" plus the remote interface's canonical name, so the
     * component must declare an EJB reference under exactly that name. Renaming or moving the
     * interface changes it.
     */
    private static final String INSTANCE_EJB_NAME = new StringBuilder("java:comp/env/").append(KpiInstanceManagementServiceRemote.class.getCanonicalName()).toString(); //$NON-NLS-1$
    /**
     * Override set through setService; while non-null, no JNDI lookup happens.
     */
    private static KpiInstanceManagementService persistentService = null;

    /**
     * This method retrieves the KPI Instance Management Service from the application environment
     *
     * @return the KPI Instance Management Service
     */
    public static KpiInstanceManagementService getService() {
    	
    	// A looked-up service is never stored here, so each call without an override does a fresh
    	// lookup.
    	if(persistentService != null) {
    		return persistentService;
    	}
    	
        KpiInstanceManagementService service;
        try {
            // narrow rather than a plain cast, because a remote reference may be a stub that only
            // narrow converts.
            service = (KpiInstanceManagementService)
            		PortableRemoteObject.narrow(
                           getBean(INSTANCE_EJB_NAME), KpiInstanceManagementService.class);
        }
        catch(Exception e) {
            // Naming and narrowing failures alike surface as this unchecked exception.
            throw new KpiServiceUnavailableException(KpiErrorMessages.INSTANCE_SERVICE_UNAVAILABLE,
    			"KPI instance management service is unavailable.", e); //$NON-NLS-1$
        }
        return service;
    }
    
    /**
	 * @param service the persistent KpiInstanceManagementService object
	 */
	public static void setService(KpiInstanceManagementService service) {
		// Passing null clears the override and restores JNDI lookup.
		KpiInstanceManagementServiceEjbFactory.persistentService = service;
	}

    /**
     * Looks up and returns the bean corresponding to the passed in JNDI name
     * @param jndiName the JNDI naming name
     * @return an object corresponding to the jndi service
     */
    private static Object getBean(final String jndiName) throws Exception {
        final Context ic = new InitialContext();
        try {
            return ic.lookup(jndiName);
        }
        finally {
            ic.close();
        }
    }

    private KpiInstanceManagementServiceEjbFactory() {
    }

}
