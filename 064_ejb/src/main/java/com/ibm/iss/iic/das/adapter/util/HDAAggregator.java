package com.ibm.iss.iic.das.adapter.util;

import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IAggregateHValue;
import com.ibm.iss.iic.das.adapter.common.IReadResult;
import com.ibm.iss.iic.das.dto.AggregateHValue;
import com.ibm.iss.iic.das.dto.OPCDataValue;
import com.ibm.util.IICInternalTimestamp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The aggregates of one measurement over the raw values of a historical read, by OPC HDA aggregate
 * id: 101 raw values; per sample interval 1 interpolative (the value at the interval's start,
 * interpolated linearly), 2 total (time average times the interval's length in seconds), 3 average,
 * 4 time average (trapezoids between the values), 5 count, 6 standard deviation, 7 minimum at its
 * time, 8 minimum, 9 maximum at its time, 10 maximum, 11 start, 12 end, 13 delta. Only values that
 * read as numbers count; an interval without one gives a count of 0, and for the other aggregates a
 * value of BAD quality (0) and no value. An unknown id gives no values.
 */
public class HDAAggregator {

	public static final long RAW = 101L;

	private static final long GOOD = 192L;

	private static final long BAD = 0L;

	private final List<HDAResultCollector.Interval> intervals;

	private final List<IReadResult> rawList;

	private final String measurementId;

	private final boolean moreFollows;

	public HDAAggregator(List<IReadResult> rawList, String measurementId, boolean moreFollows) {
		this(null, rawList, measurementId, moreFollows);
	}

	public HDAAggregator(List<HDAResultCollector.Interval> intervals, List<IReadResult> rawList, String measurementId,
			boolean moreFollows) {
		this.intervals = intervals;
		this.rawList = rawList;
		this.measurementId = measurementId;
		this.moreFollows = moreFollows;
	}

	/**
	 * The raw values of the measurement, in read order.
	 */
	public IAggregateHValue getAggregateRaw() {
		return new AggregateHValue(RAW, moreFollows, toValues(measurementId, rawList));
	}

	public IAggregateHValue[] getAggregateValues(Long[] aggregateIds) {
		IAggregateHValue[] values = new IAggregateHValue[aggregateIds.length];
		for (int i = 0; i < aggregateIds.length; i++) {
			long id = aggregateIds[i].longValue();
			if (id == RAW) {
				values[i] = getAggregateRaw();
			} else {
				List<IOPCDataValue> list = new ArrayList<IOPCDataValue>();
				if (intervals != null && isKnown(id)) {
					for (HDAResultCollector.Interval interval : intervals) {
						list.add(aggregate(id, interval));
					}
				}
				values[i] = new AggregateHValue(id, false, list.toArray(new IOPCDataValue[list.size()]));
			}
		}
		return values;
	}

	/**
	 * The values an endpoint computed itself (a processed read), as one aggregate; the caller sets
	 * its id.
	 */
	public static IAggregateHValue convertProcessedResult(String measurementId, List<IReadResult> results) {
		return new AggregateHValue(0L, false, toValues(measurementId, results));
	}

	private static IOPCDataValue[] toValues(String measurementId, List<IReadResult> results) {
		List<IOPCDataValue> values = new ArrayList<IOPCDataValue>();
		if (results != null) {
			for (IReadResult result : results) {
				if (result != null && result.getMeasurements().containsKey(measurementId)) {
					values.add(new OPCDataValue(result.getMeasurementValue(measurementId), 0, result.getQuality(),
							result.getGMTTimestamp()));
				}
			}
		}
		return values.toArray(new IOPCDataValue[values.size()]);
	}

	private static boolean isKnown(long id) {
		return id >= 1 && id <= 13;
	}

	/** A numeric value of the measurement at a time. */
	private static final class Point {
		final long time;

		final double value;

		Point(long time, double value) {
			this.time = time;
			this.value = value;
		}
	}

	private List<Point> points(List<IReadResult> results) {
		List<Point> points = new ArrayList<Point>();
		for (IReadResult result : results) {
			String text = result.getMeasurementValue(measurementId);
			if (text == null) {
				continue;
			}
			try {
				points.add(new Point(result.getSourceTimestamp().getTime(), Double.parseDouble(text.trim())));
			} catch (NumberFormatException e) {
				// not a number: left out of the aggregates
			}
		}
		return points;
	}

	private IOPCDataValue aggregate(long id, HDAResultCollector.Interval interval) {
		Date start = interval.getStart();
		if (id == 1) {
			return interpolate(start);
		}
		List<Point> points = points(interval.getResults());
		if (points.isEmpty()) {
			return id == 5 ? value(0.0, GOOD, start) : value(null, BAD, start);
		}
		Point first = points.get(0);
		Point last = points.get(points.size() - 1);
		Point min = first;
		Point max = first;
		double sum = 0;
		for (Point p : points) {
			sum += p.value;
			if (p.value < min.value) {
				min = p;
			}
			if (p.value > max.value) {
				max = p;
			}
		}
		double average = sum / points.size();
		switch ((int) id) {
		case 2:
			return value(timeAverage(points) * (interval.getEnd().getTime() - start.getTime()) / 1000.0, GOOD, start);
		case 3:
			return value(average, GOOD, start);
		case 4:
			return value(timeAverage(points), GOOD, start);
		case 5:
			return value((double) points.size(), GOOD, start);
		case 6:
			if (points.size() < 2) {
				return value(0.0, GOOD, start);
			}
			double squares = 0;
			for (Point p : points) {
				squares += (p.value - average) * (p.value - average);
			}
			return value(Math.sqrt(squares / (points.size() - 1)), GOOD, start);
		case 7:
			return value(min.value, GOOD, new Date(min.time));
		case 8:
			return value(min.value, GOOD, start);
		case 9:
			return value(max.value, GOOD, new Date(max.time));
		case 10:
			return value(max.value, GOOD, start);
		case 11:
			return value(first.value, GOOD, start);
		case 12:
			return value(last.value, GOOD, start);
		default:
			return value(last.value - first.value, GOOD, start);
		}
	}

	/** The mean of the values weighted by time, the values joined by straight lines. */
	private static double timeAverage(List<Point> points) {
		Point first = points.get(0);
		Point last = points.get(points.size() - 1);
		if (last.time == first.time) {
			return first.value;
		}
		double area = 0;
		for (int i = 1; i < points.size(); i++) {
			Point a = points.get(i - 1);
			Point b = points.get(i);
			area += (a.value + b.value) / 2 * (b.time - a.time);
		}
		return area / (last.time - first.time);
	}

	/** The value at a time, interpolated between the raw values around it. */
	private IOPCDataValue interpolate(Date at) {
		List<Point> points = points(rawList);
		Point before = null;
		Point after = null;
		long t = at.getTime();
		for (Point p : points) {
			if (p.time <= t && (before == null || p.time >= before.time)) {
				before = p;
			}
			if (p.time >= t && (after == null || p.time <= after.time)) {
				after = p;
			}
		}
		if (before == null || after == null) {
			return value(null, BAD, at);
		}
		if (before.time == after.time) {
			return value(before.value, GOOD, at);
		}
		double v = before.value + (after.value - before.value) * (t - before.time) / (after.time - before.time);
		return value(v, GOOD, at);
	}

	private static IOPCDataValue value(Double v, long quality, Date time) {
		return new OPCDataValue(v == null ? null : String.valueOf(v), 0, quality, IICInternalTimestamp.format(time));
	}
}
