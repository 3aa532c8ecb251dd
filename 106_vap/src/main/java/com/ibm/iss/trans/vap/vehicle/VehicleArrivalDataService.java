package com.ibm.iss.trans.vap.vehicle;

import com.ibm.icu.util.ULocale;
import com.ibm.ioc.rest.IData;
import com.ibm.iss.trans.vap.dao.VehicleArrivalDAO;
import com.ibm.iss.trans.vap.stop.ArrivalStatus;

import java.security.Principal;
import java.util.ArrayList;
import java.util.List;

/**
 * The next arrivals of a vehicle, read by the vehicle-arrival services' VehicleArrivalDAO: the next
 * four on the journey patterns asked for, or (not limited) all of them. That query gives the stop's
 * name only, so the stop number stays empty.
 */
public class VehicleArrivalDataService {

    private static final VehicleArrivalDataService SINGLETON = new VehicleArrivalDataService();

    protected VehicleArrivalDataService() {
    }

    public static VehicleArrivalDataService singleton() {
        return SINGLETON;
    }

    public List<IData> get(ULocale locale, Principal principal, String tenantId, VehicleArrivalQuery query) throws Exception {
        VehicleArrivalDAO dao = new VehicleArrivalDAO();
        dao.setDatasource(ArrivalStatus.transitDatabase());
        String vehicleId = String.valueOf(query.getVehicleId());
        List<com.ibm.iss.trans.vap.VehicleArrival> rows = query.isLimited()
            ? dao.getVehicleArrivals(vehicleId, query.getJpIds()) : dao.getAllVehicleArrivals(vehicleId, Boolean.FALSE);
        ArrivalStatus status = new ArrivalStatus();
        List<IData> arrivals = new ArrayList<IData>();
        for (com.ibm.iss.trans.vap.VehicleArrival row : rows) {
            arrivals.add(new VehicleArrival(row.getStopName(), null, row.getScheduledTime(), row.getEstimatedTime(),
                status.of(row.getScheduledTime(), row.getEstimatedTime())));
        }
        return arrivals;
    }
}
