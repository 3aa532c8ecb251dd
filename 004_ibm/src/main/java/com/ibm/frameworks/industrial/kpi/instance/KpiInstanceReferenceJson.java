/*
 * Subtype of KpiInstanceReference that declares no members of its own.
 */
package com.ibm.frameworks.industrial.kpi.instance;

import java.io.Serializable;

public class KpiInstanceReferenceJson 
	extends KpiInstanceReference 
	implements Serializable
{
}
