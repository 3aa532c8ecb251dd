/*
 * Answers remote status requests by passing them to a metadata service that each bean instance
 * builds in its constructor. The container runs every call outside any transaction, suspending a
 * caller's one, and admits only callers in one of the five roles. getStatus brackets the delegated
 * call with two fine-level log records.
 */
package com.ibm.frameworks.industrial.kpi.management.metadata.service.ejb;

import com.ibm.frameworks.industrial.kpi.metadata.service.KpiManagementMetadataService;
import com.ibm.frameworks.industrial.kpi.metadata.service.KpiStatus;
import com.ibm.frameworks.industrial.kpi.runtime.metadata.service.PropertiesFileKpiRuntimeMetadataService;

import java.util.logging.Logger;

import javax.annotation.security.DeclareRoles;
import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

/**
 * Stateless session bean exposing the status of the KPI management metadata service.
 */
@Stateless
@TransactionAttribute(value = TransactionAttributeType.NOT_SUPPORTED)
@DeclareRoles({ "iicsystemAdmin", "iicstudioAdmin", "iicKPIDesigner", "iicKPIDeployer", "iicKPIUser" })
public class KpiManagementMetadataServiceEjb implements KpiManagementMetadataServiceRemote {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
    // Strings given to this logger are used as keys into the named resource bundle, so the text
    // that gets logged is looked up there.
    private static final Logger LOGGER = Logger.getLogger(KpiManagementMetadataServiceEjb.class.getCanonicalName(), KpiManagementMetadataServiceEjbLogging.RESOURCE_BUNDLE);
    // Set once in the constructor and never replaced, so every call on this instance shares one
    // delegate.
    private KpiManagementMetadataService service;

    /**
     * Gets the status of the API
     *
     * @return the status reported by the underlying metadata service
     */
    @RolesAllowed(value = { "iicsystemAdmin", "iicstudioAdmin", "iicKPIDesigner", "iicKPIDeployer", "iicKPIUser" })
    @Override
    public KpiStatus getStatus() {
        LOGGER.fine(KpiManagementMetadataServiceEjbLogging.FINE_RETRIEVING_KPI_MANAGEMENT_API_STATUS);
        // The delegate's result is returned unchanged; if it throws, the second log record is
        // never written.
        KpiStatus status = service.getStatus();
        LOGGER.fine(KpiManagementMetadataServiceEjbLogging.FINE_RETRIEVED_KPI_MANAGEMENT_API_STATUS);
        return status;
    }

    // The container creates stateless beans through this public no-argument constructor.
    public KpiManagementMetadataServiceEjb() {
        service = new PropertiesFileKpiRuntimeMetadataService();
    }
}
