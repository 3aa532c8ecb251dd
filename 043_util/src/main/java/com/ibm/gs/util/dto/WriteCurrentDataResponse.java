package com.ibm.gs.util.dto;

/**
 * The results of a WriteCurrentData, one per written value.
 */
public class WriteCurrentDataResponse {

	/** the results */
	private LifeCycleResponse[] response;

	public LifeCycleResponse[] getResponse() {
		return response;
	}

	public void setResponse(LifeCycleResponse[] response) {
		this.response = response;
	}
}
