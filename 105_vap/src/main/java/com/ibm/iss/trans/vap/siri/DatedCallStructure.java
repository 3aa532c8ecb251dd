package com.ibm.iss.trans.vap.siri;

import java.util.Date;

/**
 * A SIRI DatedCall: the stop called at, the call's order in the journey and its aimed arrival and
 * departure times (null when not given).
 */
public class DatedCallStructure {

	String stopPointRef;
	long order;
	Date aimedArrivalTime;
	Date aimedDepartureTime;
	String aimedArrivalText;

	public String getStopPointRef() {
		return stopPointRef;
	}

	public long getOrder() {
		return order;
	}

	public Date getAimedArrivalTime() {
		return aimedArrivalTime;
	}

	public Date getAimedDepartureTime() {
		return aimedDepartureTime;
	}

	/** The aimed arrival time as the document gives it, or null. */
	public String toStringAimedArrivalTime() {
		return aimedArrivalText;
	}
}
