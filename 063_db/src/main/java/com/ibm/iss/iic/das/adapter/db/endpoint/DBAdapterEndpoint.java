/*
 * Serves reads and writes of measurement values for points of interest (POIs) kept in a relational
 * table reached through JNDI data sources. Configuration arrives item by item through
 * setEndpointProperty, which fills the table, column, SQL-text and quality-mapping fields. Each
 * SQL text is wrapped on first use in a query or write object that is cached in a field and
 * reused. Reads map measurement ids to configured columns, run the wrapped SQL, and turn
 * result-set rows into AdapterReadResult objects with a source timestamp and an OPC-style quality.
 * Writes group WriteDataDto items by key and hand each group to a write object. initDBInfo,
 * reached through getDataSourceName or getWriteDataSourceName, must run before a wrapper is built,
 * because the wrapper class is chosen from the database type that it discovers.
 */
package com.ibm.iss.iic.das.adapter.db.endpoint;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.iss.iic.das.adapter.common.AdapterReadResult;
import com.ibm.iss.iic.das.adapter.common.AdapterTimestampFormat;
import com.ibm.iss.iic.das.adapter.common.IReadResult;
import com.ibm.iss.iic.das.adapter.common.WriteDataDto;
import com.ibm.iss.iic.das.adapter.db.dynamic.query.sql.DB2DynamicQueryOPC_SQLProcedure;
import com.ibm.iss.iic.das.adapter.db.dynamic.query.sql.DynamicQueryOPC_SQLProcedure;
import com.ibm.iss.iic.das.adapter.db.dynamic.query.sql.DynamicQueryOPC_SQLStatement;
import com.ibm.iss.iic.das.adapter.db.dynamic.query.sql.IDynamicQueryOPC_SQL;
import com.ibm.iss.iic.das.adapter.db.dynamic.query.sql.IMeasurementAliasSQL;
import com.ibm.iss.iic.das.adapter.db.dynamic.query.sql.MSSQLDynamicQueryOPC_SQLProcedure;
import com.ibm.iss.iic.das.adapter.db.dynamic.query.sql.MeasurementAliasSQL;
import com.ibm.iss.iic.das.adapter.db.dynamic.query.sql.OracleDynamicQueryOPC_SQLProcedure;
import com.ibm.iss.iic.das.adapter.db.dynamic.write.sql.DynamicWriteOPC_SQLProcedure;
import com.ibm.iss.iic.das.adapter.db.dynamic.write.sql.DynamicWriteOPC_SQLStatement;
import com.ibm.iss.iic.das.adapter.db.dynamic.write.sql.IDynamicWriteOPC_SQL;
import com.ibm.iss.iic.das.adapter.db.dynamic.write.sql.MSSQLDynamicWriteOPC_SQLProcedure;
import com.ibm.iss.iic.das.adapter.db.util.DBAdapterUtils;
import com.ibm.iss.iic.das.adapter.db.util.DBTableColumnType;
import com.ibm.iss.iic.das.adapter.ejb.AbstractAdapterEndpoint;
import com.ibm.iss.iic.das.adapter.test.ITestResult;
import com.ibm.iss.iic.das.adapter.test.TestResultFactory;
import com.ibm.iss.iic.das.adapter.util.POI_Measurement;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.das.props.AdapterPropertyItem;

import java.lang.reflect.Array;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Adapter endpoint backed by a database table; the constructor is private, so instances come only
 * from createInstance, and all fields start unset until properties are applied.
 */
public class DBAdapterEndpoint extends AbstractAdapterEndpoint {

public static final String COPYRIGHT = "\n" +
		"\n" +
		"Licensed Materials - Property of Acme\n" +
		"\n" +
		"Acme Integrated Information Core PID 5724-Y59IB\n" +
		"\n" +
		"(C) Copyright Acme Corp. 2011, All Rights Reserved\n" +
		"\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"Acme Corp.\n" +
		"\n";

/**
 * JNDI name of the data source used for every read, for the alias lookup and for testConnection;
 * writes also use it when write_jdbc_name stays null.
 */
private String jdbc_name;
/**
 * Set only from a non-empty property value; while null, getWriteDataSourceName falls back to
 * jdbc_name.
 */
private String write_jdbc_name;
/**
 * Filled by initDBInfo with "Oracle", "DB2" or "Microsoft SQL Server" from connection metadata; it
 * stays null for any other product, and the read wrappers then use the generic procedure class.
 */
private String db_type; // Oracle, DB2, Microsoft SQL Server
/**
 * Starts as a copy of db_type and is replaced once by getWriteDataSourceName when a separate write
 * data source is configured; only the Microsoft SQL Server value changes which write procedure
 * class is built.
 */
private String db_write_type; // Oracle, DB2, Microsoft SQL Server
/**
 * Guards the one-time type lookup for write_jdbc_name so the metadata connection is opened only on
 * the first write.
 */
private boolean db_write_type_resolved;
private String schema_name;
/**
 * SQL texts for current reads, raw historical reads and processed historical reads; each is
 * required only by the operation that uses it.
 */
private String da_sql;
private String hda_sql;
private String hda_process_sql;
/**
 * "AUTO" is replaced by the detected type the first time the matching wrapper is built, so after
 * that the field holds the type that was actually applied.
 */
private String da_sql_type = "AUTO"; // AUTO, STMT, PROC
private String hda_sql_type = "AUTO"; // AUTO, STMT, PROC
private String da_write_sql;
private String da_write_sql_type = "AUTO"; // AUTO, STMT, PROC
private String hda_insert_sql;
private String hda_insert_sql_type = "AUTO"; // AUTO, STMT, PROC
private String hda_replace_sql;
private String hda_replace_sql_type = "AUTO"; // AUTO, STMT, PROC

/**
 * Each quality property is kept both as the raw text and as its comma-split array; the arrays stay
 * null until the property is given a non-empty value.
 */
private String quality_good;
private String quality_good_array[];
private String quality_bad;
private String quality_bad_array[] ;
private String quality_uncertain ;
private String quality_uncertain_array[] ;

/**
 * Optional SQL that maps a requested measurement id to a column name when the id matches no
 * configured column.
 */
private String measurement_alias_sql;
/**
 * Lazily built wrappers, one per SQL text; each stays null until its getter first succeeds and is
 * then reused for every later call.
 */
private IDynamicQueryOPC_SQL daDynamicSQL;
private IDynamicQueryOPC_SQL hdaDynamicSQL;
private IDynamicQueryOPC_SQL hdaProcessedSQL;
private IMeasurementAliasSQL measurementAliasDynamicSQL;
private IDynamicWriteOPC_SQL daDynamicWriteSQL;
private IDynamicWriteOPC_SQL hdaDynamicInsertSQL;
private IDynamicWriteOPC_SQL hdaDynamicReplaceSQL;

/**
 * Table and column names come from properties; column values may be qualified, and reads pass them
 * through DBAdapterUtils.getColumnNameOnly before reading result-set columns.
 */
private String table_name;
private String column_poi;
private String column_quality;
private String column_timestamp;
/**
 * Every item in category "Measurement", in arrival order; the item's value is the column name that
 * a measurement id is matched against.
 */
private List<AdapterPropertyItem> column_measurements = new ArrayList<AdapterPropertyItem>();
/**
 * Column metadata keyed by upper-case column name, loaded once by initDBInfo; read and write paths
 * look types up here.
 */
private Map<String, DBTableColumnType> tableColumnTypes;
/**
 * Cache from a requested measurement id, as given, to its resolved column; created on first
 * insert, and only successful resolutions are stored.
 */
private Map<String, String> measurementAliasMap;
/**
 * Boxed so that null means "not decided yet"; isTimestampTypeString fills it once.
 */
private Boolean isTimestampTypeString;

private static final String CLASS_NAME = DBAdapterEndpoint.class.getName();
private final static Logger logger = Logger.getLogger(CLASS_NAME);

private DBAdapterEndpoint(String serverId, String adapterId) {
	super(serverId, adapterId);
}

/**
 * Only way to obtain an endpoint; it logs the creation message and returns a new instance with no
 * properties set.
 */
public static DBAdapterEndpoint createInstance(String serverId, String adapterId) {

	String methodName = "createInstance";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}
	
	if (logger.isLoggable(Level.FINE)) {
		logger.fine(getCreateAdapterEndpointInfo(serverId, adapterId));
	}

	DBAdapterEndpoint instance = new DBAdapterEndpoint(serverId, adapterId);

	if (logger.isLoggable(Level.FINE)) {
		logger.exiting(CLASS_NAME, methodName);
	}
	
	return instance;
}

/**
 * Applies one configuration item and ignores items whose name or value is null. The category is
 * tested before the name, so any "Measurement" item is collected as a column even if its name
 * equals another property. Names match case-insensitively and a later item replaces an earlier
 * one. Empty values are ignored for the SQL, SQL-type, alias and quality properties, but they are
 * stored for the JDBC name, schema, table, POI, quality column and timestamp column.
 */
public void setEndpointProperty(AdapterPropertyItem propertyItem) {
	String methodName = "setAdapterProperty";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	String category = propertyItem.getCategory();
	String name = propertyItem.getName();
	String value = propertyItem.getValue();
	propertyItem.getType();
	
	if (name != null && value != null) {
		// Measurement items are appended rather than replaced, so applying the same item twice
		// lists its column twice.
		if ("Measurement".equalsIgnoreCase(category)) {
			column_measurements.add(propertyItem);
		} else if ("DB_JDBC_Name".equalsIgnoreCase(name)) {
			jdbc_name = value;
		} else if ("DB_WRITE_JDBC_Name".equalsIgnoreCase(name)) {
			if (value != null && value.length() > 0) {
				write_jdbc_name = value;
			}
		} else if ("Schema_Name".equalsIgnoreCase(name)) {
			schema_name = value;
		} else if ("Table_Name".equalsIgnoreCase(name)) {
			table_name = value;
		} else if ("POI".equalsIgnoreCase(name)) {
			column_poi = value;
		} else if ("Quality".equalsIgnoreCase(name)) {
			column_quality = value;
		} else if ("TimeStamp".equalsIgnoreCase(name)) {
			column_timestamp = value;
		} else if ("DA_SQL".equalsIgnoreCase(name)) {
			if (value != null && value.length() > 0) {
				da_sql = value;
			}
		} else if ("HDA_SQL".equalsIgnoreCase(name)) {
			if (value != null && value.length() > 0) {
				hda_sql = value;
			}
		} else if ("DA_WRITE_SQL".equalsIgnoreCase(name)) {
			if (value != null && value.length() > 0) {
				da_write_sql = value;
			}
		} else if ("HDA_INSERT_SQL".equalsIgnoreCase(name)) {
			if (value != null && value.length() > 0) {
				hda_insert_sql = value;
			}
		} else if ("HDA_REPLACE_SQL".equalsIgnoreCase(name)) {
			if (value != null && value.length() > 0) {
				hda_replace_sql = value;
			}
		} else if ("DA_SQL_TYPE".equalsIgnoreCase(name)) {
			if (value != null && value.length() > 0) {
				da_sql_type = value;
			}
		} else if ("HDA_SQL_TYPE".equalsIgnoreCase(name)) {
			if (value != null && value.length() > 0) {
				hda_sql_type = value;
			}
		} else if ("HDA_PROCESSED_SQL".equalsIgnoreCase(name)) {
			if (value != null && value.length() > 0) {
				hda_process_sql = value;
			}
		} else if ("DA_WRITE_SQL_TYPE".equalsIgnoreCase(name)) {
			if (value != null && value.length() > 0) {
				da_write_sql_type = value;
			}
		} else if ("HDA_INSERT_SQL_TYPE".equalsIgnoreCase(name)) {
			if (value != null && value.length() > 0) {
				hda_insert_sql_type = value;
			}
		} else if ("HDA_REPLACE_SQL_TYPE".equalsIgnoreCase(name)) {
			if (value != null && value.length() > 0) {
				hda_replace_sql_type = value;
			}
		} else if ("MEASUREMENT_ALIAS_SQL".equalsIgnoreCase(name)) {
			if (value != null && value.length() > 0) {
				measurement_alias_sql = value;
			}
		} else if("QUALITY_GOOD".equalsIgnoreCase(name)){
			if(value != null && value.length() > 0){
				quality_good = value;
				// The list is split on commas without trimming. Entries are trimmed when matched,
				// so "G, OK" also matches a trimmed "OK" read back from the table.
				quality_good_array  = quality_good.split(",");
			}
		} else if("QUALITY_BAD".equalsIgnoreCase(name)){
			if(value != null && value.length() > 0){
				quality_bad = value;
				quality_bad_array = quality_bad.split(",");
			}
		} else if("QUALITY_UNCERTAIN".equalsIgnoreCase(name)){
			if(value != null && value.length() > 0){
				quality_uncertain = value;
				quality_uncertain_array = quality_uncertain.split(",");			
			}
		}
	}

	if (logger.isLoggable(Level.FINE)) {
		logger.exiting(CLASS_NAME, methodName);
	}
}

