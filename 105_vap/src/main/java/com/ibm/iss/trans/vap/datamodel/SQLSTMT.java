/*
 * Holds the SQL text the data model uses for the TRANSMODEL schema, plus two helpers that
 * soft-delete rows. A row counts as active while its deleteTime equals the fixed EFFECTIVE_TIME.
 * Deleting writes the timestamp captured once when the class loads, so every delete in one run
 * stamps the same value, which getCurrentTime also returns. Most inserts take createTime and
 * deleteTime as their last parameters, and the updates take the row id as their last parameter.
 * Spatial columns are built inside the database from plain coordinates or line text passed as
 * parameters.
 */
package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.common.InfrastructureData;
import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.infrastructure.DBConnection;
import com.ibm.iss.trans.vap.infrastructure.Loader;
import com.ibm.iss.trans.vap.logger.Logger;

import java.text.DateFormat;
import java.util.Date;

public class SQLSTMT {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n5725D70\n\n(C) Copyright Example Vendor 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor.\n\n";

	/**
	 * Set once by the static block below and never refreshed, so it records class-load time rather
	 * than the moment of each delete.
	 */
	private static String time ;

	static {
		// Uses the same yyyy-MM-dd HH:mm:ss layout as EFFECTIVE_TIME, so stamped and active
		// deleteTime values share one text shape.
		DateFormat df = InfrastructureData.getDateFormat("yyyy-MM-dd HH:mm:ss", null);
		Date now = new Date();
		time = df.format(now);
	}

	/**
	 * A deleteTime equal to this value marks a row as not deleted; any other value is the time the
	 * row was deleted.
	 */
	public static final String EFFECTIVE_TIME="1970-01-01 00:00:00";
	/**
	 * Appended to queries to keep only active rows; it expands to deleteTime='1970-01-01
	 * 00:00:00'.
	 */
	public static final String ACTIVE_CONDITION="deleteTime='"+EFFECTIVE_TIME+"'";

	/**
	 * Returns the coordinates along a stop link's shape. The stop link reaches its route links
	 * through the sequence table, and each route link joins the point at its start or at its end,
	 * so one route link can yield two rows. Only the stop link with the given id is matched, and
	 * only while its deleteTime is EFFECTIVE_TIME; rows are ordered by each route link's position
	 * in the sequence.
	 */
	public static final String GET_STOPLINKSHAPE="SELECT db2gse.ST_X(p.geoPoint) AS longitude,db2gse.ST_Y(p.geoPoint) AS latitude FROM TRANSMODEL.STOPLINK sl "
			+"JOIN Transmodel.ROUTELINKINSTOPLINKSEQUENCE rlslseq on sl.id=rlslseq.stoplinkref "
			+"JOIN Transmodel.ROUTELINK rl on rlslseq.routelinkref=rl.id "
			+"JOIN Transmodel.Point p on rl.startPointRef=p.id or rl.endPointRef=p.id "
			+"WHERE sl.Id=? and sl."+ACTIVE_CONDITION+"ORDER BY rlslseq.ORDER";

	/**
	 * mark the record of the table with the given id as deleted.
	 */
	public static void deleteRecord(String table,Long id) {
		final String funcName="deleteRecord(String,Long)";
		// The table name is concatenated into the text and only the id is bound. For example,
		// deleteRecord(DB_TABLE_LINE, 5L) sets DELETETIME on TRANSMODEL.LINE row 5 to the
		// class-load time, which drops the row out of ACTIVE_CONDITION queries.
		String sql = "UPDATE "+DB_SCHEMA_TRANSMODEL+"."+table+" SET DELETETIME='"+time+"' WHERE id=?";
		Object[] param = new Object[1];
		param[0]=id;
		try {
			DBConnection.PreparedUpdate(sql, param, false);
		}
		catch (Exception e) {
			// The exception is caught here rather than propagated; its message is logged, and what
			// happens next is left to Loader.unExpected.
			Logger.error(SQLSTMT.class, funcName, LogMsg.CIHVP2040E, e.getMessage());
			Loader.unExpected(e);
		} 
	}

