/*
 * Keeps one route's name and its links to a direction record and a line record, and moves them
 * between CSV input, the TRANSMODEL.ROUTE table and the change log. loadFromCSV resolves the CSV
 * extIds through the line and direction loaders, loadFromDB resolves stored ids, and Add inserts
 * using the ids of both references. UpdateLog compares the incoming values with the stored record
 * by extId, logs each change, and then calls Update, which swaps any reference still holding id 0
 * for its stored record before writing.
 */
package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.fieldstream.FieldStream;
import com.ibm.iss.trans.vap.infrastructure.DBConnection;
import com.ibm.iss.trans.vap.logger.Logger;

public class RouteRecord extends DataRecord{
	public static final String COPYRIGHT = 
		   "\n\nLicensed Materials - Property of Example Corp\n\n"
		   + "5725D70\n\n"
	       + "(C) Copyright Example Corp. 2013 All Rights Reserved\n\n"
	       + "US Government Users Restricted Rights - Use, duplication or\n"
	       + "disclosure restricted by GSA ADP Schedule Contract with\n"
	       + "Example Corp.\n\n";
	
	private String name;
	private DataRecord directionRef;
	private DataRecord lineRef;
	
	@Override
	public void Add() throws Exception {
		// Both references are set by this point, because loadFromCSV rejects an add that lacks a
		// line or a direction.
		Object[] param = new Object[]{
				extId,
				name,
				directionRef.id,
				lineRef.id,
				SQLSTMT.getCurrentTime(),
				"1970-01-01 00:00:00"
			};

		id = DBConnection.PreparedUpdate("INSERT INTO TRANSMODEL.ROUTE(extId,name,directionRef,lineRef,createTime,deleteTime) VALUES(?,?,?,?,?,?)",
				param, true);
	}
	
	@Override
	public void Update() throws Exception {
		
		// Slots match the placeholders of the UPDATE below: name, direction id, line id, then the
		// route's own id.
		Object[] param = new Object[4];
		
		//a reference with id 0 is a new record; fetch the stored one
		//from the database to get its id
		if(directionRef.id == 0){
			directionRef = DirectionFactory.getInstance().getDBRecord(directionRef.extId);
		}
		if(lineRef.id == 0){
			lineRef = LineFactory.getInstance().getDBRecord(lineRef.extId);
		}
		
		param[0] = name;
		param[1] = directionRef.id;
		param[2] = lineRef.id;
		param[3] = id;
		
		DBConnection.PreparedUpdate("UPDATE TRANSMODEL.ROUTE SET name=?,directionref=?,lineref=? WHERE id=?", param,
				false);
	}
	
	@Override
	public void UpdateLog() throws Exception {
		// oldRecord holds the stored values for logging while newRecord collects the changes; any
		// field the CSV left null keeps its stored value.
		RouteRecord newRecord = (RouteRecord)getLoader().getDBRecord(extId);
		RouteRecord oldRecord = (RouteRecord)newRecord.clone();
		
		if(name != null){
			if(!name.equals(oldRecord.name)){
				newRecord.name = name;
				LogUpdate(oldRecord.id, "NAME", oldRecord.name, name);
			}
		}
		
		if(directionRef != null){
			//compare by extId, since a new reference may not have an id yet
			if(!oldRecord.directionRef.extId.equals(directionRef.extId)){
				newRecord.directionRef = directionRef;
				LogUpdate(oldRecord.id, "DIRECTIONREF", oldRecord.directionRef.extId, directionRef.extId);
			}
		}
		
		//reference to line
		if(lineRef != null){
			if(!oldRecord.lineRef.extId.equals(lineRef.extId)){
				newRecord.lineRef = lineRef;
				LogUpdate(oldRecord.id, "LINEREF", oldRecord.lineRef.extId, lineRef.extId);
			}
		}
		
		// Nothing is written unless isUpdated is true.
		if(isUpdated == true){
			newRecord.Update();
		}
	}
	
	@Override
	public void loadFromCSV(FieldStream fs) throws Exception {
		
		if(isDelete()){
			return;
		}
		
		final String funcName = "loadFromCSV(FieldStream)";
		name = fs.getString();
		
		
		// CSV order is name, line, direction, which differs from the database order of direction
		// before line.
		String lineExtId = fs.getString();
		String directionExtId = fs.getString();
		
		//Used when errors occurs in this record
		String einfo = Logger.getLocalizedStr(LogMsg.CIHVP2058E.toString()) + getRecordName();
		
		// An add needs both references but not a name.
		if(isAdd() && (lineExtId == null || directionExtId == null)){
			String info = "<lineId>,<directionId>";
			Logger.error(RouteRecord.class, funcName, LogMsg.CIHVP2069E, info);
			throw new Exception(einfo);
		}
		
		// An update needs at least one field; for example a null name and a null direction with
		// line L1 passes and changes only the line.
		if(isUpdate() && (name == null && lineExtId == null && directionExtId == null)){
			String info = "<name>,<lineId>,<directionId>";
			Logger.error(RouteRecord.class, funcName, LogMsg.CIHVP2072E, info);
			throw new Exception(einfo);
		}
		
		//must get line record existing in table
		lineRef = lineExtId == null ? null : LineFactory.getInstance().getRecord(lineExtId);
		// A missing line only sets the fail flag, so the direction lookup is still tried and
		// logged before isError decides on the single throw.
		if(lineExtId != null && lineRef == null){
			Logger.error(RouteRecord.class, funcName, LogMsg.CIHVP2064E,
				"<lineId:" + lineExtId + ">");
			this.setLoadFailFlag();
		}
		
		directionRef = directionExtId == null ? null : DirectionFactory.getInstance().getRecord(directionExtId);
		if(directionExtId != null && directionRef == null){
			Logger.error(RouteRecord.class, funcName, LogMsg.CIHVP2064E,
				"<directionId:" + directionExtId + ">");
			this.setLoadFailFlag();
		}
		
		
		//if error occurs, throw
		if(isError()){
			throw new Exception(einfo);
		}
	}
	
	@Override
	public void loadFromDB(FieldStream fs) throws Exception {
		name = fs.getString();
		// Reads name, then the direction id, then the line id, matching the NAME, DIRECTIONREF,
		// LINEREF tail of the load column list.
		directionRef = DirectionFactory.getInstance().getDBRecord(fs.getLong());
		lineRef = LineFactory.getInstance().getDBRecord(fs.getLong());
	}
	
	public DataRecord getLineRef(){
		return lineRef;
	}
	
	@Override
	protected String getRefferTable() {
		return refferFactory.getTableName();
	}
	
	@Override
	protected String getReffedField() {
		return reffedfield;
	}
	
	/**
	 * Gives ROUTEREF, the column through which journey-pattern rows point at a route.
	 */
	private static String reffedfield = RouteFactory.getInstance().getTableName() + "REF";
	
	private static DataRecordLoader refferFactory = JourneyPatternFactory.getInstance();
	
	@Override
	protected DataRecordLoader getRefferFactory() {
		return refferFactory;
	}

	@Override
	DataRecordLoader getLoader() {
		return RouteFactory.getInstance();
	}
	
	@Override
	public String getRecordName() {
		return RouteFactory.RECORD_NAME;
	}
}
