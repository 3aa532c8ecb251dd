package com.ibm.frameworks.industrial.kpi.management.metadata.service.ejb;

import com.ibm.frameworks.industrial.kpi.metadata.service.KpiManagementMetadataService;

import javax.ejb.Remote;

/**
 * Remote interface for the EJB providing access to the kpi management metadata services.
 *
 *
 */
@Remote
public interface KpiManagementMetadataServiceRemote extends KpiManagementMetadataService
{

}
