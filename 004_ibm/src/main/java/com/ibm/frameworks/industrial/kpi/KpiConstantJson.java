package com.ibm.frameworks.industrial.kpi;

import java.io.Serializable;

/**
 * JSON representation of a KPI Constant.
 */
public class KpiConstantJson extends KpiConstant implements Serializable {
}
