package com.ibm.iss.trans.vap.siri;

import java.util.ArrayList;
import java.util.List;

/**
 * A SIRI DatedTimetableVersionFrame: the dated vehicle journeys of one timetable version.
 */
public class DatedTimetableVersionFrameStructure {

	private final List<DatedVehicleJourneyStructure> datedVehicleJourney = new ArrayList<DatedVehicleJourneyStructure>();

	/** The live list of journeys, in document order. */
	public List<DatedVehicleJourneyStructure> getDatedVehicleJourney() {
		return datedVehicleJourney;
	}
}
