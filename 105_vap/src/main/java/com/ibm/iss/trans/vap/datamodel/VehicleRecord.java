/*
 * Holds a vehicle with a registration number and a vehicle type reference, and carries it from CSV
 * input into TRANSMODEL.VEHICLE. loadFromCSV reads and checks a row, resolving the type through
 * VehicleTypeFactory, and Add inserts it. UpdateLog compares it with the stored record, logs each
 * changed field and writes the merged record with Update.
 */
package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.fieldstream.FieldStream;
import com.ibm.iss.trans.vap.infrastructure.DBConnection;
import com.ibm.iss.trans.vap.logger.Logger;

public class VehicleRecord extends DataRecord {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n5725D70\n\n(C) Copyright Example Vendor 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor.\n\n";

	String registrationNumber;
	DataRecord vehicleTypeRef;
	
	@Override
	public void loadFromCSV(FieldStream fs) throws Exception {
        // Delete rows read no fields, so their registration number and type stay null.
        if(isDelete()){
            return;
        }

    	String info = Logger.getLocalizedStr(LogMsg.CIHVP2058E.toString()) + getRecordName();
        final String funcName = "loadFromCSV()";

        registrationNumber = fs.getString();
        String vtExtId = fs.getString();
		// An add requires a vehicle type; an update may leave it out and keep the stored one.
		if(isAdd()){
            if(vtExtId == null){
        		Logger.error(VehicleRecord.class, funcName, LogMsg.CIHVP2069E, "<vehicleTypeId>");
        		throw new Exception(info);
            }
        }
        // A given type extId must match a known vehicle type, or the row is rejected.
        if(vtExtId != null){
        	vehicleTypeRef = VehicleTypeFactory.getInstance().getRecord(vtExtId);
        	if(vehicleTypeRef == null){
        		Logger.error(VehicleRecord.class, funcName, LogMsg.CIHVP2064E, "<vehicleTypeId:" + vtExtId + ">" +
        				"[" + VehicleTypeFactory.getInstance().getTableName() + "]");
        		throw new Exception(info);
        	}
        }
		if(isUpdate()){
            if(registrationNumber == null && vtExtId == null){
            	Logger.error(VehicleRecord.class, funcName, LogMsg.CIHVP2072E, "<registrationNumber>,<vehicleTypeId>");
            	throw new Exception(info);
            }
		}
	}
	@Override
	public void Add() throws Exception {
		Object[] param = new Object[5];
		param[0] = extId;
		param[1] = registrationNumber;
		// vehicleTypeRef is set for every add, since loadFromCSV rejects an add without a
		// resolvable type.
		param[2] = vehicleTypeRef.id;
		param[3] = SQLSTMT.getCurrentTime();
		param[4] = "1970-01-01 00:00:00";
		id = DBConnection.PreparedUpdate("INSERT INTO TRANSMODEL.VEHICLE(extId,registrationNumber,vehicleTypeRef,createTime,deleteTime) VALUES(?,?,?,?,?)", param, true);
	}

	@Override
	public void Update() throws Exception {
		Object[] param = new Object[3];
		// A type reference with id 0 is swapped for the stored type with the same extId, so the id
		// written comes from that record.
		if(vehicleTypeRef.id == 0){
			vehicleTypeRef = VehicleTypeFactory.getInstance().getDBRecord(vehicleTypeRef.extId);
		}
		param[0] = registrationNumber;
		param[1] = vehicleTypeRef.id;
		param[2] = id;
		DBConnection.PreparedUpdate("UPDATE TRANSMODEL.VEHICLE SET registrationNumber=?,vehicletyperef=? WHERE id=?", param, false);
	}

	@Override
	public void UpdateLog() throws Exception {
		// Non-null incoming fields are compared with a clone of the stored record, and changes are
		// copied into the stored record and logged; the type is compared by extId, not by object.
		VehicleRecord newRecord = (VehicleRecord)getLoader().getDBRecord(extId);
		VehicleRecord oldRecord = (VehicleRecord)newRecord.clone();

		if(registrationNumber!= null && !registrationNumber.equals(oldRecord.registrationNumber)){
			newRecord.registrationNumber = registrationNumber;
			LogUpdate(oldRecord.id,"REGISTERATIONNUMBER",oldRecord.registrationNumber,registrationNumber);
		}
		if(vehicleTypeRef!= null && !oldRecord.vehicleTypeRef.extId.equals(vehicleTypeRef.extId)){
			newRecord.vehicleTypeRef = vehicleTypeRef;
			LogUpdate(oldRecord.id,"VEHICLETYPEREF",oldRecord.vehicleTypeRef.extId,vehicleTypeRef.extId);
		}
		if(isUpdated){
			newRecord.Update();
		}		
	}

	@Override
	public void loadFromDB(FieldStream fs) throws Exception {
		registrationNumber = fs.getString();
		// The type reference is resolved from the numeric id read from the row.
		vehicleTypeRef = VehicleTypeFactory.getInstance().getDBRecord(fs.getLong());
	}
	@Override
	DataRecordLoader getLoader() {
		return VehicleFactory.getInstance();
	}
	@Override
	public String getRecordName() {
		return "Vehicle";
	}
}
