/*
 * Loads stops together with the next arriving vehicle's timing, either for a given set of journey
 * pattern ids or for every cached journey pattern. Both public methods build a QueryInfo from a
 * fixed SQL string, bind any ids, add the caller's sort fields through the base class when some
 * are given, and run it with getResultList. The shared stopMapper then turns each returned row
 * into a StopInList.
 */
package com.ibm.iss.trans.vap.dao;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.trans.vap.StopInList;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 
 * 
 * <b>Summary:</b>
 * 
 * This DAO class extends to BaseDAO class in order to get the
 * StopList for the given list of JourneyPattern ids
 * and corresponding sort lists if any.
 * 
 */
public class StopInListDAO extends BaseDAO<StopInList> {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Inc." + "\n\n5725D70"
			+ "\n\n(C) Copyright Acme Inc. 2013 All Rights Reserved" +
			"\n\nUS Government Users Restricted Rights - Use, duplication or" 
			+"\ndisclosure restricted by GSA ADP Schedule Contract with" +
			"\nAcme Inc.\n\n";
	
	/**
	 * Logger instance.
	 */
	private ISSLogger logger = VAPLogger.singleton();
	
	/**
	 * Subquery z lists each stop once (group by c.stopref) across the shapes of the journey
	 * patterns bound to the single "(?)" placeholder. Subquery x picks, for each stop, the
	 * passing-time detail with the lowest order among rows whose validflag is 1, or is 0 with no
	 * expected arrival time. It then joins that row to the vehicle location, vehicle, dated
	 * journey, journey pattern and target passing time. The left join keeps stops that have no
	 * such row, with null vehicle and time columns.
	 */
	private static final String STOPS_FOR_LIST_QUERY = 
    		"select z.id, z.extid, z.name, x.estimated, x.scheduled, x.destination, x.jpname, x.vehicle, x.recordattime"+
    	"\tfrom (select t.id, t.extid, t.name from transmodel.stoppoint t inner join "+
    	      	"(select c.stopref from transmodel.vpcachedjourneypatternshape a "+ 
    	   "inner join transmodel.journeyshapeinjourneypattern b on b.journeyshaperef = a.journeyshaperef "+ 
    	        	"and b.journeypatternref in (?) inner join transmodel.stoppointinjourneyshapeinjp c on c.journeyshapeinjpref = b.id "+ 
    	          	"inner join transmodel.stoppoint d on d.id = c.stopref group by c.stopref)r on r.stopref = t.id )"+ 
    	          	" z left join (select i.id, f.name as jpname, d.extid as vehicle, k.expectedarrivaltime as estimated, "+ 
    	          	"g.aimedarrivaltime as scheduled, j.destination, b.recordattime from "+
    	       "(select a.stoppointref, min(a.order) as order from transmodel.vpcachedestimatedpassingtimedetail a where a.validflag = 1 OR (a.validflag = 0 AND a.expectedarrivaltime is null)"+
    	   " group by a.stoppointref) c inner join transmodel.vpcachedestimatedpassingtimedetail k on k.stoppointref = c.stoppointref "+ 
    	              "and k.order = c.order and (k.validflag = 1 OR (k.validflag = 0 AND k.expectedarrivaltime is null)) "+
    	           "inner join transmodel.vpcachedvehiclelocation b on b.vehicleref = k.vehicleref inner join transmodel.vehicle d on d.id = b.vehicleref "+ 
    	      "inner join transmodel.datedvehiclejourney e on e.id = b.datedvehiclejourneyref "+ 
    	     "inner join transmodel.journeypattern f on f.id = e.journeypatternref inner join transmodel.vpcachedjourneypatternshape j on j.journeypatternref = f.id"+ 
    	          " inner join transmodel.targetpassingtime g on g.datedvehiclejourneyref = e.id and g.stopref = k.stoppointref"+
    	        " inner join transmodel.stoppoint i on i.id = k.stoppointref) x on x.id = z.id";
    
