package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.fieldstream.FieldStream;
import com.ibm.iss.trans.vap.infrastructure.DBConnection;
import com.ibm.iss.trans.vap.logger.Logger;

import java.util.ArrayList;

/**
 * This class presents a JourneyPattern  record. 
 * This class is related to the following tables:
 *JourneyPattern,
 */
public class JourneyPatternRecord extends DataRecord{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n\n5725D70\n\n(C) Copyright Examplesoft 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExamplesoft.\n\n";
	
	/**
	 * Inserts the journey pattern into the DB and keeps the generated id
	 * @throws Exception 
	 */
	public void Add() throws Exception {
		Object[] param = new Object[5];
		param[0] = extId; 
		param[1] = routeRef.id; 
		param[2] = name; 
		param[3] = SQLSTMT.getCurrentTime();
		param[4] = "1970-01-01 00:00:00";
		// true makes PreparedUpdate return a value, which becomes this record's id.
		id = DBConnection.PreparedUpdate("INSERT INTO TRANSMODEL.JOURNEYPATTERN(extId,routeRef,Name,createTime,deleteTime) VALUES(?,?,?,?,?)", param, true);   
	}
	
	/**
	 * Updates route reference and name of the journey pattern in the DB
	 * @throws Exception 
	 */
	public void Update() throws Exception {
		Object[] param = new Object[3];
		// A route still at id 0 is re-read by extId, so the update writes its DB id.
		if(routeRef.id==0)routeRef = RouteFactory.getInstance().getDBRecord(routeRef.extId);
		param[0] = routeRef.id; 
		param[1] = name;
		param[2] = id;
		String sql = "UPDATE TRANSMODEL.JOURNEYPATTERN SET routeRef=?,Name=? WHERE id=?";  
		DBConnection.PreparedUpdate(sql, param, false);		
	}
	
	/**
	 * Only update changed field to DB
	 * @throws Exception
	 */
	public void UpdateLog() throws Exception{
		// newRecord holds the current DB row and oldRecord a copy of it for logging. Only the name
		// is compared, because an update row may not carry a route.
		JourneyPatternRecord newRecord = (JourneyPatternRecord)getLoader().getDBRecord(extId);
		JourneyPatternRecord oldRecord = (JourneyPatternRecord)newRecord.clone();
		
		if(name!=null){
			newRecord.name = name;
			if(!newRecord.name.equals(oldRecord.name)) LogUpdate(oldRecord.id, "NAME", oldRecord.name, name); 
		}
		
		// Writes only when isUpdated is set. An unchanged or absent name issues no SQL.
		if(isUpdated)newRecord.Update();
	}
	
	/**
	 * load JourneyPattern  from CSV file
	 * @param csvRecord FieldStream representing the csv record
	 * @throws Exception
	 */
	public void loadFromCSV(FieldStream csvRecord) throws Exception{
		// Delete rows carry nothing beyond the key, so no field is read.
		if(isDelete()) return;

		final String funcName = "loadFromCSV(FieldStream)"; //$NON-NLS-1$

		// CSV field order: name, then routeId.
		name=csvRecord.getString();
		String routeId = csvRecord.getString(); 
		
		// Create error String
		String sErrInfo=Logger.getLocalizedStr(LogMsg.CIHVP2058E.toString())+getRecordName();
		
		//add
		if(isAdd())
		{
			if(routeId==null)
			{
				Logger.error(JourneyPatternRecord.class, funcName, LogMsg.CIHVP2069E, "<journeyPatternId>"); //$NON-NLS-1$
				throw new Exception(sErrInfo);
			}
		} 
		
		//update: name is required, routeId cannot be changed
		if(isUpdate())
		{
			// On update, both checks run and set the fail flag, so every problem is logged before
			// one throw.
			if(name==null){
				Logger.error(JourneyPatternRecord.class, funcName, LogMsg.CIHVP2072E, "<name>"); //$NON-NLS-1$
				setLoadFailFlag();
			}
			if(routeId!=null){
				Logger.error(JourneyPatternRecord.class, funcName, LogMsg.CIHVP2074E, "<routeId>"); //$NON-NLS-1$
				setLoadFailFlag();
			}
			
			// Throw the error, so we stop parsing this record
			if (isError()) {
				throw new Exception(sErrInfo);
			}
			
		}

		//check ref
		if(routeId!=null)
		{
			routeRef = RouteFactory.getInstance().getRecord(routeId);
			if(routeRef==null){
				String info = "<" + 
						"routeId" + 
						":" + 
						routeId + 
						">" + 
						"[" + 
						RouteFactory.getInstance().getTableName() + 
						"]"; 
				Logger.error(JourneyPatternRecord.class, funcName, LogMsg.CIHVP2064E, info); //$NON-NLS-1$
				throw new Exception(sErrInfo);
			}
		}
	}
	
	/**
	 * load journey pattern from DB
	 * @param fs DBFieldStream representing a journey pattern record
	 * @throws Exception
	 */
	public void loadFromDB(FieldStream fs) throws Exception{
		routeRef = RouteFactory.getInstance().getDBRecord(fs.getLong()); 
		name = fs.getString(); 
	}
	
	public DataRecord getRouteRef(){
		return routeRef;
	}

	@Override
	DataRecordLoader getLoader() {
		return JourneyPatternFactory.getInstance();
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
	 * Gathers active references from services (outgoing and return), dated vehicle journeys and
	 * specified stop links. Each non-empty group is logged separately. Returns null when none
	 * exist, otherwise the combined list as text.
	 */
	public String checkDBRef() throws Exception{
		ArrayList<String> tmpreffer = null;
		ArrayList<String> reffers = ServiceFactory.getInstance().getAciveReferences("OUTGOINGJOURNEYPATTERNREF", true, this);   //$NON-NLS-1$
		if(reffers.size()>0) logReferredRecord( reffers.toString(), ServiceFactory.getInstance().getTableName(), "OUTGOINGJOURNEYPATTERNREF");   //$NON-NLS-1$
		
		tmpreffer = ServiceFactory.getInstance().getAciveReferences("RETURNJOURNEYPATTERNREF", true, this);  //$NON-NLS-1$
		if(tmpreffer.size()>0) {
			logReferredRecord(tmpreffer.toString(), ServiceFactory.getInstance().getTableName(), "RETURNJOURNEYPATTERNREF");   //$NON-NLS-1$
			reffers.addAll(tmpreffer);
		}
		
		tmpreffer = DatedVehicleJourneyFactory.checkDVJRefByExtId(getLoader().getTableName(), reffedfield, extId); 
		if(tmpreffer.size()>0) {
			logReferredRecord(tmpreffer.toString(), DatedVehicleJourneyFactory.getInstance(null).getTableName(), reffedfield); 
			reffers.addAll(tmpreffer);
		}
		
		tmpreffer = SpecifiedStopLinkofJPFactory.checkRef(getLoader().getTableName(), reffedfield, extId); 
		if(tmpreffer.size()>0) {
			logReferredRecord(tmpreffer.toString(), SpecifiedStopLinkofJPFactory.getInstance().getTableName(), reffedfield); 
			reffers.addAll(tmpreffer);
		}
		
		if(reffers==null||reffers.isEmpty()) return null;
		return reffers.toString();
	}
	
	public String getRecordName(){
		return "JourneyPattern";
	}
	
	private DataRecord 	routeRef;
	private String name;
	
	/**
	 * Column name used to find this pattern in the dated vehicle journey and stop link checks.
	 */
	private static String reffedfield="journeyPatternRef"; 
	private static DataRecordLoader refferFactory=ServiceFactory.getInstance();
}
