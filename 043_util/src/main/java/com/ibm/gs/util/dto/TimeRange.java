package com.ibm.gs.util.dto;

import com.ibm.frameworks.industrial.dataServer.tsda.dto.ITimeRange;
import com.ibm.util.IICInternalTimestamp;

import java.util.Calendar;

/**
 * A time window for a historical query. It is either a past range of range units of rangeUnitType,
 * or a calendar range bounded by start and end values.
 */
public class TimeRange implements ITimeRange {

	private static final String COPYRIGHT = "(C) Copyright Acme Ltd 2007, 2008."; 

	// RANGE_TYPE_PAST_RANGE for range values
	// RANGE_TYPE_CALENDAR_RANGE for start/end values
	private int rangeType = 1;

	/**
	 * rangeType defaults to 1, RANGE_TYPE_CALENDAR_RANGE. A new TimeRange is a calendar range
	 * until setRangeType changes it.
	 */
	public final static int RANGE_TYPE_PAST_RANGE = 0;

	public final static int RANGE_TYPE_CALENDAR_RANGE = 1;

	/**
	 * Length of a past time range, in units of rangeUnitType.
	 */
	private long range = 0;

	/**
	 * Defaults to 0, RANGE_UNIT_TYPE_SECOND. Example: range 5 with RANGE_UNIT_TYPE_HOUR gives a
	 * five-hour past range.
	 */
	private int rangeUnitType = 0;

	public final static int RANGE_UNIT_TYPE_SECOND = 0;

	public final static int RANGE_UNIT_TYPE_MINUTE = 1;

	public final static int RANGE_UNIT_TYPE_HOUR = 2;

	public final static int RANGE_UNIT_TYPE_DAY = 3;

	public final static int RANGE_UNIT_TYPE_MONTH = 4;

	public final static int RANGE_UNIT_TYPE_YEAR = 5;

	/**
	 * Start Time of the calendar range.
	 */
	private String startTime = null;

	/**
	 * End Time of the calendar range.
	 */
	private String endTime = null;

	/**
	 * The long start and end are held apart from the String startTime and endTime. Setting one
	 * never updates the other.
	 */
	private long start = 0;

	private long end = 0;

	// constructors

	public TimeRange() {
	}

	public TimeRange(String startTime, String endTime, long start, long end,
			long range, int rangeType, int rangeUnitType) {
		this.startTime = startTime;
		this.endTime = endTime;
		this.start = start;
		this.end = end;
		this.range = range;
		this.rangeType = rangeType;
		this.rangeUnitType = rangeUnitType;
	}

	// accessor methods

	public long getEnd() {
		return end;
	}

	public void setEnd(long end) {
		this.end = end;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setEndTime(Calendar endTime) {
		// This stores the calendar as the internal timestamp (yyyyMMddHH:mm:ss.S, GMT) that the
		// data access server reads. A null Calendar throws
		// NullPointerException; use the String overload to clear the value.
		this.endTime = IICInternalTimestamp.format(endTime.getTime());
	}

	public long getRange() {
		return range;
	}

	public void setRange(long range) {
		this.range = range;
	}

	public int getRangeType() {
		return rangeType;
	}

	public void setRangeType(int rangeType) {
		this.rangeType = rangeType;
	}

	public int getRangeUnitType() {
		return rangeUnitType;
	}

	public void setRangeUnitType(int rangeUnitType) {
		this.rangeUnitType = rangeUnitType;
	}

	public long getStart() {
		return start;
	}

	public void setStart(long start) {
		this.start = start;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setStartTime(Calendar startTime) {
		// This stores the calendar as the internal timestamp (yyyyMMddHH:mm:ss.S, GMT) that the
		// data access server reads. A null Calendar throws
		// NullPointerException here.
		this.startTime = IICInternalTimestamp.format(startTime.getTime());
	}

	@Override
	public TimeRange clone() {

		TimeRange timeRange = new TimeRange();
		// The copy gets its own String objects; null stays null. All other fields are primitives
		// and are copied by value.
		timeRange.setStartTime(this.startTime == null ? null : new String(this.startTime));
		timeRange.setEndTime(this.endTime == null ? null : new String(this.endTime));
		timeRange.setStart(this.start);
		timeRange.setEnd(this.end);
		timeRange.setRange(this.range);
		timeRange.setRangeType(this.rangeType);
		timeRange.setRangeUnitType(this.rangeUnitType);
		return timeRange;
	}

}
