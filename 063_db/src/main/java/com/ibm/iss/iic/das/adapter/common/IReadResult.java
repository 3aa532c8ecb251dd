package com.ibm.iss.iic.das.adapter.common;

import java.util.Date;
import java.util.Map;

/**
 * What an adapter endpoint read for one POI at one time: the values of its measurements, their
 * quality and source timestamp, a return code (0 when the read succeeded) and extra properties per
 * measurement (data type and the like).
 */
public interface IReadResult {

	public String getServerId();

	public String getAdapterId();

	public String getPOIName();

	public Map<String, String> getMeasurements();

	public String getMeasurementValue(String measurementId);

	public boolean hasValue();

	public long getQuality();

	public Date getSourceTimestamp();

	/**
	 * The source timestamp as the suite's internal timestamp (GMT), null without one.
	 */
	public String getGMTTimestamp();

	public int getReturnCode();

	public Map getProperties(String measurementId);
}
