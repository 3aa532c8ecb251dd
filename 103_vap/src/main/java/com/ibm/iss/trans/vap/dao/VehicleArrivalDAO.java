/*
 * Reads the upcoming stop arrivals for one vehicle from the cached passing-time tables. It offers
 * two query paths. One is restricted to a list of journey pattern ids and always capped at four
 * rows. The other accepts any journey pattern, with an optional four-row cap. Both bind the
 * vehicle id first, hand the query to the inherited getResultList, and turn each row into a
 * VehicleArrival through the shared vehicleArrivalMapper.
 */
package com.ibm.iss.trans.vap.dao;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.trans.vap.VehicleArrival;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class VehicleArrivalDAO extends BaseDAO<VehicleArrival> {
	
  private ISSLogger logger = VAPLogger.singleton();
  
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor"
      + "\n\n5725D70"
      + "\n\n(C) Copyright Example Vendor 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or"
      + "\ndisclosure restricted by GSA ADP Schedule Contract with"
      + "\nExample Vendor.\n\n";
  
/**
 * Subquery c keeps the vehicle's passing-time rows that are valid, or invalid with no expected
 * time. The inner joins drop any stop that lacks a cached location, a dated journey whose pattern
 * is in the list, or a target passing time at that same stop. Rows are ordered by stop order and
 * the first four are kept. Placeholder order is the vehicle ref, then the pattern ids.
 */
private static final String VEHICLE_ARRIVALS_QUERY= "select " +
			"c.expectedarrivaltime as estimatedtime, " +
			"g.aimedarrivaltime as scheduledtime, " +
			"i.name as stopname " +
			"from (select a.vehicleref, a.stoppointref, a.expectedarrivaltime, a.order from transmodel.vpcachedestimatedpassingtimedetail a " +
			"where (a.validflag =1 OR (a.validflag=0 AND a.expectedarrivaltime is null)) and a.vehicleref = ?) c " +
			"inner join transmodel.vpcachedvehiclelocation b on b.vehicleref = c.vehicleref " +
			"inner join transmodel.vehicle d on d.id = b.vehicleref " +
			"inner join transmodel.datedvehiclejourney e on e.id = b.datedvehiclejourneyref and e.journeypatternref in (?) " +
			"inner join transmodel.journeypattern f on f.id = e.journeypatternref " +
			"inner join transmodel.targetpassingtime g on g.datedvehiclejourneyref = e.id and g.stopref = c.stoppointref " +
			"inner join transmodel.stoppoint i on i.id = c.stoppointref " +
			"order by c.order asc fetch first 4 rows only";
	
	/**
	 * Same joins and filters as VEHICLE_ARRIVALS_QUERY but with no journey pattern restriction and
	 * no row cap, so it has a single placeholder, the vehicle ref.
	 */
	private static final String ALL_VEHICLE_ARRIVALS_QUERY = "select c.expectedarrivaltime as estimatedtime, g.aimedarrivaltime as scheduledtime, " +
			"i.name as stopname from (select a.vehicleref, a.stoppointref, a.expectedarrivaltime, a.order from transmodel.vpcachedestimatedpassingtimedetail a " +
			"where (a.validflag =1 OR (a.validflag=0 AND a.expectedarrivaltime is null)) and a.vehicleref = ?) c " +
			"inner join transmodel.vpcachedvehiclelocation b on b.vehicleref = c.vehicleref " +
			"inner join transmodel.vehicle d on d.id = b.vehicleref " +
			"inner join transmodel.datedvehiclejourney e on e.id = b.datedvehiclejourneyref " +
			"inner join transmodel.journeypattern f on f.id = e.journeypatternref " +
			"inner join transmodel.targetpassingtime g on g.datedvehiclejourneyref = e.id and g.stopref = c.stoppointref " +
			"inner join transmodel.stoppoint i on i.id = c.stoppointref " +
			"order by c.order asc";
			
	private ORMapper<VehicleArrival> vehicleArrivalMapper = new ORMapper <VehicleArrival>() {
		@Override
		public VehicleArrival mapResultSet(ResultSet rs) throws SQLException {
			final boolean isTraceEnabled = logger.isTraceEnabled();
			final String methodName = "mapResultSet";
			try {
			  if (isTraceEnabled) {
          logger.traceEntry(this, methodName);
        }
				// JDBC matches column labels case-insensitively, so these upper-case names find
				// the lower-case aliases in both queries.
				String stopName = rs.getString("STOPNAME");
				java.sql.Timestamp scheduledTime = rs.getTimestamp("SCHEDULEDTIME");
				// getTimestamp returns null for SQL NULL, and the where clause admits invalid rows
				// only when expectedarrivaltime is null, so estimatedTime can be null here.
				java.sql.Timestamp estimatedTime = rs.getTimestamp("ESTIMATEDTIME");
				VehicleArrival vehicleArrival = new VehicleArrival (stopName, scheduledTime, estimatedTime);
						
				return vehicleArrival;		
			} finally {
			  // Runs in finally, so exit tracing happens whether the column reads succeed or throw
			  // SQLException.
			  logger.traceExit(this, methodName);
			}
		}
	};
			
	public List<VehicleArrival> getVehicleArrivals(String vehicleId, List<String> jpIds) throws ISSException {
	  final boolean isTraceEnabled = logger.isTraceEnabled();
		final String methodName = "getVehicleArrivals";
		try {
		  if (isTraceEnabled) {
        logger.traceEntry(this, methodName);
      }
		
		QueryInfo queryInfo = new QueryInfo();
		List<VehicleArrival> vehiclesArrival = new ArrayList<VehicleArrival>();
		// jpIds must be non-null because its size is read. With one id, the single in (?)
		// placeholder is used as written.
		String query = new String(VehicleArrivalDAO.VEHICLE_ARRIVALS_QUERY);
		// Expand the "in (?)" clause to one placeholder per journey pattern id
		if (jpIds.size() > 1) {
		  query = getQueryWithParameters(query, jpIds);
		}
		queryInfo.setQueryString(query);
		// The vehicle id is bound before the pattern ids because its placeholder comes earlier in
		// the SQL text. For example, ids ["A","B"] give the parameters vehicleId, "A", "B".
		queryInfo.addNewParameter(String.class, vehicleId);
		for (int i = 0; i < jpIds.size(); i++) {
		  queryInfo.addNewParameter(String.class, jpIds.get(i));
		}
		vehiclesArrival = getResultList(queryInfo, vehicleArrivalMapper);
		return vehiclesArrival;
		} finally {
		  logger.traceExit(this, methodName);
		}
}

  public List<VehicleArrival> getAllVehicleArrivals(String vehicleId, Boolean filter) throws ISSException {
    final boolean isTraceEnabled = logger.isTraceEnabled();
    final String methodName = "getAllVehicleArrivals";
    try {
      if (isTraceEnabled) {
        logger.traceEntry(this, methodName);
      }
      List<VehicleArrival> vehiclesArrival = new ArrayList<VehicleArrival>();

      QueryInfo queryInfo = new QueryInfo(VehicleArrivalDAO.ALL_VEHICLE_ARRIVALS_QUERY);
      queryInfo.addNewParameter(String.class, vehicleId);
      // filter is unboxed, so a null Boolean throws NullPointerException. When true, the cap is
      // appended to the query text held by queryInfo, after the order by clause.
      if (filter) {
        queryInfo.getQueryString().append(" fetch first 4 rows only");
      }
      vehiclesArrival = getResultList(queryInfo, vehicleArrivalMapper);
      return vehiclesArrival;
    } finally {
      logger.traceExit(this, methodName);
    }
  }
}
