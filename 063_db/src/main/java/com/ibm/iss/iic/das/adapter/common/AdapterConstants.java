package com.ibm.iss.iic.das.adapter.common;

import java.util.Date;

/**
 * Constants shared by the adapters.
 */
public class AdapterConstants {

	/**
	 * Stands for a historical read's missing start time. Callers compare by reference, so only this
	 * object means "no start time".
	 */
	public static final Date IIC_EARLIEST_TIMESTAMP = new Date(0L);

	/**
	 * Stands for a historical read's missing end time, compared by reference like the earliest one.
	 */
	public static final Date IIC_LATEST_TIMESTAMP = new Date(Long.MAX_VALUE / 2);

	private AdapterConstants() {
	}
}
