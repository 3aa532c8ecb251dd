package com.ibm.iss.trans.vap.route;

import com.ibm.ioc.rest.IData;

import java.sql.Timestamp;

/**
 * The next arrival of a vehicle of a journey pattern at one of its stops: the stop, the vehicle,
 * the scheduled and estimated times and the arrival's status.
 */
public class RouteArrival implements IData {

    private final String stopName;
    private final String vehicleExtId;
    private final Timestamp scheduledTime;
    private final Timestamp estimatedTime;
    private final String status;

    public RouteArrival(String stopName, String vehicleExtId, Timestamp scheduledTime, Timestamp estimatedTime, String status) {
        this.stopName = stopName;
        this.vehicleExtId = vehicleExtId;
        this.scheduledTime = scheduledTime;
        this.estimatedTime = estimatedTime;
        this.status = status;
    }

    public String getStopName() {
        return stopName;
    }

    public String getVehicleExtId() {
        return vehicleExtId;
    }

    public Timestamp getScheduledTime() {
        return scheduledTime;
    }

    public Timestamp getEstimatedTime() {
        return estimatedTime;
    }

    public String getStatus() {
        return status;
    }
}
