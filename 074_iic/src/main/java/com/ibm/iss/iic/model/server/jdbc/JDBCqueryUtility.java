package com.ibm.iss.iic.model.server.jdbc;

import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.ModelServerContext;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.ejb.internal.JDBCHandlerQueryAccess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A utility to execute jdbc table queries 
 *
 */
public class JDBCqueryUtility {
    /**
     * String copyright and GSA notice
     */
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n\n" +
            "Sample Vendor Integrated Information Core PID 5724-Y59\n\n" +
            "(C) Copyright Sample Vendor 2011, All Rights Reserved\n\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with\n" +
            "Sample Vendor.\n\n";

    private static final String CLASSNAME = JDBCqueryUtility.class.getName();

    private static final Logger logger = Logger.getLogger(JDBCqueryUtility.CLASSNAME,
            ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);

    private final JDBCHandlerQueryAccess jdbcHandler;

    private final ModelServerContext context;

    /**
     * Constructor for JDBCqueryUtility
     * @param context the ModelServerContext
     */
    public JDBCqueryUtility(final ModelServerContext context) {
        this.context = context;
        // The handler is fetched once here; a null context throws NullPointerException.
        this.jdbcHandler = context.getJDBCHandlerQueryAccess();
    }

    /**
     * Retrieve a list of resource uris associated with the URI
     * @param xmlbase the NAMESPACE:xml:base to search for
     * @return a map of URIs with corresponding uri resources for the namespace
     * @throws ModelAccessException
     */
    public Map<String, String> getUri(final String xmlbase) throws ModelAccessException {
        final String METHOD = "getUriIds";
        if (JDBCqueryUtility.logger.isLoggable(Level.FINER)) {
            JDBCqueryUtility.logger.entering(JDBCqueryUtility.CLASSNAME, METHOD, new Object[] {
                    xmlbase
            });
        }
        // Keyed by uri; if two rows share a uri, the later row wins.
        final Map<String, String> resultMap = new HashMap<String, String>();
        final List<Object> parameters = new ArrayList<Object>();
        parameters.add(xmlbase);
        final List<String> outputFields = new ArrayList<String>();
        // These names are the keys read from each row map below.
        outputFields.add("uri");
        outputFields.add("resource_uri");
        final List<Map<String, String>> result =
                this.jdbcHandler.getEntries(JdbcQueries.URI_BY_XMLBASE, parameters, outputFields);
        for (final Map<String, String> entry : result) {
            resultMap.put(entry.get("uri"), entry.get("resource_uri"));
        }
        if (JDBCqueryUtility.logger.isLoggable(Level.FINER)) {
            JDBCqueryUtility.logger.exiting(JDBCqueryUtility.CLASSNAME, METHOD, resultMap);
        }
        return resultMap;
    }

    /**
     * Deletes a list of URIs from the database
     * @param subjectUris the list of URIs to delete
     * @return the number of rows deleted
     * @throws ModelAccessException
     */
    public int deleteUriResourceByUriList(final List<String> subjectUris) throws ModelAccessException {
        final String METHOD = "deleteByUriList";
        if (JDBCqueryUtility.logger.isLoggable(Level.FINER)) {
            JDBCqueryUtility.logger.entering(JDBCqueryUtility.CLASSNAME, METHOD, new Object[] {
                    subjectUris
            });
        }
        // build up the parameter list
        int count = 0;
        // This consumes the caller's list: URIs are removed from subjectUris as they are batched,
        // so the list must be modifiable and is empty on return. An empty list runs no statement
        // and returns 0.
        final List<String> uriList = new ArrayList<String>();
        while (subjectUris.size() > 0) {
            String paramsString = null;
            // Each statement takes at most 500 URIs, so 1203 URIs run three deletes with 500, 500
            // and 203 parameters.
            while ((uriList.size() < 500) && (subjectUris.size() > 0)) {
                if (paramsString == null) {
                    paramsString = "( ?";
                } else {
                    paramsString = paramsString + " , ?";
                }
                uriList.add(subjectUris.remove(0));
            }
            if (uriList.size() > 0) {
                paramsString = paramsString + " )";
                // With three URIs the statement becomes "DELETE ... WHERE URI IN ( ? , ? , ? )",
                // one placeholder per entry in uriList.
                String deleteSql = JdbcQueries.DELETE_URI_RESOURCE_BY_URI_LIST;
                // replace the %IN% string with a set of parameter ? wildcards.
                deleteSql = deleteSql.replace("%IN%", paramsString);
                count += this.context.getJDBCHandlerQueryAccess().clear(deleteSql, uriList);
            }
            // The batch list is reused, so it must be emptied before the next pass fills it.
            uriList.clear();
        }
        if (JDBCqueryUtility.logger.isLoggable(Level.FINER)) {
            JDBCqueryUtility.logger.exiting(JDBCqueryUtility.CLASSNAME, METHOD, Integer
                    .valueOf(count));
        }
        return count;
    }
}
