/*
 * Turns a batch of measurement writes for one POI into a single SQL statement and runs it.
 * writeOPCData folds the batch into a map keyed by upper-cased measurement alias, joins the
 * entries into name, value and name=value lists, and puts the name list and a quoted POI literal
 * into the SQL text. Protected hooks then let subclasses rewrite the SQL, adjust the parameter
 * index map and change how the statement runs. Each indexed parameter is bound by its variable
 * name before the update runs on a connection that is closed in a finally block. The opc_type
 * given to the constructor picks the accepted variable set and the SQL property name used in error
 * messages.
 */
package com.ibm.iss.iic.das.adapter.db.dynamic.write.sql;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.iss.iic.das.adapter.common.AdapterTimestampFormat;
import com.ibm.iss.iic.das.adapter.common.WriteDataDto;
import com.ibm.iss.iic.das.adapter.db.endpoint.DBAdapterConstants;
import com.ibm.iss.iic.das.adapter.db.util.DBTableColumnType;
import com.ibm.iss.iic.das.adapter.ejb.IAdapterEndpoint;
import com.ibm.iss.iic.das.props.AdapterPropertyItem;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Binds and runs a templated OPC write statement; subclasses supply the database-specific list and
 * index handling through the protected hooks.
 */
public abstract class AbstractDynamicWriteOPC_SQL extends AbstractDynamicWriteSQLBase implements IDynamicWriteOPC_SQL {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

    /**
     * Class name for logging
     */
    private static final String CLASS_NAME = AbstractDynamicWriteOPC_SQL.class.getName();

    /**
     * Logger. Use the CLASS_NAME for logging.
     */
    private static final Logger logger = Logger.getLogger(CLASS_NAME);

    /**
     * Null until isMultipleMeasurements first runs; after that it caches that method's answer, so
     * the original SQL is scanned only once.
     */
    private Boolean isMultipleMeasurement;

    /**
     * Compared case-insensitively against DA_WRITE, HDA_INSERT and HDA_REPLACE; any other value
     * yields an empty variable set and an empty SQL property name.
     */
    private String opc_type;

    /**
     * Only stores opc_type; building the statement is left to the base class.
     */
    public AbstractDynamicWriteOPC_SQL(String originalSQL, IAdapterEndpoint adapterEndpoint, String opc_type)
            throws ServiceFault {
        super(originalSQL, adapterEndpoint);
        this.opc_type = opc_type;
    }

