/*
 * Holds one adapter property as read from or written to DSADAPTERPROPS; every field is final and
 * set once by the constructor, so an item never changes after it is created.
 */
package com.ibm.iss.iic.das.props;

import java.io.Serializable;

/**
 * One configured property of an adapter (a row of DSADAPTERPROPS): category, name, value, type and
 * description, with the server and adapter it belongs to.
 */
public class AdapterPropertyItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String serverId;

	private final String adapterId;

	private final String category;

	private final String name;

	private final String value;

	private final String type;

	private final String description;

	public AdapterPropertyItem(String serverId, String adapterId, String category, String name, String value,
			String type, String description) {
		this.serverId = serverId;
		this.adapterId = adapterId;
		this.category = category;
		this.name = name;
		this.value = value;
		this.type = type;
		this.description = description;
	}

	public String getServerId() {
		return serverId;
	}

	public String getAdapterId() {
		return adapterId;
	}

	public String getCategory() {
		return category;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getType() {
		return type;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Prints "category/name=value (type)", writing "****" instead of the value when the type is
	 * password in any letter case; for example, type PASSWORD gives "db/pw=**** (PASSWORD)".
	 */
	public String toString() {
		return category + "/" + name + "=" + ("password".equalsIgnoreCase(type) ? "****" : value) + " (" + type + ")";
	}
}
