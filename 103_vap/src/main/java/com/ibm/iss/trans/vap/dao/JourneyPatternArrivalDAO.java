/*
 * Loads, for one journey pattern, each cached vehicle's estimated and timetabled arrival at the
 * stops it still has to pass. getJpArrivals binds the pattern id as the only query parameter and
 * builds an anonymous row mapper. It then passes both to the inherited getResultList and returns
 * the mapped JourneyPatternArrival list. Trace entry and exit calls wrap the whole lookup.
 */
package com.ibm.iss.trans.vap.dao;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.trans.vap.JourneyPatternArrival;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class JourneyPatternArrivalDAO extends BaseDAO<JourneyPatternArrival> {
	public static final String COPYRIGHT = "\n\n"
			+ "Licensed Materials - Property of IBM\n\n" + "5725D70\n\n"
			+ "(C) Copyright IBM Corp. 2013 All Rights Reserved\n\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "IBM Corp.\n\n";

    /**
     * Subquery c keeps, per vehicle and stop, the lowest order among detail rows that are valid,
     * or invalid with no expected time. Joining i back on order, vehicle and stop fetches that
     * row's expected arrival. The single placeholder limits dated journeys to the given pattern,
     * and targetpassingtime supplies the aimed arrival at the same stop.
     */
    private final static String JP_ARRIVALS_QUERY = "select h.extid as stop_extid, h.name as stop_name, " +
    		"d.extid as vehicle_extid, i.expectedarrivaltime as estimated_time, g.aimedarrivaltime as scheduled_time " +
    		"from (select a.vehicleref, a.stoppointref, min(a.order) as order from transmodel.vpcachedestimatedpassingtimedetail " +
    		"a where a.validflag = 1 OR (a.validflag = 0 AND a.expectedarrivaltime is null) group by a.vehicleref, a.stoppointref) c " +
    		"inner join transmodel.vpcachedestimatedpassingtimedetail i on i.order = c.order " +
    		"and i.vehicleref = c.vehicleref and i.stoppointref = c.stoppointref " +
    		"inner join transmodel.vpcachedvehiclelocation b on b.vehicleref = c.vehicleref " +
    		"inner join transmodel.vehicle d on d.id = b.vehicleref " +
    		"inner join transmodel.datedvehiclejourney e on e.journeypatternref = ? and e.id = b.datedvehiclejourneyref " +
    		"inner join transmodel.targetpassingtime g on b.datedvehiclejourneyref = g.datedvehiclejourneyref and g.stopref = c.stoppointref " +
    		"inner join transmodel.stoppoint h on g.stopref = h.id";


    private ISSLogger logger = VAPLogger.singleton();

    public List<JourneyPatternArrival> getJpArrivals(String jpId) throws ISSException {

        final String methodName = "getJpArrivals";
        // Read once, so the entry trace and the exit trace in the finally block are both logged or
        // both skipped, even if the level changes during the call.
        final boolean isTraceEnabled = logger.isTraceEnabled();
		List<JourneyPatternArrival> jpsArrival = new ArrayList<JourneyPatternArrival>();

        try {
        if (isTraceEnabled)
		{
			logger.traceEntry(this, "getJpArrivals");
		}

        QueryInfo queryInfo = new QueryInfo(JP_ARRIVALS_QUERY);
        queryInfo.addNewParameter(String.class, jpId);
        // Created on each call. It reads columns by the query's aliases, written here in upper
        // case, which JDBC matches without regard to case.
        ORMapper<JourneyPatternArrival> jpArrivalMapper = new ORMapper<JourneyPatternArrival>() {  
		    @Override
	        public JourneyPatternArrival mapResultSet(ResultSet rs) throws SQLException {

		        final String methodName = "mapResultSet";
		        final boolean isTraceEnabled = logger.isTraceEnabled();

		        JourneyPatternArrival jpArrival = null;
		        try {
		        	if (isTraceEnabled)
		    		{
		    			logger.traceEntry(this, "mapResultSet");
		    		}
		        	
		        	String vehicleExtId = rs.getString("VEHICLE_EXTID");
					String stopExtId = rs.getString("STOP_EXTID");
					String stopName = rs.getString("STOP_NAME");
					Timestamp scheduledTime = rs.getTimestamp("SCHEDULED_TIME");
					Timestamp estimatedTime = rs.getTimestamp("ESTIMATED_TIME");
					jpArrival = new JourneyPatternArrival(vehicleExtId, stopExtId, stopName, scheduledTime, estimatedTime);
		            
		        }
		        catch (Exception e) {
		            logger.error(this, methodName, e.getMessage());
		        } finally {
		        	if (isTraceEnabled)
		    		{
		    			logger.traceExit(this, "mapResultSet");
		    		}
		        }

		        return jpArrival;
		    }
		};

		// If getResultList throws, the empty list created above is never returned, while the
		// finally block still logs the exit trace.
		jpsArrival = getResultList(queryInfo, jpArrivalMapper);
        }

		finally {
			if (isTraceEnabled)
			{
				logger.traceExit(this, "getJpArrivals");
			}
		}
		return jpsArrival;
    }
}
