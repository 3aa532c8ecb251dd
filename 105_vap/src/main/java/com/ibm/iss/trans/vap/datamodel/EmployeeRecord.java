/*
 * Holds one employee row: name, phone number, e-mail address and a reference to its operator
 * record. loadFromCSV reads these four fields from an import row in that order, checks them, and
 * resolves the operator by external id; loadFromDB reads the same fields from a stored row. Add
 * inserts into TRANSMODEL.EMPLOYEE with the external id stored as personnelid, and Update rewrites
 * the four columns. UpdateLog compares each non-null imported field with the stored row, logs each
 * change, then runs Update on the stored copy.
 */
package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.fieldstream.FieldStream;
import com.ibm.iss.trans.vap.infrastructure.DBConnection;
import com.ibm.iss.trans.vap.logger.Logger;

public class EmployeeRecord extends DataRecord {
	final static public String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Transit Systems\n\n5725D70\n\n(C) Copyright Acme Transit Systems 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Transit Systems.\n\n";
	
	public EmployeeRecord(){
		
	}
	private String name;
	private String phoneNumber;
	private String emailAddress;
	/**
	 * Holds the whole operator record: Add and Update store its id, and UpdateLog compares its
	 * extId.
	 */
	private DataRecord operatorRef;

	@Override
	public void Add() throws Exception {
        Object[] param = new Object[7];
        param[0] = extId;
        param[1] = name;
        param[2] = phoneNumber;
        param[3] = emailAddress;
        // Requires operatorRef to be set; loadFromCSV fails an add row that has no operator id.
        param[4] = operatorRef.id;
		param[5] = SQLSTMT.getCurrentTime();
        param[6] = "1970-01-01 00:00:00";
        id = DBConnection.PreparedUpdate("INSERT INTO TRANSMODEL.EMPLOYEE(personnelid,name,phonenumber,emailaddress,operatorref,createTime,deleteTime) VALUES(?,?,?,?,?,?,?)", param, true);
	}

	@Override
	public void Update() throws Exception {
        Object[] param = new Object[5];
        // operator not yet stored: resolve its DB id by external id
        if(operatorRef.id == 0){
        	operatorRef = OperatorFactory.getInstance().getDBRecord(operatorRef.extId);
        }
        param[0] = name;
        param[1] = phoneNumber;
        param[2] = emailAddress;
        param[3] = operatorRef.id;
        param[4] = id;
        DBConnection.PreparedUpdate("UPDATE TRANSMODEL.EMPLOYEE SET name=?,phonenumber=?,emailaddress=?,operatorref=? WHERE id=?", param, false);
	}

	@Override
	public void UpdateLog() throws Exception {
        EmployeeRecord newRecord = (EmployeeRecord)(getLoader().getDBRecord(extId));
        EmployeeRecord oldRecord = (EmployeeRecord)(newRecord.clone());
        // Each field is compared only when the import supplied it, so a null keeps the stored
        // value.
        if (name != null && !oldRecord.name.equals(name))
        {
            newRecord.name = name;
            LogUpdate(oldRecord.id, "NAME", oldRecord.name, name);
        }
        if (phoneNumber != null && !phoneNumber.equals(oldRecord.phoneNumber))
        {
            newRecord.phoneNumber = phoneNumber;
            LogUpdate(oldRecord.id, "PHONENUMBER", oldRecord.phoneNumber, phoneNumber);
        }
        if (emailAddress != null && !emailAddress.equals(oldRecord.emailAddress))
        {
            newRecord.emailAddress = emailAddress;
            LogUpdate(oldRecord.id, "EMAILADDRESS", oldRecord.emailAddress, emailAddress);
        }
        // Operators are compared by external id, not by database id.
        if (operatorRef != null && !oldRecord.operatorRef.extId.equals(operatorRef.extId))
        {
            newRecord.operatorRef = operatorRef;
            LogUpdate(oldRecord.id, "OperatorRef", oldRecord.operatorRef.extId, operatorRef.extId);
        }
        
        if (isUpdated) newRecord.Update();
	}
	
        @Override
	public void loadFromCSV(FieldStream fs)  throws Exception{
		if (isDelete()) return;

        final String funcName = "loadFromCSV(FieldStream)";
        // Built up front because both the empty-update case and the final check throw it.
        String sErrInfo = Logger.getLocalizedStr(LogMsg.CIHVP2058E.toString()) + getRecordName();
        
        name = fs.getString();
        if (name == null)
        {
            Logger.error(EmployeeRecord.class, funcName, LogMsg.CIHVP2069E, "<name>");
            setLoadFailFlag();
        }

        phoneNumber = fs.getString();

        emailAddress = fs.getString();
        // Only a missing @ is rejected, so a null address passes and so does "a@".
        if (emailAddress != null && emailAddress.indexOf("@")==-1)
        {
            Logger.error(EmployeeRecord.class, funcName, LogMsg.CIHVP2071E, "<eMailAddress:" +emailAddress+">");
            setLoadFailFlag();
        }
        

        String operatorExtId = fs.getString();
        // An operator id is required on add rows but optional on update rows.
        if (isAdd() && (operatorExtId == null || operatorExtId.isEmpty())){
            Logger.error(EmployeeRecord.class, funcName, LogMsg.CIHVP2069E, "<operatorId>");
            setLoadFailFlag();
        }
        
        // An update that supplies none of the four fields throws at once instead of setting the
        // fail flag.
        if (isUpdate() && name == null && phoneNumber == null && emailAddress == null && operatorExtId == null)
        {
            Logger.error(EmployeeRecord.class, funcName, LogMsg.CIHVP2072E, "<name>,<phoneNumber>,<eMailAddress>,<operatorId>");
            throw new Exception(sErrInfo);
        }

        if (operatorExtId != null){
        	// getRecord resolves the operator by external id, and a null result fails the row with
        	// the operator table name in the message.
        	operatorRef = OperatorFactory.getInstance().getRecord(operatorExtId);
        	if(operatorRef == null){
        		Logger.error(EmployeeRecord.class, funcName, LogMsg.CIHVP2064E, "<operatorId:"+operatorExtId+">"+"[" + OperatorFactory.getInstance().getTableName() +"]");
        		setLoadFailFlag();
        	}
        }
        
        if (isError()) throw new Exception(sErrInfo);
        
        
	}

        @Override
	public void loadFromDB(FieldStream fs)  throws Exception{
		name = fs.getString();
		phoneNumber = fs.getString();
		emailAddress = fs.getString();
        // Reads the operatorref column as a long and looks the operator up through getDBRecord
        // with a Long key, unlike the String extIds used on import.
        long operatorExtId = fs.getLong();
        operatorRef = OperatorFactory.getInstance().getDBRecord(Long.valueOf(operatorExtId));
	}
	
	DataRecordLoader getLoader(){ return EmployeeFactory.getInstance();}
    public String getRecordName() {return "Employee";}
}
