/*
 * Holds, as a serializable bean, the values of one aggregate together with the flag that more
 * values follow; the full constructor keeps the passed array by reference, so later changes to the
 * caller's array show up here.
 */
package com.ibm.iss.iic.das.dto;

import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IAggregateHValue;

/**
 * The values of one aggregate of a historical read, and whether more values follow.
 */
public class AggregateHValue implements IAggregateHValue {

	private static final long serialVersionUID = 1L;

	/**
	 * A single id in one long; the no-argument constructor leaves it 0.
	 */
	private long aggregateIDs;

	/**
	 * False until set, so an object built with the no-argument constructor claims that no further
	 * values follow.
	 */
	private boolean moreFollows;

	private IOPCDataValue[] values;

	public AggregateHValue() {
	}

	public AggregateHValue(long aggregateIDs, boolean moreFollows, IOPCDataValue[] values) {
		this.aggregateIDs = aggregateIDs;
		this.moreFollows = moreFollows;
		this.values = values;
	}

	public long getAggregateIDs() {
		return aggregateIDs;
	}

	public void setAggregateIDs(long aggregateIDs) {
		this.aggregateIDs = aggregateIDs;
	}

	public boolean isMoreFollows() {
		return moreFollows;
	}

	public void setMoreFollows(boolean moreFollows) {
		this.moreFollows = moreFollows;
	}

	public IOPCDataValue[] getValues() {
		return values;
	}

	public void setValues(IOPCDataValue[] values) {
		this.values = values;
	}
}
