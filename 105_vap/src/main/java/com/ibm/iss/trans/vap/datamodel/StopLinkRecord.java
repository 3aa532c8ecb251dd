/*
 * Holds one stop link between two stops, loaded either from a CSV import row or from the database,
 * and writes it out as database rows. Add stores the STOPLINK row with its full geometry and the
 * start and end offsets of the stops along the shape, then splits the shape into POINT, ROUTELINK
 * and sequence rows. Changes that only touch isDefault go through Update. A changed shape goes
 * through UpdateId, which deletes the row, re-adds it under a new id and moves referencing
 * journey-pattern stop links and sequence rows off the old id.
 */
package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.entity.geoLine;
import com.ibm.iss.trans.vap.fieldstream.FieldStream;
import com.ibm.iss.trans.vap.formular.FormulaeUtility;
import com.ibm.iss.trans.vap.infrastructure.DBConnection;
import com.ibm.iss.trans.vap.infrastructure.Loader;
import com.ibm.iss.trans.vap.logger.Logger;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;

public class StopLinkRecord  extends DataRecord{
	public static final String COPYRIGHT = 
		    "\n\nLicensed Materials - Property of IBM\n\n" +
					"5725D70\n\n" +
					"(C) Copyright IBM Corp. 2013 All Rights Reserved\n\n" +
					"US Government Users Restricted Rights - Use, duplication or\n" +
					"disclosure restricted by GSA ADP Schedule Contract with\n" +
					"IBM Corp.\n\n";
	/**
	 * Both stop references are cast to StopRecord in Add and loadFromCSV, so they must hold stop
	 * records.
	 */
	DataRecord startStopRef;
	DataRecord endStopRef;
	/**
	 * Null means the import row left the flag empty; Update and UpdateLog then leave the stored
	 * value alone.
	 */
	Boolean isDefault;
	/**
	 * Ordered shape points from start stop to end stop; consecutive pairs form the segments used
	 * for offsets and route links.
	 */
	ArrayList<ShapePoint> shape;
	
	/**
	 * Column in the referring table that points at a stop link's id; shared by checkDBRef and
	 * getReffedField.
	 */
	private static String reffedfield = "stoplinkref";
	private static DataRecordLoader refferFactory = SpecifiedStopLinkofJPFactory.getInstance();;
	
