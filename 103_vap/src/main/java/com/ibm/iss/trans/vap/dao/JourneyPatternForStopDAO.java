/*
 * Builds, for a set of journey patterns or for all cached ones, a map from stop id to the journey
 * patterns, with their line, that pass through that stop. Both public methods run one of two
 * queries through the inherited getResultList with the shared jpMapper, which turns each row into
 * a JourneyPatternForStop. They then group those rows by stop id into JourneyPattern lists. The
 * filtered query differs from the unfiltered one only by the in (?) condition on the cached
 * pattern shape.
 */
package com.ibm.iss.trans.vap.dao;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.trans.vap.JourneyPattern;
import com.ibm.iss.trans.vap.JourneyPatternForStop;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * JourneyPatternForStopDAO provides methods to retrieve the journey
 * patterns passing through each stop
 *
 */
public class JourneyPatternForStopDAO extends BaseDAO<JourneyPatternForStop> {
	public static final String COPYRIGHT = "\n\n"
			+ "Licensed Materials - Property of IBM\n\n" + "5725D70\n\n"
			+ "(C) Copyright IBM Corp. 2013 All Rights Reserved\n\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "IBM Corp.\n\n";

    /**
     * Walks from the cached pattern shape to its journey shapes, their stop points, then the
     * pattern, its route and its line, so each row pairs one stop with one pattern. Rows are
     * sorted by stop id.
     */
    private final static String JP_FOR_STOP_CONTEXT_MENU_QUERY = "select a.stopref as stopid, " +
    		"b.id as jpid, b.extid as jpextid, b.name as jpname, c.name as linename, c.extid as lineextid " +
    		"from transmodel.vpcachedjourneypatternshape d " +
    		"inner join transmodel.journeyshapeinjourneypattern e on d.journeypatternref in (?) and " +
	    	"d.journeyshaperef = e.journeyshaperef " +
	    	"inner join transmodel.stoppointinjourneyshapeinjp a on a.journeyshapeinjpref = e.id " +
	    	"inner join transmodel.journeypattern b on b.id = d.journeypatternref " +
	    	"inner join transmodel.route f on f.id = b.routeref " +
	    	"inner join transmodel.line c on c.id = f.lineref " +
	    	"order by stopid asc";
    
    private final static String ALL_JP_FOR_STOP_CONTEXT_MENU_QUERY = "select a.stopref as stopid, " +
    		"b.id as jpid, b.extid as jpextid, b.name as jpname, c.name as linename, c.extid as lineextid " +
    		"from transmodel.vpcachedjourneypatternshape d " +
    		"inner join transmodel.journeyshapeinjourneypattern e on d.journeyshaperef = e.journeyshaperef " +
	    	"inner join transmodel.stoppointinjourneyshapeinjp a on a.journeyshapeinjpref = e.id " +
	    	"inner join transmodel.journeypattern b on b.id = d.journeypatternref " +
	    	"inner join transmodel.route f on f.id = b.routeref " +
	    	"inner join transmodel.line c on c.id = f.lineref " +
	    	"order by stopid asc";

    private ISSLogger logger = VAPLogger.singleton();
    /**
     * Shared by both queries because they select the same aliased columns. A SQLException while
     * reading a row is not caught here and propagates out of mapResultSet.
     */
    private ORMapper<JourneyPatternForStop> jpMapper = new ORMapper<JourneyPatternForStop>()
    {
		@Override
		public JourneyPatternForStop mapResultSet(ResultSet rs)
				throws SQLException
		{
			final String methodName = "mapResultSet";
	        final boolean isTraceEnabled = logger.isTraceEnabled();

	        JourneyPatternForStop journeyPatternForStop = null;
	        try
	        {
	        	if (isTraceEnabled)
	    		{
	    			logger.traceEntry(this, "mapResultSet");
	    		}
	        	
	        	String stopId = rs.getString("STOPID");
	        	String jpId = rs.getString("JPID");
				String jpExtId = rs.getString("JPEXTID");
	            String jpName = rs.getString("JPNAME");
	            String lineExtId = rs.getString("LINEEXTID");
	            String lineName = rs.getString("LINENAME");
	            journeyPatternForStop = new JourneyPatternForStop(stopId, jpId, jpExtId, jpName, lineExtId, lineName);
			}
	        finally {
	        	if (isTraceEnabled)
	    		{
	    			logger.traceExit(this, "mapResultSet");
	    		}
	        }

			return journeyPatternForStop;
		}
    };

