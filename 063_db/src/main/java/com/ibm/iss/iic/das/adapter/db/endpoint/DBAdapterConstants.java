/*
 * Gathers the string constants of the database adapter, covering operation types, property and
 * category names and SQL variable names. It also defines the syntax that marks placeholders in SQL
 * templates: square brackets wrap a configured property such as a schema or column name, curly
 * braces wrap a runtime variable, and doubled dollar signs wrap a variable in the older form. One
 * array per SQL kind lists the variables that kind may contain. The default DA, HDA and write
 * templates are built once during class initialization by the helper methods, in declaration
 * order.
 */
package com.ibm.iss.iic.das.adapter.db.endpoint;

public class DBAdapterConstants {
    
	public static final String COPYRIGHT = "\n\n" +
			"Licensed Materials - Property of IBM\n\n" +
			"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
			"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n" +
			"IBM Corp.\n\n";
	
	// UI and OPC Type
	public final static String OPC_TYPE_DA_READ = "DA_READ";
	public final static String OPC_TYPE_HDA_READ = "HDA_READ";
	public final static String OPC_TYPE_HDA_PROCESSED = "HDA_PROCESSED";
	public final static String OPC_TYPE_DA_WRITE = "DA_WRITE";
	public final static String OPC_TYPE_HDA_INSERT = "HDA_INSERT";
	public final static String OPC_TYPE_HDA_REPLACE = "HDA_REPLACE";
	
    public final static String PROPS_SERVERID = "SERVERID";
    public final static String PROPS_ADAPTERID = "ADAPTERID";
    public final static String PROPS_CATEGORY = "CATEGORY";
    public final static String PROPS_NAME = "NAME";
    public final static String PROPS_VALUE = "VALUE";
    public final static String PROPS_TYPE = "TYPE";
    public final static String PROPS_DESCRIPTION = "DESCRIPTION"; //descriptions of supported properties
	
	/**
	 * The EJB's getAdapterType returns this value, so it is the type string the adapter reports.
	 */
	public final static String TYPE_DB = "DB";
	public final static String CATEGORY_CONNECTION = "Connection";
	public final static String CATEGORY_PROPERTY = "Property";
	public final static String CATEGORY_COLUMN = "Column";
	public final static String CATEGORY_MEASUREMENT = "Measurement";
	
	// Connection properties
	public final static String CONNECTION_DB_JDBC_NAME = "DB_JDBC_Name";
	public final static String CONNECTION_DB_WRITE_JDBC_NAME = "DB_WRITE_JDBC_Name";
	public final static String CONNECTION_DB_TYPE = "DB_Type";
	public final static String DB_TYPE_DB2 = "DB2";
	public final static String DB_TYPE_ORACLE = "Oracle";
	/**
	 * The value is the full product name with spaces, unlike the single-word DB2 and Oracle
	 * values.
	 */
	public final static String DB_TYPE_MSSQL = "Microsoft SQL Server";
	public final static String DB_PROC_CALL = "CALL";
	public final static String CONNECTION_SCHEMA_NAME = "Schema_Name";
	public final static String CONNECTION_TABLE_NAME = "Table_Name";
	
	// Generic properties
	public final static String PROPERTY_TIMESTAMP_FORMAT="Timestamp_Format";
	public final static String PROPERTY_TIME_ZONE="Time_Zone";
	public final static String PROPERTY_DA_SQL="DA_SQL";
	public final static String PROPERTY_HDA_SQL="HDA_SQL";
	public final static String PROPERTY_DA_SQL_TYPE="DA_SQL_TYPE";
	public final static String PROPERTY_HDA_SQL_TYPE="HDA_SQL_TYPE";
	public final static String PROPERTY_DA_WRITE_SQL="DA_WRITE_SQL";
	public final static String PROPERTY_DA_WRITE_SQL_TYPE="DA_WRITE_SQL_TYPE";
	public final static String PROPERTY_HDA_INSERT_SQL="HDA_INSERT_SQL";
	public final static String PROPERTY_HDA_INSERT_SQL_TYPE="HDA_INSERT_SQL_TYPE";
	public final static String PROPERTY_HDA_REPLACE_SQL="HDA_REPLACE_SQL";
	public final static String PROPERTY_HDA_REPLACE_SQL_TYPE="HDA_REPLACE_SQL_TYPE";
	public final static String PROPERTY_HDA_PROCESSED_SQL="HDA_PROCESSED_SQL";
	public final static String PROPERTY_MEASUREMENT_ALIAS_SQL="MEASUREMENT_ALIAS_SQL";
	public final static String PROPERTY_QUALITY_GOOD="QUALITY_GOOD";
	public final static String PROPERTY_QUALITY_BAD="QUALITY_BAD";
	public final static String PROPERTY_QUALITY_UNCERTAIN="QUALITY_UNCERTAIN";

