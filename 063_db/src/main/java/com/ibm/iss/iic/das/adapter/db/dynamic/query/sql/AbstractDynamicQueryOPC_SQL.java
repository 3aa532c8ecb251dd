/*
 * Turns a configured OPC read SQL template into an executed JDBC query. The constructor fixes the
 * default table and the OPC type, which later selects the allowed variable set and the property
 * name shown in errors. getSQLQueryResultSet reads optional values from the parameter map,
 * substitutes variables into the text from getPreparedSQL, binds each parameter marker listed by
 * getVariableIndex, and runs the statement through the overridable executePreparedStatement. Table
 * names go into the set held by AbstractDynamicQuerySQLBase, which lives as long as the instance,
 * so tables added by one call stay listed for later calls. SQLExceptions from creating, binding or
 * executing the statement are logged and rethrown as ServiceFault.
 */
package com.ibm.iss.iic.das.adapter.db.dynamic.query.sql;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.iss.iic.das.adapter.common.AdapterTimestampFormat;
import com.ibm.iss.iic.das.adapter.db.endpoint.DBAdapterConstants;
import com.ibm.iss.iic.das.adapter.db.util.DBAdapterUtils;
import com.ibm.iss.iic.das.adapter.ejb.IAdapterEndpoint;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractDynamicQueryOPC_SQL extends
		AbstractDynamicQuerySQLBase implements IDynamicQueryOPC_SQL {
	
	public static final String COPYRIGHT =
			"\n\nLicensed Materials - Property of Examplesoft\n\n" +
			"Examplesoft Integrated Information Core"	+
			" PID 5724-Y59IB\n\n" +
			"(C) Copyright Examplesoft 2011, All Rights Reserved\n\n" +
			"US Government Users Restricted Rights - " +
			"Use, duplication or\ndisclosure restricted by GSA ADP Schedule " +
			"Contract with\nExamplesoft.\n\n";
	
	/**
	 * Fallback table passed to DBAdapterUtils.getTableName for each measurement or column; it is
	 * also put into the table set at construction.
	 */
	private String defaultTable;

	/**
	 * Cached answer of isMultipleMeasurements; null until that method first runs, then fixed for
	 * the life of the instance.
	 */
	private Boolean isMultipleMeasurement;
	
	/**
	 * Matched case-insensitively against DA_READ, HDA_READ and HDA_PROCESSED; any other value
	 * gives no valid variables and a null SQL property name.
	 */
	private String opc_type;
	
	private static final String CLASS_NAME =
		AbstractDynamicQueryOPC_SQL.class.getName();
		
	private static final Logger logger =
			Logger.getLogger(CLASS_NAME);
	/**
	 * Used when the map has no SampleInterval; it is unboxed by setLong, so it must not be null.
	 */
	private static final Long DEFAULT_SAMPLEINTERVAL = new Long(0);
	
	public AbstractDynamicQueryOPC_SQL(
		final String originalSQL,
		final IAdapterEndpoint adapterEndpoint,
		final String defaultTable,
		final String opc_type
		) throws ServiceFault
	{
		super(originalSQL, adapterEndpoint);
		this.defaultTable = defaultTable;
		// Registers the default table before any query runs, so the Tables value includes it
		// whenever it is non-null; addToTableNames ignores a null name.
		this.addToTableNames(this.defaultTable);
		this.opc_type = opc_type;
		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("OPC type: " + this.opc_type)); //$NON-NLS-1$
		}
	}
   
	/**
	 * Wraps the single id in a one-element array so the array overload's direct read of
	 * measurementIds[0] has a value.
	 */
	@Override
	public ResultSet getSQLQueryResultSet(
		String jdbc_name,
		final String poi,
		final String measurementId,
		final Map<String, Object> parameters
		) throws SQLException, ServiceFault
	{
		return getSQLQueryResultSet(
			jdbc_name, 
			poi, 
			new String[] {measurementId}, 
			parameters	);
	}

	/**
	 * measurementIds must hold at least one id, since the first one is read directly for
	 * Measurement_Item. A null poi is not rejected: String.valueOf turns it into the text null, so
	 * POI_string becomes 'null'.
	 */
	@Override
	public ResultSet getSQLQueryResultSet(
		String jdbc_name,
		final String poi,
		final String[] measurementIds,
		final Map<String, Object> parameters
		) throws SQLException, ServiceFault
	{
		String methodName = "getSQLQueryResultSet"; //$NON-NLS-1$
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		Object startTime = null;
		Object endTime = null;
		
		// Without NoOfRecords the limit is Long.MAX_VALUE, substituted into the SQL as the text
		// 9223372036854775807.
		Long noOfRecords = Long.MAX_VALUE;
		Object aggregateId = null;
		Long sampleInterval = DEFAULT_SAMPLEINTERVAL;
		
		String poiList = null;
		// Defaults used for the Order and Reverse_Order variables when the map supplies none.
		String result_order="ASC"; 	//$NON-NLS-1$
		String result_reverse_order="DESC";		//$NON-NLS-1$
		// the POI is embedded as an SQL string literal, so single quotes are doubled
		String poi_value = "'" + String.valueOf(poi).replace("'", "''") + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		if (parameters != null)
		{
			startTime = parameters.get("Start_Time");		//$NON-NLS-1$
			endTime = parameters.get("End_Time");			//$NON-NLS-1$
			// Map values are cast directly: NoOfRecords and SampleInterval must be Long, POI_List,
			// Order and Reverse_Order must be String, or a ClassCastException escapes instead of a
			// ServiceFault.
			if (parameters.get("NoOfRecords") != null) {	//$NON-NLS-1$
				noOfRecords = (Long) parameters.get("NoOfRecords");	//$NON-NLS-1$
			}
			aggregateId = parameters.get("AggregateId");		//$NON-NLS-1$
			if (parameters.get("SampleInterval") != null) {	//$NON-NLS-1$
				sampleInterval = (Long) parameters.get("SampleInterval");//$NON-NLS-1$
			}
			poiList = (String) parameters.get("POI_List");		//$NON-NLS-1$
			if (parameters.get("Order") != null) {	//$NON-NLS-1$
				result_order = (String) parameters.get("Order");	//$NON-NLS-1$
			}
			if (parameters.get("Reverse_Order") != null) {	//$NON-NLS-1$
				result_reverse_order = (String) parameters.get("Reverse_Order");	//$NON-NLS-1$
			}
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("Parameters, startTime: "		//$NON-NLS-1$
						+ startTime + ", endTime: " + endTime				//$NON-NLS-1$
						+ ", noOfRecords: " + noOfRecords					//$NON-NLS-1$
						+ ", aggregateId: " + aggregateId					//$NON-NLS-1$
						+ ", sampleInterval: " + sampleInterval				//$NON-NLS-1$
						+ ", poiList: " + poiList							//$NON-NLS-1$
						+ ", result_order: " + result_order					//$NON-NLS-1$
						+ ", result_reverse_order: " + result_reverse_order	//$NON-NLS-1$
						));
			}
		}
		printWarnings();
		
		String finalPreparedSQL = getPreparedSQL();

		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("Prepared SQL: " + finalPreparedSQL));			 //$NON-NLS-1$
		}
		
		// build measurement list
		StringBuffer measurements = new StringBuffer();
		// Builds the Measurement_List value as the processColumnName results joined by commas with
		// no trailing comma, and adds each id's table to the shared set.
		for ( int i = 0; i < measurementIds.length; i++)
		{
			measurements.append(processColumnName(
					"Measurement", //$NON-NLS-1$
					measurementIds[i]));
			if ( i < measurementIds.length - 1)
			{
				measurements.append(","); //$NON-NLS-1$
			}
		    // Get the table name for the measurement
		    String table = DBAdapterUtils.getTableName(
		    		measurementIds[i], 
		    		defaultTable);
		    // store it into tableNames HashSet
		    this.addToTableNames(table);
		}
		// Only the first id feeds Measurement_Item, whatever the array length.
		String v_single_measurement = processColumnName(
				"Measurement", //$NON-NLS-1$
				measurementIds[0]);
		String v_measurements = measurements.toString();
		
		// The set is a HashSet, so the order of the comma-joined Tables value is not fixed; it
		// holds the default table, this call's tables and any added earlier on this instance or
		// through processTableName.
		Iterator<String> tableList = this.getAllTableNames().iterator();
		StringBuffer tableStr = new StringBuffer();
		while (tableList.hasNext()) {
			tableStr.append(tableList.next());
			if (tableList.hasNext()) {
				tableStr.append(","); //$NON-NLS-1$
			}
		}
		String v_tables = tableStr.toString();
		// process variables
		finalPreparedSQL = replaceVariable(finalPreparedSQL, "POI", poi); //$NON-NLS-1$
		finalPreparedSQL = replaceVariable(
								finalPreparedSQL, 
								"Measurement_List", //$NON-NLS-1$
								v_measurements);
		finalPreparedSQL = replaceVariable(
								finalPreparedSQL, 
								"Measurement_Item", //$NON-NLS-1$
								v_single_measurement);
		finalPreparedSQL = replaceVariable(
								finalPreparedSQL, 
								"Tables", //$NON-NLS-1$
								v_tables);
		finalPreparedSQL = replaceVariable(
								finalPreparedSQL, 
								"NoOfRecords", //$NON-NLS-1$
								String.valueOf(noOfRecords));
		// poiList stays null when the map lacks POI_List; it is handed to replaceVariable as it
		// is.
		finalPreparedSQL = replaceVariable(
								finalPreparedSQL,
								"POI_List", //$NON-NLS-1$
								poiList);
		finalPreparedSQL = replaceVariable(
								finalPreparedSQL,
								"Order", //$NON-NLS-1$
								result_order);
		finalPreparedSQL = replaceVariable(
								finalPreparedSQL,
								"Reverse_Order", //$NON-NLS-1$
								result_reverse_order);
		finalPreparedSQL = replaceVariable(
								finalPreparedSQL,
								"POI_string", //$NON-NLS-1$
								poi_value);
							
        // Replaces every occurrence of the ItemID placeholder form from getOldVariableParamStr
        // with the raw poi, using String.replace rather than replaceVariable.
        finalPreparedSQL = finalPreparedSQL.replace(
				DBAdapterConstants.getOldVariableParamStr("ItemID"), //$NON-NLS-1$
				poi);
		// Time values are substituted only when given; a missing one leaves its placeholder text
		// in the SQL.
		if (startTime != null)
		{
			finalPreparedSQL = replaceVariable(
									finalPreparedSQL, 
									"Start_Time", //$NON-NLS-1$
									startTime.toString());
		}
		if (endTime != null)
		{
			finalPreparedSQL = replaceVariable(
									finalPreparedSQL, 
									"End_Time", //$NON-NLS-1$
									endTime.toString());
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("Final prepared SQL: " + finalPreparedSQL)); //$NON-NLS-1$
		}
		
		PreparedStatement stmt = null;
		
		// The connection and statement are not closed in this method; the returned ResultSet is
		// read through them, and a JDBC ResultSet becomes unusable once its statement closes.
		Connection conn = getDBConnection(jdbc_name);
		
		try {
			// A creation failure is logged and rethrown as a ServiceFault whose three texts all
			// carry the failing SQL.
			stmt = createPreparedStatement(conn, finalPreparedSQL);
		} catch (SQLException e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			String msg = "Fail to create SQL PreparedStatement '" //$NON-NLS-1$
				+ finalPreparedSQL + "'"; //$NON-NLS-1$
			String errorMsg = getErrorMessage(msg, e, true);
			ServiceFault serviceFault = new ServiceFault(errorMsg, errorMsg,
					errorMsg);
			throw serviceFault;
		}
		try {
			// Each entry maps a 1-based marker position to its variable text. Entries recognised
			// as variables are bound by name below; any other entry is bound as a literal string.
			if (getVariableIndex() != null) {
				Iterator<Map.Entry<Integer, String>> iterator = 
					getVariableIndex().entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry<Integer, String> entry = iterator.next();
					int index = entry.getKey();
					String variable = entry.getValue();
					if (logger.isLoggable(Level.FINE)) {
						logger.fine(getFormatMessage("index: " + index  //$NON-NLS-1$
													+ ", variable: "  //$NON-NLS-1$
													+ variable));
					}
					// Names without a branch, such as NoOfRecords, Order or POI_List, get no value
					// in this loop, and Start_Time or End_Time get none when their value is null.
					if (DBAdapterConstants.isSQLVariable(variable)) {
						// Drops the first and last character around the name, so the branches
						// compare the bare name case-insensitively.
						String v = variable.substring(1, variable.length() - 1);
						if ("POI".equalsIgnoreCase(v)) { //$NON-NLS-1$
							if (logger.isLoggable(Level.FINE)) {
								logger.fine(getFormatMessage("Set index " //$NON-NLS-1$
										+ index + ", value: " + poi)); //$NON-NLS-1$
							}
							stmt.setString(index, poi);
						}
						else if ("Measurement_List".equalsIgnoreCase(v)) { //$NON-NLS-1$
							if (logger.isLoggable(Level.FINE)) {
								logger.fine(getFormatMessage("Set index "  //$NON-NLS-1$
										+ index + ", value: "  //$NON-NLS-1$
										+ v_measurements));
							}
							stmt.setString(index, v_measurements);
						}
						else if ("Measurement_Item".equalsIgnoreCase(v)) { //$NON-NLS-1$
							if (logger.isLoggable(Level.FINE)) {
								logger.fine(getFormatMessage("Set index "  //$NON-NLS-1$
										+ index + ", value: "  //$NON-NLS-1$
										+ v_single_measurement));
							}
							stmt.setString(index, v_single_measurement);
						}
						else if ("Tables".equalsIgnoreCase(v)) { //$NON-NLS-1$
							if (logger.isLoggable(Level.FINE)) {
								logger.fine(getFormatMessage("Set index " //$NON-NLS-1$
										+ index + ", value: " + v_tables)); //$NON-NLS-1$
							}
							stmt.setString(index, v_tables);
						}
						else if ("Start_Time".equalsIgnoreCase(v) //$NON-NLS-1$
								&& (startTime != null)) {
							// A Timestamp is bound with the endpoint's time zone calendar; any
							// other value is cast to String, so a different type throws
							// ClassCastException.
							if (startTime instanceof java.sql.Timestamp) {
								if (logger.isLoggable(Level.FINE)) {
									logger.fine(getFormatMessage("Set index "  //$NON-NLS-1$
											+ index + ", value: "  //$NON-NLS-1$
											+ AdapterTimestampFormat.formatLocalTimestamp(
													(Timestamp) startTime)));
								}
                                stmt.setTimestamp(
										index, 
										(Timestamp) startTime,
										getAdapterEndpoint()
										.getTimeZoneCalendar());
							}
							else {
								if (logger.isLoggable(Level.FINE)) {
									logger.fine(getFormatMessage("Set index " //$NON-NLS-1$
											+ index + ", value: " + startTime)); //$NON-NLS-1$
								}
								stmt.setString(index, (String)startTime);
							}
						}
						else if ("End_Time".equalsIgnoreCase(v) //$NON-NLS-1$
								&& (endTime != null)) {
							// Same rule as Start_Time: a Timestamp is bound with the endpoint
							// calendar, anything else goes through a String cast.
							if (endTime instanceof java.sql.Timestamp) {
								if (logger.isLoggable(Level.FINE)) {
									logger.fine(getFormatMessage("Set index "  //$NON-NLS-1$
											+ index + ", value: "  //$NON-NLS-1$
											+ AdapterTimestampFormat.formatLocalTimestamp(
													(Timestamp) endTime)));
								}
								stmt.setTimestamp(
										index, 
										(Timestamp) endTime,
										getAdapterEndpoint().getTimeZoneCalendar());
							}
							else {
								if (logger.isLoggable(Level.FINE)) {
									logger.fine(getFormatMessage("Set index "  //$NON-NLS-1$
											+ index + ", value: " + endTime)); //$NON-NLS-1$
								}
								stmt.setString(index, (String)endTime);
							}
						}
						else if ("AggregateId".equalsIgnoreCase(v)) { //$NON-NLS-1$
							if (logger.isLoggable(Level.FINE)) {
								logger.fine(getFormatMessage("Set index "  //$NON-NLS-1$
										+ index + ", value: " + aggregateId)); //$NON-NLS-1$
							}
							// aggregateId is null when the map lacks it; setObject receives it
							// unchanged.
							stmt.setObject(index, aggregateId);
						}
						else if ("SampleInterval".equalsIgnoreCase(v)) { //$NON-NLS-1$
							if (logger.isLoggable(Level.FINE)) {
								logger.fine(getFormatMessage("Set index "  //$NON-NLS-1$
										+ index + ", value: " + sampleInterval)); //$NON-NLS-1$
							}
							// Unboxed to a primitive long; the default 0 applies when the map had
							// no SampleInterval.
							stmt.setLong(index, sampleInterval);
						}
					}
					else {
						// Process constant string
						if (logger.isLoggable(Level.FINE)) {
						    logger.fine(getFormatMessage("Set index "  //$NON-NLS-1$
										+ index + ", value: " + variable)); //$NON-NLS-1$
						}
						// Literal text recorded in the variable index is bound unchanged as a
						// string.
						stmt.setString(index, variable);
					}
				}
			}
		} catch (SQLException e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			String msg = "Fail to set SQL prepared statement variable."; //$NON-NLS-1$
			String errorMsg = getErrorMessage(msg, e, true);
		    ServiceFault serviceFault = new ServiceFault(
		    		errorMsg, errorMsg, errorMsg);
		    throw serviceFault;
		}
		
		ResultSet rs = null;
		
		try {
			// Execution goes through an overridable hook, so a subclass can change how the
			// statement is run.
			rs = executePreparedStatement(stmt);
			
		} catch (SQLException e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			// getSQLPropertyName returns null for an unknown OPC type, which then shows as null in
			// this message.
			String msg = "Fail to execute SQL statement defined by property " //$NON-NLS-1$
				+ getSQLPropertyName();
			String errorMsg = getErrorMessage(msg, e, true);
			ServiceFault serviceFault = new ServiceFault(errorMsg, errorMsg,
					errorMsg);
			throw serviceFault;
		} 
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		return rs;
		
	}

	/**
	 * 
	 * @param statement
	 * @return ResultSet
	 * @throws SQLException
	 */
	protected ResultSet executePreparedStatement(final PreparedStatement statement) 
		throws SQLException 
	{
		// Runs the statement as a query and returns the ResultSet still open.
		ResultSet rs = statement.executeQuery();
		return rs;
	}
	
	/**
	 * Unknown OPC types yield an empty array, so no variable is valid for them.
	 */
	@Override
	protected String[] getValidVariables() {
		if ("DA_READ".equalsIgnoreCase(opc_type)) { //$NON-NLS-1$
			return DBAdapterConstants.VALID_DA_SQL_VARIABLES;
		}
		else if ("HDA_READ".equalsIgnoreCase(opc_type)) { //$NON-NLS-1$
			return DBAdapterConstants.VALID_HDA_SQL_VARIABLES;
		}
		else if ("HDA_PROCESSED".equalsIgnoreCase(opc_type)) { //$NON-NLS-1$
			return DBAdapterConstants.VALID_HDA_PROCESSED_VARIABLES;
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("Incorrect OPC type: " + opc_type)); //$NON-NLS-1$
		}
		return new String[0];
	}
	
	/**
	 * Maps the OPC type to the configuration property name that appears only in the execution
	 * error message.
	 */
	private String getSQLPropertyName() {
		if ("DA_READ".equalsIgnoreCase(opc_type)) { //$NON-NLS-1$
			return "DA_SQL"; //$NON-NLS-1$
		}
		else if ("HDA_READ".equalsIgnoreCase(opc_type)) { //$NON-NLS-1$
			return "HDA_SQL"; //$NON-NLS-1$
		}
		else if ("HDA_PROCESSED".equalsIgnoreCase(opc_type)) { //$NON-NLS-1$
			return "HDA_PROCESSED_SQL"; //$NON-NLS-1$
		}
		return null;
	}
	
	/**
	 * True when the original SQL lacks the Measurement_Item placeholder, false when it contains
	 * it; computed once and cached. getOriginalSQL must return non-null.
	 */
	@Override
	public boolean isMultipleMeasurements() {
		if (this.isMultipleMeasurement == null) {
			String originalSQL = this.getOriginalSQL();
			int index = originalSQL.indexOf(
					DBAdapterConstants.getVariableParamStr("Measurement_Item")); //$NON-NLS-1$
			if (index != -1) {
				this.isMultipleMeasurement = Boolean.FALSE;
			}
			else {
				this.isMultipleMeasurement = Boolean.TRUE;
			}
		}
		return isMultipleMeasurement;
	}
	
	protected String getDefaultTable() {
		return this.defaultTable;
	}
	
	/**
	 * Adds the table of a Column or Measurement reference to the shared set, with defaultTable as
	 * fallback; other categories are ignored.
	 */
	@Override
	protected void processTableName(String category, String column) {
		if ("Column".equalsIgnoreCase(category) //$NON-NLS-1$
				|| "Measurement".equalsIgnoreCase(category)) { //$NON-NLS-1$
			String tableName = 
				DBAdapterUtils.getTableName(
						column, getDefaultTable());
			this.addToTableNames(tableName);
		}
	}
	
	/**
	 * Wraps a log text in the adapter's message format through MessageHelper, using one fixed
	 * message id.
	 */
	private static String getFormatMessage(String msg)
	{
		String formatInfo = 
			MessageHelper.getDefault().getErrorMessage(
				MessageHelper.ADAPTERS_DBSAD, 
				"CDIAB120I", //$NON-NLS-1$
				new String[] { msg });
		return formatInfo;
	}
}
