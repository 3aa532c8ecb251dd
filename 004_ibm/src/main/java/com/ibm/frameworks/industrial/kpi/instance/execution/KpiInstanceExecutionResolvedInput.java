package com.ibm.frameworks.industrial.kpi.instance.execution;

import com.ibm.frameworks.industrial.kpi.KpiInputAggregateFunction;

import java.io.Serializable;

/**
 * The Class KpiInstanceExecutionResolvedInput.
 */
public class KpiInstanceExecutionResolvedInput implements Serializable {

	/**
	 * The Serial version UID.
	 */
	private static final long serialVersionUID = -6736733905322332920L;

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core"
			+ " PID 5724-Y59IB\n\n(C) Copyright Acme Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights"
			+ " - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.\n\n";

	/** The operand name. */
	protected String operandName;
	
	/** The input uri. */
	protected String inputUri;
	
	/** The measurement value uri. */
	protected String measurementValueUri;
	
	/** The measurement value alias. */
	protected String measurementValueAlias;
	
	/** The value. */
	protected String value;
	
	/** The data type. */
	protected Integer dataType;
	
	/** The quality. */
	protected long quality;
	
	/** The timestamp. */
	protected String timestamp;
	
	/** The uom. */
	protected String uom;
	
	
	/** The kpi input aggregate function. */
	// <AggregationFunction> element
	protected KpiInputAggregateFunction kpiInputAggregateFunction;
	
	/**
	 * Instantiates a new kpi instance execution resolved input.
	 */
	public KpiInstanceExecutionResolvedInput() {
		// Leaves every field at its default: null references, quality 0 and no aggregation
		// function. The Json subclass's copyFrom starts from this and then fills each field
		// through the setters.
		super();
	}
	
	/**
	 * Instantiates a new kpi instance execution resolved input.
	 *
	 * @param operandName the operand name
	 * @param inputUri the input uri
	 * @param measurementValueUri the measurement value uri
	 * @param measurementValueAlias the measurement value alias
	 * @param value the value
	 * @param dataType the data type
	 * @param quality the quality
	 * @param timestamp the timestamp
	 * @param uom the uom
	 */
	public KpiInstanceExecutionResolvedInput(String operandName, String inputUri,
			String measurementValueUri, String measurementValueAlias,
			String value, Integer dataType, long quality, String timestamp,
			String uom) {
		// Used for inputs without an aggregation function. The XML adapter picks this form when
		// the element has none, so the function stays null and is left out again when marshalled.
		this.operandName = operandName;
		this.inputUri = inputUri;
		this.measurementValueUri = measurementValueUri;
		this.measurementValueAlias = measurementValueAlias;
		this.value = value;
		this.dataType = dataType;
		this.quality = quality;
		this.timestamp = timestamp;
		this.uom = uom;
		// Null here means no aggregation. The adapter tests for null before converting, so a
		// default object would make it write an AggregationFunction element.
		this.kpiInputAggregateFunction = null;
	}
	
	/**
	 * Instantiates a new kpi instance execution resolved input.
	 *
	 * @param operandName the operand name
	 * @param inputUri the input uri
	 * @param measurementValueUri the measurement value uri
	 * @param measurementValueAlias the measurement value alias
	 * @param value the value
	 * @param dataType the data type
	 * @param quality the quality
	 * @param timestamp the timestamp
	 * @param uom the uom
	 * @param aggregateFunction the aggregate function
	 */
	public KpiInstanceExecutionResolvedInput(String operandName, String inputUri,
			String measurementValueUri, String measurementValueAlias,
			String value, Integer dataType, long quality, String timestamp,
			String uom, KpiInputAggregateFunction aggregateFunction) {
		// Arguments map one to one onto fields. measurementValueUri, measurementValueAlias, value,
		// timestamp and uom are all Strings, so swapping two of them still compiles.
		this.operandName = operandName;
		this.inputUri = inputUri;
		this.measurementValueUri = measurementValueUri;
		this.measurementValueAlias = measurementValueAlias;
		this.value = value;
		this.dataType = dataType;
		this.quality = quality;
		this.timestamp = timestamp;
		this.uom = uom;
		this.kpiInputAggregateFunction = aggregateFunction;
	}

	/**
	 * Gets the operand name.
	 *
	 * @return the operandName
	 */
	public String getOperandName() {
		return operandName;
	}

	/**
	 * Gets the input uri.
	 *
	 * @return the inputUri
	 */
	public String getInputUri() {
		return inputUri;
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
	 * Gets the value.
	 *
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Gets the data type.
	 *
	 * @return the dataType
	 */
	public Integer getDataType() {
		return dataType;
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
	 * Gets the timestamp.
	 *
	 * @return the timestamp
	 */
	public String getTimestamp() {
		return timestamp;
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
	 * Gets the kpi input aggregate function.
	 *
	 * @return the kpiInputAggregateFunction
	 */
	public KpiInputAggregateFunction getKpiInputAggregateFunction() {
		return kpiInputAggregateFunction;
	}

	/**
	 * Sets the operand name.
	 *
	 * @param operandName the operandName to set
	 */
	public void setOperandName(String operandName) {
		this.operandName = operandName;
	}

	/**
	 * Sets the input uri.
	 *
	 * @param inputUri the inputUri to set
	 */
	public void setInputUri(String inputUri) {
		this.inputUri = inputUri;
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
	 * Sets the value.
	 *
	 * @param value the value to set
	 */
	public void setValue(String value) {
		// The value is kept as text whatever dataType says; nothing here parses or checks it.
		this.value = value;
	}

	/**
	 * Sets the data type.
	 *
	 * @param dataType the dataType to set
	 */
	public void setDataType(Integer dataType) {
		// This setter accepts null, but when reading XML the adapter stores 0 for an absent type
		// rather than null.
		this.dataType = dataType;
	}

	/**
	 * Sets the quality.
	 *
	 * @param quality the quality to set
	 */
	public void setQuality(long quality) {
		// Quality is a primitive long, so it cannot be unset; 0 is both the default and an
		// ordinary value.
		this.quality = quality;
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
	 * Sets the uom.
	 *
	 * @param uom the uom to set
	 */
	public void setUom(String uom) {
		this.uom = uom;
	}

	/**
	 * Sets the kpi input aggregate function.
	 *
	 * @param kpiInputAggregateFunction the kpiInputAggregateFunction to set
	 */
	public void setKpiInputAggregateFunction(
			KpiInputAggregateFunction kpiInputAggregateFunction) {
		// Passing null removes the aggregation function, and the XML adapter then writes no
		// AggregationFunction element.
		this.kpiInputAggregateFunction = kpiInputAggregateFunction;
	}
}
