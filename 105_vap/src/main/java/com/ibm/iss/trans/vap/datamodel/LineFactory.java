package com.ibm.iss.trans.vap.datamodel;

/**
 * This class presents a LineLoader that is used to load Line information.
 * This class is related to the following tables:
 * Line
 */
public class LineFactory extends DataRecordLoader {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n\n5725D70\n\n(C) Copyright Examplesoft 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExamplesoft.\n\n";

	private LineFactory(){}
	
	/**
	 * Single instance, created when the class loads. The constructor is private.
	 */
	private static DataRecordLoader instance = new LineFactory(); 
	
	/**
	 * return LineLoader's table name
	 * @return tableName
	 */
	public String getTableName(){ 
		return TABLE_NAME;
	}
	
	/**
	 * return LineLoader's record name
	 * @return recordName
	 */
	public String getRecordName(){ 
		return RECORD_NAME;
	}
	
	/**
	 * Get line factory instance
	 * @return Loader instance
	 */
	public static DataRecordLoader getInstance(){ 
		return instance;
	}
	
	@Override
	public String getSQL2LoadDB() {	
		// After ID and EXTID, the order must match LineRecord.loadFromDB. The column is
		// geoOperationsName, while the record field is geoOperationName.
		String ALL_FIELD = "ID,EXTID,NAME,function_,geoOperationsName,type_,fleetSize,region,groupOfOperatorRef";	
		return ALL_FIELD;
	}

	@Override
	public DataRecord create() {
		return new LineRecord();
	}
	
	public static final String TABLE_NAME="LINE"; 
	public static final String RECORD_NAME="Line"; 
}
