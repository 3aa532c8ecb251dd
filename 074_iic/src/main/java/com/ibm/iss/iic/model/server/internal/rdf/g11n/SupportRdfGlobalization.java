package com.ibm.iss.iic.model.server.internal.rdf.g11n;

/** The services for globalization support used by this package */
public final class SupportRdfGlobalization
  {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

  /**
   * Private constructor: the class holds only static members and is never instantiated.
   */
  private SupportRdfGlobalization()
    {
    //no instances needed yet
    }

  }