	/**
	 * mark the records of the table whose two given fields match id1 and id2 as deleted.
	 */
	public static void deleteRecord(String table,String field1,String field2,Long id1,Long id2) {
		final String funcName="deleteRecord(String,String,String,Long,Long)";
		// field1 and field2 are column names concatenated into the SQL and are paired with id1 and
		// id2 in that order. For example, (DB_TABLE_GROUPOFOPERATOR_OPERATOR_MAPPING,
		// "groupOfOperatorRef", "operatorRef", 3L, 7L) marks every mapping row holding 3 and 7 as
		// deleted, however many there are.
		String sql = "UPDATE "+DB_SCHEMA_TRANSMODEL+"."+table+" SET DELETETIME='"+time+"' WHERE "+field1+"=? AND "+field2+"=?";
		Object[] param = new Object[2];
		param[0]=id1;
		param[1]=id2;
		try {
			DBConnection.PreparedUpdate(sql,param,false);
		}
		catch (Exception e) {
			Logger.error(SQLSTMT.class, funcName, LogMsg.CIHVP2040E, e.getMessage());
			Loader.unExpected(e);
		} 

	}
	
	/**
	 * Declared after the methods that use it, which still works because it is a compile-time
	 * constant inlined into every string built from it.
	 */
	public static final String DB_SCHEMA_TRANSMODEL = "TRANSMODEL";

	public static final String DB_TABLE_LINE = "LINE";
	public static final String DB_TABLE_STOP = "STOPPOINT";
	public static final String DB_TABLE_STOPLINK = "STOPLINK";
	public static final String DB_TABLE_DATEDVEHICLEJOURNEY = "DATEDVEHICLEJOURNEY";
	public static final String DB_TABLE_TARGETPASSINGTIME = "TARGETPASSINGTIME";
	public static final String DB_TABLE_DIRECTION = "DIRECTION";
	public static final String DB_TABLE_GROUPOFOPERATOR = "GROUPOFOPERATOR";
	public static final String DB_TABLE_JOURNEYPATTERN = "JOURNEYPATTERN";
	public static final String DB_TABLE_ROUTE = "ROUTE";
	public static final String DB_TABLE_STOPLINKWITHJOURNEYPATTERN = "STOPLINKWITHJOURNEYPATTERN";
	public static final String DB_TABLE_VEHICLE = "VEHICLE";
	public static final String DB_TABLE_VEHICLETYPE = "VEHICLETYPE";
	public static final String DB_TABLE_SERVICE = "SERVICE";
	public static final String DB_TABLE_POINT = "POINT";
	public static final String DB_TABLE_ROUTELINK = "ROUTELINK";
	public static final String DB_TABLE_ROUTELINKINSTOPLINKSEQUENCE = "ROUTELINKINSTOPLINKSEQUENCE";
	public static final String DB_TABLE_OPERATOR = "OPERATOR";
	public static final String DB_TABLE_EMPLOYEE = "EMPLOYEE";
	public static final String DB_TABLE_GROUPOFOPERATOR_OPERATOR_MAPPING = "GROUPOFOPERATOR_OPERATOR_MAPPING";
	
	// predefined sql statement for employee
	public static final String PARAM_LOAD_EMPLOYEE= "id,personnelid,name,phonenumber,emailaddress,operatorref";
	/**
	 * Seven placeholders in column order, personnelid first and deleteTime last; a new row is
	 * active only if the caller binds EFFECTIVE_TIME as deleteTime.
	 */
	public static final String ADD_EMPLOYEE= "INSERT INTO "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_EMPLOYEE+"(personnelid,name,phonenumber,emailaddress,operatorref,createTime,deleteTime) "
		+ "VALUES(?,?,?,?,?,?,?)";
	/**
	 * Binds the four changeable columns and then the id; personnelid and the two time columns are
	 * left as inserted.
	 */
	public static final String UPDATE_EMPLOYEE= "UPDATE "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_EMPLOYEE+" SET name=?,phonenumber=?,emailaddress=?,operatorref=? WHERE id=?";
	// predefined sql statement for operator
	public static final String PARAM_LOAD_OPERATOR= "id,extId,name";
	/**
	 * Four placeholders: extId, name, createTime, deleteTime.
	 */
	public static final String ADD_OPERATOR= "INSERT INTO "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_OPERATOR+"(extId,name,createTime,deleteTime) VALUES(?,?,?,?)";
	public static final String UPDATE_OPERATOR= "UPDATE "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_OPERATOR+" SET name=? WHERE id=?";
	// predefined sql statement for goo_mapping
	public static final String PARAM_GROUPOFOPERATOR_OPERATOR_MAPPING= "groupOfOperatorRef,operatorRef";
	/**
	 * Four placeholders: the two references first, then createTime and deleteTime.
	 */
	public static final String ADD_GROUPOFOPERATOR_OPERATOR_MAPPING="INSERT INTO "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_GROUPOFOPERATOR_OPERATOR_MAPPING+
	"(groupOfOperatorRef,operatorRef,createTime,deleteTime) VALUES(?,?,?,?)";
	
