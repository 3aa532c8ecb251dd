/*
 * Fetches journey patterns for a list view, pairing each cached vehicle on a pattern with its line
 * and its current stop. The current stop is the one with the lowest order among the vehicle's
 * usable passing-time rows, shown with its estimated and scheduled arrival and the vehicle's
 * record time. getJpsForList restricts the rows to given pattern ids, while getAllJpsForList takes
 * every cached vehicle. Both optionally append sort criteria and run through getResultList with
 * the shared jpMapper, which nests a JourneyPatternArrival inside each JourneyPatternInList.
 */
package com.ibm.iss.trans.vap.dao;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.trans.vap.JourneyPatternArrival;
import com.ibm.iss.trans.vap.JourneyPatternInList;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * Provides additional information about journey patterns for list display
 *
 */
public class JourneyPatternInListDAO extends BaseDAO<JourneyPatternInList> {
    public static final String COPYRIGHT = "\n\n"
            + "Licensed Materials - Property of IBM\n\n" + "5725D70\n\n"
            + "(C) Copyright IBM Corp. 2013 All Rights Reserved\n\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with\n"
            + "IBM Corp.\n\n";
    /**
     * Unlike the per-pattern arrival query, subquery c groups by vehicle only, so it keeps a
     * single lowest order per vehicle across all stops. The join to k repeats the same validity
     * test. The placeholder filters dated journeys by pattern, and route and line supply the line
     * name and external id.
     */
    private final static String JPS_FOR_LIST_QUERY = "select j.name as line, j.extid as lineextid, f.id, f.extid, f.name, d.extid as vehicle, " +
    		"i.extid as stopextid, i.name as stopname, k.expectedarrivaltime as estimated, g.aimedarrivaltime as scheduled, b.recordattime " +
    		"from (select a.vehicleref, min(a.order) as order from transmodel.vpcachedestimatedpassingtimedetail a where a.validflag = 1 " +
    		"OR (a.validFlag = 0 AND a.expectedarrivaltime is null) group by a.vehicleref) c " +
    		"inner join transmodel.vpcachedestimatedpassingtimedetail k on k.vehicleref = c.vehicleref " +
    		"and c.order = k.order and (k.validflag = 1 OR (k.validFlag = 0 AND k.expectedarrivaltime is null)) " +
    		"inner join transmodel.vpcachedvehiclelocation b on b.vehicleref = c.vehicleref " +
    		"inner join transmodel.vehicle d on d.id = b.vehicleref " +
    		"inner join transmodel.datedvehiclejourney e on e.id = b.datedvehiclejourneyref and e.journeypatternref in (?)" +
    		"inner join transmodel.journeypattern f on f.id = e.journeypatternref " +
    		"inner join transmodel.targetpassingtime g on g.datedvehiclejourneyref = e.id and g.stopref = k.stoppointref " +
    		"inner join transmodel.stoppoint i on i.id = k.stoppointref " +
    		"inner join transmodel.route h on h.id = f.routeref " +
    		"inner join transmodel.line j on j.id = h.lineref";
    
    /**
     * Same joins and columns as the filtered query but without the pattern condition, so any
     * cached vehicle with a matching dated journey is listed.
     */
    private final static String ALL_JPS_FOR_LIST_QUERY = "select j.name as line, j.extid as lineextid, f.id, f.extid, f.name, d.extid as vehicle, " +
    		"i.extid as stopextid, i.name as stopname, k.expectedarrivaltime as estimated, g.aimedarrivaltime as scheduled, b.recordattime " +
    		"from (select a.vehicleref, min(a.order) as order from transmodel.vpcachedestimatedpassingtimedetail a " +
    		"where a.validflag = 1 OR (a.validFlag = 0 AND a.expectedarrivaltime is null) group by a.vehicleref) c " +
    		"inner join transmodel.vpcachedestimatedpassingtimedetail k on k.vehicleref = c.vehicleref " +
    		"and k.order = c.order and (k.validflag = 1 OR (k.validFlag = 0 AND k.expectedarrivaltime is null)) " +
    		"inner join transmodel.vpcachedvehiclelocation b on b.vehicleref = c.vehicleref " +
    		"inner join transmodel.vehicle d on d.id = b.vehicleref " +
    		"inner join transmodel.datedvehiclejourney e on e.id = b.datedvehiclejourneyref " +
    		"inner join transmodel.journeypattern f on f.id = e.journeypatternref " +
    		"inner join transmodel.targetpassingtime g on g.datedvehiclejourneyref = e.id and g.stopref = k.stoppointref " +
    		"inner join transmodel.stoppoint i on i.id = k.stoppointref " +
    		"inner join transmodel.route h on h.id = f.routeref " +
    		"inner join transmodel.line j on j.id = h.lineref";


