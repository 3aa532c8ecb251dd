package com.ibm.iss.trans.vap.stop;

import com.ibm.ioc.rest.IData;

import java.sql.Timestamp;

/**
 * A vehicle's next arrival at a stop: the journey pattern and vehicle, the scheduled and estimated
 * times and the arrival's status (OnSchedule, Early, Late, ...).
 */
public class StopArrival implements IData {

    private final String jpName;
    private final String vehicleExtId;
    private final Timestamp scheduledTime;
    private final Timestamp estimatedTime;
    private final String status;

    public StopArrival(String jpName, String vehicleExtId, Timestamp scheduledTime, Timestamp estimatedTime, String status) {
        this.jpName = jpName;
        this.vehicleExtId = vehicleExtId;
        this.scheduledTime = scheduledTime;
        this.estimatedTime = estimatedTime;
        this.status = status;
    }

    public String getJpName() {
        return jpName;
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
