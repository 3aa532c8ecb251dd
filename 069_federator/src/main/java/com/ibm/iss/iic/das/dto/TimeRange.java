package com.ibm.iss.iic.das.dto;

/**
 * Time window of a historical read. Same shape as the time range of the generic services, which
 * it extends.
 */
public class TimeRange extends com.ibm.gs.util.dto.TimeRange {

	private static final long serialVersionUID = 1L;

	public TimeRange() {
	}
}
