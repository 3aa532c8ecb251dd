package com.ibm.iss.trans.vap.siri;

import java.util.ArrayList;
import java.util.List;

/**
 * A SIRI DatedVehicleJourney: its code, the journey pattern and (optional) service feature it
 * references, and its calls at stops.
 */
public class DatedVehicleJourneyStructure {

	String datedVehicleJourneyCode;
	String journeyPatternRef;
	String serviceFeatureRef;
	private final List<DatedCallStructure> datedCall = new ArrayList<DatedCallStructure>();

	public String getDatedVehicleJourneyCode() {
		return datedVehicleJourneyCode;
	}

	public String getJourneyPatternRef() {
		return journeyPatternRef;
	}

	/** Null when the journey names no service feature. */
	public String getServiceFeatureRef() {
		return serviceFeatureRef;
	}

	/** The live list of calls, in document order. */
	public List<DatedCallStructure> getDatedCall() {
		return datedCall;
	}
}
