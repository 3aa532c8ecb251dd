package com.ibm.frameworks.industrial.role;

import java.io.Serializable;

/**
 * A type of work equipment that a role may see in an area, and how much of it: the view levels of
 * its connections and of its measurements (0 for none).
 */
public class ConfigEquipment implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String areaid;
	private int viewConnections;
	private int viewMeasurements;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAreaid() {
		return areaid;
	}

	public void setAreaid(String areaid) {
		this.areaid = areaid;
	}

	public int getViewConnections() {
		return viewConnections;
	}

	public void setViewConnections(int viewConnections) {
		this.viewConnections = viewConnections;
	}

	public int getViewMeasurements() {
		return viewMeasurements;
	}

	public void setViewMeasurements(int viewMeasurements) {
		this.viewMeasurements = viewMeasurements;
	}

	public String toString() {
		return name + " (area " + areaid + ", connections " + viewConnections + ", measurements " + viewMeasurements + ")";
	}
}
