package com.ibm.frameworks.industrial.kpi.instance.service.api.management;

import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;

/**
 * Service contract for reading a KPI instance at run time.
 */
public interface KpiInstanceRuntimeService {

    /**
     * @return the KPI instance of the given URI
     */
    KpiInstance get(String uri);
}
