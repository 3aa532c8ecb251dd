/*
 * Supplies the single loader for operator records: it names the OPERATOR table and the Operator
 * record, builds empty OperatorRecord objects, and gives the column list id,extId,name for
 * database loads, whose last column is the one string OperatorRecord.loadFromDB reads.
 */
package com.ibm.iss.trans.vap.datamodel;

public class OperatorFactory extends DataRecordLoader {
	public static final String COPYRIGHT = 
			   "\n\nLicensed Materials - Property of Example Corp\n\n"
			   + "5725D70\n\n"
		       + "(C) Copyright Example Corp. 2013 All Rights Reserved\n\n"
		       + "US Government Users Restricted Rights - Use, duplication or\n"
		       + "disclosure restricted by GSA ADP Schedule Contract with\n"
		       + "Example Corp.\n\n";
	
	public static final String TABLE_NAME = "OPERATOR";
	public static final String RECORD_NAME = "Operator";
	
	private static DataRecordLoader instance = new OperatorFactory();
	
	/**
	 * Private, so the instance built once at class load is the only one.
	 */
	private OperatorFactory(){
	}
	
	@Override
	public String getTableName() {
		return TABLE_NAME;
	}
	
	@Override
	public String getRecordName() {
		return RECORD_NAME;
	}

	@Override
	public DataRecord create() {
		return new OperatorRecord();
	}
	
	public static DataRecordLoader getInstance(){
		return instance;
	}

	@Override
	public String getSQL2LoadDB() {		
		return "id,extId,name";
	}
}