    public Map<String, List<JourneyPattern>> getJPsForStops(List<String> jpIds) throws ISSException {
        final String methodName = "getJPsForStop";
        final boolean isTraceEnabled = logger.isTraceEnabled();
		List<JourneyPatternForStop> journeyPatternsForStop = new ArrayList<JourneyPatternForStop>();
		// The trace name differs from the method name, so both overloads log as getJPsForStop.
		Map<String, List<JourneyPattern>> jpsMap = new HashMap<String, List<JourneyPattern>>();

		try {
			if (isTraceEnabled)
			{
				logger.traceEntry(this, "getJPsForStop");
			}
		
	    	// The query text is passed to getQueryWithParameters only when there is more than one
	    	// id. With exactly one id, the single placeholder in the constant is used as written.
	    	String query = new String(JP_FOR_STOP_CONTEXT_MENU_QUERY);
	    	QueryInfo queryInfo = new QueryInfo();
	    	if (jpIds.size() > 1) {
	    		query = getQueryWithParameters(query, jpIds);
	    	}
	    	queryInfo.setQueryString(query);
	    	// One String parameter is bound per id, in list order, after the query text has been
	    	// set.
	    	for (int i = 0; i < jpIds.size(); i++) {
	    		queryInfo.addNewParameter(String.class, jpIds.get(i));
	    	}
	    	journeyPatternsForStop = getResultList(queryInfo, jpMapper);
	    
	    	// Each row becomes a new JourneyPattern, so a pattern that serves several stops
	    	// appears once in each of those stops' lists.
	    	for (JourneyPatternForStop jpForStop : journeyPatternsForStop) {
	    		JourneyPattern journeyPattern = new JourneyPattern(jpForStop.getId(), jpForStop.getExtId(), 
	    						jpForStop.getName(), jpForStop.getLineExtId(), jpForStop.getLineName());
	    		// Grouping example: rows (S1, JP1), (S1, JP2), (S2, JP1) give {S1: [JP1, JP2], S2:
	    		// [JP1]}. Within a stop, patterns keep the row order, but the HashMap does not
	    		// keep the SQL sort by stop id.
	    		if (jpsMap.containsKey(jpForStop.getStopId())) {
	    			jpsMap.get(jpForStop.getStopId()).add(journeyPattern);
	    		}
	    		else {
	    			jpsMap.put(jpForStop.getStopId(), new ArrayList<JourneyPattern>());
	    			jpsMap.get(jpForStop.getStopId()).add(journeyPattern);
	    		}
	    	}
		}
		finally {
			if (isTraceEnabled)
			{
				logger.traceExit(this, "getJPsForStop");
			}
		}

		return jpsMap;
    }

    /**
     * Same grouping as the filtered overload, but over every cached journey pattern, with no
     * parameters bound.
     */
    public Map<String, List<JourneyPattern>> getJPsForStops() throws ISSException {
        final String methodName = "getJPsForStop";
        final boolean isTraceEnabled = logger.isTraceEnabled();
		List<JourneyPatternForStop> journeyPatternsForStop = new ArrayList<JourneyPatternForStop>();
		Map<String, List<JourneyPattern>> jpsMap = new HashMap<String, List<JourneyPattern>>();

		try {
			if (isTraceEnabled)
			{
				logger.traceEntry(this, "getJPsForStop");
			}

	    	QueryInfo queryInfo = new QueryInfo(ALL_JP_FOR_STOP_CONTEXT_MENU_QUERY);
	    	journeyPatternsForStop = getResultList(queryInfo, jpMapper);
	    
	    	for (JourneyPatternForStop jpForStop : journeyPatternsForStop) {
	    		JourneyPattern journeyPattern = new JourneyPattern(jpForStop.getId(), jpForStop.getExtId(), 
	    						jpForStop.getName(), jpForStop.getLineExtId(), jpForStop.getLineName());
	    		if (jpsMap.containsKey(jpForStop.getStopId())) {
	    			jpsMap.get(jpForStop.getStopId()).add(journeyPattern);
	    		}
	    		else {
	    			jpsMap.put(jpForStop.getStopId(), new ArrayList<JourneyPattern>());
	    			jpsMap.get(jpForStop.getStopId()).add(journeyPattern);
	    		}
	    	}
		}
		finally {
			if (isTraceEnabled)
			{
				logger.traceExit(this, "getJPsForStop");
			}
		}

		return jpsMap;
    }
}
