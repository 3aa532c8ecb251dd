package com.ibm.iss.iic.das.adapter.reference;

/**
 * The reference that binds a measurement value of the model to its adapter item: its URI and URL
 * (the item's instance URI in the data access server).
 */
public class MonitoredResourceValueReference {

	private final String uri;

	private final String url;

	public MonitoredResourceValueReference(String uri, String url) {
		this.uri = uri;
		this.url = url;
	}

	public String getURI() {
		return uri;
	}

	public String getURL() {
		return url;
	}
}
