package com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.worker;

import com.ibm.exception.TransientException;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.VisualizerElementDto;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.cache.CachedData;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.cache.ExpandNodesCacheManager;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.cache.ResourceInfoCacheManager;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.ElementManager;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
* This class defines node manager, handles multiple node events on behalf of those.
*/
public class NodeManager extends DataManager {

  public final static String COPYRIGHT =
      "\n\nLicensed Materials - Property of IBM\n\n" 
      + "IBM Integrated Information Core PID 5724-Y59IB\n\n" 
      + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" 
      + "US Government Users Restricted Rights - Use, duplication or\n" 
      + "disclosure restricted by GSA ADP Schedule Contract with\n" 
      + "IBM Corp.\n\n";

  /** Logger initialisation */
  private static final Logger logger = Logger.getLogger(NodeManager.class.getCanonicalName(),
      "com.ibm.frameworks.industrial.viz.services.logging.log");

  /**
   * Clears expand-node entries keyed by this uri and clears resource info for it. It then works
   * out the parent to report, in this order: the request that listed the uri, the element's
   * parentId, and for enterprises a fixed folder.
   */
  @Override
  public void processModifyEvent(String uri, String resourceType) {

    // Logging
    logger.finer("CDIVS0043I");

    String parentUri = null;

    // search for this uri as a key in the cache
    ArrayList<CachedData> cachedDataList = (ArrayList<CachedData>) new ExpandNodesCacheManager()
        .searchKeys(uri);

    if (cachedDataList != null && cachedDataList.size() > 0) {
      // Get cachedData object from the list
      ListIterator<CachedData> listIterator = cachedDataList.listIterator();
      // Only the first matching cached entry is cleared. Other matches stay in the cache.
      CachedData cachedData = listIterator.next();
      Object obj1 = cachedData.getKey();

      // Cleanup Expand Node cache
      new ExpandNodesCacheManager().removeLocalFolders(obj1);
      new ExpandNodesCacheManager().removeKeys(obj1);

    }

    // search for this uri as a value in the cache
    cachedDataList = (ArrayList<CachedData>) new ExpandNodesCacheManager().searchValues(uri);

    // When the uri appears as a value, the key is the request that listed it, so that request's
    // fromURI is the parent. The cast assumes keys here are AssociatedInstanceValuesReqDto.
    if (cachedDataList != null && cachedDataList.size() > 0) {
      // Get cachedData object from the list
      ListIterator<CachedData> listIterator = cachedDataList.listIterator();
      CachedData cachedData = listIterator.next();
      AssociatedInstanceValuesReqDto obj1 = (AssociatedInstanceValuesReqDto) cachedData.getKey();
      // Get parentUri
      parentUri = obj1.getFromURI();
    }

    // search for this uri as a key in the resource info cache
    Object obj2 = new ResourceInfoCacheManager().searchKeys(uri);

    if (obj2 != null) {
      CachedData cachedData = (CachedData) obj2;
      Object appParentKey = cachedData.getKey();

      // Cleanup resource info cache
      new ResourceInfoCacheManager().removeKeys(appParentKey);
    }

    // use parentID of the element if we dont find parentUri already
    if (parentUri == null) {
      // Queried only when the expand-node cache gave no parent. A TransientException is logged and
      // leaves parentUri null.
      try {

        VisualizerElementDto element = ElementManager.getElementInfo(uri);
        if (element != null) {
          parentUri = element.getParentId();
          logger.log(Level.INFO, "CDIVS0044I", parentUri);
        }
      } catch (TransientException e) {
        logger.log(Level.SEVERE, "CDIVS0045I", e);
      }
    }

    // Set parentUri of resource
    if ((parentUri == null) && resourceType.equalsIgnoreCase("cim:ISA95_Enterprise")) {
      // resourceType is read only while parentUri is still null. An enterprise with no parent is
      // placed under this fixed folder.
      parentUri = "local:folder/enterprises";
    }

    // parentUri may still be null here, and it is passed to the event as is.
    logger.log(Level.INFO, "CDIVS0044I", parentUri);

    // Check if resource has children
    boolean hasChildren = doesNodeHaveChildren(resourceType);

    logger.log(Level.INFO, "CDIVS0022I", uri);

    // Fire event
    propagateEvent(parentUri, uri, "modify", hasChildren);

    // Logging
    logger.finer("CDIVS0046I");
  }
}