	public final static String QUALITY_ARRAY_DELIMITOR=",";
	public final static String SQL_TYPE_AUTO="AUTO";
	public final static String SQL_TYPE_STMT="STMT";
	public final static String SQL_TYPE_PROC="PROC";
	
	// Column properties
	public final static String COLUMN_POI="POI";
	public final static String COLUMN_QUALITY="Quality";
	public final static String COLUMN_TIMESTAMP="TimeStamp";
	/**
	 * Differs from COLUMN_TIMESTAMP, "TimeStamp", only in the case of the second s, so a
	 * case-insensitive comparison would not tell the two apart.
	 */
	public final static String COLUMN_TIMESTAMP_TYPE_TIMESTAMP="Timestamp";
	public final static String COLUMN_TIMESTAMP_TYPE_STRING="String";

	// SQL Variables
	public final static String VARIABLE_MEASUREMENT_LIST="Measurement_List";
	public final static String VARIABLE_MEASUREMENT_ITEM="Measurement_Item";

	public final static String VARIABLE_MEASUREMENT_VALUES="Measurement_Value_List";
	public final static String VARIABLE_MEASUREMENT_VALUE="Measurement_Item_Value";
	public final static String VARIABLE_MEASUREMENT_UPDATE_LIST="Measurement_Update_List";

	//Column Variables - POI has the same name as its column property
	public final static String VARIABLE_TIMESTAMP="TimeStamp";
	/**
	 * The timestamp and quality variables reuse the column constants' values, so in a template
	 * only the bracket kind separates them: [TimeStamp] is the configured column property and
	 * {TimeStamp} is the runtime variable.
	 */
	public final static String VARIABLE_QUALITY="Quality";

	//Table Variables
	public final static String VARIABLE_FROM_TABLES="Tables";

	//HDA & HDA_PROCESSED Variables
	public final static String VARIABLE_STARTTIME="Start_Time";
	public final static String VARIABLE_ENDTIME="End_Time";
	
	//HDA Variables
	public final static String VARIABLE_ITEM_ID="ItemID";
	public final static String VARIABLE_NOOFRECORDS="NoOfRecords";
	public final static String VARIABLE_AGGREGATEID="AggregateId";
	public final static String VARIABLE_SAMPLEINTERVAL="SampleInterval";

	//POI List Variables
	public final static String VARIABLE_POI_LIST="POI_List";
	
	//For HDA SQL query
	public final static String VARIABLE_RESULT_ORDER="Order";
	public final static String VARIABLE_RESULT_REVERSE_ORDER="Reverse_Order";
	public final static String VARIABLE_POI_STRING="POI_string";
	
	/**
	 * Processed-history result column names are upper case, unlike the mixed-case Quality and
	 * TimeStamp column properties.
	 */
	public final static String COLUMN_HDA_PROCESSED_VALUE = "VALUE";
	public final static String COLUMN_HDA_PROCESSED_QUALITY = "QUALITY";
	public final static String COLUMN_HDA_PROCESSED_TIMESTAMP = "TIMESTAMP";

