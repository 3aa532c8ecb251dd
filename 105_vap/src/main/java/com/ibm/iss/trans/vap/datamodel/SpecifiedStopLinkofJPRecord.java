/*
 * Represents one link between a journey pattern and a stop link. loadFromCSV reads an action, a
 * journey pattern id and a stop link id, and resolves both references through their factories.
 * Deletes look up active records, adds look up records, and updates are rejected. loadFromDB
 * rebuilds the same references from stored row ids. Add, Delete, UpdateId and UpdateLog write the
 * pair to the STOPLINKWITHJOURNEYPATTERN table, using the two referenced ids as its key.
 */
package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.fieldstream.FieldStream;
import com.ibm.iss.trans.vap.infrastructure.DBConnection;
import com.ibm.iss.trans.vap.logger.Logger;

public class SpecifiedStopLinkofJPRecord extends DataRecord
{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\n5725D70\n\n(C) Copyright Example Corp. 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	/**
	 * Set by loadFromCSV or loadFromDB; its id fills the JOURNEYPATTERNREF column in Add and
	 * Delete.
	 */
	public DataRecord JourneyPatternRef;

	public DataRecord StopLinkRef;

	SpecifiedStopLinkofJPRecord()
	{
		super();
		setImpCommonFields(false);
	}

	@Override
	public void loadFromCSV(FieldStream csvRecord) throws Exception
	{
		String funcName = "loadFromCSV(FieldStream)";

		String audText = csvRecord.getString();
		String info = Logger.getLocalizedStr(LogMsg.CIHVP2058E
				.toString())
				+ getRecordName();

		// A null first field means the row has no action, so loading stops before any reference is
		// resolved.
		if (audText == null)
		{
			Logger.error(SpecifiedStopLinkofJPRecord.class, funcName,
					LogMsg.CIHVP2046E);
			throw new Exception(info);
		}

		aud = new Aud(audText);
		if (isUpdate())
		{
			// update of JourneyPattern member is never allowed.
			Logger.error(SpecifiedStopLinkofJPRecord.class, funcName,
					LogMsg.CIHVP2073E, "["+audText+"]");

			throw new Exception(info);
		}

		String JourneyPatternExtId = csvRecord.getString();
		String StopLinkExtId = csvRecord.getString();
		if(JourneyPatternExtId == null || StopLinkExtId == null){
			Logger.error(SpecifiedStopLinkofJPRecord.class, funcName,
					LogMsg.CIHVP2069E, "<journeyPatternId>,<stopLinkId>");

			throw new Exception(info);
		}
		
		// The two ids are joined, so "JP1" and "SL7" give the extId "JP1##::SL7".
		extId = SpecifiedStopLinkofJPRecord.genExtId(JourneyPatternExtId, StopLinkExtId);

		// For an action that is neither delete nor add, the field keeps its earlier value, which
		// is null on a new record, and the check below flags it.
		if(isDelete()){
				JourneyPatternRef = JourneyPatternFactory.getInstance().getActiveRecord(JourneyPatternExtId);
		}else if (isAdd()){
				JourneyPatternRef = JourneyPatternFactory.getInstance().getRecord(JourneyPatternExtId);
		}
		// A missing reference only sets the fail flag here, so the stop link lookup below still
		// runs and logs its own failure before the single throw at the end.
		if (JourneyPatternRef == null){
			Logger.error(SpecifiedStopLinkofJPRecord.class, funcName,
					LogMsg.CIHVP2064E, "<JourneyPatternId:" + JourneyPatternExtId
					+ ">" + "[" + JourneyPatternFactory.getInstance().getTableName()
					+ "]");
			this.setLoadFailFlag();			
		}

		if(isDelete()){
			StopLinkRef = StopLinkFactory.getInstance().getActiveRecord(StopLinkExtId);
		}else if (isAdd()){
			StopLinkRef = StopLinkFactory.getInstance().getRecord(StopLinkExtId);
		}
		if (StopLinkRef == null){
			Logger.error(SpecifiedStopLinkofJPRecord.class, funcName,
					LogMsg.CIHVP2064E, "<StopLinkId:" + StopLinkExtId
					+ ">" + "[" + StopLinkFactory.getInstance().getTableName()
					+ "]");
			this.setLoadFailFlag();			
		}
		if (isError())
		{
			
			throw new Exception(info);
		}
	}

