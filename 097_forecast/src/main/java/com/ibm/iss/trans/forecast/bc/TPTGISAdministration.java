/*
 * Stateless EJB that reads and replaces the GIS base maps and regions, and adds, lists and removes
 * per-user map layers. Every call passes the injected EntityManager to the DAO, which holds no
 * persistence state of its own. Any PersistenceException is logged and rethrown as an
 * IllegalStateException with the formatted CIHIT50004E message, keeping the original as the cause.
 * The save methods delete all existing rows before checking and merging the new list, so the list
 * passed in is the complete new set, not an addition.
 */
package com.ibm.iss.trans.forecast.bc;

import com.ibm.iss.tpt.common.logging.TPTLogger;
import com.ibm.iss.trans.bc.TPTGISAdministrationLocal;
import com.ibm.iss.trans.common.logging.TransCommonLogger;
import com.ibm.iss.trans.forecast.dao.TPTGISAdministrationDAO;
import com.ibm.iss.trans.forecast.gis.admin.BaseMap;
import com.ibm.iss.trans.forecast.gis.admin.Layer;
import com.ibm.iss.trans.forecast.gis.admin.Region;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.PersistenceException;

@Stateless
public class TPTGISAdministration implements TPTGISAdministrationLocal {

  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\n5725D70\n\n(C) Copyright Example Corp. 2011 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
  /**
   * Upper bound in characters on a region's area text: 10*1024 = 10240, so an area of exactly
   * 10240 characters passes and 10241 is rejected.
   */
  public static final int MAX_REGION_AREA_LENGTH = 10*1024;
  /**
   * Injected by the container and handed to each DAO call.
   */
  @PersistenceContext
  EntityManager db;
  static TransCommonLogger logger = TPTLogger.singleton();

  /**
   * One DAO per bean instance; the DAO keeps only a logger and gets the EntityManager as an
   * argument on every call.
   */
  TPTGISAdministrationDAO dao = new TPTGISAdministrationDAO();
  
  /**
   * Method getBaseMaps.
   * 
   * @return List<BaseMap>
   * @see com.ibm.iss.trans.bc.TPTGISAdministrationLocal#getBaseMaps()
   */
  public List<BaseMap> getBaseMaps() {
    final String methodName = "getBaseMaps";
    if (logger.isFinerTraceEnabled()) {
      logger.traceEntry(this, methodName);
    }
    List<BaseMap> maps = null;
    // The DAO returns the base maps ordered by name.
    try {
      maps = dao.getBaseMaps(db);
    } catch (PersistenceException ex) {
      logger.exception(this, "getBaseMaps", ex);
      throw new IllegalStateException(logger.formatMessage("CIHIT50004E"), ex);
    }
    
    return maps;
  }

  /**
   * Method saveBaseMaps.
   * 
   * @param basemaps
   *          List<BaseMap>
   * @see com.ibm.iss.trans.bc.TPTGISAdministrationLocal#saveBaseMaps(List)
   */
  public void saveBaseMaps(List<BaseMap> basemaps) {
    final String methodName = "saveBaseMaps";
    if (logger.isFinerTraceEnabled()) {
      logger.traceEntry(this, methodName);
    }
    try {
      // The deletion runs before any item is checked, so a bad item is found only after the old
      // base maps were removed.
      dao.removeBaseMaps(db);
      // Character class matching any one of < > ' &; find() searches the whole string, so a name
      // such as "A&B" is rejected.
      String regEx = "[<>'&]";
      Pattern pattern = Pattern.compile(regEx);
      for (BaseMap b : basemaps) {
        // A null name or description is matched as "" so the matcher does not fail; a null
        // description is allowed, while a null name is caught by the first check.
        Matcher nameMatch  = pattern.matcher(b.getName() == null ? "" : b.getName());
        Matcher desMatch  = pattern.matcher(b.getDescription() == null ? "" : b.getDescription());
        // All three failures use the same message key. For example, name "Roads" with description
        // "x<y" fails at the third branch.
        if(b.getName() == null || b.getName().trim().isEmpty()){
          throw new IllegalArgumentException("validation.basemaps.name.empty");
        }
        else if(nameMatch.find()){
          throw new IllegalArgumentException("validation.basemaps.name.empty");
        }
        else if(desMatch.find() ){ 
          throw new IllegalArgumentException("validation.basemaps.name.empty");
        }
        else{
        // merge returns the managed instance; reassigning the loop variable does not replace the
        // element in the caller's list.
        b = db.merge(b);
        db.persist(b);
        }
      }
    } catch (PersistenceException ex) {
      logger.exception(this, "saveBaseMaps", ex);
      throw new IllegalStateException(logger.formatMessage("CIHIT50004E"), ex);
    }
    if (logger.isFinerTraceEnabled()) {
      logger.traceExit(this, methodName);
    }
  }

