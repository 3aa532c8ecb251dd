package com.ibm.frameworks.industrial.kpi.instance.service.runtime.ejb;

import com.ibm.frameworks.industrial.kpi.instance.service.api.management.KpiInstanceRuntimeService;

import javax.ejb.Remote;

/**
 * Specialized interface for the KPI instance runtime service Enterprise JavaBeans remote host.
 */
@Remote
public interface KpiInstanceRuntimeServiceRemote extends KpiInstanceRuntimeService {
 
    /** Copyright */
    public static final String COPYRIGHT = "\n\n" 
            + "Licensed Materials - Property of Acme\n\n"
            + "Acme Integrated Information Core PID 5724-Y59IB\n\n"
            + "(C) Copyright Acme Industries 2011, All Rights Reserved\n\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with\n"
            + "Acme Industries.\n\n"; //$NON-NLS-1$
    
}
