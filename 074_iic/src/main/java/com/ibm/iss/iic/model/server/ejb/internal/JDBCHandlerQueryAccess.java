/*
 * Local EJB contract for JDBC lookups and updates driven by caller-supplied SQL text and parameter
 * lists. Reads return URIs, numeric ids, a file as a String, or rows as column-name to value maps
 * for a given column list. Writes return update counts, as int arrays for the batch forms. Clear
 * operations take a table name and optionally a column list. getReplaceEntryFromHistory returns
 * nothing, so whatever it produces can reach the caller only through the list it is given. Every
 * operation reports failure as ModelAccessException.
 */
package com.ibm.iss.iic.model.server.ejb.internal;

import com.ibm.iss.iic.model.server.ejb.ModelAccessException;

import java.util.List;
import java.util.Map;

import javax.ejb.Local;

@Local
public interface JDBCHandlerQueryAccess {

    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example\n\n" +
        "Example Integrated Information Core PID 5724-Y59\n\n" +
        "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "Example Corp.\n\n"; 

    public abstract List<String> getUris(String query, Object param) throws ModelAccessException;

    public abstract List<Long> getId(String query, List<?> parameters) throws ModelAccessException;

    public List<Map<String, String>> getEntries(String query, List<?> parameters, List<String> columns) throws ModelAccessException;

    public int clear(String tableName) throws ModelAccessException;

    public int clear(String tableName, List<String> columns) throws ModelAccessException;

    public Map<String, String> getMeaningColumAndValueByMap(String tableName, Object object) throws ModelAccessException;

    public String getFileTransaction(long transactionID) throws ModelAccessException;

    public List<Map<String,Object>> getTransactionStatus(long transactionID) throws ModelAccessException;

    public int update(String query, List<Object> parameters) throws ModelAccessException;

    public int[] updateBatch(String query, List<List<Object>> parameters) throws ModelAccessException;

    public int[] updateBatch(List<String> queries) throws ModelAccessException;

    public void getReplaceEntryFromHistory(String tableName, String id, List<Object> replacedEntries) throws ModelAccessException;

    public abstract String getFile(String query, List<?> parameters) throws ModelAccessException;

}
