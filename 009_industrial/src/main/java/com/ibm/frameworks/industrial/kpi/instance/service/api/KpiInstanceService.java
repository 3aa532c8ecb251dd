package com.ibm.frameworks.industrial.kpi.instance.service.api;

import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;
import com.ibm.frameworks.industrial.kpi.instance.service.api.management.KpiInstanceRuntimeService;
import com.ibm.frameworks.industrial.kpi.instance.service.api.runtime.KpiInstanceManagementService;

/**
 * The whole KPI instance service: its management (create, update, delete, list) and its runtime
 * (get one).
 */
public interface KpiInstanceService extends KpiInstanceManagementService, KpiInstanceRuntimeService {

    KpiInstance get(String uri);
}
