/*
 * Loads the properties shown for one vehicle: its latest cached location and speed, next estimated
 * stop, delay status, vehicle type, journey pattern and line. getVehiclePropsDialog stores the
 * requested id in the vehicleIdPassed field and binds it to both placeholders of the query
 * template. It then runs the query through getResultList with vehicleMapper and returns the first
 * mapped row. The mapper takes the vehicle id from that field rather than from the result set, so
 * the field must be set earlier in the same call.
 */
package com.ibm.iss.trans.vap.dao;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.trans.vap.VehiclePropsDialog;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VehiclePropsDialogDAO extends BaseDAO<VehiclePropsDialog> {
	public static final String COPYRIGHT = "\n\n"
			+ "Licensed Materials - Property of Northwind Systems\n\n"
			+ "5725D70\n\n"
			+ "(C) Copyright Northwind Systems 2013 All Rights Reserved\n\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "Northwind Systems.\n\n";
	/**
	 * Sub-query b finds the vehicle's lowest estimate order, and c is that row, accepted when
	 * validflag is 1 or when it is 0 with no expected arrival. Sub-query o finds the vehicle's
	 * latest recordattime, and n is the location row at that time. Both '?' take the same vehicle
	 * id, and unlike the map queries there is no row cap.
	 */
	private static final String VEHICLE_PROPERTIES_DIALOG_QUERY
 		= "select a.speed, a.vehicleonroute as onroute,"
				+ " a.recordattime, v.extid as extid,"
				+ " v.registrationnumber as regnumber,"
				+ " d.name as type,"
				+ " e.journeypatternref as jpid,"
				+ " f.extid as jpextid,"
				+ " f.name as jpname,"				
				+ " i.extid as lineextid,"
				+ " i.name as linename,"
				+ " c.validflag,"
				+ " timestampdiff (2, char(timestamp(c.expectedarrivaltime)"
				+ "-timestamp(j.aimedarrivaltime))) as delay"
				+ " from"
				+ "  (select h.vehicleref, min(h.order) as order from transmodel.vpcachedestimatedpassingtimedetail h" 
				+ " where h.vehicleref = ?"
				+ " group by h.vehicleref) b"
				+ " inner join transmodel.vpcachedestimatedpassingtimedetail c"
				+ " on c.vehicleref = b.vehicleref and"
				+ " c.order = b.order"
				+ " and (c.validflag=1"
				+ " or (c.validflag=0"
				+ " and c.expectedarrivaltime is null))"
   				+ " inner join (select n.speed, n.vehicleonroute, o.recordattime,"
   				+ " o.vehicleref, n.datedvehiclejourneyref"
				+ " from (select m.vehicleref, max(m.recordattime) as recordattime" 
				+ " from transmodel.vpcachedvehiclelocation m where m.vehicleref = ?"
				+ " group by m.vehicleref) o inner join transmodel.vpcachedvehiclelocation n" 
				+ " on n.vehicleref = o.vehicleref"
				+ " and o.recordattime = n.recordattime) a"
				+ " on a.vehicleref = b.vehicleref"
				+ " inner join transmodel.vehicle v"
				+ " on v.id = b.vehicleref"
				+ " inner join transmodel.vehicletype d"
				+ " on d.id = v.vehicletyperef"
				
				+ " inner join transmodel.datedvehiclejourney e"
				+ " on e.id = a.datedvehiclejourneyref"
				
				+ " inner join transmodel.targetpassingtime j"
				+ " on j.datedvehiclejourneyref = a.datedvehiclejourneyref"
				+ " and j.stopref = c.stoppointref"
				
				+ " inner join transmodel.journeypattern f"
				+ " on f.id = e.journeypatternref"
				
				+ " inner join transmodel.route g"
				+ " on g.id = f.routeref"
				
				+ " inner join transmodel.line i"
				+ " on i.id = g.lineref";

  private ISSLogger logger = VAPLogger.singleton();
  /**
   * Holds the id from the latest getVehiclePropsDialog call for vehicleMapper, since the query
   * selects no vehicle id column.
   */
  private String vehicleIdPassed = null;
  
	/**
	 * Used to populate the Vehicle informaiton for the VehicleProperties Dialog window
	 * 
	 * @param vehicleId
	 * @return
	 * @throws ISSException
	 */
	public  VehiclePropsDialog getVehiclePropsDialog(String vehicleId) throws ISSException {
		final String METHOD_NAME = "getVehiclePropsDialog";
		boolean traceEnabled = logger.isTraceEnabled();
		try {
			if(traceEnabled) logger.traceEntry(this, METHOD_NAME);
			// Set before getResultList runs, because the mapper reads it for every row.
			vehicleIdPassed = vehicleId;
			List<VehiclePropsDialog> vehiclePropsDialogList = new ArrayList<VehiclePropsDialog>();
			VehiclePropsDialog vehiclePropsDialog;
			QueryInfo queryInfo = new QueryInfo();
			String query = new String(VEHICLE_PROPERTIES_DIALOG_QUERY);
			
			// Listed twice, one entry per '?' in the template: b's filter first, then o's.
			List<String> vehicleIds = Arrays.asList(vehicleId, vehicleId);
			query = getQueryWithParameters(query, vehicleIds);
			int index = 0;
			while(index < vehicleIds.size()) {
				// Both entries are the same id, so binding get(0) twice gives the same values as
				// binding each entry.
				queryInfo.addNewParameter(String.class, vehicleIds.get(0));
				index++;
			}
			queryInfo.setQueryString(query);
			vehiclePropsDialogList = getResultList(queryInfo, vehicleMapper);
			// Only the first row is used. When nothing matches, get(0) on an empty list throws
			// IndexOutOfBoundsException, which leaves this method after the finally block logs the
			// exit.
			vehiclePropsDialog = vehiclePropsDialogList.get(0); 
			return vehiclePropsDialog;
		} finally {
			if(traceEnabled) logger.traceExit(this, METHOD_NAME);
		}
	}
	
	/**
	 * ORMapper for the query VEHICLE_PROPERTIES_DIALOG_QUERY
	 */
	private ORMapper<VehiclePropsDialog> vehicleMapper = new ORMapper<VehiclePropsDialog>() {
		@Override
		public VehiclePropsDialog mapResultSet(ResultSet rs) throws SQLException {
			final String METHOD_NAME = "mapResultSet";
			boolean traceEnabled = logger.isTraceEnabled();
			try {
				if (traceEnabled) logger.traceEntry(this, METHOD_NAME);
				
				VehiclePropsDialog vehiclePropsDialog = null;
				
				String extId = rs.getString("EXTID");
				String regNumber = rs.getString("REGNUMBER");
				String type = rs.getString("TYPE");
				// Speed is rounded half up to a whole number, so 42.5 becomes 43. A NULL speed
				// reads as 0.0 and becomes 0.
				long speed = Math.round(rs.getDouble("SPEED"));
				String onRoute = rs.getString("ONROUTE");
				String jpId = rs.getString("JPID");
				String jpExtId = rs.getString("JPEXTID");
				String jpName = rs.getString("JPNAME");
				
				String lineExtId = rs.getString("LINEEXTID");
				String lineName = rs.getString("LINENAME");
				java.sql.Timestamp recordAtTime = rs.getTimestamp("RECORDATTIME");
				
				// When c matched through validflag 0 with no expected arrival, the delay
				// expression is NULL and getInt returns 0, so the status comes from delay 0 and
				// flag 0.
				int delay = rs.getInt("DELAY");
				int validFlag = rs.getInt("VALIDFLAG");
				String status = getStatusFromDelay(delay, validFlag);
				vehiclePropsDialog = new VehiclePropsDialog(vehicleIdPassed, extId, regNumber, type, speed, status, onRoute, jpId, jpExtId, jpName, lineExtId, lineName, recordAtTime); 
				
				return vehiclePropsDialog;
			} finally {
				logger.traceExit(this, METHOD_NAME);
			}
	
		}
	};
	
	public VehiclePropsDialogDAO() {
		super();
		final String METHOD_NAME = "mapResultSet";
		boolean traceEnabled = logger.isTraceEnabled();
		try {
			if (traceEnabled) logger.traceEntry(this, METHOD_NAME);
			// Called inside the trace brackets, so the entry and exit records surround the base
			// class setup.
			super.setRanges();
		} finally {
			logger.traceExit(this, METHOD_NAME);
		}
	}

}
