package com.ibm.iss.trans.vap.dao;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.trans.vap.StopInMap;
import com.ibm.iss.trans.vap.common.dao.TransSyspropCache;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * This DAO class extends to BaseDAO class in order to get the
 * StopMap for the given list of JourneyPattern ids
 * and corresponding jps
 * 
 */
public class StopInMapDAO extends BaseDAO<StopInMap> {

	private ISSLogger logger = VAPLogger.singleton();
	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Inc." + "\n\n5725D70"
			+ "\n\n(C) Copyright Acme Inc. 2013 All Rights Reserved" +
			"\n\nUS Government Users Restricted Rights - Use, duplication or" 
			+"\ndisclosure restricted by GSA ADP Schedule Contract with" +
			"\nAcme Inc.\n\n";
	
	// Query String to get the Stops for given no of JourneyPatterns
	
	private String STOPS_FOR_MAP_QUERY = "select g.id, g.extid, g.name, db2gse.st_minx(g.geostoppoint) AS x, db2gse.st_miny(g.geostoppoint) AS y from transmodel.stoppoint g"
            +" inner join" 
			+" (select c.stopref from transmodel.vpcachedjourneypatternshape a"
            +" inner join transmodel.journeyshapeinjourneypattern b on b.journeyshaperef = a.journeyshaperef and b.journeypatternref in (?)"
            +" inner join transmodel.stoppointinjourneyshapeinjp c on c.journeyshapeinjpref = b.id"
            +" inner join transmodel.stoppoint d on d.id = c.stopref"
            +" group by c.stopref) e on e.stopref = g.id"                                                                       
	        +" $geoIntersection";
	
	// Query String to get all Stops
	
	private String ALL_STOPS_FOR_MAP_QUERY = "select g.id, g.extid, g.name, db2gse.st_minx(g.geostoppoint) AS x, db2gse.st_miny(g.geostoppoint) AS y from transmodel.stoppoint g"
            +" inner join" 
			+" (select c.stopref from transmodel.vpcachedjourneypatternshape a"
            +" inner join transmodel.journeyshapeinjourneypattern b on b.journeyshaperef = a.journeyshaperef"
            +" inner join transmodel.stoppointinjourneyshapeinjp c on c.journeyshapeinjpref = b.id"
            +" inner join transmodel.stoppoint d on d.id = c.stopref"
            +" group by c.stopref) e on e.stopref = g.id"                                                                       
	        +" $geoIntersection";

	/**
	 * Object to hold the mapping information
	 */
	private ORMapper<StopInMap> stopMapper = new ORMapper<StopInMap> () {

		/**
		 * This method maps the result set from the database query
		 * to a StopInMap object.
		 * 
		 * @param rs Result set from the database query
		 */
		public StopInMap mapResultSet(ResultSet rs) throws SQLException {
			 
			boolean isTraceEnabled = logger.isTraceEnabled();
			final String methodName = "mapResultSet";
	        
			try {
				
				if (isTraceEnabled)
				    logger.traceEntry(this, methodName);
				
				StopInMap stopInMap = null;
				
				String id = rs.getString("ID");
				String extId = rs.getString("EXTID");
				String name = rs.getString("NAME");
		
				// Joins the two coordinates with a comma, e.g. x "12.5" and y "48.3" give
				// "12.5,48.3". A null coordinate becomes the text "null".
				String xy = new StringBuilder(String.valueOf(rs.getString("x"))).append(",").append(rs.getString("y")).toString();
				
				stopInMap = new StopInMap(id, extId, name, xy);
				
				return stopInMap;
				
			} finally {
				logger.traceExit(this, methodName);
			}
			
		}
	};
	
	/**
	 * Appends the row limit to both map queries. They are instance fields, so each DAO appends the
	 * clause exactly once, to its own copy.
	 */
	public StopInMapDAO() {
		
		boolean isTraceEnabled = logger.isTraceEnabled();
		final String methodName = "StopInMapDAO";
		
		if (isTraceEnabled)
		     logger.traceEntry(this, methodName);
		
		// Get max features obtained from SYSPROPS
		TransSyspropCache cache = TransSyspropCache.singleton();
		// 200 is passed as the default when MaxFeatures is not set. The (Integer) cast fails if
		// the value comes back as another type.
		int limit = (Integer) cache.getAsType("Transport", "Transit", "MaxFeatures", 200);
		
		// Fetch first  <max entries> rows only
		
		String fetchSubStatement = new StringBuilder(" fetch first ").append(limit).append(" rows only ").toString();
		
		// Appending fetch clause to Stop Queries
		
		STOPS_FOR_MAP_QUERY += fetchSubStatement;
		// The clause sits after the "$geoIntersection" placeholder, so the tile filter inserted
		// later lands before it. Example: "... $geoIntersection fetch first 200 rows only ".
		ALL_STOPS_FOR_MAP_QUERY += fetchSubStatement;
		
		logger.traceExit(this, methodName);
	}
	
	
	
