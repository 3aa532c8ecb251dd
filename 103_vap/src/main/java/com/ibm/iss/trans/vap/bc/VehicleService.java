/*
 * Stateless session bean that serves vehicle data for map, list and properties-dialog views
 * through DAOs, each of which receives the container-injected data source before querying. The map
 * and list methods pass their bounding-box, status, journey-pattern and sort arguments straight to
 * one DAO and return its list. The dialog method loads the vehicle's properties, then fetches
 * arrivals by the id on the loaded object and attaches them. getVehicleArrivalsForMap returns a
 * single arrival query unchanged. Each call guards its entry trace with the trace flag and records
 * the exit in a finally block.
 */
package com.ibm.iss.trans.vap.bc;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.trans.vap.VehicleArrival;
import com.ibm.iss.trans.vap.VehicleInList;
import com.ibm.iss.trans.vap.VehicleInMap;
import com.ibm.iss.trans.vap.VehiclePropsDialog;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;
import com.ibm.iss.trans.vap.dao.VehicleArrivalDAO;
import com.ibm.iss.trans.vap.dao.VehicleInListDAO;
import com.ibm.iss.trans.vap.dao.VehicleInMapDAO;
import com.ibm.iss.trans.vap.dao.VehiclePropsDialogDAO;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.ejb.Stateless;
import javax.sql.DataSource;

/**
 * Session Bean implementation class VehicleService
 */
@Stateless
public class VehicleService implements VehicleServiceLocal {

  private static VAPLogger logger = (VAPLogger) VAPLogger.singleton();

  @Resource(name = "trans_HS", mappedName = "jdbc/trans_HS")
  private DataSource dataSource;

  /**
   * Default constructor.
   */
  public VehicleService() {
    // Default constructor.
  }

  /**
   * The coordinate and status lists are handed to the DAO untouched; no checking happens in this
   * layer.
   */
  @Override
  public List<VehicleInMap> getAllVehiclesForMap(List<String> boundingBoxCoords, List<String> statuses)
      throws ISSException {
    boolean isTraceEnabled = logger.isTraceEnabled();
    final String methodName = "getAllVehiclesForMap";
    try {
      if (isTraceEnabled) {
        logger.traceEntry(this, methodName);
      }

      VehicleInMapDAO vehicleInMapDAO = new VehicleInMapDAO();
      vehicleInMapDAO.setDatasource(dataSource);
      List<VehicleInMap> vehicles = vehicleInMapDAO.getAllVehiclesForMap(boundingBoxCoords, statuses);

      return vehicles;
    } finally {
      logger.traceExit(this, methodName);
    }
  }

  /**
   * Same as getAllVehiclesForMap plus the jpIds list, which also goes to the DAO unchanged.
   */
  @Override
  public List<VehicleInMap> getVehiclesForMap(List<String> boundingBoxCoords, List<String> statuses, List<String> jpIds)
      throws ISSException {
    boolean isTraceEnabled = logger.isTraceEnabled();
    final String methodName = "getVehiclesForMap";
    try {
      if (isTraceEnabled) {
        logger.traceEntry(this, methodName);
      }

      VehicleInMapDAO vehicleInMapDAO = new VehicleInMapDAO();
      vehicleInMapDAO.setDatasource(dataSource);
      List<VehicleInMap> vehicles = vehicleInMapDAO.getVehiclesForMap(boundingBoxCoords, statuses, jpIds);

      return vehicles;
    } finally {
      logger.traceExit(this, methodName);
    }
  }

  @Override
  public List<VehicleInList> getVehiclesForList(List<String> jpIds, List<String> statuses, List<String> sortList) throws ISSException {
    boolean isTraceEnabled = logger.isTraceEnabled();
    final String methodName = "getVehiclesForList";
    try {
      if (isTraceEnabled) {
        logger.traceEntry(this, methodName);
      }

      // A new DAO per call, so nothing from an earlier request on a pooled bean instance carries
      // into this query.
      VehicleInListDAO vehicleInListDAO = new VehicleInListDAO();
      vehicleInListDAO.setDatasource(dataSource);

      List<VehicleInList> listServices = vehicleInListDAO.getVehiclesForList(jpIds, statuses, sortList);

      return listServices;
    } finally {
      logger.traceExit(this, methodName);
    }
  }

  @Override
  public List<VehicleInList> getAllVehiclesForList(List<String> statuses, List<String> sortList) throws ISSException {
    boolean isTraceEnabled = logger.isTraceEnabled();
    final String methodName = "getAllVehiclesForList";
    try {
      if (isTraceEnabled) {
        logger.traceEntry(this, methodName);
      }

      VehicleInListDAO vehicleInListDAO = new VehicleInListDAO();
      vehicleInListDAO.setDatasource(dataSource);
      List<VehicleInList> vehicles = vehicleInListDAO.getAllVehiclesForList(statuses, sortList);

      return vehicles;
    } finally {
      logger.traceExit(this, methodName);
    }
  }

  @Override
  public VehiclePropsDialog getVehiclePropertiesDialog(String vehicleId) throws ISSException {
    boolean isTraceEnabled = logger.isTraceEnabled();
    final String methodName = "getVehiclePropertiesDialog";
    try {
      if (isTraceEnabled) {
        logger.traceEntry(this, methodName);
      }

      List<VehicleArrival> vehicleArrivals = new ArrayList<VehicleArrival>();
      VehiclePropsDialogDAO vehiclePropsDialogDAO = new VehiclePropsDialogDAO();
      VehicleArrivalDAO vehicleArrivalDAO = new VehicleArrivalDAO();

      vehiclePropsDialogDAO.setDatasource(dataSource);
      vehicleArrivalDAO.setDatasource(dataSource);

      // Order matters here: the arrival query below uses vehicle.getId() from this result rather
      // than the vehicleId parameter, so it cannot run until the properties are loaded.
      VehiclePropsDialog vehicle = vehiclePropsDialogDAO.getVehiclePropsDialog(vehicleId);
      vehicleArrivals = vehicleArrivalDAO.getAllVehicleArrivals(vehicle.getId(), false);
      // Each arrival is appended to the dialog object in the order the DAO returned it.
      for (VehicleArrival vehicleArrival : vehicleArrivals) {
        vehicle.addVehicleArrival(vehicleArrival);
      }

      return vehicle;

    } finally {
      logger.traceExit(this, methodName);
    }
  }

  @Override
  public List<VehicleArrival> getVehicleArrivalsForMap(String vehicleId, List<String> jpIds) throws ISSException {
    boolean isTraceEnabled = logger.isTraceEnabled();
    final String methodName = "getVehicleArrivalsForMap";
    try {
      if (isTraceEnabled) {
        logger.traceEntry(this, methodName);
      }

      List<VehicleArrival> vehicleArrivals = new ArrayList<VehicleArrival>();
      VehicleArrivalDAO vehicleArrivalDAO = new VehicleArrivalDAO();

      vehicleArrivalDAO.setDatasource(dataSource);
      // Queried by the caller's vehicleId and jpIds directly; unlike getVehiclePropertiesDialog,
      // no properties lookup is needed first.
      vehicleArrivals = vehicleArrivalDAO.getVehicleArrivals(vehicleId, jpIds);

      return vehicleArrivals;
    } finally {
      logger.traceExit(this, methodName);
    }
  }

}
