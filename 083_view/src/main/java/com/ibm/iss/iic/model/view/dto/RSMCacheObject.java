package com.ibm.iss.iic.model.view.dto;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * An instance kept in the model view cache: its URI, the trim path node it was reached at, its
 * property values, its associations (association URI to associated instance URIs) with the trim
 * path node each association leads to, the roles that may read it, how many levels below it are
 * loaded, and whether its data is loaded.
 */
public class RSMCacheObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private String instanceUri;
	private int trimpathNodeId;
	private Map<String, List<Object>> properties;
	private Map<String, List<String>> associations;
	private Map<String, Integer> nextTrimPathNodeIds;
	private List<String> readRoles;
	private int downLevelLoaded;
	private boolean available;

	public RSMCacheObject() {
	}

	public RSMCacheObject(String instanceUri) {
		this.instanceUri = instanceUri;
	}

	public String getInstanceUri() {
		return instanceUri;
	}

	public void setInstanceUri(String instanceUri) {
		this.instanceUri = instanceUri;
	}

	public int getTrimpathNodeId() {
		return trimpathNodeId;
	}

	public void setTrimpathNodeId(int trimpathNodeId) {
		this.trimpathNodeId = trimpathNodeId;
	}

	public Map<String, List<Object>> getProperties() {
		return properties;
	}

	public void setProperties(Map<String, List<Object>> properties) {
		this.properties = properties;
	}

	public Map<String, List<String>> getAssociations() {
		return associations;
	}

	public void setAssociations(Map<String, List<String>> associations) {
		this.associations = associations;
	}

	public Map<String, Integer> getNextTrimPathNodeIds() {
		return nextTrimPathNodeIds;
	}

	public void setNextTrimPathNodeIds(Map<String, Integer> nextTrimPathNodeIds) {
		this.nextTrimPathNodeIds = nextTrimPathNodeIds;
	}

	public List<String> getReadRoles() {
		return readRoles;
	}

	public void setReadRoles(List<String> readRoles) {
		this.readRoles = readRoles;
	}

	public int getDownLevelLoaded() {
		return downLevelLoaded;
	}

	public void setDownLevelLoaded(int downLevelLoaded) {
		this.downLevelLoaded = downLevelLoaded;
	}

	public boolean isAvailable() {
		return available;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}
}
