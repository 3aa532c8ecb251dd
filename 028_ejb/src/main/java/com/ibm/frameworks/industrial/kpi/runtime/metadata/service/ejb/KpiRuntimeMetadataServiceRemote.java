package com.ibm.frameworks.industrial.kpi.runtime.metadata.service.ejb;

import com.ibm.frameworks.industrial.kpi.metadata.service.KpiRuntimeMetadataService;

import javax.ejb.Remote;

/**
 * A remote EJB interface for accessing the runtime metadata for KPIs. This interface
 * publishes the KPI-specific runtime metadata service <code>KpiRuntimeMetadataService</code>
 */
@Remote
public interface KpiRuntimeMetadataServiceRemote extends KpiRuntimeMetadataService {
    /**
     * Copyright statement
     */
    String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Systems\n\n"
            + "Northwind Integrated Information Core PID 5724-Y59IB\n\n"
            + "(C) Copyright Northwind Systems 2011, All Rights Reserved\n\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with\n"
            + "Northwind Systems.\n\n";
}
