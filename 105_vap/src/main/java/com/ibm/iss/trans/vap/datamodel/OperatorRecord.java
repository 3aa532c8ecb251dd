/*
 * Keeps one operator's name and moves it between CSV input, the TRANSMODEL.OPERATOR table and the
 * change log. loadFromCSV checks that adds and updates carry a name, Add inserts the row and keeps
 * the returned id, and UpdateLog compares the incoming name with the stored record, logs a change
 * and writes it through Update. checkDBRef lists rows in the employee and group-operator-mapping
 * tables that still point at this operator through the OPERATORREF column.
 */
package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.fieldstream.FieldStream;
import com.ibm.iss.trans.vap.infrastructure.DBConnection;
import com.ibm.iss.trans.vap.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class OperatorRecord extends DataRecord{
	public static final String COPYRIGHT = 
			   "\n\nLicensed Materials - Property of Example Corp\n\n"
			   + "5725D70\n\n"
		       + "(C) Copyright Example Corp. 2013 All Rights Reserved\n\n"
		       + "US Government Users Restricted Rights - Use, duplication or\n"
		       + "disclosure restricted by GSA ADP Schedule Contract with\n"
		       + "Example Corp.\n\n";
	
	private String name;
	
	private List<DataRecord> groups;
		
	@Override
	public void loadFromCSV(FieldStream fs) throws Exception {
		final String funcName = "loadFromCSV(FieldStream)";
		
		// A delete reads no name and runs no check.
		if(isDelete()){
			return;
		}
		
		String einfo = Logger.getLocalizedStr(LogMsg.CIHVP2058E.toString()) + getRecordName();
		
		name = fs.getString();	
		if(isAdd() && name == null){
			String info = "<name>";
			Logger.error(OperatorRecord.class, funcName, LogMsg.CIHVP2069E, info);
			throw new Exception(einfo);
		}
		// An update also needs a name, since it is the only field an operator carries; this case
		// logs CIHVP2072E instead of the add message CIHVP2069E.
		if(isUpdate() && name == null){
			String info = "<name>";
			Logger.error(OperatorRecord.class, funcName, LogMsg.CIHVP2072E, info);
			throw new Exception(einfo);
		}
	}
	
	@Override
	public void loadFromDB(FieldStream fs) throws Exception {
		
		name = fs.getString();
	}
	
	@Override
	public void Add() throws Exception {
		// Values follow the column order of the INSERT below: extId, name, createTime, deleteTime.
		Object[] param = new Object[]{
				extId,
				name,
				SQLSTMT.getCurrentTime(),
				"1970-01-01 00:00:00"
			};
		
		id = DBConnection.PreparedUpdate("INSERT INTO TRANSMODEL.OPERATOR(extId,name,createTime,deleteTime) VALUES(?,?,?,?)",
				param, true);
	}
	
	@Override
	public void Update() throws Exception {
		
		Object[] param = new Object[]{
				name,
				id
			};
			
		DBConnection.PreparedUpdate("UPDATE TRANSMODEL.OPERATOR SET name=? WHERE id=?", param, false);
	}
	
	@Override
	public void UpdateLog() throws Exception {
		// The stored record is cloned so oldRecord keeps the previous name for the log while
		// newRecord takes the new one; a null incoming name leaves both as stored.
		OperatorRecord newRecord = (OperatorRecord)getLoader().getDBRecord(extId);
		OperatorRecord oldRecord = (OperatorRecord)newRecord.clone();
		
		if(name != null){
			if(!oldRecord.name.equals(name)){
				newRecord.name = name;
				LogUpdate(oldRecord.id, "NAME", oldRecord.name, name);
			}
		}
		
		// Only the stored copy is written, and only when isUpdated is true.
		if(isUpdated == true){
			newRecord.Update();
		}
	}

	@Override
	DataRecordLoader getLoader() {
		return OperatorFactory.getInstance();
	}
	
	@Override
	protected String getRefferTable() {
		return refferFactory.getTableName();
	}
	
	@Override
	protected String getReffedField() {
		return reffedfield;
	}
	
	@Override
	protected DataRecordLoader getRefferFactory() {
		return refferFactory;
	}
	
	private static String reffedfield = OperatorFactory.getInstance().getTableName() + "REF";
	
	private static DataRecordLoader refferFactory = EmployeeFactory.getInstance();
	
	
	@Override
	public String checkDBRef() throws Exception {
		ArrayList<String> tmpreffer = null;
		// Both referrer lists are merged into one result; for example [E1] from employees and [G7]
		// from mappings return "[E1, G7]", and no referrers at all return null.
		ArrayList<String> reffers = 
				EmployeeFactory.checkRef(getLoader().getTableName(), reffedfield, id);
		if(reffers.size() > 0){
			logReferredRecord(reffers.toString(), EmployeeFactory.getInstance().getTableName(), reffedfield);
		}
		
		tmpreffer = GroupOperatorMappingFactory.checkRef(getLoader().getTableName(), reffedfield, id);
		if(tmpreffer.size() > 0){
			logReferredRecord(tmpreffer.toString(), GroupOperatorMappingFactory.getInstance().getTableName(), reffedfield);
			reffers.addAll(tmpreffer);
		}
		
		if(reffers != null && !reffers.isEmpty()){
			return reffers.toString();
		}
		
		return null;
	}
	
	@Override
	public String getRecordName() {
		return OperatorFactory.RECORD_NAME;
	}
}