	/**
	 * Method to get the list of stops for a list of JourneyPatterns
	 * @param bounds Bounding coordinates in the view
	 * 
	 * @param jpIds - List of JourneyPattern ids
	 * 
	 * @return List of Stops (StopInMap objects)
	 */
	public List<StopInMap> getStopsForMap(String bounds, List<String> jpIds)throws ISSException {
		
		 final String methodName = "getStopsForMap";
		 boolean isTraceEnabled = logger.isTraceEnabled();
		 
		 try {
		 
			 if (isTraceEnabled)
				 logger.traceEntry(this, methodName);
			 
			 List<StopInMap> stopsInMap = new ArrayList<StopInMap>();
			 QueryInfo queryInfo = new QueryInfo();
			 
			 // Initialize query string
				String query = new String(STOPS_FOR_MAP_QUERY);
				
				if(jpIds.size() > 1){
                	query = getQueryWithParameters(query,jpIds); // An Utility method in Base Class to generate parameters 
                	                                             // for given no of ids separated by commas
                }
				// Initialize query parameters
				
				for (int i = 0; i < jpIds.size(); i++){
					queryInfo.addNewParameter(String.class, jpIds.get(i));
				}
					
				queryInfo.setQueryString(query);
	 		
				// Must come after setQueryString, because it edits that query text in place.
				appendTileCriteria(queryInfo, bounds); 
				
				stopsInMap = this.getResultList(queryInfo, stopMapper);
				
				
				return stopsInMap;
	 		
		 } finally {
	    	    logger.traceExit(this, methodName);
		}
				
	}

	/**
	 * Selects all Stops within the given bounds
	 * 
	 * @param bounds Bounding coordinates in the view
	 * @return List of Stops (StopInMap objects)
	 */
	public List<StopInMap> getAllStopsForMap(String bounds) throws ISSException {
		
		final String methodName = "getAllStopsForMap";
		boolean isTraceEnabled = logger.isTraceEnabled();
		 
		 try {
		 
			 if (isTraceEnabled)
				 logger.traceEntry(this, methodName);
			 
			 List<StopInMap> stopsInMap = new ArrayList<StopInMap>();
			 QueryInfo queryInfo = new QueryInfo(ALL_STOPS_FOR_MAP_QUERY);

			 appendTileCriteria(queryInfo, bounds); 
				
	 		 stopsInMap = this.getResultList(queryInfo, stopMapper);
				
				return stopsInMap;
	 		
		 } finally {
	    	    logger.traceExit(this, methodName);
		}
	}
	
	/**
	 * Replaces the $geoIntersection placeholder in the query string
	 * with the tile criteria
	 * 
	 * @param queryInfo Instance of QueryInfo, the query information object
	 * @param bounds Bounding coordinates in the view
	 */
	private void appendTileCriteria(QueryInfo queryInfo, String bounds) {
		
		boolean isTraceEnabled = logger.isTraceEnabled();
		final String methodName = "appendTileCriteria";
        
		try {
			
			if (isTraceEnabled)
			    logger.traceEntry(this, methodName);
		
			// bounds is written into the SQL text, so only a plain list of numbers is accepted
			if (bounds != null && bounds.matches("[0-9eE.,+\\-\\s]+")) {
				
				// Both map queries contain the placeholder once, after the join. When bounds is
				// null or fails the check, the query text, placeholder included, is left
				// unchanged.
				int startIndex = queryInfo.getQueryString().indexOf("$geoIntersection");
				int endIndex = startIndex + "$geoIntersection".length();
				
				queryInfo.getQueryString().delete(startIndex, endIndex);
				// The placeholder is removed before the filter is inserted at the same index.
				// Bounds "-1.5,52.0,0.5,53.0" give " and db2gse.envelopesintersect(g.geostoppoint,
				// -1.5,52.0,0.5,53.0, 301) = 1 ".
				queryInfo.getQueryString().insert(startIndex, new StringBuilder(" and db2gse.envelopesintersect(g.geostoppoint, ")
				               							.append(bounds).append(", 301) = 1 ").toString());
			}

		} finally {
			logger.traceExit(this, methodName);
		}
		

	}
	

}
