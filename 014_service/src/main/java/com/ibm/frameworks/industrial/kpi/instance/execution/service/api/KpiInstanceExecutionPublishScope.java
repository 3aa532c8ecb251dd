package com.ibm.frameworks.industrial.kpi.instance.execution.service.api;

import com.ibm.frameworks.industrial.kpi.service.api.KpiServiceParams;

import java.util.HashMap;

/**
 * The publish parameters that carry only the scope of an execution's result.
 */
public class KpiInstanceExecutionPublishScope extends HashMap<String, String> {

    private static final long serialVersionUID = 1L;

    public KpiInstanceExecutionPublishScope(String scope) {
        put(KpiServiceParams.EXECUTION_EVENT_SCOPE_HEADER, scope);
    }
}
