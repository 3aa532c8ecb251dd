/*
 * Holds one Service row and moves it between CSV input, database rows and the TRANSMODEL.SERVICE
 * table. loadFromCSV reads the fields in a fixed order and checks the required fields for an add
 * or an update. It then resolves the line and journey pattern ids into records through their
 * factories. loadFromDB rebuilds the same fields from a database stream, with references stored as
 * numeric ids. Add and Update write the resolved references as foreign key ids. UpdateLog merges
 * incoming non-null fields into the stored copy, logs each changed column and then calls Update on
 * that copy. checkDBRef reports dated vehicle journeys that still point at this service.
 */
package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.fieldstream.FieldStream;
import com.ibm.iss.trans.vap.infrastructure.DBConnection;
import com.ibm.iss.trans.vap.logger.Logger;

import java.util.ArrayList;

public class ServiceRecord extends DataRecord {
	static final public String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n5725D70\n\n(C) Copyright IBM Corp. 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
	
	/**
	 * Column in the referring dated vehicle journey table that holds the service reference;
	 * checkDBRef and getReffedField both use it.
	 */
	private static String reffedfield = "serviceRef";
	private static DataRecordLoader refferFactory = DatedVehicleJourneyFactory.getInstance(null);
	
	@Override
	public void loadFromCSV(FieldStream csvRecord) throws Exception{
		// Returning here leaves the stream unread, so a delete row carries only what the base
		// class already consumed.
		if(isDelete()) return; //for delete record, no need to laod
		
		String funcName = "loadFromCSV(FieldStream)";
		// The CSV field order is fixed: name, number, active, type, operativeSystem, outgoing
		// journey pattern id, return journey pattern id, line id; reordering these reads shifts
		// every later field.
		name = csvRecord.getString();
		number = csvRecord.getString();
		active = csvRecord.getBoolean();
		type = csvRecord.getString();
		operativeSystem = csvRecord.getString();
		String outJpnRef = csvRecord.getString();
		String retJpnRef = csvRecord.getString();
		String lRef = csvRecord.getString();
		// One message is built up front and thrown for every failure path in this method.
		String einfo = Logger.getLocalizedStr(LogMsg.CIHVP2058E.toString())+getRecordName();  
		if(isAdd()){
			// An add needs a non-empty line id plus name, number, active and type; operativeSystem
			// and both journey patterns may be absent.
			if(lRef==null||lRef.isEmpty()||name ==null||number ==null||active==null||type==null) {
				String info = "<name>,<number>,<active>,<type>,<lineId>";
				Logger.error(ServiceRecord.class, funcName, LogMsg.CIHVP2069E, info);
				throw new Exception(einfo);
			}
		}
		if(isUpdate()){
			// An update is rejected only when every field is null, since then there is nothing to
			// change.
			if(name == null&& number == null&& active==null&& type==null&& operativeSystem==null&& outJpnRef==null&& retJpnRef==null&& lRef==null) {
				Logger.error(ServiceRecord.class, funcName, LogMsg.CIHVP2072E, "<name>,<number>,<active>,<type>,<operativeSystem>,<outgoingJourneyPatternId>,<returnJourneyPatternId>,<lineId>");
				throw new Exception(einfo);
			}
		}
		
		//foreign Key check
		if(lRef!=null){
			// A failed lookup logs and sets the load-fail flag without returning, so a row with
			// several bad ids reports all of them before the final check throws.
			lineRef = LineFactory.getInstance().getRecord(lRef);
			if(lineRef==null) {
				Logger.error(ServiceRecord.class, funcName, LogMsg.CIHVP2064E, "<lineId:"+lRef+">[" +LineFactory.getInstance().getTableName()+ "]");
				setLoadFailFlag();
			}
		}
		if(outJpnRef!=null){
			outgoingJourneyPatternRef = JourneyPatternFactory.getInstance().getRecord(outJpnRef);
			if(outgoingJourneyPatternRef==null) {
				Logger.error(ServiceRecord.class, funcName, LogMsg.CIHVP2064E, "<outgoingJourneyPatternId:"+outJpnRef+">" + "[" + JourneyPatternFactory.getInstance().getTableName()+ "]");
				setLoadFailFlag();
			}
		}
		if(retJpnRef!=null){
			returnJourneyPatternRef = JourneyPatternFactory.getInstance().getRecord(retJpnRef);
			if(returnJourneyPatternRef==null) {
				Logger.error(ServiceRecord.class, funcName, LogMsg.CIHVP2064E, "<returnJourneyPatternId:"+retJpnRef+">" + "[" + JourneyPatternFactory.getInstance().getTableName()+ "]");
				setLoadFailFlag();
			}
		}
		
		// Raises the shared message once after all reference checks have had a chance to log.
		if(isError()) throw new Exception(einfo);
	}

