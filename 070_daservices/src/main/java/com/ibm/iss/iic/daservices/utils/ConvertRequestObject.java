/*
 * Maps the SOAP request beans onto the data access server's requests. Current reads and
 * subscriptions become one RetrieveCurrentData holding a CurrentDataRequest per measurement, and a
 * time-series read becomes one RetrieveHistoricalDataRequest for all measurements. Each write item
 * becomes its own current or historical write object. Timestamps go through toCalendar, and a
 * ParseException there aborts the whole conversion.
 */
package com.ibm.iss.iic.daservices.utils;

import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IWriteValueRequestDto;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalWriteValueDto;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataRequest;
import com.ibm.iss.iic.das.dto.CurrentDataRequest;
import com.ibm.iss.iic.das.dto.RetrieveCurrentData;
import com.ibm.iss.iic.das.dto.RetrieveHistoricalDataRequest;
import com.ibm.iss.iic.das.dto.TimeRange;
import com.ibm.iss.iic.das.dto.WriteCurentData;
import com.ibm.iss.iic.das.dto.WriteHistoricalData;
import com.ibm.iss.iic.daservices.InstanceReadType;
import com.ibm.iss.iic.daservices.InstanceWriteType;
import com.ibm.iss.iic.daservices.ReadRequestType;
import com.ibm.iss.iic.daservices.ReadTimeSeriesRequestType;
import com.ibm.iss.iic.daservices.WriteRequestType;
import com.ibm.util.IICInternalTimestamp;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Turns the data access services' SOAP requests into the data access server's requests.
 */
public class ConvertRequestObject {

	/**
	 * How long (ms) the data server waits for its adapters on a read.
	 */
	public static final long READ_TIMEOUT = 60000L;

	/**
	 * The mode of a historical write without one.
	 */
	private static final String DEFAULT_WRITE_MODE = "INSERT_REPLACE";

	/**
	 * The data request list must be set. Items get subscribe flag 0, session id 0 and
	 * READ_TIMEOUT; async and applicationId are not read here.
	 */
	public IRetrieveCurrentDataRequest convertReadRequest(ReadRequestType request) {
		return new RetrieveCurrentData(toCurrentDataRequests(request.getDataRequestList().getDataRequest(), 0), 0L,
				READ_TIMEOUT);
	}

	/**
	 * The items of a subscription in a session; the data server's subscription task chooses the
	 * read timeout.
	 */
	public IRetrieveCurrentDataRequest convertSubscriptionRequest(List<InstanceReadType> items, long sessionId) {
		// Flag 1 marks each item as subscribed, and the given session id replaces the 0 used for
		// plain reads.
		return new RetrieveCurrentData(toCurrentDataRequests(items, 1), sessionId, 0L);
	}

	/**
	 * Keeps list order, one element per item, and an empty list gives an empty array. The array's
	 * runtime type is CurrentDataRequest[], so only that class fits in it.
	 */
	private static ICurrentDataRequest[] toCurrentDataRequests(List<InstanceReadType> items, int subscribe) {
		ICurrentDataRequest[] requests = new CurrentDataRequest[items.size()];
		for (int i = 0; i < requests.length; i++) {
			requests[i] = new CurrentDataRequest(items.get(i).getInstanceURI(), null, subscribe);
		}
		return requests;
	}

	public List<IRetrieveHistoricalDataRequest> convertHistoricalReadRequest(ReadTimeSeriesRequestType request) {
		List<InstanceReadType> items = request.getDataRequestList().getDataRequest();
		String[] uris = new String[items.size()];
		for (int i = 0; i < uris.length; i++) {
			uris[i] = items.get(i).getInstanceURI();
		}
		List<Long> ids = request.getAggregateId();
		// No ids yields the single id 101; [2, 5] stays {2, 5}.
		Long[] aggregateIds = ids.isEmpty() ? new Long[] { Long.valueOf(101L) } : ids.toArray(new Long[ids.size()]);
		// The bounds are passed as unparsed text, so a null bound stays null.
		TimeRange timeRange = new TimeRange();
		timeRange.setStartTime(request.getStartTime());
		timeRange.setEndTime(request.getEndTime());
		List<IRetrieveHistoricalDataRequest> requests = new ArrayList<IRetrieveHistoricalDataRequest>();
		// One request covers all measurements, so the list holds exactly one entry. An absent
		// count, interval and bound flag arrive as 0, 0 and false.
		requests.add(new RetrieveHistoricalDataRequest(uris, null, aggregateIds, request.getNumberOfRecords(),
				request.getSampleInterval(), timeRange, request.isBoundValues()));
		return requests;
	}

	/**
	 * One WriteCurentData per item, in order; a missing or blank timestamp stays null here, unlike
	 * on the historical path.
	 */
	public List<IWriteValueRequestDto> convertWriteRequest(WriteRequestType request) throws ParseException {
		List<IWriteValueRequestDto> writes = new ArrayList<IWriteValueRequestDto>();
		for (InstanceWriteType item : request.getDataWrite()) {
			WriteCurentData write = new WriteCurentData();
			write.setInstanceURI(item.getInstanceURI());
			write.setValue(item.getValue());
			write.setType(item.getType());
			write.setOpcQuality(item.getQuality());
			write.setOpcTimeStamp(toCalendar(item.getTimestamp()));
			writes.add(write);
		}
		return writes;
	}

	public List<IHistoricalWriteValueDto> convertHistoricalWriteRequest(WriteRequestType request) throws ParseException {
		List<IHistoricalWriteValueDto> writes = new ArrayList<IHistoricalWriteValueDto>();
		for (InstanceWriteType item : request.getDataWrite()) {
			WriteHistoricalData write = new WriteHistoricalData();
			write.setInstanceURI(item.getInstanceURI());
			write.setValue(item.getValue());
			write.setType(item.getType());
			write.setOpcQuality(item.getQuality());
			Calendar timestamp = toCalendar(item.getTimestamp());
			// The fallback is the current GMT time, taken per item.
			write.setOpcTimeStamp(timestamp != null ? timestamp : Calendar.getInstance(TimeZone.getTimeZone("GMT")));
			Map<String, String> properties = new HashMap<String, String>();
			// Only a null mode gets INSERT_REPLACE; other text passes through unchecked, in a new
			// map per item.
			properties.put("IICHISTORICAL_WRITE_MODE", item.getMode() == null ? DEFAULT_WRITE_MODE : item.getMode());
			write.setProperties(properties);
			writes.add(write);
		}
		return writes;
	}

	/**
	 * A timestamp of the request (the suite's internal form), or null without one.
	 */
	private static Calendar toCalendar(String timestamp) throws ParseException {
		// Whitespace-only counts as missing, and the text is trimmed before parsing.
		if (timestamp == null || timestamp.trim().length() == 0) {
			return null;
		}
		// GMT governs how the calendar's fields read, not the parsed instant.
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		calendar.setTime(IICInternalTimestamp.parse(timestamp.trim()));
		return calendar;
	}
}
