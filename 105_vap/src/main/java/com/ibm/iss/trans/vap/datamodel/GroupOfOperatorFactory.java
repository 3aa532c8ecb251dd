/*
 * Singleton loader for the GROUPOFOPERATOR table. getInstance returns the one shared instance,
 * which names the table and record, builds empty GroupOfOperatorRecord objects, and lists the
 * columns read when loading stored rows.
 */
package com.ibm.iss.trans.vap.datamodel;

public class GroupOfOperatorFactory extends DataRecordLoader {
	private GroupOfOperatorFactory() {}
	private static DataRecordLoader instance = new GroupOfOperatorFactory();
	public static final String TABLE_NAME = "GROUPOFOPERATOR";
	public static final String RECORD_NAME = "GroupOfOperator";
	
	static public DataRecordLoader getInstance() {
		return instance;
	}

    public String getTableName(){return TABLE_NAME;}
    public String getRecordName() {return RECORD_NAME;}
    public DataRecord create() { return new GroupOfOperatorRecord(); }
    /**
     * NAME lines up with the single field GroupOfOperatorRecord.loadFromDB reads.
     */
    public String getSQL2LoadDB(){ return "ID,EXTID,NAME";}
    final static public String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Transit Systems\n\n5725D70\n\n(C) Copyright Acme Transit Systems 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Transit Systems.\n\n";
}
