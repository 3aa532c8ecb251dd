package com.ibm.frameworks.industrial.kpi.instance.service.runtime.ejb;

import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.instance.service.api.management.KpiInstanceRuntimeService;
import com.ibm.frameworks.industrial.kpi.service.api.KpiServiceUnavailableException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/**
 * Factory class for retrieving KPI instance runtime services Enterprise JavaBeans.
 */
public class KpiInstanceRuntimeServiceEjbFactory {

    /** Copyright */
    public static final String COPYRIGHT = "\n\n" 
            + "Licensed Materials - Property of Acme\n\n"
            + "Acme Integrated Information Core PID 5724-Y59IB\n\n"
            + "(C) Copyright Acme Industries 2011, All Rights Reserved\n\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with\n"
            + "Acme Industries.\n\n"; //$NON-NLS-1$

    /** Persistent service instance */
    private static KpiInstanceRuntimeService persistentService; 

    /** Instance EJB JNDI name */
    private static final String INSTANCE_EJB_NAME =  new StringBuilder()
            .append("java:comp/env/")
            .append(KpiInstanceRuntimeServiceRemote.class.getCanonicalName()).toString();

    /**
     * Gets the KPI instance runtime service instance.
     * @return The KPI instance runtime service instance.
     */
    public static KpiInstanceRuntimeService getService() {
        // A service supplied through setService takes precedence, and JNDI is never consulted
        // while it is set. A bean found by lookup is not stored, so every call without an injected
        // service performs a new lookup.
        if (persistentService != null) {
            return persistentService;
        }
        try {
            // The name resolves in the calling component's java:comp/env, so that component must
            // declare a reference named after KpiInstanceRuntimeServiceRemote. narrow is required
            // for remote references before they can be used as the interface.
            return (KpiInstanceRuntimeService) PortableRemoteObject.narrow(
                    getBean(INSTANCE_EJB_NAME), KpiInstanceRuntimeService.class);
        } catch (Exception e) {
            // Naming failures and failed narrowing are wrapped, with the cause kept.
            throw new KpiServiceUnavailableException(KpiErrorMessages.INSTANCE_SERVICE_UNAVAILABLE, 
                    "KPI instance runtime service is unavailable.", e); //$NON-NLS-1$
        }
    }
    
    /**
     * Sets the KPI instance runtime service instance.
     * @param service The KPI instance runtime service instance.
     */
    public static void setService(KpiInstanceRuntimeService service) {
        // Passing null restores the JNDI lookup.
        persistentService = service;
    }

    /**
     * Helper method to retrieve a particular EJB.
     * 
     * @param jndiName The EJB jndi name.
     * 
     * @return The EJB
     * 
     * @throws Exception If a JNDI error is encountered while retrieving the EJB.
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
     * Private constructor to block instantiation.
     */
    private KpiInstanceRuntimeServiceEjbFactory() {}
}
