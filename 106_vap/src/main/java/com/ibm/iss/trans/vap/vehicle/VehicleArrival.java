package com.ibm.iss.trans.vap.vehicle;

import com.ibm.ioc.rest.IData;

import java.sql.Timestamp;

/**
 * A vehicle's arrival at one of its next stops: the stop's name and number, the scheduled and
 * estimated times and the arrival's status.
 */
public class VehicleArrival implements IData {

    private final String stopName;
    private final String stopNumber;
    private final Timestamp scheduledTime;
    private final Timestamp estimatedTime;
    private final String status;

    public VehicleArrival(String stopName, String stopNumber, Timestamp scheduledTime, Timestamp estimatedTime, String status) {
        this.stopName = stopName;
        this.stopNumber = stopNumber;
        this.scheduledTime = scheduledTime;
        this.estimatedTime = estimatedTime;
        this.status = status;
    }

    public String getStopName() {
        return stopName;
    }

    public String getStopNumber() {
        return stopNumber;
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
