/*
 * Holds one vehicle type row and moves it between CSV input, the TRANSMODEL.VEHICLETYPE table and
 * an update log. loadFromCSV and loadFromDB read the same eight values in the same order from a
 * FieldStream. Add inserts the row, and Update rewrites it by id. UpdateLog merges the non-null
 * CSV values into the stored row and logs each change. The static refferFactory and reffedfield
 * link the type to the VEHICLETYPEREF field served by the VehicleFactory.
 */
package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.fieldstream.FieldStream;
import com.ibm.iss.trans.vap.infrastructure.DBConnection;
import com.ibm.iss.trans.vap.logger.Logger;

public class VehicleTypeRecord extends DataRecord {
    public static final String COPYRIGHT = "\n\n" +
            "Licensed Materials - Property of ExampleCo\n\n" +
            "5725D70\n\n" +
            "(C) Copyright ExampleCo 2013 All Rights Reserved\n\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with\n" +
            "ExampleCo.\n\n";
	/**
	 * Wrapper types let null mean a field was left empty; UpdateLog treats null as "keep the
	 * stored value".
	 */
	String name;
	String description;
	Double length;
	Boolean reversingDirection;
	Boolean selfPropelled;
	Integer seatingCapacity;
	Integer standingCapacity;
	Integer specialPlaceCapacity;
	

	public void loadFromCSV(FieldStream fs) throws Exception {
		final String funcName = "loadFromCSV(FieldStream)";
		// A delete record returns before reading any value fields, so the rest of the stream's
		// fields stay unread.
		if ( isDelete() )
			return;
		name = fs.getString();
		description = fs.getString();
		length = fs.getDouble();
		reversingDirection = fs.getBoolean();
		selfPropelled = fs.getBoolean();
		seatingCapacity = fs.getInt();
		standingCapacity = fs.getInt();
		specialPlaceCapacity = fs.getInt();
		// An update must change at least one field. If all eight values are null there is nothing
		// to apply, so the expected column list is logged and the load fails with the record name
		// appended to the message.
		if ( isUpdate() && name==null  && description == null  && length == null  && reversingDirection == null 
				&& selfPropelled == null  && seatingCapacity == null  && standingCapacity == null  && specialPlaceCapacity == null ) {
			Logger.error(VehicleTypeRecord.class,
					funcName, LogMsg.CIHVP2072E,
					"<name>,<description>,<length>,<reversingDirection>,<selfPropelled>,<seatingCapacity>,<standingCapacity>,<specialPlaceCapacity>");
			throw new Exception(Logger.getLocalizedStr(LogMsg.CIHVP2058E.toString()) +
					getRecordName());
		}
		
	}

	/**
	 * Reads the fields in the same order as loadFromCSV, without the delete or empty-update
	 * checks.
	 */
	public void loadFromDB(FieldStream fs) throws Exception {
		name = fs.getString();
		description = fs.getString();
		length = fs.getDouble();
		reversingDirection = fs.getBoolean();
		selfPropelled = fs.getBoolean();
		seatingCapacity = fs.getInt();
		standingCapacity = fs.getInt();
		specialPlaceCapacity = fs.getInt();
	}

	/**
	 * The eleven values line up with the eleven placeholders, with createTime set to the current
	 * time. Whatever PreparedUpdate returns for this call is kept as id.
	 */
	public void Add() throws Exception {
		Object[] param ={
			extId,name,description,length,reversingDirection,selfPropelled,seatingCapacity,standingCapacity,specialPlaceCapacity,
			SQLSTMT.getCurrentTime(),"1970-01-01 00:00:00"		
			};
		id = DBConnection.PreparedUpdate("INSERT INTO TRANSMODEL.VEHICLETYPE"
				+"(extId,name,description,length,reversingDirection,selfPropelled,seatingCapacity,standingCapacity,specialPlaceCapacity,createTime,deleteTime)" 
				+" VALUES(?,?,?,?,?,?,?,?,?,?,?)", param,true);
	}
	
