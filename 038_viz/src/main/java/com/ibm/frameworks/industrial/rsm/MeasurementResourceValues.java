/*
 * Java-serializable bean for one value of a measurement, pairing its id as a ListNodeIdInfo with a
 * MeasurementResourceValueProperty that has the same property set a MeasurementResource uses.
 */
package com.ibm.frameworks.industrial.rsm;

import java.io.Serializable;

/**
 * One value of a measurement: its id and its properties.
 */
public class MeasurementResourceValues implements Serializable {

	private static final long serialVersionUID = 1L;

	private ListNodeIdInfo valueId;
	private MeasurementResourceValueProperty properties;

	public ListNodeIdInfo getValueId() {
		return valueId;
	}

	public void setValueId(ListNodeIdInfo valueId) {
		this.valueId = valueId;
	}

	public MeasurementResourceValueProperty getProperties() {
		return properties;
	}

	public void setProperties(MeasurementResourceValueProperty properties) {
		this.properties = properties;
	}
}
