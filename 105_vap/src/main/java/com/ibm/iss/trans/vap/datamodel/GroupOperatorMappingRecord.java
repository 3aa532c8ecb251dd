/*
 * Represents a link between one group-of-operator record and one operator record, keyed by an
 * external id built from both sides' external ids. loadFromCSV reads the aud field and the two ids
 * in that order. It rejects updates and resolves both references through their factories.
 * loadFromDB resolves the same two references from numeric ids. Add inserts the pair, UpdateLog
 * inserts it only when no mapping with the same extId is stored yet, and Delete removes the row
 * matching both reference ids.
 */
package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.fieldstream.FieldStream;
import com.ibm.iss.trans.vap.infrastructure.DBConnection;
import com.ibm.iss.trans.vap.logger.Logger;

/**
 * This class presents a GroupOfOperator Operator Mapping record. 
 * This class is related to the following tables:
 *GroupOfOperator_Operator_Mapping,
 */
public class GroupOperatorMappingRecord extends DataRecord{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n\n5725D70\n\n(C) Copyright Examplesoft 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExamplesoft.\n\n";
 
	/**
	 *Package-private constructor 
	 */
	GroupOperatorMappingRecord(){
		setImpCommonFields(false);
	}
	
	/**
	 * load GroupOfOperator Operator Mapping from CSV file
	 * @param csvRecord FieldStream representing the csv record
	 * @throws Exception
	 */
	public void loadFromCSV(FieldStream csvRecord) throws Exception
	{
		final String funcName = "loadFromCSV(FieldStream)"; //$NON-NLS-1$

		// Create error String
		String saud=csvRecord.getString();
		String sErrInfo=Logger.getLocalizedStr(LogMsg.CIHVP2058E.toString())+getRecordName();

		// Without a first field there is no aud value, so the record is logged and abandoned with
		// the generic error text.
		if (saud==null) {
			Logger.error(GroupOperatorMappingRecord.class, funcName, LogMsg.CIHVP2046E); 
			throw new Exception(sErrInfo);
		}
		else
		{
			aud=new Aud(saud); 
		}
		
		// A mapping has no attributes to change, so an update row is rejected outright and its raw
		// first field is logged in brackets.
		if(isUpdate())
		{
			Logger.error(GroupOperatorMappingRecord.class, funcName, LogMsg.CIHVP2073E, 
					"["+saud+"]");//
			throw new Exception(sErrInfo);
		}
		
		String groupOfOperatorExtId = csvRecord.getString(); 
		String operatorExtId = csvRecord.getString(); 
		
		// Both ids are required before any lookup is attempted.
		if(groupOfOperatorExtId==null||operatorExtId==null)
		{
			Logger.error(GroupOperatorMappingRecord.class, funcName, LogMsg.CIHVP2069E, "<GroupOfOperatorId>,<OperatorId>");
			throw new Exception(sErrInfo);
		}

		// For example, group id "G1" and operator id "OP7" give the extId "G1##::OP7".
		extId = genExtId(groupOfOperatorExtId, operatorExtId);
		
		// A delete must point at an active group, while an add accepts any known record. For any
		// other action the reference keeps its prior value, which is null on a fresh record.
		if(isDelete())
		{
			groupOfOperatorRef = GroupOfOperatorFactory.getInstance().getActiveRecord(groupOfOperatorExtId);
		}
		else if(isAdd())
		{
			groupOfOperatorRef = GroupOfOperatorFactory.getInstance().getRecord(groupOfOperatorExtId);  
		}
		
		// A missing reference only sets the fail flag instead of throwing, so an unresolved
		// operator id below is also logged before the isError check stops the record.
		if(groupOfOperatorRef==null)
		{
			Logger.error(GroupOperatorMappingRecord.class, funcName, LogMsg.CIHVP2064E, 
					"<" + 
					"GroupOfOperatorId" + 
					":" + 
					groupOfOperatorExtId + 
					">" + 
					"[" + 
					GroupOfOperatorFactory.getInstance().getTableName() + 
					"]"); 
			// Set loadFailureFlag
			setLoadFailFlag();
		}

		if(isDelete())
		{
			operatorRef = OperatorFactory.getInstance().getActiveRecord(operatorExtId);
		}
		else if(isAdd())
		{
			operatorRef = OperatorFactory.getInstance().getRecord(operatorExtId);  
		}
		
		if(operatorRef==null)
		{
			Logger.error(GroupOperatorMappingRecord.class, funcName, LogMsg.CIHVP2064E, 
					"<" + 
					"OperatorId" +  
					":" + 
					operatorExtId + 
					">" + 
					"[" + 
					OperatorFactory.getInstance().getTableName() + 
					"]"); 
			// Set loadFailureFlag
			setLoadFailFlag();
		}
		
		// Throw the error, so we stop parsing this record
		if (isError()) {
			throw new Exception(sErrInfo);
		}
	}
	
