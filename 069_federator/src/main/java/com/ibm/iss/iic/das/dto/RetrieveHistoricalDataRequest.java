/*
 * Carries the parameters of one historical read for a list of instance URIs: the aggregates
 * wanted, a record count, a sample interval, an ITimeRange, the bound-values flag and a raw
 * property map. The full constructor stores every argument as given, so the arrays, the map and
 * the time range are shared with the caller and not copied.
 */
package com.ibm.iss.iic.das.dto;

import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataRequest;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.ITimeRange;

import java.util.Map;

/**
 * A historical read of one or more instance URIs.
 */
public class RetrieveHistoricalDataRequest implements IRetrieveHistoricalDataRequest {

	private static final long serialVersionUID = 1L;

	private String[] multipleInstancesURI;

	private Map properties;

	/**
	 * Boxed Long values, so single entries may be null, unlike the primitive long aggregate id of
	 * each IAggregateHValue in the answer.
	 */
	private Long[] aggregateIDs;

	/**
	 * 0 after the no-argument constructor, as sampleInterval is; boundValues is then false and the
	 * arrays, map and time range are null.
	 */
	private int noOfRecords;

	private long sampleInterval;

	private ITimeRange timeRange;

	private boolean boundValues;

	public RetrieveHistoricalDataRequest() {
	}

	public RetrieveHistoricalDataRequest(String[] multipleInstancesURI, Map properties, Long[] aggregateIDs,
			int noOfRecords, long sampleInterval, ITimeRange timeRange, boolean boundValues) {
		this.multipleInstancesURI = multipleInstancesURI;
		this.properties = properties;
		this.aggregateIDs = aggregateIDs;
		this.noOfRecords = noOfRecords;
		this.sampleInterval = sampleInterval;
		this.timeRange = timeRange;
		this.boundValues = boundValues;
	}

	public String[] getMultipleInstancesURI() {
		return multipleInstancesURI;
	}

	public void setMultipleInstancesURI(String[] multipleInstancesURI) {
		this.multipleInstancesURI = multipleInstancesURI;
	}

	public Map getProperties() {
		return properties;
	}

	public void setProperties(Map properties) {
		this.properties = properties;
	}

	public Long[] getAggregateIDs() {
		return aggregateIDs;
	}

	public void setAggregateIDs(Long[] aggregateIDs) {
		this.aggregateIDs = aggregateIDs;
	}

	public int getNoOfRecords() {
		return noOfRecords;
	}

	public void setNoOfRecords(int noOfRecords) {
		this.noOfRecords = noOfRecords;
	}

	public long getSampleInterval() {
		return sampleInterval;
	}

	public void setSampleInterval(long sampleInterval) {
		this.sampleInterval = sampleInterval;
	}

	public ITimeRange getTimeRange() {
		return timeRange;
	}

	public void setTimeRange(ITimeRange timeRange) {
		this.timeRange = timeRange;
	}

	public boolean isBoundValues() {
		return boundValues;
	}

	public void setBoundValues(boolean boundValues) {
		this.boundValues = boundValues;
	}
}
