/*
 * Base for imported records that hold a numeric id, an external id and an Aud action. Subclasses
 * supply the table, the reference and the loader through getLoader, getRefferTable, getReffedField
 * and getRefferFactory. Database rows fill the id pair through loadIdFieldsFromDB, while CSV rows
 * go through loadIdFieldsFromCSV, which checks the action code and external id first. checkDBRef
 * and getAciveReferences ask checkDBRefHelper for rows in another table that point at this record,
 * then drop those whose import record is being deleted. LogUpdate writes one audit row per changed
 * column.
 */
package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.fieldstream.FieldStream;
import com.ibm.iss.trans.vap.infrastructure.DBConnection;
import com.ibm.iss.trans.vap.infrastructure.Loader;
import com.ibm.iss.trans.vap.logger.Logger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class DataRecord implements Cloneable {
    
    DataRecord()
    {
        id = 0;
        extId = null;
        importCommonField = true;
        isUpdated = false;
        isError = false;
    }
    
    /**
     * The Long id is unboxed into the primitive field, so a null id throws NullPointerException;
     * setID follows the same rule.
     */
    DataRecord(String extId, Long id)
    {
    	this.id = id;
    	this.extId = extId;
        importCommonField = true;
        isUpdated = false;
        isError = false;
    }
    
    
    public void setID(Long id)
    {
    	this.id = id;
    }
    
    public void setExtID(String extId)
    {
    	this.extId = extId;
    } 
    public void setAud(Aud aud)
    {
    	this.aud = aud;
    }
    
    public Long getID() {
        return this.id;
    }
    
    public String getExtID() {
        return this.extId;
    } 
    /**
     * Looks up, by external id, the rows of the subclass's referring table that point at this
     * record. Any whose import record is being deleted in this same import are removed, and each
     * remaining referrer is logged as an error. Returns null when nothing remains or the helper
     * gave null; otherwise it returns the list text, e.g. referrers A and B with A deleted gives
     * "[B]".
     */
    public String checkDBRef() throws Exception { 
        ArrayList<String> reffers = checkDBRefHelper(getRefferTable(), getReffedField(), true);
        String invalidIDs = null;
        
        if (reffers != null) {
            Iterator<String> it = reffers.iterator();
            while (it.hasNext())
            {
                String reffer = it.next();
                DataRecord dr = getRefferFactory().getImpRecord(reffer); 
                // references being deleted in this import are not counted
                if( dr != null && dr.isDelete())
                {                   
                    it.remove(); 
                } 
                else 
                {
                    logReferredRecord( reffer, getRefferTable(), getReffedField() );
                }
            }
        }
        
        if (reffers != null && !reffers.isEmpty())
            invalidIDs = reffers.toString();
        
        return invalidIDs;
    }
    
    /**
     * Builds one error line of the form [TRANSMODEL.ownTable]:[extId] ->
     * [TRANSMODEL.refTable(refField)]:val and logs it under DataRecordLoader's class.
     */
    public void logReferredRecord( String val, String refTable, String refField )
    {      
        String funcName = "logReferredRecord(String)";
        String tableName = "TRANSMODEL." + getLoader().getTableName();
        refTable = "TRANSMODEL." + refTable;
        Logger.error(DataRecordLoader.class, funcName,LogMsg.CIHVP2044E,
            new StringBuilder("[").append(tableName).append("]").append( ":[" ).append( getExtID()).append( "]" ).append( " -> " ).append( "[" ).append( refTable ).append("(").append( refField ).append( ")]" ).append( ":" ).append(val).toString());
    }
    
    public void loadFromDB(FieldStream fs) throws Exception {
    }
    public void loadFromCSV(FieldStream fs) throws Exception {
    	assert(false);
    }
    /**
     * All three action checks return false until an Aud has been set, as for records filled only
     * by loadIdFieldsFromDB.
     */
    public boolean isAdd() {
    	if (aud !=null && aud.isAdd())
    		return true;
    	else
    		return false;
    } 
    public boolean isUpdate() {
    	if (aud !=null && aud.isUpdate())
    		return true;
    	else
    		return false;    	
    }
    public boolean isDelete() {
    	if (aud !=null && aud.isDelete())
    		return true;
    	else
    		return false;    	
    }
    /**
     * Same filtering as checkDBRef, but without logging and for a table and column chosen by the
     * caller. When isExtID is false the list holds numeric ids and nothing is removed from it.
     */
    public ArrayList<String> getAciveReferences(String tablename, String referfieldname, boolean isExtID) throws Exception
    {
        ArrayList<String> reffers = checkDBRefHelper(tablename, referfieldname, isExtID);
        Iterator<String> it = reffers.iterator();
        while (it.hasNext())
        {
            String reffer = it.next();
            DataRecord dr = getRefferFactory().getImpRecord(reffer);
            if(isExtID)
            {
                if(dr != null && dr.isDelete())
                {                                        
                    it.remove();                                      
                }
            }
        }
        return reffers;
    }
    protected ArrayList<String> checkDBRefHelper(String table, String referfieldname, boolean isExtID) {
        String funcName = "checkDBRefHelper(String,String,boolean)";
 
        // A missing table or column yields null rather than an empty list, so callers must tell
        // the two apart.
        if (table == null || table.isEmpty() || referfieldname == null || referfieldname.isEmpty())
            return null;
        
        String table_name = "TRANSMODEL." + table;
        
        ArrayList<String> reffer = new ArrayList<String>();
        String sql = null;
        
        try {
            
            Object[] params = new Object[1];
            String sVal = "id";
            if (isExtID) {
                sVal = "extId";
            }
            // S1 is this record's own table, matched by its external id; S0 is the referring
            // table, joined where its reference column equals S1.id. Rows on either side count
            // only when deleteTime holds the 1970-01-01 00:00:00 value.
            sql = "SELECT S0." + sVal + " from " + table_name + " S0," + 
            "TRANSMODEL." + getLoader().getTableName() + " S1"+
                  " WHERE S0." + referfieldname + "=S1.id" +
                  " and S1.extId=? AND S0." + "deleteTime" + "='1970-01-01 00:00:00'" +
                  " and S1." + "deleteTime" + "='1970-01-01 00:00:00'";

            params[0] = extId;

            ResultSet rs = DBConnection.PreparedQuery(sql, params);
            while (rs.next()) {
                // External ids are read as strings and ids as longs turned into strings, so the
                // list always holds strings.
                if (isExtID)
                    reffer.add(rs.getString(1));
                else
                {
                    reffer.add(Long.toString(rs.getLong(1)));
                }
            }
            rs.close();
            
        }
        catch(Exception e)
        {
            // On any query failure the error is logged and passed to Loader.unExpected, and
            // whatever rows were collected so far are returned.
            Logger.error(DataRecord.class, funcName, LogMsg.CIHVP2045E, e.getMessage());
            Loader.unExpected(e);
        }
              
        return reffer;
    }

    protected String getRefferTable() {
    	assert(false);
        return null;
    }
    protected String getReffedField() {
    	assert(false);
        return null;
    }
	protected DataRecordLoader getRefferFactory() {
    	assert(false);
        return null;
    }
	
	public abstract void Add() throws Exception;
    public void UpdateId(long oldID, long newID) throws Exception {
    	assert(false);
    }
    
    public abstract void Update() throws Exception;
	public abstract void UpdateLog() throws Exception;
    public void Delete() throws Exception {
    	Delete(this.id);
    }
    /**
     * Passes the loader's table name with the given id; Delete() calls this with the record's own
     * id.
     */
    public void Delete(Long id) {    	
    	SQLSTMT.deleteRecord(getLoader().getTableName(), id);    	
    }
    
    void setImpCommonFields(boolean impCommonFields)
    {
        importCommonField = impCommonFields;
    }
    
    boolean getImpCommonFields()
    {
        return importCommonField;
    }

    /**
     * The flag only ever moves from false to true; nothing here clears it.
     */
    void setLoadFailFlag()
    {
        if (isError == false)
            isError = true;
    }
    
    boolean isError()
    {
            return isError;
    }
    
    /**
     * load the Id fields of cells from Field Stream
     * 
     * @param    fs The field stream with all fields as a line
     */
    void loadIdFieldsFromDB(FieldStream fs) throws Exception
    {
        // Reads the id before the extId, so the stream's fields must come in that order.
        Long id = fs.getLong();
        String extId = fs.getString();
        
        setID(id);
        setExtID(extId);
    }
        
    
    /**
     * load the Id fields of cells from Field Stream
     * 
     * @param    fs The field stream with all fields as a line
     */
    void loadIdFieldsFromCSV(FieldStream fs) throws Exception
    {
          String funcName = "loadIdFieldsFromCSV(FieldStream)";
          String saud = fs.getString();
          
          // The action code is checked before the external id and before Aud is built, so a bad
          // row throws with nothing on the record changed. Aud's own check therefore never fails
          // here.
          if (saud == null || !(saud.equalsIgnoreCase("a") || saud.equalsIgnoreCase("u") || saud.equalsIgnoreCase("d"))) {
            Logger.error(DataRecord.class, funcName, LogMsg.CIHVP2046E);
            throw new Exception(LogMsg.CIHVP2046E.toString());
          }
          
          String extId = fs.getString();
          if (extId == null)  {
            Logger.error(DataRecord.class, funcName, LogMsg.CIHVP2047E);
            throw new Exception(LogMsg.CIHVP2047E.toString());
          }
          
          Aud aud = new Aud(saud);
          setAud(aud);
          setExtID(extId);
    }
    
    abstract DataRecordLoader getLoader();
    
    /**
     * isUpdated is set before the insert, so it stays true even if the insert throws. oldV may be
     * null and is stored as null, but newV must not be null because toString is called on it.
     */
    protected void LogUpdate(long id, String column, Object oldV, Object newV) throws SQLException
    {
              isUpdated = true;
              Object params[] = new Object[6];
              params[0] = getLoader().getTableName();
              params[1] = Long.toString(id);
              params[2] = column;
              params[3] = oldV == null?null:oldV.toString();
              params[4] = newV.toString();
              params[5] = SQLSTMT.getCurrentTime();
              DBConnection.PreparedUpdate(
                "INSERT INTO TRANSMODEL.VPUPDATINGRECORD (UPDATETABLE,RECORDREF,UPDATECOLUMN,OLDVALUE,NEWVALUE,UPDATETIME) VALUES(?,?,?,?,?,?)"
                , params, false); 
    }    
    
    @Override
    public DataRecord clone() {
        String funcName = "clone()";

        DataRecord o = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares the same Aud instance. If
            // cloning fails, the error is logged and null is returned.
            o = (DataRecord) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger.error(DataRecord.class, funcName, LogMsg.CIHVP2048E,e.getMessage());
            Loader.unExpected(e);
        }
        return o;
    }
    public String getRecordName()
    {
          return null;
    }
    
    public long        id;
    public String      extId;
    
    protected Aud         aud;   
    boolean       importCommonField;
    protected boolean isUpdated;
    
    boolean isError;
    
    
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\n5725D70\n\n(C) Copyright Example Corp. 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
}
