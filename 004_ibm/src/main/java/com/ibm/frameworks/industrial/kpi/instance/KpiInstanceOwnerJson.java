/*
 * Subtype of KpiInstanceOwner that declares no members of its own.
 */
package com.ibm.frameworks.industrial.kpi.instance;

import java.io.Serializable;

public class KpiInstanceOwnerJson 
	extends KpiInstanceOwner 
	implements Serializable
{
}
