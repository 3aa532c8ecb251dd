package com.ibm.frameworks.industrial.kpi.metadata.service;

import com.ibm.frameworks.industrial.kpi.KpiAggregateFunction;

import java.util.List;

/**
 * What the KPI runtime offers: the aggregate functions an input may use, and its status.
 */
public interface KpiRuntimeMetadataService {

    List<KpiAggregateFunction> getAggregateFunctions();

    boolean isValidAggregateFunction(KpiAggregateFunction kpiAggregateFunction);

    KpiStatus getStatus();
}