/**
 * Returns the configured measurement column names in arrival order; an empty array when none are
 * configured.
 */
private String[] getAllMeasurementColumns() {

	String allMeasurements[] = new String[column_measurements.size()];
	for (int i = 0; i < column_measurements.size(); i++) {
		AdapterPropertyItem measurement = column_measurements.get(i);
		allMeasurements[i] = measurement.getValue();
	}

	return allMeasurements;
}

/**
 * Lets callers pass several measurement ids in one current-value read.
 */
public boolean supportMultipleMeasurementId_SyncRead() {
	return true;
}

/**
 * Lets callers pass several measurement ids in one raw historical read.
 */
public boolean supportMultipleMeasurementId_HistRead() {
	return true;
}

/**
 * Processed historical data is offered only once HDA_PROCESSED_SQL has received a non-empty value.
 */
protected boolean supportHDAProcessedData() {

	if(hda_process_sql != null) {
		return true;
	}
		
	return false;
}

protected boolean getDefaultEnableHDAProcessData() {

	return false;
}

@SuppressWarnings("unchecked")
public List<IReadResult> syncRead(String poiName, String[] measurementIds) throws Exception {
	String methodName = "syncRead(measurementIds)";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	AdapterReadResult result = null;

	// Only an array of exactly one null element selects the read-all path; any other array goes
	// through id validation.
	if (measurementIds.length == 1 && measurementIds[0] == null) {

		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("Measurement Id is null, get all measurements."));
		}

		String[] allMeasurements = getAllMeasurementColumns();

		// No configured measurement columns leaves nothing to read, so the call fails with a
		// ServiceFault.
		if (allMeasurements.length <= 0) {
			String errorMsg = getNoMeasurementDefinedError(getAdapterId());
			if (logger.isLoggable(Level.SEVERE)) {
				logger.severe(errorMsg);
			}
			ServiceFault serviceFault = new ServiceFault(errorMsg, errorMsg, errorMsg);
			throw serviceFault;
		}

		result = queryDA_SQL(poiName, allMeasurements);
	} else {

		// Filled in place by areValidMeasurementIds, so index i holds the column for
		// measurementIds[i].
		String[] measurementAlias = new String[measurementIds.length];
		boolean allValid = areValidMeasurementIds(measurementIds, measurementAlias);
		if (allValid) {
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("All measurements are valid."));
			}
			result = queryDA_SQL(poiName, measurementIds, measurementAlias);
		} else {
			String errorMsg = "Measurement Id not defined in DB adapter properties.";
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage(errorMsg));
			}			
			ServiceFault e =  new ServiceFault(errorMsg, errorMsg, errorMsg);
			throw e;
		}
	}

	List<IReadResult> resultList = new ArrayList<IReadResult>();
	resultList.add(result);

	if (logger.isLoggable(Level.FINE)) {
		logger.exiting(CLASS_NAME, methodName);
	}
	
	return resultList;
}

/**
 * Reads current values for many (POI, measurement) pairs with one query. Each input string is
 * split by POI_Measurement, all POIs become one quoted list, and the rows are reduced to the
 * newest record per pair. The returned list may be shorter than the input when a pair has no
 * non-null value.
 */
public List<IReadResult> syncRead(String poi_measurements[]) throws Exception {

	String methodName = "syncRead(poi_measurements)";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	List<IReadResult> resultList = new ArrayList<IReadResult>();

	String poiArray[] = new String[poi_measurements.length];
	String measurementIds[] = new String[poi_measurements.length];
	for (int i = 0; i < poi_measurements.length; i++) {
		POI_Measurement poi_measurementObj = new POI_Measurement(poi_measurements[i]);
		poiArray[i] = poi_measurementObj.getPoi();
		measurementIds[i] = poi_measurementObj.getMeasurement();
	}

	String[] measurementAlias = new String[measurementIds.length];
	boolean allValid = areValidMeasurementIds(measurementIds, measurementAlias);
	if (allValid) {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("All measurements are valid."));
		}

		resultList.addAll(queryDA_SQL(poiArray, measurementIds, measurementAlias));
	} else {
		String errorMsg = "Measurement Id not defined in DB adapter properties.";
		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage(errorMsg));
		}
		ServiceFault e =  new ServiceFault(errorMsg, errorMsg, errorMsg);
		throw e;		
	}

	if (logger.isLoggable(Level.FINE)) {
		logger.exiting(CLASS_NAME, methodName);
	}

	return resultList;
}

/**
 * Builds a parenthesised, comma-separated list of quoted POI names for the POI_List parameter.
 * Example: {"P1", "O'K"} gives ('P1','O''K'). An empty array gives "()", and a null element
 * becomes 'null' through String.valueOf.
 */
private String getPOIString(String[] poiArray) {
	StringBuffer result = new StringBuffer();
	result.append("(");
	for (int i = 0; i < poiArray.length; i++) {
		result.append("'");
		// single quotes are doubled so a POI name cannot end the SQL literal
		result.append(String.valueOf(poiArray[i]).replace("'", "''"));
		result.append("'");
		if (i < poiArray.length - 1) {
			result.append(",");
		}

	}
	result.append(")");

	return result.toString();
}

/**
 * Single-id form that delegates to the array form and returns its only element; a null id
 * therefore reads every configured column.
 */
public IReadResult syncRead(String poiName, String measurementId) throws Exception {

	String methodName = "syncRead(measurementId)";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	String[] measurementIds = { measurementId };

	IReadResult result = syncRead(poiName, measurementIds).get(0);

	if (logger.isLoggable(Level.FINE)) {
		logger.exiting(CLASS_NAME, methodName);
	}
	
	return result;
}

/**
 * Builds the current-read wrapper on first call and returns the cached one afterwards. DA_SQL must
 * be non-empty. The type comes from DA_SQL_TYPE, or from the first word of the SQL when the type
 * is AUTO or null. A procedure gets the class that matches db_type, so initDBInfo must have run
 * before the first call. A type that disagrees with the detected one is kept, and a warning is
 * attached to the wrapper.
 */
private IDynamicQueryOPC_SQL getDADynamicSQL() throws NamingException, SQLException, ServiceFault {

	String methodName = "getDADynamicSQL";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	if (daDynamicSQL == null) {

		if (da_sql == null || da_sql.length() == 0) {

			String error = getPropertyNotDefinedError("DA_SQL", getAdapterId());
			ServiceFault e = new ServiceFault(error, error, error);
			throw e;
		}
		// Detected even when the type is configured, so that a disagreement can be reported.
		String autoSQLType = solveReadSQLType(da_sql);

		if (da_sql_type == null || "AUTO".equalsIgnoreCase(da_sql_type)) {
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("da_sql_type is " + da_sql_type + ", use auto solved type: "
						+ autoSQLType));
			}
			// Writing the detected type back means AUTO is resolved only once per endpoint.
			da_sql_type = autoSQLType;
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("DB type: " + db_type + ", DA_SQL_TYPE: "
					+ da_sql_type + ", " + "autSQLType: " + autoSQLType));
		}

		if ("PROC".equalsIgnoreCase(da_sql_type)) {

			String warning = null;
			if ("STMT".equalsIgnoreCase(autoSQLType)) {
				warning = getMismatchedSQLTypeError("DA_SQL", "STMT", "DA_SQL_TYPE", "PROC");
				if (logger.isLoggable(Level.WARNING)) {
					logger.warning(warning);
				}
			}

			// Exact, case-sensitive comparison against the strings that getDBTypeFromConnection
			// returns; a null db_type falls to the generic procedure class.
			if ("DB2".equals(db_type)) {
				daDynamicSQL = new DB2DynamicQueryOPC_SQLProcedure(da_sql, this, getDefaultTable(), "DA_READ");
			} else if ("Oracle".equals(db_type)) {
				daDynamicSQL = new OracleDynamicQueryOPC_SQLProcedure(da_sql, this, getDefaultTable(), "DA_READ");
			} else if ("Microsoft SQL Server".equals(db_type)) {
				daDynamicSQL = new MSSQLDynamicQueryOPC_SQLProcedure(da_sql, this, getDefaultTable(), "DA_READ");
			} else {
				daDynamicSQL = new DynamicQueryOPC_SQLProcedure(da_sql, this, getDefaultTable(), "DA_READ");
			}

			if (warning != null) {
				daDynamicSQL.addInvalidSQLWarning(warning);
			}
		} else if ("STMT".equalsIgnoreCase(da_sql_type)) {

			String warning = null;
			if ("PROC".equalsIgnoreCase(autoSQLType)) {
				warning = getMismatchedSQLTypeError("DA_SQL", "PROC", "DA_SQL_TYPE", "STMT");
				if (logger.isLoggable(Level.WARNING)) {
					logger.warning(warning);
				}
			}

			daDynamicSQL = new DynamicQueryOPC_SQLStatement(da_sql, this, getDefaultTable(), "DA_READ");
			if (warning != null) {
				daDynamicSQL.addInvalidSQLWarning(warning);
			}
		} else {
			// Any value other than PROC, STMT or AUTO fails here; nothing is cached, so every
			// later read fails the same way until the property changes.
			String error = "Invalid value for property DA_SQL_TYPE: " + da_sql_type;
			ServiceFault e = new ServiceFault(error, error, error);
			throw e;
		}
	}

	if (logger.isLoggable(Level.FINE)) {
		logger.exiting(CLASS_NAME, methodName);
	}
	
	return daDynamicSQL;
}

/**
 * Classifies read SQL against the read list of statement keywords.
 */
private String solveReadSQLType(String sql_stmt) {
	String methodName = "solveReadSQLType";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	String sql_type = solveSQLType(sql_stmt, DBAdapterConstants.SQL_READ_STMT_STARTS);

	if (logger.isLoggable(Level.FINE)) {
		logger.fine(getFormatMessage("SQL type: " + sql_type));
		logger.exiting(CLASS_NAME, methodName);
	}
	
	return sql_type;
}

/**
 * Classifies write SQL against the update list of statement keywords.
 */
private String solveUpdateSQLType(String sql_stmt) {
	String methodName = "solveUpdateSQLType";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	String sql_type = solveSQLType(sql_stmt, DBAdapterConstants.SQL_UPDATE_STMT_STARTS);

	if (logger.isLoggable(Level.FINE)) {
		logger.fine(getFormatMessage("SQL type: " + sql_type));
		logger.exiting(CLASS_NAME, methodName);
	}
	
	return sql_type;
}

/**
 * Returns "STMT" when the first word of the SQL is in stmt_starts, compared case-insensitively,
 * and "PROC" otherwise. Leading opening parentheses are stripped one at a time, with the text
 * re-trimmed after each. Example: "( (select a from t" reduces to "select a from t". The first
 * word is then "select", which gives STMT if stmt_starts holds SELECT. Callers check that the SQL
 * is non-empty before calling.
 */
private String solveSQLType(String sql_stmt, String[] stmt_starts) {
	String methodName = "solveSQLType";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	String sql_type = "PROC";
	String trimmed = sql_stmt.trim();
	while (trimmed.startsWith("(")) {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("Ignore the ( in the statement."));
		}
		trimmed = trimmed.substring(1).trim();
	}

	String firstWord = trimmed;
	// The first word ends at the first space character; without a space the whole remaining text
	// is compared.
	int index = trimmed.indexOf(" ");
	if (index != -1) {
		firstWord = trimmed.substring(0, index);
	}

	if (logger.isLoggable(Level.FINE)) {
		logger.fine(getFormatMessage("\"" + sql_stmt + "\" starts with " + firstWord));
	}

	for (String compare : stmt_starts) {
		if (compare.equalsIgnoreCase(firstWord)) {
			sql_type = "STMT";
			break;
		}
	}

	if (logger.isLoggable(Level.FINE)) {
		logger.exiting(CLASS_NAME, methodName);
	}
	return sql_type;
}

/**
 * Builds the current-write wrapper on first call and returns it cached afterwards. It follows the
 * same AUTO/STMT/PROC rules as the read builders, but it classifies with the update keyword list.
 * A procedure gets the SQL Server class only when db_write_type matches it case-insensitively, and
 * the generic class otherwise. getWriteDataSourceName must run first so that db_write_type
 * reflects the write data source.
 */
