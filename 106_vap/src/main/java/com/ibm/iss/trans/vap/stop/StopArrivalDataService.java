/*
 * Builds the stop arrivals card's list. Each call opens a new StopArrivalDAO on the transit
 * database and reads the rows of one stop. It maps each row, in order and one to one, to a
 * StopArrival whose status comes from ArrivalStatus. The number of rows is left to whichever DAO
 * query is chosen, not capped here.
 */
package com.ibm.iss.trans.vap.stop;

import com.ibm.icu.util.ULocale;
import com.ibm.ioc.rest.IData;
import com.ibm.iss.trans.vap.dao.StopArrivalDAO;

import java.security.Principal;
import java.util.ArrayList;
import java.util.List;

/**
 * The arrivals at a stop, read by the vehicle-arrival services' StopArrivalDAO: the next four of
 * the journey patterns asked for, or (not limited) all of them.
 */
public class StopArrivalDataService {

    private static final StopArrivalDataService SINGLETON = new StopArrivalDataService();

    protected StopArrivalDataService() {
    }

    public static StopArrivalDataService singleton() {
        return SINGLETON;
    }

    public List<IData> get(ULocale locale, Principal principal, String tenantId, StopArrivalQuery query) throws Exception {
        StopArrivalDAO dao = new StopArrivalDAO();
        dao.setDatasource(ArrivalStatus.transitDatabase());
        String stopId = String.valueOf(query.getStopId());
        // A limited query passes the journey-pattern ids to getStopArrivals. Otherwise
        // getAllStopArrivals reads every arrival at the stop with its flag false, and jpIds is not
        // used.
        List<com.ibm.iss.trans.vap.StopArrival> rows = query.isLimited()
            ? dao.getStopArrivals(stopId, query.getJpIds()) : dao.getAllStopArrivals(stopId, Boolean.FALSE);
        ArrivalStatus status = new ArrivalStatus();
        List<IData> arrivals = new ArrayList<IData>();
        for (com.ibm.iss.trans.vap.StopArrival row : rows) {
            // A row with no scheduled or estimated time still gets an item, with the status
            // ArrivalStatus.of gives for a missing time.
            arrivals.add(new StopArrival(row.getJpName(), row.getVehicleExtId(), row.getScheduledTime(),
                row.getEstimatedTime(), status.of(row.getScheduledTime(), row.getEstimatedTime())));
        }
        return arrivals;
    }
}