    /**
     * Same as STOPS_FOR_LIST_QUERY except there is no journeypatternref filter, so it covers stops
     * of every cached journey pattern shape and has no placeholder to bind.
     */
    private static final String ALL_STOPS_FOR_LIST_QUERY = 
    		"select z.id, z.extid, z.name, x.estimated, x.scheduled, x.destination, x.jpname, x.vehicle, x.recordattime"+
    	"\tfrom (select t.id, t.extid, t.name from transmodel.stoppoint t inner join "+
    	      	"(select c.stopref from transmodel.vpcachedjourneypatternshape a "+ 
    	   "inner join transmodel.journeyshapeinjourneypattern b on b.journeyshaperef = a.journeyshaperef "+ 
    	           "inner join transmodel.stoppointinjourneyshapeinjp c on c.journeyshapeinjpref = b.id "+ 
    	          	"inner join transmodel.stoppoint d on d.id = c.stopref group by c.stopref)r on r.stopref = t.id )"+ 
    	          	" z left join (select i.id, f.name as jpname, d.extid as vehicle, k.expectedarrivaltime as estimated, "+ 
    	          	"g.aimedarrivaltime as scheduled, j.destination, b.recordattime from "+
    	       "(select a.stoppointref, min(a.order) as order from transmodel.vpcachedestimatedpassingtimedetail a where a.validflag = 1 OR (a.validflag = 0 AND a.expectedarrivaltime is null)"+
    	   " group by a.stoppointref) c inner join transmodel.vpcachedestimatedpassingtimedetail k on k.stoppointref = c.stoppointref "+ 
    	              "and k.order = c.order and (k.validflag = 1 OR (k.validflag = 0 AND k.expectedarrivaltime is null)) "+
    	           "inner join transmodel.vpcachedvehiclelocation b on b.vehicleref = k.vehicleref inner join transmodel.vehicle d on d.id = b.vehicleref "+ 
    	      "inner join transmodel.datedvehiclejourney e on e.id = b.datedvehiclejourneyref "+ 
    	     "inner join transmodel.journeypattern f on f.id = e.journeypatternref inner join transmodel.vpcachedjourneypatternshape j on j.journeypatternref = f.id"+ 
    	          " inner join transmodel.targetpassingtime g on g.datedvehiclejourneyref = e.id and g.stopref = k.stoppointref"+
    	        " inner join transmodel.stoppoint i on i.id = k.stoppointref) x on x.id = z.id";
    

	/**
	 * Object to hold the mapping information
	 */
	private ORMapper<StopInList> stopMapper = new ORMapper<StopInList> () {

		/**
		 * This method maps the result set from the database query
		 * to a StopInList object.
		 * 
		 * @param rs Result set from the database query
		 */
		public StopInList mapResultSet(ResultSet rs) throws SQLException {
			 
			// The flag is read once so the entry trace and the tracing checks in this call use the
			// same setting.
			boolean isTraceEnabled = logger.isTraceEnabled();
			final String methodName = "mapResultSet";
	        
			try {
				
				if (isTraceEnabled)
				    logger.traceEntry(this, methodName);
				
				StopInList stopInList = null;
				
				// Column labels follow the aliases in the SELECT. VEHICLE is the vehicle's extid,
				// JPNAME is the journey pattern name, ESTIMATED is expectedarrivaltime and
				// SCHEDULED is aimedarrivaltime.
				String stopId = rs.getString("ID");
				String stopExtId = rs.getString("EXTID");
				String stopName = rs.getString("NAME");
				String jpName = rs.getString("JPNAME");
				String vehicleExtId = rs.getString("VEHICLE");
				String destination = rs.getString("DESTINATION");
				
				// These are null for a stop whose left join found no vehicle row, so StopInList
				// must accept null times and vehicle fields.
				Timestamp scheduledTime = rs.getTimestamp("SCHEDULED");
				Timestamp estimatedTime = rs.getTimestamp("ESTIMATED");
				Timestamp recordAtTime = rs.getTimestamp("RECORDATTIME");
				
				stopInList = new StopInList(stopId, stopExtId, stopName, 
						jpName, vehicleExtId, destination, scheduledTime, estimatedTime, recordAtTime);
				
				return stopInList;
				
			} finally {
				// Runs on both a normal return and an SQLException from a column read, so every
				// entry trace gets a matching exit.
				logger.traceExit(this, methodName);
			}
			
		}
	};	
	
	
	
