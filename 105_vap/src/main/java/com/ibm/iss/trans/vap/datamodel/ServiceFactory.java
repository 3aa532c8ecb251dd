/*
 * Serves as the single loader for service records. It names the SERVICE table and the "Service"
 * record, creates empty ServiceRecord objects, and supplies PARAM_LOAD_SERVICE as the column list
 * to load.
 */
package com.ibm.iss.trans.vap.datamodel;

public class ServiceFactory extends DataRecordLoader {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n5725D70\n\n(C) Copyright Example Vendor 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor.\n\n";

	/**
	 * Created eagerly when the class loads, and getInstance returns this one object; the private
	 * constructor blocks any other.
	 */
	private static DataRecordLoader instance = new ServiceFactory();
	public static final String RECORD_NAME= "Service";
	
	/**
	 * to disable outside instantiation
	 */
	private ServiceFactory() {
	}
	
	@Override
	public String getTableName() {
		return SQLSTMT.DB_TABLE_SERVICE;
	}

	@Override
	public String getRecordName() {
		return RECORD_NAME;
	}

	@Override
	public DataRecord create() {
		return new ServiceRecord();
	}
	
	public static DataRecordLoader getInstance() {
		return instance;
	}

	@Override
	public String getSQL2LoadDB() {
		return SQLSTMT.PARAM_LOAD_SERVICE;
	} 

}
