/*
 * A KPI input that can also carry equipment, measurement and measurement-value URIs and a
 * measurement-value alias. Each constructor sets all four of these fields explicitly, leaving the
 * ones it does not take as null. getEquipmentName derives an equipment name from the alias.
 * Equality and hashing combine the inherited results with ObjectUtil's results for this class.
 */
package com.ibm.frameworks.industrial.kpi.instance;

import com.ibm.frameworks.industrial.kpi.KpiInput;
import com.ibm.frameworks.industrial.kpi.KpiInputAggregateFunction;
import com.ibm.lang.HashCode;
import com.ibm.lang.ObjectUtil;

import java.io.Serializable;

public class KpiInstanceInput 
	extends KpiInput 
	implements Serializable
{
	private static final long serialVersionUID = 7113550875345637052L;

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
	
	/**
	 * Used both as a substring for contains and as a regex for split. "/" has no special regex
	 * meaning, so the two agree; a character such as "." would not.
	 */
	private static final String MEASUREMENT_SEPARATOR = "/";
	
	@HashCode
	protected String equipmentUri;
	
	@HashCode
	protected String measurementUri;
		
	@HashCode
	protected String measurementValueUri;

	@HashCode
	protected String measurementValueAlias;
	
	/** 
	 * Default constructor.
	 */
	public KpiInstanceInput() { }
	
	/**
	 * Binds only the measurement value URI; the equipment, measurement and alias fields stay null.
	 */
	public KpiInstanceInput(String uri, String operandName, String operandUom, String measurementValueUri) {
		super(uri, operandName, operandUom);
		this.measurementValueUri = measurementValueUri;
		this.measurementUri = null;
		this.measurementValueAlias = null;
		this.equipmentUri = null;
	}
	
	public KpiInstanceInput(String uri, String operandName, String operandUom, String measurementValueUri, KpiInputAggregateFunction aggregate) {
		super(uri, operandName, operandUom, aggregate);
		this.measurementValueUri = measurementValueUri;
		this.measurementUri = null;
		this.measurementValueAlias = null;
		this.equipmentUri = null;
	}
	
	/**
	 * Takes all four measurement fields; the first three strings go to the superclass and the rest
	 * are stored here.
	 */
	public KpiInstanceInput(String uri, String operandName, String operandUom, String equipmentUri, String measurementUri, String measurementValueUri, String measurementValueAlias) {
		super(uri, operandName, operandUom);
		this.measurementValueAlias = measurementValueAlias;
		this.measurementValueUri = measurementValueUri;
		this.measurementUri = measurementUri;
		this.equipmentUri = equipmentUri;
	}
	
	public KpiInstanceInput(String uri, String operandName, String operandUom, String equipmentUri, String measurementUri, String measurementValueUri, String measurementValueAlias, KpiInputAggregateFunction aggregate) {
		super(uri, operandName, operandUom, aggregate);
		this.measurementValueAlias = measurementValueAlias;
		this.measurementValueUri = measurementValueUri;
		this.measurementUri = measurementUri;
		this.equipmentUri = equipmentUri;
	}
	
	/**
	 * Calls the superclass constructor without a URI and binds only the measurement value URI.
	 */
	public KpiInstanceInput(String operandName, String operandUom, String measurementValueUri) {
		super(operandName, operandUom);
		this.measurementValueUri = measurementValueUri;
		this.measurementValueAlias = null;
		this.measurementUri = null;
		this.equipmentUri = null;
	}
	
	public KpiInstanceInput(String operandName, String operandUom, String measurementValueUri, KpiInputAggregateFunction aggregate) {
		super(operandName, operandUom, aggregate);
		this.measurementValueUri = measurementValueUri;
		this.measurementValueAlias = null;
		this.measurementUri = null;
		this.equipmentUri = null;
	}
	
	public KpiInstanceInput(String operandName, String operandUom) {
		super(operandName, operandUom);
		this.measurementValueAlias = null;
		this.measurementValueUri = null;
		this.measurementUri = null;
		this.equipmentUri = null;
	}

	public KpiInstanceInput(String operandName, String operandUom, KpiInputAggregateFunction aggregate) {
		super(operandName, operandUom, aggregate);
		this.measurementValueAlias = null;
		this.measurementValueUri = null;
		this.measurementUri = null;
		this.equipmentUri = null;
	}



	public String getMeasurementUri() {
		return measurementUri;
	}

	public String getEquipmentUri() {
		return equipmentUri;
	}
	
	public String getMeasurementValueUri() {
		return measurementValueUri;
	}

	public String getMeasurementValueAlias() {
		return measurementValueAlias;
	}
	
	/**
	 * If the alias contains "/", returns the text before the first "/": "pump1/flow" gives
	 * "pump1", and "/flow" gives the empty string. A null alias, or one with no "/", returns
	 * defaultName.
	 */
	public String getEquipmentName(String defaultName) {
		if (measurementValueAlias != null && measurementValueAlias.contains(MEASUREMENT_SEPARATOR)) {
			return measurementValueAlias.split(MEASUREMENT_SEPARATOR)[0];
		}
		else
		{
			return defaultName;
		}
	}
	
	/**
	 * @see com.ibm.lang.HashCode#equals(java.lang.Object)
	 */	
	@Override
	public boolean equals(Object obj) 
	{
		// True only when both the inherited comparison and ObjectUtil's comparison for
		// KpiInstanceInput.class succeed.
		if (super.equals(obj) && ObjectUtil.isEqual(KpiInstanceInput.class, this, obj))		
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
		// Mixes the inherited hash with this class's hash as 17*super+own, wrapping on int
		// overflow.
		result = (17 * result) + ObjectUtil.hashCode(KpiInstanceInput.class, this);
		return result;
	}

	public void setEquipmentUri(String equipmentUri) {
		this.equipmentUri = equipmentUri;
	}

	public void setMeasurementUri(String measurementUri) {
		this.measurementUri = measurementUri;
	}

	public void setMeasurementValueUri(String measurementValueUri) {
		this.measurementValueUri = measurementValueUri;
	}

	public void setMeasurementValueAlias(String measurementValueAlias) {
		this.measurementValueAlias = measurementValueAlias;
	}
	
}
