package com.ibm.iss.iic.model.server.internal.rdf.collections;

import java.util.LinkedHashMap;

/** <code>AutoMap</code> knows how to create values for keys on demand.
 * <p>
 * Once a value for a key is created, it will be remembered in the map. */
public abstract class AutoMap extends LinkedHashMap
  {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

  /** need to implement this method. the map takes no responsibility in
   * creating a value for a key. it only knows how to keep the created value
   * for a key
   * */
  public abstract Object create(Object key);

  /**
   * A stored null counts as missing, so a key whose create returns null is recreated and stored
   * again on every call. Insertion order is kept by LinkedHashMap.
   */
  public Object getOrCreate(Object key)
    {
    Object current = get(key);
    if (current == null)
      { //doesn't have value
      current = create(key);
      put(key, current);
      }
    return current;
    }
  }
