package com.ibm.frameworks.industrial.role;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A role of the visualizer: its name and the areas of the RSM tree it may see.
 */
public class ConfigRole implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private ArrayList<ConfigArea> areas = new ArrayList<ConfigArea>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<ConfigArea> getAreas() {
		return areas;
	}

	public void setAreas(ArrayList<ConfigArea> areas) {
		this.areas = areas;
	}

	public String toString() {
		return name + " " + areas;
	}
}
