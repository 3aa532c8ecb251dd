/*
 * Static lookups against the model store access service, used when reacting to change events. They
 * read an instance's type list, follow the configured connection-node-to-point and
 * point-to-work-equipment associations, and map a class name to a small data-type code. Each store
 * lookup builds its request from configured association and class names and calls the access
 * object obtained from the factory. Failures are logged and a null result is returned instead of
 * an exception. getConnectedWorkEquipmentsFromConnectionNode chains the two association lookups:
 * one store call for the points, then one per point.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents;

import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.TransientException;
import com.ibm.frameworks.industrial.viz.config.VisualizerConfiguration;
import com.ibm.frameworks.industrial.viz.services.rsm.accessejb.RsmAccessEJBFactory;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rsm.IRsmAccess;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDtoList;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RSMTypeHelper {
   public static final String COPYRIGHT =
       "\n" +
       "\n" + "Licensed Materials - Property of Example Corp." +
       "\n" +
       "\n" + "Example Integrated Information Core PID 5724-Y59IB" +
       "\n" +
       "\n" + "(C) Copyright Example Corp. 2011, All Rights Reserved" +
       "\n" +
       "\n" + "US Government Users Restricted Rights - Use, duplication or" +
       "\n" + "disclosure restricted by GSA ADP Schedule Contract with" +
       "\n" + "Example Corp." +
       "\n" +
       "\n";
 
  /**
   * Logger for trace.
   */
  private static final Logger logger    = 
    Logger.getLogger(RSMTypeHelper.class.getCanonicalName(),"com.ibm.frameworks.industrial.viz.services.logging.log");

  /**
   * Shared configuration, read only for the name of the "type" property requested in association
   * lookups.
   */
  private static RsmConfig rsmConfig = new RsmConfig();

  public static List getRSMType(String uri){
    List listResult = null;
    try {
      InstancePropertiesReqDtoList request = new InstancePropertiesReqDtoList();
      InstancePropertiesReqDto reqType = new InstancePropertiesReqDto();
      reqType.setInstanceURI(uri);
      reqType.setPropertiesURI(new String[]{VisualizerConfiguration.getTypeProperty()});
      request.add(reqType);
      // The type list comes directly from getTypes for the URI; either caught exception leaves the
      // result null.
      listResult = RsmAccessEJBFactory.getRsmAccess().getTypes(uri);
    } 
    catch (InvalidRequestException e) {
      logger.log(Level.SEVERE, "CDIVS0170E", e);
    } 
    catch (TransientException e) {
      logger.log(Level.SEVERE, "CDIVS0170E", e);
    }

    return listResult;
  }
 
  /**
   * Returns the URI of the first work equipment instance associated with the connection point. It
   * returns null when there is none, when that first entry is null or when any exception is
   * caught.
   */
  public static String getWorkEquipmentFromConnectionPoint(String uri) {

    String[] properyNames = new String[] { rsmConfig.getRsmProperty("type") };
    
    AssociatedInstanceValuesReqDto request = new AssociatedInstanceValuesReqDto();
    request.setAssociationName(VisualizerConfiguration.getConnectionPointToWorkEquipmentAssociation());
    request.setFromURI(uri);
    request.setPropertyNames(properyNames);
    request.setType(VisualizerConfiguration.getWorkEquipmentClassName());
    
    try {
      IRsmAccess rsmAccess = RsmAccessEJBFactory.getRsmAccess();

      InstanceValuesHandleDto response = rsmAccess.getAssociatedInstanceValues(request);

      PropertyValueDto[] properties = response.getPropertyValueDto();

      // Only the first associated value is used, even if the store returns several.
      if (properties != null && properties.length > 0 && properties[0] != null) {
        String workEquipment = properties[0].getUri();

        return workEquipment;
      }
    } 
    catch (TransientException e) {
      logger.log(Level.SEVERE, "CDIVS0170E", e);
      return null;
    } 
    catch (InvalidRequestException e) {
      logger.log(Level.SEVERE, "CDIVS0170E", e);
      return null;
    } 
    catch (Exception e) {
      logger.severe(e.getMessage());
      logger.log(Level.SEVERE, "CDIVS0170E", e);
      return null;
    }

    return null;
  }

  /**
   * Returns one URI per associated connection point, in the order the store returns them. It
   * returns null when there are none or when any exception is caught.
   */
  public static String[] getConnectionPointsFromConnectionNode(String uri) {

    String[] connectionPoints = (String[]) null;

    String[] properyNames = new String[] { rsmConfig.getRsmProperty("type") };
    
    AssociatedInstanceValuesReqDto request = new AssociatedInstanceValuesReqDto();
    request.setAssociationName(VisualizerConfiguration.getConnectionNodeToConnectionPointAssociation());
    request.setFromURI(uri);
    request.setPropertyNames(properyNames);
    request.setType(VisualizerConfiguration.getConnectionPointClassName());
    
    try {
      IRsmAccess rsmAccess = RsmAccessEJBFactory.getRsmAccess();

      InstanceValuesHandleDto response = rsmAccess.getAssociatedInstanceValues(request);

      PropertyValueDto[] properties = response.getPropertyValueDto();

      if (properties != null && properties.length > 0) {
        connectionPoints = new String[properties.length];

        for (int i = 0; i < properties.length; i++) {
          connectionPoints[i] = properties[i].getUri();
        }

        return connectionPoints;
      }
    } 
    catch (TransientException e) {
      logger.log(Level.SEVERE, "CDIVS0170E", e);
    } 
    catch (InvalidRequestException e) {
      logger.log(Level.SEVERE, "CDIVS0170E", e);
    } 
    catch (Exception e) {
      logger.log(Level.SEVERE, "CDIVS0170E", e);
    }

    return connectionPoints;
  }

  /**
   * Result positions match the node's connection points, and an entry is null where a point has no
   * work equipment. For example, points p1 and p2 with only p2 linked give {null, URI of p2's
   * equipment}. A node with no points gives null.
   */
  public static String[] getConnectedWorkEquipmentsFromConnectionNode(String uri) {
    String[] workEquipments = (String[]) null;

    String connectionPoints[] = getConnectionPointsFromConnectionNode(uri);

    if (connectionPoints != null && connectionPoints.length > 0) {
      workEquipments = new String[connectionPoints.length];

      for (int i = 0; i < connectionPoints.length; i++) {
        workEquipments[i] = getWorkEquipmentFromConnectionPoint(connectionPoints[i]);
      }

      return workEquipments;
    }

    return workEquipments;
  }

  /**
   * Compares without regard to case against the configured class names in a fixed order, and the
   * first match wins. The codes are 2 for work equipment, 3 for measurement, 4 for measurement
   * value, 5 for connection point, 6 for connection node and 7 for KPI, with 1 otherwise.
   * className must not be null, because equalsIgnoreCase is called on it.
   */
  public static int getDataType(String className) {
    // 1 = data to skip
    int dataType = 1;

    // WorkEquipment
    if (className.equalsIgnoreCase(VisualizerConfiguration.getWorkEquipmentClassName())) {
      dataType = 2;
    }
    // Measurement
    else if (className.equalsIgnoreCase(VisualizerConfiguration.getMeasurementClassName())) {
      dataType = 3;
    }
    // MeasurementValue
    else if (className.equalsIgnoreCase(VisualizerConfiguration.getMeasurementValueClassName())) {
      dataType = 4;
    }
    // ConnectionPoint
    else if (className.equalsIgnoreCase(VisualizerConfiguration.getConnectionPointClassName())) {
      dataType = 5;
    }
    // ConnectionNode
    else if (className.equalsIgnoreCase(VisualizerConfiguration.getConnectionNodeClassName())) {
      dataType = 6;
    }
    // KPI Instance Node
    else if (className.equalsIgnoreCase(VisualizerConfiguration.getKPIClassName())) {
        dataType = 7;
      }

    return dataType;
  }
}