	// predefined stored procedure statement
	public static final String SP_GET_POINTSOFSTOPLINK="CALL transmodel.getPointsOfStopLink (?)";
	/**
	 * Has no ACTIVE_CONDITION, so stop links are matched by start and end stop whatever their
	 * deleteTime.
	 */
	public static final String GET_DEFAULT_LINK="SELECT id FROM "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_STOPLINK+" WHERE STARTSTOPREF=? and ENDSTOPREF=?";
	/**
	 * Stored procedure call whose two parameters are bound in the order given.
	 */
	public static final String SP_GET_STOPLINKS="CALL transmodel.getStopLinksByStops (?, ?)";
	
	// predefined sql statement
	/*
	 * transmodel.stoppoint
	 */
	public static final String PARAM_LOAD_STOPPOINT = "ID,EXTID,NAME,longitude,latitude,openingTime,closingTime";
	/**
	 * Ten placeholders for nine columns, because the coordinates are bound twice: once as x and y
	 * of the point built for geoStopPoint, and again as the plain longitude and latitude columns
	 * at the end. The full order is extId, name, x, y, createTime, deleteTime, openingTime,
	 * closingTime, longitude, latitude.
	 */
	public static final String ADD_STOP = "INSERT INTO "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_STOP+
											"(extId,name,geoStopPoint,createTime,deleteTime,openingTime,closingTime,longitude,latitude) " +
											"VALUES(?,?, db2gse.ST_ToPoint(db2gse.ST_Transform(db2gse.ST_Point(CAST(? as double), CAST(? as double),1003),301)),?,?,?,?,?,?)";
	/**
	 * Eight placeholders: name, the coordinate pair for the geometry, openingTime, closingTime,
	 * longitude, latitude, then id. Both coordinate copies need the same values to keep the
	 * geometry and the plain columns in agreement.
	 */
	public static final String UPDATE_STOP = "UPDATE "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_STOP+" SET name=?," +
											"geoStopPoint=db2gse.ST_ToPoint(db2gse.ST_Transform(db2gse.ST_Point(CAST(? as double), CAST(? as double),1003),301)),"+
											"openingTime=?,closingTime=?,longitude=?,latitude=? WHERE id=?";
	
	 /* transmodel.point
	 */
	public static final String ADD_POINT = "INSERT INTO "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_POINT+"(geoPoint,longitude,latitude) values(db2gse.ST_ToPoint(db2gse.ST_Transform(db2gse.ST_Point(CAST(? as double), CAST(? as double),1003),301)),?,?)";
	/**
	 * Finds a point by exact equality on both coordinates, so values must be bound exactly as
	 * stored to match.
	 */
	public static final String SEL_POINT = "SELECT ID FROM "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_POINT+" WHERE longitude=? AND latitude=?";
	
	/*
	 * transmodel.ROUTELINK 
	 */
	public static final String ADD_ROUTELINK = "INSERT INTO "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_ROUTELINK+"(startPointRef,endPointRef,length, geoRouteLink) "
										+"VALUES(?,?,?,db2gse.ST_ToLineString(db2gse.ST_Transform(DB2GSE.ST_LINESTRING(CAST( ? as VARCHAR(128)), 1003),301)))";
	
	/*
	 * transmodel.ROUTELINKINSTOPLINKSEQUENCE
	 */
	public static final String ADD_LINKSEQ = "INSERT INTO "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_ROUTELINKINSTOPLINKSEQUENCE+"(routelinkRef,stoplinkRef,order, createTime, deleteTime)"+ " VALUES(?,?,?,?,?)";
	
