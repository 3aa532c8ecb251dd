// Stand-in for the OPC UA stack's DeleteRawModifiedDetails: the DeleteRawModifiedDetails structure (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.DateTime;

public class DeleteRawModifiedDetails extends HistoryUpdateDetails {

	private static final long serialVersionUID = 1L;

	private Boolean isDeleteModified;
	private DateTime startTime;
	private DateTime endTime;

	public DeleteRawModifiedDetails() {
	}

	public Boolean getIsDeleteModified() {
		return isDeleteModified;
	}

	public void setIsDeleteModified(Boolean isDeleteModified) {
		this.isDeleteModified = isDeleteModified;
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

	public String toString() {
		return "DeleteRawModifiedDetails{" + "IsDeleteModified=" + isDeleteModified + ", " + "StartTime=" + startTime + ", " + "EndTime=" + endTime + "}" + " " + super.toString();
	}
}