private IDynamicWriteOPC_SQL getSynchronousWriteSQL() throws NamingException, SQLException, ServiceFault {
	String methodName = "DynamicWriteOPC_SQL";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	if (daDynamicWriteSQL == null) {

		if (da_write_sql == null || da_write_sql.length() == 0) {

			String error = getPropertyNotDefinedError("DA_WRITE_SQL", getAdapterId());
			ServiceFault e = new ServiceFault(error, error, error);
			throw e;
		}

		String autoSQLType = solveUpdateSQLType(da_write_sql);

		if (da_write_sql_type == null || "AUTO".equalsIgnoreCase(da_write_sql_type)) {
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("da_write_sql_type is " + da_write_sql_type + ", use auto solved sql type: "+ autoSQLType));
			}
			da_write_sql_type = autoSQLType;
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("DB type: " + db_write_type + ", DA_WRITE_SQL_TYPE"
					+ ": " + da_write_sql_type + ", " + "autSQLType: " + autoSQLType));
		}

		if ("STMT".equalsIgnoreCase(da_write_sql_type)) {

			String warning = null;

			if ("PROC".equalsIgnoreCase(autoSQLType)) {
				warning = getMismatchedSQLTypeError("DA_WRITE_SQL", "PROC", "DA_WRITE_SQL_TYPE", "STMT");
				if (logger.isLoggable(Level.WARNING)) {
					logger.warning(warning);
				}
			}

			daDynamicWriteSQL = new DynamicWriteOPC_SQLStatement(da_write_sql, this, "DA_WRITE");
			if (warning != null) {
				daDynamicWriteSQL.addInvalidSQLWarning(warning);
			}
		} else if ("PROC".equalsIgnoreCase(da_write_sql_type)) {

			String warning = null;

			if ("STMT".equalsIgnoreCase(autoSQLType)) {
				warning = getMismatchedSQLTypeError("DA_WRITE_SQL", "STMT", "DA_WRITE_SQL_TYPE", "PROC");
				if (logger.isLoggable(Level.WARNING)) {
					logger.warning(warning);
				}
			}

			if (!"Microsoft SQL Server".equalsIgnoreCase(db_write_type)) {
				daDynamicWriteSQL = new DynamicWriteOPC_SQLProcedure(da_write_sql, this, "DA_WRITE");
			} else {
				daDynamicWriteSQL = new MSSQLDynamicWriteOPC_SQLProcedure(da_write_sql, this, "DA_WRITE");
			}
			if (warning != null) {
				daDynamicWriteSQL.addInvalidSQLWarning(warning);
			}
		} else {
			// Unknown write SQL types fail with a ServiceFault whose first text is "DB error".
			String error = "Not supported open sql type: " + da_write_sql_type;
			ServiceFault e = new ServiceFault("DB error", error, error);

			throw e;
		}
	}

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}
	
	return daDynamicWriteSQL;
}

/**
 * Builds and caches the wrapper for historical inserts with the same type rules as the
 * current-write builder. Here a type mismatch is attached to the wrapper without being logged.
 */
private IDynamicWriteOPC_SQL getHistoricalInsertSQL() throws NamingException, SQLException, ServiceFault {

	String methodName = "getHistoricalInsertSQL";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	if (hdaDynamicInsertSQL == null) {
		if (hda_insert_sql == null || hda_insert_sql.length() == 0) {

			String error = getPropertyNotDefinedError("HDA_INSERT_SQL", getAdapterId());
			ServiceFault e = new ServiceFault(error, error, error);
			throw e;
		}

		String autoSQLType = solveUpdateSQLType(hda_insert_sql);

		if (hda_insert_sql_type == null || "AUTO".equalsIgnoreCase(hda_insert_sql_type)) {

			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("hda_insert_sql_type is " + hda_insert_sql_type
						+ ", use auto solved type: " + autoSQLType));
			}
			hda_insert_sql_type = autoSQLType;
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("DB type: " + db_write_type + ", "
					+ "HDA_INSERT_SQL_TYPE: " + hda_insert_sql_type + ", " + "autSQLType: "
					+ autoSQLType));
		}

		if ("STMT".equalsIgnoreCase(hda_insert_sql_type)) {

			String warning = null;

			if ("PROC".equalsIgnoreCase(autoSQLType)) {
				warning = getMismatchedSQLTypeError("HDA_INSERT_SQL", "PROC", "HDA_INSERT_SQL_TYPE", "STMT");
			}

			hdaDynamicInsertSQL = new DynamicWriteOPC_SQLStatement(hda_insert_sql, this, "HDA_INSERT");
			if (warning != null) {
				hdaDynamicInsertSQL.addInvalidSQLWarning(warning);
			}
		} else if ("PROC".equalsIgnoreCase(hda_insert_sql_type)) {
			String warning = null;

			if ("STMT".equalsIgnoreCase(autoSQLType)) {
				warning = getMismatchedSQLTypeError("HDA_INSERT_SQL", "STMT", "HDA_INSERT_SQL_TYPE", "PROC");
			}

			if (!"Microsoft SQL Server".equalsIgnoreCase(db_write_type)) {
				hdaDynamicInsertSQL = new DynamicWriteOPC_SQLProcedure(hda_insert_sql, this, "HDA_INSERT");
			} else {
				hdaDynamicInsertSQL = new MSSQLDynamicWriteOPC_SQLProcedure(hda_insert_sql, this, "HDA_INSERT");
			}
			if (warning != null) {
				hdaDynamicInsertSQL.addInvalidSQLWarning(warning);
			}
		} else {
			String error = "Not supported open sql type: " + hda_insert_sql_type;
			ServiceFault e = new ServiceFault("DB error", error, error);
			throw e;
		}
	}

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}
	
	return hdaDynamicInsertSQL;
}

/**
 * Builds and caches the wrapper for historical replaces, used for REPLACE mode and for
 * INSERT_REPLACE when a record already exists at the item's timestamp.
 */
private IDynamicWriteOPC_SQL getHistoricalReplaceSQL() throws NamingException, SQLException, ServiceFault {

	String methodName = "getHistoricalReplaceSQL";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	if (hdaDynamicReplaceSQL == null) {

		if (hda_replace_sql == null || hda_replace_sql.length() == 0) {

			String error = getPropertyNotDefinedError("HDA_REPLACE_SQL", getAdapterId());
			ServiceFault e = new ServiceFault(error, error, error);
			throw e;
		}

		String autoSQLType = solveUpdateSQLType(hda_replace_sql);

		if (hda_replace_sql_type == null || "AUTO".equalsIgnoreCase(hda_replace_sql_type)) {
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("hda_replace_sql_type is " + hda_replace_sql_type
						+ ", use auto solved sql type: " + autoSQLType));
			}
			hda_replace_sql_type = autoSQLType;
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("DB type: " + db_write_type + ", "
					+ "HDA_REPLACE_SQL_TYPE: " + hda_replace_sql_type + ", "
					+ "autSQLType: " + autoSQLType));
		}

		if ("STMT".equalsIgnoreCase(hda_replace_sql_type)) {

			String warning = null;

			if ("PROC".equalsIgnoreCase(autoSQLType)) {
				warning = getMismatchedSQLTypeError("HDA_REPLACE_SQL", "PROC", "HDA_REPLACE_SQL_TYPE", "STMT");

				if (logger.isLoggable(Level.WARNING)) {
					logger.warning(warning);
				}
			}

			hdaDynamicReplaceSQL = new DynamicWriteOPC_SQLStatement(hda_replace_sql, this, "HDA_REPLACE");
			if (warning != null) {
				hdaDynamicReplaceSQL.addInvalidSQLWarning(warning);
			}
		} else if ("PROC".equalsIgnoreCase(hda_replace_sql_type)) {

			String warning = null;

			if ("STMT".equalsIgnoreCase(autoSQLType)) {
				warning = getMismatchedSQLTypeError("HDA_REPLACE_SQL", "STMT", "HDA_REPLACE_SQL_TYPE", "PROC");
				if (logger.isLoggable(Level.WARNING)) {
					logger.warning(warning);
				}
			}
			if (!"Microsoft SQL Server".equalsIgnoreCase(db_write_type)) {
				hdaDynamicReplaceSQL = new DynamicWriteOPC_SQLProcedure(hda_replace_sql, this, "HDA_REPLACE");
			} else {
				hdaDynamicReplaceSQL = new MSSQLDynamicWriteOPC_SQLProcedure(hda_replace_sql, this, "HDA_REPLACE");
			}
			if (warning != null) {
				hdaDynamicReplaceSQL.addInvalidSQLWarning(warning);
			}
		} else {
			String error = "Not supported open sql type: " + hda_replace_sql_type;
			ServiceFault e = new ServiceFault("DB error", error, error);
			throw e;
		}
	}

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	return hdaDynamicReplaceSQL;
}

/**
 * Returns the alias wrapper, or null when MEASUREMENT_ALIAS_SQL is not set. The null result is not
 * cached, so the property is checked again on each call.
 */
private IMeasurementAliasSQL getMeasurementAliasSQL() throws SQLException, ServiceFault {
	String methodName = "getMeasurementAliasSQL";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	if (measurementAliasDynamicSQL == null) {
		if (measurement_alias_sql != null && measurement_alias_sql.length() > 0) {
			measurementAliasDynamicSQL = new MeasurementAliasSQL(measurement_alias_sql, this);
		} else {
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("Measurement Alias SQL not defined"));
			}
		}
	}

	if (logger.isLoggable(Level.FINE)) {
		logger.exiting(CLASS_NAME, methodName);
	}

	return measurementAliasDynamicSQL;
}

/**
 * Read-all form: the configured column names serve as both measurement ids and aliases.
 */
private AdapterReadResult queryDA_SQL(String poiName, String[] measurementIds) throws NamingException, SQLException,
ServiceFault, ParseException {
	return queryDA_SQL(poiName, measurementIds, measurementIds);
}

/**
 * Reads one POI's current values. The data source name is taken before the wrapper is built, so
 * db_type is known when the wrapper class is chosen. The wrapper reports whether its SQL accepts
 * several measurements at once. If it does, one query fetches all columns. If not, each
 * measurement is queried alone and the results are merged. Each result is built only from the
 * first row of its query.
 */
private AdapterReadResult queryDA_SQL(String poiName, String[] measurementIds, String[] measurementAlias)
throws NamingException, SQLException, ServiceFault, ParseException {

	String methodName = "queryDA_SQL";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	String dataSourceName = getDataSourceName();

	IDynamicQueryOPC_SQL dynamicSQL = getDADynamicSQL();

	ResultSet rs = null;
	AdapterReadResult result = null;
	try {

	if (!dynamicSQL.isMultipleMeasurements()) {

		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage(methodName + ", single measurement SQL."));
		}

		for (int i = 0; i < measurementIds.length; i++) {
			String measurementId = measurementIds[i];
			String alias = measurementAlias[i];

			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage(methodName + ", Query for measurement: " + measurementId + ", alias: "
						+ alias));
			}

			rs = dynamicSQL.getSQLQueryResultSet(dataSourceName, poiName, alias, null);

			// The first non-null result becomes the base, so its timestamp and quality represent
			// the merged result; later measurements only add their values.
			if (result == null) {
				result = createDBReadResult(poiName, new String[] { measurementId }, new String[] { alias }, rs);
			} else {
				AdapterReadResult anotherResult = createDBReadResult(poiName, new String[] { measurementId },
						new String[] { alias }, rs);
				result.addAllMeasurementValue(anotherResult);
			}
		}
	} else {
		// One query carries every alias, so all values, the timestamp and the quality come from
		// the same first row.
		rs = dynamicSQL.getSQLQueryResultSet(dataSourceName, poiName, measurementAlias, null);
		result = createDBReadResult(poiName, measurementIds, measurementAlias, rs);
	}

	} finally {
	// The connection is released after every query in this call has been read, or when one fails.
	dynamicSQL.disconnect();
	}

	if (logger.isLoggable(Level.FINE)) {
		logger.fine(getFormatMessage("Connection closed"));
		logger.exiting(CLASS_NAME, methodName);
	}
	
	return result;
}

/**
 * Runs one query for a list of POIs and keeps, for each (POI, measurement) pair, the result with
 * the latest source timestamp. The quoted POI list goes in where a single POI name normally goes
 * and is also passed as POI_List. Results come back in the Hashtable's value order, not the input
 * order.
 */
private List<AdapterReadResult> queryDA_SQL(String poiArray[], String[] measurementIds, String[] measurementAlias)
throws Exception {

	String methodName = "queryDA_SQL(Multiple POI)";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	String poiList = getPOIString(poiArray);
	Map<String, Object> parameters = new Hashtable<String, Object>();
	parameters.put("POI_List", poiList);

	String dataSourceName = getDataSourceName();

	IDynamicQueryOPC_SQL dynamicSQL = getDADynamicSQL();

	List<AdapterReadResult> resultList;
	try {
	ResultSet rs = dynamicSQL.getSQLQueryResultSet(dataSourceName, poiList, measurementAlias, parameters);

	resultList = createDBReadResult(measurementIds, measurementAlias, rs);
	} finally {
	dynamicSQL.disconnect();
	}

	// keep only the latest record for each poi and measurement
	Map<String, AdapterReadResult> sortedResultMap = new Hashtable<String, AdapterReadResult>();
	List<AdapterReadResult> sortedResult = new ArrayList<AdapterReadResult>();

	for (AdapterReadResult result : resultList) {
		Date timestamp = result.getSourceTimestamp();
		String poiName = result.getPOIName();
		// Each multi-POI result carries exactly one measurement, so the first key is its id.
		String measurementId = (String) result.getMeasurements().keySet().iterator().next();
		String poi_measurement = POI_Measurement.getPOI_Measurement(poiName, measurementId);
		AdapterReadResult addedResult = sortedResultMap.get(poi_measurement);
		if (addedResult != null) {
			Date addedTimestamp = addedResult.getSourceTimestamp();
			// Strictly later replaces the kept result. Example: rows for P1/TEMP at 10:00 and
			// 10:05 keep the 10:05 one; two rows with equal timestamps keep whichever came first.
			if (addedTimestamp.before(timestamp)) {
				sortedResultMap.put(poi_measurement, result);
			}
		} else {
			sortedResultMap.put(poi_measurement, result);
		}
	}

	sortedResult.addAll(sortedResultMap.values());

	if (logger.isLoggable(Level.FINE)) {
		logger.fine(getFormatMessage("Connection closed"));
		logger.exiting(CLASS_NAME, methodName);
	}
	
	return sortedResult;
}

