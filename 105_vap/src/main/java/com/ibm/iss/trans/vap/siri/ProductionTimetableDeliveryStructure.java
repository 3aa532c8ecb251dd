package com.ibm.iss.trans.vap.siri;

import java.util.ArrayList;
import java.util.List;

/**
 * A SIRI ProductionTimetableDelivery: the timetable version frames it delivers.
 */
public class ProductionTimetableDeliveryStructure {

	private final List<DatedTimetableVersionFrameStructure> datedTimetableVersionFrame = new ArrayList<DatedTimetableVersionFrameStructure>();

	/** The live list of frames, in document order. */
	public List<DatedTimetableVersionFrameStructure> getDatedTimetableVersionFrame() {
		return datedTimetableVersionFrame;
	}
}
