/*
 * Holds the parameters of one historical-information request as a serializable bean: instance,
 * property, aggregate IDs, interval and server ID. Every field is set and read through plain
 * accessors, and getKey derives a combined lookup string from property and instance.
 */
package com.ibm.iif.ims.adapt.hst.dto;

import java.io.Serializable;

public class HistoricalInformationRequestDto implements Serializable{

	private static final long serialVersionUID = 1L;
	private String instance;
	private String property;
	/**
	 * Starts as an empty array, so the getter returns non-null unless null is passed to the
	 * setter.
	 */
	private long[] aggregateIDs = new long[0];
	private long interval;
	private String serverId;
	
	public HistoricalInformationRequestDto() {
		
	}
	public String getInstance() {
		return instance;
	}
	public void setInstance(String instance) {
		this.instance = instance;
	}
	public String getProperty() {
		return property;
	}
	public void setProperty(String property) {
		this.property = property;
	}
	/**
	 * Joins property and instance with an underscore, e.g. property "temp" and instance "pump1"
	 * give "temp_pump1"; an unset field appears as "null".
	 */
	public String getKey() {
		return property + "_" +instance;
	}
	public long[] getAggregateIDs() {
		return aggregateIDs;
	}
	public void setAggregateIDs(long[] aggregateIDs) {
		this.aggregateIDs = aggregateIDs;
	}
	public long getInterval() {
		return interval;
	}
	public void setInterval(long interval) {
		this.interval = interval;
	}
	public String getServerId() {
		return serverId;
	}
	public void setServerId(String serverId) {
		this.serverId = serverId;
	}
}
