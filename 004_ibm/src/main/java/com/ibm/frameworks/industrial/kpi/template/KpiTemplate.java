/*
 * Serializable KPI template that adds a deprecated flag to the uri, name, description, algorithm,
 * constants, inputs and link type inherited from KpiStub. The package-private constructor assigns
 * all of these, and equality and hashing combine the superclass result with ObjectUtil's result
 * for KpiTemplate.
 */
package com.ibm.frameworks.industrial.kpi.template;

import com.ibm.frameworks.industrial.kpi.KpiAlgorithm;
import com.ibm.frameworks.industrial.kpi.KpiConstant;
import com.ibm.frameworks.industrial.kpi.KpiInput;
import com.ibm.frameworks.industrial.kpi.KpiLinkType;
import com.ibm.frameworks.industrial.kpi.KpiLinkTypeJson;
import com.ibm.frameworks.industrial.kpi.KpiStub;
import com.ibm.lang.HashCode;
import com.ibm.lang.ObjectUtil;

import java.io.Serializable;
import java.util.List;

public class KpiTemplate extends KpiStub<KpiAlgorithm, KpiInput> implements Serializable {

	private static final long serialVersionUID = -4005123322463167625L;
	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\nExample Vendor Integrated Information Core PID 5724-Y59IB\n\n" +
			"(C) Copyright Example Vendor 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n" +
			"Example Vendor.\n\n";

	/**
	 * No setter exists here; only the package-private constructor sets this flag, and isDeprecated
	 * reads it.
	 */
	@HashCode
	protected boolean deprecated;
	
	/**
	 * Constructor
	 */
	public KpiTemplate() {
	}
	
	/*
	 * Constructor
	 */
	KpiTemplate (String uri, String name, String description, KpiAlgorithm algorithm, List<KpiConstant> constants, List<KpiInput> inputs, KpiLinkType linkType, boolean deprecated)
	{
		this.uri = uri;
		this.name = name;
		this.description = description;
		this.algorithm = algorithm;
		this.constants = constants;
		this.inputs = inputs;
		// The stored link type is a new KpiLinkTypeJson that wraps the argument, not the argument
		// itself.
		this.linkType = new KpiLinkTypeJson();
		this.linkType.setLinkType(linkType);
		this.deprecated = deprecated;
 	}
	
	/*
	 * Compares two KPI templates for equality
	 * 
	 * @param Object to compare
	 * @return boolean that indicates if two KPI templates are equal or not
	 * 
	 */
	@Override
	public boolean equals(Object other)
	{
		// Both checks must hold: the superclass comparison and the ObjectUtil comparison scoped to
		// KpiTemplate.
		return (super.equals(other) && 
				ObjectUtil.isEqual(KpiTemplate.class, this, other));
	}
	
	@Override
	public int hashCode()
	{
		// The superclass hash is multiplied by 17 before the second part is added, so the parts
		// are not simply summed; for example, 3 and 5 give 56.
		return super.hashCode()*17+
				ObjectUtil.hashCode(KpiTemplate.class, this);
	}
	
	public boolean isDeprecated() {
		return deprecated;
	}
}
