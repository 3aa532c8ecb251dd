package com.ibm.frameworks.industrial.scheduler;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A scheduled task as the schedule information database keeps it (IICSCHED.SCHTASK and its
 * message properties): category and name, the time span, the repeat interval (intervalSpan
 * units of intervalMeasure), the state, the id of the row and the id the scheduler gave the
 * task, and the header and body properties of the message sent at each run.
 */
public class ScheduledTaskInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** State of a task that may be registered with the scheduler. */
	public static final String readyState = "ready";

	/** State of a task that must not run yet. */
	public static final String notReadyState = "notReady";

	/** Interval measures; the repeat interval is the span followed by the measure, e.g. "5minutes". */
	public static final String secondsInterval = "seconds";
	public static final String minuteInterval = "minutes";
	public static final String hoursInterval = "hours";
	public static final String daysInterval = "days";
	public static final String monthsInterval = "months";
	public static final String yearsInterval = "years";

	private String category;
	private String name;
	private Date startDate;
	private Date endDate;
	private int intervalSpan;
	private String intervalMeasure;
	private String state;
	/** id of the SCHTASK row, -1 until stored */
	private Integer scheduleID = Integer.valueOf(-1);
	/** id the scheduler gave the task, null while it is not registered */
	private String schedulerID;
	private Map<String, Object> dataProperties = new HashMap<String, Object>();
	private Map<String, Object> msgHeaderProperties = new HashMap<String, Object>();

	/**
	 * Checks that the task can be stored: category, name, dates, interval and state are set, the
	 * end is not before the start, the span is positive and the measure is one of the interval
	 * measures.
	 *
	 * @throws Exception naming the first field found wrong
	 */
	public void validateTaskInfo() throws Exception {
		if (category == null || category.length() == 0) {
			throw new Exception("Task category is not set.");
		}
		if (name == null || name.length() == 0) {
			throw new Exception("Task name is not set for category " + category + ".");
		}
		if (startDate == null || endDate == null) {
			throw new Exception("Task " + category + ":" + name + " has no start or end date.");
		}
		if (endDate.before(startDate)) {
			throw new Exception("Task " + category + ":" + name + " has an end date that precedes its start date.");
		}
		if (intervalSpan <= 0) {
			throw new Exception("Task " + category + ":" + name + " has an interval span that is not positive.");
		}
		if (!secondsInterval.equals(intervalMeasure) && !minuteInterval.equals(intervalMeasure)
				&& !hoursInterval.equals(intervalMeasure) && !daysInterval.equals(intervalMeasure)
				&& !monthsInterval.equals(intervalMeasure) && !yearsInterval.equals(intervalMeasure)) {
			throw new Exception("Task " + category + ":" + name + " has an unknown interval measure: " + intervalMeasure);
		}
		if (state == null) {
			throw new Exception("Task " + category + ":" + name + " has no state.");
		}
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public int getIntervalSpan() {
		return intervalSpan;
	}

	public void setIntervalSpan(int intervalSpan) {
		this.intervalSpan = intervalSpan;
	}

	public String getIntervalMeasure() {
		return intervalMeasure;
	}

	public void setIntervalMeasure(String intervalMeasure) {
		this.intervalMeasure = intervalMeasure;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public Integer getScheduleID() {
		return scheduleID;
	}

	public void setScheduleID(Integer scheduleID) {
		this.scheduleID = scheduleID;
	}

	public String getSchedulerID() {
		return schedulerID;
	}

	public void setSchedulerID(String schedulerID) {
		this.schedulerID = schedulerID;
	}

	public Map<String, Object> getDataProperties() {
		return dataProperties;
	}

	public void setDataProperties(Map<String, Object> dataProperties) {
		this.dataProperties = dataProperties;
	}

	public Map<String, Object> getMsgHeaderProperties() {
		return msgHeaderProperties;
	}

	public void setMsgHeaderProperties(Map<String, Object> msgHeaderProperties) {
		this.msgHeaderProperties = msgHeaderProperties;
	}

	@Override
	public String toString() {
		return "ScheduledTaskInfo[category=" + category + ", name=" + name + ", startDate=" + startDate
				+ ", endDate=" + endDate + ", interval=" + intervalSpan + intervalMeasure + ", state=" + state
				+ ", scheduleID=" + scheduleID + ", schedulerID=" + schedulerID + ", msgHeaderProperties="
				+ msgHeaderProperties + ", dataProperties=" + dataProperties + "]";
	}
}
