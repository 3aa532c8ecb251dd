/*
 * Base of the adapter endpoints. It holds the server and adapter ids and the configured property
 * items, and derives the settings and the timestamp format from those items each time they are
 * asked for; the processed-data interval limit is the exception and is kept after its first read.
 * configureProperty stores an item and passes it to the subclass's setEndpointProperty.
 * getInstance clones a configured endpoint and gives the clone a new instance number. Each
 * capability check combines a support method that a subclass overrides with the matching property,
 * so a setting only takes effect where the endpoint supports it.
 */
package com.ibm.iss.iic.das.adapter.ejb;

import com.ibm.iss.iic.das.adapter.common.IReadResult;
import com.ibm.iss.iic.das.adapter.test.ITestResult;
import com.ibm.iss.iic.das.adapter.test.TestResultFactory;
import com.ibm.iss.iic.das.props.AdapterPropertyItem;

import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What the adapters' endpoints share: the server and adapter ids, the configured properties by name,
 * the instances handed out per call (clones), the timestamp format of the data source and the
 * settings every adapter reads, each an adapter property matched ignoring case:
 * <ul>
 * <li>Timestamp_Format (SimpleDateFormat pattern, default yyyy-MM-dd HH:mm:ss.SSS) and Time_Zone
 * (default GMT): how the data source writes times;</li>
 * <li>Time_To_Live: seconds a value read stays cached (default 0, not cached);</li>
 * <li>Enable_Multiple_POI_DA (default false), Enable_DA_Multiple_Measurement_Ids and
 * Enable_HDA_Multiple_Measurement_Ids: whether one call reads several POIs or measurements, where the
 * endpoint supports it;</li>
 * <li>Enable_HDA_Processed_Data: whether the data source computes aggregates, where supported;</li>
 * <li>HDA_Max_Records (default 10000) and HDA_Processed_Data_Interval_Limit (0: no limit).</li>
 * </ul>
 */
public abstract class AbstractAdapterEndpoint implements IAdapterEndpoint, Cloneable {

	private static final String DEFAULT_TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

	private static final String DEFAULT_TIME_ZONE = "GMT";

	private static final int DEFAULT_HDA_MAX_RECORDS = 10000;

	/**
	 * One counter is shared by the endpoints of every subclass. Each constructed endpoint and each
	 * clone takes the next number, starting at 1.
	 */
	private static final AtomicInteger INSTANCES = new AtomicInteger();

	private final String serverId;

	private final String adapterId;

	/**
	 * Names are stored exactly as given, but getString ignores case. Two names that differ only in
	 * case are both kept, and the one inserted first wins on lookup.
	 */
	private Map<String, AdapterPropertyItem> propertiesMap = new LinkedHashMap<String, AdapterPropertyItem>();

	private int instanceId;

	/**
	 * Null until the limit is first read or set. After that, changing the property no longer
	 * changes the value returned.
	 */
	private Long hda_processed_data_interval_limit;

	protected AbstractAdapterEndpoint(String serverId, String adapterId) {
		this.serverId = serverId;
		this.adapterId = adapterId;
		this.instanceId = INSTANCES.incrementAndGet();
	}

	public String getServerId() {
		return serverId;
	}

	public String getAdapterId() {
		return adapterId;
	}

	/**
	 * Keeps the property among the adapter's properties, then hands it to setEndpointProperty.
	 */
	public void configureProperty(AdapterPropertyItem propertyItem) {
		// An item without a name is not stored, but it still reaches setEndpointProperty.
		if (propertyItem.getName() != null) {
			propertiesMap.put(propertyItem.getName(), propertyItem);
		}
		setEndpointProperty(propertyItem);
	}

	public Map<String, AdapterPropertyItem> getPropertiesMap() {
		return propertiesMap;
	}

	public IAdapterEndpoint getInstance() {
		try {
			// Object.clone is shallow, so the clone shares this endpoint's propertiesMap, and
			// properties configured later on either one are seen by both. Only the instance id is
			// renewed.
			AbstractAdapterEndpoint instance = (AbstractAdapterEndpoint) clone();
			instance.instanceId = INSTANCES.incrementAndGet();
			return instance;
		} catch (CloneNotSupportedException e) {
			// This class implements Cloneable, so this branch is only reached if a subclass's
			// clone throws.
			throw new IllegalStateException(e);
		}
	}

	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public int getInstanceId() {
		return instanceId;
	}

	public void release() {
	}

	public void preDestroy() {
	}

	/**
	 * Reads each "poi/measurementId" on its own.
	 */
	public List<IReadResult> syncRead(String[] poiMeasurements) throws Exception {
		List<IReadResult> results = new ArrayList<IReadResult>();
		for (String poiMeasurement : poiMeasurements) {
			// The entry is split at the first slash: "pump1/flow/rate" reads POI "pump1" with
			// measurement "flow/rate". An entry with no slash reads the POI with a null
			// measurement id, and the result list keeps the input order.
			int i = poiMeasurement.indexOf('/');
			results.add(i < 0 ? syncRead(poiMeasurement, (String) null)
					: syncRead(poiMeasurement.substring(0, i), poiMeasurement.substring(i + 1)));
		}
		return results;
	}

	public List<IReadResult> historicalRead(String poiName, String measurementId, Date startTime, Date endTime,
			long aggregateId, long sampleInterval) throws Exception {
		// Wraps the id in a one-element array and returns the first list of the array form's
		// result. With the default array form, this throws UnsupportedOperationException.
		return historicalRead(poiName, new String[] { measurementId }, startTime, endTime, aggregateId, sampleInterval)[0];
	}

