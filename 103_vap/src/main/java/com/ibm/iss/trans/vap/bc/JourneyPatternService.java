/*
 * Stateless session bean that serves journey-pattern data for list, map and properties-dialog
 * views by delegating to DAOs. Each method builds a new DAO, gives it the container-injected data
 * source and returns the DAO's result as is. Only getJpPropertiesDialog combines two DAOs: it
 * loads the dialog and then appends its arrivals. The trace flag is read once per call to guard
 * the entry trace, and the exit trace runs in a finally block on both return and exception.
 */
package com.ibm.iss.trans.vap.bc;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.trans.vap.JourneyPatternArrival;
import com.ibm.iss.trans.vap.JourneyPatternInList;
import com.ibm.iss.trans.vap.JourneyPatternInMap;
import com.ibm.iss.trans.vap.JourneyPatternPropsDialog;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;
import com.ibm.iss.trans.vap.dao.JourneyPatternArrivalDAO;
import com.ibm.iss.trans.vap.dao.JourneyPatternInListDAO;
import com.ibm.iss.trans.vap.dao.JourneyPatternInMapDAO;
import com.ibm.iss.trans.vap.dao.JourneyPatternPropsDialogDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.ejb.Stateless;
import javax.sql.DataSource;

/**
 * Session Bean implementation class JourneyPatternService
 */
@Stateless
public class JourneyPatternService implements JourneyPatternServiceLocal {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\n5725D70\n\n(C) Copyright Example Corp. 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

  private static VAPLogger logger = (VAPLogger) VAPLogger.singleton();

  /**
   * Injected by the container from the jdbc/trans_HS resource before any business method runs;
   * every DAO created below is pointed at this same source.
   */
  @Resource(name = "trans_HS", mappedName = "jdbc/trans_HS")
  private DataSource dataSource;

  /**
   * Default constructor.
   */
  public JourneyPatternService() {
    // Default constructor.
  }

  public List<JourneyPatternInList> getAllJpsForList(List<String> sortList) throws ISSException {
    boolean isTraceEnabled = logger.isTraceEnabled();
    final String methodName = "getAllJpsForList";

    try {
      if (isTraceEnabled) {
        logger.traceEntry(this, methodName);

      }

      // A fresh DAO per call means no DAO state carries over between calls, even though the
      // container may reuse pooled bean instances.
      JourneyPatternInListDAO jpInListDAO = new JourneyPatternInListDAO();
      jpInListDAO.setDatasource(dataSource);
      List<JourneyPatternInList> jpsInList = jpInListDAO.getAllJpsForList(sortList);

      return jpsInList;
    } finally {
      logger.traceExit(this, methodName);
    }
  }

  /**
   * Like getAllJpsForList, but also passes the caller's jpIds to the DAO alongside the sort list.
   */
  public List<JourneyPatternInList> getJpsForList(List<String> jpIds, List<String> sortList) throws ISSException {
    boolean isTraceEnabled = logger.isTraceEnabled();
    final String methodName = "getJpsForList";

    try {
      if (isTraceEnabled) {
        logger.traceEntry(this, methodName);
      }

      JourneyPatternInListDAO jpInListDAO = new JourneyPatternInListDAO();
      jpInListDAO.setDatasource(dataSource);
      List<JourneyPatternInList> jpsInList = jpInListDAO.getJpsForList(jpIds, sortList);

      return jpsInList;
    } finally {
      logger.traceExit(this, methodName);
    }
  }

  /**
   * The bounding-box string is passed through unparsed, so its format is whatever the DAO query
   * expects.
   */
  public List<JourneyPatternInMap> getAllJpsForMap(String bboxCoords) throws ISSException {
    boolean isTraceEnabled = logger.isTraceEnabled();
    final String methodName = "getAllJpsForMap";
    try {
      if (isTraceEnabled) {
        logger.traceEntry(this, methodName);
      }

      JourneyPatternInMapDAO jpInMapDAO = new JourneyPatternInMapDAO();
      jpInMapDAO.setDatasource(dataSource);
      List<JourneyPatternInMap> jpsInMap = jpInMapDAO.getAllJpsForMap(bboxCoords);

      return jpsInMap;
    } finally {
      logger.traceExit(this, methodName);
    }
  }

  /**
   * Map counterpart of getJpsForList: the jpIds and the bounding-box string both go to the DAO
   * unchanged.
   */
  public List<JourneyPatternInMap> getJpsForMap(List<String> jpIds, String bboxCoords) throws ISSException {
    boolean isTraceEnabled = logger.isTraceEnabled();
    final String methodName = "getJpsForMap";
    try {
      if (isTraceEnabled) {
        logger.traceEntry(this, methodName);
      }

      JourneyPatternInMapDAO jpInMapDAO = new JourneyPatternInMapDAO();
      jpInMapDAO.setDatasource(dataSource);

      List<JourneyPatternInMap> jpsInMap = jpInMapDAO.getJpsForMap(jpIds, bboxCoords);

      return jpsInMap;
    } finally {
      logger.traceExit(this, methodName);
    }
  }

  /**
   * Two queries keyed by the same jpId. The properties row is read first because the arrivals are
   * appended onto the object it returns, in the order the arrival DAO lists them.
   */
  public JourneyPatternPropsDialog getJpPropertiesDialog(String jpId) throws ISSException, SQLException {
    boolean isTraceEnabled = logger.isTraceEnabled();
    final String methodName = "getJpPropertiesDialog";
    try {
      if (isTraceEnabled) {
        logger.traceEntry(this, methodName);
      }

      JourneyPatternPropsDialogDAO jpPropsDialogDAO = new JourneyPatternPropsDialogDAO();
      JourneyPatternArrivalDAO jpArrivalDAO = new JourneyPatternArrivalDAO();
      List<JourneyPatternArrival> jpArrivals = new ArrayList<JourneyPatternArrival>();

      // Both DAOs must have the data source before either query runs.
      jpPropsDialogDAO.setDatasource(dataSource);
      jpArrivalDAO.setDatasource(dataSource);

      JourneyPatternPropsDialog jpPropsDialog = jpPropsDialogDAO.getJpPropertiesDialog(jpId);
      jpArrivals = jpArrivalDAO.getJpArrivals(jpId);
      for (JourneyPatternArrival jpArrival : jpArrivals) {
        jpPropsDialog.addJpArrival(jpArrival);
      }

      return jpPropsDialog;

    } finally {
      logger.traceExit(this, methodName);
    }
  }
}
