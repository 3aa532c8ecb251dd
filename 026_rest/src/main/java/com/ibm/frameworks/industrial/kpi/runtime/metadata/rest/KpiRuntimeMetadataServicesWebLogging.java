/*
 * Holds the constants the REST layer's logging relies on: the resource bundle name that loggers
 * load messages from, and the message keys they log under.
 */
package com.ibm.frameworks.industrial.kpi.runtime.metadata.rest;

/**
 * Message keys and resource bundle for the KPI runtime metadata REST services.
 */
public final class KpiRuntimeMetadataServicesWebLogging
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
  public static final String RESOURCE_BUNDLE = "com.ibm.frameworks.industrial.kpi.runtime.metadata.rest.log";
  public static final String SEVERE_CANNOT_INJECT_EJB = "CDIKP0600E";
  /**
   * Logged at SEVERE by the EJB exception mapper when it falls back to a generic 500 response.
   */
  public static final String SEVERE_EJB_ERROR = "CDIKP0601E";
}