	/**
	 * load GroupOfOperator Operator Mapping from DB 
	 * @param fs DBFieldStream representing a GroupOfOperator Operator Mapping record
	 * @throws Exception
	 */
	public void loadFromDB(FieldStream fs) throws Exception{  
		// The two longs are read in order, group id first and then operator id.
		groupOfOperatorRef = GroupOfOperatorFactory.getInstance().getDBRecord(fs.getLong()); 
		operatorRef = OperatorFactory.getInstance().getDBRecord(fs.getLong()); 
		extId = genExtId(groupOfOperatorRef.extId, operatorRef.extId);
	}
	
	
	public void Add() throws Exception {
		// Parameters follow the INSERT column order, and deleteTime is given the epoch literal.
		// PreparedUpdate is called with false, and unlike the other records' Add methods no
		// generated id is kept.
		Object[] param = new Object[4]; 
		param[0] = groupOfOperatorRef.id; 
		param[1] = operatorRef.id; 

		param[2] = SQLSTMT.getCurrentTime();
		param[3] = "1970-01-01 00:00:00"; 

		String sql="INSERT INTO TRANSMODEL.GROUPOFOPERATOR_OPERATOR_MAPPING(groupOfOperatorRef,operatorRef,createTime,deleteTime)" + 
				" VALUES(?,?,?,?)"; 
		DBConnection.PreparedUpdate(sql, param, false);
	}
	
	//there are no changed attributes for GroupOfOperator Operator Mapping record
	public void Update() throws Exception {
		// With assertions disabled this does nothing, so an update call is silently ignored.
		assert(false);
		return;
	}
	
	
	public void UpdateLog() throws Exception{
		// A reference id of 0 is re-fetched by extId to get its stored id before Add uses it.
		if(groupOfOperatorRef.id==0)groupOfOperatorRef = GroupOfOperatorFactory.getInstance().getDBRecord(groupOfOperatorRef.extId);  
		if(operatorRef.id==0)operatorRef = OperatorFactory.getInstance().getDBRecord(operatorRef.extId);  
		
		// An insert happens only when no mapping with this extId is stored, so a repeated add does
		// not create a second row.
		DataRecord dbRecord = GroupOperatorMappingFactory.getInstance().getDBRecord(extId);
		if(dbRecord==null) Add();
	}
	
	public void Delete() throws Exception {
		// The row is matched on both reference columns, so the numeric ids must already be
		// resolved.
		SQLSTMT.deleteRecord(getLoader().getTableName(),  
				"GROUPOFOPERATORREF", //$NON-NLS-1$ 
				"OPERATORREF",		  //$NON-NLS-1$
				groupOfOperatorRef.id, 
				operatorRef.id); 
	}


	DataRecordLoader getLoader() {
		return GroupOperatorMappingFactory.getInstance();
	}
	
	
	/**
	 * Plain concatenation, so a null id appears as the text "null" in the key.
	 */
	public static String genExtId(String groupOfOperatorExtId, String operatorExtId){
		return groupOfOperatorExtId + "##::" + operatorExtId;
	}

	public String getRecordName() {
		return "GroupOfOperator Operator Mapping";
	}
	
	private DataRecord groupOfOperatorRef;
	private DataRecord operatorRef;
		

}
