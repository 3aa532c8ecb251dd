package com.ibm.iss.trans.vap.stop;

import java.util.List;

/**
 * Which arrivals to read: those at the stop, of the journey patterns given; limited to the next
 * few (the preview card) or all of them (the full property dialog).
 */
public class StopArrivalQuery {

    private final int stopId;
    private final List<String> jpIds;
    private final boolean limited;

    public StopArrivalQuery(int stopId, List<String> jpIds, boolean limited) {
        this.stopId = stopId;
        this.jpIds = jpIds;
        this.limited = limited;
    }

    public int getStopId() {
        return stopId;
    }

    public List<String> getJpIds() {
        return jpIds;
    }

    public boolean isLimited() {
        return limited;
    }
}
