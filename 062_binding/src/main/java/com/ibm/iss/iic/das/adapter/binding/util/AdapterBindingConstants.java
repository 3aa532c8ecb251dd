/*
 * Holds the shared constants for adapter bindings: property keys and their defaults, value
 * separators, SPARQL result names, JNDI names, the status strings used while bindings run, and
 * positions within delimited alias values. IICAdapterBindingBean reads the work manager JNDI name
 * and STATUS_INQUEUE from here.
 */
package com.ibm.iss.iic.das.adapter.binding.util;

/**
 * Constants used by the adapter bindings
 */

public class AdapterBindingConstants
{
    
/**
 * License notice text kept as a constant; the bean never reads it.
 */
public static final String COPYRIGHT =
  "\n\nLicensed Materials - Property of Example Corp\n\n"
  + "Example Corp Integrated Information Core PID 5724-Y59IB\n\n"
  + "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n"
  + "US Government Users Restricted Rights - Use, duplication or\n"
  + "disclosure restricted by GSA ADP Schedule Contract with\n"
  + "Example Corp.\n\n";
        


  /**
   * Several key strings differ from their constant names, for example ADAPTERID is
   * dataProviderName and ALIAS_PROPERTY is externalResourceIDProperty. Match on the string values,
   * not the names.
   */
  public static final String SERVERID = "serverId";
  public static final String ADAPTERID = "dataProviderName";
  public static final String TRIMPATH = "poiTrimPath";
  public static final String POI_ITEM = "poiProperty";
  public static final String SPARQL ="sparql"; 
  public static final String SECURITY_CONTEXT = "securityContext";
  public static final String ALIAS_PROPERTY = "externalResourceIDProperty";
  public static final String MEASUREMENT_URI = "measurementValueURI";
  public static final String NEW_BINDING = "newBinding";
  public static final String SPARQL_BUNDLE_LIMIT = "sparqlBundleLimit";
  public static final String RESULT = "result";
  /**
   * Defaults that share names with the SPARQL_BUNDLE_LIMIT and NEW_BINDING keys.
   */
  public static final int SPARQL_BUNDLE_LIMIT_DEFAULT = 1000;
  public static final boolean NEW_BINDING_DEFAULT = false;
  public static final String SEPARATOR = ".";
  public static final String MEASUREMENTVALUEURI_SEPARATOR = ",";
  public static final String TRIMPATH_DELIMITOR = "/";

  public static final String SPARQL_V_MV = "resourceURI";
  public static final String SPARQL_V_ALIAS = "externalResourceID";
  public static final String DEFAULT_ALIAS_PROPERTY = "cim:RSM_UnnamedObject.alias";


  //Constants used for BindingConfig EJB & Worker
  public static final String BINDING_WORK_MANAGER_JNDI = "java:comp/env/wm/IICBindingWorkManager";
  public static final String BINDING_IDS = "BindingIds";
  public static final String POI_BINDING_CONFIG_EJB_JNDI = "java:comp/env/ejb/BindingScriptService";
  /**
   * The bean writes STATUS_INQUEUE through updateBindingStatus for every item before any worker
   * starts.
   */
  public static final String STATUS_INQUEUE = "In queue";
  public static final String STATUS_INPROGRESS = "In progress";
  public static final String STATUS_FINISHED = "Finished";


  //Constants used for POI_BINDING_SCRIPT_PROPERTY
  public static final String ALIAS_DELIMITOR = "##";
  /**
   * Three consecutive zero-based positions, 0 to 2, so a value split on ALIAS_DELIMITOR needs at
   * least three parts before ALIAS_ALIAS_INDEX is in range.
   */
  public static final int ALIAS_POI_INDEX = 0;
  public static final int ALIAS_ADAPTER_INDEX = 1;
  public static final int ALIAS_ALIAS_INDEX = 2;


}