	/**
	 * Needs this.id to be set already, so Add calls it only after the STOPLINK insert. For each
	 * point it gets a POINT id. From the second point on, it inserts a ROUTELINK from the previous
	 * point, then a sequence row whose order is i-1. So a 3-point shape gives route links with
	 * order 1 and 2.
	 */
	private void addStopLinkShape () throws SQLException {
		String funcName = "addStopLinkShape()";
		Object[] pointparam = new Object[4];
		Object[] rlparam = new Object[4];
		Object[] lseqparam = new Object[5];
		int i =0;
		ShapePoint prePoint = null;
		for (ShapePoint curPoint: shape)
		{
			// Each coordinate is bound twice: once to build the geometry, once into the plain
			// longitude and latitude columns that the duplicate lookup below searches.
			pointparam[0]=curPoint.longitude;
			pointparam[1]=curPoint.latitude;
			pointparam[2]=curPoint.longitude;
			pointparam[3]=curPoint.latitude;
			
			try{
				curPoint.id = DBConnection.PreparedUpdate("INSERT INTO TRANSMODEL.POINT(geoPoint,longitude,latitude) values(db2gse.ST_ToPoint(db2gse.ST_Transform(db2gse.ST_Point(CAST(? as double), CAST(? as double),1003),301)),?,?)",
						pointparam,true);
			}catch(SQLException exception){
				// -803 is the DB2 duplicate-key SQL code. Any other error is logged and handed to
				// Loader.unExpected instead of being rethrown here.
				int errorCode = exception.getErrorCode();
				// duplicate key: the point already exists, reuse its id
				if(errorCode==-803)
				{
					Object [] getPointParam = new Object[2];
					getPointParam[0]=curPoint.longitude;
					getPointParam[1]=curPoint.latitude;
					ResultSet rs = DBConnection.PreparedQuery("SELECT ID FROM TRANSMODEL.POINT WHERE longitude=? AND latitude=?", getPointParam);
					if(rs.next())
						curPoint.id = rs.getInt(1);
					rs.close();
				}
				else
				{
					Logger.error(StopLinkRecord.class, funcName,
							LogMsg.CIHVP2040E, exception.getMessage());		
					Loader.unExpected(exception);
				}
			}
	
			
			i++;
			
			if (i==1)//first point on shape
			{
				prePoint = curPoint;
				continue;				
			}
			
			String fromLong = Double.toString(prePoint.longitude); 
			String fromLat = Double.toString(prePoint.latitude);
			String toLong = Double.toString(curPoint.longitude); 
			String toLat =Double.toString(curPoint.latitude);
			// Builds well-known text for the two-point segment, e.g. "linestring(1.5 2.5,1.6
			// 2.6)", in longitude-latitude order.
			String linestring = new StringBuilder("linestring(").append(fromLong).append(' ').append(fromLat).append(",").append(toLong).append(' ').append(toLat).append(")").toString();
			
			rlparam[0]=prePoint.id;
			rlparam[1]=curPoint.id;
			geoLine link = new geoLine(prePoint.getGeoPoint(), curPoint.getGeoPoint());
			rlparam[2] = link.getDistance();
			rlparam[3] = linestring;
			
			Long routelinkid = DBConnection.PreparedUpdate("INSERT INTO TRANSMODEL.ROUTELINK(startPointRef,endPointRef,length, geoRouteLink) VALUES(?,?,?,db2gse.ST_ToLineString(db2gse.ST_Transform(DB2GSE.ST_LINESTRING(CAST( ? as VARCHAR(128)), 1003),301)))",
					rlparam,true);
			
			lseqparam[0]=routelinkid;
			lseqparam[1]=this.id;
			lseqparam[2]=i-1;
			lseqparam[3]=SQLSTMT.getCurrentTime();
			// This fixed timestamp marks a row as not deleted; the live-row query in UpdateId
			// filters on the same value.
			lseqparam[4]="1970-01-01 00:00:00";
			DBConnection.PreparedUpdate("INSERT INTO TRANSMODEL.ROUTELINKINSTOPLINKSEQUENCE(routelinkRef,stoplinkRef,order, createTime, deleteTime) VALUES(?,?,?,?,?)",
					lseqparam,false);
			prePoint = curPoint;
		}
		
	}
	/**
	 * isDefault, both stop references and shape must be non-null here, or unboxing and the casts
	 * fail. The generated id is stored in this.id before addStopLinkShape uses it.
	 */
	@Override
	public void Add() throws SQLException {
		Object[] stoplinkparam  =  new Object[9];
		stoplinkparam[0]=extId;
		stoplinkparam[1]=startStopRef.id;
		stoplinkparam[2]=endStopRef.id;
		stoplinkparam[3]=isDefault?"Y":"N";
		
		StringBuffer linestring = new StringBuffer();
		linestring.append("linestring(");
		int i=0;
		for (ShapePoint point: shape)
		{
			if(i>0)
				linestring.append(",");
			String fromLong = Double.toString(point.longitude); 
			String fromLat = Double.toString(point.latitude);
			linestring.append(new StringBuilder(fromLong).append(' ').append(fromLat).toString());
			i++;
		}
		linestring.append(")");
		
		stoplinkparam[4]=linestring.toString();
		// The start offset is the distance along the shape from its first point to where the start
		// stop projects.
		stoplinkparam[5]=getStartOffset(((StopRecord)startStopRef).getPoint(), shape, Loader.getParamError());
		// Reversing lets getStartOffset measure from the last point. The value is negated, so an
		// end stop 10 units before the end gives -10. The second reverse restores the shared list
		// before addStopLinkShape walks it.
		Collections.reverse(shape);
		stoplinkparam[6]=-getStartOffset(((StopRecord)endStopRef).getPoint(), shape, Loader.getParamError());
		Collections.reverse(shape);
		stoplinkparam[7]=SQLSTMT.getCurrentTime();
		stoplinkparam[8]="1970-01-01 00:00:00";
		
		id = DBConnection.PreparedUpdate("INSERT INTO TRANSMODEL.STOPLINK(extId,startStopref,endStopref,isDefault, geoLink,startoffset,endoffset,createTime,deleteTime) VALUES(?,?,?,?,db2gse.ST_ToLineString(db2gse.ST_Transform(DB2GSE.ST_LINESTRING(CAST( ? as CLOB), 1003),301)),?,?,?,?)",
				stoplinkparam,true);
		
		addStopLinkShape();
	}

