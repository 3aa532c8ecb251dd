/*
 * Keeps forecast traffic levels in memory, grouped by forecast time, and answers matching traffic
 * queries from that memory instead of the database. updatePredictionDataCache first calls
 * checkForUpdates, which reads the LASTFORECAST config timestamp and reports whether it changed.
 * Only then does it run the forecast query, split the rows into one list per forecast date in a
 * static table keyed by the date's string form, and drop keys at or before the recorded last
 * forecast time. isCacheAvailable fills a caller's list from that table, filtered by road
 * category. The table and last forecast time are static, so every caller shares them through the
 * single instance.
 */
package com.ibm.iss.trans.service.util;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.tpt.common.logging.TPTLogger;
import com.ibm.iss.trans.model.trafficlevel.RoadSegment;
import com.ibm.iss.trans.model.trafficlevel.TrafficLevel;
import com.ibm.iss.trans.service.QueryInfo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class PredictionDataCache {
	
	public static final String COPYRIGHT = "\n\n" +
			"Licensed Materials - Property of Example\n\n" +
			"5725D70\n\n" +
			"(C) Copyright Example Corp. 2012 All Rights Reserved\n\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n" +
			"Example Corp.\n\n";
	
	/**
	 * Only forecasts whose REPORT_TIME equals the LASTFORECAST config value are read. The ORDER BY
	 * on FORECAST_DATE makes each date one unbroken run of rows, which the grouping loop in
	 * updatePredictionDataCache relies on. LEVELOFSERVICE is always selected as null and capacity
	 * as 0.
	 */
	private static final String TPT_CACHE_QUERY = "select LINK_FORECAST.LINK_ID as LINK_PK, " +
			"SPATIALTABLE.LINK_ID, null as LEVELOFSERVICE, SPATIALTABLE.SPEED_LIMIT," +
			"LINK_FORECAST.VOLUME, LINK_FORECAST.FORECAST_DATE,LINK_FORECAST.REPORT_TIME, " +
			"0 as CAPACITYEXISTING,LINK_FORECAST.SPEED," +
			"VARCHAR(SPATIALTABLE.SPATIALGEOM..st_transform(301)..st_astext()) as WKTGEOM_XY," +
			"VARCHAR(db2gse.ST_AsText(SPATIALTABLE.SPATIALGEOM), 1003) as WKTGEOM," +
			"SPATIALTABLE.ROAD_NAME, SPATIALTABLE.CAT, SPATIALTABLE.TNODE, SPATIALTABLE.FNODE " +
			"from ( select * from tptool.LINK as LINK join (select * from GEOSPATIAL.LINK) as SPATIALTABLE " +
			"on LINK.LINK_ID=SPATIALTABLE.OBJECT_PK) as SPATIALTABLE,tptool.LINK_FORECAST as LINK_FORECAST " +
			"where LINK_FORECAST.LINK_ID=SPATIALTABLE.OBJECT_PK and LINK_FORECAST.REPORT_TIME=(select TIMESTAMP_VALUE from " +
			"TPTOOL.TPTOOL_CONFIG WHERE CONFIG_NAME = 'LASTFORECAST') order by LINK_FORECAST.FORECAST_DATE, SPATIALTABLE.TNODE ";
	
	/**
	 * Created by the first call to getInstance; its constructor does the data source lookup.
	 */
	private static PredictionDataCache instance = null;
	private ISSLogger logger = TPTLogger.singleton();
	private DataSource ds;
	/**
	 * Keys are Timestamp.toString() of FORECAST_DATE, which is also the form isCacheAvailable
	 * expects in a query's first value. Hashtable methods are synchronized, so single get, put and
	 * remove calls on it are atomic.
	 */
	private static Hashtable<String, List<TrafficLevel>> cache = new Hashtable<String, List<TrafficLevel>>();
	/**
	 * Holds the last LASTFORECAST value seen, as a string; it stays empty until checkForUpdates
	 * first reads a row. It is also the cutoff for pruning old keys.
	 */
	private static String lastForecastTime = "";
	
	private PredictionDataCache() {
		setDataSource();
	}

	public static PredictionDataCache getInstance() {
		if (instance == null) {
			instance = new PredictionDataCache();
		}
		return instance;
	}

	/**
	 * Returns the live shared table, so changes made through it affect every caller.
	 */
	public Hashtable<String, List<TrafficLevel>> getPredictionCacheData() {
		return cache;
	}

	/**
	 * When the lookup fails, only a debug line is logged and ds stays null, so callers that find
	 * ds null call this method again to retry.
	 */
	private void setDataSource() {
		
		String methodName = "setDataSource";
		this.logger.traceEntry(this, methodName);

		if (this.ds == null) {
			try {
				Context ctx = new InitialContext();
				this.ds = ((DataSource) ctx
						.lookup("java:comp/env/trans_TPTDS"));
				logger.debug(this, methodName,
						"Got datasource using jdbc/trans_TPTDS"
								+ this.ds);
			} catch (NamingException e) {
				logger.debug(this, methodName,
						"Could not get resource ref using jdbc/trans_TPTDS");
			} catch (Exception e) {
				logger.debug(this, methodName,
						"Could not get resource ref using jdbc/trans_TPTDS");
			}
		}
		logger.traceExit(this, methodName);
	}
	
	public void updatePredictionDataCache() {
		
		String methodName = "updatePredictionDataCache";
		logger.traceEntry(this, methodName);
		
		// Nothing is reloaded unless the LASTFORECAST timestamp has changed since the last check.
		if(!checkForUpdates()){
			return;
		}
		
		logger.debug(this, methodName, TPT_CACHE_QUERY);
		if (this.ds == null) {
			setDataSource();
		}
		Connection conn = null;
		try {

			conn = this.ds.getConnection();

		} catch (SQLException ex) {
			// A failed connection is logged and the update stops here
			logger.debug(this, methodName,
					"Error getting database connection");
			logger.traceExit(this, methodName);
			return;
		}
		List<TrafficLevel> linkTrafficLevels = new ArrayList<TrafficLevel>();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int count = 0;
		try {

			pstmt = conn.prepareStatement(TPT_CACHE_QUERY);
			logger.debug(this, methodName,
					"\n\n\nAbout to execute the cache query.....");
			rs = pstmt.executeQuery();
			logger.debug(this, methodName,
					"Query execution successful.....");
			String predictionTime = "";
			// Rows are ordered by forecast date; each date gets its own cache entry
			while (rs.next()) {
				RoadSegment linkDetails = new RoadSegment(rs.getString("LINK_ID"),
							rs.getString("WKTGEOM"), rs.getString("WKTGEOM_XY"), rs.getString("ROAD_NAME"),
							rs.getString("CAT"), rs.getInt("SPEED_LIMIT"),
							rs.getString("TNODE"), rs.getString("FNODE"));
				
				// Rows are kept only when the projected geometry is a LINESTRING and the volume
				// fits in an int, since VOLUME is read with getInt next.
				if(linkDetails.getWkt_line_xy().startsWith("LINESTRING") && rs.getDouble("VOLUME") <= Integer.MAX_VALUE){
					TrafficLevel trafficLevel = new TrafficLevel(linkDetails, rs.getString("LEVELOFSERVICE"), rs.getInt("SPEED"), rs.getInt("VOLUME"), 0, rs.getTimestamp("FORECAST_DATE"));
					trafficLevel.withId(rs.getString("LINK_PK"));
					
					// With dates T1, T1, T2 in order, the first row sets predictionTime to T1.
					// Both T1 rows go into one list. At the T2 row that list is stored under T1
					// and a new list is started for T2.
					if("".equals(predictionTime)){
						predictionTime = rs.getTimestamp("FORECAST_DATE").toString();
					} else if(!predictionTime.equals(rs.getTimestamp("FORECAST_DATE").toString())) {
						cache.put(predictionTime, linkTrafficLevels);
						predictionTime = rs.getTimestamp("FORECAST_DATE").toString();
						linkTrafficLevels = new ArrayList<TrafficLevel>();
					}
					
					linkTrafficLevels.add(trafficLevel);
					count++;
				}
			}
			// Stores the last group. predictionTime is still empty only when no row passed the
			// filter, and then nothing is stored.
			if(!"".equals(predictionTime)){
				cache.put(predictionTime, linkTrafficLevels);
			}
			logger.debug(this, methodName,
					"result set count " + count + "\n\n\n");
		} catch (SQLException e) {
			ISSException dbException = new ISSException(logger
					.formatMessage("CIHIT50004E"), e);
			logger.exception(this, methodName, dbException);
		}
		
		finally {
			// Each close runs even if an earlier one failed, and each failure is logged when it
			// happens. The last failure is logged a second time at the end.
			ISSException dbException = null;
			if (rs != null)
				try {
					rs.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger
							.formatMessage("CIHIT50004E"), ex1);
					logger.exception(this, methodName, dbException);
				}

			if (pstmt != null)
				try {
					pstmt.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger
							.formatMessage("CIHIT50004E"), ex1);
					logger.exception(this, methodName, dbException);
				}

			if (conn != null)
				try {
					conn.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger
							.formatMessage("CIHIT50004E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			conn = null;

			if (dbException != null){
				logger.exception(this, methodName, dbException);
			}
		}
		
		// Keys are compared with lastForecastTime as plain strings. Any key whose string sorts at
		// or before the value checkForUpdates just recorded is removed, including entries from
		// earlier loads.
		Enumeration<String> e = cache.keys();
		
		while(e.hasMoreElements()){
			String timestamp = e.nextElement();
			
			if(timestamp.compareTo(lastForecastTime) <= 0){
				logger.info(this, methodName, "removing cache for the time stamp " + timestamp);
				cache.remove(timestamp);
			}
		}

		
		logger.traceExit(this, methodName);
	}
	
	/**
	 * Returns true only when the config value differs from lastForecastTime, and it records the
	 * new value before returning. A repeat call, even one made while the load is still running,
	 * therefore returns false. A missing data source, a failed connection, an empty result or an
	 * SQL error all give false.
	 */
	private boolean checkForUpdates() {
		String methodName = "checkForUpdates";
		
		final String query = "select TIMESTAMP_VALUE from TPTOOL.TPTOOL_CONFIG WHERE CONFIG_NAME = 'LASTFORECAST'";
		if (this.ds == null) {
			setDataSource();
			if (this.ds == null) {
				return false;
			}
		}
		Connection conn = null;
		try {
			// Each call opens and closes its own connection, separate from the one
			// updatePredictionDataCache opens afterwards.
			conn = this.ds.getConnection();
		} catch (SQLException ex) {
			// A failed connection is logged and the check reports no update
			logger.debug(this, methodName, "Error getting database connection");
			return false;
		}

		Statement stmt = null;
		ResultSet rs = null;
		try {
			stmt = conn.createStatement();
			logger.debug(this, methodName,
					"\n\n\nAbout to execute the query to retrieve the last forecast time.....");
			logger.debug(this, methodName, "Query : " + query);

			rs = stmt.executeQuery(query);
			logger.debug(this, methodName,
					"Query execution successful.....");

			while (rs.next()) {
				String newLastForecastTime = rs.getTimestamp(1).toString();
				if ("".equals(lastForecastTime) || !lastForecastTime.equals(newLastForecastTime)) {
					logger.debug(this, methodName, "New Prediction data is available with last forecast date " + newLastForecastTime);
					lastForecastTime = newLastForecastTime;
					return true;
				} else { 
					logger.debug(this, methodName, "Prediction data caching is in progress or it is already cached");
				}
			}
		} catch (SQLException e) {
			ISSException dbException = new ISSException(logger.formatMessage("CIHIT50004E"), e);
			logger.exception(this, methodName, dbException);
		} finally {
			ISSException dbException = null;
			if (rs != null)
				try {
					rs.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(
							logger.formatMessage("CIHIT50004E"), ex1);
					logger.exception(this, methodName, dbException);
				}

			if (stmt != null)
				try {
					stmt.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger
							.formatMessage("CIHIT50004E"), ex1);
					logger.exception(this, methodName, dbException);
				}

			if (conn != null)
				try {
					conn.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(
							logger.formatMessage("CIHIT50004E"), ex1);
					logger.exception(this, methodName, dbException);
				}

			conn = null;
			if (dbException != null){
				logger.exception(this, methodName, dbException);
			}
		}
		
		return false;
	}

	/**
	 * Returns true only when matches were added to resultTrafficLevels from the cache. It returns
	 * false when the first query value names no cached time, when the query filters on road name,
	 * or when any exception is thrown, for example when the values list is empty.
	 */
	public boolean isCacheAvailable(List<TrafficLevel> resultTrafficLevels, QueryInfo queryInfo){
		String methodName = "isCacheAvailable";
		logger.traceEntry(this, methodName);
		
		try{
			// The first query value must be exactly the Timestamp.toString() form used as a key,
			// or the lookup misses.
			String timestamp = queryInfo.getValues().get(0).toString();
			if(cache.get(timestamp) == null){
				logger.info(this, methodName, "Cache data is not available for the time stamp : " + timestamp);
				logger.traceExit(this, methodName);
				return false;
			}
			logger.info(this, methodName, "Cache data is available for the time stamp : " + timestamp);
			// Cached data is filtered by road category only, so a query that names a road is left
			// to the database, which filters by the road name.
			if(queryInfo.getQueryString().indexOf("UPPER(SPATIALTABLE.ROAD_NAME)") >= 0){
				logger.traceExit(this, methodName);
				return false;
			}
			// Categories are taken from the third value on.
			String categories = "";
			// For values [ts, x, "A", "B"] this builds "<A><B>". The brackets stop "A" from
			// matching category "AB". With fewer than three values no category is named and every
			// cached link is returned.
			for(int i=2;i<queryInfo.getValues().size();i++){
				categories += "<" + queryInfo.getValues().get(i) + ">";
			}
			logger.info(this, methodName, "categories: " + categories);	
			List<TrafficLevel> predictionData = cache.get(timestamp);
			// The loop works on an array copy of the cached list.
			Object[] trafficLevelArray = predictionData.toArray();
			for(int i=0;i<trafficLevelArray.length;i++){
				TrafficLevel trafficLevel = (TrafficLevel) trafficLevelArray[i];
				if(categories.length() == 0){
					resultTrafficLevels.add(trafficLevel);
				}else if(categories.contains("<" + trafficLevel.getRoadLink().getCategory() + ">")){
					resultTrafficLevels.add(trafficLevel);
				}
			}
		} catch(Exception e){
			logger.exception(this, methodName, new ISSException(e));
			return false;
		}
		
		logger.traceExit(this, methodName);
		return true;
	}
}
