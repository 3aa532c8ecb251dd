package com.ibm.iss.iic.model.server;

/**
 * Interface holding some constants used by the Model Server code.
 */



public interface ServerConstants {

  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59\n\n(C) Copyright Acme Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.\n\n";

  public static final String ENGLISH = "100";

  public static final String VERSION_PROPERTY = "CDI_VERSION";

  public static final String XML_BASE_PROPERTY = "Xml_base";

  public static final String RDF_ID_PROPERTY = "Rdf_id";

  public static final String RESOURCE_ID_PROPERTY = "Resource_id";

  public static final String REMOTE_URI_PROPERTY  = "Remote_uri";  
  
  public static final String SECURITY_ROLE_PROPERTY  = "Security_role";  
  
  //Various properties used in all our resultSet.
  // This is used to identify the Predicate URI used by this triplet.
  public static final String PREDICATE_PROPERTY = 
      "PRED_URI";
  // This is used to identify the Subject URI used by this triplet.
  public static final String SUBJECT_PROPERTY = 
      "SUBJ_URI";
  // This is used to identify the actual literal value of this triplet.
  public static final String  LITERAL_VAL_PROPERTY = "LIT_VAL";
  // This is used to identify the last update date/time of this record.
  public static final String  LAST_UPDATE_PROPERTY = "LAST_UPDATE_DT";
  
  // Name of the BO (in String form) used in the MIH requests.

  public static final String CDI_REQUEST_BOBJ = "CDIRequestBObj";
    
  //Various predicate properties. 
  // This is to identify the xml:base/xmlns of each triple.
  public static final String ONTOLOGY_PROPERTY = "Ontology";
  // This is used to identify the cdi:Name  of each triple.
  public static final String BASE_NAME_PROPERTY = "Name";
  // This is used to identify the cdi:ID  of each triple.
  public static final String ID_PROPERTY = "ID";

  //Some constants common for use by all input MIHs.
  public static final String MIH_BOBJ                = "BObj";
  /**
   * Suffix appended to each business object type name to form its last-update field, e.g. CDI_BASE
   * + LastUpdateDate gives CDI_BASELastUpdateDate.
   */
  public static final String MIHCLASS_LAST_UPDATE    = 
      "LastUpdateDate";
  /**
   * Action names are a prefix followed by the type name, e.g. add + CDI_LIT_PLN gives
   * addCDI_LIT_PLN. Changing a prefix renames every action built from it.
   */
  public static final String MIH_ADD_ACTION_PREFIX   = "add";
  public static final String MIH_UPDATE_ACTION_PREFIX= "update";
  public static final String MIH_DELETE_ACTION_PREFIX= "delete";


  //Business object, last update and action names for CDI_BASE.
  public static final String CDI_BASE = "CDI_BASE";
  /**
   * CDI_BASE + BObj gives CDI_BASEBObj. The BObj suffix here and below is written out rather than
   * taken from MIH_BOBJ, so the two must be kept equal by hand.
   */
  public static final String CDI_BASE_BOBJ = CDI_BASE + "BObj";
  public static final String CDI_BASE_LAST_UPDATE_DATE = CDI_BASE + 
        MIHCLASS_LAST_UPDATE;
  public static final String ADD_CDI_BASE_ACTION =  MIH_ADD_ACTION_PREFIX + 
        CDI_BASE;
  public static final String DELETE_CDI_BASE_ACTION = 
        MIH_DELETE_ACTION_PREFIX   + CDI_BASE;
  /**
   * CDI_BASE is the only type given an update action; the literal types below have add and delete
   * only.
   */
  public static final String UPDATE_CDI_BASE_ACTION = 
        MIH_UPDATE_ACTION_PREFIX  + CDI_BASE;

  //Business object, last update and action names for plain literals.
  public static final String CDI_LIT_PLN = "CDI_LIT_PLN";
  public static final String CDI_LIT_PLN_BOBJ = CDI_LIT_PLN + "BObj";
  public static final String CDI_LIT_PLN_LAST_UPDATE_DATE = CDI_LIT_PLN + 
      MIHCLASS_LAST_UPDATE;
  public static final String ADD_CDI_LIT_PLN_ACTION =  MIH_ADD_ACTION_PREFIX 
      + CDI_LIT_PLN;
  public static final String DELETE_CDI_LIT_PLN_ACTION = 
      MIH_DELETE_ACTION_PREFIX   + CDI_LIT_PLN;

  // Business object, last update and action names for URI literals.
  public static final String CDI_LIT_URI = "CDI_LIT_URI";
  public static final String CDI_LIT_URI_BOBJ = CDI_LIT_URI + "BObj";
  public static final String CDI_LIT_URI_LAST_UPDATE_DATE = CDI_LIT_URI + 
      MIHCLASS_LAST_UPDATE;
  public static final String ADD_CDI_LIT_URI_ACTION =  MIH_ADD_ACTION_PREFIX + 
      CDI_LIT_URI;
  public static final String DELETE_CDI_LIT_URI_ACTION = 
      MIH_DELETE_ACTION_PREFIX   + CDI_LIT_URI;
  
