package com.ibm.frameworks.industrial.rsm;

import java.io.Serializable;

/**
 * What the RSM tree shows of a node: its id, label, type name and model class.
 */
public class ListNodeElementInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private ListNodeIdInfo id;
	private String label;
	private String type;
	private String resourceClass;

	public ListNodeIdInfo getId() {
		return id;
	}

	public void setId(ListNodeIdInfo id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getResourceClass() {
		return resourceClass;
	}

	public void setResourceClass(String resourceClass) {
		this.resourceClass = resourceClass;
	}
}
