/*
 * Reads one CSV import file of a single record type, checks each line against the rows already in
 * the database, and writes the accepted changes back. Subclasses supply the table name, the record
 * name and a factory (`create`). `load` turns each CSV line into a fresh record, and
 * `checkReference` sends it to `addRecord`, `updateRecord` or `removeRecord` by its flag. Those
 * methods look up existing rows through `getDBRecord`, which reads the in-memory cache first and
 * queries the table unless `Loader.cachedb` is set. Lines that fail are appended to an `.err` file
 * and clear the static `state` flag shared by all loaders. `store` then walks the accepted
 * records, calls each one's `Add`, `UpdateLog` or `Delete`, and logs progress in tenths.
 */
package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.csvparser.CSVFieldStream;
import com.ibm.iss.trans.vap.fieldstream.DBFieldStream;
import com.ibm.iss.trans.vap.fieldstream.FieldStream;
import com.ibm.iss.trans.vap.infrastructure.DBConnection;
import com.ibm.iss.trans.vap.infrastructure.Loader;
import com.ibm.iss.trans.vap.logger.Logger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class DataRecordLoader {
	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n5725D70\n\n(C) Copyright IBM Corp. 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
	
	/**
	 * Import records keyed by external id; `audCommonCheck` rejects a second line with the same
	 * key, so each key holds at most one record.
	 */
	protected HashMap<String,DataRecord> records = new HashMap<String, DataRecord>();

	protected  HashMap<String, DataRecord> dbrecords = new HashMap<String, DataRecord>();               // cache record from DB
	/**
	 * Holds the same database records as `dbrecords` but keyed by internal id; `addDBRecord` and
	 * `updateDBRecord` write both maps together.
	 */
	protected  HashMap<Long, DataRecord> dbrecords2 = new HashMap<Long, DataRecord>();
	/**
	 * Static, so it is shared by every loader instance; `load` sets it false on any failing line,
	 * and only `setState` sets it back.
	 */
	private static boolean state = true;
	
	/**
	 * Opened lazily on the first error in append mode; the finally blocks in `load` and
	 * `checkDeleteRef` flush, close and null it.
	 */
	protected BufferedWriter ferr = null;
	/**
	 * Base name of the error file that `checkDeleteRef` writes to; `load` sets it to the CSV path.
	 */
	protected String recordfileName="ToBeDeleted";
	private boolean bForceMode = false;
	
	public boolean getForceMode(){
		return bForceMode;
	}
	public void reset(){
		records.clear();
		dbrecords.clear();
		dbrecords2.clear();		
	}
	
	public DataRecord getImpRecord(String extId){
	
		return records.get(extId);	
	}

	/**
	 * The import map wins over the database: an imported record marked for deletion hides any
	 * database row and yields null. A key not in the import map falls through to `getDBRecord`,
	 * which may run a query.
	 */
	public DataRecord getRecord(String extId){
		if(extId == null)
			return null;
		
		DataRecord record = getImpRecord(extId);
		
		if(record==null)
			record = getDBRecord(extId);
		else
			if(record.isDelete())
	        	record = null;
		return record;
		
	}
	/**
	 * Same lookup as `getRecord`, but an imported record marked for deletion is still returned.
	 */
	public DataRecord getActiveRecord(String extId){
		if(extId == null)
			return null;
		
		DataRecord record = getImpRecord(extId);
		
		if(record==null)
			record = getDBRecord(extId);
		return record;
		
	}
	/**
	 * Fills both caches with every row whose `deleteTime` holds the fixed value that the active
	 * filter in `loadDataRecordFromDB(Object,boolean)` also uses. Failures are logged and passed
	 * to `Loader.unExpected` rather than thrown.
	 */
	public void loadDBRecord(){
		String funcName = "loadDBRecord()";

		try{
			
			String sqlparams = getSQL2LoadDB();
			String sql = null;
		
	    	// The column list comes from the subclass; null or empty selects all columns.
	    	if(sqlparams == null || sqlparams.isEmpty())
	    		sqlparams = "*"; 
	    	
	    	sql= new StringBuilder("SELECT ").append(sqlparams)
	    	.append(" from ")
	    	.append("TRANSMODEL").append(".").append(getTableName())
	    	.append(" WHERE deleteTime='1970-01-01 00:00:00'")
	    	.toString();
	    	
		   	ResultSet rs = DBConnection.PreparedQuery(sql, null);
	    	
			DBFieldStream fs = new DBFieldStream(rs);

			try{
				while(fs.next()>0){
					loadDataRecordFromDB(fs);
				}
			}finally{
				// Closing in finally releases the result set even if one row fails to load.
				fs.close();
			}
		}catch(Exception e){
			Logger.error(DataRecordLoader.class, funcName, LogMsg.CIHVP2045E, e.getMessage());
			Loader.unExpected(e);
		}

	}

	/**
	 * Builds a record from the current row, loading the id fields first only when the record
	 * reports common fields, then caches it. A duplicate internal id trips the assertion in
	 * `addDBRecord` only when assertions are enabled.
	 */
	protected DataRecord loadDataRecordFromDB(FieldStream fs) throws Exception{
		
		DataRecord record = null;
		record = create();
		
		if(record.getImpCommonFields())
			record.loadIdFieldsFromDB(fs);
		
		record.loadFromDB(fs);
		

		addDBRecord(record);
		return record;

	}
	
	/**
	 * Looks up a single row. The key column is `getDBKeyName()` if the subclass gives one,
	 * otherwise `EXTID` for an external id and `ID` for an internal one. Example: `isExtId` true
	 * with the defaults gives `SELECT * from TRANSMODEL.<table> WHERE EXTID=? and deleteTime=?`.
	 */
	public DataRecord loadDataRecordFromDB(Object id, boolean isExtId){
		String funcName = "loadDataRecordFromDB(Object,boolean)";
		
    	String sqlparams = getSQL2LoadDB();	
    	
    	String dbKey = getDBKeyName();
    	
    	if(dbKey==null){
    		dbKey = "ID";	
    		if(isExtId)
    			dbKey = "EXTID";
    	}
    	String sql = null;
    	
    	if(sqlparams == null || sqlparams.isEmpty())
    		sqlparams = "*"; 
    	DataRecord record = null;
    	try{
	    	sql = new StringBuilder("SELECT ").append(sqlparams)
	    					   .append(" from ")
	    					   .append("TRANSMODEL").append(".").append(getTableName())
	    					   .append(" WHERE ").append(dbKey).append("=?")
	    					   .toString();

    		Object[] params = null;
			// The id always goes in slot 0; the array has a second slot only when the active
			// filter adds its `deleteTime` parameter.
			if(getActiveCondition()){
				sql += new StringBuilder(" and deleteTime=?").toString();
				params = new Object[2];
				params[1] = "1970-01-01 00:00:00";
			} else
				params = new Object[1];

			params[0] = id;
    		
		   	ResultSet rs = DBConnection.PreparedQuery(sql, params);

			DBFieldStream fs = new DBFieldStream(rs);
			
			try{
				// Reads only the first row; the result stays null when no row matches or the query
				// fails, and a loaded row is also cached.
				if(fs.next()>0){
					record = loadDataRecordFromDB(fs);
				}
			}finally{
				fs.close();
			}
			
    	} catch (Exception e){
			Logger.error(DataRecordLoader.class, funcName, LogMsg.CIHVP2045E, e.getMessage());
			Loader.unExpected(e);
    	}

		return record;
	}
	
	
	/**
	 * Rejects a null external id and a second import line for a key already accepted; both cases
	 * are logged and then thrown.
	 */
	public void audCommonCheck(String key) throws Exception{
		String funcName = "audCommonCheck(String)";
		
		if(key==null){
			Logger.error(DataRecordLoader.class, funcName, LogMsg.CIHVP2047E);
			throw new Exception(LogMsg.CIHVP2047E.toString());
		}
		
		if(records.containsKey(key)){
			
			Logger.error(DataRecordLoader.class, funcName, LogMsg.CIHVP2049E,
					new StringBuilder("<").append(getRecordName())
					.append(":").append(key)
					.append(">").toString());
			
			throw new Exception(LogMsg.CIHVP2049E.toString());
		}
	}
	
	
	
	/**
	 * The key must not exist in the database. In force mode an existing row does not fail; the add
	 * is turned into an update through `updateState("u")`.
	 */
	public void addRecord(DataRecord record) throws Exception{
	
		String funcName = "addRecord(DataRecord)";
		String key = record.getExtID();
		
		audCommonCheck(key);

		DataRecord r = getDBRecord(key);
		if(r!=null){
			
			if(!bForceMode){
				String info =new StringBuilder("<").append(getRecordName()).append(":").append(record.getExtID()).append(">").toString();
				Logger.error(DataRecordLoader.class, funcName, LogMsg.CIHVP2050E, info);
				throw new Exception(LogMsg.CIHVP2051E.toString());
			}
			
			record.aud.updateState("u");
		}
		records.put(record.getExtID(), record);
	}

	/**
	 * Puts the record into both caches; the assertions only run when Java assertions are enabled.
	 */
	public void addDBRecord(DataRecord record) throws Exception{
		
		assert record.getExtID()!=null;
		assert record.getID()!=null;
		assert dbrecords2.get(record.getID()) == null;
		
		dbrecords.put(record.getExtID(), record);
		dbrecords2.put(record.getID(), record);
	}

	/**
	 * Replaces whatever is cached under the record's current external and internal ids.
	 */
	public void updateDBRecord(DataRecord record)throws Exception{
		assert record.getExtID()!=null;
		assert record.getID()!=null;
		if(dbrecords.get(record.getExtID())!=null)
			dbrecords.remove(record.getExtID());
		if(dbrecords2.get(record.getID())!=null)
			dbrecords2.remove(record.getID());
		
		dbrecords.put(record.getExtID(), record);
		dbrecords2.put(record.getID(), record);
		
	}

	
	/**
	 * A row found by query is cached by `loadDataRecordFromDB`, so a second lookup for the same
	 * key does not query again.
	 */
	public DataRecord getDBRecord(String extId){
		
		DataRecord record = dbrecords.get(extId);
		if(record==null){
			//with the DB cached in memory a missing record does not exist at all
	    	if(!Loader.cachedb)
	    		record = loadDataRecordFromDB(extId, true);
		}
		return record;
	}
	
	public DataRecord getDBRecord(Long innerId){
		
		DataRecord record = dbrecords2.get(innerId);
		if(record == null){
	    	if(!Loader.cachedb)
	    		record = loadDataRecordFromDB(innerId, false);
		}
		return record;
	}
	
	
	/**
	 * Unlike add and remove, an update of a missing database row fails even in force mode.
	 */
	public void updateRecord(DataRecord record)throws Exception{
		
		String funcName = "updateRecord(DataRecord)";
		String key = record.getExtID();
	
		audCommonCheck(key);
		DataRecord r = getDBRecord(key);
		if(r == null){
			String info =new StringBuilder("<").append(getRecordName()).append(":").append(record.getExtID()).append(">").toString();
			Logger.error(DataRecordLoader.class, funcName, LogMsg.CIHVP2052E, info);
			throw new Exception(LogMsg.CIHVP2053E.toString());
		}
		
		records.put(record.getExtID(), record);

	}

	/**
	 * Copies the database internal id onto the import record so its later `Delete` has the row id.
	 * In force mode, deleting a missing row is skipped silently and the record is not queued.
	 */
	public void removeRecord(DataRecord record)throws Exception{
		
		String funcName = "removeRecord(DataRecord)";
		String key = record.getExtID();
	
		audCommonCheck(key);

		DataRecord r = getDBRecord(key);
		if(r == null){
			if(!bForceMode){
				String info = new StringBuilder("<").append(getRecordName()).append(":").append(record.getExtID()).append(">").toString();
				Logger.error(DataRecordLoader.class, funcName, LogMsg.CIHVP2054E, info);
				throw new Exception(LogMsg.CIHVP2055E.toString());
			}
			
			return;
		}

		
		record.setID(r.getID());
		records.put(record.getExtID(), record);

	}

	
	public abstract String getTableName();
	public abstract String getRecordName();
	public static void setState(boolean s){
		state = s;
	}
	public static boolean getState(){
		return state;
	}
	
	public abstract DataRecord  create();
	/**
	 * A record with none of the three flags set is dropped without an error.
	 */
	public final void checkReference(DataRecord record) throws Exception{
		if (record.isAdd())
			addRecord(record);
		else if (record.isUpdate())
			updateRecord(record);
		else if (record.isDelete())
			removeRecord(record);
	
	}
	
	/**
	 * For each pending delete, a non-empty result from `checkDBRef` means other rows still refer
	 * to it; the record is logged and written as `D,<extId>`. The method returns false if any such
	 * record is found, but the records stay in the map.
	 */
	public boolean checkDeleteRef() throws Exception{
		
		String funcName = "checkDeleteRef()";
		
		boolean checkOk = true;
		
		try{
		for(DataRecord record:records.values()){
			if(record.isDelete()){ 
				String referrs = record.checkDBRef();
				if(referrs!=null &&(!referrs.isEmpty())){
					checkOk = false;
					String info = new StringBuilder("<").append(getRecordName()).append(":").append(record.getExtID()).append(">").toString();
					Logger.error(DataRecordLoader.class, funcName, LogMsg.CIHVP2056E, info);
					
					if(ferr == null)
						ferr = new BufferedWriter(new FileWriter((recordfileName+".err"), true));
					
					ferr.write(new StringBuilder("D,").append(record.extId).toString());
					ferr.newLine();

				}
			}
			
		}
		}finally{
			if(ferr != null){
				ferr.flush();
				ferr.close();
				ferr=null;
			}
		}
		
		return checkOk;
		
	}
	
	/**
	 * Mode and file name are set and the cache is preloaded before the file check, so a missing
	 * file still leaves the cache filled. Each line's exception is caught, so one bad line does
	 * not stop the rest; its raw text goes to `<recordFile>.err`.
	 */
	public void load(String recordFile, boolean force) throws Exception{
		
		String funcName = "load(String,boolean)";
		recordfileName = recordFile;
		bForceMode = force;
		if(Loader.cachedb)
			loadDBRecord();
		
		File f = new File(recordFile);
		if(f.isFile() == false)
			return;
		
		String sInfo = new StringBuilder(Logger.getLocalizedStr(LogMsg.STR_LOADING_FROM.toString())).append(recordFile).append("..").toString();
		Logger.sInfo(DataRecordLoader.class, funcName, LogMsg.STR_LOADING_FROM, new StringBuilder(recordFile).append("..").toString());
				
		CSVFieldStream fs = new CSVFieldStream(recordFile);
		fs.setInfo(sInfo);
		
		
		int line=0;
		try{
			// `next()` returns the current line number; zero or less ends the loop.
			while((line= fs.next())>0) {
	        	try{
	        		DataRecord record = create();
	        		
	        		if(record.getImpCommonFields())
	        			record.loadIdFieldsFromCSV(fs);
	        		
	        		record.loadFromCSV(fs);
	        		checkReference(record);
	        	}catch(Exception e){
	        		setState(false);
	        	
	        		if(ferr==null)
	    				ferr = new BufferedWriter(new FileWriter(recordFile+".err", true));
	        	
	        		ferr.write(fs.getCurLine());
	        		ferr.newLine();	
	        		
	        		if(Loader.debugMode)
	        			e.printStackTrace();
	        	
	        		Logger.error(DataRecordLoader.class, funcName, e.getMessage(), new StringBuilder("[").append(recordFile).append(":").append(line).append("] ").append("\"").append(fs.getCurLine()).append("\"").toString());
	        	}
			}
			Logger.info(DataRecordLoader.class, funcName, new StringBuilder("\r").append(sInfo).append(Logger.getLocalizedStr(LogMsg.STR_DONE.toString())).append("   ").toString());
		}finally{
				if(ferr != null){
					ferr.flush();
					ferr.close();
					ferr = null;
				}
		}
		
		
	}	

	
	/**
	 * Progress is logged when the count passes the next tenth. Example with 25 records: each tenth
	 * is 2.5; at cnt 3, curTick 1.2 rounds to 1, so it logs 10% and the next threshold becomes
	 * 5.0. At cnt 6, 2.4 rounds to 2, so it logs 20% and the threshold becomes 7.5.
	 */
	public void store() throws Exception{
    	
		String funcName = "store()";
		int size = records.size();
	
		if(size==0)
			return;
		
		double onetenthsize= (double)size/10.0;
		
		long tick = 1;
		double tickcount = onetenthsize;
		int cnt = 1;
		
		String sInfo = new StringBuilder( Logger.getLocalizedStr(LogMsg.STR_STORING.toString())).append(getRecordName()).append("..").toString();
		
		Logger.sInfo(DataRecordLoader.class, funcName, LogMsg.STR_STORING, new StringBuilder(getRecordName()).append("..").toString());
				
		for(DataRecord record:records.values()){
		
			
			if(record.isAdd()){
				record.Add();	
				// Caching the new record lets later lookups find it without a query; `addDBRecord`
				// asserts the record has an internal id by then.
				record.getLoader().addDBRecord(record);
			}else if(record.isUpdate())
			   	record.UpdateLog();
			else if(record.isDelete())
			   	record.Delete();
			
			 if(cnt > tickcount){
			    	double curTick = ((double)cnt)/onetenthsize;
			    	tick = Math.round(curTick);
			    	
			    	Logger.sInfo(CSVFieldStream.class, funcName, new StringBuilder("\r").append(sInfo).append(Long.toString( tick*10)).append("%").toString());
			    	tick++;
			    	tickcount = (tick)*onetenthsize;
			  }	
			

			cnt++;
		}
		Logger.info(DataRecordLoader.class, funcName, new StringBuilder("\r").append(sInfo).append(Logger.getLocalizedStr(LogMsg.STR_DONE.toString())).append("   ").toString());
	
	}


	/**
	 * Gets the referrers of this loader's table through `checkDBRefHelper`. Only when they are
	 * external ids can they be matched against the import map, which is keyed by external id.
	 */
	public ArrayList<String> getAciveReferences(String fieldName, boolean isExtId,DataRecord datarecord)	throws Exception {
				
		String tableName = getTableName();

		ArrayList<String> reffers = datarecord.checkDBRefHelper(tableName,fieldName, isExtId);
		
		// drop referrers that are being deleted by the current import
		Iterator<String> it = reffers.iterator();
		while(it.hasNext()){
			String reffer = it.next();
			DataRecord record = getImpRecord(reffer);
			if(isExtId && record!=null && record.isDelete()){
				it.remove();
			}
		}
		
		return reffers; 
		
	}

	
	public HashMap<String,DataRecord> getRecords(){
		return records;
	}
	
	/**
	 * Default of null selects all columns; subclasses may override it.
	 */
	public String getSQL2LoadDB(){
		
		return null;
		
	}
	/**
	 * Default true limits single-row lookups to rows that are not deleted.
	 */
	public boolean getActiveCondition(){
		return true;
	}
	/**
	 * Default null lets `loadDataRecordFromDB` choose `ID` or `EXTID`.
	 */
	public String getDBKeyName(){
		return null;
	}
	
}