private List<IReadResult> queryHDA_SQL(String poiName, String[] measurementIds, String[] measurementAlias,
		Timestamp startTime, Timestamp endTime, long numberOfRecords) throws NamingException, SQLException, ServiceFault,
		ParseException {

	return queryHDA_SQL(poiName, measurementIds, measurementAlias, startTime, endTime, numberOfRecords, null);
}

/**
 * Reads raw history for one POI and returns one result per row, each holding every requested
 * measurement from that row. A null dataSourceName means the read data source;
 * areHistoricalDataExist passes the write one. The range, row order and record limit reach the SQL
 * through named parameters.
 */
private List<IReadResult> queryHDA_SQL(String poiName, String[] measurementIds, String[] measurementAlias,
		Timestamp startTime, Timestamp endTime, long numberOfRecords, String dataSourceName) throws NamingException,
		SQLException, ServiceFault, ParseException {
	String methodName = "queryHDA_SQL";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	if (dataSourceName == null) {
		dataSourceName = getDataSourceName();
	}
	IDynamicQueryOPC_SQL dynamicSQL = getHDADynamicSQL();
	ResultSet rs = null;
	
	// Both orders are passed so the SQL can use either. Example: start 12:00 and end 10:00 become
	// Start_Time 10:00, End_Time 12:00, Order DESC and Reverse_Order ASC, so rows still run from
	// the caller's start toward its end.
	String result_order = "ASC";
	String result_reverse_order = "DESC";
	
	Timestamp startTime_r = startTime;
	Timestamp endTime_r = endTime;
	
	// check if startTime > endTime, if yes, revert the start and end and also the order
	if(startTime.after(endTime)){
		startTime_r = endTime;
		endTime_r = startTime;
		
		result_order = "DESC";
		result_reverse_order = "ASC";
		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("Start time is later than end time, HDA period reversed."));
		}
	}
	
	Map<String, Object> parameters = new Hashtable<String, Object>();
	parameters.put("Order", result_order);
	parameters.put("Reverse_Order", result_reverse_order);
	parameters.put("NoOfRecords", numberOfRecords);

	// A timestamp column typed String gets the bounds formatted by formatTimestamp to match the
	// stored text; otherwise Timestamp objects are bound.
	if(isTimestampTypeString()){
		
		String startTime_s = formatTimestamp(startTime_r);
		String endTime_s = formatTimestamp(endTime_r);
		
		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("Column Timestamp is String, convert timestamps based on format and time zone properties"
					+ ", startTime: " + startTime_s + ", endTime: " + endTime_s));
		}

		parameters.put("Start_Time", startTime_s);
		parameters.put("End_Time", endTime_s);
	} else {
		parameters.put("Start_Time", startTime_r);
		parameters.put("End_Time", endTime_r);
	}

	List<IReadResult> results = new ArrayList<IReadResult>();
	try {
	rs = dynamicSQL.getSQLQueryResultSet(dataSourceName, poiName, measurementAlias, parameters);

	// Each createDBReadResult call consumes one row, and a null result marks the end of the result
	// set.
	while (true) {
		AdapterReadResult result = createDBReadResult(poiName, measurementIds, measurementAlias, rs);
		if (result != null) {
			results.add(result);
		} else {
			break;
		}
	}
	} finally {
	dynamicSQL.disconnect();
	}
	if (logger.isLoggable(Level.FINE)) {
		logger.fine(getFormatMessage("Connection closed"));
		logger.exiting(CLASS_NAME, methodName);
	}
	
	return results;
}


/**
 * Resolves every id to its column and writes the column into measurementAlias at the same index,
 * so the array must be at least as long as the ids. Returns true when all resolve. The first id
 * that resolves to nothing raises a ServiceFault, and the ids after it are left unresolved.
 */
private boolean areValidMeasurementIds(String[] measurementIds, String[] measurementAlias) throws ServiceFault,
NamingException, SQLException {

	String methodName = "areValidMeasurementIds(String[] measurementIds, String[] measurementAlias)";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	boolean areValid = true;

	for (int i = 0; i < measurementIds.length; i++) {
		String measurementColumn = getMeasurementColumnName(measurementIds[i]);
		if (measurementColumn != null) {
			measurementAlias[i] = measurementColumn;
		} else {
			areValid = false;
			String error = getMeasurementNotDefinedError(measurementIds[i], getAdapterId());
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage(error));
			}			
			ServiceFault e = new ServiceFault(error, error, error);
			throw e;
		}
	}

	if (logger.isLoggable(Level.FINE)) {
		logger.fine(getFormatMessage("All valid: " + areValid));
		logger.exiting(CLASS_NAME, methodName);
	}

	return areValid;
}

/**
 * Write-side form: the resolved column is stored on each WriteDataDto through setMeasurementAlias,
 * and the first unknown id raises a ServiceFault.
 */
private boolean areValidMeasurementIds(WriteDataDto[] writeData)
throws ServiceFault, NamingException, SQLException {
	String methodName = "areValidMeasurementIds(String[] measurementIds, String[] measurementAlias)";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	boolean areValid = true;

	for (int i = 0; i < writeData.length; i++) {
		String measurementId = writeData[i].getMeasurementId();
		String measurementColumn = getMeasurementColumnName(measurementId);
		if (measurementColumn != null) {
			writeData[i].setMeasurementAlias(measurementColumn);
		} else {
			areValid = false;
			String error = "Invalid measurement id: " + measurementId + ", not defined in the adapter properties.";
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage(error));
			}			
			ServiceFault e = new ServiceFault(error, error, error);
			throw e;
		}
	}

	if (logger.isLoggable(Level.FINE)) {
		logger.fine(getFormatMessage("All valid: " + areValid));
		logger.exiting(CLASS_NAME, methodName);
	}

	return areValid;
}

/**
 * Resolves a measurement id to a configured column, or returns null. The cache is tried first.
 * Then the columns are scanned: one matches if it equals the id ignoring case, or ends with "."
 * plus the id, case-sensitively. Example: column "T1.TEMP" matches the ids "TEMP" and "t1.temp",
 * but not "temp". Failing that, the alias SQL result is matched the same way. Only hits are
 * cached, so an unknown id queries the alias SQL on every call.
 */
private String getMeasurementColumnName(String measurementId) throws ServiceFault, SQLException {
	String methodName = "getMeasurementColumnName";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	String result = null;
	String alias = getMeasurementAliasFromCache(measurementId);
	boolean isValid = false;

	if (alias == null) {
		// check if the measurement id matches any of the configured measurement columns
		for (AdapterPropertyItem measurement : column_measurements) {
			String columnName = measurement.getValue();
			if (columnName.equalsIgnoreCase(measurementId)) {
				isValid = true;
				result = columnName;
				setMeasurementAliasToCache(measurementId, result);
				break;
			} else if (columnName.endsWith("." + measurementId)) {
				isValid = true;
				result = columnName;
				setMeasurementAliasToCache(measurementId, result);
				break;
			}
		}

		if (!isValid) {
			// query for measurement alias
			String configuredAlias = queryMeasurementAlias(measurementId);

			if (logger.isLoggable(Level.FINE) && configuredAlias != null) {
				logger.fine(getFormatMessage("Measurement Id " + measurementId + " alias: " + configuredAlias));
			}

			// The alias is matched against configured columns too, so an alias that names an
			// unconfigured column still yields null.
			if (configuredAlias != null) {
				for (AdapterPropertyItem measurement : column_measurements) {
					String columnName = measurement.getValue();
					if (columnName.equalsIgnoreCase(configuredAlias)) {
						isValid = true;
						result = columnName;
						setMeasurementAliasToCache(measurementId, result);
						break;
					}
					if (columnName.endsWith("." + configuredAlias)) {
						isValid = true;
						result = columnName;
						setMeasurementAliasToCache(measurementId, result);
						break;
					}
				}
			}
		}
	} else {
		isValid = true;
		result = alias;
	}

	if (logger.isLoggable(Level.FINE)) {
		logger.exiting(CLASS_NAME, methodName);
	}
	return result;
}

/**
 * Converts numeric qualities on historical write items into configured quality strings. The code
 * treats 192 as good, 0 as bad and 64 as uncertain, and uses the first entry of the matching
 * array. Example: QUALITY_GOOD "G, OK" writes "G" for 192. Other numbers, or a level whose array
 * is not configured, leave qualityStr unset, so the numeric value is written.
 */
private void goThroughWriteDtoQuality(WriteDataDto[] writeDatas){
	String methodName = "goThroughWriteDtoQuality";
	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	// With no quality arrays configured at all, the items are left untouched.
	if((quality_good_array == null) && (quality_bad_array == null) && (quality_uncertain_array == null)) {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("Quality array strings are not configured, the OPC quality numeric values are written to table"));
		}
	} else {
		for(WriteDataDto writeData : writeDatas){
			long quality = writeData.getOpcQuality();
			String qualityStr = null;
			if(192L == quality){
				if(quality_good_array != null && quality_good_array.length > 0){
					qualityStr = quality_good_array[0];
				} else {
					if (logger.isLoggable(Level.FINE)) {
						logger.fine(getFormatMessage("Quality good array strings are not configured, the OPC quality numeric values are written to table"));
					}
				}
			} else if(0L == quality){
				if(quality_bad_array != null && quality_bad_array.length > 0){
					qualityStr = quality_bad_array[0];
				} else {
					if (logger.isLoggable(Level.FINE)) {
						logger.fine(getFormatMessage("Quality bad array strings are not configured, the OPC quality numeric values are written to table"));
					}
				}

			} else if(64L == quality){
				if(quality_uncertain_array != null && quality_uncertain_array.length > 0){
					qualityStr = quality_uncertain_array[0];
				} else {
					if (logger.isLoggable(Level.FINE)) {
						logger.fine(getFormatMessage("Quality uncertain array strings are not configured, the OPC quality numeric values are written to table"));
					}
				}
			} else {
				if (logger.isLoggable(Level.WARNING)) {
					logger.warning(getFormatWarning("Quality value " + quality + " is not a valid OPC quality value (GOOD, BAD, UNCERTAIN), it will be written to table directly."));
				}
			}
			if(qualityStr != null){
				writeData.setQualityStr(qualityStr);
				if (logger.isLoggable(Level.FINE)) {
					logger.fine(getFormatMessage("Quality for item " + writeData.getInstanceURI() + ": " + qualityStr));
				}
			}
		}
	}
	if (logger.isLoggable(Level.FINE)) {
		logger.exiting(CLASS_NAME, methodName);
	}
	
}

/**
 * Advances the result set by one row and builds a result from it, or returns null when no row is
 * left; callers loop on this to read every row. The timestamp is parsed from text or read with the
 * endpoint's time-zone calendar. When that column cannot be read, the current time is used
 * instead. Each alias's value is read as text, except for the date, time and timestamp column
 * types, which are formatted through formatTimestamp. Quality is then derived from the quality
 * column.
 */
