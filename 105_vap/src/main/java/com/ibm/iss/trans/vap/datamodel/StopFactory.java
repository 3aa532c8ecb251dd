/*
 * Singleton loader for stops: it names the STOPPOINT table and the record name "Stop", creates
 * StopRecord instances, and gives the column list used to load stops from the database.
 */
package com.ibm.iss.trans.vap.datamodel;

public class StopFactory extends DataRecordLoader
{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\n5725D70\n\n(C) Copyright Example Corp. 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
    
	private StopFactory()
	{
		super();
	}
	
	/**
	 * Created eagerly when the class loads, so getInstance always returns this one instance.
	 */
	private static DataRecordLoader instance = new StopFactory();
	
	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getRecordName() {
		return RECORD_NAME;
	}
	
public static final String TABLE_NAME = "STOPPOINT";
	
	public static final String RECORD_NAME = "Stop";
	
	public static DataRecordLoader getInstance()
	{
		return instance;
	}
	
	public DataRecord create(){
		return new StopRecord();
	}

	@Override
	public String getSQL2LoadDB() {
		// Column order here fixes the order in which loaded stop values are read.
		return "ID,EXTID,NAME,longitude,latitude,openingTime,closingTime";
	}

}
