package com.ibm.iss.trans.vap.datamodel;

/**
 * This class presents a LinkShapeFactory that is used to create LinkShape records.
 * This class is related to the following tables:
 * stoplink
 */
public class LinkShapeFactory extends DataRecordLoader {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n\n5725D70\n\n(C) Copyright Examplesoft 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExamplesoft.\n\n";

	private LinkShapeFactory(){}
	
	/**
	 * Single instance, created when the class loads. The constructor is private.
	 */
	private static DataRecordLoader instance = new LinkShapeFactory(); 
	
	/**
	 * return LinkShapeFactory's table name
	 * @return tableName
	 */
	public String getTableName(){// return table name where the DataRecord is created. 
		return TABLE_NAME;
	}
	
	@Override
	public String getRecordName(){
		return RECORD_NAME;
	}
	
	/**
	 * return LinkShapeFactory's instance
	 * @return Loader instance
	 */
	public static DataRecordLoader getInstance(){ // return the single instance 
		return instance;
	}
	
	@Override
	public void loadDBRecord(){
		// nothing is preloaded from the DB for link shapes
		return;
	}

	
	@Override
	public DataRecord create() {
		// Each call returns a new, empty LinkShapeRecord.
		return new LinkShapeRecord();
	}
	
	/**
	 * These records use the STOPLINK table, but getRecordName reports them as StopLinkShape.
	 */
	public static final String TABLE_NAME="STOPLINK"; //$NON-NLS-1$
	public static final String RECORD_NAME="StopLinkShape"; //$NON-NLS-1$
}
