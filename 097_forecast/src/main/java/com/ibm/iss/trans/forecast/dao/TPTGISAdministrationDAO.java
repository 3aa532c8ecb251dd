package com.ibm.iss.trans.forecast.dao;

import com.ibm.iss.tpt.common.logging.TPTLogger;
import com.ibm.iss.trans.common.logging.TransCommonLogger;
import com.ibm.iss.trans.forecast.gis.admin.BaseMap;
import com.ibm.iss.trans.forecast.gis.admin.Layer;
import com.ibm.iss.trans.forecast.gis.admin.Region;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

/**
 * Query helper with no transaction handling of its own. Each method uses the EntityManager and
 * transaction of its caller.
 */
public class TPTGISAdministrationDAO {

  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\n5725D70\n\n(C) Copyright Example Corp. 2011 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
  private TransCommonLogger logger = TPTLogger.singleton();

  /**
   * Constructor.
   */
  public TPTGISAdministrationDAO() {
  }
 
  /**
   * Method removeBaseMaps.
   * @param db EntityManager
   */
  public void removeBaseMaps(EntityManager db) {
    final String methodName = "removeBaseMaps";
    if (logger.isFinerTraceEnabled()) {
      logger.traceEntry(this, methodName);
    }
    // Remove all previous configured BaseMaps
    Query q = db.createQuery("delete from BaseMap");
   
    q.executeUpdate();
    if (logger.isFinerTraceEnabled()) {
      logger.traceExit(this, methodName);
    }
  }

  /**
   * Method getBaseMaps.
   * @param db EntityManager
   * @return List<BaseMap>
   */
  public List<BaseMap> getBaseMaps(EntityManager db) {
    final String methodName = "getBaseMaps";
    if (logger.isFinerTraceEnabled()) {
      logger.traceEntry(this, methodName);
    }
    // Sorted by name so callers receive a stable order.
    String jql = "select b from BaseMap b order by b.name";
    Query q = db.createQuery(jql);
    
    return q.getResultList();
  }

  /**
   * Method removeRegions.
   * @param db EntityManager
   */
  public void removeRegions(EntityManager db) {
    final String methodName = "removeRegions";
    if (logger.isFinerTraceEnabled()) {
      logger.traceEntry(this, methodName);
    }
    // Remove all previous configured Regions
    Query q = db.createQuery("delete from Region");
    
    q.executeUpdate();
    if (logger.isFinerTraceEnabled()) {
      logger.traceExit(this, methodName);
    }
  }

  /**
   * Method getRegions.
   * @param db EntityManager
   * @return List<Region>
   */
  public List<Region> getRegions(EntityManager db) { 
    final String methodName = "getRegions";
    if (logger.isFinerTraceEnabled()) {
      logger.traceEntry(this, methodName);
    }
    final String jql = "select r from Region r order by r.name";
    Query q = db.createQuery(jql);
    
    return q.getResultList();
  }
  
  /**
   * Method getInternalLayers.
   * @param db EntityManager
   * @param user String
   * @param type String
   * @return List<Layer>
   */
  @SuppressWarnings("unchecked")
  public List<Layer> getInternalLayers(EntityManager db,
      String user, String type) {
    final String methodName = "getInternalLayers";
    if (logger.isFinerTraceEnabled()) {
      logger.traceEntry(this, methodName);
    }
    // The query text is built only from fixed fragments, and values are always bound as
    // parameters. With a null user only shared layers match. Otherwise shared layers and the
    // user's own layers match.
    String jql = "select l from InternalLayer l where l.type = :type";
    if (user == null) {
      jql += " and l.user is null";
    } else {
      // The parentheses keep the type filter applied to both branches of the or.
      jql += " and (l.user is null or l.user = :user)";
    }
    jql += " order by l.name";
    Query q = db.createQuery(jql);
    q.setParameter("type", type);
    // The user parameter is bound only when the query text contains :user. JPA rejects binding a
    // parameter name the query does not declare.
    if (user != null) {
      q.setParameter("user", user);
    }
    
    return q.getResultList();
  }

  /**
   * Method getExternalLayers.
   * @param db EntityManager
   * @param user String
   * @return List<Layer>
   */
  @SuppressWarnings("unchecked")
  public List<Layer> getExternalLayers(EntityManager db, String user) {
    final String methodName = "getExternalLayers";
    if (logger.isFinerTraceEnabled()) {
      logger.traceEntry(this, methodName);
    }
    String jql = "select l from ExternalLayer l";
    if (user == null) {
      jql += " where l.user is null";
    } else {
      jql += " where l.user is null or l.user = :user";
    }
    jql += " order by l.name";
    Query q = db.createQuery(jql);
    if (user != null) {
      q.setParameter("user", user);
    }
    
    return q.getResultList();
  }
  
  /**
   * Method removeInternalLayer.
   * @param db EntityManager
   * @param user String
   * @param id long
   * @return boolean
   */
  public boolean removeInternalLayer(EntityManager db, String user, long id) {
    final String methodName = "removeInternalLayer";
    if (logger.isFinerTraceEnabled()) {
      logger.traceEntry(this, methodName);
    }
    // Remove a previous configured layer for user and id
    Query q = db.createQuery(
        "select l from InternalLayer l where l.id = :id and l.user = :user");
    q.setParameter("id", id);
    q.setParameter("user", user);
    
    // Each matching layer is removed through the EntityManager so its parameters go with it.
    // Any removed layer reports success.
    @SuppressWarnings("unchecked")
    List<Layer> layers = q.getResultList();
    for (Layer layer : layers) {
      db.remove(layer);
    }
    if (!layers.isEmpty()) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Method removeExternalLayer.
   * @param db EntityManager
   * @param user String
   * @param id long
   * @return boolean
   */
  public boolean removeExternalLayer(EntityManager db, String user, long id) {
    final String methodName = "removeExternalLayer";
    if (logger.isFinerTraceEnabled()) {
      logger.traceEntry(this, methodName);
    }
    // Remove a previous configured layer for user and id
    Query q = db.createQuery(
        "delete from ExternalLayer l where l.id = :id and l.user = :user");
    q.setParameter("id", id);
    q.setParameter("user", user);
    
    if (q.executeUpdate() != 0) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Method existsInternalLayer.
   * @param db EntityManager
   * @param user String
   * @param name String
   * @return boolean
   */
  public boolean existsInternalLayer(EntityManager db,
      String user, String name) {
    final String methodName = "existsInternalLayer";
    if (logger.isFinerTraceEnabled()) {
      logger.traceEntry(this, methodName);
    }
    Query q = db.createQuery(
        "select l from InternalLayer l where l.name = :name "
        + "    and (l.user is null or l.user = :user)");
    // Only existence matters, so at most one row is fetched.
    q.setMaxResults(1);    
    q.setParameter("name", name);
    q.setParameter("user", user);
    if (q.getResultList().size() > 0) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Method existsExternalLayer.
   * @param db EntityManager
   * @param user String
   * @param name String
   * @return boolean
   */
  public boolean existsExternalLayer(EntityManager db,
      String user, String name) {
    final String methodName = "existsExternalLayer";
    if (logger.isFinerTraceEnabled()) {
      logger.traceEntry(this, methodName);
    }
    // Same name match as the internal check: shared layers and the given user's layers both count
    // as existing.
    Query q = db.createQuery(
        "select l from ExternalLayer l where l.name = :name "
        + "    and (l.user is null or l.user = :user)");
    q.setMaxResults(1);    
    q.setParameter("name", name);
    q.setParameter("user", user);
    if (q.getResultList().size() > 0) {
      return true;
    } else {
      return false;
    }
  }
}
