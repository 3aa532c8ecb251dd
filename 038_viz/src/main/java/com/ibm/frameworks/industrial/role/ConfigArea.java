package com.ibm.frameworks.industrial.role;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An area of the RSM tree that a role may see: the id of its tree node, its name and the work
 * equipment visible in it.
 */
public class ConfigArea implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private ArrayList<ConfigEquipment> equipment = new ArrayList<ConfigEquipment>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<ConfigEquipment> getEquipment() {
		return equipment;
	}

	public void setEquipment(ArrayList<ConfigEquipment> equipment) {
		this.equipment = equipment;
	}

	public String toString() {
		return name + " (" + id + ") " + equipment;
	}
}