	@Override
	public void loadFromDB(FieldStream fs) throws Exception {
		name = fs.getString();
		number = fs.getString();
		active = fs.getBoolean();
		type = fs.getString();
		operativeSystem = fs.getString();
		// References are stored as database ids and turned back into records through each
		// factory's getDBRecord(long).
		outgoingJourneyPatternRef = JourneyPatternFactory.getInstance().getDBRecord(fs.getLong());
		returnJourneyPatternRef = JourneyPatternFactory.getInstance().getDBRecord(fs.getLong());
		lineRef = LineFactory.getInstance().getDBRecord(fs.getLong());
	}
	
	@Override
	public void Add() throws Exception{
		// The eleven parameters line up one to one with the eleven columns of the INSERT below.
		Object[] param = new Object[11];
		param[0] = extId;
		param[1] = name;
		param[2] = number;
		param[3] = active;
		param[4] = type;
		param[5] = operativeSystem;
		param[6] = outgoingJourneyPatternRef!=null?outgoingJourneyPatternRef.id:null;
		param[7] = returnJourneyPatternRef!=null?returnJourneyPatternRef.id:null;
		param[8] = lineRef.id;
		param[9] = SQLSTMT.getCurrentTime();
		// New rows get the same deleteTime value that the factory queries require for a row to
		// count as live.
		param[10] = "1970-01-01 00:00:00";
		String sql = "INSERT INTO TRANSMODEL.SERVICE (EXTID,NAME,NUMBER,ACTIVE,TYPE,OPERATIVESYSTEM,OUTGOINGJOURNEYPATTERNREF,RETURNJOURNEYPATTERNREF,LINEREF,CREATETIME,DELETETIME) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
		// The value PreparedUpdate returns becomes this record's id, which later updates use in
		// their WHERE clause.
		this.id = DBConnection.PreparedUpdate(sql, param, true);
		
	}


