/*
 * Keeps one longitude/latitude rectangle in static state and tests points against it.
 * LoadBoundingBox reads four doubles from the first CSV record (minimum longitude, maximum
 * longitude, minimum latitude, maximum latitude), rejects out-of-range or reversed values, and
 * uses the whole globe when the path is not a regular file. check compares a point against
 * whatever array was last loaded, so LoadBoundingBox must run first; before that the array is null
 * and check throws NullPointerException.
 */
package com.ibm.iss.trans.vap.infrastructure;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.csvparser.CSVFieldStream;
import com.ibm.iss.trans.vap.csvparser.CsvParseException;
import com.ibm.iss.trans.vap.logger.Logger;

import java.io.File;

public class BoundChecker {
	static private Double[] boundingbox;

	/**
	 * Load bounding box
	 * @param boundFile
	 * @throws Exception
	 */
	static void LoadBoundingBox( String boundFile ) throws Exception {
		final String funcName = "LoadBoundingBox(String)";
		
		boundingbox = new Double[4];
		
		File f = new File( boundFile );
		if( f.isFile() ){
			String sInfo = Logger.getLocalizedStr(LogMsg.STR_LOADING_FROM.toString())+ boundFile + "..";
			Logger.sInfo( BoundChecker.class, funcName, LogMsg.STR_LOADING_FROM, boundFile + ".." );
			CSVFieldStream csvRecord = new CSVFieldStream( boundFile );
			csvRecord.setInfo( sInfo );
			// A negative result from next() means no record could be read, so an empty bounding
			// box file is rejected with the same message as invalid values.
			if( csvRecord.next() < 0   ){
				Logger.error( BoundChecker.class, funcName, LogMsg.CIHVP2059E, boundFile );
				throw new CsvParseException( Logger.getLocalizedStr(LogMsg.CIHVP2059E.toString())+ boundFile );	
			}
			Logger.info( BoundChecker.class, funcName, "\r"+sInfo+Logger.getLocalizedStr(LogMsg.STR_DONE.toString())+"    " );
			boundingbox[0] = csvRecord.getDouble();
			boundingbox[1] = csvRecord.getDouble();
			boundingbox[2] = csvRecord.getDouble();
			boundingbox[3] = csvRecord.getDouble();
		
			// Each bound must be present, longitudes must lie in -180..180 and latitudes in
			// -90..90, and each minimum must be strictly below its maximum; for example
			// 10,20,40,50 passes while 20,10,40,50 fails the ordering test.
			if( boundingbox[0] == null || 
				boundingbox[1] == null || 
				boundingbox[2] == null || 
				boundingbox[3] == null|| 
				boundingbox[0] < -180.0 || 
				boundingbox[1] > 180.0  || 
				boundingbox[0] >= boundingbox[1] || 
				boundingbox[2] < -90.0  || 
				boundingbox[3] > 90.0   || 
				boundingbox[2] >= boundingbox[3] ) {
				Logger.error( BoundChecker.class, funcName, LogMsg.CIHVP2059E, boundFile );
				throw new Exception(Logger.getLocalizedStr(LogMsg.CIHVP2059E.toString())+ boundFile);
			}		
		}
		else {
			// no bounding box file: accept the whole world
			boundingbox[0] = -180.0; boundingbox[1] = 180.0; 
			boundingbox[2] = -90.0; boundingbox[3] = 90.0;
			Logger.warning( BoundChecker.class,  funcName, LogMsg.CIHVP2086W, "-180.0, 180.0, -90.0, 90.0" );
		}		
		
		Logger.info( BoundChecker.class, funcName, LogMsg.CIHVP2087I );
	}

	public static boolean check(double lon, double lat) {
		// All four comparisons are inclusive: with bounds -10,10,40,50 the point (10, 45) returns
		// true and (10.1, 45) returns false.
		if( lon >= boundingbox[0] && lon <= boundingbox[1] && lat >= boundingbox[2] && lat <= boundingbox[3] ) {
			return true;
		}
		
		return false;
	}
}
