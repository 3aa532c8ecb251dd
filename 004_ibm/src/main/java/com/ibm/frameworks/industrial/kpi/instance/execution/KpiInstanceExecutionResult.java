package com.ibm.frameworks.industrial.kpi.instance.execution;

import java.io.Serializable;
import java.util.List;

/**
 * The Class KpiInstanceExecutionResult.
 */
public class KpiInstanceExecutionResult implements Serializable {
	
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 7252628469441110297L;

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core"
			+ " PID 5724-Y59IB\n\n(C) Copyright Acme Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights"
			+ " - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.\n\n";
	
	/** The instance uri. */
	// Attributes
	protected String instanceUri;
	
	/** The measurement uri. */
	protected String measurementUri;
	
	/** The measurement value uri. */
	protected String measurementValueUri;
	
	/** The measurement value alias. */
	protected String measurementValueAlias;
	
	/** The uom. */
	protected String uom;
	
	/** The publish scope. */
	protected String publishScope; 
	
	/** The timestamp. */
	protected String timestamp;
	
	/** The published. */
	protected boolean published;
    
    /** The result value. */
    // Elements
    protected Double resultValue;
    
    /** The quality. */
    protected long quality;
   
    /** The resolved input values. */
    // Resolved Inputs
    protected List<KpiInstanceExecutionResolvedInput> resolvedInputValues;

	/**
	 * Instantiates a new kpi instance execution result.
	 */
	public KpiInstanceExecutionResult() {
		// Leaves resultValue, the resolved inputs and the Strings null, quality 0 and published
		// false. The XML adapter's marshal treats a null result value or input list as absent.
		super();
	}
	
	/**
	 * Instantiates a new kpi instance execution result.
	 *
	 * @param resultValue the result value
	 * @param quality the quality
	 * @param uom the uom
	 * @param timestamp the timestamp
	 * @param measurementUri the measurement uri
	 * @param measurementValueUri the measurement value uri
	 * @param measurementValueAlias the measurement value alias
	 * @param instanceUri the instance uri
	 * @param resolvedInputs the resolved inputs
	 * @param published the published
	 * @param publishScope the publish scope
	 */
	public KpiInstanceExecutionResult(Double resultValue, long quality, String uom, String timestamp,
			String measurementUri, String measurementValueUri, String measurementValueAlias,
			String instanceUri, List<KpiInstanceExecutionResolvedInput> resolvedInputs,
			boolean published, String publishScope) {
		// Parameter order differs from field order: resultValue, quality, uom, timestamp, then the
		// URIs and alias. The XML adapter's unmarshal depends on this order, and adjacent String
		// parameters would swap without a compile error.
		this.resultValue = resultValue;
		this.uom = uom;
		this.quality = quality;
		this.timestamp = timestamp;
		this.measurementUri = measurementUri;
		this.measurementValueUri = measurementValueUri;
		this.measurementValueAlias = measurementValueAlias;
		this.instanceUri = instanceUri;
		// The list is stored by reference, so later changes by the caller show through here and in
		// any Json copy.
		this.resolvedInputValues = resolvedInputs;
		this.published = published;
		this.publishScope = publishScope;
	}

	/**
	 * Gets the instance uri.
	 *
	 * @return the instanceUri
	 */
	public String getInstanceUri() {
		return instanceUri;
	}

	/**
	 * Gets the measurement uri.
	 *
	 * @return the measurementUri
	 */
	public String getMeasurementUri() {
		return measurementUri;
	}

	/**
	 * Gets the measurement value uri.
	 *
	 * @return the measurementValueUri
	 */
	public String getMeasurementValueUri() {
		return measurementValueUri;
	}

	/**
	 * Gets the measurement value alias.
	 *
	 * @return the measurementValueAlias
	 */
	public String getMeasurementValueAlias() {
		return measurementValueAlias;
	}

	/**
	 * Gets the uom.
	 *
	 * @return the uom
	 */
	public String getUom() {
		return uom;
	}

	/**
	 * Gets the publish scope.
	 *
	 * @return the publishScope
	 */
	public String getPublishScope() {
		return publishScope;
	}

	/**
	 * Gets the result value.
	 *
	 * @return the resultValue
	 */
	public Double getResultValue() {
		return resultValue;
	}

	/**
	 * Gets the timestamp.
	 *
	 * @return the timestamp
	 */
	public String getTimestamp() {
		return timestamp;
	}

	/**
	 * Checks if is published.
	 *
	 * @return the published
	 */
	public boolean isPublished() {
		return published;
	}

	/**
	 * Gets the quality.
	 *
	 * @return the quality
	 */
	public long getQuality() {
		return quality;
	}

	/**
	 * Gets the resolved input values.
	 *
	 * @return the resolvedInputValues
	 */
	public List<KpiInstanceExecutionResolvedInput> getResolvedInputValues() {
		return resolvedInputValues;
	}

	/**
	 * Sets the instance uri.
	 *
	 * @param instanceUri the instanceUri to set
	 */
	public void setInstanceUri(String instanceUri) {
		this.instanceUri = instanceUri;
	}

	/**
	 * Sets the measurement uri.
	 *
	 * @param measurementUri the measurementUri to set
	 */
	public void setMeasurementUri(String measurementUri) {
		this.measurementUri = measurementUri;
	}

	/**
	 * Sets the measurement value uri.
	 *
	 * @param measurementValueUri the measurementValueUri to set
	 */
	public void setMeasurementValueUri(String measurementValueUri) {
		this.measurementValueUri = measurementValueUri;
	}

	/**
	 * Sets the measurement value alias.
	 *
	 * @param measurementValueAlias the measurementValueAlias to set
	 */
	public void setMeasurementValueAlias(String measurementValueAlias) {
		this.measurementValueAlias = measurementValueAlias;
	}

	/**
	 * Sets the uom.
	 *
	 * @param uom the uom to set
	 */
	public void setUom(String uom) {
		this.uom = uom;
	}

	/**
	 * Sets the publish scope.
	 *
	 * @param publishScope the publishScope to set
	 */
	public void setPublishScope(String publishScope) {
		this.publishScope = publishScope;
	}

	/**
	 * Sets the timestamp.
	 *
	 * @param timestamp the timestamp to set
	 */
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Sets the published.
	 *
	 * @param published the published to set
	 */
	public void setPublished(boolean published) {
		// Published is a primitive flag with no unset state; marshal writes false for a null
		// result.
		this.published = published;
	}

	/**
	 * Sets the result value.
	 *
	 * @param resultValue the resultValue to set
	 */
	public void setResultValue(Double resultValue) {
		// Null is allowed and means no result; marshal then leaves the XML value unset instead of
		// writing zero.
		this.resultValue = resultValue;
	}

	/**
	 * Sets the quality.
	 *
	 * @param quality the quality to set
	 */
	public void setQuality(long quality) {
		// Quality is a primitive long and is written to XML even when never set, as 0.
		this.quality = quality;
	}

	/**
	 * Sets the resolved input values.
	 *
	 * @param resolvedInputValues the resolvedInputValues to set
	 */
	public void setResolvedInputValues(
			List<KpiInstanceExecutionResolvedInput> resolvedInputValues) {
		// Stored by reference, not copied. Null is accepted: marshal writes no resolved inputs for
		// it, while unmarshal always produces a list, empty when the XML has none.
		this.resolvedInputValues = resolvedInputValues;
	}
}
