/*
 * Builds the route arrivals card's list. Each call opens a new JourneyPatternArrivalDAO on the
 * transit database and reads the rows of one journey pattern. It maps each row to a RouteArrival
 * whose status comes from an ArrivalStatus made for that call. The DAO read has no limit; the cap
 * of RouteArrivalQuery.LIMIT is applied while copying, so the rows' order decides which arrivals
 * are kept.
 */
package com.ibm.iss.trans.vap.route;

import com.ibm.icu.util.ULocale;
import com.ibm.ioc.rest.IData;
import com.ibm.iss.trans.vap.JourneyPatternArrival;
import com.ibm.iss.trans.vap.dao.JourneyPatternArrivalDAO;
import com.ibm.iss.trans.vap.stop.ArrivalStatus;

import java.security.Principal;
import java.util.ArrayList;
import java.util.List;

/**
 * The next arrivals of the vehicles of a journey pattern at its stops, read by the vehicle-arrival
 * services' JourneyPatternArrivalDAO: the first four, or (not limited) all of them.
 */
public class RouteArrivalDataService {

    private static final RouteArrivalDataService SINGLETON = new RouteArrivalDataService();

    protected RouteArrivalDataService() {
    }

    public static RouteArrivalDataService singleton() {
        return SINGLETON;
    }

    public List<IData> get(ULocale locale, Principal principal, String tenantId, RouteArrivalQuery query) throws Exception {
        JourneyPatternArrivalDAO dao = new JourneyPatternArrivalDAO();
        dao.setDatasource(ArrivalStatus.transitDatabase());
        // String.valueOf on the Integer id turns a null jpId into the text "null" instead of
        // failing here.
        List<JourneyPatternArrival> rows = dao.getJpArrivals(String.valueOf(query.getJpId()));
        // A fresh ArrivalStatus per call, whose constructor calls setRanges before any use of of.
        ArrivalStatus status = new ArrivalStatus();
        List<IData> arrivals = new ArrayList<IData>();
        for (JourneyPatternArrival row : rows) {
            // The size is checked before adding, so a limited query stops at exactly LIMIT items.
            // For example, 6 rows give the first 4, and 3 rows give all 3.
            if (query.isLimited() && arrivals.size() == RouteArrivalQuery.LIMIT) {
                break;
            }
            arrivals.add(new RouteArrival(row.getStopName(), row.getVehicleExtId(), row.getScheduledTime(),
                row.getEstimatedTime(), status.of(row.getScheduledTime(), row.getEstimatedTime())));
        }
        return arrivals;
    }
}
