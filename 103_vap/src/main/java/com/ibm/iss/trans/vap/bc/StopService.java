/*
 * Stateless session bean that serves stop data for map, list and properties-dialog views. The four
 * map and list methods each run two queries through separate DAOs that share the injected data
 * source. One query returns the stops and the other returns a map from stop id to journey
 * patterns, whose entries are then attached to the matching stops. The two of those methods that
 * take jpIds pass the same ids to both queries, while the unfiltered ones call the pattern query
 * with no arguments. The dialog method merges a stop's properties with its arrivals, and
 * getStopArrivalsForMap returns a single arrival query unchanged.
 */
package com.ibm.iss.trans.vap.bc;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.trans.vap.JourneyPattern;
import com.ibm.iss.trans.vap.StopArrival;
import com.ibm.iss.trans.vap.StopInList;
import com.ibm.iss.trans.vap.StopInMap;
import com.ibm.iss.trans.vap.StopPropsDialog;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;
import com.ibm.iss.trans.vap.dao.JourneyPatternForStopDAO;
import com.ibm.iss.trans.vap.dao.StopArrivalDAO;
import com.ibm.iss.trans.vap.dao.StopInListDAO;
import com.ibm.iss.trans.vap.dao.StopInMapDAO;
import com.ibm.iss.trans.vap.dao.StopPropsDialogDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.ejb.Stateless;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Session Bean implementation class StopService
 */
@Stateless
public class StopService implements StopServiceLocal {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\n5725D70\n\n(C) Copyright Example Corp. 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
  private static VAPLogger logger = (VAPLogger) VAPLogger.singleton();

  /**
   * Container-injected; each method passes it to every DAO it creates before querying.
   */
  @Resource(name = "trans_HS", mappedName = "jdbc/trans_HS")
  private DataSource dataSource;

  /**
   * Default constructor.
   */
  public StopService() {
    // Default constructor.
  }

  @Override
  public List<StopInMap> getAllStopsForMap(String bounds) throws ISSException {
    boolean isTraceEnabled = logger.isTraceEnabled();
    final String methodName = "getAllStopsForMap";

    try {
      if (isTraceEnabled) {
        logger.traceEntry(this, methodName);
      }

      StopInMapDAO stopDAO = new StopInMapDAO();
      JourneyPatternForStopDAO journeyPatternForStopDAO = new JourneyPatternForStopDAO();
      stopDAO.setDatasource(dataSource);
      journeyPatternForStopDAO.setDatasource(dataSource);
      List<StopInMap> stopsInMap = stopDAO.getAllStopsForMap(bounds);

      // The size message is built only when tracing is on, so the string concatenation is skipped
      // otherwise.
      if (isTraceEnabled) {
        logger.trace(this, methodName, "StopsInMap size = " + stopsInMap.size());
      }

      // One query fetches patterns for all stops at once, and each stop then looks up its own list
      // by id. For example, if stop S1 maps to [JP1, JP2], addJourneyPattern is called twice on
      // S1, in that list order.
      Map<String, List<JourneyPattern>> journeyPatterns = journeyPatternForStopDAO.getJPsForStops();
      for (StopInMap stop : stopsInMap) {
        for (JourneyPattern jp : journeyPatterns.get(stop.getId())) {
          stop.addJourneyPattern(jp);
        }
      }
      return stopsInMap;
    } finally {
      logger.traceExit(this, methodName);
    }
  }


  @Override
  public List<StopInMap> getStopsForMap(String bounds, List<String> jpIds) throws ISSException {
    boolean isTraceEnabled = logger.isTraceEnabled();
    final String methodName = "getStopsForMap";

    try {
      if (isTraceEnabled) {
        logger.traceEntry(this, methodName);
      }

      StopInMapDAO stopDAO = new StopInMapDAO();
      JourneyPatternForStopDAO journeyPatternForStopDAO = new JourneyPatternForStopDAO();
      stopDAO.setDatasource(dataSource);
      journeyPatternForStopDAO.setDatasource(dataSource);
      // The same jpIds used for the stop query are passed again to the pattern query below, so
      // both queries receive one id set.
      List<StopInMap> stopsInMap = stopDAO.getStopsForMap(bounds, jpIds);

      if (isTraceEnabled) {
        logger.trace(this, methodName, "StopsInMap size = " + stopsInMap.size());
      }

      Map<String, List<JourneyPattern>> journeyPatterns = journeyPatternForStopDAO.getJPsForStops(jpIds);

      for (StopInMap stop : stopsInMap) {
        for (JourneyPattern jp : journeyPatterns.get(stop.getId())) {
          stop.addJourneyPattern(jp);
        }
      }
      return stopsInMap;
    } finally {
      logger.traceExit(this, methodName);
    }
  }