	/**
	 * One array per SQL kind lists the variable names that kind may contain. POI is in every array
	 * except the measurement-alias one, and Start_Time and End_Time appear only in the HDA and
	 * HDA_PROCESSED arrays.
	 */
	public final static String[] VALID_DA_SQL_VARIABLES={VARIABLE_MEASUREMENT_LIST,COLUMN_POI,VARIABLE_FROM_TABLES,VARIABLE_POI_LIST,VARIABLE_POI_STRING};
	public final static String[] VALID_HDA_SQL_VARIABLES={VARIABLE_MEASUREMENT_LIST,VARIABLE_FROM_TABLES,VARIABLE_STARTTIME,VARIABLE_ENDTIME, COLUMN_POI,VARIABLE_NOOFRECORDS,VARIABLE_RESULT_ORDER,VARIABLE_RESULT_REVERSE_ORDER,VARIABLE_POI_STRING};
	public final static String[] VALID_DA_WRITE_VARIABLES={VARIABLE_MEASUREMENT_LIST,VARIABLE_MEASUREMENT_VALUES,VARIABLE_MEASUREMENT_VALUE,VARIABLE_TIMESTAMP,COLUMN_POI,VARIABLE_FROM_TABLES};
	/**
	 * Only this array has AggregateId and SampleInterval, and apart from the alias array it is the
	 * only one holding Measurement_Item.
	 */
	public final static String[] VALID_HDA_PROCESSED_VARIABLES={VARIABLE_MEASUREMENT_ITEM, VARIABLE_MEASUREMENT_LIST, VARIABLE_STARTTIME, VARIABLE_ENDTIME, COLUMN_POI, VARIABLE_AGGREGATEID, VARIABLE_SAMPLEINTERVAL};
	public final static String[] VALID_HDA_INSERT_VARIABLES={VARIABLE_MEASUREMENT_LIST,VARIABLE_MEASUREMENT_VALUES, COLUMN_POI,VARIABLE_TIMESTAMP, VARIABLE_QUALITY,VARIABLE_FROM_TABLES};
	/**
	 * Uses Measurement_Update_List where the DA write and HDA insert arrays use Measurement_List.
	 */
	public final static String[] VALID_HDA_REPLACE_VARIABLES={VARIABLE_MEASUREMENT_UPDATE_LIST, COLUMN_POI,VARIABLE_TIMESTAMP, VARIABLE_QUALITY,VARIABLE_FROM_TABLES,VARIABLE_POI_STRING};
	public final static String[] VALID_MEASUREMENT_ALIAS_SQL_VARIABLES={VARIABLE_MEASUREMENT_ITEM};
	
	//Custom SQL Syntax
	public final static char CUSTOM_SQL_PROPERTY_START='[';
	public final static char CUSTOM_SQL_PROPERTY_END=']';
	public final static char CUSTOM_SQL_VARIABLE_START='{';
	public final static char CUSTOM_SQL_VARIABLE_END='}';
	/**
	 * The start and end markers are the same "$$" text, so an opening marker can only be told from
	 * a closing one by pairing them in order, as in $$POI$$.
	 */
	public final static String CUSTOM_OLD_SQL_VARIABLE_START="$$";
	public final static String CUSTOM_OLD_SQL_VARIABLE_END="$$";
	/**
	 * '?' is the JDBC prepared-statement parameter marker.
	 */
	public final static char PREPARED_SQL_V='?'; //i.e. Optional Arg List element placeholder

        // SQL Starts
        public final static String[] SQL_READ_STMT_STARTS = {"SELECT"};
        public final static String[] SQL_UPDATE_STMT_STARTS = {"INSERT", "UPDATE", "DELETE"};

	/**
	 * Wraps a property name in square brackets with no trimming or escaping, so "Schema_Name"
	 * becomes "[Schema_Name]".
	 */
	public static String getPropertyParamStr(String param_name) {
		StringBuilder sb = new StringBuilder().append(CUSTOM_SQL_PROPERTY_START);
		sb.append(param_name).append(CUSTOM_SQL_PROPERTY_END);
		return sb.toString();
	}
	
	/**
	 * Wraps a variable name in curly braces, so "POI" becomes "{POI}"; createSQLVariable builds
	 * the same string.
	 */
	public static String getVariableParamStr(String variable_name){
		StringBuilder sb = new StringBuilder().append(CUSTOM_SQL_VARIABLE_START);
		sb.append(variable_name).append(CUSTOM_SQL_VARIABLE_END);
		return sb.toString();
	}

	/**
	 * Builds the older variable form, so "POI" becomes "$$POI$$".
	 */
	public static String getOldVariableParamStr(String variable_name){
		StringBuilder sb = new StringBuilder().append(CUSTOM_OLD_SQL_VARIABLE_START);
		sb.append(variable_name).append(CUSTOM_OLD_SQL_VARIABLE_END);
		return sb.toString();
	}

	/**
	 * Checks only the first and last characters. "{POI}" and "{}" give true, "{" gives false
	 * because it does not end with a closing brace, "{a}{b}" gives true, and a null argument
	 * throws NullPointerException.
	 */
	public static boolean isSQLVariable(String v){
		if(v.startsWith(String.valueOf(CUSTOM_SQL_VARIABLE_START))&&v.endsWith(String.valueOf(CUSTOM_SQL_VARIABLE_END))) return true;
		return false;
	}

	public static String createSQLVariable(String v){
		StringBuilder sb = new StringBuilder().append(CUSTOM_SQL_VARIABLE_START);
		sb.append(v).append(CUSTOM_SQL_VARIABLE_END);
		return sb.toString();
	}