	/**
	 * Method to get the list of stops for a list of JourneyPatterns
	 * with the given arraylist of sort fields.
	 *          
	 * @param jpIds - List of JourneyPattern ids
	 * @param sortList - arraylist of sort fields
	 * @return List of Stops (StopInList objects)
	 * @throws ISSException
	 */
	
	public List<StopInList> getStopsForList(List<String> jpIds, List<String> sortList) throws ISSException {
		
		 // jpIds must not be null, since jpIds.size() is called on it without a check.
		 final String methodName = "getStopsForList";
		 boolean isTraceEnabled = logger.isTraceEnabled();
		 
		 try {
		 
			 if (isTraceEnabled)
				 logger.traceEntry(this, methodName);
			 
			 List<StopInList> stopsInList = new ArrayList<StopInList>();
			 QueryInfo queryInfo = new QueryInfo();
			 
			 // Initialize query string
				String query = new String(STOPS_FOR_LIST_QUERY);
				
                // With exactly one id the query keeps its single "(?)" placeholder unchanged. For
                // example, two ids go through the base-class helper, while one id skips it.
                if(jpIds.size() > 1){
                	query = getQueryWithParameters(query,jpIds); // An Utility method in Base Class to generate parameters 
                	                                             // for given no of ids separated by commas
                }
				// Initialize query parameters
                
				for (int i = 0; i < jpIds.size(); i++){
					// Ids are added in list order, so the first id binds to the first placeholder,
					// the second to the second, and so on.
					queryInfo.addNewParameter(String.class, jpIds.get(i));
				}
					
				// The expanded query is stored before any sort criteria are added to the same
				// QueryInfo.
				queryInfo.setQueryString(query);
				
			 
			 // A null or empty sortList adds no sort, so rows come back in whatever order the
			 // database returns them.
			 if (sortList != null && !sortList.isEmpty())
				 appendSortCriteria(queryInfo, sortList);
	 		
				// Each row goes through stopMapper, so a stop with no matching vehicle still
				// appears, with null arrival data.
				stopsInList = this.getResultList(queryInfo, stopMapper);
				
				return stopsInList;
	 		
		 } finally {
	    	    // Trace exit runs even when getResultList throws an ISSException.
	    	    logger.traceExit(this, methodName);
		}
				
	}

/** 
 * Selects all list records for Stops (with parameterized sort).
 * 
 * @param sortList - arraylist of sort fields
 * @return List of Stops (StopInList objects)
 */ 
 
	public List<StopInList> getAllStopsForList(List<String> sortList)
			throws ISSException {

		// Works like getStopsForList but binds no parameters, because ALL_STOPS_FOR_LIST_QUERY has
		// no placeholder.
		final String methodName = "getAllStopsForList";
		boolean isTraceEnabled = logger.isTraceEnabled();

		try {

			if (isTraceEnabled)
				logger.traceEntry(this, methodName);

			List<StopInList> stopsInList = new ArrayList<StopInList>();
			// The query is passed straight to the constructor, since there is no id list to
			// expand.
			QueryInfo queryInfo = new QueryInfo(ALL_STOPS_FOR_LIST_QUERY);

			// Sorting follows the same rule as in getStopsForList: nothing is appended for a null
			// or empty sortList.
			if (sortList != null && !sortList.isEmpty())
				appendSortCriteria(queryInfo, sortList);

			// Rows are mapped by the same stopMapper, so results have the same shape as those from
			// getStopsForList.
			stopsInList = this.getResultList(queryInfo,
					stopMapper);

			return stopsInList;

		} finally {
			logger.traceExit(this, methodName);
		}
	}

}
