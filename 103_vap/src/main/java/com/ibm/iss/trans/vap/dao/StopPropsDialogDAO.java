package com.ibm.iss.trans.vap.dao;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.trans.vap.StopPropsDialog;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 
 * 
 * 
 * <b>Summary:</b>
 * This DAO class extends to BaseDAO class in order to get the
 * StopPropsDialog for the given StopId
 * 
 */
public class StopPropsDialogDAO extends BaseDAO<StopPropsDialog> {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Inc." + "\n\n5725D70"
			+ "\n\n(C) Copyright Acme Inc. 2013 All Rights Reserved" +
			"\n\nUS Government Users Restricted Rights - Use, duplication or" 
			+"\ndisclosure restricted by GSA ADP Schedule Contract with" +
			"\nAcme Inc.\n\n";
	
	private static final String STOP_PROPERTIES_DIALOG_QUERY = "select a.longitude, a.latitude, a.extid, a.name from transmodel.stoppoint a where a.id = ?";
	
	/**
	 * Logger instance.
	 */
	private ISSLogger logger = VAPLogger.singleton();
	
	/**
	 * Object to hold the mapping information
	 */
	private ORMapper<StopPropsDialog> stopMapper = new ORMapper<StopPropsDialog> () {

		/**
		 * This method maps the result set from the database query
		 * to a StopPropsDialog object.
		 * 
		 * @param rs Result set from the database query
		 */
		public StopPropsDialog mapResultSet(ResultSet rs) throws SQLException {
			 
			boolean isTraceEnabled = logger.isTraceEnabled();
			final String methodName = "mapResultSet";
	        
			try {
				
				if (isTraceEnabled)
				    logger.traceEntry(this, methodName);
				
				StopPropsDialog stopPropsDialog = null;
				
				String extId = rs.getString("EXTID");
				String name = rs.getString("NAME");
				// Rounds to 7 decimal places, e.g. 51.12345678 becomes 51.1234568. A null column
				// makes parseDouble throw NullPointerException.
				double latitude = Math.round(Double.parseDouble(rs.getString("LATITUDE")) * Math.pow(10.0D, 7.0D))
						/ Math.pow(10.0D, 7.0D);
				
				 double longitude = Math.round(Double.parseDouble(rs.getString("LONGITUDE")) * Math.pow(10.0D, 7.0D)) / Math.pow(10.0D, 7.0D);
				
				 stopPropsDialog = new StopPropsDialog(stopIdPassed, extId, name, latitude, longitude);  
						 
				return stopPropsDialog;
				
			} finally {
				logger.traceExit(this, methodName);
			}
			
		}
	};	
			
			/**
			 * Holds the stop id of the latest getStopPropsDialog call. The mapper copies it into
			 * each result because the query does not select the id.
			 */
			private String stopIdPassed;
	/**
	 * Method to get the stopProps for the given stopId
	 * 
	 * @param stopId - stopId corresponding to which information is requested.
	 * 
	 * @return StopPropsDialog
	 */
	public StopPropsDialog getStopPropsDialog(String stopId) throws ISSException, SQLException {
		
		final String methodName = "getStopPropsDialog";
		boolean isTraceEnabled = logger.isTraceEnabled();
		
		if (isTraceEnabled)
			logger.traceEntry(this, methodName);
		
		try {
			 
			   stopIdPassed = stopId; //Setting StopId to the instance variable to be used in mapper.mapResultSet()
			   List<StopPropsDialog> stopPropsDialogList = new ArrayList<StopPropsDialog>();
			   QueryInfo queryInfo = new QueryInfo();
			 
			   // Initialize query string
			   String query = new String(STOP_PROPERTIES_DIALOG_QUERY);
			   List<String> stopIds = Arrays.asList(stopId);
			   
				query = getQueryWithParameters(query,stopIds);
	                	                       
				// Initialize query parameter
					
				for (int i = 0; i < stopIds.size(); i++){
					queryInfo.addNewParameter(String.class, stopIds.get(0));
				}
					
				queryInfo.setQueryString(query);
							
				stopPropsDialogList = this.getResultList(queryInfo, stopMapper);
				
				// Only the first row is used. An empty result returns null.
				StopPropsDialog stopPropsDialog = stopPropsDialogList.isEmpty() ? null : stopPropsDialogList.get(0);
				
			return stopPropsDialog;
	 		
		 } finally {
	    	    if (isTraceEnabled)
	    	    	logger.traceExit(this, methodName);
		}
		
	}

}
