package com.ibm.iss.iic.daservices;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A historical read: the measurements, the time range (the suite's internal timestamps, yyyyMMddHH:mm:ss.S in GMT; either may be left out), the aggregates (OPC HDA ids, 101 raw values), the number of values (0: as many as the adapter gives), the sample interval (ms) and whether bound values are wanted.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadTimeSeriesRequestType", propOrder = { "dataRequestList", "startTime", "endTime", "aggregateId", "numberOfRecords", "sampleInterval", "boundValues" })
public class ReadTimeSeriesRequestType {

	@XmlElement(required = true)
	protected DataRequestListType dataRequestList;
	protected String startTime;
	protected String endTime;
	protected List<Long> aggregateId;
	protected int numberOfRecords;
	protected long sampleInterval;
	protected boolean boundValues;

	public DataRequestListType getDataRequestList() {
		return dataRequestList;
	}

	public void setDataRequestList(DataRequestListType value) {
		this.dataRequestList = value;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String value) {
		this.startTime = value;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String value) {
		this.endTime = value;
	}

	public List<Long> getAggregateId() {
		if (aggregateId == null) {
			aggregateId = new ArrayList<Long>();
		}
		return aggregateId;
	}

	public int getNumberOfRecords() {
		return numberOfRecords;
	}

	public void setNumberOfRecords(int value) {
		this.numberOfRecords = value;
	}

	public long getSampleInterval() {
		return sampleInterval;
	}

	public void setSampleInterval(long value) {
		this.sampleInterval = value;
	}

	public boolean isBoundValues() {
		return boundValues;
	}

	public void setBoundValues(boolean value) {
		this.boundValues = value;
	}
}