	/*
	 * transmodel.stoplink
	 */
	public static final String PARAM_STOPLINK= "ID,EXTID,STARTSTOPREF,ENDSTOPREF,ISDEFAULT";	
	/**
	 * Nine columns, but the geometry takes one placeholder holding line text cast to
	 * VARCHAR(1024), so the shape text must fit that length. ADD_ROUTELINK allows only 128
	 * characters for its line.
	 */
	public static final String ADD_STOPLINK="INSERT INTO "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_STOPLINK+"(extId,startStopref,endStopref,"+"isDefault, geoLink,startoffset,endoffset,createTime,deleteTime) "+
											"VALUES(?,?,?,?,db2gse.ST_ToLineString(db2gse.ST_Transform(DB2GSE.ST_LINESTRING(CAST( ? as VARCHAR(1024)), 1003),301)),?,?,?,?)";	
	/**
	 * Changes only the isDefault flag of the stop link with the given id.
	 */
	public static final String UPDATE_STOPLINK_ISDEFAULT="UPDATE "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_STOPLINK+" SET isDefault=? WHERE id=?";	
	
	/**
	 * A hard delete, unlike deleteRecord: the sequence rows of a stop link are removed rather than
	 * stamped with a deleteTime.
	 */
	public static final String DELETE_STOPLINK_SHAPE="DELETE FROM "+DB_TABLE_ROUTELINKINSTOPLINKSEQUENCE+" WHERE STOPLINKREF=?";
	
	/*
	 * transmodel.JourneyPattern
	 */
	public static final String PARAM_JOURNEYPATTERN="ID,EXTID,ROUTEREF,NAME";
	/**
	 * Five placeholders: extId, routeRef, Name, createTime, deleteTime.
	 */
	public static final String ADD_JOURNEYPATTERN="INSERT INTO "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_JOURNEYPATTERN+"(extId,routeRef,Name,createTime,deleteTime)"+
									" VALUES(?,?,?,?,?)";
	/**
	 * routeRef and Name, then id; extId is not changed.
	 */
	public static final String UPDATE_JOURNEYPATTERN="UPDATE "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_JOURNEYPATTERN+" SET routeRef=?,Name=? WHERE id=?";
	
	/*
	 * Transmodel.DatedVehicleJourney
	 */
	public static final String SEL_DATEDVEHICLEJOURNEY="SELECT * FROM transmodel.DatedVehicleJourney WHERE extId=? AND date=?";
	/**
	 * This table is written with lastUpdateTime rather than createTime and deleteTime. Rows are
	 * identified by extId together with date, the pair SEL_DATEDVEHICLEJOURNEY matches on.
	 */
	public static final String ADD_DATEDVEHICLEJOURNEY="INSERT INTO transmodel.DatedVehicleJourney" +
			"(extID,date,journeyPatternRef,journeyShapeInJPRef,DataFrameRef,lastUpdateTime,serviceRef) " +
			"VALUES(?,?,?,?,?,?,?)";
	// deletes in chunks of at most 10000 rows
	public static final String BATCH_DEL_DATEDVEHICLEJOURNEY_BY_DATE="DELETE FROM ( SELECT * FROM transmodel.DatedVehicleJourney WHERE DATE=?" +" FETCH FIRST 10000 ROWS ONLY )";
	/**
	 * Counts the same rows BATCH_DEL_TARGETPASSINGTIME selects, so a count of zero shows that
	 * repeating that delete would remove nothing. Both reach passing times only through the
	 * journeys of the given date, so they find rows only while those journeys still exist.
	 */
	public static final String COUNT_TARGETPASSINGTIME_BY_DATE="SELECT COUNT(*) from Transmodel.TargetPassingTime WHERE DatedVehicleJourneyRef "
			+"IN (SELECT id FROM transmodel.DatedVehicleJourney WHERE date=?)";
	// deletes in chunks of at most 10000 rows
	public static final String BATCH_DEL_TARGETPASSINGTIME="DELETE FROM (SELECT * FROM Transmodel.TargetPassingTime "+"WHERE DatedVehicleJourneyRef IN "
		+"(SELECT id FROM transmodel.DatedVehicleJourney WHERE date=? ) FETCH FIRST 10000 ROWS ONLY)";
	/**
	 * Counts the rows BATCH_DEL_DATEDVEHICLEJOURNEY_BY_DATE selects. With 25000 rows for a date,
	 * three runs of that delete (10000, 10000, 5000) bring the count to zero.
	 */
	public static final String COUNT_DATEDVEHICLEJOURNEY_BY_DATE="SELECT COUNT(*) FROM transmodel.DatedVehicleJourney WHERE DATE=?";

