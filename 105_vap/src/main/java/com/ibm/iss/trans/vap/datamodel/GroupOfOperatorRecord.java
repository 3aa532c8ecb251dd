/*
 * Holds one operator group, whose only data field is its name. loadFromCSV requires a name on both
 * add and update rows and throws straight away when it is missing. Add, Update and UpdateLog write
 * the name to TRANSMODEL.GROUPOFOPERATOR. checkDBRef gathers live references from the line table's
 * GROUPOFOPERATORREF column and from group-operator mappings. It logs each source that has any and
 * returns them as one string, or null when there are none.
 */
package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.fieldstream.FieldStream;
import com.ibm.iss.trans.vap.infrastructure.DBConnection;
import com.ibm.iss.trans.vap.logger.Logger;

import java.util.ArrayList;

public class GroupOfOperatorRecord extends DataRecord {
    final static public String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Transit Systems\n\n5725D70\n\n(C) Copyright Acme Transit Systems 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Transit Systems.\n\n";

    public void loadFromCSV(FieldStream csvRecord) throws Exception {
        final String funcName = "loadFromCSV(FieldStream)";
        final String einfo = Logger.getLocalizedStr(LogMsg.CIHVP2058E.toString()) + getRecordName();
        
        if (isDelete())
            return;

        name = csvRecord.getString();
        // A missing name throws at once rather than setting the fail flag.
        if (isAdd() && name == null){            
        	String info = "<name>";
        	Logger.error(ServiceRecord.class, funcName, LogMsg.CIHVP2069E, info);
            throw new Exception(einfo);
        }

        if (isUpdate() && name == null){
        	String info = "<name>";
        	Logger.error(RouteRecord.class, funcName, LogMsg.CIHVP2072E, info);
            throw new Exception(einfo);
        }
    }

    public void loadFromDB(FieldStream csvRecord) throws Exception {
        name = csvRecord.getString();
    }

    public void Add() throws Exception {
        Object[] param = new Object[4];
        param[0] = extId;
        param[1] = name;
        param[2] = SQLSTMT.getCurrentTime();
        param[3] = "1970-01-01 00:00:00";
        id = DBConnection.PreparedUpdate("INSERT INTO TRANSMODEL.GROUPOFOPERATOR(extid,name,createTime,deleteTime) VALUES(?,?,?,?)", param, true);
    }

    public void Update() throws Exception {
        Object[] updateparam = new Object[2];
        updateparam[0] = name;
        updateparam[1] = id;
        DBConnection.PreparedUpdate("UPDATE TRANSMODEL.GROUPOFOPERATOR SET name=? WHERE id=?", updateparam, false);
    }

    public void UpdateLog() throws Exception {
        GroupOfOperatorRecord newRecord = (GroupOfOperatorRecord)(getLoader().getDBRecord(extId));
        GroupOfOperatorRecord oldRecord = (GroupOfOperatorRecord)(newRecord.clone());
        // A null imported name keeps the stored name.
        if (name != null && !oldRecord.name.equals(name)){
            newRecord.name = name;
            LogUpdate(oldRecord.id, "NAME", oldRecord.name, name);
        }

        if (isUpdated) newRecord.Update();
    }

    DataRecordLoader getLoader(){ return GroupOfOperatorFactory.getInstance();}

	@Override
	protected String getRefferTable() {
		return refferFactory.getTableName();
	}

	@Override
	protected String getReffedField() {
		return reffedfield;
	}

	public String checkDBRef() throws Exception {
        // Live rows of the line table whose GROUPOFOPERATORREF equals this group; each source with
        // hits is logged on its own.
        ArrayList<String> reffers = getAciveReferences(refferFactory.getTableName(), reffedfield, true);
        if (reffers.size() > 0)
        {
            logReferredRecord(reffers.toString(), refferFactory.getTableName(), reffedfield);
        }

        // Passes GROUPOFOPERATORREF as the mapping column and this record's database id, and gets
        // back mapping extIds built from group and operator extIds; for example, one live line and
        // one live mapping give a two-element list, returned as its toString.
        ArrayList<String> reffers2 = GroupOperatorMappingFactory.checkRef(getLoader().getTableName(), reffedfield, id);
        if (reffers2 != null && reffers2.size() > 0){
        	logReferredRecord(reffers2.toString(), GroupOperatorMappingFactory.getInstance().getTableName(), reffedfield);
            reffers.addAll(reffers2);
        }
        
        // Null is returned only when neither source found a reference.
        if (reffers == null || reffers.isEmpty())
            return null;
        return reffers.toString();
    }
	private static String reffedfield = "GROUPOFOPERATORREF";
	private static DataRecordLoader refferFactory = LineFactory.getInstance();
	
    protected DataRecordLoader getRefferFactory() {
		return refferFactory;
	}

	@Override
    public String getRecordName() { return "GroupOfOperator";}

    private String name;
}