	/**
	 * Replaces the stored link instead of editing it in place. It deletes the current row, swaps
	 * oldId for newId in either stop reference, and moves the first shape point equal to the old
	 * stop's point to the new stop's coordinates. Add then creates a row with a new id.
	 */
	@Override
	public void UpdateId(long oldId, long newId) throws Exception {
		
		//delete the one which containing the specific shape point
		long oid = this.id;
		DataRecord oldRecord = this.clone();
		StopLinkFactory.getInstance().updateDBRecord(oldRecord);
		Delete();
		StopRecord newStop = (StopRecord)StopFactory.getInstance().getDBRecord(Long.valueOf(newId));
		StopRecord oldStop = (StopRecord)StopFactory.getInstance().getDBRecord(Long.valueOf(oldId));
		ShapePoint updatedStop = newStop==null?null:newStop.getPoint();
		ShapePoint updatedPoint = oldStop==null?null:oldStop.getPoint();
		
		if(startStopRef.id==oldId)
			startStopRef = StopFactory.getInstance().getDBRecord(Long.valueOf(newId));
		if(endStopRef.id==oldId)
			endStopRef = StopFactory.getInstance().getDBRecord(Long.valueOf(newId));
		for(ShapePoint point:shape)
		{
			if(updatedStop!=null && updatedPoint!=null && point.equals(updatedPoint))
			{
				point.longitude = updatedStop.getLongitude();
				point.latitude = updatedStop.getLatitude();
				// Only the first matching point is moved.
				break;
			}
		}
		Add();
		StopLinkFactory.getInstance().updateDBRecord(this);
		// to update reffed record by copy
		Object [] params = new Object[1];
		params[0]=oid;
		
		// Each live journey-pattern stop link that referred to the old id is told to point at the
		// new one.
		ResultSet rs = DBConnection.PreparedQuery("SELECT ID FROM TRANSMODEL.STOPLINKWITHJOURNEYPATTERN WHERE STOPLINKREF=? AND deleteTime='1970-01-01 00:00:00'", params);
		while(rs.next())
		{
			Long lid = rs.getLong(1);
			DataRecord dataRecord = SpecifiedStopLinkofJPFactory.getInstance().getDBRecord(lid);
			dataRecord.UpdateId(oid, this.id);
		}
		
		rs.close();
		// remove the route link sequence entries of the old stop link
		rs = DBConnection.PreparedQuery("SELECT ID,ROUTELINKREF,STOPLINKREF,ORDER,CREATETIME,DELETETIME FROM TRANSMODEL.ROUTELINKINSTOPLINKSEQUENCE WHERE STOPLINKREF=?", params);
		while(rs.next())
		{
			Long lid = rs.getLong(1);
			SQLSTMT.deleteRecord("ROUTELINKINSTOPLINKSEQUENCE", lid);
		}
		rs.close();

	}

	@Override
	public void Update() throws SQLException {
		
		// With a null flag nothing is written; no other column is updated here.
		if(isDefault!=null)
		{
			Object[] stoplinkparam  =  new Object[2];
			stoplinkparam[0]=isDefault?"Y":"N";
			stoplinkparam[1]=this.id;
			DBConnection.PreparedUpdate("UPDATE TRANSMODEL.STOPLINK SET isDefault=? WHERE id=?",stoplinkparam,false);
		}
		
	}

	@Override
	public void UpdateLog() throws Exception {
		// The current database record is loaded by extId, and its clone serves as the before
		// snapshot for the change log.
		StopLinkRecord newRecord = (StopLinkRecord) this.getLoader().getDBRecord(this.extId);
		StopLinkRecord oldRecord = (StopLinkRecord) newRecord.clone();
		
		if(this.isDefault!=null && this.isDefault!=oldRecord.isDefault) {
			newRecord.isDefault = this.isDefault;
			LogUpdate(oldRecord.id, "ISDEFAULT",
					oldRecord.isDefault.toString(), this.isDefault.toString());
		}
		
		// A differing shape needs new point, route link and sequence rows, so it takes the full
		// replace path through UpdateId with the new shape already set. Otherwise only the flag
		// update runs, and only when isUpdated is set.
		if(this.shape!=null&&(!oldRecord.shape.equals(this.shape)))
		{
			newRecord.shape = this.shape;
			newRecord.UpdateId(0, 0);
		}
		else
		{
			if(isUpdated)
				newRecord.Update();
		}
		
	}
	