	/*
	 * VPUpdatingRecord
	 */
	public static final String LOG_FIELD="INSERT INTO "+DB_SCHEMA_TRANSMODEL+".VPUPDATINGRECORD (" +
			"UPDATETABLE,RECORDREF,UPDATECOLUMN,OLDVALUE,NEWVALUE,UPDATETIME" +	") " +
			"VALUES(?,?,?,?,?,?)";
	
	/*
	 * transmodel.stoplinkwithjourneypattern
	 */
	public static final String PARAM_LOAD_STOPLINKWITHJOURNEYPATTERN="ID,JOURNEYPATTERNREF,STOPLINKREF";
	/**
	 * Four placeholders, STOPLINKREF first and JOURNEYPATTERNREF second, which is the reverse of
	 * their order in PARAM_LOAD_STOPLINKWITHJOURNEYPATTERN.
	 */
	public static final String ADD_STOPLINKWITHJP="INSERT INTO "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_STOPLINKWITHJOURNEYPATTERN+"(STOPLINKREF,JOURNEYPATTERNREF,CREATETIME,DELETETIME)"+
	" VALUES(?,?,?,?)";
	/**
	 * Returns ids of the active mappings for one stop link.
	 */
	public static final String SELECT_ACTIVE_STOPLINKWITHJP= "SELECT ID FROM "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_STOPLINKWITHJOURNEYPATTERN+" WHERE STOPLINKREF=? AND "+ACTIVE_CONDITION;
	
	/*
	 * transmodel.service
	 */
	public static final String PARAM_LOAD_SERVICE="ID, EXTID,NAME,NUMBER,ACTIVE,TYPE,OPERATIVESYSTEM,OUTGOINGJOURNEYPATTERNREF,RETURNJOURNEYPATTERNREF,LINEREF";
	/**
	 * Eleven placeholders in the listed column order, ending with CREATETIME and DELETETIME.
	 */
	public static final String ADD_SERVICE="INSERT INTO "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_SERVICE +" (EXTID,NAME,NUMBER,ACTIVE,TYPE,OPERATIVESYSTEM,OUTGOINGJOURNEYPATTERNREF,RETURNJOURNEYPATTERNREF,LINEREF,CREATETIME,DELETETIME)"+
						" VALUES(?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Eight SET values, then the id; EXTID cannot change through this update.
	 */
	public static final String UPDATE_SERVICE="UPDATE "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_SERVICE +" SET NAME=?,NUMBER=?,ACTIVE=?,TYPE=?,OPERATIVESYSTEM=?,OUTGOINGJOURNEYPATTERNREF=?,RETURNJOURNEYPATTERNREF=?,LINEREF=? WHERE id=?";
	
	/*
	 * transmodel.ROUTELINKINSTOPLINKSEQUENCE
	 */
	public static final String SELECT_ROUTELINKSEQ="SELECT ID,ROUTELINKREF,STOPLINKREF,ORDER,CREATETIME,DELETETIME FROM "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_ROUTELINKINSTOPLINKSEQUENCE+" WHERE STOPLINKREF=?";
	/**
	 * Same columns and placeholder order as ADD_LINKSEQ.
	 */
	public static final String ADD_ROUTELINKSEQ=
		"INSERT INTO "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_ROUTELINKINSTOPLINKSEQUENCE+
		"(ROUTELINKREF,STOPLINKREF,ORDER,CREATETIME,DELETETIME) values(?,?,?,?,?)";
	
   /*
    * Transmodel.direction
    */
	public static final String ADD_DIRECTION = "INSERT INTO "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_DIRECTION+"(extId,mappingId,createTime,deleteTime) VALUES(?,?,?,?)";
	/**
	 * Only mappingId can be updated; extId stays as inserted.
	 */
	public static final String UPDATE_DIRECTION = "UPDATE "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_DIRECTION+" SET mappingId=? WHERE id=?";
	