private AdapterReadResult createDBReadResult(String poiName, String[] measurementIds, String[] measurementAlias, ResultSet rs)
throws SQLException, NamingException, ParseException {

	String methodName = "createAdapterReadResult";

	if (logger.isLoggable(Level.FINE))
		logger.entering(CLASS_NAME, methodName);

	AdapterReadResult result = null;

	if (rs.next()) {
		result = new AdapterReadResult(getServerId(), getAdapterId(), poiName);
		result.setReturnCode(0);

		// Stays 0 when nothing below sets it, which happens only when a quality column is
		// configured and readable but its text maps to nothing, and the row has no non-null value.
		long quality = 0L;

		try {
			if(isTimestampTypeString()){
				String timestamp_s = rs.getString(DBAdapterUtils.getColumnNameOnly(column_timestamp));
				Date timestamp_date = parseTimestamp(timestamp_s);
				Timestamp timestamp = new Timestamp(timestamp_date.getTime());
				result.setSourceTimestamp(timestamp);

				if(logger.isLoggable(Level.FINE))
					logger.fine(getFormatMessage("Timestamp string from table: " + timestamp_s + ", Timestamp: " + AdapterTimestampFormat.formatLocalTimestamp(timestamp)));
			} else {
		
				Timestamp timestamp = rs.getTimestamp(DBAdapterUtils.getColumnNameOnly(column_timestamp), getTimeZoneCalendar());
				result.setSourceTimestamp(timestamp);
				
				if(logger.isLoggable(Level.FINE))
					logger.fine(getFormatMessage("Timestamp from table: " + AdapterTimestampFormat.formatLocalTimestamp(timestamp)));
			}

		} catch (SQLException e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);

			if(logger.isLoggable(Level.FINE))
				logger.fine(getFormatMessage("Timestamp is not available, use system current timestamp."));
			
			Timestamp timestamp = new Timestamp(System.currentTimeMillis());
			result.setSourceTimestamp(timestamp);
		}
		
		boolean hasMeasurementValue = false;
		for (int i = 0; i < measurementIds.length; i++) {
			String measurementId = measurementIds[i];
			String alias = measurementAlias[i];

			if (logger.isLoggable(Level.FINE))
				logger.fine(getFormatMessage("Extract value for measurement: " + measurementId + ", alias: " + alias));

			String value = null;

			DBTableColumnType columnType = null;
			if(getTableColumnType() != null){
				// Column types are stored under upper-case names, so the alias is upper-cased for
				// the lookup; with no entry the value is read as plain text.
				columnType = getTableColumnType().get(alias.toUpperCase());
			}

			if(columnType != null){
				
				Map propertiesMap = columnType.getTypeMap();
				if(propertiesMap != null){
					if (logger.isLoggable(Level.FINE))
						logger.fine("Add data type properties Map to result");
					result.setProperties(measurementId, propertiesMap);
				}
				
				// The type ids that the branches read with getDate, getTime and getTimestamp are
				// formatted with the time-zone calendar; every other type is read with getString.
				switch(columnType.getTypeId()){
					case 91:
						java.sql.Date v_date = rs.getDate(DBAdapterUtils.getColumnNameOnly(alias), getTimeZoneCalendar());
						if(v_date != null){
							value = formatTimestamp(v_date);
						}
						break;
					case 92:
						Time v_time = rs.getTime(DBAdapterUtils.getColumnNameOnly(alias), getTimeZoneCalendar());
						if(v_time != null){
							value = formatTimestamp(v_time);
						}
						break;
					case 93:
						Timestamp v_timestamp = rs.getTimestamp(DBAdapterUtils.getColumnNameOnly(alias), getTimeZoneCalendar());
						if(v_timestamp != null){
							value = formatTimestamp(v_timestamp);
						}
						break;
					default:
						value = rs.getString(DBAdapterUtils.getColumnNameOnly(alias));
				}
			} else {

				value = rs.getString(DBAdapterUtils.getColumnNameOnly(alias));
			}

			if (logger.isLoggable(Level.FINE))
				logger.fine(getFormatMessage("Query result, measurement: " + measurementId + ", alias: " + alias + ", value: "
						+ value));

			// One non-null value is enough to count the row as having data for the quality
			// defaults below.
			if (value != null) {
				hasMeasurementValue = true;
			}
			result.addMeasurementValue(measurementId, value);
		}

		// A quality column literally named "null", in any case, is treated as no quality column.
		if (column_quality != null && ! column_quality.equalsIgnoreCase("null")) {
			try {
				String qualityStr = rs.getString(DBAdapterUtils.getColumnNameOnly(column_quality));
				if (logger.isLoggable(Level.FINE))logger.fine(getFormatMessage("Query result, quality string: " + qualityStr));

				if(qualityStr != null)  {					
					// The text is trimmed before mapping, so a padded " GOOD " from a fixed-width
					// column still matches the configured entries.
					quality = mapOPCQuality(qualityStr.trim(), hasMeasurementValue);
				} else {
					if (logger.isLoggable(Level.FINE)){
						logger.fine(getFormatWarning("Quality not available from the result (value is null), return GOOD if value exists."));
					}
					if(hasMeasurementValue){
						quality = 192L;
					}
				}					
			} catch (SQLException e) {
				if (logger.isLoggable(Level.FINE))
					logger.fine(getFormatWarning("Quality not available from the result (quality column is not included in the open sql statement), return GOOD if value exists."));
				if(hasMeasurementValue){
					quality = 192L;
				}
			}
		} else {
			if(hasMeasurementValue){
				quality = 192L;
			}
		}

		result.setQuality(quality);
	}

	if (logger.isLoggable(Level.FINE))
		logger.exiting(CLASS_NAME, methodName);

	return result;
}

/**
 * Create DB Adapter read result for read multiple POIs of (POI, measurement id) pairs.
 */
private List<AdapterReadResult> createDBReadResult(String[] measurementIds, String[] measurementAlias, ResultSet rs)
throws Exception {

	String methodName = "createAdapterReadResult(Multiple POIs)";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	List<AdapterReadResult> resultList = new ArrayList<AdapterReadResult>();

	while (rs.next()) {

		String poiName = null;
		try {
			// The ServiceFault thrown here is not an SQLException, so it passes the catch below
			// unchanged; only a failed column read is reported as POI not available.
			if (column_poi != null) {
				poiName = rs.getString(column_poi);
				if (poiName != null) {
					poiName = poiName.trim();
				}
			} else {

				String error = getPropertyNotDefinedError("POI", getAdapterId());
				if (logger.isLoggable(Level.FINE)) {
					logger.fine(getFormatMessage(error));
				}				
				ServiceFault ef = new ServiceFault(error, error, error);

				throw ef;
			}


		} catch (SQLException e) {

			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);

			String error = "POI value is not available from the result set, POI column: " + column_poi;
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage(error));
			}
			ServiceFault ef = new ServiceFault(error, error, error);
			throw ef;
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("Extract record row for poi: " + poiName));
		}

		// picking up timestamp
		Timestamp timestamp = new Timestamp(System.currentTimeMillis());

		try {
			if(isTimestampTypeString()){
				String timestamp_s = rs.getString(DBAdapterUtils.getColumnNameOnly(column_timestamp));
				Date timestamp_date = parseTimestamp(timestamp_s);
				timestamp = new Timestamp(timestamp_date.getTime());

				if(logger.isLoggable(Level.FINE))
					logger.fine(getFormatMessage("Timestamp string from table: " + timestamp_s + ", Timestamp: "
							+ AdapterTimestampFormat.formatLocalTimestamp(timestamp)));
			} else {

				timestamp = rs.getTimestamp(DBAdapterUtils.getColumnNameOnly(column_timestamp), getTimeZoneCalendar());		

				if(logger.isLoggable(Level.FINE))
					logger.fine(getFormatMessage("Timestamp from table: " + AdapterTimestampFormat.formatLocalTimestamp(timestamp)));
			}

		} catch (SQLException e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);

			if(logger.isLoggable(Level.FINE))
				logger.fine(getFormatMessage("Timestamp is not available, use system current timestamp."));
		}

		// Defaults to good because every result built below carries a non-null value.
		long quality = 192L;

		if (column_quality != null && ! column_quality.equalsIgnoreCase("null")) {
			try {
				String qualityStr = rs.getString(DBAdapterUtils.getColumnNameOnly(column_quality));
				if (logger.isLoggable(Level.FINE)) {
					logger.fine(getFormatMessage("Query result, quality string: " + qualityStr));
				}

				if(qualityStr != null)  {					
					quality = mapOPCQuality(qualityStr.trim(), true);
				} else {
					if (logger.isLoggable(Level.WARNING)){
						logger.warning(getFormatWarning("Quality not available from the result (value is null), return GOOD if value exists."));
					}
				}					
			} catch (SQLException e) {
				if (logger.isLoggable(Level.WARNING)){
					logger.warning(getFormatWarning("Quality not available from the result (quality column is not included in the open sql statement), return GOOD if value exists."));
				}
			}
		}

		for (int i = 0; i < measurementIds.length; i++) {

			String measurementId = measurementIds[i];
			String alias = measurementAlias[i];

			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("Extract value for measurement: " + measurementId + ", alias: " + alias));
			}

			String value = rs.getString(DBAdapterUtils.getColumnNameOnly(alias));

			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("Query result, measurement: " + measurementId + ", alias: " + alias
						+ ", value: " + value));
			}

			// Each non-null value gets its own result, so one row with three columns can yield up
			// to three results sharing timestamp and quality.
			if (value != null) {
				AdapterReadResult result = new AdapterReadResult(getServerId(), getAdapterId(), poiName);

				result.setReturnCode(0);
				result.addMeasurementValue(measurementId, value);
				result.setSourceTimestamp(timestamp);
				result.setQuality(quality);
				
				DBTableColumnType columnType = getTableColumnType().get(alias.toUpperCase());
				if (logger.isLoggable(Level.FINE))
					logger.fine(new StringBuilder("DBTableColumnType: ").append(columnType).append(", alias: ").append(alias.toUpperCase()).toString());
				
				if(columnType != null){
					Map propertiesMap = columnType.getTypeMap();
					if(propertiesMap != null){
						if (logger.isLoggable(Level.FINE))
							logger.fine("Add data type properties Map to result");
						result.setProperties(measurementId, propertiesMap);
					}
				}
				resultList.add(result);
			}
		}
	}

	if (logger.isLoggable(Level.FINE))
		logger.exiting(CLASS_NAME, methodName);

	return resultList;
}


/**
 * Turns quality text into a numeric quality. Numeric text is returned as parsed without a range
 * check, so "192" gives 192 and "7" gives 7. Other text is compared with the good, bad and
 * uncertain arrays in that order, and the first match wins. Example: QUALITY_BAD "B,ERR" maps
 * "err" to 0. Unmatched text gives 192 when the row has a value, and 0 otherwise.
 */
private long mapOPCQuality(String qualityStr, boolean hasMeasurementValue){
	String methodName = "mapOPCQuality";
	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}
	
	long quality = 0L;
	
	try{			
		quality = Long.parseLong(qualityStr);
	} catch(NumberFormatException e) {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("The quality string is not numeric, need to map with quality properties."));
		}
		if(quality_good_array != null && isInArray(qualityStr, quality_good_array)){
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("Quality string value mapped by QUALITY_GOOD array."));
			}
			quality = 192L;
		} else if(quality_bad_array != null && isInArray(qualityStr, quality_bad_array)){
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("Quality string value mapped by QUALITY_BAD array."));
			}
			quality = 0L;
		} else if(quality_uncertain_array != null && isInArray(qualityStr, quality_uncertain_array)){
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("Quality string value mapped by QUALITY_UNCERTAIN array."));
			}
			quality = 64L;
		} else {
			if (logger.isLoggable(Level.FINE)){
				logger.fine(getFormatWarning("Fail to map the quality string to an OPC quality value, set it to GOOD if measurement value exists."));
			}
			if(hasMeasurementValue){
				quality = 192L;
			}
		}
	}
	
	if (logger.isLoggable(Level.FINE)) {
		logger.exiting(CLASS_NAME, methodName);
	}
	return quality;
}

/**
 * True when any entry, trimmed, equals the target ignoring case; the split arrays keep their
 * spaces, so trimming here makes "G, OK" match "OK".
 */
private boolean isInArray(String target, String[] matchValues){
	boolean inArray = false;
	for(String matchValue : matchValues){
		if(matchValue.trim().equalsIgnoreCase(target)){
			inArray = true;
			break;
		}
	}
	return inArray;
}

/**
 * Builds and caches the raw-history wrapper with the same AUTO/STMT/PROC rules and db_type-based
 * procedure choice as getDADynamicSQL; HDA_SQL must be non-empty.
 */
private IDynamicQueryOPC_SQL getHDADynamicSQL() throws NamingException, SQLException, ServiceFault {
	String methodName = "getHDADynamicSQL";

	if (logger.isLoggable(Level.FINE))
		logger.entering(CLASS_NAME, methodName);

	if (hdaDynamicSQL == null) {

		if (hda_sql == null || hda_sql.length() == 0) {

			String error = "DB Adapter configuration error: property HDA_SQL is not defined";
			ServiceFault e = new ServiceFault(error, error, error);
			throw e;
		}

		String autoSQLType = solveReadSQLType(hda_sql);

		if (hda_sql_type == null || "AUTO".equalsIgnoreCase(hda_sql_type)) {
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("hda_sql_type is " + hda_sql_type + ", use auto solved sql type:"
						+ autoSQLType));
			}
			hda_sql_type = autoSQLType;
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("DB type: " + db_type + ", HDA_SQL_TYPE: "
					+ hda_sql_type + ", " + "autSQLType: " + autoSQLType));
		}

		if ("PROC".equalsIgnoreCase(hda_sql_type)) {

			String warning = null;

			if ("STMT".equalsIgnoreCase(autoSQLType)) {
				warning = getMismatchedSQLTypeError("HDA_SQL", "STMT", "HDA_SQL_TYPE", "PROC");
				if (logger.isLoggable(Level.WARNING)) {
					logger.warning(warning);
				}
			}

			if ("DB2".equals(db_type)) {
				hdaDynamicSQL = new DB2DynamicQueryOPC_SQLProcedure(hda_sql, this, getDefaultTable(), "HDA_READ");
			} else if ("Oracle".equals(db_type)) {
				hdaDynamicSQL = new OracleDynamicQueryOPC_SQLProcedure(hda_sql, this, getDefaultTable(), "HDA_READ");
			} else if ("Microsoft SQL Server".equals(db_type)) {
				hdaDynamicSQL = new MSSQLDynamicQueryOPC_SQLProcedure(hda_sql, this, getDefaultTable(), "HDA_READ");
			} else {
				hdaDynamicSQL = new DynamicQueryOPC_SQLProcedure(hda_sql, this, getDefaultTable(), "HDA_READ");
			}

			if (warning != null) {
				hdaDynamicSQL.addInvalidSQLWarning(warning);
			}
		} else if ("STMT".equalsIgnoreCase(hda_sql_type)) {

			String warning = null;

			if ("PROC".equalsIgnoreCase(autoSQLType)) {
				warning = getMismatchedSQLTypeError("HDA_SQL", "PROC", "HDA_SQL_TYPE", "STMT");
				if (logger.isLoggable(Level.WARNING)) {
					logger.warning(warning);
				}
			}

			hdaDynamicSQL = new DynamicQueryOPC_SQLStatement(hda_sql, this, getDefaultTable(), "HDA_READ");
			if (warning != null) {
				hdaDynamicSQL.addInvalidSQLWarning(warning);
			}
		} else {
			String error = "Invalid value for property HDA_SQL_TYPE: " + hda_sql_type;
			ServiceFault e = new ServiceFault(error, error, error);
			throw e;
		}
	}

	if (logger.isLoggable(Level.FINE))
		logger.exiting(CLASS_NAME, methodName);
	return hdaDynamicSQL;
}

