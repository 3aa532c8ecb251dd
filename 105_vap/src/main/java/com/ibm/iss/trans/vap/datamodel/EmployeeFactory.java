/*
 * Singleton loader for the EMPLOYEE table, keyed by personnel id. It names the columns read when
 * loading stored rows and builds empty EmployeeRecord objects. checkRef lists the personnel ids of
 * live employees whose given column points at a live row of another table. It then drops any id
 * whose imported record from getImpRecord is marked for deletion, so a pending delete no longer
 * counts as a reference.
 */
package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.infrastructure.DBConnection;
import com.ibm.iss.trans.vap.infrastructure.Loader;
import com.ibm.iss.trans.vap.logger.Logger;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Iterator;

public class EmployeeFactory extends DataRecordLoader {
	private EmployeeFactory() {}
	private static DataRecordLoader instance = new EmployeeFactory();
	public static final String TABLE_NAME = "EMPLOYEE";
	public static final String RECORD_NAME = "Employee";
	
	static public DataRecordLoader getInstance() {
		return instance;
	}

    public String getTableName(){return TABLE_NAME;}
    public String getRecordName() {return RECORD_NAME;}
    public DataRecord create() { return new EmployeeRecord(); }
	
	final static public String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Transit Systems\n\n5725D70\n\n(C) Copyright Acme Transit Systems 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Transit Systems.\n\n";
	/**
	 * The last four columns line up, in order, with the four fields EmployeeRecord.loadFromDB
	 * reads.
	 */
	public String getSQL2LoadDB(){
		return "id,personnelid,name,phonenumber,emailaddress,operatorref";
	}
	/**
	 * Returns the personnel ids of active employees whose fieldName refers to
	 * the active row fkId of tableName, or null if tableName or fieldName is empty.
	 */    
	public static ArrayList<String> checkRef(String tableName, String fieldName, long fkId){
        final String funcName = "checkDBRefHelper(String,String,boolean)";
        if ((tableName == null) || tableName.isEmpty() || (fieldName == null) || fieldName.isEmpty())
        {
            return null;
        }

        ArrayList<String> reffers = new ArrayList<String>();
        String sql = null;
        try
        {
        	Object[] params = new Object[1];
        	String sVal = "personnelid";
    		
        	// Table and column names are joined into the SQL text, only fkId is bound, and both
        	// rows must carry the live deleteTime marker; for example
        	// checkRef("OPERATOR","operatorref",5) returns the personnel ids of live employees
        	// whose operatorref is 5 while operator 5 is live.
        	sql = "SELECT S0." + sVal + " from " 
            + "TRANSMODEL" + "." + TABLE_NAME + " S0," 
            + "TRANSMODEL" + "." + tableName + " S1" 
            + " WHERE S0." + fieldName +"=S1.id"  + " AND S1.Id=?" 
            + " AND S0." + "deleteTime='1970-01-01 00:00:00'"
            + " and S1." + "deleteTime='1970-01-01 00:00:00'";
        	params[0] = fkId;
        	
            ResultSet rs = DBConnection.PreparedQuery(sql, params);

            while (rs.next())
            {
                reffers.add(rs.getString(1));
            }
            rs.close();
        }
        catch (Exception e)
        {
            // Failures are logged and passed to Loader.unExpected, and any ids read before the
            // failure are still filtered and returned.
            Logger.error(DataRecord.class, funcName, LogMsg.CIHVP2045E, e.getMessage());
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
	public String getDBKeyName() {return "PERSONNELID";}

}