	// predefined sql statement for line
	public static final String PARAM_LOAD_LINE= "ID,EXTID,NAME,function_,geoOperationsName,type_,fleetSize,region,groupOfOperatorRef";
	/**
	 * Ten placeholders; here createTime and deleteTime come third and fourth, between name and
	 * function_, not at the end as in most inserts.
	 */
	public static final String ADD_LINE= "INSERT INTO "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_LINE+"(extid,name,createTime,deleteTime,function_,geoOperationsName,type_,fleetSize,region,groupOfOperatorRef) VALUES(?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Seven SET values, then the id.
	 */
	public static final String UPDATE_LINE= "UPDATE "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_LINE+" SET name=?,function_=?,geoOperationsName=?,type_=?,fleetSize=?,region=?,groupOfOperatorRef=? WHERE id=?";

	// predefined sql statement for group of operator
	public static final String PARAM_GROUPOFOPERATOR= "ID,EXTID,NAME";
	public static final String ADD_GROUPOFOPERATOR="INSERT INTO "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_GROUPOFOPERATOR+"(extid,name,createTime,deleteTime) VALUES(?,?,?,?)";
	public static final String UPDATE_GROUPOFOPERATOR= "UPDATE "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_GROUPOFOPERATOR+" SET name=? WHERE id=?";
	/**
	 * Both group lookups read the same three columns; they differ only in matching EXTID or ID.
	 */
	public static final String SELECT_GROUPOFOPERATOR_BY_EXTID="SELECT id, extId,name from "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_GROUPOFOPERATOR+" WHERE EXTID=?";
	public static final String SELECT_GROUPOFOPERATOR_BY_ID="SELECT id, extId,name from "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_GROUPOFOPERATOR+" WHERE ID=?";
	
	// predefined sql statement for route
	public static final String PARAM_ROUTE= "ID,EXTID,NAME,DIRECTIONREF,LINEREF";
	/**
	 * Six placeholders, with createTime and deleteTime last.
	 */
	public static final String ADD_ROUTE= "INSERT INTO "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_ROUTE+"(extId,name,directionRef,lineRef,createTime,deleteTime) VALUES(?,?,?,?,?,?)";
	public static final String UPDATE_ROUTE= "UPDATE "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_ROUTE+" SET name=?,directionref=?,lineref=? WHERE id=?";
	 
	// predefined sql statment for vehicle
	public static final String PARAM_VEHICLE= "ID,EXTID,REGISTRATIONNUMBER,VEHICLETYPEREF";
	/**
	 * Five placeholders, with createTime and deleteTime last.
	 */
	public static final String ADD_VEHICLE= "INSERT INTO "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_VEHICLE+"(extId,registrationNumber,vehicleTypeRef,createTime,deleteTime) VALUES(?,?,?,?,?)";
	public static final String UPDATE_VEHICLE= "UPDATE "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_VEHICLE+" SET registrationNumber=?,vehicletyperef=? WHERE id=?";
	  		
	// predefined sql statement for vehicle type
	public static final String PARAM_VEHICLETYPE= "ID,EXTID,NAME,DESCRIPTION,LENGTH,REVERSINGDIRECTION,SELFPROPELLED,SEATINGCAPACITY,STANDINGCAPACITY,SPECIALPLACECAPACITY";
	/**
	 * Eleven placeholders, with createTime and deleteTime last.
	 */
	public static final String ADD_VEHICLETYPE= "INSERT INTO "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_VEHICLETYPE+"(extId,name,description,length,reversingDirection,selfPropelled,seatingCapacity,standingCapacity,specialPlaceCapacity,createTime,deleteTime) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Nine SET values, then the id.
	 */
	public static final String UPDATE_VEHICLETYPE= "UPDATE "+DB_SCHEMA_TRANSMODEL+"."+DB_TABLE_VEHICLETYPE+" SET name=?,description=?,length=?,reversingDirection=?,selfPropelled=?,seatingCapacity=?,standingCapacity=?,specialPlaceCapacity=? WHERE id=?";

	/**
	 * get the time taken when the class was loaded, in the format "yyyy-MM-dd HH:mm:ss"
	 */
	public static String getCurrentTime() {
		// Returns the same value for the whole run, since time is set only in the static
		// initializer.
		return time;
	}
}
