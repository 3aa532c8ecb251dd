package com.ibm.iss.iic.das.adapter.common;

import java.util.Calendar;

/**
 * One value an endpoint writes: where (instance URI, POI, measurement id and the column or item it
 * maps to), what (value, data type), and for historical writes when, with which quality and in which
 * mode (INSERT, REPLACE or INSERT_REPLACE). The endpoint sets whether it succeeded.
 */
public class WriteDataDto {

	private final String instanceURI;

	private final String poi;

	private final String measurementId;

	private final String value;

	private final int type;

	private Calendar timestamp;

	private long opcQuality;

	private String mode;

	private String measurementAlias;

	private String qualityStr;

	private boolean success;

	private boolean processed;

	public WriteDataDto(String instanceURI, String poi, String measurementId, String value, int type) {
		this.instanceURI = instanceURI;
		this.poi = poi;
		this.measurementId = measurementId;
		this.measurementAlias = measurementId;
		this.value = value;
		this.type = type;
	}

	public WriteDataDto(String instanceURI, String poi, String measurementId, String value, int type,
			Calendar timestamp, long opcQuality, String mode) {
		this(instanceURI, poi, measurementId, value, type);
		this.timestamp = timestamp;
		this.opcQuality = opcQuality;
		this.mode = mode;
	}

	public String getInstanceURI() {
		return instanceURI;
	}

	public String getPoi() {
		return poi;
	}

	public String getMeasurementId() {
		return measurementId;
	}

	public String getValue() {
		return value;
	}

	public int getType() {
		return type;
	}

	public Calendar getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Calendar timestamp) {
		this.timestamp = timestamp;
	}

	public long getOpcQuality() {
		return opcQuality;
	}

	public void setOpcQuality(long opcQuality) {
		this.opcQuality = opcQuality;
	}

	public String getMode() {
		return mode;
	}

	public String getMeasurementAlias() {
		return measurementAlias;
	}

	public void setMeasurementAlias(String measurementAlias) {
		this.measurementAlias = measurementAlias;
	}

	/**
	 * The quality text to store: the one set, else the numeric OPC quality.
	 */
	public String getQualityStr() {
		return qualityStr != null ? qualityStr : String.valueOf(opcQuality);
	}

	public void setQualityStr(String qualityStr) {
		this.qualityStr = qualityStr;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public boolean isProcessed() {
		return processed;
	}

	public void setProcessed(boolean processed) {
		this.processed = processed;
	}

	/**
	 * Writes with the same key go into one row: same POI and same timestamp.
	 */
	public String getKey() {
		return poi + "/" + (timestamp == null ? "" : String.valueOf(timestamp.getTimeInMillis()));
	}

	public String toString() {
		return "WriteDataDto[" + instanceURI + "=" + value + ", mode " + mode + ", success " + success + "]";
	}
}
