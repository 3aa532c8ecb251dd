package com.ibm.iss.trans.vap.vehicle;

import java.util.List;

/**
 * Which arrivals to read: those of the vehicle, on the journey patterns given; limited to the next
 * few (the preview card) or all of them (the full property dialog).
 */
public class VehicleArrivalQuery {

    private final int vehicleId;
    private final List<String> jpIds;
    private final boolean limited;

    public VehicleArrivalQuery(int vehicleId, List<String> jpIds, boolean limited) {
        this.vehicleId = vehicleId;
        this.jpIds = jpIds;
        this.limited = limited;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public List<String> getJpIds() {
        return jpIds;
    }

    public boolean isLimited() {
        return limited;
    }
}
