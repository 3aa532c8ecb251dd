/*
 * Java-serializable bean for one measurement: its id as a ListNodeIdInfo, its properties as a
 * MeasurementResourceValueProperty, and its values as MeasurementResourceValues entries. The
 * accessors only store and return references.
 */
package com.ibm.frameworks.industrial.rsm;

import java.io.Serializable;

/**
 * One measurement of a resource: its id, its properties and its values.
 */
public class MeasurementResource implements Serializable {

	private static final long serialVersionUID = 1L;

	private ListNodeIdInfo measurementId;
	private MeasurementResourceValueProperty properties;
	/**
	 * Each entry is a whole MeasurementResourceValues, with its own id and properties, not only an
	 * id.
	 */
	private MeasurementResourceValues[] valueIds;

	public ListNodeIdInfo getMeasurementId() {
		return measurementId;
	}

	public void setMeasurementId(ListNodeIdInfo measurementId) {
		this.measurementId = measurementId;
	}

	public MeasurementResourceValueProperty getProperties() {
		return properties;
	}

	public void setProperties(MeasurementResourceValueProperty properties) {
		this.properties = properties;
	}

	public MeasurementResourceValues[] getValueIds() {
		return valueIds;
	}

	public void setValueIds(MeasurementResourceValues[] valueIds) {
		this.valueIds = valueIds;
	}
}
