/*
 * Subtype of KpiInstanceInput that declares no members of its own.
 */
package com.ibm.frameworks.industrial.kpi.instance;

import java.io.Serializable;

public class KpiInstanceInputJson 
	extends KpiInstanceInput 
	implements Serializable
{
}
