// Stand-in for the OPC UA stack's ReadAtTimeDetails: the ReadAtTimeDetails structure (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.DateTime;

public class ReadAtTimeDetails extends HistoryReadDetails {

	private static final long serialVersionUID = 1L;

	private DateTime[] reqTimes;

	public ReadAtTimeDetails() {
	}

	public DateTime[] getReqTimes() {
		return reqTimes;
	}

	public void setReqTimes(DateTime[] reqTimes) {
		this.reqTimes = reqTimes;
	}

	public String toString() {
		return "ReadAtTimeDetails{" + "ReqTimes=" + Arrays.toString(reqTimes) + "}" + " " + super.toString();
	}
}
