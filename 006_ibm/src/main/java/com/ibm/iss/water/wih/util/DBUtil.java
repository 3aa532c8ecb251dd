/*
 * Reads global settings, asset icon settings, real-time readings, key-measurement settings, zones
 * and the assets inside a zone from a relational database reached through a JNDI data source. Each
 * public query gets a connection from getConnection. That method first calls DBUtilInitial, so the
 * data source is looked up once and then kept in the shared static field wihds. Every query binds
 * its parameters to a prepared statement and copies the result rows into a map, a list or a single
 * value. It then closes the result set, statement and connection in a finally block, and ignores
 * errors from closing so they never replace the query's own exception.
 */
package com.ibm.iss.water.wih.util;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.water.wih.beans.AssetImageConfig;
import com.ibm.iss.water.wih.beans.MeasurementValue;
import com.ibm.iss.water.wih.beans.Zone;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class DBUtil {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n"
			+ "\n5725-D71\n\n(C) Copyright Northwind 2012 All Rights Reserved\n\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "Northwind.\n\n";
	
	private static final ISSLogger logger = WIHLogger.singleton();
    /**
     * Set by DBUtilInitial and read by getConnection; it stays null until a lookup succeeds, and
     * after that every connection comes from it.
     */
    protected static DataSource wihds = null;
    
	/**
	 * Makes sure the data source has been looked up, then asks it for a connection; if wihds is
	 * still null the method returns null instead of throwing. The caller owns the returned
	 * connection and must close it.
	 */
	private static Connection getConnection() throws NamingException, SQLException {
		String methodName = "getConnection";
		logger.traceEntry(DBUtil.class, methodName);
		DBUtilInitial();
        Connection c = null;
        if (wihds != null) {
        	c = wihds.getConnection();
        }
        logger.traceExit(DBUtil.class, methodName);
        return c;
    }

    
    /*The DataSource lookup should be done once for all the database operations
     * */
    private static void DBUtilInitial() throws NamingException  {
		String methodName = "DBUtil";
		// This early return limits the lookup to one successful run. If the lookup throws, wihds
		// stays null and the next call tries again.
		if ( wihds != null ) {
			return ;
		}
    	InitialContext ic = null;
    	try {
       		logger.traceEntry(DBUtil.class, methodName);
    		ic = new InitialContext();
        	// A NamingException from the lookup reaches the caller after the finally block has
        	// closed the context. The cast fails if the bound object is not a DataSource.
        	wihds = (DataSource) ic.lookup("jdbc/wihdb");
    	} finally {
            if (ic != null) {
                try {
                	// An error while closing the context is only logged, so it never replaces the
                	// lookup's own exception and never drops a data source that was already found.
                	ic.close();
            	} catch (Exception e) {
            		logger.exception(DBUtil.class, methodName, e);
		        }
    		}
       		logger.traceExit(DBUtil.class, methodName);
    	}   	
    }

	
	/**
	 * Returns asset types that start with the prefix, keyed by ASSETTYPE; if two rows share a
	 * type, the later row overwrites the earlier one. If nothing matches, the map is empty.
	 */
	public static Map<String, AssetImageConfig> queryAssetImageConfig(String rdfPrefix) throws SQLException, NamingException {
		Connection con = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		HashMap<String, AssetImageConfig> imageMap = new HashMap<String, AssetImageConfig>();
		try {
			con = getConnection();
			pstmt = con.prepareStatement("select ASSETTYPE,SMALLICONURL,LARGEICONURL,HIGHLIGHTICONURL,GREYICONURL from WIH.config_asset_image where ASSETTYPE like ?");
			// Appending % turns this into a prefix match: the prefix "abc" becomes the pattern
			// "abc%". Any % or _ inside the prefix also acts as a wildcard, and a null prefix
			// becomes the literal text "null%".
			pstmt.setString(1, rdfPrefix+"%");        
			rs = pstmt.executeQuery();
			while (rs.next()) {
				String assetTypeRdfid = rs.getString("ASSETTYPE");
				String smallIcon = rs.getString("SMALLICONURL");
				String largeIcon = rs.getString("LARGEICONURL");
				String greyIcon = rs.getString("GREYICONURL");
				String highLightIcon = rs.getString("HIGHLIGHTICONURL");
				// The icons are passed in the order small, large, grey, highlight, which is not
				// the order of the SELECT columns.
				AssetImageConfig cfg = new AssetImageConfig(assetTypeRdfid, smallIcon, largeIcon, greyIcon, highLightIcon);
				imageMap.put(assetTypeRdfid, cfg);
			}	
		} finally {
			// Resources are closed in the reverse order they were opened, each in its own try, so
			// one failed close does not skip the others.
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {}
			}
			if (pstmt != null) {
				try {
					pstmt.close();
				} catch (Exception e) {}
			}
			if (con != null) {
				try {
					con.close();
				} catch (Exception e) {}
			}
		}	
		return imageMap;
	}
	

	/**
	 * Returns the CONFIGVALUE for an exact key match, or null when no row has that key. If several
	 * rows share the key, the loop keeps the last one it reads.
	 */
	public static String queryWIHProperty(String key) throws SQLException, NamingException {
		String methodName = "queryWIHProperty";
		logger.traceEntry(DBUtil.class, methodName);
		String value = null;
		
		Connection con = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			con = getConnection();
			pstmt = con.prepareStatement("SELECT CONFIGVALUE FROM WIH.WIH_GLOBAL_CONFIG WHERE CONFIGKEY = ?");
			pstmt.setString(1, key);
			rs = pstmt.executeQuery();
			// The check avoids building the log text when trace output is off.
			if( logger.isTraceEnabled()) {
				logger.traceFinest(DBUtil.class, methodName, "Query sql: " + "SELECT CONFIGVALUE FROM WIH.WIH_GLOBAL_CONFIG WHERE CONFIGKEY = ?" );
			}
			
			while (rs.next()) {
				value = rs.getString("CONFIGVALUE");
			}

			if( logger.isTraceEnabled()) {
				logger.traceFinest(DBUtil.class, methodName, "Query WIH Global property value with key: " + key + " and value: " + value );
			}
		
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {}
			}
			if (pstmt != null) {
				try {
					pstmt.close();
				} catch (Exception e) {}
			}
			if (con != null) {
				try {
					con.close();
				} catch (Exception e) {}
			}
		}
		
		logger.traceExit(DBUtil.class, methodName);
		return value;
	}
	
	
	/**
	 * Returns a flat list of readings for measurement values whose RDF id starts with the prefix.
	 * The 500 only sets the starting capacity, not a limit. The inner join on MEASVAL_ID leaves
	 * out any measurement value that has no real-time reading row.
	 */
	public static List<MeasurementValue> queryAllRealtimeReadingValue(String rdfPrefix) throws SQLException, NamingException {
		String methodName = "queryAllRealtimeReadingValue";
		logger.traceEntry(DBUtil.class, methodName);
		
		List<MeasurementValue> result = new ArrayList<MeasurementValue>(500);
		Connection con = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			con = getConnection();
			pstmt = con.prepareStatement("SELECT MV.MEASVAL_ID, MV.WORKEQUIPMENT_RDFID, MV.MEASUREMENT_RDFID, MV.MEASUREMENT_VALUE_RDFID, MV.MEASUREMENT_VALUE_NAME, MV.MEASUREMENT_VALUE_ALIAS, RR.THRESHOLD,RR.TRENDING,RR.READING_VALUE, RR.READING_TIME, RR.RECORD_TIME FROM WIH.REALTIME_READING AS RR, WIH.MEASUREMENT_VALUE AS MV WHERE RR.MEASVAL_ID = MV.MEASVAL_ID AND MV.MEASUREMENT_VALUE_RDFID LIKE ?");
			pstmt.setString(1, rdfPrefix+"%");
			rs = pstmt.executeQuery();
			while (rs.next()) {
				MeasurementValue mv = new MeasurementValue();
				mv.setDbId(rs.getString("MEASVAL_ID"));
				mv.setRdfID(rs.getString("MEASUREMENT_VALUE_RDFID"));
				mv.setName(rs.getString("MEASUREMENT_VALUE_NAME"));
				mv.setMeasAlias(rs.getString("MEASUREMENT_VALUE_ALIAS"));
				mv.setMeasValue(rs.getString("READING_VALUE"));
				// getInt returns 0 for SQL NULL, so a missing threshold or trending value reads as
				// 0.
				mv.setThreshold(rs.getInt("THRESHOLD"));
				mv.setTrending(rs.getInt("TRENDING"));
				mv.setReadingTime(rs.getTimestamp("READING_TIME"));
				mv.setRecordTime(rs.getTimestamp("RECORD_TIME"));
				mv.setAssetId(rs.getString("WORKEQUIPMENT_RDFID"));
				mv.setMeasId(rs.getString("MEASUREMENT_RDFID"));
				result.add(mv);
			}
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {}
			}
			if (pstmt != null) {
				try {
					pstmt.close();
				} catch (Exception e) {}
			}
			if (con != null) {
				try {
					con.close();
				} catch (Exception e) {}
			}
		}
		
		logger.traceExit(DBUtil.class, methodName);
		return result;
	}

	
	/**
	 * Groups readings first by measurement RDF id, then by measurement value RDF id, and a later
	 * row with the same pair overwrites an earlier one. Unlike the flat list version, it does not
	 * set dbId.
	 */
	public static Map<String, Map<String, MeasurementValue>> queryAllRealtimeReadingValueOld(String rdfPrefix) throws SQLException, NamingException {
		String methodName = "queryAllRealtimeReadingValue";
		logger.traceEntry(DBUtil.class, methodName);
		
		Map<String, Map<String, MeasurementValue>> result = new HashMap<String, Map<String, MeasurementValue>>();
		Connection con = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			con = getConnection();
			pstmt = con.prepareStatement("SELECT MV.MEASVAL_ID, MV.WORKEQUIPMENT_RDFID, MV.MEASUREMENT_RDFID, MV.MEASUREMENT_VALUE_RDFID, MV.MEASUREMENT_VALUE_NAME, MV.MEASUREMENT_VALUE_ALIAS, RR.THRESHOLD,RR.TRENDING,RR.READING_VALUE, RR.READING_TIME, RR.RECORD_TIME FROM WIH.REALTIME_READING AS RR, WIH.MEASUREMENT_VALUE AS MV WHERE RR.MEASVAL_ID = MV.MEASVAL_ID AND MV.MEASUREMENT_VALUE_RDFID LIKE ?");
			if( logger.isTraceEnabled()) {
				logger.traceFinest(DBUtil.class, methodName, "Query sql: " + "SELECT MV.MEASVAL_ID, MV.WORKEQUIPMENT_RDFID, MV.MEASUREMENT_RDFID, MV.MEASUREMENT_VALUE_RDFID, MV.MEASUREMENT_VALUE_NAME, MV.MEASUREMENT_VALUE_ALIAS, RR.THRESHOLD,RR.TRENDING,RR.READING_VALUE, RR.READING_TIME, RR.RECORD_TIME FROM WIH.REALTIME_READING AS RR, WIH.MEASUREMENT_VALUE AS MV WHERE RR.MEASVAL_ID = MV.MEASVAL_ID AND MV.MEASUREMENT_VALUE_RDFID LIKE ?" );
			}
			// The prefix is bound exactly as given, with no % added. The caller must supply any
			// wildcard; plain text without one makes the LIKE act as an equality test.
			pstmt.setString(1, rdfPrefix); 
			rs = pstmt.executeQuery();
			while (rs.next()) {
				MeasurementValue mv = new MeasurementValue();
				String measurementId = rs.getString("MEASUREMENT_RDFID"); 
				mv.setRdfID(rs.getString("MEASUREMENT_VALUE_RDFID"));
				mv.setName(rs.getString("MEASUREMENT_VALUE_NAME"));
				mv.setMeasAlias(rs.getString("MEASUREMENT_VALUE_ALIAS"));
				mv.setMeasValue(rs.getString("READING_VALUE"));
				mv.setThreshold(rs.getInt("THRESHOLD"));
				mv.setTrending(rs.getInt("TRENDING"));
				mv.setReadingTime(rs.getTimestamp("READING_TIME"));
				mv.setRecordTime(rs.getTimestamp("RECORD_TIME"));
				mv.setAssetId(rs.getString("WORKEQUIPMENT_RDFID"));
				mv.setMeasId(rs.getString("MEASUREMENT_RDFID"));
								
				Map<String, MeasurementValue> mvMap = result.get(measurementId);
				if (mvMap == null) {
					// An inner map is created the first time a measurement id appears; 1 is only
					// its starting capacity.
					mvMap = new HashMap<String, MeasurementValue>(1);
					result.put(measurementId, mvMap);
				}				
				result.get(measurementId).put(mv.getRdfID(), mv);
			}
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {}
			}
			if (pstmt != null) {
				try {
					pstmt.close();
				} catch (Exception e) {}
			}
			if (con != null) {
				try {
					con.close();
				} catch (Exception e) {}
			}
		}
		
		logger.traceExit(DBUtil.class, methodName);
		return result;
	}

	
	/**
	 * Maps each equipment id that starts with the prefix to its key measurement id. If one piece
	 * of equipment has several rows, the last row read wins.
	 */
	public static Map<String, String> queryKeyMeasurmentConfig(String rdfPrefix) throws SQLException, NamingException {
		String methodName = "queryKeyMeasurments";
		logger.traceEntry(DBUtil.class, methodName);
		
		Map<String, String> result = new HashMap<String, String>();
		Connection con = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			con = getConnection();
			pstmt = con.prepareStatement("SELECT WORKEQUIPMENT_RDFID,KEY_MEASUREMENT_RDFID FROM WIH.KEY_MEASUREMENT_CONFIG WHERE WORKEQUIPMENT_RDFID LIKE ?");
			if( logger.isTraceEnabled()) {
				logger.traceFinest(DBUtil.class, methodName, "Query sql: " + "SELECT WORKEQUIPMENT_RDFID,KEY_MEASUREMENT_RDFID FROM WIH.KEY_MEASUREMENT_CONFIG WHERE WORKEQUIPMENT_RDFID LIKE ?" );
			}
			pstmt.setString(1, rdfPrefix+"%"); 
			rs = pstmt.executeQuery();
			while (rs.next()) {
				result.put(rs.getString("WORKEQUIPMENT_RDFID"), rs.getString("KEY_MEASUREMENT_RDFID"));
			}
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {}
			}
			if (pstmt != null) {
				try {
					pstmt.close();
				} catch (Exception e) {}
			}
			if (con != null) {
				try {
					con.close();
				} catch (Exception e) {}
			}
		}	
		
		logger.traceExit(DBUtil.class, methodName);
		return result;
	} 

	
	/**
	 * Matches PREFIX exactly rather than with LIKE. LOCATION..ST_ASTEXT returns each zone's
	 * geometry as well-known text, which is stored on the Zone without parsing.
	 */
	public static List<Zone> listZones(String prefix) throws SQLException, NamingException {
		String methodName = "listAllZones";
		logger.traceEntry(DBUtil.class, methodName);
		
		List<Zone> result = new ArrayList<Zone>();
		Connection con = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			con = getConnection();
			pstmt = con.prepareStatement("SELECT PREFIX, NAME, DESCRIPTION, LOCATION..ST_ASTEXT as LOCATION_WKT FROM WIH.ZONES WHERE PREFIX=?");
			if( logger.isTraceEnabled()) {
				logger.traceFinest(DBUtil.class, methodName, "Query sql: " + "SELECT PREFIX, NAME, DESCRIPTION, LOCATION..ST_ASTEXT as LOCATION_WKT FROM WIH.ZONES WHERE PREFIX=?" );
			}
			pstmt.setString(1, prefix);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				Zone zone = new Zone();
				zone.setPrefix(rs.getString("PREFIX"));
				zone.setName(rs.getString("NAME"));
				zone.setDescription(rs.getString("DESCRIPTION"));
				zone.setLocationWKT(rs.getString("LOCATION_WKT"));
				result.add(zone);
			}
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {}
			}
			if (pstmt != null) {
				try {
					pstmt.close();
				} catch (Exception e) {}
			}
			if (con != null) {
				try {
					con.close();
				} catch (Exception e) {}
			}
		}	
		
		logger.traceExit(DBUtil.class, methodName);
		return result;
	}
	
	
	/**
	 * Returns the equipment ids of assets whose location intersects the location of the named
	 * zone, using the spatial function in the SQL, with the zone and the asset both limited to the
	 * same prefix.
	 */
	public static List<String> queryAssetByZone(String prefix, String zoneName) throws SQLException, NamingException {
		String methodName = "queryAssetByZone";
		logger.traceEntry(DBUtil.class, methodName);
		
		List<String> result = new ArrayList<String>();
		Connection con = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			con = getConnection();
			pstmt = con.prepareStatement("SELECT WORKEQUIPMENT_RDFID FROM WIH.ASSETS, WIH.ZONES " +
									"WHERE WIH.ZONES.NAME = ? AND WIH.ZONES.PREFIX = ? AND WIH.ASSETS.PREFIX = ? " + 
									"AND DB2GSE.ST_Intersects(WIH.ZONES.LOCATION, WIH.ASSETS.LOCATION) = 1");
			if( logger.isTraceEnabled()) {
				logger.traceFinest(DBUtil.class, methodName, "Query sql: " + "SELECT WORKEQUIPMENT_RDFID FROM WIH.ASSETS, WIH.ZONES " +
										"WHERE WIH.ZONES.NAME = ? AND WIH.ZONES.PREFIX = ? AND WIH.ASSETS.PREFIX = ? " + 
										"AND DB2GSE.ST_Intersects(WIH.ZONES.LOCATION, WIH.ASSETS.LOCATION) = 1" );
			}
			
			// Values must follow the placeholder order: zone name, zone prefix, then asset prefix,
			// with the same prefix filling both prefix slots. If several zone rows share this name
			// and prefix, an asset can appear once for each zone it intersects.
			pstmt.setString(1, zoneName);
			pstmt.setString(2, prefix);
			pstmt.setString(3, prefix);
			
			rs = pstmt.executeQuery();
			while (rs.next()) {
				result.add(rs.getString("WORKEQUIPMENT_RDFID"));
			}
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {}
			}
			if (pstmt != null) {
				try {
					pstmt.close();
				} catch (Exception e) {}
			}
			if (con != null) {
				try {
					con.close();
				} catch (Exception e) {}
			}
		}	
		
		logger.traceExit(DBUtil.class, methodName);
		return result;
	}
	
	/**
	 * Reads the RDF_PREFIX setting; returns null when it is not configured.
	 */
	public static String getRDFPrefix() throws SQLException, NamingException {
		return queryWIHProperty("RDF_PREFIX");
	}
	
	/**
	 * Works only where a JNDI context that provides jdbc/wihdb is available; otherwise the lookup
	 * fails and the stack trace is printed.
	 */
	public static void main(String[] args) {
		try {
			System.out.println(queryWIHProperty("RDF_PREFIX"));
			System.out.println(queryWIHProperty("ENDPOINT_RSM_SERVICE"));
			
			List<MeasurementValue> attributesMap = queryAllRealtimeReadingValue("http://cityName");
			Map<String, String> keyMeasMap = queryKeyMeasurmentConfig("http://cityName");

			System.out.println(attributesMap.size());
			System.out.println(keyMeasMap.size());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