    /**
     * Returns true only when the update reports exactly one affected row, and in that case marks
     * every DTO in data as successful. Statement creation, parameter binding, date parsing and
     * execution failures are logged and rethrown as ServiceFault.
     */
    @Override
    public boolean writeOPCData(String jdbc_name, List<WriteDataDto> data, Map<String, DBTableColumnType> columnTypes)
            throws SQLException, ServiceFault {
        String methodName = "writeOPCData";
        if (logger.isLoggable(Level.FINE)) {

            logger.entering(CLASS_NAME, methodName);
        }

        /*
		 * A later entry for the same measurement replaces an earlier one.
		 * POI, timestamp and quality are taken from the first entry that
		 * provides them.
		 */
        String v_poi = null;
        // Each of these three is set from the first entry that gives a non-null value, and later
        // entries never overwrite it.
        String v_quality = null;
        // Holds either a formatted String, when the endpoint stores timestamps as strings, or a
        // java.sql.Timestamp; it stays null if no entry yields one.
        Object v_timestamp = null;
        // TreeMap sorts by the upper-cased alias, so the joined lists come out in alphabetical
        // order no matter what order the input is in.
        Map<String, WriteDataDto> measurements = new TreeMap<String, WriteDataDto>();

        // With an empty list the map stays empty, all three lists end up empty strings, and the
        // POI becomes the literal 'null'.
        for (int i = 0; i < data.size(); i++) {
            String measurementAlias = data.get(i).getMeasurementAlias();
            String value = data.get(i).getValue();

            if (v_poi == null) v_poi = data.get(i).getPoi();
            if (v_timestamp == null) {
                IAdapterEndpoint endpoint = getAdapterEndpoint();
                Calendar timestamp = data.get(i).getTimestamp();
                // In string mode the endpoint formats the Calendar; if it returns null, the next
                // entry gets a turn.
                if (endpoint.isTimestampTypeString()) {
                    v_timestamp = endpoint.formatTimestamp(timestamp);
                } else if (timestamp != null && timestamp.getTime() != null) {
                    v_timestamp = new Timestamp(timestamp.getTime().getTime());
                }
            }
            if (v_quality == null) v_quality = data.get(i).getQualityStr();

            if (logger.isLoggable(Level.FINE)) {
                logger.fine(getFormatMessage("WriteData, measurement: " + measurementAlias + ", value: " + value
                        + ", timestamp: " + v_timestamp + ", quality: " + v_quality));
            }

            // Upper-casing makes aliases that differ only in case share one key, so "Temp"
            // followed by "TEMP" keeps only the later entry. It also matches the upper-cased
            // lookups made when measurement variables are bound.
            measurements.put(measurementAlias.toUpperCase(), data.get(i));
        }

        /*
		 * Create column lists
		 */
        StringBuffer measurement_value_list = new StringBuffer();
        StringBuffer measurement_name_list = new StringBuffer();
        StringBuffer measurement_update_list = new StringBuffer();

        int num = 0;

        // One pass over the sorted map builds the three lists together, so position k in each list
        // refers to the same measurement.
        Iterator<Map.Entry<String, WriteDataDto>> measurementValues = measurements.entrySet().iterator();
        while (measurementValues.hasNext()) {
            Map.Entry<String, WriteDataDto> measurementValue = measurementValues.next();
            WriteDataDto valueDto = measurementValue.getValue();
            String measurementAlias = valueDto.getMeasurementAlias();
            String value = valueDto.getValue();

            // The value is appended as raw text with no quoting, so the lists carry values exactly
            // as the DTOs hold them.
            measurement_value_list.append(value);

            // Example: for measurements A=1 and B=2, where a and b are what processColumnName
            // returns, this builds the name list "a,b", the value list "1,2" and the update list
            // "a=1,b=2".
            String columnValue = processColumnName("Measurement", measurementAlias);
            measurement_name_list.append(columnValue);
            measurement_update_list.append(columnValue + "=" + value);

            /* split the item with comma on the list buffer */
            if (num < measurements.size() - 1) {
                measurement_value_list.append(",");
                measurement_name_list.append(",");
                measurement_update_list.append(",");
            }
            num++;
        }

        String v_measurement_name_list = measurement_name_list.toString();
        String v_measurement_value_list = measurement_value_list.toString();
        String v_measurement_update_list = measurement_update_list.toString();
        // the POI is embedded as an SQL string literal, so single quotes are doubled
        String poi_value = "'" + String.valueOf(v_poi).replace("'", "''") + "'";

        /*
		 * Create prepared statement
		 */
        String finalPreparedSQL = getPreparedSQL();
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("Prepared SQL: " + finalPreparedSQL));
        }
        // Textual substitution happens before the statement is prepared, so these two values
        // become part of the SQL itself rather than bound parameters.
        finalPreparedSQL = replaceVariable(finalPreparedSQL, "Measurement_List", v_measurement_name_list);
        finalPreparedSQL = replaceVariable(finalPreparedSQL, "POI_string", poi_value);

        /*
		 * Replace Measurement_Value_List (subclasses may override)
		 */
        finalPreparedSQL = replaceMeasurementValues(finalPreparedSQL, measurements);

        /*
		 * Replace Measurement_Update_List (subclasses may override)
		 */
        finalPreparedSQL = replaceMeasurementUpdateList(finalPreparedSQL, measurements);
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("Final SQL: " + finalPreparedSQL));
        }

        /*
		 * Let subclasses insert indexes for the measurement value list and
		 * the measurement update list; fall back to the previous index if
		 * nothing is returned
		 */
        Map<Integer, String> variableIndex = getVariableIndex();
        // The hook runs twice. The second call gets the first call's result, so the value-list and
        // update-list adjustments add up. A null return means the previous map is kept.
        Map<Integer, String> newVariableIndex = insertMeasurementValuesIndex(measurements, variableIndex,
                "Measurement_Value_List");
        if (newVariableIndex == null) {
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(getFormatMessage("The variable index is not modified for measurement value list."));
            }
            newVariableIndex = variableIndex;
        }

        Map<Integer, String> finalVariableIndex = insertMeasurementValuesIndex(measurements, newVariableIndex,
                "Measurement_Update_List");
        if (finalVariableIndex == null) {
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(getFormatMessage("The variable index is not modified for measurement update list."));
            }
            finalVariableIndex = newVariableIndex;
        }

        if (logger.isLoggable(Level.FINE)) {
            if (finalVariableIndex != null) logger.fine(getFormatMessage("newVariableIndex size: "
                    + finalVariableIndex.size()));
        }

        /*
		 * Create PrepareStatement
		 */
        PreparedStatement stmt = null;
        // The connection is taken before the outer try, and its finally closes it on every later
        // exit, including thrown ServiceFaults.
        Connection conn = getDBConnection(jdbc_name);
        try {
        try {
            // The SQL passed here already has the text substitutions and any subclass rewrites
            // applied.
            stmt = createPreparedStatement(conn, finalPreparedSQL);
        } catch (SQLException e) {
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
            String msg = "Fail to create SQL PreparedStatement '" + finalPreparedSQL + "'";
            String errorMsg = getErrorMessage(msg, e, true);
            // The same text is used for all three ServiceFault arguments.
            ServiceFault serviceFault = new ServiceFault(errorMsg, errorMsg, errorMsg);
            throw serviceFault;
        }

        try {
            // Binding runs only when the base index from getVariableIndex is non-null; the map it
            // iterates is the hook-adjusted one.
            if (variableIndex != null) {

                Iterator<Map.Entry<Integer, String>> iterator = finalVariableIndex.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, String> entry = iterator.next();
                    // The key is the JDBC parameter position and the value is the variable token
                    // or literal to bind there.
                    int index = entry.getKey().intValue();
                    String variable = entry.getValue();
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine(getFormatMessage("index: " + index + ", variable: " + variable));
                    }

                    if (DBAdapterConstants.isSQLVariable(variable)) {
                        // Strips one delimiter character from each end to get the bare variable
                        // name, which is then matched case-insensitively.
                        String v = variable.substring(1, variable.length() - 1);
                        if ("POI".equalsIgnoreCase(v)) {
                            if (logger.isLoggable(Level.FINE)) {
                                logger.fine(getFormatMessage("Set index " + index + ", value: " + v_poi));
                            }
                            // Bound as the raw POI string, unlike the quoted and escaped literal
                            // placed in the SQL text.
                            stmt.setObject(index, v_poi);
                        } else if ("TimeStamp".equalsIgnoreCase(v)) {
                            // A Timestamp is bound with the endpoint's time zone calendar.
                            // Otherwise the value is bound as a String, and a null timestamp is
                            // bound as a null string.
                            if (v_timestamp instanceof Timestamp) {
                                if (logger.isLoggable(Level.FINE)) {
                                    logger.fine(getFormatMessage("Set index "
                                            + index
                                            + ", value(Timestamp): "
                                            + AdapterTimestampFormat.formatLocalTimestamp((Timestamp) v_timestamp)));
                                }
                                stmt.setTimestamp(index, (Timestamp) v_timestamp,
                                        getAdapterEndpoint().getTimeZoneCalendar());
                            } else {
                                if (logger.isLoggable(Level.FINE)) {
                                    logger.fine(getFormatMessage("Set index " + index + ", value(String): "
                                            + v_timestamp));
                                }
                                stmt.setString(index, (String) v_timestamp);
                            }
                        } else if ("Quality".equalsIgnoreCase(v)) {
                            if (logger.isLoggable(Level.FINE)) {
                                logger.fine(getFormatMessage("Set index " + index + ", value: " + v_quality));
                            }
                            stmt.setObject(index, v_quality);
                        } else if ("Measurement_List".equalsIgnoreCase(v)) {
                            if (logger.isLoggable(Level.FINE)) {
                                logger.fine(getFormatMessage("Set index " + index + ", value: "
                                        + v_measurement_name_list));
                            }
                            // The whole joined list is bound as one string parameter, not spread
                            // over several parameters.
                            stmt.setString(index, v_measurement_name_list);
                        } else if ("Measurement_Value_List".equalsIgnoreCase(v)) {
                            if (logger.isLoggable(Level.FINE)) {
                                logger.fine(getFormatMessage("Set index " + index + ", value: "
                                        + v_measurement_value_list));
                            }
                            stmt.setString(index, v_measurement_value_list);
                        } else if ("Measurement_Update_List".equalsIgnoreCase(v)) {
                            if (logger.isLoggable(Level.FINE)) {
                                logger.fine(getFormatMessage("Set index " + index + ", value: "
                                        + v_measurement_update_list));
                            }
                            stmt.setString(index, v_measurement_update_list);
                        }

                        else {
                            // get the data which matches the measurement variable
                            AdapterPropertyItem measurementProperty = null;
                            // Looks for the first Measurement-category property whose value equals
                            // the variable name, ignoring case. That property value is then
                            // treated as the measurement column name.
                            for (Map.Entry<String, AdapterPropertyItem> property : getAdapterProperties().entrySet()) {
                                String propertyName = property.getKey();
                                AdapterPropertyItem propertyItem = property.getValue();
                                String propertyValue = propertyItem.getValue();
                                if ("Measurement".equalsIgnoreCase(propertyItem.getCategory())
                                        && propertyValue.equalsIgnoreCase(v)) {
                                    measurementProperty = propertyItem;

                                    if (logger.isLoggable(Level.FINE)) {
                                        logger.fine(getFormatMessage("Found measurement property " + v));
                                    }

                                    break;
                                }
                            }
                            if (measurementProperty != null
                                    && "Measurement".equalsIgnoreCase(measurementProperty.getCategory())) {
                                String measurementColumn = measurementProperty.getValue();
                                // Both maps are looked up by the upper-cased column name, matching
                                // how the measurements map was keyed.
                                WriteDataDto writeData = measurements.get(measurementColumn.toUpperCase());
                                DBTableColumnType columnType = null;
                                if (columnTypes != null) columnType = columnTypes.get(measurementColumn.toUpperCase());
                                if (writeData != null) {
                                    String value = writeData.getValue();
                                    // Marks this DTO as actually bound to a statement parameter.
                                    writeData.setProcessed(true);

                                    if (logger.isLoggable(Level.FINE)) {
                                        logger.fine(getFormatMessage("Measurement " + measurementColumn + ": " + value));
                                    }
                                    // When the column type is known, DATE, TIME and TIMESTAMP
                                    // columns get the string parsed by the endpoint and converted
                                    // to the matching SQL type in the endpoint's time zone; other
                                    // types get the string as is.
                                    if (columnType != null) {
                                        if (logger.isLoggable(Level.FINE)) {
                                            logger.fine(getFormatMessage("Measurement " + measurementColumn
                                                    + " type : " + columnType.getTypeName()));
                                        }
                                        if (value != null) {
                                            switch (columnType.getTypeId()) {
                                                case java.sql.Types.DATE: {
                                                    try {
                                                        // A value the endpoint cannot parse ends the whole
                                                        // write with a ServiceFault, and nothing is
                                                        // executed.
                                                        Date timeValue = getAdapterEndpoint()
                                                                .parseTimestamp(value);
                                                        java.sql.Date date = new java.sql.Date(timeValue.getTime());
                                                        stmt.setDate(index, date, getAdapterEndpoint()
                                                                .getTimeZoneCalendar());
                                                    } catch (ParseException e) {
                                                        logger.logp(Level.SEVERE, CLASS_NAME, methodName,
                                                                e.getMessage(), e);
                                                        String msg = "Fail to parse timestamp value: '" + value + "'";
                                                        String errorMsg = getErrorMessage(msg, e, true);
                                                        ServiceFault serviceFault = new ServiceFault(errorMsg, errorMsg, errorMsg);
                                                        throw serviceFault;
                                                    }
                                                    break;
                                                }
                                                case java.sql.Types.TIME:
                                                    try {
                                                        Date timeValue = getAdapterEndpoint()
                                                                .parseTimestamp(value);
                                                        Time time = new Time(timeValue.getTime());
                                                        stmt.setTime(index, time, getAdapterEndpoint()
                                                                .getTimeZoneCalendar());
                                                    } catch (ParseException e) {
                                                        logger.logp(Level.SEVERE, CLASS_NAME, methodName,
                                                                e.getMessage(), e);
                                                        String msg = "Fail to parse timestamp value: '" + value + "'";
                                                        String errorMsg = getErrorMessage(msg, e, true);
                                                        ServiceFault serviceFault = new ServiceFault(errorMsg, errorMsg, errorMsg);
                                                        throw serviceFault;
                                                    }
                                                    break;
                                                case java.sql.Types.TIMESTAMP:
                                                    try {
                                                        Date timeValue = getAdapterEndpoint()
                                                                .parseTimestamp(value);
                                                        Timestamp timestamp = new Timestamp(timeValue.getTime());
                                                        stmt.setTimestamp(index, timestamp, getAdapterEndpoint()
                                                                .getTimeZoneCalendar());
                                                    } catch (ParseException e) {
                                                        logger.logp(Level.SEVERE, CLASS_NAME, methodName,
                                                                e.getMessage(), e);
                                                        String msg = "Fail to parse timestamp value: '" + value + "'";
                                                        String errorMsg = getErrorMessage(msg, e, true);
                                                        ServiceFault serviceFault = new ServiceFault(errorMsg, errorMsg, errorMsg);
                                                        throw serviceFault;
                                                    }
                                                    break;
                                                default:
                                                    stmt.setObject(index, value);
                                            }
                                        } else {
                                            // A null value is bound as a typed SQL NULL using the
                                            // column's JDBC type id.
                                            stmt.setNull(index, columnType.getTypeId());
                                        }
                                    } else {
                                        // With no column type information the string is handed to
                                        // the driver unchanged.
                                        stmt.setObject(index, value);
                                    }
                                } else {
                                    // A measurement that is configured but absent from this batch
                                    // is bound as null.
                                    stmt.setObject(index, null);
                                }

                            }
                        }
                    } else {
                        // Index entries that are not variables are literal text and are bound as
                        // strings exactly as stored.
                        if (logger.isLoggable(Level.FINE)) {
                            logger.fine(getFormatMessage("Set index " + index + ", value: " + variable));
                        }
                        stmt.setString(index, variable);
                    }
                }
            }
        } catch (SQLException e) {
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
            String msg = "Fail to set SQL prepared statement variable.";
            String errorMsg = getErrorMessage(msg, e, true);
            ServiceFault serviceFault = new ServiceFault(errorMsg, errorMsg, errorMsg);
            throw serviceFault;
        }

        /*
		 * Execute the prepared statement
		 */
        int updatedRows = 0;

        boolean updated;
        try {
            // The hook decides how the statement runs; by default it calls executeUpdate.
            updatedRows = executePreparedStatement(stmt);
            // Only a count of exactly one means success, so zero rows or a statement touching two
            // rows both yield false.
            updated = updatedRows == 1;
        } catch (SQLException e) {
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
            String msg = "Fail to execute SQL statement defined by property " + getSQLPropertyName();
            String errorMsg = getErrorMessage(msg, e, true);
            ServiceFault serviceFault = new ServiceFault(errorMsg, errorMsg, errorMsg);
            throw serviceFault;
        }

        boolean result = updated;

        // Every input DTO is marked, including entries whose alias was replaced by a later
        // duplicate in the map.
        if (result) {
            for (WriteDataDto writeData : data) {
                writeData.setSuccess(true);
            }
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.fine(getFormatMessage("Updated rows: " + updatedRows));
            logger.exiting(CLASS_NAME, methodName);
        }

        return result;
        } finally {
            // The statement is not closed here, only the connection; an SQLException from close
            // propagates to the caller.
            conn.close();
        }
    }

    /**
     * Default hook: leaves the value-list placeholder in the SQL untouched.
     */
    protected String replaceMeasurementValues(String sql, Map<String, WriteDataDto> measurements) {
        return sql;
    }

    /**
     * Default hook: leaves the update-list placeholder in the SQL untouched.
     */
    protected String replaceMeasurementUpdateList(String sql, Map<String, WriteDataDto> measurements) {
        return sql;
    }

    /**
     * Default hook: returns the given map, so writeOPCData keeps the existing index.
     */
    protected Map<Integer, String> insertMeasurementValuesIndex(Map<String, WriteDataDto> measurements, Map<Integer, String> variableIndex,
            String variableName) {
        return variableIndex;
    }

    /**
     * Overridable so a subclass can run the statement another way; the returned row count decides
     * success.
     */
    protected int executePreparedStatement(PreparedStatement statement) throws SQLException {
        int result = statement.executeUpdate();
        return result;
    }

    /**
     * True when the original SQL lacks the Measurement_List placeholder, meaning one measurement
     * per statement; false when the placeholder is present and one statement carries every
     * measurement. The answer is computed once and cached.
     */
    @Override
    public boolean isMultipleMeasurements() {
        if (isMultipleMeasurement == null) {
            String originalSQL = getOriginalSQL();
            int index = originalSQL.indexOf(DBAdapterConstants.getVariableParamStr("Measurement_List"));
            if (index != -1) {
                isMultipleMeasurement = Boolean.FALSE;
            } else {
                isMultipleMeasurement = Boolean.TRUE;
            }
        }
        return isMultipleMeasurement.booleanValue();
    }

    @Override
    protected String[] getValidVariables() {
        // The match ignores case, so "da_write" selects the same set as "DA_WRITE".
        if ("DA_WRITE".equalsIgnoreCase(opc_type)) {
            return DBAdapterConstants.VALID_DA_WRITE_VARIABLES;
        } else if ("HDA_INSERT".equalsIgnoreCase(opc_type)) {
            return DBAdapterConstants.VALID_HDA_INSERT_VARIABLES;
        } else if ("HDA_REPLACE".equalsIgnoreCase(opc_type)) {
            return DBAdapterConstants.VALID_HDA_REPLACE_VARIABLES;
        } else {
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(getFormatMessage("Incorrect OPC type: " + opc_type));
            }
            // An unknown OPC type gives no valid variables, so no placeholder is accepted.
            return new String[0];
        }
    }

    /**
     * Used only to name the configuring property in the execution error message.
     */
    protected String getSQLPropertyName() {
        if ("DA_WRITE".equalsIgnoreCase(opc_type)) {
            return "DA_WRITE_SQL";
        } else if ("HDA_INSERT".equalsIgnoreCase(opc_type)) {
            return "HDA_INSERT_SQL";
        } else if ("HDA_REPLACE".equalsIgnoreCase(opc_type)) {
            return "HDA_REPLACE_SQL";
        } else {
            // For an unknown type the execution error message ends with an empty property name.
            return "";
        }
    }

    /**
     * Get a formatted message
     * @param msg message details
     * @return formatted messages containing message details
     */
    private static String getFormatMessage(String msg) {
        // Every FINE trace line in this class is wrapped in message CDIAB160I, even though the
        // helper method is named getErrorMessage.
        String formatInfo = MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_DBSAD,
                "CDIAB160I", new String[] { msg });
        return formatInfo;
    }
}