/**
 * Builds and caches the processed-history wrapper, always as a procedure with no type property to
 * override it. The procedure class follows db_type, and a warning is attached when the SQL starts
 * like a plain statement.
 */
private IDynamicQueryOPC_SQL getHDAProcessedSQL() throws NamingException, SQLException, ServiceFault {

	String methodName = "getHDAProcessedSQL";

	if (logger.isLoggable(Level.FINE))
		logger.entering(CLASS_NAME, methodName);

	if (hdaProcessedSQL == null) {

		if (hda_process_sql == null || hda_process_sql.length() == 0) {

			String error = "DB Adapter configuration error: property HDA_PROCESSED_SQL is not defined";
			ServiceFault e = new ServiceFault(error, error, error);
			throw e;
		}

		String autoSQLType = solveReadSQLType(hda_process_sql);

		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("use auto solved sql type for hda processed sql:"	+ autoSQLType));
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("DB type: " + db_type + ", " + "autSQLType: " + autoSQLType));
		}

		String warning = null;

		if ("STMT".equalsIgnoreCase(autoSQLType)) {
			warning = getMismatchedSQLTypeError("HDA_SQL", "STMT", "HDA_SQL_TYPE", "PROC");
			if (logger.isLoggable(Level.WARNING)) {
				logger.warning(warning);
			}
		}

		if ("DB2".equals(db_type)) {
			hdaProcessedSQL = new DB2DynamicQueryOPC_SQLProcedure(hda_process_sql, this, getDefaultTable(), "HDA_PROCESSED");
		} else if ("Oracle".equals(db_type)) {
			hdaProcessedSQL = new OracleDynamicQueryOPC_SQLProcedure(hda_process_sql, this, getDefaultTable(), "HDA_PROCESSED");
		} else if ("Microsoft SQL Server".equals(db_type)) {
			hdaProcessedSQL = new MSSQLDynamicQueryOPC_SQLProcedure(hda_process_sql, this, getDefaultTable(), "HDA_PROCESSED");
		} else {
			hdaProcessedSQL = new DynamicQueryOPC_SQLProcedure(hda_process_sql, this, getDefaultTable(), "HDA_PROCESSED");
		}

		if (warning != null) {
			hdaProcessedSQL.addInvalidSQLWarning(warning);
		}
	}

	if (logger.isLoggable(Level.FINE))
		logger.exiting(CLASS_NAME, methodName);
	return hdaProcessedSQL;
}


/**
 * Reads raw history for several measurements of one POI. The ids are resolved to columns, the Date
 * bounds are converted to Timestamps and one query is run, giving one result per returned row.
 */
public List<IReadResult> historicalRead(String poiName, String[] measurementIds, Date startTime, Date endTime,
		long numberOfRecords, boolean boundValues) throws Exception {

	String methodName = "historyReadRaw multiple measurementIds";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME,  methodName);
	}

	String[] measurementAlias = new String[measurementIds.length];
	boolean allValid = areValidMeasurementIds(measurementIds, measurementAlias);

	List<IReadResult> resultList = null;

	if (allValid) {
		if (logger.isLoggable(Level.FINE))
			logger.fine(getFormatMessage("Measurement Id valid."));
		resultList = queryHDA_SQL(poiName, measurementIds, measurementAlias, new Timestamp(startTime.getTime()), new Timestamp(
				endTime.getTime()), numberOfRecords);
	} else {
		if (logger.isLoggable(Level.FINE))
			logger.fine(getFormatMessage("Measurement Id not valid, return code RETURN_NOTFOUND."));
		AdapterReadResult result = new AdapterReadResult(getServerId(), getAdapterId(), poiName);

		result.setReturnCode(1);
		resultList = new ArrayList<IReadResult>();
		resultList.add(result);
	}

	if (logger.isLoggable(Level.FINE)) {
		logger.exiting(CLASS_NAME, methodName);
	}
	
	return resultList;
}

/**
 * Single-id form that wraps the id in an array and delegates to the multi-id raw read.
 */
public List<IReadResult> historicalRead(String poiName, String measurementId, Date startTime, Date endTime,
		long numberOfRecords, boolean boundValues) throws Exception {

	String methodName = "historyReadRaw single measurementId";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME,  methodName);
	}
	
	String[] measurementIds = { measurementId };
	List<IReadResult> results = historicalRead(poiName, measurementIds, startTime, endTime, numberOfRecords, true);

	if (logger.isLoggable(Level.FINE)) {
		logger.exiting(CLASS_NAME, methodName);
	}
	return results;
}

/**
 * Reads processed history and returns an array parallel to measurementIds, where element i lists
 * the results for measurementIds[i].
 */
public List<IReadResult>[] historicalRead(String poiName, String[] measurementIds, Date startTime, Date endTime,
		long aggregateId, long sampleInterval) throws Exception {
	String methodName = "historicalRead(processed data, multiple measurement id)";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	String[] measurementAlias = new String[measurementIds.length];
	boolean allValid = areValidMeasurementIds(measurementIds, measurementAlias);

	List[] resultList = null;

	if (allValid == false) {
		if (logger.isLoggable(Level.FINE))
			logger.fine(getFormatMessage("Measurement Id not valid, return code RETURN_NOTFOUND."));
		AdapterReadResult result = new AdapterReadResult(getServerId(), getAdapterId(), poiName);

		result.setReturnCode(1);
		List<IReadResult> errorResultList = new ArrayList<IReadResult>();
		errorResultList.add(result);

		resultList = (List[]) Array.newInstance(ArrayList.class, measurementIds.length);
		for (int i = 0; i < resultList.length; i++) {
			resultList[i] = errorResultList;
		}
	} else {
		if (logger.isLoggable(Level.FINE))
			logger.fine(getFormatMessage("Measurement Id valid."));

		resultList = queryHDAProcessed_SQL(poiName, measurementIds, measurementAlias, new Timestamp(startTime.getTime()),
				new Timestamp(endTime.getTime()), aggregateId, sampleInterval);
	}

	if (logger.isLoggable(Level.FINE)) {
		logger.exiting(CLASS_NAME, methodName);
	}

	return resultList;
}

/**
 * Runs the processed SQL once per measurement, passing one alias each time, with AggregateId and
 * SampleInterval as parameters. Reversed bounds are swapped, and no order parameter is passed.
 * Every row's value is read from a column named VALUE, while the result keeps the caller's
 * measurement id. One parameter map is shared by all the queries.
 */
private List<IReadResult>[] queryHDAProcessed_SQL(String poiName, String[] measurementIds, String[] measurementAlias,
		Timestamp startTime, Timestamp endTime, long aggregateId, long sampleInterval) throws NamingException,
		SQLException, ServiceFault, ParseException {
	String methodName = "queryHDAProcessed_SQL";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	String dataSourceName = getDataSourceName();
	IDynamicQueryOPC_SQL dynamicSQL = getHDAProcessedSQL();
	ResultSet rs = null;

	// check if startTime > endTime, if yes, revert the start and end
	Timestamp startTime_r = startTime;
	Timestamp endTime_r = endTime;
	if (startTime.after(endTime)) {
		startTime_r = endTime;
		endTime_r = startTime;
		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("Start time is later than end time, HDA period reversed."));
		}
	}
	
	Map<String, Object> parameters = new Hashtable<String, Object>();
	parameters.put("AggregateId", aggregateId);
	parameters.put("SampleInterval", sampleInterval);

	if(isTimestampTypeString()){

		String startTime_s = formatTimestamp(startTime_r);
		String endTime_s = formatTimestamp(endTime_r);

		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("Column Timestamp is String, convert timestamps based on format and time zone properties"
					+ ", startTime: " + startTime_s + ", endTime: " + endTime_s));
		}

		parameters.put("Start_Time", startTime_s);
		parameters.put("End_Time", endTime_s);
	} else {
		parameters.put("Start_Time", startTime_r);
		parameters.put("End_Time", endTime_r);
	}

	List[] resultList = (List[]) Array.newInstance(ArrayList.class, measurementIds.length);
	// The processed SQL must return its aggregate in a column named VALUE, whatever measurement is
	// asked for.
	String[] valueAlias = { "VALUE" };

	try {
	for (int i = 0; i < measurementAlias.length; i++) {
		rs = dynamicSQL.getSQLQueryResultSet(dataSourceName, poiName, measurementAlias[i], parameters);
		String[] measurementId = { measurementIds[i] };
		resultList[i] = new ArrayList<IReadResult>();

		// A null result set leaves that measurement's list empty instead of failing.
		if (rs != null) {
			while (true) {
				AdapterReadResult result = createDBReadResult(poiName, measurementId, valueAlias, rs);
				if (logger.isLoggable(Level.FINE))
					logger.fine(getFormatMessage("processed data result: " + result));
				if (result != null) {
					resultList[i].add(result);
				} else {
					break;
				}
			}
		}
	}
	} finally {
	dynamicSQL.disconnect();
	}
	if (logger.isLoggable(Level.FINE)) {
		logger.fine(getFormatMessage("Connection closed"));
		logger.exiting(CLASS_NAME, methodName);
	}
	
	return resultList;
}

/**
 * Writes one group of current values through the cached write wrapper. The write data source name
 * is resolved before the wrapper is built, so the procedure class matches db_write_type. The
 * column types go along so the wrapper can bind values by type.
 */
private boolean writeDA_SQL(List<WriteDataDto> writeDataList) throws NamingException, SQLException, ServiceFault {

	String methodName = "writeDA_SQL";

	if (logger.isLoggable(Level.FINE))
		logger.entering(CLASS_NAME, methodName);

	String dataSourceName = getWriteDataSourceName();
	IDynamicWriteOPC_SQL dynamicSQL = getSynchronousWriteSQL();

	boolean result = dynamicSQL.writeOPCData(dataSourceName, writeDataList, this.getTableColumnType());

	if (logger.isLoggable(Level.FINE)) {
		logger.fine(getFormatMessage("Connection closed"));
		logger.exiting(CLASS_NAME, methodName);
	}
	
	return result;
}

/**
 * Writes current values. Every item gets the same current time and quality 192, replacing whatever
 * the caller set, and is then written in groups keyed by getKey. The result starts as "input not
 * empty", so an empty array returns false. Per-item outcomes are left on each WriteDataDto, as the
 * final logging reads them back.
 */
public boolean synchronousWriteData(WriteDataDto[] writeDatas) throws Exception {
	String methodName = "synchronousWriteData";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	boolean result = false;
	boolean allValid = areValidMeasurementIds(writeDatas);

	if (allValid) {
		// One timestamp for the whole call gives every item written together the same time.
		Timestamp timestamp = new Timestamp(System.currentTimeMillis());
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(timestamp);
		for (WriteDataDto writeData : writeDatas) {
			writeData.setTimestamp(calendar);
			writeData.setOpcQuality(192L);
		}
		result = writeDatas.length > 0;

		Map<String, List<WriteDataDto>> writeDataMap = createWriteDataMap(writeDatas);
		Iterator<Map.Entry<String, List<WriteDataDto>>> entries = writeDataMap.entrySet().iterator();

		while (entries.hasNext()) {
			Map.Entry<String, List<WriteDataDto>> entry = entries.next();
			String key = entry.getKey();
			List<WriteDataDto> writeDataList = entry.getValue();

			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("Write opc data with group key: " + key));
				logger.fine(getFormatMessage("number of write data: " + writeDataList.size()));
			}
			// Each group is written separately, and the returned value is true only when every
			// group written succeeds.
			result = writeDA_SQL(writeDataList) && result;
		}
	} else {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("Measurement Id not valid, return code RETURN_NOTFOUND."));
		}
	}

	if (logger.isLoggable(Level.FINE)) {
		if (logger.isLoggable(Level.FINE)) {
			for (WriteDataDto writeData : writeDatas) {
				logger.fine(getFormatMessage("Write result, poi: " + writeData.getPoi() + ", measurementId: "
						+ writeData.getMeasurementId() + ", result: " + writeData.isSuccess()));
			}
		}
		logger.exiting(CLASS_NAME, methodName);
	}
	
	return result;
}

