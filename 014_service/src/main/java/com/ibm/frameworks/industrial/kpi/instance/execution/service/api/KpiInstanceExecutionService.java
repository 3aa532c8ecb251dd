package com.ibm.frameworks.industrial.kpi.instance.execution.service.api;

import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResult;

import java.util.Map;

/**
 * Runs a KPI instance: resolves its inputs, runs its formula and, when asked, publishes the result
 * with the given parameters.
 */
public interface KpiInstanceExecutionService {

    KpiInstanceExecutionResult execute(String instanceUri);

    KpiInstanceExecutionResult execute(String instanceUri, boolean publish);

    KpiInstanceExecutionResult execute(String instanceUri, boolean publish, Map<String, String> publishParameters);
}
