/*
 * Holds one transit stop (a named point with optional opening and closing times) and carries it
 * between CSV input, its loader and the TRANSMODEL.STOPPOINT table. loadFromCSV parses and checks
 * a row, and on updates it fills any missing coordinate from the stored record. UpdateLog then
 * compares the parsed values with the stored copy and logs each change. It either updates the row
 * or, for a point moved by at most 10, re-creates the row under a new id and repoints the stop
 * links that refer to it. checkDBRef gathers stop-link and passing-time references to the stop.
 */
package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.common.InfrastructureData;
import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.entity.geoLine;
import com.ibm.iss.trans.vap.fieldstream.FieldStream;
import com.ibm.iss.trans.vap.infrastructure.BoundChecker;
import com.ibm.iss.trans.vap.infrastructure.DBConnection;
import com.ibm.iss.trans.vap.logger.Logger;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Types;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class StopRecord extends DataRecord {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n5725D70\n\n(C) Copyright Example Vendor 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor.\n\n";

    public String name;
    
    /**
     * Stays null after a CSV load when a coordinate is missing and no stored record supplies it;
     * Add and Update dereference it, so they need it set.
     */
    private ShapePoint point;
    
    Date openingTime;
    Date closingTime;
    
	@Override
	public void loadFromCSV(FieldStream fs) throws Exception {
        final String funcName = "loadFromCSV(FieldStream)";
        // CSV fields are read in a fixed order: name, longitude, latitude, opening time, closing
        // time; the checks below treat a null value as an absent field.
        name = fs.getString();
        
        Double longitude = fs.getDouble();
        Double latitude  = fs.getDouble();
        openingTime = fs.getTimeInUTC();
        closingTime = fs.getTimeInUTC();

        String info = Logger.getLocalizedStr(LogMsg.CIHVP2058E.toString()) + getRecordName();
        // A point is built only when both coordinates are given; a single coordinate leaves point
        // null at this step.
        if(longitude != null && latitude != null){
        	point = new ShapePoint(longitude,latitude);
        }
        // An add must carry both coordinates.
        if(isAdd()){
        	if(point == null){
        		Logger.error(StopRecord.class, funcName, LogMsg.CIHVP2069E, "<longitude>,<latitude>");
        		throw new Exception(info);
        	}
        }else if(isUpdate()){
	        // An update must give the name or a coordinate; times alone do not pass this check.
	        if(name == null && longitude == null && latitude == null){
           		Logger.error(StopRecord.class, funcName, LogMsg.CIHVP2072E, "<name>,<longitude>,<latitude>");
           		throw new Exception(info);
			}
	        // Missing coordinates come from the stored record: an update giving only latitude 35.2
	        // keeps the stored longitude and yields a point at (stored longitude, 35.2). If no
	        // stored record is found, point stays null.
	        if(point == null){
        		StopRecord dbRecord = (StopRecord)getLoader().getDBRecord(extId);
        		if(dbRecord != null){
		           	if(longitude == null){
		           		longitude = dbRecord.point.getLongitude();
		           	}
		          	if(latitude == null){
		           		latitude = dbRecord.point.getLatitude();
		           	}
	           		point = new ShapePoint(longitude,latitude);
        		}
           	}
        }
        // The bounds check runs for every action once a point exists, including a point completed
        // from the stored record.
        if(point != null && !BoundChecker.check(point.longitude, point.latitude)){
        	String errInfo = new StringBuilder("<longitude:").append(point.longitude.toString())
        				         .append(">,<latitude:").append(point.latitude.toString()).append(">").toString();
        	Logger.error(StopRecord.class, funcName, LogMsg.CIHVP2076E, errInfo);
        	throw new Exception(Logger.getLocalizedStr(LogMsg.CIHVP2076E.toString()) + info);
        }
	}

	@Override
	public void loadFromDB(FieldStream fs) throws Exception {
		name = fs.getString();
		// Java evaluates arguments left to right, so the first double read is the longitude.
		point = new ShapePoint(fs.getDouble(),fs.getDouble());
		openingTime = fs.getTimeInUTC();
		closingTime = fs.getTimeInUTC();
	}
	public ShapePoint getPoint(){
		return point;
	}
	@Override
	public void Add() throws Exception {
		// The coordinates are bound twice: once to build the geoStopPoint geometry through
		// ST_Point and ST_Transform, and once to the plain longitude and latitude columns. The
		// statement is prepared to return generated keys.
		PreparedStatement pstmt = DBConnection.getPreparedStatement("INSERT INTO TRANSMODEL.STOPPOINT(extId,name,geoStopPoint,createTime,deleteTime,openingTime,closingTime,longitude,latitude) VALUES(?,?, db2gse.ST_ToPoint(db2gse.ST_Transform(db2gse.ST_Point(CAST(? as double), CAST(? as double),1003),301)),?,?,?,?,?,?)",true);
		pstmt.setString(1, extId);
		pstmt.setString(2, name);
		pstmt.setDouble(3, point.longitude);
		pstmt.setDouble(4, point.latitude);
		pstmt.setObject(5,SQLSTMT.getCurrentTime());
		pstmt.setObject(6,"1970-01-01 00:00:00");
		// Times are written as SQL TIME values read in a UTC calendar; a null time becomes SQL
		// NULL.
		Calendar calendar = InfrastructureData.getCalendar("UTC");
		if(openingTime == null){
			pstmt.setNull(7, Types.TIMESTAMP);
		}else{
			pstmt.setTime(7,new Time(openingTime.getTime()),calendar);
		}
		if(closingTime == null){
			pstmt.setNull(8, Types.TIMESTAMP);
		}else{
			pstmt.setTime(8,new Time(closingTime.getTime()),calendar);
		}
		pstmt.setDouble(9, point.longitude);
		pstmt.setDouble(10, point.latitude);
		pstmt.executeUpdate();
		
		// The generated key becomes the new id; if none is returned, id keeps its previous value.
		ResultSet rs = pstmt.getGeneratedKeys();
		if (rs.next()) {
			  id = rs.getLong(1);	
		}
		rs.close();
		pstmt.clearParameters();
	}
	/**
	 * Re-creates the stop under a new database id and moves its stop links over. The arguments are
	 * not used: the old id comes from this record before Delete and the new one from Add.
	 */
	@Override
	public void UpdateId(long oldId, long newId) throws Exception {
        // STOPLINK
		ArrayList<String> refStopLink = StopLinkFactory.getInstance().getAciveReferences("STARTSTOPREF", true, this);
		refStopLink.addAll(StopLinkFactory.getInstance().getAciveReferences("ENDSTOPREF", true, this));
		
		// DELETE the record and add it again with new id 
		long oid = id;
		// The id saved just above is needed later, because Add overwrites id with the generated
		// key.
		Delete();
		Add();
		StopFactory.getInstance().updateDBRecord(this);
		
		// Each collected link is fetched and told to swap the old stop id for the new one.
		for (String sl : refStopLink) {
			DataRecord dataRecord = StopLinkFactory.getInstance().getDBRecord(sl);
			dataRecord.UpdateId(oid,id);
		}		
	}
	/**
	 * Rewrites name, geometry, times and coordinates of the row with this id; point must be set,
	 * and a null time clears its column.
	 */
	@Override
	public void Update() throws SQLException {
		PreparedStatement pstmt = DBConnection.getPreparedStatement("UPDATE TRANSMODEL.STOPPOINT SET name=?,geoStopPoint=db2gse.ST_ToPoint(db2gse.ST_Transform(db2gse.ST_Point(CAST(? as double), CAST(? as double),1003),301)),openingTime=?,closingTime=?,longitude=?,latitude=? WHERE id=?",false);
		pstmt.setString(1, name);
		pstmt.setDouble(2, point.longitude);
		pstmt.setDouble(3, point.latitude);
		Calendar calendar = InfrastructureData.getCalendar("UTC");
		if(openingTime == null){
			pstmt.setNull(4, Types.TIME);
		}else{
			pstmt.setTime(4,new Time(openingTime.getTime()),calendar);
		}
		if(closingTime == null){
			pstmt.setNull(5, Types.TIME);
		}else{
			pstmt.setTime(5,new Time(closingTime.getTime()),calendar);
		}
		pstmt.setDouble(6, point.longitude);
		pstmt.setDouble(7, point.latitude);
		
		pstmt.setLong(8, id);
		pstmt.executeUpdate();
		pstmt.clearParameters();
	}

	@Override
	DataRecordLoader getLoader() {
		return StopFactory.getInstance();
	}
	@Override
	public String getRecordName() {
		return "Stop";
	}

	@Override
	public void UpdateLog() throws Exception {
		final String funcName = "UpdateLog()";
		// newRecord is the stored record from the loader, and oldRecord is a clone that keeps the
		// before values; changes are applied to newRecord.
		StopRecord newRecord = (StopRecord)getLoader().getDBRecord(extId);
		StopRecord oldRecord = (StopRecord)newRecord.clone();
		
		StopFactory.getInstance().updateDBRecord(oldRecord);
		
		// Only fields present in the input are compared, so a null name or time leaves the stored
		// value as it is and a CSV update cannot clear it.
		if(name!= null && !name.equals(oldRecord.name)){
			newRecord.name = name;
			LogUpdate(oldRecord.id,"NAME",oldRecord.name,name);
		}
		// Times are logged as HH:mm:ss in UTC; a missing old time is logged as null.
		DateFormat df = InfrastructureData.getDateFormatInUTC("HH:mm:ss");
		if(openingTime != null && (oldRecord.openingTime == null || !oldRecord.openingTime.equals(openingTime))){
			newRecord.openingTime = openingTime;
			LogUpdate(oldRecord.id,"openingTime",(oldRecord.openingTime == null)?null:df.format(oldRecord.openingTime),df.format(openingTime));
		}
		if(closingTime != null && (oldRecord.closingTime == null || !oldRecord.closingTime.equals(closingTime))){
			newRecord.closingTime = closingTime;
			LogUpdate(oldRecord.id,"closingTime",(oldRecord.closingTime == null)?null:df.format(oldRecord.closingTime),df.format(closingTime));
		}
		// The warning labels the distance in meters. A move of 4 re-creates the stop through
		// UpdateId, which deletes and re-adds newRecord with the name and times set above, so the
		// isUpdated step is skipped. A move of 25 is only warned about, and the stored point is
		// kept.
		if(point!= null && !oldRecord.point.equals(point)){
			geoLine line = new geoLine(point.getGeoPoint(), oldRecord.point.getGeoPoint());
			// a small move re-creates the stop with a new id; a large one is only reported
			if(line.getDistance() <= 10.0){
				newRecord.point = point;
				newRecord.UpdateId(0, 0);
				return;
			}else{
				System.out.println();
				
				Logger.warning(StopRecord.class, funcName, Logger.getLocalizedStr(LogMsg.CIHVP2081W.toString()) + 
						"[" + extId + "]" +
						"(" + oldRecord.point.getLongitude() + "," + oldRecord.point.getLatitude() + ")->" +
						"(" + point.getLongitude() + "," + point.getLatitude() + ") : " +
						line.getDistance() + " " + Logger.getLocalizedStr(LogMsg.STR_METER.toString()));
			}
		}
		// isUpdated is not set in this class; Update runs only when it is true.
		if(isUpdated){
			newRecord.Update();
		}		
	}
	/**
	 * Returns null when nothing refers to this stop, otherwise all referring keys joined into one
	 * string, and each group found is also logged with its table and column. Start-stop links are
	 * checked first, then end-stop links, then passing times in dated vehicle journeys by stop
	 * extId.
	 */
	@Override
	public String checkDBRef() throws Exception {
		ArrayList<String> tmpreffer = null;
		
	    // STOP LINK
		ArrayList<String> reffers = getAciveReferences(getRefferTable(), "STARTSTOPREF", true);
		if(reffers.size() > 0){
			logReferredRecord(reffers.toString(),getRefferTable(),"STARTSTOPREF");
		}
		tmpreffer = getAciveReferences(getRefferTable(), "ENDSTOPREF", true);
		if(tmpreffer.size() > 0){
			logReferredRecord(tmpreffer.toString(),getRefferTable(),"ENDSTOPREF");
			reffers.addAll(tmpreffer);
		}
		// TPT stopref
		tmpreffer = DatedVehicleJourneyFactory.checkTPTRefByExtId(getLoader().getTableName(), "stopref", this.extId);
		if(tmpreffer.size() > 0){
			logReferredRecord(tmpreffer.toString(),DatedVehicleJourneyFactory.getInstance(null).getTableName(),"stopref");
			reffers.addAll(tmpreffer);
		}
		return reffers.isEmpty() ? null : reffers.toString();
	}
	@Override
	protected DataRecordLoader getRefferFactory() {
		return refferFactory;
	}
	@Override
	protected String getRefferTable() {
		return refferFactory.getTableName();
	}
	@Override
	protected String getReffedField() {
		assert(false);
		return null;
	}

	/**
	 * The stop-link table, whose STARTSTOPREF and ENDSTOPREF columns are searched by checkDBRef
	 * and named by getRefferTable.
	 */
	private static DataRecordLoader refferFactory = StopLinkFactory.getInstance();
}
