package com.ibm.iss.trans.vap.datamodel;

/**
 * This class presents a JourneyPatternLoader that is used to load JourneyPattern information.
 * This class is related to the following tables:
 * JourneyPattern
 */
public class JourneyPatternFactory extends DataRecordLoader {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n\n5725D70\n\n(C) Copyright Examplesoft 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExamplesoft.\n\n";
 
	private JourneyPatternFactory(){
	}
	
	/**
	 * Single instance, created when the class loads. The private constructor prevents others.
	 */
	private static DataRecordLoader instance = new JourneyPatternFactory(); 
	
	/**
	 * return JourneyPatternLoader's table name
	 * @return tableName
	 */
	public String getTableName(){// return table name where the DataRecord is created. 
		return TABLE_NAME;
	}
	
	public String getRecordName(){
		return RECORD_NAME;
	}
	
	/**
	 * return JourneyPatternLoader's instance
	 * @return Loader instance
	 */
	public static DataRecordLoader getInstance(){ // return the single instance 
		return instance;
	}
	
	@Override
	public String getSQL2LoadDB() {
		// After ID and EXTID, the columns must stay in the order JourneyPatternRecord.loadFromDB
		// reads them: ROUTEREF, then NAME.
		String ALL_FIELD = "ID,EXTID,ROUTEREF,NAME"; //$NON-NLS-1$ 
		return ALL_FIELD;
	}
	
	@Override
	public DataRecord create() {
		// Each call returns a new, empty JourneyPatternRecord.
		return new JourneyPatternRecord();
	}
	
	public static final String TABLE_NAME="JOURNEYPATTERN"; //$NON-NLS-1$
	public static final String RECORD_NAME="JourneyPattern"; //$NON-NLS-1$

}
