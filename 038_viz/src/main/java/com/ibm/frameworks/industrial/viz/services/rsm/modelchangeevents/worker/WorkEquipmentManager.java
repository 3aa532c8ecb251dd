package com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.worker;

import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.cache.ConnectionsCacheManager;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.cache.ExpandNodesCacheManager;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.cache.MeasurementsCacheManager;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.cache.ResourceInfoCacheManager;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.RsmCache;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
* This class defines work equipment manager, handles multiple node events on behalf of those work equipment
* node.
*/

public class WorkEquipmentManager extends DataManager {
  
  public final static String COPYRIGHT =
      "\n\nLicensed Materials - Property of IBM\n\n" 
      + "IBM Integrated Information Core PID 5724-Y59IB\n\n" 
      + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" 
      + "US Government Users Restricted Rights - Use, duplication or\n" 
      + "disclosure restricted by GSA ADP Schedule Contract with\n" 
      + "IBM Corp.\n\n";

  /** Logger initialisation */
  private static final Logger logger = Logger.getLogger(WorkEquipmentManager.class.getCanonicalName(),
      "com.ibm.frameworks.industrial.viz.services.logging.log");

  /**
   * Clears this uri from KPI instances and from all four caches whether or not it was cached. It
   * then always sends a modify event with no parent.
   */
  @Override
  public void processModifyEvent(String uri, String resourceType) {
    logger.log(Level.FINE, "CDIVS0047I");

    // Children are never checked, so the event always reports none.
    boolean hasChildren = false;
    // Clear all instances of this uri from all cache
    // Cleanup associated kpi instances
    RsmCache.getInstance().removeKpiInstances(uri);
    // Invalide cache information from ResourceCache
    // Invalide cache information from ExpandNodes Cache
    // Invalide cache information from Measurements Cache
    // Invalide cache information from Connections Cache
    new ResourceInfoCacheManager().clearCacheKey(uri);
    // Every cache is cleared before the event is sent, so a client that refetches on the event
    // does not get the old entries back from these caches.
    new ExpandNodesCacheManager().clearCacheKey(uri);
    new MeasurementsCacheManager().clearCacheKey(uri);
    new ConnectionsCacheManager().clearCacheKey(uri);

    logger.log(Level.FINE, "CDIVS0022I", uri);

    // Fire to client
    propagateEvent(null, uri, "modify", hasChildren);

    logger.log(Level.FINE, "CDIVS0048I");

  }
}
