/*
 * Holds a transit line with six plain attributes and an optional group-of-operator reference.
 * Fields are read positionally from CSV or DB. Add inserts every column. Update rewrites every
 * column by id. UpdateLog loads the stored record, copies over each CSV field that is non-null and
 * different, logging each change, and then calls Update on that merged copy. checkDBRef gathers
 * active references to this line from route records and from services, both through the LINEREF
 * column.
 */
package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.fieldstream.FieldStream;
import com.ibm.iss.trans.vap.infrastructure.DBConnection;
import com.ibm.iss.trans.vap.logger.Logger;

import java.util.ArrayList;
import java.util.Objects;

/**
 * This class presents a Line record. 
 * This class is related to the following tables:
 * Line,
 */
public class LineRecord extends DataRecord{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n\n5725D70\n\n(C) Copyright Examplesoft 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExamplesoft.\n\n";

	/**
	 * load line from CSV file
	 * @param csvRecord FieldStream representing the csv record
	 * @throws Exception
	 */
	public void loadFromCSV(FieldStream csvRecord) throws Exception{ 
		final String funcName = "loadFromCSV(FieldStream)"; //$NON-NLS-1$

		// For a delete no further fields are read and no reference is checked.
		if(isDelete()) return;
		
		// Create error String
		String sErrInfo=Logger.getLocalizedStr(LogMsg.CIHVP2058E.toString())+getRecordName();
		
		//add/update
		name=csvRecord.getString();
		// CSV columns are positional: name, function_, geoOperationName, type_, fleetSize, region,
		// then the group-of-operator id.
		function_=csvRecord.getString();
		geoOperationName=csvRecord.getString();
		type_=csvRecord.getString();
		fleetSize=csvRecord.getInt();
		region=csvRecord.getString();
		String gooExtId = csvRecord.getString();

		if(isUpdate())
		{
			// An update must supply at least one of the seven values, or the row is rejected. Adds
			// have no such check.
			if(name==null&&function_==null&&geoOperationName==null&&type_==null&&fleetSize==null&&region==null&&gooExtId==null)
			{
				String info = "<name>,<function_>,<geoOperationName>,<type_>,<fleetSize>,<region>,<groupOfoperatorId>"; //$NON-NLS-1$
				Logger.error(LineRecord.class, funcName, LogMsg.CIHVP2072E, info); //$NON-NLS-1$
				throw new Exception(sErrInfo);
			}
		}
		
		//check ref
		if(gooExtId!=null)
		{
			// The lookup runs only when an id is given. Otherwise groupOfOperatorRef stays null,
			// which Add stores as SQL null and UpdateLog treats as unchanged.
			groupOfOperatorRef = GroupOfOperatorFactory.getInstance().getRecord(gooExtId);
			if(groupOfOperatorRef==null){
				String info = "<" + 
						"groupofoperatorId" + 
						":" + 
						gooExtId + 
						">" + 
						"[" + 
						GroupOfOperatorFactory.getInstance().getTableName() + 
						"]"; 
				Logger.error(LineRecord.class, funcName, LogMsg.CIHVP2064E, info); 
				throw new Exception(sErrInfo);
			}
		}
	}

	/**
	 * load line from DB
	 * @param dbfsRecord DBFieldStream representing a line record
	 * @throws Exception
	 */
	public void loadFromDB(FieldStream dbfsRecord) throws Exception{
		// The read order matches LineFactory.getSQL2LoadDB after ID and EXTID, ending with the
		// group-of-operator id as a long.
		name=dbfsRecord.getString();
		function_=dbfsRecord.getString();
		geoOperationName=dbfsRecord.getString();
		type_=dbfsRecord.getString();
		fleetSize=dbfsRecord.getInt();
		region=dbfsRecord.getString();
		groupOfOperatorRef = GroupOfOperatorFactory.getInstance().getDBRecord(dbfsRecord.getLong());
	}

	/**
	 * Inserts the line into the DB and keeps the generated id
	 * @throws Exception 
	 */
	public void Add() throws Exception {
		// Parameters follow the INSERT column list, with createTime and deleteTime in slots 2 and
		// 3. Passing true to PreparedUpdate returns the generated key, which is stored in id.
		Object[] param = new Object[10];
		param[0] = extId; 
		param[1] = name; 
		param[2] = SQLSTMT.getCurrentTime();
		param[3] = "1970-01-01 00:00:00";
		param[4] = function_;
		param[5] = geoOperationName;
		param[6] = type_;
		param[7] = fleetSize;
		param[8] = region;
		if(groupOfOperatorRef==null) param[9] = null;
		else param[9] = groupOfOperatorRef.id;
		
		id = DBConnection.PreparedUpdate("INSERT INTO TRANSMODEL.LINE(extid,name,createTime,deleteTime,function_,geoOperationsName,type_,fleetSize,region,groupOfOperatorRef) " +
				"VALUES(?,?,?,?,?,?,?,?,?,?)", param, true); //$NON-NLS-1$ 
	}

