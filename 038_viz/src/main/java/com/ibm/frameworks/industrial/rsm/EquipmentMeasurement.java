/*
 * Java-serializable bean for the result of reading one resource's measurements: a success flag and
 * message, the resource's id, and its measurements as MeasurementResource entries. Each accessor
 * only stores or returns a field, so the array and nested objects are shared with the caller, not
 * copied.
 */
package com.ibm.frameworks.industrial.rsm;

import java.io.Serializable;

/**
 * The measurements of one resource.
 */
public class EquipmentMeasurement implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean success;
	private String message;
	private ListNodeIdInfo resourceId;
	/**
	 * Stays null until the setter is called, because no empty-array default is set here.
	 */
	private MeasurementResource[] measurementsForResource;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public ListNodeIdInfo getResourceId() {
		return resourceId;
	}

	public void setResourceId(ListNodeIdInfo resourceId) {
		this.resourceId = resourceId;
	}

	public MeasurementResource[] getMeasurementsForResource() {
		return measurementsForResource;
	}

	public void setMeasurementsForResource(MeasurementResource[] measurementsForResource) {
		this.measurementsForResource = measurementsForResource;
	}
}
