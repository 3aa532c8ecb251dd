/*
 * Holds string constants for the exception mappers: the base name of the resource bundle their
 * loggers load, and message keys they pass to Logger.log so that the bundle supplies the logged
 * text. The fields are static and final, so the mappers read them straight from the class.
 */
package com.ibm.frameworks.industrial.kpi.instance.rest;

/**
 * This contains the constants for use in conjunction with the Logging messages.
 * 
 */
public final class KpiInstanceServicesWebLogging
{

  public static final String COPYRIGHT = "\n\n" //$NON-NLS-1$
      + "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
      + "\n" //$NON-NLS-1$
      + "Example Corp Integrated Information Core PID 5724-Y59IB\n" //$NON-NLS-1$
      + "\n" //$NON-NLS-1$
      + "(C) Copyright Example Corp. 2011, All Rights Reserved\n" //$NON-NLS-1$
      + "\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
      + "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
      + "Example Corp.\n\n"; //$NON-NLS-1$

  /**
   * Each mapper passes this base name to Logger.getLogger. The JDK resolves it as a
   * ResourceBundle, so a matching bundle must be on the classpath or getLogger throws
   * MissingResourceException when the mapper class is initialised.
   */
  public static final String RESOURCE_BUNDLE = "com.ibm.frameworks.industrial.kpi.instance.rest.log"; //$NON-NLS-1$

  /**
   * Each value is a key into that bundle, not display text. If a key here is renamed but the
   * bundle is not, the log formatter prints the raw key instead of the message.
   */
  public static final String FINE_INVALID_FILTER_PARAMETERS = "CDIKP0300T";

  public static final String SEVERE_CANNOT_INJECT_EJB = "CDIKP0301E";

  public static final String SEVERE_EJB_ERROR = "CDIKP0302E";

  public static final String SEVERE_KPI_SERVICE_EXCEPTION = "CDIKP0303E";

  public static final String SEVERE_KPI_VALIDATION_ERROR = "CDIKP0304E";

  public static final String SEVERE_INSUFFICIENT_PRIVELEGES_ERROR = "CDIKP0305E";

  public static final String SEVERE_KPI_NOT_FOUND = "CDIKP0306E";
  
  public static final String SEVERE_INVALID_REQUEST = "CDIKP0307E";

  public static final String SEVERE_KPI_EXECUTION_ERROR = "CDIKP0308E";

  /**
   * Two mappers log under this key: the one for AlgorithmValidationException and the one for
   * KpiAlgorithmValidationException.
   */
  public static final String SEVERE_ALGORITHM_VALIDATION_ERROR = "CDIKP0309E";
  
  public static final String SEVERE_EJB_EXCEPTION  = "CDIKP0310E";

  public static final String SEVERE_CALCULAT_SERVICE_ERROR  = "CDIKP0311E";

}