	@Override
	public void Update() throws Exception{
		Object[] param = new Object[9];
		// An id of 0 means the referenced record carries no database id, so it is fetched again by
		// extId to obtain the stored row's id before it is written as a foreign key.
		if(outgoingJourneyPatternRef!=null&&outgoingJourneyPatternRef.id==0) outgoingJourneyPatternRef = JourneyPatternFactory.getInstance().getDBRecord(outgoingJourneyPatternRef.extId);
		if(returnJourneyPatternRef!=null&&returnJourneyPatternRef.id==0) returnJourneyPatternRef = JourneyPatternFactory.getInstance().getDBRecord(returnJourneyPatternRef.extId);
		if(lineRef.id==0) lineRef =  LineFactory.getInstance().getDBRecord(lineRef.extId);
		param[0]= name;
		param[1]= number;
		param[2]= active;
		param[3]= type;
		param[4]= operativeSystem;
		param[5]= outgoingJourneyPatternRef!=null?outgoingJourneyPatternRef.id:null;
		param[6]= returnJourneyPatternRef!=null?returnJourneyPatternRef.id:null;
		param[7]= lineRef.id;
		// The record id comes last because it binds the WHERE clause.
		param[8]= id;
		String sql = "UPDATE TRANSMODEL.SERVICE SET NAME=?,NUMBER=?,ACTIVE=?,TYPE=?,OPERATIVESYSTEM=?,OUTGOINGJOURNEYPATTERNREF=?,RETURNJOURNEYPATTERNREF=?,LINEREF=? WHERE id=?";
		DBConnection.PreparedUpdate(sql, param, false);
	}
	@Override
	public void UpdateLog() throws Exception{
		// The stored record is loaded by extId and cloned, so oldRecord keeps the values from
		// before the merge while newRecord collects the changes; a null incoming field means that
		// column is left as stored.
		ServiceRecord newRecord = (ServiceRecord) getLoader().getDBRecord(extId);
		ServiceRecord oldRecord = (ServiceRecord)newRecord.clone();
		if(name!=null){
			if(!oldRecord.name.equals(name)){
				newRecord.name=name;
				LogUpdate(oldRecord.id,"NAME", oldRecord.name, name);
			}
		}
		if(number!=null){
			if(!oldRecord.number.equals(number)){
				newRecord.number=number;
				LogUpdate(oldRecord.id,"NUMBER", oldRecord.number, number);
			}
		}
		if(active!=null){
			if(!oldRecord.active.equals(active)){
				newRecord.active=active;
				LogUpdate(oldRecord.id,"ACTIVE", oldRecord.active, active);
			}
		}
		if(type!=null){
			if(!oldRecord.type.equals(type)){
				newRecord.type=type;
				LogUpdate(oldRecord.id,"TYPE", oldRecord.type, type);
			}
		}
		if(operativeSystem!=null){
			// operativeSystem and the two journey pattern references may be null in the stored
			// row, so their comparisons allow for a null old value; references are compared by
			// extId, not by object.
			if(oldRecord.operativeSystem==null||!oldRecord.operativeSystem.equals(operativeSystem)){
				newRecord.operativeSystem=operativeSystem;
				LogUpdate(oldRecord.id,"OPERATIVESYSTEM", oldRecord.operativeSystem, operativeSystem);
			}
		}
		if(outgoingJourneyPatternRef!=null){
			if(oldRecord.outgoingJourneyPatternRef == null ||(!oldRecord.outgoingJourneyPatternRef.extId.equals(outgoingJourneyPatternRef.extId))){
				newRecord.outgoingJourneyPatternRef=outgoingJourneyPatternRef;
				LogUpdate(oldRecord.id,"OUTGOINGJOURNEYPATTERNREF", oldRecord.outgoingJourneyPatternRef==null?null:oldRecord.outgoingJourneyPatternRef.extId, outgoingJourneyPatternRef.extId);
			}
		}
		if(returnJourneyPatternRef!=null){
			if(oldRecord.returnJourneyPatternRef == null||(!oldRecord.returnJourneyPatternRef.extId.equals(returnJourneyPatternRef.extId))){
				newRecord.returnJourneyPatternRef=returnJourneyPatternRef;
				LogUpdate(oldRecord.id,"RETURNJOURNEYPATTERNREF", oldRecord.returnJourneyPatternRef==null?null:oldRecord.returnJourneyPatternRef.extId, returnJourneyPatternRef.extId);
			}
		}
		if(lineRef!=null){
			if(!oldRecord.lineRef.extId.equals(lineRef.extId)){
				newRecord.lineRef=lineRef;
				LogUpdate(oldRecord.id,"LINEREF", oldRecord.lineRef.extId, lineRef.extId);
			}
		}
		// Writes the merged copy only when isUpdated is set; otherwise no SQL runs.
		if(isUpdated ) newRecord.Update();
	}

	@Override
	DataRecordLoader getLoader() {
		return ServiceFactory.getInstance();
	}

	@Override
	protected DataRecordLoader getRefferFactory() {
		return refferFactory;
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
	 * Check the referred records in DB, return the reffer record extId OR NULL if no Referred record
	 */
	@Override
	public String checkDBRef() throws Exception{
		
		//check for DatedVehicleJourney ref 
		ArrayList<String> reffers =  DatedVehicleJourneyFactory.checkDVJRefByExtId(getLoader().getTableName(), reffedfield, extId);

		// The list's toString is both logged and returned, so two referrers j1 and j2 give "[j1,
		// j2]".
		if(reffers!=null&&!reffers.isEmpty()){
			logReferredRecord(reffers.toString(), DatedVehicleJourneyFactory.getInstance(null).getTableName(), reffedfield);
			return reffers.toString();
		}
		
		return null;
	}

	/**
	 * May be null when the line lookup failed during CSV loading.
	 */
	public DataRecord getLineRef() {
		return lineRef;
	}

	@Override
	public String getRecordName() {
		return "Service";
	}

	private String name;
	private String number; //an alphanumeric string to identify a line or series of lines within a network
	/**
	 * A Boolean rather than boolean, so an update row that omits it stays null and UpdateLog
	 * leaves the stored value alone.
	 */
	private Boolean active;
	private String type; // choice from LineType
	private String operativeSystem; // choice from OperativeSystemCode
	/**
	 * These reference fields hold resolved records, not ids; Add, Update and UpdateLog read their
	 * id or extId.
	 */
	private DataRecord outgoingJourneyPatternRef;
	private DataRecord returnJourneyPatternRef;
	private DataRecord lineRef;

}
