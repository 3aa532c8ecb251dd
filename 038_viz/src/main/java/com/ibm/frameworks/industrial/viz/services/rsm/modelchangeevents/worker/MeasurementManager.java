package com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.worker;

import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.cache.CachedData;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.cache.MeasurementsCacheManager;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
* This class defines measurement node manager, handles multiple node events on behalf of those measurement
* node.
*/

public class MeasurementManager extends DataManager {
  
  public final static String COPYRIGHT =
      "\n\nLicensed Materials - Property of IBM\n\n" 
      + "IBM Integrated Information Core PID 5724-Y59IB\n\n" 
      + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" 
      + "US Government Users Restricted Rights - Use, duplication or\n" 
      + "disclosure restricted by GSA ADP Schedule Contract with\n" 
      + "IBM Corp.\n\n";

  /** Logger initialisation */
  private static final Logger logger = Logger.getLogger(MeasurementManager.class.getCanonicalName(),
      "com.ibm.frameworks.industrial.viz.services.logging.log");

  /**
   * Finds the cached measurement entry holding this uri and removes every entry under its key. It
   * then notifies clients using that key, with no parent and hasChildren false. Nothing is removed
   * or sent when the uri is not cached.
   */
  @Override
  public void processModifyEvent(String uri, String resourceType) {

    logger.log(Level.FINE, "CDIVS0039I");

    // search for Measurement object in the cache
    Object obj = new MeasurementsCacheManager().searchValues(uri, 3);

    if (obj != null) {
      CachedData cachedData = (CachedData) obj;
      // The key is later cast to String for the event, so keys in this cache lookup must be
      // Strings.
      Object key = cachedData.getKey();

      // Cleanup associated Measurements object from the measurements cache
      new MeasurementsCacheManager().removeKeys(key);

      // Invalid cache for the specific object
      logger.log(Level.INFO, "CDIVS0022I", uri);

      // Fire to client
      propagateEvent(null, (String) key, "modify", false);
    }

    logger.log(Level.FINE, "CDIVS0040I");
  }
}
