package com.ibm.gs.util.dto;

import com.ibm.frameworks.industrial.dataServer.tsda.dto.IAggregateHValue;

/**
 * Historical data of a property, identified by instanceURI and property.
 */
public class HistoricalData {

	private static final String COPYRIGHT = "(C) Copyright Acme Ltd 2007, 2008."; //$NON-NLS-1$

	/**
	 * This stays null after the no-argument or two-argument constructor, so callers must handle
	 * null as well as an empty array.
	 */
	private IAggregateHValue[] hData;

	private String instanceURI = null;

	private String property = null;

	public HistoricalData() {
	}

	/**
	 * 
	 * <p>
	 * Create a new historical data object for the corresponding property of the
	 * corresponding serviceable object.
	 * 
	 * @param instanceURI
	 *            The unique identifier of the serviceable object.
	 * @param property
	 *            The name of a property within that object.
	 */
	public HistoricalData(String instanceURI, String property) {
		this.instanceURI = instanceURI;
		this.property = property;
	}

	public HistoricalData(String instanceURI, String property,
			IAggregateHValue[] data) {
		this.instanceURI = instanceURI;
		this.property = property;
		// The array is stored as given, not copied, so later changes by the caller show up here.
		hData = data;
	}

	public IAggregateHValue[] getHData() {
		return hData;
	}

	public void setHData(IAggregateHValue[] hData) {
		this.hData = hData;
	}

	public String getInstanceURI() {
		return instanceURI;
	}

	public void setInstanceURI(String instanceURI) {
		this.instanceURI = instanceURI;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}
	
}
