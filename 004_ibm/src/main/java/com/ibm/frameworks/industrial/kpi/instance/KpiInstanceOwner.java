/*
 * Identifies the equipment that owns a KPI instance by a single URI. It extends Object directly,
 * so equality and hashing come entirely from ObjectUtil for this class, with no superclass part.
 * Both the no-argument constructor and the setter allow the URI to be null or replaced after
 * construction.
 */
package com.ibm.frameworks.industrial.kpi.instance;

import com.ibm.lang.HashCode;
import com.ibm.lang.ObjectUtil;

import java.io.Serializable;

public class KpiInstanceOwner 
	implements Serializable
{
	private static final long serialVersionUID = 575618189150280998L;

	/** Copyright declaration */
	public static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of Acme\n" +
		"\n" +
		"Acme Integrated Information Core PID 5724-Y59IB\n" +
		"\n" +
		"(C) Copyright Acme Corp. 2011, All Rights Reserved\n" +
		"\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"Acme Corp.\n" +
		"\n";

	@HashCode
	protected String equipmentUri;
	
	/** 
	 * Default constructor.
	 */
	public KpiInstanceOwner() { }
	
	public KpiInstanceOwner(String equipmentUri) {
		this.equipmentUri = equipmentUri;
	}

	public String getEquipmentUri() {
		return equipmentUri;
	}
	
	/**
	 * @see com.ibm.lang.HashCode#equals(java.lang.Object)
	 */	
	@Override
	public boolean equals(Object obj) 
	{
		// No superclass state is compared here; only ObjectUtil's result for
		// KpiInstanceOwner.class decides.
		return ObjectUtil.isEqual(KpiInstanceOwner.class, this, obj);		
	}
	
	/**
	 * @see com.ibm.lang.HashCode#hashCode()
	 */
	@Override
	public int hashCode() 
	{
		return ObjectUtil.hashCode(KpiInstanceOwner.class, this);
	}

	public void setEquipmentUri(String equipmentUri) {
		this.equipmentUri = equipmentUri;
	}
	
}