	/**
	 * id comes last because it fills the WHERE placeholder, after the eight SET columns.
	 */
	public void Update() throws Exception {
		Object[] param ={
			name,description,length,reversingDirection,selfPropelled,seatingCapacity,standingCapacity,specialPlaceCapacity,id
			};
		DBConnection.PreparedUpdate("UPDATE TRANSMODEL.VEHICLETYPE"
				+" SET name=?,description=?,length=?,reversingDirection=?,"
				+"selfPropelled=?,seatingCapacity=?,standingCapacity=?,specialPlaceCapacity=?" 
				+" WHERE id=?", param,false);
	}

	public void UpdateLog() throws Exception {
		// Starts from the stored row found by extId and keeps an unchanged clone, so each log
		// entry can show the old value while newRecord collects the new ones. For example, a
		// stored seatingCapacity of 40 and a CSV value of 45 set newRecord to 45 and log
		// SEATINGCAPACITY as 40 to 45; an empty CSV value leaves 40 in place.
		VehicleTypeRecord newRecord = (VehicleTypeRecord) getLoader().getDBRecord(extId);
		VehicleTypeRecord oldRecord = (VehicleTypeRecord) newRecord.clone();
		if (name != null && !name.equals(oldRecord.name)) {
			newRecord.name = name;
			this.LogUpdate(oldRecord.id, "NAME", oldRecord.name, this.name);
		}
		if (description != null && !description.equals(oldRecord.description)) {
			newRecord.description = description;
			this.LogUpdate(oldRecord.id, "DESCRIPTION", oldRecord.description, this.description);
		}
		if (length != null && !length.equals(oldRecord.length)) {
			newRecord.length = length;
			this.LogUpdate(oldRecord.id, "LENGTH", oldRecord.length, this.length);
		}
		if (reversingDirection != null && oldRecord.reversingDirection != reversingDirection) {
			newRecord.reversingDirection = reversingDirection;
			this.LogUpdate(oldRecord.id, "REVERSINGDIRECTION", oldRecord.reversingDirection, this.reversingDirection);
		}
		if (selfPropelled != null &&  oldRecord.selfPropelled != selfPropelled) {
			newRecord.selfPropelled = selfPropelled;
			this.LogUpdate(oldRecord.id, "SELFPROPELLED", oldRecord.selfPropelled, this.selfPropelled);
		}
		if (seatingCapacity != null && !seatingCapacity.equals(oldRecord.seatingCapacity)) {
			newRecord.seatingCapacity = seatingCapacity;
			this.LogUpdate(oldRecord.id, "SEATINGCAPACITY", oldRecord.seatingCapacity, this.seatingCapacity);
		}
		if (standingCapacity != null && !standingCapacity.equals(oldRecord.standingCapacity)) {
			newRecord.standingCapacity = standingCapacity;
			this.LogUpdate(oldRecord.id, "STANDINGCAPACITY", oldRecord.standingCapacity, this.standingCapacity);
		}
		if (specialPlaceCapacity != null && !specialPlaceCapacity.equals(oldRecord.specialPlaceCapacity)) {
			newRecord.specialPlaceCapacity = specialPlaceCapacity;
			this.LogUpdate(oldRecord.id, "SPECIALPLACECAPACITY", oldRecord.specialPlaceCapacity, this.specialPlaceCapacity);
		}
		// The merged row is written back only when isUpdated is set. newRecord.Update then writes
		// all eight columns using the stored id.
		if (this.isUpdated)
			newRecord.Update();
	}
	/**
	 * Returns the table name given by refferFactory, which is the VehicleFactory instance.
	 */
	protected String getRefferTable() {
		return refferFactory.getTableName();
	}

	protected String getReffedField() {
		return reffedfield;
	}
	/**
	 * Column name returned by getReffedField; refferFactory below supplies the matching table.
	 */
	private static String reffedfield = "VEHICLETYPEREF";
	private static DataRecordLoader refferFactory = VehicleFactory.getInstance();

	@Override
	protected DataRecordLoader getRefferFactory() {
		return refferFactory;
	}
	@Override
	DataRecordLoader getLoader() {
		return VehicleTypeFactory.getInstance();
	}
	public String getRecordName() {
		return "VehicleType";
	}


}
