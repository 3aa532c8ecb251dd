package com.ibm.frameworks.industrial.dataServer.tsda.dto;

import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;

import java.io.Serializable;

/**
 * The values of one aggregate (101 = raw) of a historical read, and whether more follow.
 */
public interface IAggregateHValue extends Serializable {

	public long getAggregateIDs();

	public void setAggregateIDs(long aggregateIDs);

	public boolean isMoreFollows();

	public void setMoreFollows(boolean moreFollows);

	public IOPCDataValue[] getValues();

	public void setValues(IOPCDataValue[] values);
}
