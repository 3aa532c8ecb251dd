/*
 * Supplies the single loader for route records: it names the ROUTE table and the Route record,
 * builds empty RouteRecord objects, and lists the columns for database loads, where NAME,
 * DIRECTIONREF and LINEREF follow the order RouteRecord.loadFromDB reads them.
 */
package com.ibm.iss.trans.vap.datamodel;

public class RouteFactory extends DataRecordLoader {
	
	public static final String COPYRIGHT = 
			   "\n\nLicensed Materials - Property of Example Corp\n\n"
			   + "5725D70\n\n"
		       + "(C) Copyright Example Corp. 2013 All Rights Reserved\n\n"
		       + "US Government Users Restricted Rights - Use, duplication or\n"
		       + "disclosure restricted by GSA ADP Schedule Contract with\n"
		       + "Example Corp.\n\n";
	
	public static final String TABLE_NAME = "ROUTE";
	public static final String RECORD_NAME = "Route";
	
	private RouteFactory(){
	}
	
	/**
	 * Built once at class load; the private constructor keeps it the only instance.
	 */
	private static DataRecordLoader instance = new RouteFactory();
	
	@Override
	public String getTableName() {
		return TABLE_NAME;
	}
	
	@Override
	public String getRecordName() {
		return RECORD_NAME;
	}
	
	public static DataRecordLoader getInstance(){
		return instance;
	}

	@Override
	public DataRecord create() {
		return new RouteRecord();
	}

	@Override
	public String getSQL2LoadDB() {
		return "ID,EXTID,NAME,DIRECTIONREF,LINEREF";
	}
}
