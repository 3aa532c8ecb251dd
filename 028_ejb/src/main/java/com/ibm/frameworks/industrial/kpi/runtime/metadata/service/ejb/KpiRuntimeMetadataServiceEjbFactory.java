package com.ibm.frameworks.industrial.kpi.runtime.metadata.service.ejb;

import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.metadata.service.KpiRuntimeMetadataService;
import com.ibm.frameworks.industrial.kpi.service.api.KpiServiceUnavailableException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/**
 * This class encapsule the lookup logic to obtain a service for KPI runtime metadata.
 *
 */
public class KpiRuntimeMetadataServiceEjbFactory {
    /**
     * Copyright statement
     */
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Systems\n\n"
            + "Northwind Integrated Information Core PID 5724-Y59IB\n\n"
            + "(C) Copyright Northwind Systems 2011, All Rights Reserved\n\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with\n"
            + "Northwind Systems.\n\n";

    /**
     * The JNDI name of the runtime metadata EJB in the environment context.
     */
    private static final String RUNTIME_METADATA_EJB_NAME =
        "java:comp/env/" + KpiRuntimeMetadataServiceRemote.class.getCanonicalName();

    /**
     * A service instance set through setService, returned instead of the looked up EJB.
     */
    private static KpiRuntimeMetadataService persistentService = null;

    /**
     * Returns an instance of the KpiRuntimeMetadataService.
     *
     * @return a KpiRuntimeMetadataService
     */
    public static KpiRuntimeMetadataService getService() {
        // A service given to setService always wins, and no JNDI lookup is made. Passing null to
        // setService restores the lookup.
        if (persistentService != null) {
            return persistentService;
        }

        try {
            // The name resolves in the calling component's java:comp/env, so the caller must
            // declare an EJB reference under the remote interface's canonical name. narrow is used
            // rather than a plain cast because a remote reference may be an RMI-IIOP stub.
            return (KpiRuntimeMetadataService) PortableRemoteObject.narrow(
                getBean(RUNTIME_METADATA_EJB_NAME), KpiRuntimeMetadataService.class);

        } catch (Exception e) {
            // Any failure, whether from naming or from narrowing, reaches the caller as this
            // unchecked exception, with the cause kept.
            throw new KpiServiceUnavailableException(
                KpiErrorMessages.RUNTIME_METADATA_SERVICE_UNAVAILABLE,
                    "KPI runtime metadata service is unavailable.", e);
        }
    }

    /**
     * Sets the service that getService returns instead of looking it up.
     *
     * @param service the service to return, or null to use the lookup
     */
    public static void setService(KpiRuntimeMetadataService service) {
        persistentService = service;
    }

    /**
     * Locates a bean in the context.
     *
     * @param jndiName the JNDI name of the bean
     * @return the bound object
     * @throws Exception if the lookup fails
     */
    private static Object getBean(final String jndiName) throws Exception {
        // No context or bean is cached, so every call without an override makes a fresh lookup.
        Context context = new InitialContext();
        try {
            return context.lookup(jndiName);
        } finally {
            context.close();
        }
    }

    /**
     * Private constructor to prevent instantiation of this class.
     */
    private KpiRuntimeMetadataServiceEjbFactory() {
    }
}
