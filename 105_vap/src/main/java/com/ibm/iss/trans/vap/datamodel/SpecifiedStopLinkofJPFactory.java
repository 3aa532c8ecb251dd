/*
 * Singleton loader for records that tie a stop link to a journey pattern. Such a record's extId
 * joins the journey pattern extId and the stop link extId with "##::". loadDataRecordFromDB finds
 * a live row either by its database id or by resolving both parts of that composite key to ids.
 * checkRef lists the composite extIds of live rows that reference a given record, then drops any
 * whose record from getImpRecord is marked as a delete.
 */
package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.fieldstream.DBFieldStream;
import com.ibm.iss.trans.vap.infrastructure.DBConnection;
import com.ibm.iss.trans.vap.infrastructure.Loader;
import com.ibm.iss.trans.vap.logger.Logger;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Iterator;

public class SpecifiedStopLinkofJPFactory extends DataRecordLoader{
	static final public String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n5725D70\n\n(C) Copyright IBM Corp. 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
	
	private SpecifiedStopLinkofJPFactory(){
		
	}
	/**
	 * The private constructor makes this the only instance, and getInstance returns it.
	 */
	private static DataRecordLoader instance = new SpecifiedStopLinkofJPFactory();
	public static final String TABLE_NAME = "STOPLINKWITHJOURNEYPATTERN";
	public static final String RECORD_NAME = "SpecifiedStopLink";
	
	
	@Override
	public String getTableName(){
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
		return new SpecifiedStopLinkofJPRecord();
	}
	
	@Override
	public DataRecord loadDataRecordFromDB(Object _extId, boolean isExtId) {

		String funcName = "loadDataRecordFromDB(Object,boolean)";
		String journeyPatternRef = null;
		String stopLinkRef = null;

		Long lid = null;
		
		String sqlparams = getSQL2LoadDB();
		String sql = null;
		// Falls back to selecting every column when no column list is defined; this class always
		// defines one.
		if(sqlparams == null||sqlparams.isEmpty()) sqlparams = "*";
		DataRecord record = null;
		try {
			// A Long is taken as the row's database id; any other key is cast to String and
			// treated as the composite extId.
			if(_extId instanceof Long){
				lid = (Long)_extId;
				Object[] params = new Object[1];	
				sql = "SELECT "+ sqlparams+" from "+"TRANSMODEL"+"."+getTableName()+" WHERE ID=?"
						+" and " + "deleteTime='1970-01-01 00:00:00'";
				params[0] = lid;
				ResultSet rs = DBConnection.PreparedQuery(sql,params);
				DBFieldStream fs = new DBFieldStream(rs);
				try {
					// Only the first matching row is loaded; later rows are ignored.
					if(fs.next()>0){
						record = loadDataRecordFromDB(fs);
					}
				} finally {
					fs.close();
				}

			}
			else {
				String extId = (String)_extId;

				// composite extId: <journeyPatternExtId>##::<stopLinkExtId>
				String[] s = extId.split("##::");
				journeyPatternRef = s[0];
				stopLinkRef = s[1];
				DataRecord jpRecord = JourneyPatternFactory.getInstance().getDBRecord(journeyPatternRef);
				DataRecord stopRecord = StopLinkFactory.getInstance().getDBRecord(stopLinkRef);
				// If either part does not exist as a live record, no link row can match, so the
				// lookup returns null without querying.
				if(jpRecord==null||stopRecord==null) return null;
				Long jpId = jpRecord.getID();
				Long stopId = stopRecord.getID();
				Object[] params = new Object[2];
				sql = "SELECT "+ sqlparams+" from "+"TRANSMODEL"+"."+getTableName()+" WHERE JOURNEYPATTERNREF=? and STOPLINKREF=?"
						+" and " + "deleteTime='1970-01-01 00:00:00'";
				params[0] = jpId;
				params[1] = stopId;

				ResultSet rs = DBConnection.PreparedQuery(sql,params);
				DBFieldStream fs = new DBFieldStream(rs);
				try {
					if(fs.next()>0){
						record = loadDataRecordFromDB(fs);
					}
				} finally {
					fs.close();
				}
			}
		} catch (Exception e) {
			// Errors are logged and handed to Loader.unExpected, and the method returns whatever
			// record was set before the failure, usually null.
			Logger.error(SpecifiedStopLinkofJPFactory.class, funcName, LogMsg.CIHVP2040E, e.getMessage());
			Loader.unExpected(e);
		}
		return record;
	}
		
	@Override
	public String getSQL2LoadDB() {
		// Column list used in the SELECT statements of loadDataRecordFromDB.
		return "ID,JOURNEYPATTERNREF,STOPLINKREF";
	}
	
	/**
	 * table names the referenced table and fieldName the column in the link table that points at
	 * its id. Both are joined into the SQL text, while the extId is bound as a parameter. Rows
	 * count only if both sides carry the live deleteTime value.
	 */
	public static ArrayList<String> checkRef(String table, String fieldName, String fkExtId) {
		String funcName = "checkRef(String,String,String)";
		
		String table_name = "TRANSMODEL"+"."+SpecifiedStopLinkofJPFactory.TABLE_NAME;
		ArrayList<String> reffers = new ArrayList<String>();

		try {
			Object[] params = new Object[1];
			String sql = "SELECT S0.JOURNEYPATTERNREF, S0.STOPLINKREF from "+table_name+" S0,"+"TRANSMODEL"+"."+table+" S1"
				 	+" WHERE S0."+fieldName+"=S1.id"
				 	+" AND S1."+"extId"+"=?"
				 	+" AND S0."+ "deleteTime='1970-01-01 00:00:00'"
				 	+" and S1."+ "deleteTime='1970-01-01 00:00:00'"
				 	;
			params[0] = fkExtId;
			//Load from DB
			ResultSet rs = DBConnection.PreparedQuery(sql,params);
			try {
				while(rs.next()){
					//get main record extId as it might be in plugin buffer and load from plugin pool by extId
					DataRecord JourneyPatternRef = JourneyPatternFactory.getInstance().getDBRecord(Long.valueOf(rs.getLong(1)));
					DataRecord stopLinkRef = StopLinkFactory.getInstance().getDBRecord(Long.valueOf(rs.getLong(2)));
					reffers.add(SpecifiedStopLinkofJPRecord.genExtId(JourneyPatternRef.getExtID(),stopLinkRef.getExtID()));
				}
			} finally {
				rs.close();
			}
		} catch (Exception e) {
			Logger.error(SpecifiedStopLinkofJPFactory.class, funcName, LogMsg.CIHVP2040E, e.getMessage());
			Loader.unExpected(e);
		}
		
		// Drops referrers whose record from getImpRecord is marked as a delete, so links being
		// deleted in the same load are not reported.
		Iterator<String> it = reffers.iterator();
		while(it.hasNext()){
			DataRecord record = getInstance().getImpRecord(it.next());
			if(record!=null&&record.isDelete()) it.remove();
		}

		return reffers;
	}

}
