/*
 * Carries one batch of results for an aggregate ID, instance and property, with a flag telling
 * whether more batches follow.
 */
package com.ibm.iif.ims.adapt.hst.dto;

import java.io.Serializable;

public class ResultsDto implements Serializable{

	/**
	 * Defaults to false, so a new instance reports that no further batch follows.
	 */
	private boolean moreFollows;
	/**
	 * Stays null until setValue is called, and the getter hands back the stored array itself, so
	 * callers share it.
	 */
	private ValueTripletDto[] value;
	private long aggregateID;
	private String instance;
	private String property;

	public ResultsDto() {

	}

	public boolean getMoreFollows() {
		return this.moreFollows;
	}

	public void setMoreFollows(boolean moreFollows) {
		this.moreFollows = moreFollows;
	}

	public ValueTripletDto[] getValue() {
		return this.value;
	}

	public void setValue(ValueTripletDto[] value) {
		this.value = value;
	}

	public long getAggregateID() {
		return this.aggregateID;
	}

	public void setAggregateID(long aggregateID) {
		this.aggregateID = aggregateID;
	}

	public String getInstance() {
		return this.instance;
	}

	public void setInstance(String instance) {
		this.instance = instance;
	}

	public String getProperty() {
		return this.property;
	}

	public void setProperty(String property) {
		this.property = property;
	}
}