  @Override
  public List<StopInList> getStopsForList(List<String> jpIds, List<String> sortList) throws ISSException {
    boolean isTraceEnabled = logger.isTraceEnabled();
    final String methodName = "getStopsForList";

    try {
      if (isTraceEnabled) {
        logger.traceEntry(this, methodName);
      }

      StopInListDAO stopDAO = new StopInListDAO();
      JourneyPatternForStopDAO journeyPatternForStopDAO = new JourneyPatternForStopDAO();
      stopDAO.setDatasource(dataSource);
      journeyPatternForStopDAO.setDatasource(dataSource);
      // The list variant takes jpIds and a sort list instead of bounds. The DAO's order is kept
      // because patterns are added in place to each element rather than by rebuilding the list.
      List<StopInList> stopsInList = stopDAO.getStopsForList(jpIds, sortList);

      if (isTraceEnabled) {
        logger.trace(this, methodName, "StopsInList size = " + stopsInList.size());
      }

      Map<String, List<JourneyPattern>> journeyPatterns = journeyPatternForStopDAO.getJPsForStops(jpIds);
      for (StopInList stopInList : stopsInList) {
        for (JourneyPattern jp : journeyPatterns.get(stopInList.getId())) {
          stopInList.addJourneyPattern(jp);
        }
      }
      return stopsInList;
    } finally {
      logger.traceExit(this, methodName);
    }
  }

  @Override
  public List<StopInList> getAllStopsForList(List<String> sortList) throws ISSException {
    boolean isTraceEnabled = logger.isTraceEnabled();
    final String methodName = "getAllStopsForList";

    try {
      if (isTraceEnabled) {
        logger.traceEntry(this, methodName);
      }

      StopInListDAO stopDAO = new StopInListDAO();
      JourneyPatternForStopDAO journeyPatternForStopDAO = new JourneyPatternForStopDAO();
      stopDAO.setDatasource(dataSource);
      journeyPatternForStopDAO.setDatasource(dataSource);
      // Unfiltered list query: only the sort list goes to the stop DAO, and the pattern query runs
      // without ids, as in getAllStopsForMap.
      List<StopInList> stopsInList = stopDAO.getAllStopsForList(sortList);

      if (isTraceEnabled) {
        logger.trace(this, methodName, "StopsInList size = " + stopsInList.size());
      }

      Map<String, List<JourneyPattern>> journeyPatterns = journeyPatternForStopDAO.getJPsForStops();
      for (StopInList stopInList : stopsInList) {
        for (JourneyPattern jp : journeyPatterns.get(stopInList.getId())) {
          stopInList.addJourneyPattern(jp);
        }
      }
      return stopsInList;
    } finally {
      logger.traceExit(this, methodName);
    }
  }

  @Override
  public StopPropsDialog getStopPropertiesDialog(String stopId) throws ISSException, ClassNotFoundException, SQLException, NamingException {
    boolean isTraceEnabled = logger.isTraceEnabled();
    final String methodName = "getStopPropertiesDialog";

    try {
      if (isTraceEnabled) {
        logger.traceEntry(this, methodName);
      }

      List<StopArrival> stopArrivals = new ArrayList<StopArrival>();
      StopPropsDialogDAO stopPropsDialogDAO = new StopPropsDialogDAO();
      StopArrivalDAO stopArrivalDAO = new StopArrivalDAO();

      stopPropsDialogDAO.setDatasource(dataSource);
      stopArrivalDAO.setDatasource(dataSource);

      // The properties come first because the arrivals loop appends onto the object this returns;
      // both lookups use the same stopId.
      StopPropsDialog stopPropsDialog = stopPropsDialogDAO.getStopPropsDialog(stopId);
      stopArrivals = stopArrivalDAO.getAllStopArrivals(stopId, false);
      for (StopArrival stopArrival : stopArrivals) {
        stopPropsDialog.addStopArrival(stopArrival);
      }

      return stopPropsDialog;

    } finally {
      logger.traceExit(this, methodName);
    }
  }

  @Override
  public List<StopArrival> getStopArrivalsForMap(String stopId, List<String> jpIds) throws ISSException {
    boolean isTraceEnabled = logger.isTraceEnabled();
    final String methodName = "getStopArrivalsForMap";

    try {
      if (isTraceEnabled) {
        logger.traceEntry(this, methodName);
      }

      List<StopArrival> stopArrivals = new ArrayList<StopArrival>();

      StopArrivalDAO stopArrivalDAO = new StopArrivalDAO();
      stopArrivalDAO.setDatasource(dataSource);
      // Unlike the dialog method, this asks the arrival DAO for arrivals by stopId and jpIds and
      // returns that list without attaching it to any other object.
      stopArrivals = stopArrivalDAO.getStopArrivals(stopId, jpIds);

      return stopArrivals;

    } finally {
      logger.traceExit(this, methodName);
    }
  }

}
