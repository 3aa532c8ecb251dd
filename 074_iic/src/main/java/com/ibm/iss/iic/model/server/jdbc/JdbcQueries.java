package com.ibm.iss.iic.model.server.jdbc;

/**
 * An interface containing common JDBC queries
 *
 */
public interface JdbcQueries {

    /**
     * String copyright and GSA notice
     */
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n\n" +
            "Sample Vendor Integrated Information Core PID 5724-Y59\n\n" +
            "(C) Copyright Sample Vendor 2011, All Rights Reserved\n\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with\n" +
            "Sample Vendor.\n\n";
    
    /**
     * Gets URIs by xml:base
     */
    public static final String URI_BY_XMLBASE =
            "SELECT URI, RESOURCE_URI FROM IIC.CDI_URI_RESOURCE WHERE XML_BASE = ?";

    /**
     * Deletes URI resources by a list of URIs
     */
    public static final String DELETE_URI_RESOURCE_BY_URI_LIST =
            "DELETE FROM IIC.CDI_URI_RESOURCE WHERE URI IN %IN%";
}