  /**
   * Method getRegions.
   * 
   * @return List<Region>
   * @see com.ibm.iss.trans.bc.TPTGISAdministrationLocal#getRegions()
   */
  public List<Region> getRegions() {
    final String methodName = "getRegions";
    if (logger.isFinerTraceEnabled()) {
      logger.traceEntry(this, methodName);
    }

    List<Region> regions = null;
    try {
      regions = dao.getRegions(db);
    } catch (PersistenceException ex) {
      logger.exception(this, "getRegions", ex);
      throw new IllegalStateException(logger.formatMessage("CIHIT50004E"), ex);
    }
    
    return regions;
  }

  /**
   * Method saveRegions.
   * 
   * @param regions
   *          List<Region>
   * @see com.ibm.iss.trans.bc.TPTGISAdministrationLocal#saveRegions(List)
   */
  public void saveRegions(List<Region> regions) {
    final String methodName = "saveRegions";
    if (logger.isFinerTraceEnabled()) {
      logger.traceEntry(this, methodName);
    }
    try {
      // As with base maps, every stored region is deleted before the new ones are validated.
      dao.removeRegions(db);
      String regEx = "[<>'&]";
      Pattern pattern = Pattern.compile(regEx);
      for (Region r : regions) {
        Matcher nameMatch  = pattern.matcher(r.getName() == null ? "" : r.getName());
        // Area text must start with "MULTIPOLYGON", compared case-sensitively, so "POLYGON((...))"
        // or a null area fails here before the length or name is checked.
        if(r.getArea() == null || !r.getArea().startsWith("MULTIPOLYGON")) { 
          throw new IllegalArgumentException("validation.regions.area.not.multipolygon");
        }
        else if(r.getArea().length() > MAX_REGION_AREA_LENGTH) { 
          throw new IllegalArgumentException("validation.regions.area.too.long");
        }
        else if(r.getName() == null || r.getName().trim().isEmpty()){
          throw new IllegalArgumentException("validation.regions.name.empty");
        }else if(nameMatch.find()){
          throw new IllegalArgumentException("validation.regions.name.empty");
        }
        else{

          r = db.merge(r);
          db.persist(r);
        }
      }
    } catch (PersistenceException ex) {
      logger.exception(this, "saveRegions", ex);
      throw new IllegalStateException(logger.formatMessage("CIHIT50004E"), ex);
    }
    if (logger.isFinerTraceEnabled()) {
      logger.traceExit(this, methodName);
    }
  }
  
  /**
   * Method saveLayer.
   * @param layer Layer
   * @return Layer
   * @see com.ibm.iss.trans.bc.TPTGISAdministrationLocal#saveLayer(Layer)
   */
  public Layer saveLayer(Layer layer) {
    try {
      String user = layer.getUser();
      String name = layer.getName();
      // The DAO existence queries also match layers with a null user. A name used by a shared
      // layer therefore blocks every user. This IllegalArgumentException is not a
      // PersistenceException, so it reaches the caller without wrapping.
      if (dao.existsExternalLayer(db, user, name)
        || dao.existsInternalLayer(db, user, name)) {
        throw new IllegalArgumentException("Layer " + name 
            + " for user " + user + " exists");
      }
      // The managed instance returned by merge is what the method hands back.
      layer = db.merge(layer);
      db.persist(layer);
    } catch (PersistenceException ex) {
      logger.exception(this, "saveLayer", ex); 
      throw new IllegalStateException(logger.formatMessage("CIHIT50004E"), ex);
    }
    
    return layer;
  }

  /**
   * Method getLayers.
   * @param user String
   * @param type String
   * @return List<Layer>
   * @see com.ibm.iss.trans.bc.TPTGISAdministrationLocal#getLayers(String, String)
   */
  public List<Layer> getLayers(String user, String type) {
    List<Layer> layers = null;
    try {
      // Only "external", in any letter case, selects external layers. Any other value is passed as
      // the internal layer type. Both lists include layers with no user as well as the given
      // user's own.
      if ("external".equalsIgnoreCase(type)) {
        layers = dao.getExternalLayers(db, user);
      } else {
        layers = dao.getInternalLayers(db, user, type);
      }
    } catch (PersistenceException ex) {
      logger.exception(this, "getLayers", ex);
      throw new IllegalStateException(logger.formatMessage("CIHIT50004E"), ex);
    }
    
    return layers;
  }

  /**
   * Method removeLayer.
   * @param user String
   * @param id long
   * @return boolean
   * @see com.ibm.iss.trans.bc.TPTGISAdministrationLocal#
   *    removeLayer(String, long)
   */
  public boolean removeLayer(String user, long id) {
    try {
      // Both removals always run, because each result is stored before the test. External layers
      // are bulk-deleted, while internal ones are loaded and removed one by one.
      boolean r1 = dao.removeExternalLayer(db, user, id);
      boolean r2 = dao.removeInternalLayer(db, user, id);
      // If both tables held a layer with this id for the user, both removals have already been
      // issued when this is thrown.
      if (r1 && r2) {
        throw new IllegalStateException(
            "An internal and external layer shared id");
      }
      return r1 || r2;
    } catch (PersistenceException ex) {
      logger.exception(this, "removeLayer", ex);
      throw new IllegalStateException(logger.formatMessage("CIHIT50004E"), ex);
    }
  }
}
