/*
 * Singleton loader for the DIRECTION table. Callers get the one shared instance through
 * getInstance. That instance supplies the table and record names and builds empty DirectionRecord
 * objects for the base loader to fill.
 */
package com.ibm.iss.trans.vap.datamodel;

public class DirectionFactory extends DataRecordLoader {
	private DirectionFactory() {}
	final static public String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Transit Systems\n\n5725D70\n\n(C) Copyright Acme Transit Systems 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Transit Systems.\n\n";

	private static DataRecordLoader instance = new DirectionFactory();

	public static final String TABLE_NAME = "DIRECTION";
	public static final String RECORD_NAME = "Direction";

    public String getTableName(){return TABLE_NAME;}
    public String getRecordName() {return RECORD_NAME;}

	static public DataRecordLoader getInstance() {
		return instance;
	}

	/**
	 * Returns a new empty DirectionRecord, exactly as create does.
	 */
	public DataRecord createReacord(){
		return new DirectionRecord();
	}

    public DataRecord create() { return new DirectionRecord(); }
}
