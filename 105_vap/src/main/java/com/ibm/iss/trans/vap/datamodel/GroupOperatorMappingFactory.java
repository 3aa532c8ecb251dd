/*
 * Singleton loader for the table that maps operator groups to operators, where each row joins one
 * group id and one operator id. checkRef lists the extIds of live mappings whose given column
 * equals a key, skipping any whose imported record is marked for deletion. loadDataRecordFromDB
 * splits a mapping extId into group and operator extIds and resolves both to stored rows. It then
 * loads the live mapping row that joins their ids, and returns null if either part is missing.
 */
package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.fieldstream.DBFieldStream;
import com.ibm.iss.trans.vap.infrastructure.DBConnection;
import com.ibm.iss.trans.vap.infrastructure.Loader;
import com.ibm.iss.trans.vap.logger.Logger;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Iterator;

public class GroupOperatorMappingFactory extends DataRecordLoader {
	private GroupOperatorMappingFactory() {}
	private static DataRecordLoader instance = new GroupOperatorMappingFactory();
	public static final String TABLE_NAME = "GROUPOFOPERATOR_OPERATOR_MAPPING";
	public static final String RECORD_NAME = "GroupOperatorMapping";
	
	static public DataRecordLoader getInstance() {
		return instance;
	}

    public String getTableName(){return TABLE_NAME;}
    public String getRecordName() {return RECORD_NAME;}
    public DataRecord create() { return new GroupOperatorMappingRecord(); }
    //an empty list means no active mapping refers to fkId
    public static ArrayList<String> checkRef(String table, String fieldName, long fkId){
        final String funcName = "checkRef(String,String,long)";
        
        ArrayList<String> reffers = new ArrayList<String>();
        try
        {
            // All three rows must carry the live deleteTime marker, and fieldName is joined into
            // the SQL, so it must name a column of the mapping table, such as GROUPOFOPERATORREF
            // from GroupOfOperatorRecord.checkDBRef.
            String sql = "SELECT S0.extId, S1.extId from TRANSMODEL.GROUPOFOPERATOR S0,TRANSMODEL.OPERATOR S1,TRANSMODEL.GROUPOFOPERATOR_OPERATOR_MAPPING S2 "
                    + "WHERE S0.id=S2.groupOfOperatorRef AND S1.id=S2.operatorRef AND S2."
	                + fieldName + "=?"
                    + " AND S0." + "deleteTime='1970-01-01 00:00:00'"
                    + " AND S1." + "deleteTime='1970-01-01 00:00:00'"
                    + " AND S2." + "deleteTime='1970-01-01 00:00:00'";
            PreparedStatement pstmt = DBConnection.getPreparedStatement(sql, false);
            pstmt.setLong(1, fkId);
            ResultSet rs = pstmt.executeQuery();
            // Reads every row, so each matching mapping is reported.
            while (rs.next())
            {
            	// Rebuilds each mapping's extId from the group and operator extIds so the entries
            	// can be matched against imported records below.
            	reffers.add(GroupOperatorMappingRecord.genExtId(rs.getString(1),rs.getString(2)));
            }
            rs.close();
            pstmt.clearParameters();
        }
        catch (Exception e)
        {
            // A failure is logged and handed to Loader.unExpected, and rows read before it are
            // still filtered and returned.
            Logger.error(GroupOperatorMappingFactory.class, funcName, LogMsg.CIHVP2045E, e.getMessage());
            Loader.unExpected(e);
        }
      //check with TEMP table
        for(Iterator<String> it = reffers.iterator(); it.hasNext();){
	       	String reffer = it.next();
	       	DataRecord record = getInstance().getImpRecord(reffer);
	        if(record != null && record.isDelete()){
	        	it.remove();
	    	}
	    }
        return reffers;
	}
	
	final static public String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Transit Systems\n\n5725D70\n\n(C) Copyright Acme Transit Systems 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Transit Systems.\n\n";

	public DataRecord loadDataRecordFromDB(Object _extId, boolean isExtId)
    {
        final String funcName = "loadDataRecordFromDB(Object,boolean)";
        
        // the mapping's extId is "<group extId>##::<operator extId>"
        String extId = (String)_extId;
        // _extId must be a String that contains "##::"; for example "G1##::OP7" splits into group
        // "G1" and operator "OP7".
        String []s = extId.split("##::");
        String groupExtId = s[0];
        String operatorExtId = s[1];
        
        String sqlparams = getSQL2LoadDB();
        String sql = null;

        // An empty column list falls back to selecting every column.
        if (sqlparams == null || sqlparams.isEmpty())
            sqlparams = "*";

        DataRecord record = null;
        
        try
        {        	
            DataRecord groupOfOperatorRef = GroupOfOperatorFactory.getInstance().getDBRecord(groupExtId);
            DataRecord operatorRef = OperatorFactory.getInstance().getDBRecord(operatorExtId);
	    	
            // If either the group or the operator has no stored row, no query runs and null is
            // returned.
            if (groupOfOperatorRef != null && operatorRef != null){
            	Long groupId = groupOfOperatorRef.getID();
            	Long operatorId = operatorRef.getID();
            	
                sql = "SELECT " + sqlparams + " from "
                        + "TRANSMODEL" + "." + getTableName() 
                        + " WHERE groupOfOperatorRef=?"
	                + " and operatorRef=?"
                        + " and " + "deleteTime='1970-01-01 00:00:00'";

            	Object[] params = new Object[2];
	    		params[0] = groupId;
	    		params[1] = operatorId;
                ResultSet rs = DBConnection.PreparedQuery(sql, params);
                DBFieldStream fs = new DBFieldStream(rs);
                // Only the first matching row is loaded, and the one-argument loadDataRecordFromDB
                // overload of the base loader reads its fields.
                if (fs.next() > 0)
                {
                    record = loadDataRecordFromDB(fs);
                }
                fs.close();
            }
        }
        catch (Exception e)
        {
            // Errors are logged and passed to Loader.unExpected; the method then returns record,
            // which stays null if the failure came before it was loaded.
            Logger.error(GroupOperatorMappingFactory.class, funcName, LogMsg.CIHVP2040E, e.getMessage());
            Loader.unExpected(e);
        }
        return record;
    }
	/**
	 * Selects the group and operator ids, the same two columns the lookup above filters on.
	 */
	public String getSQL2LoadDB(){ return "groupOfOperatorRef,operatorRef";}

}
