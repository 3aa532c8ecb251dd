package com.ibm.gs.util.dto;

/**
 * Query settings for historical data: which aggregates to read, how many records, the sample
 * interval and the time range.
 */
public class HistoricalDataRequest {

	private static final String COPYRIGHT = "(C) Copyright Acme Ltd 2007, 2008."; 

	private Long[] aggregateIDs;

	/**
	 * number of records.
	 */
	private int noOfRecords = -1;

	/**
	 * Whether bounding values are requested for the query.
	 */
	private boolean boundValues = false;

	/**
	 * It is the interval between reported values.
	 */
	private long sampleInterval = -1;

	// The associated query controls (including time)
	private TimeRange timeRange = null;

	// constructors

	public HistoricalDataRequest() {
	}

	/**
	 * boundValues is not a parameter and stays false. The no-argument constructor leaves
	 * noOfRecords and sampleInterval at -1.
	 */
	public HistoricalDataRequest(Long[] aggregateIDs, int noOfRecords,
			long sampleInterval, TimeRange timeRange) {
		this.aggregateIDs = aggregateIDs;
		this.noOfRecords = noOfRecords;
		this.sampleInterval = sampleInterval;
		this.timeRange = timeRange;
	}

	// accessor methods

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

	public TimeRange getTimeRange() {
		return timeRange;
	}

	/**
	 * Sets the time specific information used to query historical data.
	 * 
	 * @param timeRange
	 *            - the Range of time for the request.
	 */
	public void setTimeRange(TimeRange timeRange) {
		this.timeRange = timeRange;
	}

	public boolean isBoundValues() {
		return boundValues;
	}

	public void setBoundValues(boolean boundValues) {
		this.boundValues = boundValues;
	}

	@Override
	public HistoricalDataRequest clone() {
		HistoricalDataRequest historicalDataRequest = new HistoricalDataRequest();
		// A null or empty aggregateIDs leaves the clone's array null. So a request with new
		// Long[0] clones to one whose array is null, not empty.
		if (aggregateIDs != null && aggregateIDs.length > 0) {
			Long[] aggregateIDsClone = new Long[aggregateIDs.length];
			// The elements are copied one by one. Long is immutable, so sharing the element
			// objects still leaves the two arrays independent.
			for (int i = 0; i < aggregateIDs.length; i++) {
				aggregateIDsClone[i] = aggregateIDs[i];
			}
			historicalDataRequest.setAggregateIDs(aggregateIDsClone);
		}
		historicalDataRequest.setBoundValues(boundValues);
		historicalDataRequest.setNoOfRecords(noOfRecords);
		historicalDataRequest.setSampleInterval(sampleInterval);
		// The time range is cloned too, so changing the copy's range leaves this request
		// unchanged. A null range stays null.
		if (timeRange != null) {
			historicalDataRequest.setTimeRange(timeRange.clone());
		}
		return historicalDataRequest;
	}

}