    private ISSLogger logger = VAPLogger.singleton();
    /**
     * Both list queries select the same aliases, so one mapper serves them. The arrival columns
     * are read into a JourneyPatternArrival that becomes part of the JourneyPatternInList, and a
     * SQLException propagates out of mapResultSet.
     */
    private ORMapper<JourneyPatternInList> jpMapper = new ORMapper<JourneyPatternInList>()
    {
		@Override
		public JourneyPatternInList mapResultSet(ResultSet rs)
				throws SQLException
		{
			final String methodName = "mapResultSet";
	        final boolean isTraceEnabled = logger.isTraceEnabled();

	        JourneyPatternInList jpInList = null;
	        try
	        {
	        	if (isTraceEnabled)
	    		{
	    			logger.traceEntry(this,
	    					"mapResultSet");
	    		}
	        	JourneyPatternArrival jpArrival = null;
	        	String lineExtId = rs.getString("LINEEXTID");
	        	String lineName = rs.getString("LINE");
	            String jpId = rs.getString("ID");
	            String jpExtId = rs.getString("EXTID");
	            String jpName = rs.getString("NAME");
	            String vehicleExtId = rs.getString("VEHICLE");
				String stopExtId = rs.getString("STOPEXTID");
				String stopName = rs.getString("STOPNAME");
				Timestamp scheduledTime = rs.getTimestamp("SCHEDULED");
				Timestamp estimatedTime = rs.getTimestamp("ESTIMATED");
				// recordattime comes from the cached vehicle location row, not from a passing-time
				// row.
				Timestamp recordAtTime = rs.getTimestamp("RECORDATTIME");
				jpArrival = new JourneyPatternArrival(vehicleExtId, stopExtId, stopName, scheduledTime, estimatedTime);
				jpInList = new JourneyPatternInList(jpId, jpExtId, jpName, lineExtId, lineName, jpArrival, recordAtTime);
			}
	        finally {
	        	if (isTraceEnabled)
	    		{
	    			logger.traceExit(this, "mapResultSet");
	    		}
	        }

			return jpInList;
		}
    };

    public List<JourneyPatternInList> getJpsForList(List<String> jpIds, List<String> sortList) throws ISSException {
		final String methodName = "getJpsForList";
        final boolean isTraceEnabled = logger.isTraceEnabled();
		List<JourneyPatternInList> jpsInList = new ArrayList<JourneyPatternInList>();

		try {
			if (isTraceEnabled)
			{
				logger.traceEntry(this, "getJpsForList");
			}

			QueryInfo queryInfo = new QueryInfo();
	    	String query = new String(JPS_FOR_LIST_QUERY);
	    	// As in the stop lookup, the query text is passed to getQueryWithParameters only when
	    	// there is more than one id.
	    	if (jpIds.size() > 1) {
	    		query = getQueryWithParameters(query, jpIds);
	    	}
	    
	    	// Here the parameters are added before the query string is set. Each id is bound once,
	    	// in list order.
	    	for (int i = 0; i < jpIds.size(); i++) {
	    		queryInfo.addNewParameter(String.class, jpIds.get(i));
	    	}
	    	queryInfo.setQueryString(query);
	    	// A null or empty sortList adds no sort criteria, and neither query has its own order
	    	// by, so the row order is left to the database.
	    	if (sortList != null && !sortList.isEmpty()) {
	    		appendSortCriteria(queryInfo, sortList);
	    	}
	    	jpsInList = getResultList(queryInfo, jpMapper); 
		}
		finally {
			if (isTraceEnabled)
			{
				logger.traceExit(this, "getJpsForList");
			}
		}

		return jpsInList;
    }
    
    /**
     * Unfiltered counterpart of getJpsForList. It binds no parameters and applies the same
     * optional sorting.
     */
    public List<JourneyPatternInList> getAllJpsForList(List<String> sortList) throws ISSException {
		final String methodName = "getAllJpsForList";
        final boolean isTraceEnabled = logger.isTraceEnabled();
		List<JourneyPatternInList> jpsInList = new ArrayList<JourneyPatternInList>();

		try {
			if (isTraceEnabled)
			{
				logger.traceEntry(this, "getAllJpsForList");
			}
			QueryInfo queryInfo = new QueryInfo(ALL_JPS_FOR_LIST_QUERY);
	    	if (sortList != null && !sortList.isEmpty()) {
	    		appendSortCriteria(queryInfo, sortList);
	    	}
	    	jpsInList = getResultList(queryInfo, jpMapper); 
		}
		finally {
			if (isTraceEnabled)
			{
				logger.traceExit(this, "getAllJpsForList");
			}
		}

		return jpsInList;
    }
}
