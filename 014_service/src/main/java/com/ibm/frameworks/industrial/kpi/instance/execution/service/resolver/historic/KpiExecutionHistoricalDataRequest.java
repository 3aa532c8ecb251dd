package com.ibm.frameworks.industrial.kpi.instance.execution.service.resolver.historic;

import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataRequest;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.ITimeRange;
import com.ibm.frameworks.industrial.kpi.KpiInputAggregateFunction;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceInput;
import com.ibm.iss.iic.das.dto.RetrieveHistoricalDataRequest;
import com.ibm.iss.iic.das.dto.TimeRange;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

/**
 * KPI execution request construction and storage for related historic data request.
 */
class KpiExecutionHistoricalDataRequest {

	/**
	 * KPI input the historic data is requested for.
	 */
	private final KpiInstanceInput input;

	/**
	 * End time of the request.
	 */
	private final Date endTime;

	/**
	 * End time in DAS string format.
	 */
	private final String endTimeStr;

	/**
	 * Start time in DAS string format.
	 */
	private final String startTimeStr;

	/**
	 * Aggregate ID for DAS.
	 */
	private final long aggregateId;

	/**
	 * Measurement value URI of the input.
	 */
	private final String measurementValueUri;

	/**
	 * Copyright annotation.
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	/**
	 * Interval value for the DAS request.
	 */
	private final static long INTERVAL = 0;

	/**
	 * All checks run and all derived values are computed here, so an instance is always complete.
	 * An aggregate ID that cannot be parsed fails at construction, before any remote call is made.
	 */
	KpiExecutionHistoricalDataRequest(KpiInstanceInput input,
			Date currentDate) {

		// Check the inputs
		if (input == null) {

			throw new KpiValidationException(KpiErrorMessages.MISSING_INPUT,
					"Attempted to create HST access for null input.");
		}

		if (isBlank(input.getMeasurementValueUri())) {

			throw new KpiValidationException(KpiErrorMessages.MISSING_INPUT,
					"Attempted to create HST access for null or blank measurement value URI.");
		}

		if (input.getKpiInputAggregateFunction() == null
				|| input.getKpiInputAggregateFunction().getKpiAggregateFunction() == null) {

			throw new KpiValidationException(KpiErrorMessages.MISSING_AGGREGATE_FUNCTION,
					"Attempted to create HST access for input with null aggregate function.");
		}

		if (currentDate == null) {

			throw new KpiValidationException(KpiErrorMessages.INVALID_AGGREGATE_FUNCTION,
					"Attempted to create HST access for aggregate function with no start time.");
		}

		// Assign inputs
		this.input = input;
		this.endTime = currentDate;
		this.endTimeStr = formatDasDateString(endTime);
		// The start is the end time minus the aggregate function's time period, in milliseconds as
		// Date.getTime uses. A period of 3600000 with an end of 10:00:00.0 GMT gives a start of
		// 09:00:00.0. The end time must be assigned before this line.
		this.startTimeStr = formatDasDateString(computeStartTime(input.getKpiInputAggregateFunction(), endTime));
		this.aggregateId = new AggregateIdResolver().resolveAggregateId(input.getKpiInputAggregateFunction()
				.getKpiAggregateFunction()
				.getAggregateFunctionId());
		this.measurementValueUri = input.getMeasurementValueUri();
	}

	/**
	 * Always returns a new one-element list. Response handling rejects any reply that does not
	 * hold exactly one response.
	 */
	List<IRetrieveHistoricalDataRequest> getDasRequest() {

		// Build DAS requests
		List<IRetrieveHistoricalDataRequest> dasRequest = new LinkedList<IRetrieveHistoricalDataRequest>();
		dasRequest.add(buildInputRequest());

		return dasRequest;
	}

	KpiInstanceInput getInput() {
		return input;
	}

	String getStartTime() {
		return startTimeStr;
	}

	String getEndTime() {
		return endTimeStr;
	}

	long getInterval() {
		return INTERVAL;
	}

	long getAggregateId() {
		return aggregateId;
	}

	String getMeasurementValueUri() {
		return measurementValueUri;
	}

	private IRetrieveHistoricalDataRequest buildInputRequest() {

		// Create request
		IRetrieveHistoricalDataRequest request = new RetrieveHistoricalDataRequest();

		// Add instance URI
		request.setMultipleInstancesURI(new String[] {
				input.getMeasurementValueUri()
		});

		// Create and add aggregate
		request.setAggregateIDs(createAggregateForInput());

		// Create and add time range
		request.setTimeRange(createTimeRange());

		// Set values
		request.setBoundValues(false);
		request.setSampleInterval(INTERVAL);

		return request;
	}

	private ITimeRange createTimeRange() {

		ITimeRange range = new TimeRange();
		range.setEndTime(endTimeStr);
		range.setStartTime(startTimeStr);
		range.setRange(1);
		return range;
	}

	private Long[] createAggregateForInput() {

		Long[] aggregate = new Long[1];
		aggregate[0] = aggregateId;

		return aggregate;
	}

	private Date computeStartTime(KpiInputAggregateFunction aggregateFunction,
			Date currentTime) {

		return new Date(currentTime.getTime() - aggregateFunction.getTimePeriod());
	}

	private boolean isBlank(String str) {

		if (str == null || str.trim().length() < 1) {

			return true;
		} else {

			return false;
		}
	}

	/**
	 * Format clock time as a DAS Date string
	 * 
	 * @param dateToFormat Date to format.
	 * @return DAS Date string.
	 */
	private String formatDasDateString(Date dateToFormat) {

		// Create a formatter for the DAS date string
		SimpleDateFormat dasDateFormat = new SimpleDateFormat("yyyyMMddHH:mm:ss.S");

		// Set the time zone to GMT
		dasDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));

		// A new formatter is built on every call because SimpleDateFormat instances are not
		// thread-safe. The single S prints milliseconds unpadded, so 5 ms gives ".5" and 500 ms
		// gives ".500". Times are always written in GMT, whatever the JVM time zone.
		return dasDateFormat.format(dateToFormat);
	}
}
