/*
 * Provides the single loader for vehicle records: it names the VEHICLE table, creates empty
 * VehicleRecord objects and lists the columns read from the database. The instance is built once
 * at class load, and the private constructor keeps it the only one.
 */
package com.ibm.iss.trans.vap.datamodel;

public class VehicleFactory extends DataRecordLoader {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n5725D70\n\n(C) Copyright Example Vendor 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor.\n\n";

	private VehicleFactory(){}
	private static DataRecordLoader instance = new VehicleFactory();
	public static final String TABLE_NAME = "VEHICLE";
	public static final String RECORD_NAME = "Vehicle";
	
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
		return new VehicleRecord();
	}

	@Override
	public String getSQL2LoadDB() {
		// REGISTRATIONNUMBER and VEHICLETYPEREF come in the order VehicleRecord.loadFromDB reads
		// them.
		return "ID,EXTID,REGISTRATIONNUMBER,VEHICLETYPEREF";
	}

}
