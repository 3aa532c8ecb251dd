package com.ibm.frameworks.industrial.rsm;

import java.io.Serializable;

/**
 * The connections of a node as read from the model, with the status of the read.
 */
public class ConnectedEquipmentResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean success;
	private String message;
	private ConnectedEquipment[] connectedEquipment;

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

	public ConnectedEquipment[] getConnectedEquipment() {
		return connectedEquipment;
	}

	public void setConnectedEquipment(ConnectedEquipment[] connectedEquipment) {
		this.connectedEquipment = connectedEquipment;
	}
}
