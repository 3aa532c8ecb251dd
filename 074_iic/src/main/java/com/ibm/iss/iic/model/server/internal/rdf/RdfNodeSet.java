package com.ibm.iss.iic.model.server.internal.rdf;

import java.util.Locale;
import java.util.Set;

/**
 * A set of nodes from the RDF model.  Supports convenience methods for getting particular values.
 *
 *
 */
public interface RdfNodeSet extends Set<RdfNode> {

  /**
   * For an empty set, getOne and unique return null instead of throwing. Only unique throws, and
   * only when more than one node is held.
   */
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Corp Integrated Information Core PID 5724-Y59\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

  /**
   * @return One of the nodes in this set, or null if this set is empty
   */
  RdfNode getOne();

  /**
   * @return The one and only value in this set, or null if this set is empty
   * @throws IllegalStateException if this set holds more than one value
   */
  RdfNode unique();

  /**
   * @param locale request locale
   * @return A string representation of this node set
   */
  String bestString(Locale locale);

}