	/**
	 * Used by both load paths and by lookups, so a CSV row and its stored row produce the same
	 * key.
	 */
	public static String genExtId(String JourneyPatternExtId, String StopLinkExtId)
	{
		return JourneyPatternExtId + "##::" + StopLinkExtId;
	}

	@Override
	public void loadFromDB(FieldStream fs) throws Exception
	{
		// Reads three longs in a fixed order: this row's id, then the journey pattern's database
		// id, then the stop link's database id.
		this.id = fs.getLong();
		this.JourneyPatternRef = JourneyPatternFactory.getInstance().getDBRecord(fs.getLong());
		this.StopLinkRef = StopLinkFactory.getInstance().getDBRecord(fs.getLong());
		// Both lookups must return a record here, because their extIds are dereferenced to rebuild
		// the key.
		this.extId = genExtId(JourneyPatternRef.extId, StopLinkRef.extId);
	}

	@Override
	public void Add() throws Exception
	{
		// Parameter order must follow the column list in the INSERT, with STOPLINKREF first and
		// JOURNEYPATTERNREF second.
		Object[] param = new Object[4];
		param[0] = StopLinkRef.id;
		param[1] = JourneyPatternRef.id;
		param[2] = SQLSTMT.getCurrentTime();
		param[3] = "1970-01-01 00:00:00";
		
		// The value returned by PreparedUpdate becomes this record's id.
		id = DBConnection
				.PreparedUpdate("INSERT INTO "
						+ "TRANSMODEL.STOPLINKWITHJOURNEYPATTERN(STOPLINKREF,JOURNEYPATTERNREF,CREATETIME,DELETETIME) VALUES(?,?,?,?)",
						param, true);
	}
	
	@Override
	public void UpdateId(long oldId, long newId) throws Exception
	{
		// Delete matches on the current StopLinkRef id, so it must run before the reference is
		// replaced. Add then inserts the row with newId, and oldId is used only in the log.
		this.LogUpdate(id, "StopLinkRef", Long.toString(oldId), Long.toString(newId));
		this.Delete();
		this.StopLinkRef = StopLinkFactory.getInstance().getDBRecord(newId);
		this.Add();
	}
	
	@Override
	public void Update() throws Exception
	{
		// we never update.
		assert(false);
	}

	@Override
	public void UpdateLog() throws Exception
	{
		 // A reference with id 0 is replaced by the stored record with the same extId, so Add
		 // writes real database ids.
		 if(JourneyPatternRef.id == 0)
				JourneyPatternRef = JourneyPatternFactory.getInstance().getDBRecord(JourneyPatternRef.extId);
		 if(StopLinkRef.id == 0)
				StopLinkRef = StopLinkFactory.getInstance().getDBRecord(StopLinkRef.extId);

		// Add runs only when no stored record has this extId, so repeated calls do not insert the
		// pair twice.
		DataRecord record = SpecifiedStopLinkofJPFactory.getInstance().getDBRecord(extId);
		if(record == null)
			Add();
	}

	@Override
	public void Delete() throws Exception
	{
		// Removes the row in this loader's table whose two reference columns match both current
		// ids.
		SQLSTMT.deleteRecord(getLoader().getTableName(), "STOPLINKREF", "JOURNEYPATTERNREF", StopLinkRef.id, JourneyPatternRef.id);
	}

	@Override
	DataRecordLoader getLoader()
	{
		return SpecifiedStopLinkofJPFactory.getInstance();
	}

	@Override
	public String getRecordName()
	{
		// Appended to the localized error text in every exception thrown by loadFromCSV.
		return "SpecifiedStopLink";
	}

}
