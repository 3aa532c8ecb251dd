package com.ibm.frameworks.industrial.kpi.service;

public final class KpiCommonServicesLogging {
  public static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Example Corp\n\nExample Corp Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
  /**
   * Bundle base name that the CDIKP keys below are resolved against.
   */
  public static final String RESOURCE_BUNDLE = "com.ibm.frameworks.industrial.kpi.service.log";

  public static final String INFO_RETRYING_GET = "CDIKP0650I";
  public static final String SEVERE_COULD_NOT_LOAD_RSM_INSTANCE = "CDIKP0651E";
  public static final String INFO_RETRYING_GET_TYPES = "CDIKP0652I";
  public static final String SEVERE_COULD_NOT_LOAD_RSM_TYPES = "CDIKP0653E";
  public static final String INFO_RETRYING_UPDATE = "CDIKP0654I";
  public static final String SEVERE_COULD_NOT_UPDATE_RSM_INSTANCE = "CDIKP0655E";
  public static final String INFO_NO_UPDATE_REQUIRED = "CDIKP0656I";

}