	/**
	 * Sums segment lengths until it finds the first segment the stop projects onto within err. It
	 * then adds the distance from that segment's start to the projected point. Example: segments
	 * 30, 50 and 20 with the stop 10 along the second give 40. With no match it returns the whole
	 * length, and with fewer than two points it returns 0.
	 */
	double getStartOffset(ShapePoint stop, ArrayList<ShapePoint> shape, double err)
	{
		double offset=0.0;
		int i =0;
		ShapePoint prePoint = null;
		for (ShapePoint curPoint: shape){
			i++;
			if (i==1)//first point on shape
			{
				prePoint = curPoint;
				continue;				
			}
			
			geoLine link = new geoLine(prePoint.getGeoPoint(), curPoint.getGeoPoint());
			geoLine line = FormulaeUtility.getProjectedPointInLine(link, stop.getGeoPoint());
			// The line returned by the projection is used as the stop's distance from the segment,
			// and its end point as the foot on the segment.
			if (Math.abs(line.getDistance())<=err)
			{
				geoLine offsetLine = new geoLine(prePoint.getGeoPoint(), line.getEndPoint());
				return (offset+offsetLine.getDistance());
			}				
			offset+=link.getDistance();
			prePoint = curPoint;
		}
		return offset;
	}
	
	/**
	 * Uses the same projection test as getStartOffset but on the field shape. It returns false
	 * when fewer than two points exist.
	 */
	boolean checkStopOnRouteLink(ShapePoint stop, double err)
	{
		int i =0;
		ShapePoint prePoint = null;
		for (ShapePoint curPoint: shape){
			i++;
			if (i==1)//first point on shape
			{
				prePoint = curPoint;
				continue;				
			}
			
			geoLine link = new geoLine(prePoint.getGeoPoint(), curPoint.getGeoPoint());
			geoLine line = FormulaeUtility.getProjectedPointInLine(link, stop.getGeoPoint());
			if (Math.abs(line.getDistance())<=err)
				return true;				
			prePoint = curPoint;
		}
		return false;
	}


	@Override
//	startstopId(startstopId of route link point),	endstopId,		isDefault,		shape(routelink list)(+)
//	<null>,			<null>,			<null>,			Y				(-)
//  <no change>,    <no change>     <no change>     N               (+)
//	<no change>,	<no change>,	<no change>,	<null>			(#)
	public void loadFromCSV(FieldStream fs) throws Exception {
		// Delete rows carry no further fields to read or check.
		if(isDelete())
			return;
		
		String funcName = "loadFromCSV(FieldStream)";
		String startstopExtId = fs.getString();
		String endStopExtId = fs.getString();
		isDefault = fs.getBoolean();
		String einfo = Logger.getLocalizedStr(LogMsg.CIHVP2058E.toString())+getRecordName();
		
		// The shape is not a CSV column here; it comes from a separately imported link shape
		// record with the same extId.
		LinkShapeRecord shaperecord = (LinkShapeRecord)LinkShapeFactory.getInstance().getImpRecord(this.extId);
		if(shaperecord!=null)
			shape = shaperecord.getShape();
		
		if (isAdd()&&(startstopExtId==null||endStopExtId==null||isDefault==null||shape==null)) {
			String rFields = "<startStopId>, <endStopId>, <isDefault>, <shape>";
			Logger.error(StopLinkRecord.class, funcName, LogMsg.CIHVP2069E,
					rFields);
			throw new Exception(einfo);
		}
		
		if (isUpdate() && (startstopExtId!=null||endStopExtId!=null)) {
			Logger.error(StopLinkRecord.class, funcName, LogMsg.CIHVP2074E,
					"<StartstoptId>,<endStopId>");
			throw new Exception(einfo);
		}
		
		if (isUpdate() && isDefault==null&&shape==null) {
			Logger.error(StopLinkRecord.class, funcName, LogMsg.CIHVP2072E,
					"<isDefault>,<shape>");
			throw new Exception(einfo);
		}
		
		// Updates may not name stops, so the stops stored in the database are used. That way the
		// shape check below still runs against real stop positions.
		if (isUpdate() && (shape!=null||isDefault!=null)) {
			StopLinkRecord dbRecord = (StopLinkRecord)StopLinkFactory.getInstance().getDBRecord(this.extId);
			if (dbRecord == null) {
				Logger.error(DataRecordLoader.class, funcName, LogMsg.CIHVP2064E,
						"<stopLinkId:"+this.extId+">");
				throw new Exception(einfo);
			}
			startstopExtId = dbRecord.startStopRef.extId;
			endStopExtId = dbRecord.endStopRef.extId;
		}
		startStopRef = StopFactory.getInstance().getRecord(startstopExtId);
		
		if (startStopRef == null) {
			String errInfo = "<startStopId:"+startstopExtId+">";
			Logger.error(StopLinkRecord.class, funcName, LogMsg.CIHVP2064E,
					errInfo);
			// A missing stop sets the fail flag instead of throwing, so every problem in the row
			// is logged before the final throw.
			setLoadFailFlag();
		}
		endStopRef = StopFactory.getInstance().getRecord(endStopExtId);
		
		if (endStopRef == null) {
			String errInfo = "<endStopId:"+endStopExtId+">";
			Logger.error(StopLinkRecord.class, funcName, LogMsg.CIHVP2064E,
					errInfo);
			setLoadFailFlag();
		}
		
		if(shape!=null)
		{
			double error = Loader.getParamError();
			if(startStopRef!=null && !checkStopOnRouteLink((((StopRecord)startStopRef).getPoint()), error)) {
				String errInfo = "<startStopId:"+startstopExtId+"><stoplinkId:"+this.extId+">";
				Logger.error(StopLinkRecord.class, funcName, LogMsg.CIHVP2080E,
						errInfo);
				setLoadFailFlag();
			}
			
			if(endStopRef!=null && !checkStopOnRouteLink((((StopRecord)endStopRef).getPoint()), error)) {
				String errInfo = "<endStopId:"+endStopExtId+"><stoplinkId:"+this.extId+">";
				Logger.error(StopLinkRecord.class, funcName, LogMsg.CIHVP2080E,
						errInfo);
				setLoadFailFlag();
			}
		}
		// The stop pair is registered with the factory only for rows that passed every check.
		if (!isError()) 
			((StopLinkFactory)this.getLoader()).addStopLink(startstopExtId, endStopExtId, this.extId);
		if (isError())
			throw new Exception(einfo);
	}
	
