package com.ibm.iss.asset.coop.common.constants;

public class CoopConstants {
    
    //
    // Static, final attributes
    //
    public static final String COOP_VERSION = "1.0";
    public static final String COPYRIGHT = "Coop_1.0\n\n" +
            "Licensed Materials - Property of Examplesoft\n\n\n" +
            "(C) Copyright Examplesoft Ltd. 2013 All Rights Reserved\n\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with\n" +
            "Examplesoft Ltd.\n\n" ;
    public static final String COOP_DEFAULT_RESOURCES = "com.ibm.iss.asset.coop.resources.Messages" ;
    /**
     * The default JNDI datasource jdbc/ioc, corresponding to the IOC database
     */
    public static final String JDBC_IOC = "jdbc/ioc" ;
    /**
     * The JNDI datasource to be used for the COOP database
     */
    public static final String JDBC_COOPT = "java:comp/env/COOPT";
    /**
     * default for the STATWS rest api
     */
    public static final String DEFAULT_STATWS_URL = "http://localhost:10039/STATWS/rest";
    /**
     * base URL for all REST API URLs
     */
    public static final String REST_BASE_URL = "/.COOP/rest/";
    /**
     * key for a REST object
     */ 
    public static final String REST_OBJECT = "restObject";
    /**
     * base URL for REST API configurations
     */
    public static final String REST_CONFIGURATION = "configurations";  
    /**
     * A JSON Property which contains formatted value
     */
    public static final String JSON_PROP_FORMATTED_START = "formattedStart";
    /**
     * A JSON Property which contains formatted value
     */
    public static final String JSON_PROP_FORMATTED_END = "formattedEnd";
    public static final String ASSET_COOP_JPA_COOPT_NAME = "asset_coop_jpa_coopt";
    public static final String ASSET_COOP_JPA_CSD_NAME = "asset_coop_jpa_csd";
    public static final int DB_MAX_LEN_NAME = 128;
    public static final int DB_MAX_LEN_DESCRIPTION = 1024;
    public static final String ATTR_NAME = "name";
    public static final String ATTR_DESCRIPTION = "description";
    public static final String SYSPROP_REALM_COOP = "COOP" ;
    public static final String SYSPROP_REALM_STAT = "STAT" ;
    public static final String SYSPROP_STAT_URL = "STATUrl" ;
    public static final String SYSPROP_DEFAULT_SRS = "DefaultSRS" ;
    /**
     * This is a boxed Integer, so compare it with equals: 1003 is outside the default Integer
     * cache of -128 to 127, and two separately boxed 1003 values need not be the same object under
     * ==.
     */
    public static final Integer DEFAULT_DEFAULT_SRS = 1003 ;

    /**
     * These strings name access areas and are compared by exact text, so renaming one changes
     * which checks match it.
     */
    public static final String ACCESS_ADMINISTRATION = "administration";
    public static final String ACCESS_LAYERS_ADMIN = "layers";
    public static final String ACCESS_CONFIG_ADMIN = "configuration";
    public static final String ACCESS_IMPORT = "import";

}
