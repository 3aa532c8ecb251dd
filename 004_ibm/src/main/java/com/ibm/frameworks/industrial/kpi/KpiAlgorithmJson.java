package com.ibm.frameworks.industrial.kpi;

import java.io.Serializable;

/**
 * JSON representation of KPI algorithm.
 */
public class KpiAlgorithmJson extends KpiAlgorithm implements Serializable {
}
