package com.ibm.iss.iic.das.adapter.util;

import com.ibm.iss.iic.das.adapter.common.AdapterConstants;
import com.ibm.iss.iic.das.adapter.common.IReadResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the raw results of a historical read: keeps the successful, time-stamped results inside
 * the requested time range (also those outside it when bound values were asked for), in the read's
 * direction (a start after the end reads backwards), at most the requested number of values per
 * measurement (0: no limit), and splits them into the sample intervals of processed reads.
 */
public class HDAResultCollector {

	/**
	 * One sample interval [start, end) and the results in it, in time order.
	 */
	public static class Interval {

		private final Date start;

		private final Date end;

		private final List<IReadResult> results = new ArrayList<IReadResult>();

		Interval(Date start, Date end) {
			this.start = start;
			this.end = end;
		}

		public Date getStart() {
			return start;
		}

		public Date getEnd() {
			return end;
		}

		public List<IReadResult> getResults() {
			return results;
		}
	}

	private final Date startTime;

	private final Date endTime;

	private final long sampleInterval;

	private final int numberOfRecords;

	private final boolean boundValues;

	private final List<IReadResult> results = new ArrayList<IReadResult>();

	public HDAResultCollector(Date startTime, Date endTime, long sampleInterval, int numberOfRecords,
			boolean boundValues) {
		this.startTime = startTime;
		this.endTime = endTime;
		this.sampleInterval = sampleInterval;
		this.numberOfRecords = numberOfRecords;
		this.boundValues = boundValues;
	}

	private boolean isReverse() {
		return startTime.after(endTime);
	}

	public void addResults(List<IReadResult> readResults) {
		if (readResults == null) {
			return;
		}
		long from = Math.min(startTime.getTime(), endTime.getTime());
		long to = Math.max(startTime.getTime(), endTime.getTime());
		for (IReadResult result : readResults) {
			if (result == null || result.getReturnCode() != 0 || result.getSourceTimestamp() == null) {
				continue;
			}
			long t = result.getSourceTimestamp().getTime();
			if (boundValues || (t >= from && t <= to)) {
				results.add(result);
			}
		}
		final boolean reverse = isReverse();
		Collections.sort(results, new Comparator<IReadResult>() {
			public int compare(IReadResult a, IReadResult b) {
				int c = a.getSourceTimestamp().compareTo(b.getSourceTimestamp());
				return reverse ? -c : c;
			}
		});
	}

	/**
	 * The results in read order, up to the requested number of values of each measurement.
	 */
	public List<IReadResult> getRawList() {
		if (numberOfRecords <= 0) {
			return results;
		}
		Map<String, Integer> counts = new HashMap<String, Integer>();
		List<IReadResult> kept = new ArrayList<IReadResult>();
		for (IReadResult result : results) {
			boolean keep = false;
			for (String measurementId : result.getMeasurements().keySet()) {
				Integer n = counts.get(measurementId);
				int count = n == null ? 0 : n.intValue();
				if (count < numberOfRecords) {
					keep = true;
				}
				counts.put(measurementId, count + 1);
			}
			if (keep) {
				kept.add(result);
			}
		}
		return kept;
	}

	/**
	 * Whether some measurement has more values than the requested number.
	 */
	public boolean hasMoreResults() {
		if (numberOfRecords <= 0) {
			return false;
		}
		Map<String, Integer> counts = new HashMap<String, Integer>();
		for (IReadResult result : results) {
			for (String measurementId : result.getMeasurements().keySet()) {
				Integer n = counts.get(measurementId);
				int count = n == null ? 1 : n.intValue() + 1;
				if (count > numberOfRecords) {
					return true;
				}
				counts.put(measurementId, count);
			}
		}
		return false;
	}

	/**
	 * The sample intervals of the time range, in time order, with their results (one interval for
	 * the whole range when no sample interval is set). An open end of the range (no start or end
	 * time) ends at the first or last result.
	 */
	public List<Interval> getRawInterval() {
		long from = Math.min(startTime.getTime(), endTime.getTime());
		long to = Math.max(startTime.getTime(), endTime.getTime());
		if (!results.isEmpty()) {
			long first = Long.MAX_VALUE;
			long last = Long.MIN_VALUE;
			for (IReadResult result : results) {
				first = Math.min(first, result.getSourceTimestamp().getTime());
				last = Math.max(last, result.getSourceTimestamp().getTime());
			}
			if (startTime == AdapterConstants.IIC_EARLIEST_TIMESTAMP || endTime == AdapterConstants.IIC_EARLIEST_TIMESTAMP) {
				from = first;
			}
			if (startTime == AdapterConstants.IIC_LATEST_TIMESTAMP || endTime == AdapterConstants.IIC_LATEST_TIMESTAMP) {
				to = last + 1;
			}
		}
		List<Interval> intervals = new ArrayList<Interval>();
		long step = sampleInterval > 0 ? sampleInterval : Math.max(1L, to - from);
		for (long t = from; t < to || intervals.isEmpty(); t += step) {
			intervals.add(new Interval(new Date(t), new Date(Math.min(t + step, to))));
		}
		for (IReadResult result : results) {
			long t = result.getSourceTimestamp().getTime();
			if (t < from || t > to) {
				continue;
			}
			int i = (int) Math.min((t - from) / step, intervals.size() - 1);
			intervals.get(i).getResults().add(result);
		}
		for (Interval interval : intervals) {
			Collections.sort(interval.getResults(), new Comparator<IReadResult>() {
				public int compare(IReadResult a, IReadResult b) {
					return a.getSourceTimestamp().compareTo(b.getSourceTimestamp());
				}
			});
		}
		return intervals;
	}

	/**
	 * A copy of the extra properties of the measurement's first result that has some, or null.
	 */
	public Map getProperties(String measurementId) {
		for (IReadResult result : results) {
			Map properties = result.getProperties(measurementId);
			if (properties != null) {
				return new HashMap(properties);
			}
		}
		return null;
	}

	/**
	 * The number of sample intervals between the two times (1 without a sample interval).
	 */
	public static int calculateIntervals(Date startTime, Date endTime, long sampleInterval) {
		if (sampleInterval <= 0 || startTime == null || endTime == null) {
			return 1;
		}
		long span = Math.abs(endTime.getTime() - startTime.getTime());
		long n = (span + sampleInterval - 1) / sampleInterval;
		return (int) Math.min(Integer.MAX_VALUE, Math.max(1L, n));
	}
}
