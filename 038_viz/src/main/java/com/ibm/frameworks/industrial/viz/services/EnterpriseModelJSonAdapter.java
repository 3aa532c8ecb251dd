package com.ibm.frameworks.industrial.viz.services;

import com.ibm.exception.TransientException;
import com.ibm.frameworks.industrial.viz.config.VisualizerConfiguration;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.GetConnectedEquipmentResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.GetMeasurementsResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.KpiInstancesResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ParentNodesResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.TreeRootResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.IVisualizerWorker;
import com.ibm.json.JavaToJson;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.services.BaseRestHandler;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Delegates each query to a lazily obtained worker. Most queries come in two forms: one returns
 * the response serialized to a JSON string, and the *Object form returns the response object
 * itself.
 */
public class EnterpriseModelJSonAdapter extends BaseRestHandler {

  public static final String  COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Acme Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.\n\n";
  /**
   * The second argument names a resource bundle, so the message keys logged below are resolved
   * through it.
   */
  private static final Logger logger    = Logger.getLogger(EnterpriseModelJSonAdapter.class
                                            .getCanonicalName(), "com.ibm.frameworks.industrial.viz.services.logging.log");
  private IVisualizerWorker   m_worker  = null;

  /**
   * Synchronized so concurrent callers obtain and cache at most one worker. A null result is not
   * cached, so the lookup repeats on the next call. A ClassCastException during lookup is logged
   * and reported as a TransientException naming the configured class; the cause is not attached.
   */
  protected synchronized IVisualizerWorker getVizualizerWorker() throws TransientException {
    try {
      if (null == m_worker) {
        m_worker = VizWorkerFinder.getRsmWorker();
      }
      return m_worker;
    } catch (ClassCastException e) {
      logger.log(Level.SEVERE, "CDIVS0218T", e);
      throw new TransientException("Configured visualizer worker "
          + VisualizerConfiguration.getRsmWorkerClassName() + " not a IVisualizerWorker ");
    }
  }

  /**
   * @return A String containing the JSON response object representing the visualizer tree: the list
   *         of root node descriptions.
   * @throws Exception this and sub-exceptions thrown on error.
   */
  public String listRootNodes() throws TransientException, Exception {
    logger.fine("CDIVS0219T");
    // The empty id is what this adapter passes to ask for the root nodes.
    TreeRootResponseDto response = getVizualizerWorker().getTreeNodes("");
    return getJSONString(response);
  }

  /**
   * The same as the listRootNodes but without serialization
   * 
   * @return The response object representing the visualizer tree: the list of root node
   *         descriptions.
   * @throws Exception this and sub-exceptions thrown on error.
   */
  public TreeRootResponseDto listRootNodesObject() throws TransientException, Exception {
    logger.fine("CDIVS0219T");
    TreeRootResponseDto response = getVizualizerWorker().getTreeNodes("");
    return response;
  }

  /**
   * @param nodeIdStrings array of Strings corresponding to tree node id's.
   * @return A String containing the JSON response object representing the given visualizer tree
   *         sub-trees
   * @throws Exception if the given array is null or zero-length, as well as sub-exceptions thrown
   *           on other error.
   */
  public String listSubtree(final String[] nodeIdStrings) throws Exception {
    // Null and zero-length arrays are rejected before the worker is obtained, so bad input never
    // triggers the worker lookup.
    if (null == nodeIdStrings) {
      throw new Exception("No nodeIds parameter");
    }
    if (0 == nodeIdStrings.length) {
      throw new Exception("empty nodeIds parameter");
    }
    TreeRootResponseDto response = getVizualizerWorker().listSubtree(nodeIdStrings);
    return getJSONString(response);
  }

  /**
   * @param nodeIdStrings array of Strings corresponding to tree node id's.
   * @return An object representing the given visualizer tree sub-trees
   * @throws Exception if the given array is null or zero-length, as well as sub-exceptions thrown
   *           on other error.
   */
  public TreeRootResponseDto listSubtreeObject(final String[] nodeIdStrings) throws Exception {
    if (null == nodeIdStrings) {
      throw new Exception("No nodeIds parameter");
    }
    if (0 == nodeIdStrings.length) {
      throw new Exception("empty nodeIds parameter");
    }
    TreeRootResponseDto response = getVizualizerWorker().listSubtree(nodeIdStrings);
    return response;
  }

  /**
   * @param nodeIdStrings array of Strings corresponding to tree node id's.
   * @param findConnections boolean flag indicating if connections should be included; currently
   *          ignored
   * @return A String containing the JSON response object representing the given visualizer tree
   *         sub-trees
   * @throws Exception if the given array is null or zero-length, as well as sub-exceptions thrown
   *           on other error.
   */
  public String listSubtree(final String[] nodeIdStrings, final boolean findConnections)
      throws Exception {
    if (null == nodeIdStrings) {
      throw new Exception("No nodeIds parameter");
    }
    if (0 == nodeIdStrings.length) {
      throw new Exception("empty nodeIds parameter");
    }
    // Always passes false; findConnections has no effect.
    TreeRootResponseDto response = getVizualizerWorker().listSubtree(nodeIdStrings, false);
    return getJSONString(response);
  }

  /**
   * @param nodeIdStrings array of Strings corresponding to tree node id's.
   * @param findConnections boolean flag indicating if connections should be included; currently
   *          ignored
   * @return An object representing the given visualizer tree sub-trees
   * @throws Exception if the given array is null or zero-length, as well as sub-exceptions thrown
   *           on other error.
   */
  public TreeRootResponseDto listSubtreeObject(String[] nodeIdStrings, boolean findConnections)
      throws Exception {
    if (null == nodeIdStrings) {
      throw new Exception("No nodeIds parameter");
    }
    if (0 == nodeIdStrings.length) {
      throw new Exception("empty nodeIds parameter");
    }
    TreeRootResponseDto response = getVizualizerWorker().listSubtree(nodeIdStrings, false);
    return response;
  }

