package com.ibm.frameworks.industrial.kpi.template.service.ejb;

import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.service.api.KpiServiceUnavailableException;
import com.ibm.frameworks.industrial.kpi.template.service.api.KpiTemplateService;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

public class KpiTemplateServiceEjbFactory {

    public static final String COPYRIGHT =
        "\n" + "\n" + "Licensed Materials - Property of Example Vendor\n" + 
        "\n" + "Example Vendor Integrated Information Core PID 5724-Y59IB\n" + 
        "\n" + "(C) Copyright Example Vendor Corp. 2011, All Rights Reserved\n" + 
        "\n" + "US Government Users Restricted Rights - Use, duplication or\n" + 
        "disclosure restricted by GSA ADP Schedule Contract with\n" + 
        "Example Vendor Corp.\n" + "\n";

    /**
     * Resolves to "java:comp/env/" plus this package's KpiTemplateServiceRemote name, so the
     * calling component must declare an EJB reference under exactly that name.
     */
    private static final String TEMPLATE_EJB_NAME =
        new StringBuilder("java:comp/env/")
            .append(KpiTemplateServiceRemote.class.getCanonicalName())
            .toString();

    private static KpiTemplateService persistentService;

    public static KpiTemplateService getService() {
        // A service set through setService always wins; otherwise every call repeats the JNDI
        // lookup, because the result is never stored.
        if (persistentService != null) {
            return persistentService;
        }

        // Lookup and return the ejb
        try {
            // Narrowing rather than a plain cast lets a remote stub that does not directly
            // implement the interface be converted to it.
            return (KpiTemplateService) PortableRemoteObject.narrow(getBean(TEMPLATE_EJB_NAME), KpiTemplateService.class);
        } catch (Exception e) {
            // Any lookup or narrowing failure surfaces as this one exception, keeping the original
            // as cause.
            throw new KpiServiceUnavailableException(KpiErrorMessages.TEMPLATE_SERVICE_UNAVAILABLE, 
                "KPI template service is unavailable.", e);
        }
    }
    
    /**
     * Sets the service implementation directly. This is useful in non-managed environments
     * where the service and factory are instantiated directly, and where the caller does not
     * want the factory to look up the service. Public methods of this class
     * check this field before looking up a service.
     * @param service
     */
    public static void setService(KpiTemplateService service) {
        // Passing null restores lookup on later calls.
        KpiTemplateServiceEjbFactory.persistentService = service;
    }
    
    private static Object getBean(String jndiName) throws Exception {
        Context ic = new InitialContext();
        try {
            return ic.lookup(jndiName);
        } finally {
            ic.close();
        }
    }

    private KpiTemplateServiceEjbFactory() {
        
    }
}
