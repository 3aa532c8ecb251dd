// Stand-in for the OPC UA stack's DeleteAtTimeDetails: the DeleteAtTimeDetails structure (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.DateTime;

/**
 * This stub lacks the stack's all-fields constructor.
 */
public class DeleteAtTimeDetails extends HistoryUpdateDetails {

	private static final long serialVersionUID = 1L;

	private DateTime[] reqTimes;

	public DeleteAtTimeDetails() {
	}

	public DateTime[] getReqTimes() {
		return reqTimes;
	}

	public void setReqTimes(DateTime[] reqTimes) {
		this.reqTimes = reqTimes;
	}

	public String toString() {
		return "DeleteAtTimeDetails{" + "ReqTimes=" + Arrays.toString(reqTimes) + "}" + " " + super.toString();
	}
}
