/*
 * Builds the vehicle list: for each vehicle it takes the passing-time row with the lowest order,
 * joined with its location, vehicle, journey, pattern, target time, route, line and stop, plus a
 * computed delay. getVehiclesForList limits the result to given journey pattern ids, and
 * getAllVehiclesForList covers every vehicle. Each appends optional sort criteria and a status
 * filter through inherited helpers before getResultList runs the query. Each row then goes through
 * vehicleMapper, which derives a status string from delay and valid flag. The constructor calls
 * setRanges before any query can run.
 */
package com.ibm.iss.trans.vap.dao;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.trans.vap.VehicleInList;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class VehicleInListDAO extends BaseDAO<VehicleInList> {
  
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor"
    + "\n\n5725D70"
      + "\n\n(C) Copyright Example Vendor 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or"
      + "\ndisclosure restricted by GSA ADP Schedule Contract with"
      + "\nExample Vendor.\n\n";

  /**
   * Subquery c takes the minimum order per vehicle across the whole cache table, and j joins back
   * on that order to get each vehicle's next passing-time row. The text holds the literal tokens
   * $validFlag and $delay, which this class never substitutes itself. The only placeholders are
   * the journey pattern ids.
   */
  private static final String VEHICLES_FOR_LIST_QUERY ="select i.name as stop, f.name as jpname, d.id as id, " +
      "d.extid as extid, d.registrationnumber as regnumber, j.expectedarrivaltime as estimated, g.aimedarrivaltime as scheduled, " +
      "k.extid as lineextid, k.name as line, j.validflag, f.id as jpid, f.extid  as jpextid, " +
      "timestampdiff (2, char(timestamp(j.expectedarrivaltime)-timestamp(g.aimedarrivaltime))) as delay, b.recordattime " +
      "from (select a.vehicleref, min(a.order) as order from transmodel.vpcachedestimatedpassingtimedetail a group by a.vehicleref) c " +
      "inner join transmodel.vpcachedestimatedpassingtimedetail j on $validFlag" +
      "and j.vehicleref = c.vehicleref and j.order = c.order " +
      "inner join transmodel.vpcachedvehiclelocation b on b.vehicleref = c.vehicleref " +
      "inner join transmodel.vehicle d on d.id = b.vehicleref " +
      "inner join transmodel.datedvehiclejourney e on e.id = b.datedvehiclejourneyref and e.journeypatternref in (?)" +
      "inner join transmodel.journeypattern f on f.id = e.journeypatternref " +
      "inner join transmodel.targetpassingtime g on g.datedvehiclejourneyref = e.id and g.stopref = j.stoppointref $delay" +
      " inner join transmodel.route h on h.id = f.routeref " +
      "inner join transmodel.line k on k.id = h.lineref " +
      "inner join transmodel.stoppoint i on i.id = j.stoppointref";
  
  /**
   * Same row selection as VEHICLES_FOR_LIST_QUERY without the journey pattern restriction, so it
   * has no placeholders. Here $validFlag comes after the vehicleref and order join conditions.
   */
  private static final String ALL_VEHICLES_FOR_LIST_QUERY ="select i.name as stop, f.name as jpname, d.id as id, " +
          "d.extid as extid, d.registrationnumber as regnumber, j.expectedarrivaltime as estimated, g.aimedarrivaltime as scheduled, " +
          "k.extid as lineextid, k.name as line, j.validflag, f.id as jpid, f.extid as jpextid, " +
          "timestampdiff (2, char(timestamp(j.expectedarrivaltime)-timestamp(g.aimedarrivaltime))) as delay, b.recordattime " +
          "from (select a.vehicleref, min(a.order) as order from transmodel.vpcachedestimatedpassingtimedetail a group by a.vehicleref) c " +
          "inner join transmodel.vpcachedestimatedpassingtimedetail j on j.vehicleref = c.vehicleref and j.order = c.order and $validFlag " +
          "inner join transmodel.vpcachedvehiclelocation b on b.vehicleref = c.vehicleref " +
          "inner join transmodel.vehicle d on d.id = b.vehicleref " +
          "inner join transmodel.datedvehiclejourney e on e.id = b.datedvehiclejourneyref " +
          "inner join transmodel.journeypattern f on f.id = e.journeypatternref " +
          "inner join transmodel.targetpassingtime g on g.datedvehiclejourneyref = e.id and g.stopref = j.stoppointref $delay" +
          " inner join transmodel.route h on h.id = f.routeref " +
          "inner join transmodel.line k on k.id = h.lineref " +
          "inner join transmodel.stoppoint i on i.id = j.stoppointref";

  private ISSLogger logger = VAPLogger.singleton();
  
  /**
   * setRanges is inherited and runs once per instance, before either list query can be issued.
   */
  public VehicleInListDAO() {
    final boolean isTraceEnabled = logger.isTraceEnabled();
    final String methodName = "VehicleInListDAO";
    try {
      if (isTraceEnabled) {
        logger.traceEntry(this, methodName);
      }
      setRanges();
    } finally {
      logger.traceExit(this, methodName);
    }
  }
  
  
  /**
   * The column labels match the select aliases, and the validflag column keeps its own name.
   */
  private ORMapper<VehicleInList> vehicleMapper = new ORMapper<VehicleInList>() {
    
    @Override
    public VehicleInList mapResultSet(ResultSet rs) throws SQLException {
      final boolean isTraceEnabled = logger.isTraceEnabled();
      final String methodName = "mapResultSet";
      try {  
        if (isTraceEnabled) {
          logger.traceEntry(this, methodName);
        }
        VehicleInList vehicleInList = null;
        String vehicleId= rs.getString("ID");
        String vehicleExtId= rs.getString("EXTID");
        String vehicleNumber = rs.getString("REGNUMBER");
        java.sql.Timestamp recordAtTime = rs.getTimestamp("RECORDATTIME");
        String stopName = rs.getString("STOP");
        java.sql.Timestamp scheduledTime = rs.getTimestamp("SCHEDULED");
        java.sql.Timestamp estimatedTime = rs.getTimestamp("ESTIMATED");
        String jpId= rs.getString("JPID");
        String jpExtId= rs.getString("JPEXTID");
        String jpName= rs.getString("JPNAME");
        String lineExtId= rs.getString("LINEEXTID");
        String lineName= rs.getString("LINE");
        // getInt returns 0 for SQL NULL, so a row with no expected time yields delay 0, and only
        // validFlag tells it apart from an on-time row.
        int delay= rs.getInt("DELAY"); 
        int validFlag= rs.getInt("VALIDFLAG"); 
        // Status is not stored in the database; it is derived per row from the delay and valid
        // flag.
        String status = getStatusFromDelay(delay, validFlag);
     
        vehicleInList = new VehicleInList(vehicleId, vehicleExtId, vehicleNumber, status, stopName, scheduledTime,  estimatedTime, jpId, jpExtId, jpName, lineExtId, lineName, recordAtTime);
        
        return vehicleInList;
      } finally {
        logger.traceExit(this, methodName);
      }
    }
  };
  


  /**
   * @param jpIds A list of JourneyPattern ids.
   * @param statuses An optional list of statuses for filtering. May be null.
   * @param sortList A list of sort criteria. May be null or empty.
   * @return VehiclesInList
   * @throws ISSException
   */
  public List<VehicleInList> getVehiclesForList(List<String> jpIds, List<String> statuses, List<String> sortList) throws ISSException {
    final boolean isTraceEnabled = logger.isTraceEnabled();
    final String methodName = "getVehiclesForList";
    try {
      if (isTraceEnabled) {
        logger.traceEntry(this, methodName);
      }
      List<VehicleInList> vehiclesInList = new ArrayList<VehicleInList>();
    
      QueryInfo queryInfo = new QueryInfo();
    
      String query = new String(VehicleInListDAO.VEHICLES_FOR_LIST_QUERY);

      // jpIds must be non-null. The expansion is needed only when there is more than one id,
      // because the query already holds one placeholder.
      if (jpIds.size() > 1) {
        query = getQueryWithParameters(query, jpIds);
      }
      // The journey pattern ids are the first parameters of the query
      for (int i = 0; i < jpIds.size(); i++) {
        queryInfo.addNewParameter(String.class, jpIds.get(i));
      }

      queryInfo.setQueryString(query);
      // Null and empty sort lists are treated the same, and both skip appendSortCriteria.
      if (sortList != null && !sortList.isEmpty()) {
        appendSortCriteria(queryInfo, sortList);
      }
      // Called even when statuses is null, as the javadoc allows. The delay expression passed here
      // is the same text as the delay column in the select list, and the last two arguments name
      // the valid-flag and expected-time columns of alias j.
      appendStatusQuery(queryInfo, statuses, "timestampdiff (2, char(timestamp(j.expectedarrivaltime)-timestamp(g.aimedarrivaltime)))", "j.validFlag", "j.expectedArrivalTime");
      vehiclesInList = getResultList(queryInfo, vehicleMapper);
  
      return vehiclesInList;
    } finally {
      logger.traceExit(this, methodName);
    }
  }


  /**
   * @param statuses An optional list of statuses for filtering. May be null.
   * @param sortList A list of sort criteria. May be null or empty.
   * @return VehiclesInList- a list of all vehicles
   * @throws ISSException
   */
  public List<VehicleInList> getAllVehiclesForList(List<String> statuses, List<String> sortList) throws ISSException {
    final boolean isTraceEnabled = logger.isTraceEnabled();
    final String methodName = "getAllVehiclesForList";
    try {
      if (isTraceEnabled) {
        logger.traceEntry(this, methodName);
      }
      List<VehicleInList> vehiclesInList = new ArrayList<VehicleInList>();
    
      // No parameters are bound because ALL_VEHICLES_FOR_LIST_QUERY has no placeholders.
      QueryInfo queryInfo = new QueryInfo(VehicleInListDAO.ALL_VEHICLES_FOR_LIST_QUERY);
    
      if (sortList != null && !sortList.isEmpty()) {
        appendSortCriteria(queryInfo, sortList);
      }
      // Receives the same delay expression and column names as getVehiclesForList, so both entry
      // points filter by status the same way.
      appendStatusQuery(queryInfo, statuses, "timestampdiff (2, char(timestamp(j.expectedarrivaltime)-timestamp(g.aimedarrivaltime)))", "j.validFlag", "j.expectedArrivalTime");
  
      vehiclesInList = getResultList(queryInfo, vehicleMapper);
  
      return vehiclesInList;
    } finally {
      logger.traceExit(this, methodName);
    }
  }
  

}
