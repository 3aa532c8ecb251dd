package com.ibm.frameworks.industrial.kpi;

import java.io.Serializable;

/**
 * JSON representation of KPI input.
 */
public class KpiInputJson extends KpiInput implements Serializable {
}
