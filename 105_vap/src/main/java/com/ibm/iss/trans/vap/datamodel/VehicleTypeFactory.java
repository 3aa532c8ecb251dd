/*
 * Provides the single loader for vehicle types, which VehicleRecord uses to resolve type
 * references by extId or by database id. It names the VEHICLETYPE table, creates empty
 * VehicleTypeRecord objects and lists the columns to load. The one instance is built at class load
 * behind a private constructor.
 */
package com.ibm.iss.trans.vap.datamodel;

public class VehicleTypeFactory extends DataRecordLoader {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n5725D70\n\n(C) Copyright Example Vendor 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor.\n\n";

	private VehicleTypeFactory(){}
	private static DataRecordLoader instance = new VehicleTypeFactory();
	public static final String TABLE_NAME = "VEHICLETYPE";
	public static final String RECORD_NAME = "VehicleType";
	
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
		return new VehicleTypeRecord();
	}

	@Override
	public String getSQL2LoadDB() {
		return "ID,EXTID,NAME,DESCRIPTION,LENGTH,REVERSINGDIRECTION,SELFPROPELLED,SEATINGCAPACITY,STANDINGCAPACITY,SPECIALPLACECAPACITY";
	}
	
}
