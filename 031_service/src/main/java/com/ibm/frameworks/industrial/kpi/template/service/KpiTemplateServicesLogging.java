package com.ibm.frameworks.industrial.kpi.template.service;

/**
 * Internal class containing constants used in the logging from the KPI template services.
 */
public final class KpiTemplateServicesLogging {
  
  /**
   * Name and location of the resource bundle containing the NLS strings for the logger.
   */
  public static final String RESOURCE_BUNDLE = "com.ibm.frameworks.industrial.kpi.template.service.log";
  
  /**
   * Message ID of the warning issued when a cache cannot be initialised.
   */
  public static final String WARN_CACHE_INITIALISATION_ERROR = "CDIKP0450W";  
}
