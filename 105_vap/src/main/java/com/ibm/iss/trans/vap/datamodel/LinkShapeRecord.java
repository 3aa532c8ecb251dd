package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.fieldstream.FieldStream;
import com.ibm.iss.trans.vap.infrastructure.BoundChecker;
import com.ibm.iss.trans.vap.logger.Logger;

import java.util.ArrayList;

/**
 * A stop link shape read from CSV as an ordered list of points. It is keyed by extId and
 * registered with LinkShapeFactory only after every check passes.
 */
public class LinkShapeRecord extends DataRecord{
	public static final String COPYRIGHT = 
			   "\n\nLicensed Materials - Property of Example Corp\n\n"
			   + "5725D70\n\n"
		       + "(C) Copyright Example Corp. 2013 All Rights Reserved\n\n"
		       + "US Government Users Restricted Rights - Use, duplication or\n"
		       + "disclosure restricted by GSA ADP Schedule Contract with\n"
		       + "Example Corp.\n\n";
	
	LinkShapeRecord(){
		super();
		setImpCommonFields(false);
	}
	
	@Override
	public void loadFromCSV(FieldStream csvRecord) throws Exception {
		final String funcName = "loadFromCSV(FieldStream)";
		
		// Attribute: externalId
		extId = csvRecord.getString();
		String sErrInfo = Logger.getLocalizedStr(LogMsg.CIHVP2058E.toString()) + getRecordName();
		if(null == extId){	
			String info = "<stoplinkId>";
			Logger.error(LinkShapeRecord.class, funcName, LogMsg.CIHVP2069E, info);
			throw new Exception(sErrInfo);
		}
		
		// Attribute: longitude and latitude
		while(true){
			//get the longitude and latitude
			Double longitude = csvRecord.getDouble();
			Double latitude = csvRecord.getDouble();
			
			//check if one is null
			if((longitude != null && latitude == null)
			|| (longitude == null && latitude != null)){
				Logger.error(LinkShapeRecord.class, funcName, LogMsg.CIHVP2070E,
						Logger.getLocalizedStr(LogMsg.STR_LON_LAT.toString()));
				throw new Exception(sErrInfo);
			}
			
			//if both of them are null, end of the shape point
			if(longitude == null){
				break;
			}
			
			//check if point is in boundary
			if(!BoundChecker.check(longitude, latitude)){
				String errInfo = "<longitude:" + longitude.toString() + ">,"
						+ "<latitude:" + latitude.toString() + ">";
				Logger.error(LinkShapeRecord.class, funcName, LogMsg.CIHVP2076E, errInfo);
				throw new Exception(sErrInfo);
			}
			
			//add the new point into stop link
			
			ShapePoint p = new ShapePoint(longitude, latitude);
			
			//check the duplication
			for (ShapePoint point : points) {
				if (point.equals(p)) {
					// duplication
					String info = "<longitude:" + longitude.toString() + ">,"
							+ "<latitude:" + latitude.toString() + ">";
					Logger.error(LinkShapeRecord.class, funcName, LogMsg.CIHVP2075E, info);
					throw new Exception(sErrInfo);
				}
			}
			
			points.add(p);				
		}
		
		//Check at least 2 points in shape
		if(points.size() < 2){
			Logger.error(LinkShapeRecord.class, funcName, LogMsg.CIHVP2077E);
			throw new Exception(sErrInfo);
		}
		
		// Registration happens last, so a record that fails never reaches the loader's map.
		getLoader().records.put(extId, this);
	}
	
	/**
	 * Returns the live list, so changes by the caller alter this record's shape.
	 */
	ArrayList<ShapePoint> getShape(){
		return points;
	}
	

	private ArrayList<ShapePoint> points = new ArrayList<ShapePoint>();

	@Override
	DataRecordLoader getLoader() {
		return LinkShapeFactory.getInstance();
	}

	/**
	 * Shapes are never written through this record. With assertions disabled these methods return
	 * without doing anything.
	 */
	@Override
	public void Add() throws Exception {
		//do not add shapepoint directly
		assert(false);
	}

	@Override
	public void Update() throws Exception {
		//do not Update shapepoint directly
		assert(false);
	}

	@Override
	public void UpdateLog() throws Exception {
		//do not Update shapepoint directly
		assert(false);
	}
	
	@Override
	public String getRecordName() {
		return "StopLink Shape";
	}

}
