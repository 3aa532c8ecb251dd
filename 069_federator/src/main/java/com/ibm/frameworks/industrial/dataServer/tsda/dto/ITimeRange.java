package com.ibm.frameworks.industrial.dataServer.tsda.dto;

import java.io.Serializable;

/**
 * Time window of a historical read: a past range of range units of the range unit type, or a
 * calendar range from start to end (as numbers, and as text).
 */
public interface ITimeRange extends Serializable {

	public int getRangeType();

	public long getRange();

	public void setRange(long range);

	public int getRangeUnitType();

	public long getStart();

	public long getEnd();

	public String getStartTime();

	public void setStartTime(String startTime);

	public String getEndTime();

	public void setEndTime(String endTime);
}
