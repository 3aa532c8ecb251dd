/*
 * Holds one direction row, whose only data column is a mapping value that must be "a" or "r".
 * loadFromCSV reads and checks that value from an import row, and loadFromDB reads it from a
 * stored row. Add, Update and UpdateLog write it to TRANSMODEL.DIRECTION. The referring table is
 * the route table, and the referring column is DIRECTIONREF.
 */
package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.fieldstream.FieldStream;
import com.ibm.iss.trans.vap.infrastructure.DBConnection;
import com.ibm.iss.trans.vap.logger.Logger;

public class DirectionRecord extends DataRecord {
	final static public String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Transit Systems\n\n5725D70\n\n(C) Copyright Acme Transit Systems 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Transit Systems.\n\n";

    String dir;

	public DirectionRecord(){}
	public void loadFromCSV(FieldStream csvRecord) throws Exception{
		// Rows marked for deletion read no further fields.
		if (isDelete()) return;

		final String funcName = "loadFromCSV(FieldStream)";

		dir = csvRecord.getString();
		if (dir == null){
			Logger.error(DirectionRecord.class, funcName, LogMsg.CIHVP2069E, "<mapped direction>");
			setLoadFailFlag();
		}

		// Both checks only set the fail flag, so a null value or a bad value is logged before the
		// single throw below; for example "x" fails here and "a" passes.
		if ((dir != null) && !dir.equals("a") && !dir.equals("r")){
			Logger.error(DirectionRecord.class, funcName, LogMsg.CIHVP2070E, 
					"<mapped direction>" + Logger.getLocalizedStr(LogMsg.STR_SHOULDBE.toString() ) + "\"a\" or \"r\"");
			setLoadFailFlag();
		}

        if (isError()){
            throw new Exception(Logger.getLocalizedStr(LogMsg.CIHVP2058E.toString()) + getRecordName());
        }
	}

	public void loadFromDB(FieldStream csvRecord) throws Exception{
        dir = csvRecord.getString();
	}

	protected String getRefferTable() { return refferFactory.getTableName();}
	protected String getReffedField() { return reffedfield; }
	private static String reffedfield = "DIRECTIONREF";
	private static DataRecordLoader refferFactory = RouteFactory.getInstance();
	protected DataRecordLoader getRefferFactory() { return refferFactory; }
	DataRecordLoader getLoader(){ return DirectionFactory.getInstance();}
    public void Add() throws Exception{
        Object[] param = new Object[4];
        param[0] = extId;
        param[1] = dir;
		param[2] = SQLSTMT.getCurrentTime();
		// a deleteTime of 1970-01-01 marks a live row
		param[3] = "1970-01-01 00:00:00";
        // The third argument to PreparedUpdate is true here but false in Update, and the value it
        // returns is stored as this record's id.
        id = DBConnection.PreparedUpdate("INSERT INTO TRANSMODEL.DIRECTION(extId,mappingId,createTime,deleteTime) VALUES(?,?,?,?)", param, true);
    }

    public void Update() throws Exception{
        Object[] updateparam = new Object[2];
        updateparam[0] = dir;
        updateparam[1] = id;
        DBConnection.PreparedUpdate("UPDATE TRANSMODEL.DIRECTION SET mappingId=? WHERE id=?", updateparam, false);
    }

    public void UpdateLog() throws Exception{
        DirectionRecord newRecord = (DirectionRecord)(getLoader().getDBRecord(extId));
        DirectionRecord oldRecord = (DirectionRecord)(newRecord.clone());
        // A null dir leaves the stored mapping unchanged.
        if (dir != null && !oldRecord.dir.equals(dir)){
            newRecord.dir = dir;
            LogUpdate(oldRecord.id, "MAPPINGID", dir, oldRecord.dir);
        }

        // When isUpdated is set, the stored copy now carrying the new value is written back.
        if (isUpdated) newRecord.Update();
    }


    public String getRecordName() { return "Direction";}

}
