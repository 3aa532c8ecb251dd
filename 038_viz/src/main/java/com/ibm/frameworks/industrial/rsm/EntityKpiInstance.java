package com.ibm.frameworks.industrial.rsm;

import java.io.Serializable;
import java.util.Map;

/**
 * One KPI instance of a resource: its id and its model properties by name. The properties are
 * read from the visualizer's JSON, where the KPI's descriptive name is renamed to
 * kpiDescriptiveObjectName.
 */
public class EntityKpiInstance implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The property that holds the KPI's descriptive name. */
	public static final String NAME_PROPERTY = "kpiDescriptiveObjectName";

	private ListNodeIdInfo kpiInstanceId;
	private Map properties;

	public ListNodeIdInfo getKpiInstanceId() {
		return kpiInstanceId;
	}

	public void setKpiInstanceId(ListNodeIdInfo kpiInstanceId) {
		this.kpiInstanceId = kpiInstanceId;
	}

	public Map getProperties() {
		return properties;
	}

	public void setProperties(Map properties) {
		this.properties = properties;
	}

	/**
	 * The KPI's descriptive name, null when it has none.
	 */
	public String getName() {
		Object name = (properties == null) ? null : properties.get(NAME_PROPERTY);
		return (name == null) ? null : name.toString();
	}
}
