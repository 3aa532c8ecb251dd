/*
 * Subtype of KpiInstanceAlgorithm that declares no members of its own.
 */
package com.ibm.frameworks.industrial.kpi.instance;

import java.io.Serializable;

public class KpiInstanceAlgorithmJson 
	extends KpiInstanceAlgorithm 
	implements Serializable
{
}
