package com.ibm.frameworks.industrial.rsm;

import java.io.Serializable;

/**
 * The id of a node of the RSM tree (the model uri of its resource).
 */
public class ListNodeIdInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