  //Business object, last update and action names for float literals.
  public static final String CDI_LIT_FL = "CDI_LIT_FL";
  public static final String CDI_LIT_FL_BOBJ = CDI_LIT_FL + "BObj";
  public static final String CDI_LIT_FL_LAST_UPDATE_DATE = CDI_LIT_FL + 
      MIHCLASS_LAST_UPDATE;
  public static final String ADD_CDI_LIT_FL_ACTION =  MIH_ADD_ACTION_PREFIX + 
      CDI_LIT_FL;
  public static final String DELETE_CDI_LIT_FL_ACTION = 
      MIH_DELETE_ACTION_PREFIX   + CDI_LIT_FL;
  
  //Business object, last update and action names for double literals.
  public static final String CDI_LIT_DBL = "CDI_LIT_DBL";
  public static final String CDI_LIT_DBL_BOBJ = CDI_LIT_DBL + "BObj";
  public static final String CDI_LIT_DBL_LAST_UPDATE_DATE = CDI_LIT_DBL + 
      MIHCLASS_LAST_UPDATE;
  public static final String ADD_CDI_LIT_DBL_ACTION =  MIH_ADD_ACTION_PREFIX 
      + CDI_LIT_DBL;
  public static final String DELETE_CDI_LIT_DBL_ACTION = 
      MIH_DELETE_ACTION_PREFIX   + CDI_LIT_DBL;
  
  /**
   * Long literals follow the same naming pattern as the types above.
   */
  public static final String CDI_LIT_LNG = "CDI_LIT_LNG";
  public static final String CDI_LIT_LNG_BOBJ = CDI_LIT_LNG + "BObj";
  public static final String CDI_LIT_LNG_LAST_UPDATE_DATE = CDI_LIT_LNG + 
      MIHCLASS_LAST_UPDATE;
  public static final String ADD_CDI_LIT_LNG_ACTION =  MIH_ADD_ACTION_PREFIX + 
      CDI_LIT_LNG;
  public static final String DELETE_CDI_LIT_LNG_ACTION = 
      MIH_DELETE_ACTION_PREFIX   + CDI_LIT_LNG;
  
  
  /**
   * Date and date-time literals follow the same pattern, e.g. addCDI_LIT_DATETIME and
   * CDI_LIT_DATETIMELastUpdateDate.
   */
  public static final String CDI_LIT_DATE = "CDI_LIT_DATE";
  public static final String CDI_LIT_DATE_BOBJ = CDI_LIT_DATE + "BObj";
  public static final String CDI_LIT_DATE_LAST_UPDATE_DATE = CDI_LIT_DATE + 
      MIHCLASS_LAST_UPDATE;
  public static final String ADD_CDI_LIT_DATE_ACTION =  MIH_ADD_ACTION_PREFIX 
      + CDI_LIT_DATE;
  public static final String DELETE_CDI_LIT_DATE_ACTION = 
      MIH_DELETE_ACTION_PREFIX   + CDI_LIT_DATE;
  
  public static final String CDI_LIT_DATETIME= "CDI_LIT_DATETIME";
  public static final String CDI_LIT_DATETIME_BOBJ = CDI_LIT_DATETIME + "BObj";
  public static final String CDI_LIT_DATETIME_LAST_UPDATE_DATE = 
      CDI_LIT_DATETIME + MIHCLASS_LAST_UPDATE;
  public static final String ADD_CDI_LIT_DATETIME_ACTION =  
      MIH_ADD_ACTION_PREFIX + CDI_LIT_DATETIME;
  public static final String DELETE_CDI_LIT_DATETIME_ACTION = 
      MIH_DELETE_ACTION_PREFIX   + CDI_LIT_DATETIME;
  
  //  federation constants.
  public static final int USE_ADPTER_INSERT = 1;
  public static final int USE_ADPTER_DELETE = 2;
  public static final String ADAPTER_NO_NAMESPACE = "Cannot find server information in adapter.";
  //
  // Return status
  //
  public static final int STATUS_SUCCESS = 1;
  /**
   * These share the values 1 and 2 with USE_ADPTER_INSERT and USE_ADPTER_DELETE, so a status
   * cannot be told apart from an adapter operation by value alone.
   */
  public static final int STATUS_FAIL = 2;
  public static final String KEY_LOCALTRANSID = "LOCALTRANSID";
  public static final String KEY_ISALLDONE = "ISALLDONE";
  public static final String KEY_TODOLIST = "TODOLIST";
}
