/*
 * Groups the historical results of one instance URI: an array of aggregate entries, each an
 * IAggregateHValue, and a raw property map. The full constructor stores every argument as given.
 */
package com.ibm.iss.iic.das.dto;

import com.ibm.frameworks.industrial.dataServer.tsda.dto.IAggregateHValue;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalData;

import java.util.Map;

/**
 * Historical values of one instance URI, one entry per aggregate.
 */
public class HistoricalData implements IHistoricalData {

	private static final long serialVersionUID = 1L;

	private String instanceURI;

	private Map properties;

	/**
	 * Kept by reference as given; null after the no-argument constructor until setHData is called.
	 */
	private IAggregateHValue[] hData;

	public HistoricalData() {
	}

	public HistoricalData(String instanceURI, Map properties, IAggregateHValue[] hData) {
		this.instanceURI = instanceURI;
		this.properties = properties;
		this.hData = hData;
	}

	public String getInstanceURI() {
		return instanceURI;
	}

	public void setInstanceURI(String instanceURI) {
		this.instanceURI = instanceURI;
	}

	public IAggregateHValue[] getHData() {
		return hData;
	}

	public void setHData(IAggregateHValue[] hData) {
		this.hData = hData;
	}

	public Map getProperties() {
		return properties;
	}

	public void setProperties(Map properties) {
		this.properties = properties;
	}
}
