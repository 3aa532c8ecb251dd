/*
 * Builds a KpiInstanceJson from a plain KpiInstance by reading each of its nine properties and
 * setting them on a new object.
 */
package com.ibm.frameworks.industrial.kpi.instance;

import java.io.Serializable;

public class KpiInstanceJson 
	extends KpiInstance 
	implements Serializable
{
	/**
	 * Passes each getter value to the matching setter.
	 */
	public static KpiInstanceJson copyFrom (KpiInstance kpiInstance)
	{
		// kpiInstance must be non-null, since every one of its getters is called.
		KpiInstanceJson ret = new KpiInstanceJson();
		
		ret.setAlgorithm(kpiInstance.getAlgorithm());
		ret.setConstants(kpiInstance.getConstants());
		ret.setDescription(kpiInstance.getDescription());
		ret.setEquipment(kpiInstance.getEquipment());
		ret.setInputs(kpiInstance.getInputs());
		ret.setLinkType(kpiInstance.getLinkType());
		ret.setName(kpiInstance.getName());
		ret.setTmpltUri(kpiInstance.getTmpltUri());
		ret.setUri(kpiInstance.getUri());
		
		return ret;
	}

}