	public List<IReadResult>[] historicalRead(String poiName, String[] measurementIds, Date startTime, Date endTime,
			long aggregateId, long sampleInterval) throws Exception {
		throw new UnsupportedOperationException("Processed historical reads are not supported by adapter " + adapterId);
	}

	public ITestResult testConnection() {
		// Endpoints that do not override this always report a failed test.
		return TestResultFactory.createTestResult(false, "Adapter " + adapterId + " does not test its connection.");
	}

	public boolean supportMultipleMeasurementId_SyncRead() {
		return false;
	}

	public boolean supportMultipleMeasurementId_HistRead() {
		return false;
	}

	protected boolean supportHDAProcessedData() {
		return false;
	}

	protected boolean getDefaultEnableHDAProcessData() {
		return false;
	}

	protected boolean getDefaultEnableHDAMultipleMeasurementIds() {
		return true;
	}

	protected long getDefaultHDA_Processed_Interval_Limit() {
		return 0;
	}

	public boolean enableMultiplePOI_DA() {
		return getBoolean("Enable_Multiple_POI_DA", false);
	}

	public boolean enableMultipleMeasurementId_SyncRead() {
		// The property can only narrow support. Without supportMultipleMeasurementId_SyncRead the
		// property is never consulted; with it, a missing or blank value counts as true.
		return supportMultipleMeasurementId_SyncRead() && getBoolean("Enable_DA_Multiple_Measurement_Ids", true);
	}

	public boolean enableMultipleMeasurementId_HistRead() {
		return supportMultipleMeasurementId_HistRead()
				&& getBoolean("Enable_HDA_Multiple_Measurement_Ids", getDefaultEnableHDAMultipleMeasurementIds());
	}

	public boolean enabledHDAProcessedData() {
		return supportHDAProcessedData() && getBoolean("Enable_HDA_Processed_Data", getDefaultEnableHDAProcessData());
	}

	public int getTimeToLive() {
		// A blank or non-numeric value gives 0, which means values are not cached.
		return (int) getLong("Time_To_Live", 0);
	}

	public int getHda_max_records() {
		return (int) getLong("HDA_Max_Records", DEFAULT_HDA_MAX_RECORDS);
	}

	public long getHda_processed_data_interval_limit() {
		// Loaded on first use from the property, falling back to the subclass default (0 here)
		// when the property is missing or not a number.
		if (hda_processed_data_interval_limit == null) {
			hda_processed_data_interval_limit = getLong("HDA_Processed_Data_Interval_Limit",
					getDefaultHDA_Processed_Interval_Limit());
		}
		return hda_processed_data_interval_limit;
	}

	public void setHda_processed_data_interval_limit(long limit) {
		hda_processed_data_interval_limit = limit;
	}

	public Calendar getTimeZoneCalendar() {
		return Calendar.getInstance(getTimeZone());
	}

	public Date parseTimestamp(String timestamp) throws ParseException {
		// A null timestamp is rejected as a ParseException at offset 0, so callers handle it the
		// same way as unparsable text.
		if (timestamp == null) {
			throw new ParseException("null timestamp", 0);
		}
		return getTimestampFormat().parse(timestamp);
	}

	public String formatTimestamp(Date date) {
		return date == null ? null : getTimestampFormat().format(date);
	}

	public String formatTimestamp(Timestamp timestamp) {
		return formatTimestamp((Date) timestamp);
	}

	public String formatTimestamp(Time time) {
		return formatTimestamp((Date) time);
	}

	public String formatTimestamp(Calendar calendar) {
		return calendar == null ? null : formatTimestamp(calendar.getTime());
	}

	public boolean isTimestampTypeString() {
		return false;
	}

	private SimpleDateFormat getTimestampFormat() {
		String pattern = getString("Timestamp_Format");
		// A new format is built on every call from the current properties. Formats are therefore
		// never shared between calls, and property changes apply at once.
		SimpleDateFormat format = new SimpleDateFormat(pattern == null || pattern.trim().length() == 0
				? DEFAULT_TIMESTAMP_FORMAT : pattern);
		format.setTimeZone(getTimeZone());
		return format;
	}

	private TimeZone getTimeZone() {
		String zone = getString("Time_Zone");
		// The zone id is trimmed. TimeZone.getTimeZone returns GMT for an id it does not know
		// instead of failing.
		return TimeZone.getTimeZone(zone == null || zone.trim().length() == 0 ? DEFAULT_TIME_ZONE : zone.trim());
	}

	private String getString(String name) {
		// This is a linear scan with equalsIgnoreCase, so a property named "time_zone" matches the
		// lookup for "Time_Zone".
		for (Map.Entry<String, AdapterPropertyItem> e : propertiesMap.entrySet()) {
			if (name.equalsIgnoreCase(e.getKey())) {
				return e.getValue().getValue();
			}
		}
		return null;
	}

	private boolean getBoolean(String name, boolean defaultValue) {
		String value = getString(name);
		if (value == null || value.trim().length() == 0) {
			return defaultValue;
		}
		// Only "true" or "yes", trimmed and in any case, count as true. Any other non-blank value,
		// such as "1" or "on", gives false rather than the default.
		return "true".equalsIgnoreCase(value.trim()) || "yes".equalsIgnoreCase(value.trim());
	}

	private long getLong(String name, long defaultValue) {
		String value = getString(name);
		try {
			// The value is trimmed before parsing: " 500 " gives 500, while a blank value or text
			// such as "5s" gives the default.
			return value == null || value.trim().length() == 0 ? defaultValue : Long.parseLong(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public String toString() {
		return getClass().getSimpleName() + "[" + serverId + "/" + adapterId + " #" + instanceId + "]";
	}
}
