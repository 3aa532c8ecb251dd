// Stand-in for the OPC UA stack's ReadRawModifiedDetails: the ReadRawModifiedDetails structure (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.DateTime;
import org.seltevex.ua.builtintypes.UnsignedInteger;

public class ReadRawModifiedDetails extends HistoryReadDetails {

	private static final long serialVersionUID = 1L;

	private Boolean isReadModified;
	private DateTime startTime;
	private DateTime endTime;
	private UnsignedInteger numValuesPerNode;
	private Boolean returnBounds;

	public ReadRawModifiedDetails() {
	}

	public Boolean getIsReadModified() {
		return isReadModified;
	}

	public void setIsReadModified(Boolean isReadModified) {
		this.isReadModified = isReadModified;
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

	public UnsignedInteger getNumValuesPerNode() {
		return numValuesPerNode;
	}

	public void setNumValuesPerNode(UnsignedInteger numValuesPerNode) {
		this.numValuesPerNode = numValuesPerNode;
	}

	public Boolean getReturnBounds() {
		return returnBounds;
	}

	public void setReturnBounds(Boolean returnBounds) {
		this.returnBounds = returnBounds;
	}

	public String toString() {
		return "ReadRawModifiedDetails{" + "IsReadModified=" + isReadModified + ", " + "StartTime=" + startTime + ", " + "EndTime=" + endTime + ", " + "NumValuesPerNode=" + numValuesPerNode + ", " + "ReturnBounds=" + returnBounds + "}" + " " + super.toString();
	}
}