  public String getTreeNode(String nodeIdString) throws Exception {
    // Only null is rejected; an empty string reaches the worker.
    if (null == nodeIdString) {
      throw new Exception("No nodeIds parameter");
    }
    TreeRootResponseDto response = getVizualizerWorker().getTreeNode(nodeIdString);
    return getJSONString(response);
  }

  public TreeRootResponseDto getTreeNodeObject(String nodeIdString) throws Exception {
    if (null == nodeIdString) {
      throw new Exception("No nodeIds parameter");
    }
    TreeRootResponseDto response = getVizualizerWorker().getTreeNode(nodeIdString);
    return response;
  }

  public String listConnectedEquipment(final String[] nodeIdStrings) throws Exception {
    if (null == nodeIdStrings) {
      throw new Exception("No nodeIds parameter");
    }
    if (0 == nodeIdStrings.length) {
      throw new Exception("empty nodeIds parameter");
    }
    // Typed as Object, so the single-object getJSONString overload serializes it.
    Object response = getVizualizerWorker().listConnectedEquipment(nodeIdStrings);
    return getJSONString(response);
  }

  public GetConnectedEquipmentResponseDto listConnectedEquipmentObject(final String[] nodeIdStrings)
      throws Exception {
    if (null == nodeIdStrings) {
      throw new Exception("No nodeIds parameter");
    }
    if (0 == nodeIdStrings.length) {
      throw new Exception("empty nodeIds parameter");
    }
    GetConnectedEquipmentResponseDto response = getVizualizerWorker().listConnectedEquipment(
        nodeIdStrings);
    return response;
  }

  /**
   * Get measurement information for the specified tree nodes.
   */
  public String listMeasurements(String[] nodeIdStrings) throws Exception {
    // Unlike listSubtree, a zero-length array is not rejected here and is passed to the worker.
    if (null == nodeIdStrings) {
      throw new Exception("No nodeIds parameter");
    }
    final GetMeasurementsResponseDto response = getVizualizerWorker().getMeasurements(nodeIdStrings);
    return getJSONString(response);
  }

  /**
   * Get measurement information for the specified tree nodes.
   */
  public GetMeasurementsResponseDto listMeasurementsObject(final String[] nodeIdStrings)
      throws Exception {
    if (null == nodeIdStrings) {
      throw new Exception("No nodeIds parameter");
    }
    final GetMeasurementsResponseDto response = getVizualizerWorker().getMeasurements(nodeIdStrings);
    return response;
  }

  /**
   * Same check as listMeasurements: only null is rejected.
   */
  public String listKpiInstances(String[] nodeIdStrings) throws Exception {
    if (null == nodeIdStrings) {
      throw new Exception("No nodeIds parameter");
    }
    KpiInstancesResponseDto response = getVizualizerWorker().getKpiInstances(nodeIdStrings);
    return getJSONString(response);
  }

  public void storeNamespaceRoleInfo() throws Exception {
    getVizualizerWorker().addNameSpaceRoleInfo();
  }

  public String listParentTreeNodes(String nodeIdString) throws Exception {
    if (null == nodeIdString) {
      throw new Exception("No fromNodeId parameter");
    }
    ParentNodesResponseDto response = getVizualizerWorker().expandParentNodes(nodeIdString);
    return getJSONString(response);
  }

  public ParentNodesResponseDto listParentTreeNodesObject(String nodeIdString) throws Exception {
    if (null == nodeIdString) {
      throw new Exception("No fromNodeId parameter");
    }
    ParentNodesResponseDto response = getVizualizerWorker().expandParentNodes(nodeIdString);
    return response;
  }

  /**
   * Chosen at compile time for array arguments. Returns null if serialization yields neither a
   * JSONObject nor a JSONArray. Any failure, including a runtime exception from the serializer, is
   * logged and rethrown as an IOException without the cause.
   */
  protected String getJSONString(Object[] object) throws IOException {
    String response = null;
    Object json = null;
    try {
      json = JavaToJson.serialize(object);
      if (json instanceof JSONObject) {
        response = ((JSONObject) json).serialize();
        // Checked first so the tracing call is skipped unless FINEST is enabled.
        if (logger.isLoggable(Level.FINEST)) {
          logger.log(Level.FINEST, "CDIVS0220T", json);
        }
      } else if (json instanceof JSONArray) {
        response = ((JSONArray) json).serialize();
        if (logger.isLoggable(Level.FINEST)) {
          logger.log(Level.FINEST, "CDIVS0220T", json);
        }
      }
    } catch (Exception e) {
      logger.log(Level.SEVERE, "CDIVS0221E", e);
      throw new IOException("JSON write failed");
    }
    return response;
  }

  /**
   * Same contract as the array overload: null when the result is neither an object nor an array,
   * and IOException on any failure.
   */
  protected String getJSONString(Object object) throws IOException {
    String response = null;
    Object json = null;
    try {
      json = JavaToJson.serialize(object);
      if (json instanceof JSONObject) {
        response = ((JSONObject) json).serialize();
        if (logger.isLoggable(Level.FINEST)) {
          logger.log(Level.FINEST, "CDIVS0220T", json);
        }
      } else if (json instanceof JSONArray) {
        response = ((JSONArray) json).serialize();
        if (logger.isLoggable(Level.FINEST)) {
          logger.log(Level.FINEST, "CDIVS0220T", json);
        }
      }
    } catch (Exception e) {
      logger.log(Level.SEVERE, "CDIVS0221E", e);
      throw new IOException("JSON write failed");
    }
    return response;
  }
}
