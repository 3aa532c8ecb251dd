/*
 * Result of reading KPI instances: the resource asked for, a status flag and message, and one
 * EntityKpiInstances per resource, each with its own status.
 */
package com.ibm.frameworks.industrial.rsm;

import java.io.Serializable;

/**
 * The KPI instances of resources as read from the model, with the status of the read.
 */
public class EntityKpiInstanceResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * success starts false, so a result reads as failed until a reader sets it.
	 */
	private boolean success;
	private String message;
	private ListNodeIdInfo resourceId;
	private EntityKpiInstances[] instances;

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

	public EntityKpiInstances[] getInstances() {
		return instances;
	}

	public void setInstances(EntityKpiInstances[] instances) {
		this.instances = instances;
	}
}
