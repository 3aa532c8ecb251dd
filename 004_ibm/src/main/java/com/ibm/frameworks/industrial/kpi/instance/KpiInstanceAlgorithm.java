package com.ibm.frameworks.industrial.kpi.instance;

import com.ibm.frameworks.industrial.kpi.KpiAlgorithm;
import com.ibm.lang.HashCode;
import com.ibm.lang.ObjectUtil;

import java.io.Serializable;

public class KpiInstanceAlgorithm extends KpiAlgorithm implements Serializable
{
	private static final long serialVersionUID = 5986379211305566153L;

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
	protected String measurementUri;
	
	@HashCode
	protected String measurementValueUri;
	
	@HashCode
	protected String measurementValueAlias;
	
	/**
	 * Default Constructor
	 */
	public KpiInstanceAlgorithm() {
		
	}
	
	/**
	 * Creates an instance KPI algorithm bound to a measurement.
	 * @param uri - string, URI of an algorithm.
	 * @param algorithm - the algorithm.
	 * @param outputUom - UOM of the outputs which will result from this KPI algorithm.
	 * @param measurementUri - string, URI of measurement.
	 */
	public KpiInstanceAlgorithm(String uri, String algorithm, String outputUom, String measurementUri) {
		// Binds only the measurement; the value URI and alias stay null.
		super(uri, algorithm, outputUom);
		this.measurementUri = measurementUri;
		this.measurementValueUri = null;
		this.measurementValueAlias = null;
	}
	
	/**
	 * Binds the measurement, its value URI and its alias in one step.
	 */
	public KpiInstanceAlgorithm(String uri, String algorithm, String outputUom, String measurementUri, String measurementValueUri, String measurementValueAlias) {
		super(uri, algorithm, outputUom);
		this.measurementUri = measurementUri;
		this.measurementValueUri = measurementValueUri;
		this.measurementValueAlias = measurementValueAlias;
	}
	
	/**
	 * Creates an instance KPI algorithm bound to a measurement.
	 * @param algorithm - the algorithm.
	 * @param outputUom - UOM of the outputs which will result from this KPI algorithm.
	 * @param measurementUri - string, URI of measurement.
	 */
	public KpiInstanceAlgorithm(String algorithm, String outputUom,String measurementUri) {
		// Calls the two-argument super constructor, so no algorithm URI is passed on.
		super(algorithm, outputUom);
		this.measurementUri = measurementUri;
		this.measurementValueUri = null;
		this.measurementValueAlias = null;
	}
	
	/**
	 * Creates an instance KPI algorithm without a measurement.
	 * @param algorithm - the algorithm.
	 * @param outputUom - UOM of the outputs which will result from this KPI algorithm.
	 */
	public KpiInstanceAlgorithm(String algorithm, String outputUom) 
	{
		// No measurement binding; all three measurement fields stay null.
		super(algorithm, outputUom);
		this.measurementUri = null;
		this.measurementValueUri = null;
		this.measurementValueAlias = null;
	}
	
	public String getMeasurementUri() {
		return measurementUri;
	}

	public String getMeasurementValueUri() {
		return measurementValueUri;
	}

	public String getMeasurementValueAlias() {
		return measurementValueAlias;
	}
	
	/**
	 * @see com.ibm.lang.HashCode#equals(java.lang.Object)
	 */	
	@Override
	public boolean equals(Object obj) 
	{
		// Equal only when both the inherited check and this class's field check pass.
		if (super.equals(obj) && ObjectUtil.isEqual(KpiInstanceAlgorithm.class, this, obj))		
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
		// Same combination as the other KPI types: 17 times the inherited hash plus this class's
		// hash.
		result = (17 * result) + ObjectUtil.hashCode(KpiInstanceAlgorithm.class, this);
		return result;
	}

	public void setMeasurementUri(String measurementUri) {
		this.measurementUri = measurementUri;
	}

	/**
	 * Sets measurementValueUri, whatever the parameter is called.
	 */
	public void setMeasurementValueUri(String measurementInputUri) {
		this.measurementValueUri = measurementInputUri;
	}

	public void setMeasurementValueAlias(String measurementValueAlias) {
		this.measurementValueAlias = measurementValueAlias;
	}
	
}