	/**
	 * Generates Update for the line
	 * @throws Exception 
	 */
	public void Update() throws Exception {
		// Every column is written, so a null field becomes SQL null. UpdateLog therefore calls
		// this on the merged stored copy rather than on the CSV record itself.
		Object[] updateparam = new Object[8]; 
		updateparam[0] = name; 
		updateparam[1] = function_;
		updateparam[2] = geoOperationName;
		updateparam[3] = type_;
		updateparam[4] = fleetSize;
		updateparam[5] = region;
		if(groupOfOperatorRef==null) updateparam[6] = null;
		else{
			// A reference id of 0 is re-resolved by extId so the stored numeric id is written.
			if(groupOfOperatorRef.id==0)groupOfOperatorRef = GroupOfOperatorFactory.getInstance().getDBRecord(groupOfOperatorRef.extId);	
			updateparam[6] = groupOfOperatorRef.id;
		}
		// id comes last because it binds the WHERE clause.
		updateparam[7] = id;
		String sql = "UPDATE TRANSMODEL.LINE SET name=?,function_=?,geoOperationsName=?,type_=?,fleetSize=?,region=?,groupOfOperatorRef=? WHERE id=?"; //$NON-NLS-1$
		DBConnection.PreparedUpdate(sql, updateparam, false);
	}

	/**
	 * Only update changed field to DB
	 * @throws Exception
	 */
	public void UpdateLog() throws Exception{ //only update different fields
		// The stored record is fetched by extId, and a clone keeps its prior values for the change
		// log.
		LineRecord newRecord = (LineRecord)getLoader().getDBRecord(extId);
		LineRecord oldRecord = (LineRecord)newRecord.clone();
		
		// For example, with stored name "A" and CSV name "B", newRecord.name becomes "B" and NAME
		// is logged. A null CSV name leaves "A" in place.
		if(name!=null&&!Objects.equals(oldRecord.name, name)) {newRecord.name = name; LogUpdate(oldRecord.id, "NAME", oldRecord.name, name);} //$NON-NLS-1$
		if(function_!=null&&!Objects.equals(oldRecord.function_, function_)) {newRecord.function_ = function_; LogUpdate(oldRecord.id, "FUNCTION_", oldRecord.function_, function_);}  //$NON-NLS-1$
		if(geoOperationName!=null&&!Objects.equals(oldRecord.geoOperationName, geoOperationName)) {newRecord.geoOperationName = geoOperationName; LogUpdate(oldRecord.id, "geoOperationName", oldRecord.geoOperationName, geoOperationName);}  //$NON-NLS-1$
		if(type_!=null&&!Objects.equals(oldRecord.type_, type_)) {newRecord.type_ = type_; LogUpdate(oldRecord.id, "type_", oldRecord.type_, type_);}  //$NON-NLS-1$
		if(fleetSize!=null&&!Objects.equals(oldRecord.fleetSize, fleetSize)) {newRecord.fleetSize = fleetSize; LogUpdate(oldRecord.id, "fleetSize", oldRecord.fleetSize, fleetSize);}  //$NON-NLS-1$
		if(region!=null&&!Objects.equals(oldRecord.region, region)) {newRecord.region = region; LogUpdate(oldRecord.id, "region", oldRecord.region, region);}  //$NON-NLS-1$
		// Groups are compared by extId, and a stored null against a supplied group counts as a
		// change.
		if(groupOfOperatorRef!=null&&(oldRecord.groupOfOperatorRef==null||!Objects.equals(oldRecord.groupOfOperatorRef.extId, groupOfOperatorRef.extId))) 
		{
			newRecord.groupOfOperatorRef = groupOfOperatorRef; 
			LogUpdate(oldRecord.id, "groupOfOperatorRef", oldRecord.groupOfOperatorRef==null?null:oldRecord.groupOfOperatorRef.extId, groupOfOperatorRef.extId);
		}  //$NON-NLS-1$
			
		if(isUpdated) newRecord.Update();
	}
	
	protected DataRecordLoader getRefferFactory() {
		return refferFactory;
	}
	
	protected String getRefferTable() {
		return refferFactory.getTableName();
	}
	
	protected String getReffedField() {
		return reffedfield;
	}
	
	/**
	 * check referred table for a record is reffered or not
	 * @return null if the record only associates with non-active records, else return referred records
	 * @throws Exception
	 */
	public String checkDBRef() throws Exception{
		ArrayList<String> tmpreffer = null;

		// Route rows that reference this line through LINEREF are collected first, then services
		// using the same column. Each non-empty list is logged with its table.
		ArrayList<String> reffers = getAciveReferences(getRefferTable(), getReffedField(), true);
		if(reffers.size()>0) logReferredRecord(reffers.toString(), getRefferTable(), getReffedField());
		
		tmpreffer = ServiceFactory.getInstance().getAciveReferences(getReffedField(), true, this);
		if(tmpreffer.size()>0) {
			logReferredRecord(tmpreffer.toString(), ServiceFactory.getInstance().getTableName(), getReffedField());
			reffers.addAll(tmpreffer);
		}
		
		// The result is null when no active reference exists, otherwise the combined list as text.
		if(reffers==null||reffers.isEmpty()) return null;
		return reffers.toString();
	}
	
	@Override
	DataRecordLoader getLoader(){
		 return LineFactory.getInstance();
	 }
	
	@Override
	public String getRecordName(){
		return "Line";
	}
	
	private static DataRecordLoader refferFactory=RouteFactory.getInstance();
	private static String reffedfield="LINEREF";
	
	String	name;
	String	function_;
	String	geoOperationName;
	String	type_;
	/**
	 * fleetSize is an Integer so that null can mean "not supplied" in the update and merge checks.
	 */
	Integer	fleetSize;
	String	region;
	DataRecord	groupOfOperatorRef;
}
