/*
 * Holds one adapter row together with the properties that AdapterPropertyLoader attaches after
 * reading it, and offers a lookup of all adapters by server and adapter id. Its identifying fields
 * are final; only the property list grows, through addProperty.
 */
package com.ibm.iss.iic.das.props;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * A configured adapter (a row of DSADAPTER) with its properties (DSADAPTERPROPS).
 */
public class EndpointAdapter implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String adapter_id;

	private final String server_id;

	private final String logical_id;

	private final String type;

	private final String name;

	private final String binding_name;

	private final String description;

	/**
	 * Starts empty; getPropertiesList returns this same list, so AdapterConfigurer writes exactly
	 * what was added here, duplicates included.
	 */
	private final List<AdapterPropertyItem> propertiesList = new ArrayList<AdapterPropertyItem>();

	public EndpointAdapter(String adapterId, String serverId, String logicalId, String type, String name,
			String bindingName, String description) {
		this.adapter_id = adapterId;
		this.server_id = serverId;
		this.logical_id = logicalId;
		this.type = type;
		this.name = name;
		this.binding_name = bindingName;
		this.description = description;
	}

	/**
	 * Every configured adapter, keyed "serverId/adapterId" (the key the dispatcher groups requests
	 * by).
	 */
	public static Hashtable<String, EndpointAdapter> getAllEndpointAdapters() throws Exception {
		// Filled from the loader's list, which comes in adapter id order, then server id order. A
		// repeated key keeps the adapter read later, and an empty adapter table gives an empty
		// Hashtable.
		Hashtable<String, EndpointAdapter> adapters = new Hashtable<String, EndpointAdapter>();
		for (EndpointAdapter adapter : AdapterPropertyLoader.getInstance().getAllEndpointAdapters()) {
			adapters.put(adapter.getServer_id() + "/" + adapter.getAdapter_id(), adapter);
		}
		return adapters;
	}

	public void addProperty(AdapterPropertyItem property) {
		propertiesList.add(property);
	}

	public List<AdapterPropertyItem> getPropertiesList() {
		return propertiesList;
	}

	public String getAdapter_id() {
		return adapter_id;
	}

	public String getServer_id() {
		return server_id;
	}

	public String getLogical_id() {
		return logical_id;
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getBinding_name() {
		return binding_name;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Shows only the number of properties, not their values.
	 */
	public String toString() {
		return "EndpointAdapter[" + server_id + "/" + adapter_id + ", type=" + type + ", logicalId=" + logical_id
				+ ", binding=" + binding_name + ", " + propertiesList.size() + " properties]";
	}
}
