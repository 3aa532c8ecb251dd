// Stand-in for the OPC UA stack's ReadProcessedDetails: the ReadProcessedDetails structure (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.DateTime;
import org.seltevex.ua.builtintypes.NodeId;

public class ReadProcessedDetails extends HistoryReadDetails {

	private static final long serialVersionUID = 1L;

	private DateTime startTime;
	private DateTime endTime;
	private Double resampleInterval;
	private NodeId[] aggregateType;
	private AggregateConfiguration aggregateConfiguration;

	public ReadProcessedDetails() {
	}

	public DateTime getStartTime() {
		return startTime;
	}

	public void setStartTime(DateTime startTime) {
		this.startTime = startTime;
	}

	public DateTime getEndTime() {
		return endTime;
	}

	public void setEndTime(DateTime endTime) {
		this.endTime = endTime;
	}

	public Double getResampleInterval() {
		return resampleInterval;
	}

	public void setResampleInterval(Double resampleInterval) {
		this.resampleInterval = resampleInterval;
	}

	public NodeId[] getAggregateType() {
		return aggregateType;
	}

	public void setAggregateType(NodeId[] aggregateType) {
		this.aggregateType = aggregateType;
	}

	public AggregateConfiguration getAggregateConfiguration() {
		return aggregateConfiguration;
	}

	public void setAggregateConfiguration(AggregateConfiguration aggregateConfiguration) {
		this.aggregateConfiguration = aggregateConfiguration;
	}

	public String toString() {
		return "ReadProcessedDetails{" + "StartTime=" + startTime + ", " + "EndTime=" + endTime + ", " + "ResampleInterval=" + resampleInterval + ", " + "AggregateType=" + Arrays.toString(aggregateType) + ", " + "AggregateConfiguration=" + aggregateConfiguration + "}" + " " + super.toString();
	}
}