	//startstopId
	//endstopId
	//isDefault
	//geoLink
	//startoffset
	//endoffset	
	//createTime,	
	//deleteTime
	@Override
	public void loadFromDB(FieldStream fs) throws Exception {
		// Fields are read in the order listed above. The stops are resolved from their database
		// ids.
		this.startStopRef = StopFactory.getInstance().getDBRecord(fs.getLong());
		this.endStopRef = StopFactory.getInstance().getDBRecord(fs.getLong());
		String sIsDefault = fs.getString();
		// Any value other than Y or N, in either case, leaves isDefault unchanged.
		if(sIsDefault.equalsIgnoreCase("Y"))
			isDefault = true;
		else if(sIsDefault.equalsIgnoreCase("N"))
			isDefault = false;
		this.shape = getLinkShape(this.id);
	}

	/**
	 * Also assigns the field shape. The procedure returns latitude in column 1 and longitude in
	 * column 2, while ShapePoint takes longitude first. The points keep the order the procedure
	 * returns them in.
	 */
	private ArrayList<ShapePoint> getLinkShape(Long stopLinkId) throws SQLException{
		shape = new ArrayList<ShapePoint>();
		CallableStatement spGetPointsOfStopLink = DBConnection
				.getCallableStatement("CALL transmodel.getPointsOfStopLink (?)");
		spGetPointsOfStopLink.setLong(1, stopLinkId);
		ResultSet rs = spGetPointsOfStopLink.executeQuery();
		
		while(rs.next()){
			Double latitude = rs.getDouble(1);
			Double longitude = rs.getDouble(2);
			shape.add(new ShapePoint(longitude,latitude));
		}
		rs.close();		
		return shape;
	}

	/**
	 * The referring table is the one behind the journey-pattern stop link factory, joined through
	 * reffedfield.
	 */
	@Override
	protected String getRefferTable() {
		return refferFactory.getTableName();
	}

	@Override
	protected String getReffedField() {
		return reffedfield;
	}

	@Override
	protected DataRecordLoader getRefferFactory() {
		return refferFactory;
	}

	@Override
	DataRecordLoader getLoader() {
		return StopLinkFactory.getInstance();
	}
	
	@Override
	public String checkDBRef() throws Exception {
		// Returns null when nothing refers to this link. Otherwise it logs the referrers and
		// returns them as one string.
		ArrayList<String> reffers = SpecifiedStopLinkofJPFactory.checkRef(this.getLoader().getTableName(), reffedfield, this.extId);
		if(reffers.isEmpty())
			return null;
		logReferredRecord(reffers.toString(), SpecifiedStopLinkofJPFactory.getInstance().getTableName(), reffedfield);
		return reffers.toString();
	}
	
	@Override
	public String getRecordName() {
		return "StopLink";
	}
	
}
