package com.ibm.iss.iic.das.adapter.ejb;

import com.ibm.iss.iic.das.adapter.common.IReadResult;
import com.ibm.iss.iic.das.adapter.common.WriteDataDto;
import com.ibm.iss.iic.das.adapter.test.ITestResult;
import com.ibm.iss.iic.das.props.AdapterPropertyItem;

import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * An adapter's connection to one data source (a configured server/adapter pair): reads current and
 * historical values of the POIs' measurements and writes them. The configuration keeps one endpoint
 * per adapter; each call works on an instance of it (getInstance) that is released afterwards.
 */
public interface IAdapterEndpoint {

	public String getServerId();

	public String getAdapterId();

	/**
	 * A new instance of this configured endpoint, for one call.
	 */
	public IAdapterEndpoint getInstance();

	public int getInstanceId();

	public void release();

	public void preDestroy();

	/**
	 * Takes one configured property (a row of DSADAPTERPROPS) of the adapter.
	 */
	public void setEndpointProperty(AdapterPropertyItem propertyItem);

	/**
	 * Every configured property of the adapter, by name.
	 */
	public Map<String, AdapterPropertyItem> getPropertiesMap();

	public IReadResult syncRead(String poiName, String measurementId) throws Exception;

	public List<IReadResult> syncRead(String poiName, String[] measurementIds) throws Exception;

	/**
	 * Reads measurements of several POIs, each given as "poi/measurementId".
	 */
	public List<IReadResult> syncRead(String[] poiMeasurements) throws Exception;

	public List<IReadResult> historicalRead(String poiName, String measurementId, Date startTime, Date endTime,
			long numberOfRecords, boolean boundValues) throws Exception;

	public List<IReadResult> historicalRead(String poiName, String[] measurementIds, Date startTime, Date endTime,
			long numberOfRecords, boolean boundValues) throws Exception;

	/**
	 * Processed values of one aggregate, computed by the data source.
	 */
	public List<IReadResult> historicalRead(String poiName, String measurementId, Date startTime, Date endTime,
			long aggregateId, long sampleInterval) throws Exception;

	/**
	 * Processed values of one aggregate for several measurements, one list per measurement.
	 */
	public List<IReadResult>[] historicalRead(String poiName, String[] measurementIds, Date startTime, Date endTime,
			long aggregateId, long sampleInterval) throws Exception;

	public boolean synchronousWriteData(WriteDataDto[] writeDatas) throws Exception;

	public boolean historicalWriteData(WriteDataDto[] writeDatas) throws Exception;

	public ITestResult testConnection();

	public boolean enableMultiplePOI_DA();

	public boolean enableMultipleMeasurementId_SyncRead();

	public boolean enableMultipleMeasurementId_HistRead();

	public boolean enabledHDAProcessedData();

	/**
	 * Seconds a value read stays in the data access server's cache.
	 */
	public int getTimeToLive();

	public int getHda_max_records();

	public long getHda_processed_data_interval_limit();

	public void setHda_processed_data_interval_limit(long limit);

	/**
	 * A calendar in the adapter's time zone (Time_Zone, GMT by default).
	 */
	public Calendar getTimeZoneCalendar();

	/**
	 * A time text of the data source (Timestamp_Format, in the adapter's time zone).
	 */
	public Date parseTimestamp(String timestamp) throws ParseException;

	public String formatTimestamp(Date date);

	public String formatTimestamp(Timestamp timestamp);

	public String formatTimestamp(Time time);

	public String formatTimestamp(Calendar calendar);

	/**
	 * Whether the data source keeps its timestamps as text.
	 */
	public boolean isTimestampTypeString();
}
