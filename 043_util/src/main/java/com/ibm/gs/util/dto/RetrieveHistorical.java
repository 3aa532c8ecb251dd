package com.ibm.gs.util.dto;

/**
 * Request for the historical values of a property of one or more instances.
 */
public class RetrieveHistorical extends Retrieve {

	/** the instances, when more than one is read */
	private String[] multipleInstancesURI;
	/** aggregates, time range and sampling of the read */
	private HistoricalDataRequest historicalRequest;

	public String[] getMultipleInstancesURI() {
		return multipleInstancesURI;
	}

	public void setMultipleInstancesURI(String[] multipleInstancesURI) {
		this.multipleInstancesURI = multipleInstancesURI;
	}

	public HistoricalDataRequest getHistoricalRequest() {
		return historicalRequest;
	}

	public void setHistoricalRequest(HistoricalDataRequest historicalRequest) {
		this.historicalRequest = historicalRequest;
	}
}