/**
 * Writes one group of historical items. The POI, mode and timestamp are taken from the first item
 * and apply to the whole list. Mode INSERT uses the insert wrapper and REPLACE the replace
 * wrapper, matched case-insensitively. INSERT_REPLACE picks between them by checking whether a
 * record already exists at that timestamp. Any other mode leaves no wrapper and returns false.
 */
private boolean writeHDA_SQL(List<WriteDataDto> writeDataList) throws NamingException, SQLException, ServiceFault, ParseException {
	String methodName = "writeHDA_SQL";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	if (writeDataList == null || writeDataList.size() == 0) {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("The writeDataList is null or empty, error situation."));
			return false;
		}
	}

	WriteDataDto writeData = writeDataList.get(0);
	String poi = writeData.getPoi();
	String mode = writeData.getMode();
	Calendar timestamp = writeData.getTimestamp();
	boolean result = true;

	if (logger.isLoggable(Level.FINE)) {
		logger.fine(getFormatMessage("Poi: " + poi + ", timestamp: " + timestamp + ", Write mode: " + mode));
	}

	IDynamicWriteOPC_SQL dynamicSQL = null;
	String dataSourceName = getWriteDataSourceName();

	if ("INSERT".equalsIgnoreCase(mode)) {
		dynamicSQL = getHistoricalInsertSQL();
	} else 	if ("REPLACE".equalsIgnoreCase(mode)) {
		dynamicSQL = getHistoricalReplaceSQL();
	} else 	if ("INSERT_REPLACE".equalsIgnoreCase(mode)) {

		// Parallel arrays rebuilt from the items so the existence check can reuse the raw-history
		// query.
		String measurementIds[] = new String[writeDataList.size()];
		String measurementAlias[] = new String[writeDataList.size()];
		for (int i = 0; i < writeDataList.size(); i++) {
			measurementIds[i] = writeDataList.get(i).getMeasurementId();
			measurementAlias[i] = writeDataList.get(i).getMeasurementAlias();
		}

		// check if the historical value with the same timestamp for the POI exists
		boolean historicalValueExist = areHistoricalDataExist(dataSourceName, poi, measurementIds, measurementAlias, timestamp);

		// Only the first item's timestamp is checked, and the answer selects one wrapper for the
		// whole group.
		if (historicalValueExist) {
			dynamicSQL = getHistoricalReplaceSQL();
		} else {
			dynamicSQL = getHistoricalInsertSQL();
		}
	}

	// The wrapper is built after getWriteDataSourceName has run, so its class reflects the write
	// database type.
	if (dynamicSQL != null) {
		result = result
				&& dynamicSQL.writeOPCData(dataSourceName, writeDataList, this.getTableColumnType());
	} else {
		logger.fine(getFormatMessage("Fail to construct dynamic write SQL statement for mode " + mode));
		result = false;
	}

	if (logger.isLoggable(Level.FINE)) {
		logger.fine(getFormatMessage("Connection closed"));
	}

	if (logger.isLoggable(Level.FINE)) {
		logger.exiting(CLASS_NAME, methodName);
	}
	
	return result;
}

/**
 * Returns true when the raw-history SQL finds a row for the POI whose source timestamp equals the
 * given one to the millisecond. The query runs on the write data source, with a window from one
 * millisecond before to one millisecond after. Example: a timestamp of 1000 ms queries 999 to
 * 1001, and only a row at exactly 1000 counts; one at 1001 is ignored.
 */
private boolean areHistoricalDataExist(String dataSourceName, String poi, String[] measurementIds,
		String[] measurementAlias, Calendar timestamp) throws NamingException, SQLException, ServiceFault, ParseException {

	String methodName = "areHistoricalDataExist";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	boolean exist = false;

	// Epoch milliseconds of the item's Calendar, used to build the exact value and the window
	// bounds.
	long utc_time = timestamp.getTime().getTime();
	Timestamp v_timestamp = new Timestamp(utc_time);
	Timestamp v_timestamp_start = new Timestamp(utc_time - 1);
	Timestamp v_timestamp_end = new Timestamp(utc_time + 1);

	if (logger.isLoggable(Level.FINE)) {
		logger.fine(getFormatMessage("Check for existing measurement values at timestamp "
				+ AdapterTimestampFormat.formatLocalTimestamp(v_timestamp) + " for poi " + poi));
	}

	// query historical data within one millisecond around the timestamp
	List<IReadResult> results = queryHDA_SQL(poi, measurementIds, measurementAlias, v_timestamp_start, v_timestamp_end,
			getHda_max_records(), dataSourceName);

	if (results == null || results.size() < 1) {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("Record not found at timestamp "
					+ AdapterTimestampFormat.formatLocalTimestamp(v_timestamp_start)));
		}
		exist = false;
	} else {
		for (IReadResult result : results) {
			if (result.getSourceTimestamp().compareTo(v_timestamp) == 0) {

				if (logger.isLoggable(Level.FINE)) {
					logger.fine(getFormatMessage("Record found at timestamp "
							+ AdapterTimestampFormat.formatLocalTimestamp(v_timestamp)));
				}
				exist = true;
				break;
			}
		}
	}

	if (logger.isLoggable(Level.FINE)) {
		logger.exiting(CLASS_NAME, methodName);
	}
	
	return exist;
}

/**
 * Writes historical values. The caller's timestamps are kept, while numeric qualities may be
 * replaced by configured quality strings. Items are written group by group, and the result is true
 * only when every id is valid, the input is not empty and every group succeeds.
 */
public boolean historicalWriteData(WriteDataDto[] writeDatas) throws Exception {
	String methodName = "historicalWriteData";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	boolean result = false;
	boolean allValid = areValidMeasurementIds(writeDatas);
	// Runs after validation, so quality strings are set only on items whose ids resolved.
	goThroughWriteDtoQuality(writeDatas);
	result = allValid && writeDatas.length > 0;

	if (allValid) {
		Map<String, List<WriteDataDto>> writeDataMap = createWriteDataMap(writeDatas);
		Iterator<Map.Entry<String, List<WriteDataDto>>> entries = writeDataMap.entrySet().iterator();

		while (entries.hasNext()) {
			Map.Entry<String, List<WriteDataDto>> entry = entries.next();
			String key = entry.getKey();
			List<WriteDataDto> writeDataList = entry.getValue();

			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("Write opc data with group key: " + key));
				logger.fine(getFormatMessage("number of write data: " + writeDataList.size()));
			}
			result = writeHDA_SQL(writeDataList) && result;
		}
	} else {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("Measurement Id not valid, return code RETURN_NOTFOUND."));
		}
	}

	if (logger.isLoggable(Level.FINE)) {
		if (logger.isLoggable(Level.FINE)) {
			for (WriteDataDto writeData : writeDatas) {
				logger.fine(getFormatMessage("Write result, poi: " + writeData.getPoi() + ", measurementId: "
						+ writeData.getMeasurementId() + ", result: " + writeData.isSuccess()));
			}
		}
		logger.exiting(CLASS_NAME, methodName);
	}
	
	return result;
}

/**
 * Checks the read data source and returns a test result instead of throwing for lookup or SQL
 * failures. It opens a connection and, when a table is configured, runs SELECT COUNT(*) on it.
 * Without a table, success means only that a connection could be opened. The statement and
 * connection are closed in finally blocks, even when the query fails.
 */
public ITestResult testConnection() {
	String methodName  = "testConnection";
	if(logger.isLoggable(Level.FINE)){
		logger.entering(CLASS_NAME, methodName);
	}
	
	ITestResult testResult = null;
	
	try{
		DataSource ds = ResourceLocator.singleton().getDataSource(jdbc_name);
		Connection conn = ds.getConnection();
		try {
		
		String defaultTable = getDefaultTable();
		if(defaultTable != null){
			String testSQL = "SELECT COUNT(*) FROM " + defaultTable;
			Statement stmt = conn.createStatement();
			try {
			stmt.execute(testSQL);
			} finally {
			stmt.close();
			}
		}
		String testMsg = "DB Adapter connects with datasource " +
				jdbc_name + " to table " + defaultTable + " successfully";
		testResult = TestResultFactory.createTestResult(true, testMsg);
		} finally {
		conn.close();
		}
		
	} catch(NamingException e){
		logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
		String testMsg = getDataSourceLookupError(jdbc_name, "DB_JDBC_Name");
		testResult = TestResultFactory.createTestResult(false, testMsg);
	} catch(SQLException e){
		logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
		String testMsg = "SQL failure: " + e.getMessage();
		testResult = TestResultFactory.createTestResult(false, testMsg);
	}
	
	if(logger.isLoggable(Level.FINE)){
		logger.exiting(CLASS_NAME, methodName);
	}
	
	return testResult;
}

/**
 * Groups items by getKey, keeping input order within each group. Group order follows the
 * Hashtable, not the input, and a null key throws NullPointerException because Hashtable rejects
 * null keys.
 */
private Map<String, List<WriteDataDto>> createWriteDataMap(WriteDataDto[] writeDatas)
{
	Map<String, List<WriteDataDto>> writeDataMap = new Hashtable<String, List<WriteDataDto>>();

	for (WriteDataDto writeData : writeDatas)
	{
		String key = writeData.getKey();
		
		List<WriteDataDto> writeDataList = writeDataMap.get(key);
		if (writeDataList == null)
		{
			writeDataList = new ArrayList<WriteDataDto>();
			
			writeDataMap.put(key, writeDataList);
		}
		
		writeDataList.add(writeData);
	}

	return writeDataMap;
}

/**
 * Returns the cached column for an id as given, or null when nothing is cached yet.
 */
private String getMeasurementAliasFromCache(String measurement){
	String alias = null;
	if(measurementAliasMap != null){
		alias = measurementAliasMap.get(measurement);
	}
	return alias;
}

/**
 * Stores a resolved column for an id; the map is created on first use, and a later call for the
 * same id replaces the entry.
 */
private void setMeasurementAliasToCache(String measurement, String alias){
	if(measurementAliasMap == null){
		measurementAliasMap = new HashMap<String, String>();
	}
	measurementAliasMap.put(measurement, alias);
	if (logger.isLoggable(Level.FINE)) {
		logger.fine(getFormatMessage("setMeasurementAliasToCache, measurement: " + measurement + ", alias: " + alias));
	}
}

/**
 * Runs the alias SQL on the read data source and returns its answer, or null when no alias SQL is
 * configured; the wrapper is disconnected even when the query fails.
 */
private String queryMeasurementAlias(String measurement) throws ServiceFault, SQLException{
	String alias = null;
	IMeasurementAliasSQL measurementAliasSQL = getMeasurementAliasSQL();
	if(measurementAliasSQL != null) {
		String dataSourceName = getDataSourceName();
		try {
			alias = measurementAliasSQL.queryMeasurementAlias(dataSourceName, measurement);
		} finally {
			measurementAliasSQL.disconnect();
		}
	}
	return alias;
}


private void initDBInfo(String ds_jdbc_name) throws ServiceFault, SQLException {

  // Database type and column types are looked up once per endpoint and then reused. Whichever data
  // source is passed first, read or write, supplies db_type, and db_write_type is set from that
  // same lookup until getWriteDataSourceName looks up a configured write data source.
  if(db_type != null && tableColumnTypes != null) return;

  String methodName = "initDBInfo";

  if ( logger.isLoggable( Level.FINE ) ) logger.entering( CLASS_NAME,  methodName );

  DataSource ds = null;

  if(logger.isLoggable( Level.FINE ) ) logger.fine(getFormatMessage("Look up datasource: " + ds_jdbc_name));
  try {
    // Lookup failures of any kind become a ServiceFault so callers see a configuration error
    // rather than a naming exception.
    ds = ResourceLocator.singleton().getNonReferenceDataSource(ds_jdbc_name);
  } catch (Exception e) {

    logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);

    String error = getDataSourceLookupError(jdbc_name, "DB_JDBC_Name");
    ServiceFault se = new ServiceFault(error, error, error);
    throw se;
  }

  if(ds == null) {
    String error = getDataSourceLookupError(jdbc_name, "DB_JDBC_Name");
    ServiceFault se = new ServiceFault(error, error, error);
    throw se;
  }

  try {    
    
    // Column types are loaded before the type check, so a failure here leaves db_type null and the
    // whole lookup runs again on the next call.
    if(tableColumnTypes == null){
      tableColumnTypes = retrieveTableColumnTypes(ds);
    }
    
    if (db_type == null) {
      db_type = getDBTypeFromConnection(ds);
      db_write_type = db_type;

      if (logger.isLoggable(Level.FINE))
        logger.fine(getFormatMessage("Find out db type from connection: " + db_type));

    }

  } catch (Exception e) {

    String error = getConnectionError(jdbc_name, e);

    logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);

    ServiceFault se = new ServiceFault(error, error, error);
    throw se;
  }

  if ( logger.isLoggable( Level.FINE ) ) logger.exiting( CLASS_NAME, methodName );
}


