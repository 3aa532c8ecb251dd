package com.ibm.frameworks.industrial.rsm;

import java.io.Serializable;

/**
 * The measurements of resources as read from the model, with the status of the read.
 */
public class EquipmentMeasurementResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean success;
	private String message;
	private EquipmentMeasurement[] measurements;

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

	public EquipmentMeasurement[] getMeasurements() {
		return measurements;
	}

	public void setMeasurements(EquipmentMeasurement[] measurements) {
		this.measurements = measurements;
	}
}
