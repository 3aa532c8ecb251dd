/*
 * A KPI stub extended with a template URI and an owning equipment object. Equality and hashing
 * combine the inherited results with ObjectUtil's results for this class.
 */
package com.ibm.frameworks.industrial.kpi.instance;

import com.ibm.frameworks.industrial.kpi.KpiConstant;
import com.ibm.frameworks.industrial.kpi.KpiLinkType;
import com.ibm.frameworks.industrial.kpi.KpiStub;
import com.ibm.lang.HashCode;
import com.ibm.lang.ObjectUtil;

import java.io.Serializable;
import java.util.List;

public class KpiInstance 
	extends KpiStub<KpiInstanceAlgorithm, KpiInstanceInput> 
	implements Serializable
{
	private static final long serialVersionUID = -3458406262161537577L;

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
	protected String tmpltUri;
	
	@HashCode
	protected KpiInstanceOwner equipment;

	/** 
	 * Default constructor. 
	 */
	public KpiInstance() { }
	
	/**
	 * Package-private, so only code in this package can build a fully populated instance in one
	 * call.
	 */
	KpiInstance(String kpiInstanceUri, 
				String kpiInstanceName, 
				String kpiInstanceDescription, 
				KpiInstanceAlgorithm kpiInstanceAlgorithm,
				List<KpiConstant> kpiInstanceConstants,
				List<KpiInstanceInput> kpiInstanceInputs,				
				KpiLinkType kpiInstanceLinkType,
				KpiInstanceOwner equipment,
				String kpiTemplateUri)
	{
		super(kpiInstanceUri, kpiInstanceName, kpiInstanceDescription, kpiInstanceAlgorithm, 
			  kpiInstanceConstants, kpiInstanceInputs, kpiInstanceLinkType);
		this.tmpltUri = kpiTemplateUri;
		this.equipment = equipment;
	}	
	
	/**
	 * Get the KpiInstanceOwner object.
	 * @return The KpiInstanceOwner object
	 */
	public KpiInstanceOwner getOwner()
	{
		// getOwner and getEquipment return the same field, as do getTemplateUri and getTmpltUri,
		// so a setter change shows through both names.
		return equipment;
	}
	
	/**
	 * Get the template uri object.
	 * @return The template uri object
	 */
	public String getTemplateUri()
	{
		return tmpltUri;
	}
	
	/**
	 * @see com.ibm.lang.HashCode#equals(java.lang.Object)
	 */	
	@Override
	public boolean equals(Object obj) 
	{
		// True only when both the inherited comparison and ObjectUtil's comparison for
		// KpiInstance.class succeed.
		if (super.equals(obj) && ObjectUtil.isEqual(KpiInstance.class, this, obj))		
			return true;		
		return false;
	}
	
	/**
	 * @see com.ibm.lang.HashCode#hashCode()
	 */
	@Override
	public int hashCode() 
	{
		int result = super.hashCode();
		// For example, a super hash of 3 and an own hash of 5 give 17*3+5 = 56; larger values wrap
		// in int arithmetic.
		result = (17 * result) + ObjectUtil.hashCode(KpiInstance.class, this);
		return result;
	}

	public String getTmpltUri() {
		return tmpltUri;
	}
	
	public void setTmpltUri(String tmpltUri) {
		this.tmpltUri = tmpltUri;
	}

	public KpiInstanceOwner getEquipment() {
		return equipment;
	}

	public void setEquipment(KpiInstanceOwner equipment) {
		this.equipment = equipment;
	}
}