	//Default SQL variables
	public final static String DEFAULT_SQL_SELECT_CLAUSE = new StringBuilder()
	        .append(" SELECT ").append(getPropertyParamStr(COLUMN_TIMESTAMP)).append(", ")
	        .append(getVariableParamStr(VARIABLE_MEASUREMENT_LIST)).toString();
	/**
	 * Together with the select clause this gives " SELECT [TimeStamp], {Measurement_List}"
	 * followed by " FROM [Schema_Name].[Table_Name]"; each clause starts with a space so the
	 * clauses can be joined directly.
	 */
	public final static String DEFAULT_SQL_FROM_CLAUSE = new StringBuilder().append(" FROM ")
	        .append(getPropertyParamStr(CONNECTION_SCHEMA_NAME)).append(".")
	        .append(getPropertyParamStr(CONNECTION_TABLE_NAME)).toString();
	//Default DA SQL
	public final static String DEFAULT_DA_SQL_WHERE_CLAUSE = new StringBuilder()
	        .append(" WHERE ").append(getPropertyParamStr(COLUMN_POI)).append(" = ")
	        .append(getVariableParamStr(COLUMN_POI)).append(" AND ")
	        .append(getPropertyParamStr(COLUMN_TIMESTAMP)).append(" = ").append("(SELECT MAX(")
	        .append(getPropertyParamStr(COLUMN_TIMESTAMP)).append(") ").append("FROM ")
	        .append(getPropertyParamStr(CONNECTION_SCHEMA_NAME)).append(".")
	        .append(getPropertyParamStr(CONNECTION_TABLE_NAME)).append(" ").append("WHERE ")
	        .append(getPropertyParamStr(COLUMN_POI)).append(" = ")
	        .append(getVariableParamStr(COLUMN_POI)).append(" )").toString();
	/**
	 * Expands to " SELECT [TimeStamp], {Measurement_List} FROM [Schema_Name].[Table_Name] WHERE
	 * [POI] = {POI} AND [TimeStamp] = (SELECT MAX([TimeStamp]) FROM [Schema_Name].[Table_Name]
	 * WHERE [POI] = {POI} )", which selects the newest row for one POI. The clause fields are read
	 * through the class name, which Java does not check for forward references, so declaring this
	 * field above them would quietly insert the text "null".
	 */
	public final static String DEFAULT_DA_SQL = new StringBuilder(DBAdapterConstants.DEFAULT_SQL_SELECT_CLAUSE).append(DBAdapterConstants.DEFAULT_SQL_FROM_CLAUSE).append(DBAdapterConstants.DEFAULT_DA_SQL_WHERE_CLAUSE).toString();
	//Default HDA SQL
	public final static String DEFAULT_HDA_SQL_WHERE_CLAUSE = new StringBuilder()
	        .append(" WHERE ").append(getPropertyParamStr(COLUMN_POI)).append(" = ")
	        .append(getVariableParamStr(COLUMN_POI)).append(" AND ")
	        .append(getPropertyParamStr(COLUMN_TIMESTAMP)).append(" >= ")
	        .append(getVariableParamStr(VARIABLE_STARTTIME)).append(" AND ")
	        .append(getPropertyParamStr(COLUMN_TIMESTAMP)).append(" < ")
	        .append(getVariableParamStr(VARIABLE_ENDTIME)).toString();
	/**
	 * The HDA template ends with "WHERE [POI] = {POI} AND [TimeStamp] >= {Start_Time} AND
	 * [TimeStamp] < {End_Time}", a half-open range that includes the start time and excludes the
	 * end time. The write template below is "INSERT INTO [Schema_Name].[Table_Name] VALUES " and
	 * stops after VALUES and its trailing space.
	 */
	public final static String DEFAULT_HDA_SQL = new StringBuilder(DBAdapterConstants.DEFAULT_SQL_SELECT_CLAUSE).append(DBAdapterConstants.DEFAULT_SQL_FROM_CLAUSE).append(DBAdapterConstants.DEFAULT_HDA_SQL_WHERE_CLAUSE).toString();

	//Default DA WRITE SQL
	public final static String DEFAULT_DA_WRITE_SQL = new StringBuilder()
	        .append("INSERT INTO ").append(getPropertyParamStr(CONNECTION_SCHEMA_NAME))
	        .append(".").append(getPropertyParamStr(CONNECTION_TABLE_NAME))
	        .append(" VALUES ").toString();

	/**
	 * These are the standard SQL sort keywords for ascending and descending order.
	 */
	public final static String SQL_ORDER_ASC="ASC";
	public final static String SQL_ORDER_DESC="DESC";
	
}
