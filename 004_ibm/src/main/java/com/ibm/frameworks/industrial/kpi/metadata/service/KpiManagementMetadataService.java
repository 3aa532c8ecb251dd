package com.ibm.frameworks.industrial.kpi.metadata.service;

/**
 * The status of the KPI management services.
 */
public interface KpiManagementMetadataService {

    KpiStatus getStatus();
}
