package com.ibm.frameworks.industrial.dataServer.tsda.dto;

import java.io.Serializable;
import java.util.Map;

/**
 * A historical read: instance URIs, aggregates, number of records, sample interval, time range and
 * whether bound values are wanted.
 */
public interface IRetrieveHistoricalDataRequest extends Serializable {

	public String[] getMultipleInstancesURI();

	public void setMultipleInstancesURI(String[] multipleInstancesURI);

	public Map getProperties();

	public void setProperties(Map properties);

	public Long[] getAggregateIDs();

	public void setAggregateIDs(Long[] aggregateIDs);

	public int getNoOfRecords();

	public void setNoOfRecords(int noOfRecords);

	public long getSampleInterval();

	public void setSampleInterval(long sampleInterval);

	public ITimeRange getTimeRange();

	public void setTimeRange(ITimeRange timeRange);

	public boolean isBoundValues();

	public void setBoundValues(boolean boundValues);
}