/**
 * Besides returning the read JNDI name, it ensures database type and column types have been looked
 * up, which the wrapper builders depend on.
 */
private String getDataSourceName() throws ServiceFault, SQLException {

  initDBInfo(jdbc_name);
  return jdbc_name;
}

/**
 * Reads column metadata for the configured table through DatabaseMetaData.getColumns. The schema
 * and table names are upper-cased, and column names are stored upper-case with their JDBC type id,
 * type name, size and decimal digits. table_name must be set before this runs. A table that
 * metadata does not find yields an empty map.
 */
private Map<String, DBTableColumnType> retrieveTableColumnTypes(DataSource dataSource) throws SQLException {
  
  String methodName = "retrieveTableColumnTypes";
  
  if ( logger.isLoggable( Level.FINE ) ) logger.entering( CLASS_NAME,  methodName );
  
  Connection conn  = dataSource.getConnection();
  
  Map<String, DBTableColumnType> columnTypes = null;
  ResultSet columns = null;
  try {
  DatabaseMetaData metaData = conn.getMetaData();
  // A null schema means the schema is not used to narrow the lookup, per the JDBC getColumns
  // contract.
  columns = metaData.getColumns(null, schema_name != null ? schema_name.toUpperCase() : null, table_name.toUpperCase(), null);
  if(columns != null){
    
    columnTypes = new Hashtable<String, DBTableColumnType>();

    while(columns.next()){
      String column_name = columns.getString("COLUMN_NAME").toUpperCase();
      int data_type = columns.getInt("DATA_TYPE");
      String type_name = columns.getString("TYPE_NAME");
      int column_size = columns.getInt("COLUMN_SIZE");
      int decimal_digits = columns.getInt("DECIMAL_DIGITS");

      if (logger.isLoggable(Level.FINE))
        logger.fine(getFormatMessage("column_name: " + column_name + ", " +  "data_type: " + data_type + ", " +
            "type_name: " + type_name + ", " + "column_size: " + column_size + ", " + "decimal_digits: " + decimal_digits));

      columnTypes.put(column_name, new DBTableColumnType(column_name, data_type, type_name, column_size, decimal_digits));
    }
  } else {
    if (logger.isLoggable(Level.FINE))
      logger.fine(getFormatMessage("get columns resultset is null"));
  }
  } finally {
  if (columns != null) {
    columns.close();
  }
  conn.close();
  }
  
  if ( logger.isLoggable( Level.FINE ) ) logger.exiting( CLASS_NAME, methodName );
  
  return columnTypes;
}

private Map<String, DBTableColumnType> getTableColumnType(){
  return tableColumnTypes;
}

/**
 * Returns the JNDI name used for writes, falling back to jdbc_name, after running the shared
 * lookup. A separately configured write source also has its own product type looked up once, and a
 * failure there becomes a ServiceFault.
 */
private String getWriteDataSourceName() throws ServiceFault, SQLException {

  String targetJdbc_name = write_jdbc_name;

  if (targetJdbc_name == null) {
    targetJdbc_name = jdbc_name;

    if (logger.isLoggable(Level.FINE))
      logger.fine(getFormatMessage("Property DB_WRITE_JDBC_NAME" +
          " is not set, use property DB_JDBC_NAME for write datasourse: " + targetJdbc_name));
  }

  initDBInfo(targetJdbc_name);

  // A configured write data source may be a different product, so its type is looked up once on its own.
  if (write_jdbc_name != null && !db_write_type_resolved) {
    try {
      db_write_type = getDBTypeFromConnection(ResourceLocator.singleton().getNonReferenceDataSource(write_jdbc_name));
    } catch (Exception e) {
      logger.logp(Level.SEVERE, CLASS_NAME, "getWriteDataSourceName", e.getMessage(), e);
      String error = getConnectionError(write_jdbc_name, e);
      throw new ServiceFault(error, error, error);
    }
    db_write_type_resolved = true;
  }

  return targetJdbc_name;
}

/**
 * Maps the connection's product name to "Oracle", "DB2" or "Microsoft SQL Server" by a
 * case-insensitive substring test in that order, or returns null when none matches. The connection
 * is closed even when metadata access fails.
 */
private String getDBTypeFromConnection(DataSource dataSource) throws SQLException {

  String methodName = "getDBTypeFromConnection";

  if ( logger.isLoggable( Level.FINE ) ) logger.entering( CLASS_NAME,  methodName );

  Connection conn  = dataSource.getConnection();

  String result = null;
  String dbName = null;

  try {
  DatabaseMetaData metaData = conn.getMetaData();

  dbName = metaData.getDatabaseProductName();

  String dbName_upperCase = dbName.toUpperCase();
  int index = dbName_upperCase.indexOf("Oracle".toUpperCase());
  if(index != -1){
    result = "Oracle";
  } else {
    index = dbName_upperCase.indexOf("DB2".toUpperCase());
    if(index != -1){
      result = "DB2"; 
    } else {
      index = dbName_upperCase.indexOf("Microsoft SQL Server".toUpperCase());
      if(index != -1){
        result = "Microsoft SQL Server"; 
      }
    }
  }
  } finally {
  conn.close();
  }

  if ( logger.isLoggable( Level.FINE ) ) logger.fine(getFormatMessage("DB name: " + dbName + ", db_type: " + result));

  if ( logger.isLoggable( Level.FINE ) ) logger.exiting( CLASS_NAME, methodName );
  return result;
}

/**
 * Returns "schema.table" when both are set, the table alone when only it is set, and null
 * otherwise. Example: schema "S1" and table "DATA" give "S1.DATA".
 */
private String getDefaultTable() {
	if(table_name != null && schema_name != null){
		return schema_name + "." + table_name;
	} else if(table_name != null){
		return table_name;
	}
	return null;
}

/**
 * Decides once whether the timestamp column holds text, by reading the type of the "TimeStamp"
 * entry in the properties map. Only the type "String", in any case, gives true. A missing entry
 * gives false, and that answer is cached too.
 */
@Override
public boolean isTimestampTypeString(){
	
	String methodName = "isTimestampTypeString";
	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}
	if(isTimestampTypeString == null){
		
		isTimestampTypeString = Boolean.FALSE;
		
		Map<String, AdapterPropertyItem> propertiesMap = getPropertiesMap();
		AdapterPropertyItem timestampProperty = propertiesMap.get("TimeStamp");
		if(timestampProperty != null){
			String type = timestampProperty.getType();
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("Column timestamp type: " + type));
			}
			if("String".equalsIgnoreCase(type)){
				isTimestampTypeString = Boolean.TRUE;
			}
		} else {
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("Property timestamp is not set."));
			}
		}
	}
	
	if (logger.isLoggable(Level.FINE)) {
		logger.fine(getFormatMessage("IsTimestmap typed string: " + isTimestampTypeString));
	}
	
	if (logger.isLoggable(Level.FINE)) {
		logger.exiting(CLASS_NAME, methodName);
	}
	return isTimestampTypeString;
}

/**
 * Convert message to a format that can be written to the console, log,
 * traces, or in an error message
 * 
 * @param msg Message
 * 
 * @return formatted message
 */

private static String getFormatMessage(String msg) {

	String formatInfo = MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_DBSAD, "CDIAB100I",
			new String[] { msg });

	return formatInfo;
}

/**
 * Same as getFormatMessage but uses the warning message key, for messages logged at warning level.
 */
private static String getFormatWarning(String msg) {
	String formatInfo = MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_DBSAD, "CDIAB100W",
			new String[] { msg});
	return formatInfo;
}

/**
 * Builds the creation log message from the server and adapter ids.
 */
private static String getCreateAdapterEndpointInfo(String serverId, String adapterId) {
	String methodName = "getCreateAdapterEndpointInfo";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	String[] parms = { serverId, adapterId };
	String formatInfo = MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_DBSAD, "CDIAB101I", parms);

	if (logger.isLoggable(Level.FINE)) {
		logger.exiting(CLASS_NAME, methodName);
	}

	return formatInfo;
}

/**
 * Builds the warning attached to a wrapper whose configured SQL type differs from the type
 * detected from its text.
 */
private String getMismatchedSQLTypeError(String sqlName, String autoType, String typeProperty, String configType) {
	String methodName = "getMismatchedSQLTypeError";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	String[] parms = { sqlName, autoType, typeProperty, configType };
	String formatError = MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_DBSAD, "CDIAB104W", parms);

	if (logger.isLoggable(Level.FINE)) {
		logger.exiting(CLASS_NAME, methodName);
	}
	
	return formatError;
}

/**
 * Builds the message reported when a data source cannot be looked up, naming the JNDI name and the
 * property it came from.
 */
private String getDataSourceLookupError(String jdbc_name, String property_name) {

	String methodName = "getDataSourceLookupError";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	String[] parms = { jdbc_name, property_name };
	String formatError = MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_DBSAD, "CDIAB101E", parms);

	if (logger.isLoggable(Level.FINE)) {
		logger.exiting(CLASS_NAME, methodName);
	}

	return formatError;
	
}

/**
 * Builds a connection failure message from the JNDI name and the exception text; a null exception
 * message becomes an empty string so the message still has two parameters.
 */
private String getConnectionError(String jdbc_name, Exception e) {

	String methodName = "getConnectionError";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	String[] parms = new String[2];
	parms[0] = jdbc_name;
	
	String exception = e.getMessage();
	if (exception != null) {
		parms[1] = exception;
	} else {
		parms[1] = "";
	}
	
	String formatError = MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_DBSAD, "CDIAB105E", parms);

	if (logger.isLoggable(Level.FINE)) {
		logger.exiting(CLASS_NAME, methodName);
	}

	return formatError;
	
}

/**
 * Wraps free text in the adapter's generic error message.
 */
protected String getErrorMessage(String msg) {

	String methodName = "getErrorMessage";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	String[] parms = new String[1];
	parms[0] = msg;
	
	String formatError = MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_DBSAD, "CDIAB100E", parms);

	if (logger.isLoggable(Level.FINE)) {
		logger.exiting(CLASS_NAME, methodName);
	}

	return formatError;
	
}

/**
 * Same as the one-argument form, with the exception text appended after ", Exception: " when it is
 * not null.
 */
protected String getErrorMessage(String msg, Exception e) {

	String methodName = "getErrorMessage";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	String[] parms = new String[1];
	parms[0] = msg;

	String exception = e.getMessage();
	if (exception != null) {
		parms[0] += ", Exception: " + exception;
	}
	String formatError = MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_DBSAD, "CDIAB100E", parms);

	if (logger.isLoggable(Level.FINE)) {
		logger.exiting(CLASS_NAME, methodName);
	}

	return formatError;
	
}

/**
 * Builds the error for an adapter that has no measurement columns configured.
 */
private String getNoMeasurementDefinedError(String adapterId){

	String methodName = "getNoMeasurementDefinedError";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	String[] parms = { adapterId };
	String formatError = MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_DBSAD, "CDIAB106E", parms);

	if (logger.isLoggable(Level.FINE)) {
		logger.exiting(CLASS_NAME, methodName);
	}

	return formatError;
}

/**
 * Builds the error for a measurement id that resolves to no configured column.
 */
private String getMeasurementNotDefinedError(String measurement, String adapterId) {

	String methodName = "getNoMeasurementDefinedError";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	String[] parms = { measurement, adapterId };
	String formatError = MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_DBSAD, "CDIAB107E", parms);

	if (logger.isLoggable(Level.FINE)) {
		logger.exiting(CLASS_NAME, methodName);
	}

	return formatError;
}

/**
 * Builds the error for a required property, such as an SQL text or the POI column, that is not
 * set.
 */
private String getPropertyNotDefinedError(String property, String adapterId) {

	String methodName = "getNoMeasurementDefinedError";

	if (logger.isLoggable(Level.FINE)) {
		logger.entering(CLASS_NAME, methodName);
	}

	String[] parms = { property, adapterId };
	String formatError = MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_DBSAD, "CDIAB108E", parms);

	if (logger.isLoggable(Level.FINE)) {
		logger.exiting(CLASS_NAME, methodName);
	}

	return formatError;
}

/**
 * Lists ids, data source, database type, table and column settings, then each measurement item,
 * one per line, for diagnostics.
 */
@Override
public String toString() {
	StringBuffer result = new StringBuffer();

	result.append("serverId: " + getServerId() + "\n");
	result.append("adapterId: " + getAdapterId() + "\n");
	result.append("jdbc_name: " + jdbc_name + "\n");
	result.append("db_type: " + db_type + "\n");
	result.append("schema_name: " + schema_name + "\n");
	result.append("table_name: " + table_name + "\n");
	result.append("column_poi: " + column_poi + "\n");
	result.append("column_timestamp: " + column_timestamp + "\n");
	result.append("column_quality: " + column_quality + "\n");

	for (AdapterPropertyItem measurement : column_measurements) {
		result.append(measurement.toString() + "\n");
	}

	return result.toString();
}

}
