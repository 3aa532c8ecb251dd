package com.ibm.iss.iic.model.server.internal.rdf.collections;

import java.util.concurrent.ConcurrentHashMap;

/** <code>AutoMap</code> knows how to create values for keys on demand.
 * <p>
 * Once a value for a key is created, it will be remembered in the map. */
public abstract class ConcurrentAutoMap<K, V> extends ConcurrentHashMap<K, V>
  {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

  /** need to implement this method. the map takes no responsibility in
   * creating a value for a key. it only knows how to keep the created value
   * for a key
   * */
  public abstract V create(K key);

  /**
   * Every miss runs create, possibly at the same time in several threads for one key. Only the
   * first stored value survives, and the others are discarded. A null from create is not stored,
   * so the next lookup tries again.
   */
  @Override
  public V get(Object k)
    {
    K key = (K) k;
    V value = super.get(key);
    if (value != null)
      { //exists fast
      return value;
      }
    V generatedValue = create(key);
    if (generatedValue == null)
      { //cannot generate
      return null;
      }
    // putIfAbsent makes all racing callers return the single value that actually went into the
    // map.
    V sneak = super.putIfAbsent(key, generatedValue);
    if (sneak == null)
      { //generated the return value
      return generatedValue;
      }
    else
      { //raced with someone, so return theirs
      return sneak;
      }
    }

  }
