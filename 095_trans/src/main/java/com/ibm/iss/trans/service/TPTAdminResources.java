/*
 * Serves the administration REST calls under /tpt_admin. It reads and rewrites configuration, mean
 * and estimate day categories, forecast types, report periods and link subnets held in TPTOOL
 * schema tables. It also starts scheduler jobs by sending HTTP GET requests to servlets whose host
 * and port come from JNDI entries. Database work goes through getDBConnection, which caches a
 * DataSource in an instance field on first use and hands out a new pooled connection per call; the
 * database methods mostly build SQL text by concatenation, write rows into hand-built JSON in a
 * StringBuffer, and close what they opened in a finally block. Update endpoints parse delimited
 * text bodies, write row by row, then call helpers such as setForecastTypeDetails,
 * splitPeriodsForReports and triggerJobsCreation, which open their own connections or requests
 * after the main updates.
 */
package com.ibm.iss.trans.service;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.tpt.common.logging.TPTLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
import java.util.StringTokenizer;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * All endpoint paths below are relative to this base path. The cached data sources live in
 * instance fields, so they are reused only for as long as the runtime keeps the same instance.
 */
@Path("/tpt_admin")
/**
 * This class contains all the REST services that can be accessed using TPT 
 * Configuration portal. All kinds of configuration needs to be done in the
 * application like setting parameters, mean and estimate definitaion, al
 * manual process trigger and relation fetcher can all be done using this class
 *
 */
public class TPTAdminResources {
	
	/**
	 * Data source for the TPTOOL and TMDD tables. It stays null until the first getDBConnection
	 * call looks it up under java:comp/env/trans_TPTDS, and later calls on this instance reuse it.
	 */
	private DataSource ds;
	/**
	 * Data source for the OP database, filled lazily by getDBConnectionForOP; setConfigDetails
	 * uses it only to empty the prediction cache table.
	 */
	private DataSource ds_OP;
	/**
	 * Shared logger: besides tracing, its formatMessage turns message codes and arguments into the
	 * text placed in exceptions and JSON responses.
	 */
	private ISSLogger logger = TPTLogger.singleton();
	
	/**
	 * Schema prefix placed in front of every TPTOOL table name; schema_tmdd prefixes the master
	 * LINK table that the subnet checks compare against.
	 */
	private String schema = "TPTOOL";
	private String schema_tmdd = "TMDD";
	
	/**
	 * Configuration names fall into three groups by the column that holds their value.
	 * ENABLE_FORECAST, PERIODS_TO_FORECAST, CHECK_FORECAST_DATE and the two ENABLE_FORECAST_ flags
	 * use STRING_VALUE, MEAN_ALPHA uses NUMBER_VALUE, and the rest use INT_VALUE. getConfigDetails
	 * and setConfigDetails must list the same names in the same groups, or a value would be
	 * written to one column and read from another.
	 */
	private String ENABLE_FORECAST = "ENABLE_FORECAST";
    private String FEED_INTERVAL = "FEED_INTERVAL";
    private String MEAN_WEEKS = "MEAN_WEEKS";
    private String FORECAST_INTERVAL = "FORECAST_INTERVAL";
    private String PERIODS_TO_FORECAST = "PERIODS_TO_FORECAST";
    private String STACK_SIZE_FORECAST = "STACK_SIZE_FORECAST";
    private String CHECK_FORECAST_DATE = "CHECK_FORECAST_DATE";
    private String ENABLE_FORECAST_SPEED = "ENABLE_FORECAST_SPEED";
    private String SPEED_DATA_MISSING = "SPEED_DATA_MISSING";
    private String SPEED_DATA_ZERO = "SPEED_DATA_ZERO";
    private String ENABLE_FORECAST_VOLUME = "ENABLE_FORECAST_VOLUME";
    private String VOLUME_DATA_MISSING = "VOLUME_DATA_MISSING";
    private String VOLUME_DATA_ZERO = "VOLUME_DATA_ZERO";
    private String MEAN_ALPHA = "MEAN_ALPHA";
	
	/**
	 * Two-letter day codes appended in request order to build category names; e.g. days
	 * Monday,Tuesday give MeanMOTU in setMeanDetails and MOTU in setEstimateDetails.
	 */
	private String sunShort = "SU";
	private String monShort = "MO";
	private String tueShort = "TU";
	private String wedShort = "WE";
	private String thuShort = "TH";
	private String friShort = "FR";
	private String satShort = "SA";
	
	/**
	 * Numeric day codes put in place of full day names to build the WDAY column, counting from
	 * Sunday as 0; e.g. Monday,Friday becomes 1,5.
	 */
	private String sunCode = "0";
	private String monCode = "1";
	private String tueCode = "2";
	private String wedCode = "3";
	private String thuCode = "4";
	private String friCode = "5";
	private String satCode = "6";

	/**
	 * Method reads the process log details and builds json response
	 * 
	 * @param processType a String describing the type of process
	 * @param processStatus a String describing the status of the process
	 * @param fromDate a String describing the date from which the query is executed
	 * @param toDate a String describing the date to which the query is executed
	 * @throws ISSException
	 * 
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/process")
	public Response getProcessLogDetails(@QueryParam("processType") String processType,
			 @QueryParam("processStatus") String processStatus, @QueryParam("fromDate") String fromDate, @QueryParam("toDate") String toDate) throws ISSException {

		String methodName = "getProcessLogDetails";
		logger.traceEntry(this, methodName);
		Connection conn = null;
		// The connection is taken before the try block, so a lookup or pool failure here
		// propagates directly and leaves nothing to close.
		conn = getDBConnection();
		
		StringBuffer sbuff = new StringBuffer();
		StringBuffer statusString=new StringBuffer("");
		
		ResultSet rs = null;
		Statement stmt = null;
		
		// The base text ends in WHERE, so the status branch below must append a condition on every
		// path; the type and date filters then join with AND.
		sbuff.append("SELECT TRANSACTION_ID,PROCESS_ID,PROCESS_NAME,PROCESS_DESC,STATUS,CREATED_DATE,STATUS_CODE,STATUS_DESC FROM ").append(schema).append(".").append("TPTOOL_PROCESS_LOG").append(" WHERE ");
		
		// A missing, empty or ALL status selects the five known states; INIT_COMPLETED is a
		// combined value meaning COMPLETED or INITIATED.
		if (processStatus != null && !processStatus.equalsIgnoreCase("") && !processStatus.equalsIgnoreCase("ALL")) {
			if (processStatus.equalsIgnoreCase("INIT_COMPLETED")){
				sbuff.append(" (STATUS ='COMPLETED' ");
				sbuff.append(" OR STATUS ='INITIATED')  ");
			} else {
				// Any other status is compared literally, with single quotes doubled by escapeSql.
				sbuff.append(" STATUS ='" + escapeSql(processStatus) + "' ");
			}
		} else {
			
			sbuff.append(" (STATUS ='INITIATED' ");
			sbuff.append(" OR STATUS ='COMPLETED' ");
			sbuff.append(" OR STATUS ='ERROR' ");
			sbuff.append(" OR STATUS ='COMPLETED_SUCCESS' ");
			sbuff.append(" OR STATUS ='INPROGRESS') ");
		
		}
		
		// The process type filters PROCESS_DESC, with the same handling of empty and ALL as the
		// status.
		if (processType != null && !processType.equalsIgnoreCase("") && !processType.equalsIgnoreCase("ALL")) {
			sbuff.append(" AND PROCESS_DESC ='" + escapeSql(processType) + "' ");
		} else {
			sbuff.append("");
		}
		
		// The date range is applied only when both bounds are present and neither is the text
		// null. The bounds reach the database as string literals, and BETWEEN includes both ends.
		if(fromDate != null && !fromDate.equalsIgnoreCase("") && !fromDate.equalsIgnoreCase("null") && toDate != null && !toDate.equalsIgnoreCase("") && !toDate.equalsIgnoreCase("null")){
			sbuff.append(" AND (CREATED_DATE BETWEEN '" + escapeSql(fromDate) + "' AND '" + escapeSql(toDate) + "')");
		} else {
			sbuff.append("");
		}
		
		// Newest process first, and within a process its transactions in ascending order.
		sbuff.append(" ORDER BY PROCESS_ID DESC,TRANSACTION_ID ASC");
		
		StringBuffer procLogJsonObj = new StringBuffer(); 
		// count numbers the emitted rows; it becomes PROCESS_UNIQUE_ID and decides whether a comma
		// goes before the next object.
		int count = 0;
		try {
			stmt = conn.createStatement();
			logger.debug(this, methodName, "About to execute the query: " + sbuff.toString());
			rs = stmt.executeQuery(sbuff.toString());
			logger.debug(this, methodName, "Query execution successful");
			procLogJsonObj.append("[");
			while(rs.next()) {
				// Relation vector rows are left out; because count does not advance for them, the
				// unique ids stay consecutive from 0.
				if (!"RELATION_VECTOR".equals(rs.getString("PROCESS_NAME"))) {
					if(count >0)
						procLogJsonObj.append(",");
					procLogJsonObj.append("{\"PROCESS_UNIQUE_ID\": ");
					procLogJsonObj.append(count);
					procLogJsonObj.append(", \"heading1\" : ");
					// heading1 is written without quotes, so the id appears as a bare JSON value
					// and a null id as JSON null; the other headings are quoted and hold their
					// text as read.
					procLogJsonObj.append(rs.getString("PROCESS_ID"));
					procLogJsonObj.append(", \"heading2\" : \"");
					procLogJsonObj.append(rs.getString("PROCESS_NAME"));
					procLogJsonObj.append("\", \"heading3\" : \"");
					procLogJsonObj.append(rs.getString("PROCESS_DESC"));
					procLogJsonObj.append("\", \"heading4\" : \"");
					procLogJsonObj.append(rs.getString("STATUS"));
					procLogJsonObj.append("\", \"heading5\" : \"");
					// heading5 joins the date and time parts of CREATED_DATE with a space, using
					// the toString forms of java.sql.Date and java.sql.Time, so fractions of a
					// second are dropped.
					procLogJsonObj.append(rs.getDate("CREATED_DATE")).append(" ").append(rs.getTime("CREATED_DATE"));
					procLogJsonObj.append("\", \"heading6\" : \"");
					// heading6 is message text built from STATUS_CODE, falling back to
					// STATUS_DESC; see getStatusDesc.
					procLogJsonObj.append(getStatusDesc(rs.getString("STATUS_CODE"),rs.getString("STATUS_DESC")));
					procLogJsonObj.append("\"}");
					count++;
				}
			}
			logger.debug(this,methodName, "result set count " + count);
			procLogJsonObj.append("]");
		} catch (SQLException e) { // Catch SQLException and throw an ISSException with relevant message + cause
			// The message carries the full SQL text that failed, so a filter value that produced
			// invalid SQL can be seen in the log.
			ISSException dbException = new ISSException(logger.formatMessage("CIHIT50004E", sbuff.toString()),e);
			logger.exception(this, methodName, dbException);
			throw dbException;
		} finally {
			// Each close is tried on its own so one failure does not skip the rest. If several
			// fail, the last one is thrown, and an exception thrown here replaces one already
			// leaving the catch block.
			ISSException dbException = null;
			if (rs != null) {
				try {
					rs.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50012E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50013E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			if (conn != null) {
				try {
					conn.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50014E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			conn = null;
			if (dbException != null)
				throw dbException;
		}
		// When no row qualifies, the response is a 200 with no entity instead of an empty array,
		// so clients must handle an empty body.
		if (count == 0) {
			Response.ResponseBuilder builder = Response.ok(null);
			return builder.build();
		}
		Response.ResponseBuilder builder = Response.ok(procLogJsonObj.toString());
		logger.traceExit(this, methodName);
		return builder.build();
	}

	/**
	 * Doubles single quotes so the value can be used inside a SQL string literal
	 * 
	 * @param value the raw value
	 * @return the escaped value, or null for null
	 */
	private String escapeSql(String value) {
		// e.g. O'Neil becomes O''Neil; the caller places the result between single quotes.
		return value == null ? null : value.replace("'", "''");
	}

	/**
     * Method returns a Connection object from the connection pool
     * 
     * @return Connection
     */
	private Connection getDBConnection() throws ISSException {
		String methodName = "getDBConnection";
		logger.traceEntry(this, methodName);
		// The lookup happens once per instance. contextName appears only in log and error text,
		// while the lookup itself uses the java:comp/env name.
		if (ds == null) {
			String contextName = "jdbc/trans_TPTDS";
			try {
				Context ctx = new InitialContext();
				ds = (DataSource) ctx.lookup("java:comp/env/trans_TPTDS");
				logger.debug(this, methodName, "Got datasource using " + contextName + " " + ds);
			} catch(NamingException e) {
				logger.exception(this, methodName, logger.formatMessage("CIHIT50008E", contextName));
				throw new ISSException(logger.formatMessage("CIHIT50008E", contextName), e);
			} catch (Exception e) {
				logger.exception(this, methodName, logger.formatMessage("CIHIT50011E", e.getMessage()));
				throw new ISSException(logger.formatMessage("CIHIT50011E", e.getMessage()),e);
			}
		}
		Connection conn = null;
		try {
			// Each call returns a separate connection that the caller owns and must close; each
			// caller here closes it in a finally block.
			conn = ds.getConnection();
		} catch (SQLException ex) {
			throw new ISSException(logger.formatMessage("CIHIT50003E"),ex);
		}
		logger.traceExit(this, methodName);
		return conn;
	}

	/**
     * Method returns a Connection object from the connection pool
     * for OP database
     * 
     * @return Connection
     */
	private Connection getDBConnectionForOP() throws ISSException {
		String methodName = "getDBConnectionForOP";
		logger.traceEntry(this, methodName);
		// Same lazy lookup and per-call connection as getDBConnection, for the OP database under
		// java:comp/env/trans_OP.
		if (ds_OP == null) {
			String contextName = "jdbc/trans_OP";
			try {
				Context ctx = new InitialContext();
				ds_OP = (DataSource) ctx.lookup("java:comp/env/trans_OP");
				logger.debug(this, methodName, "Got datasource using " + contextName + " " + ds);
			} catch(NamingException e) {
				logger.exception(this, methodName, logger.formatMessage("CIHIT50008E", contextName));
				throw new ISSException(logger.formatMessage("CIHIT50008E", contextName), e);
			} catch (Exception e) {
				logger.exception(this, methodName, logger.formatMessage("CIHIT50011E", e.getMessage()));
				throw new ISSException(logger.formatMessage("CIHIT50011E", e.getMessage()),e);
			}
		}
		Connection conn = null;
		try {
			// The caller closes this connection; setConfigDetails does so together with its
			// statement in its finally block.
			conn = ds_OP.getConnection();
		} catch (SQLException ex) {
			throw new ISSException(logger.formatMessage("CIHIT50003E"),ex);
		}
		logger.traceExit(this, methodName);
		return conn;
	}


	/**
	 * Method returns all category details
	 * 
	 * @throws ISSException
	 * 
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/category")
	public Response getAllCategoryDetails() throws ISSException {
	
		String methodName = "getAllCategoryDetails";
		
		logger.traceEntry(this, methodName);
		Connection conn = null;
		conn = getDBConnection();
		
		// Two sources feed one flat array: estimate sub-category names come first, then mean
		// category names ordered by WDAY.
		String queryMean = "SELECT DAY_CATEGORY,CATEGORY_NAME,WDAY FROM " + schema + ".MEAN_DAY_CATEGORY order by WDAY";
		String queryEst = "SELECT CATEGORY_NAME,SUB_CATEGORY_NAME,TYPE,TIME_RANGE,PERIODS,EST_MEANS,WEEKS FROM " + schema + ".EST_DAY_SUB_CATEGORY";
		ResultSet rs = null;
		Statement stmt = null;
		StringBuffer catListJsonObj = new StringBuffer(); 
		int count = 0;
		try {
			stmt = conn.createStatement();
			logger.debug(this, methodName, "About to execute the query: " + queryEst.toString());
			rs = stmt.executeQuery(queryEst);
			logger.debug(this, methodName, "Query execution successful");
			
			catListJsonObj.append("[");
			
			while(rs.next()) {
				if(count >0)
					catListJsonObj.append(",");
				catListJsonObj.append("{\"category\" : \"").append(rs.getString("SUB_CATEGORY_NAME")).append("\"}");
				count++;
			}
			
			logger.debug(this, methodName, "About to execute the query: " + queryMean.toString());
			// Under JDBC, running a new query on the same Statement closes its previous ResultSet,
			// so only this second result set is left for the finally block.
			rs = stmt.executeQuery(queryMean);
			logger.debug(this, methodName, "Query execution successful");
			
			while(rs.next()) {
				// count carries over from the first loop, so commas continue correctly across both
				// result sets and the combined total decides the empty response.
				if(count >0)
					catListJsonObj.append(",");
				// Mean rows cleared by setMeanDetails have a null CATEGORY_NAME, which appears
				// here as the quoted text null.
				catListJsonObj.append("{\"category\" : \"").append(rs.getString("CATEGORY_NAME")).append("\"}");
				count++;
			}
		
			catListJsonObj.append("]");
		} catch (SQLException e) { // Catch SQLException and throw an ISSException with relevant message + cause
			// The message cites the estimate query text, whichever of the two queries failed.
			ISSException dbException = new ISSException(logger.formatMessage("CIHIT50004E", queryEst.toString()),e);
			logger.exception(this, methodName, dbException);
			throw dbException;
		} finally {
			ISSException dbException = null;
			if (rs != null) {
				try {
					rs.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50012E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50013E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			if (conn != null) {
				try {
					conn.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50014E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			conn = null;
			if (dbException != null)
				throw dbException;
		}
		// Only when both queries return nothing is the entity left empty.
		if (count == 0) {
			Response.ResponseBuilder builder = Response.ok(null);
			return builder.build();
		}
		Response.ResponseBuilder builder = Response.ok(catListJsonObj.toString());
		logger.traceExit(this, methodName);
		return builder.build();
	
	}

	/**
	 * Method triggers the automatic jobs
	 * 
	 * @param formulaKey formula to be calculated
	 * @param subnetId subnet id for which the formula needs to be triggered
	 * 
	 * @throws ISSException
	 */
	@GET
	@Produces(MediaType. APPLICATION_JSON)
	@Path("/triggerProcess")
	public Response initiateManualProcess(@QueryParam("formulaKey") String formulaKey, @QueryParam("subnetId") String subnetId) throws ISSException {

		String methodName = "initiateManualProcess";
		logger.traceEntry(this, methodName);
		ISSException exp = null;
		String group = null;
		String job = null;
		
		// Both parameters are required. A null value is rejected before any lookup or network
		// call, while an empty string is passed on.
		if(formulaKey == null){
			logger.exception(this, methodName, logger.formatMessage("CIHIT50009E"));
			throw new ISSException(logger.formatMessage("CIHIT50009E"));
		}
		
		if(subnetId == null){
			logger.exception(this, methodName, logger.formatMessage("CIHIT50015E"));
			throw new ISSException(logger.formatMessage("CIHIT50015E"));
		}
		
		// Any key containing Peak, which includes every key containing OffPeak, goes to the
		// Weights group with job CalculateEstimate plus the key; other keys go to Statistics with
		// Calculate plus the key. e.g. PeakMOTU gives Weights and CalculateEstimatePeakMOTU, while
		// Mean gives Statistics and CalculateMean.
		if (formulaKey.indexOf("Peak") == -1 && formulaKey.indexOf("OffPeak") == -1){
			group = "Statistics";
			job = "Calculate" + formulaKey;
		} else {
			group = "Weights";
			job = "CalculateEstimate" + formulaKey;
		}

		String quartzHost = null;
		String quartzPort = null;
		
		try{
			Context ctx = new InitialContext();
			// Host and port come from JNDI environment entries; a lookup failure is rethrown with
			// the naming message but without the cause attached.
			quartzHost = (String)ctx.lookup("java:comp/env/QuartzServletHost");
			quartzPort = (String)ctx.lookup("java:comp/env/QuartzServletPort");
		} catch (NamingException e){
			throw new ISSException(logger.formatMessage("CIHIT50011E", e.getMessage()));
		}
		
		// The query string is built from the parameter values as given, then sent to the
		// QuartzServlet on the looked-up host and port.
		String quartzURLStr = "http://" + quartzHost + ":" + quartzPort + "/trans_tptool/QuartzServlet?formulaKey=" + formulaKey + "&group=" + group + "&job=" + job + "&subnetId=" + subnetId;
		URL quartzURL;
		BufferedReader in = null;
		try {
			quartzURL = new URL(quartzURLStr);
			// Opening the input stream is what sends the GET. The body is read to the end and
			// discarded, and an HTTP error status reported by the connection surfaces as an
			// IOException.
			URLConnection urlConn = quartzURL.openConnection();
			in = new BufferedReader(new InputStreamReader(urlConn.getInputStream()));
			String inputLine;
			while ((inputLine = in.readLine()) != null); 
			// The reader is closed here and again in finally. Closing a Reader twice has no
			// effect, so the second close matters only when reading failed.
			in.close();
		} catch (IOException e){
			exp = new ISSException(logger.formatMessage("CIHIT50016E"), e);
			logger.exception(this, methodName, exp);
			throw exp;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					logger.exception(this, methodName, e);
				}
			}
		}
		
		// The CIHIT50018I success text only confirms that the servlet answered without an error.
		String resp = "[{\"response\":\"" + logger.formatMessage("CIHIT50018I") +"\"}]";
		Response.ResponseBuilder builder = Response.ok(resp);
		logger.traceExit(this, methodName);
		return builder.build();
	}

	/**
	 * Method returns all subnet ids which are not in tmdd db
	 * 
	 * @throws ISSException
	 * 
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/subnet")
	public Response getSubnetIdDetails() throws ISSException {
		String methodName = "getSubnetIdDetails";
		
		logger.traceEntry(this, methodName);
		Connection conn = null;
		conn = getDBConnection();
		
		// Subnets are LINK_SUBNET ids that match no master link key in TMDD.LINK. DISTINCT
		// collapses the one row per member link that createSubnet inserts.
		String query = "SELECT DISTINCT(SUBNET_ID) FROM " + schema + ".LINK_SUBNET WHERE SUBNET_ID NOT IN (SELECT LINK_PK FROM " + schema_tmdd + ".LINK)";
		ResultSet rs = null;
		Statement stmt = null;
		StringBuffer subnetIdJsonObj = new StringBuffer(); 
		int count = 0;
		try {
			stmt = conn.createStatement();
			logger.debug(this, methodName, "About to execute the query: " + query.toString());
			rs = stmt.executeQuery(query);
			logger.debug(this, methodName, "Query execution successful");
			
			subnetIdJsonObj.append("[");
			
			while(rs.next()) {
				if(count >0)
					subnetIdJsonObj.append(",");
				// Each id is quoted as a JSON string under the key subnetID.
				subnetIdJsonObj.append("{\"subnetID\" : \"").append(rs.getString("SUBNET_ID")).append("\"}");
				count++;
			}
			
			subnetIdJsonObj.append("]");
		} catch (SQLException e) { // Catch SQLException and throw an ISSException with relevant message + cause
			ISSException dbException = new ISSException(logger.formatMessage("CIHIT50004E", query.toString()),e);
			logger.exception(this, methodName, dbException);
			throw dbException;
		} finally {
			ISSException dbException = null;
			if (rs != null) {
				try {
					rs.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50012E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50013E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			if (conn != null) {
				try {
					conn.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50014E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			conn = null;
			if (dbException != null)
				throw dbException;
		}
		// A table without such subnets yields a 200 with no entity.
		if (count == 0) {
			Response.ResponseBuilder builder = Response.ok(null);
			return builder.build();
		}
		Response.ResponseBuilder builder = Response.ok(subnetIdJsonObj.toString());
		logger.traceExit(this, methodName);
		return builder.build();
		
	}

	/**
	 * Method returns all the configured parameters details
	 * 
	 * @throws ISSException
	 * 
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getconfig")
	public Response getConfigDetails() throws ISSException {
		String methodName = "getConfigDetails";
		
		logger.traceEntry(this, methodName);
		Connection conn = null;
		conn = getDBConnection();
		
		// Only ADMIN_CONF rows are listed, in name order.
		String query = "SELECT CONFIG_NAME,INT_VALUE,STRING_VALUE,NUMBER_VALUE,TIMESTAMP_VALUE FROM " + schema + ".TPTOOL_CONFIG WHERE CONFIG_TYPE='ADMIN_CONF' ORDER BY CONFIG_NAME";
		ResultSet rs = null;
		Statement stmt = null;
		String configName = null;
		String configValue = null;
		StringBuffer configJsonObj = new StringBuffer(); 
		int count = 0;
		try {
			stmt = conn.createStatement();
			logger.debug(this, methodName, "About to execute the query: " + query.toString());
			rs = stmt.executeQuery(query);
			logger.debug(this, methodName, "Query execution successful");
			
			configJsonObj.append("[");
			
			while(rs.next()) {
				if(count >0)
					configJsonObj.append(",");
				configName = rs.getString("CONFIG_NAME");
                // Which column is read depends on the name group, matching the columns
                // setConfigDetails writes. getString returns numeric columns as text and SQL NULL
                // as Java null.
                if (configName.equals(ENABLE_FORECAST) || configName.equals(PERIODS_TO_FORECAST) || configName.equals(CHECK_FORECAST_DATE) || configName.equals(ENABLE_FORECAST_SPEED) || configName.equals(ENABLE_FORECAST_VOLUME))
                	configValue = rs.getString("STRING_VALUE");
                else if (configName.equals(FEED_INTERVAL) || configName.equals(MEAN_WEEKS) || configName.equals(FORECAST_INTERVAL) || configName.equals(STACK_SIZE_FORECAST) || configName.equals(SPEED_DATA_MISSING) || configName.equals(SPEED_DATA_ZERO) || configName.equals(VOLUME_DATA_MISSING) || configName.equals(VOLUME_DATA_ZERO))
                	configValue = rs.getString("INT_VALUE");
                else if (configName.equals(MEAN_ALPHA))
                	configValue = rs.getString("NUMBER_VALUE");
				// Every value is sent as a JSON string, so a null value appears as the quoted text
				// null and numbers arrive quoted.
				configJsonObj.append("{\"config\" : \"").append(configName).append("\",\"value\" : \"").append(configValue).append("\"}");
				count++;
			}
			
			configJsonObj.append("]"); 
		} catch (SQLException e) { // Catch SQLException and throw an ISSException with relevant message + cause
			ISSException dbException = new ISSException(logger.formatMessage("CIHIT50004E", query.toString()),e);
			logger.exception(this, methodName, dbException);
			throw dbException;
		} finally {
			ISSException dbException = null;
			if (rs != null) {
				try {
					rs.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50012E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50013E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			if (conn != null) {
				try {
					conn.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50014E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			conn = null;
			if (dbException != null)
				throw dbException;
		}
		if (count == 0) {
			Response.ResponseBuilder builder = Response.ok(null);
			return builder.build();
		}
		Response.ResponseBuilder builder = Response.ok(configJsonObj.toString());
		logger.traceExit(this, methodName);
		return builder.build();
		
	}

	/**
	 * method updates and inserts the configured parameters details into db
	 * 
	 * @param postData configured parameter details
	 * 
	 * @throws ISSException
	 * 
	 */
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/setconfig")
	public Response setConfigDetails(final String postData) throws ISSException
	{
		String methodName = "setConfigDetails";
		logger.traceEntry(this, methodName);
		
		// A missing or empty body is rejected with CIHIT50017E.
		if(postData != null && !postData.equals("")){
			Connection conn = null;
			Connection conn_OP = null;
			conn = getDBConnection();
			String updateQuery = null;
			
			ResultSet rs = null;
			Statement stmt = null;
			Statement stmt_OP = null;
			
			// The body alternates names and values separated by colons; e.g.
			// FEED_INTERVAL:300:MEAN_ALPHA:0.5 gives four tokens and two loop passes.
			// StringTokenizer drops empty tokens, so a blank value cannot be sent directly; the
			// CONFIG_VALUE_NULL marker or NaN stands for SQL NULL.
			StringTokenizer configToken = new StringTokenizer(postData, ":");
			
			String configName = null;
			String configValue = null;
			String periodsToForecast = null;
			String forecastInterval = null;
			
			int count = configToken.countTokens();
			String clearCache = null;
			try {
			// The loop steps by two over the token count. An odd count makes the last nextToken
			// throw NoSuchElementException, which the SQLException handler does not catch, though
			// finally still closes the resources.
			for(int i = 0; i < count; i = i + 2){
				configName = configToken.nextToken();
				configValue = configToken.nextToken();
				
				// CLEAR_OP_CACHE is captured before the null mapping and belongs to no column
				// group, so it drives the cache delete below but never an UPDATE.
				if (configName.equals("CLEAR_OP_CACHE"))
					clearCache = configValue;
				
				if(configValue.equals("CONFIG_VALUE_NULL") || configValue.equals("NaN"))
					configValue = null;
				
				if (configName.equals(ENABLE_FORECAST) || configName.equals(PERIODS_TO_FORECAST) || configName.equals(CHECK_FORECAST_DATE) || configName.equals(ENABLE_FORECAST_SPEED) || configName.equals(ENABLE_FORECAST_VOLUME)){
				
					// For the flag names, the checkbox value on is stored as true; other values
					// are stored as sent.
					if ((configName.equals(ENABLE_FORECAST) || configName.equals(CHECK_FORECAST_DATE) || configName.equals(ENABLE_FORECAST_SPEED) || configName.equals(ENABLE_FORECAST_VOLUME)) && "on".equals(configValue))
						configValue = "true";
					
					// The raw periods list is kept for rebuilding FORECAST_TYPES after the loop.
					if (configName.equals(PERIODS_TO_FORECAST))
						periodsToForecast = configValue;
					
					if(configValue == null){
						updateQuery = "UPDATE " + schema + ".TPTOOL_CONFIG SET STRING_VALUE=null WHERE CONFIG_NAME='" + configName + "'";
					} else {
						updateQuery = "UPDATE " + schema + ".TPTOOL_CONFIG SET STRING_VALUE='" + escapeSql(configValue) + "' WHERE CONFIG_NAME='" + configName + "'";
					}
				} else if (configName.equals(FEED_INTERVAL) || configName.equals(MEAN_WEEKS) || configName.equals(FORECAST_INTERVAL)|| configName.equals(STACK_SIZE_FORECAST) || configName.equals(SPEED_DATA_MISSING) || configName.equals(SPEED_DATA_ZERO) || configName.equals(VOLUME_DATA_MISSING) || configName.equals(VOLUME_DATA_ZERO)){
				
					// The forecast interval is kept for the same rebuild; it sets the minutes per
					// period there.
					if (configName.equals(FORECAST_INTERVAL))
						forecastInterval = configValue;
					
					if (configValue == null){
						updateQuery = "UPDATE " + schema + ".TPTOOL_CONFIG SET INT_VALUE=null WHERE CONFIG_NAME='" + configName + "'" ;
					} else {
						// Integer and number values are written as quoted literals, leaving
						// conversion to the column type to the database.
						updateQuery = "UPDATE " + schema + ".TPTOOL_CONFIG SET INT_VALUE='" + escapeSql(configValue) + "' WHERE CONFIG_NAME='" + configName + "'";
					}
				} else if (configName.equals(MEAN_ALPHA)){
				
					if(configValue == null){
						updateQuery = "UPDATE " + schema + ".TPTOOL_CONFIG SET NUMBER_VALUE=null WHERE CONFIG_NAME='" + configName + "'"; 
					} else {
						updateQuery = "UPDATE "+ schema + ".TPTOOL_CONFIG SET NUMBER_VALUE='" + escapeSql(configValue) + "' WHERE CONFIG_NAME='" + configName + "'";
					}
				}
			
				
				// Names outside every group leave updateQuery null and are skipped. The statement
				// is created once, on first use, and reused for each later update.
				if(updateQuery != null){
					if (stmt == null)
						stmt = conn.createStatement();
					logger.debug(this, methodName, "About to execute the updated query: " + updateQuery.toString());
					stmt.executeUpdate(updateQuery);
					logger.debug(this, methodName, "Updated query execution successful");
				}
				
				// Resetting here keeps a following unknown name from re-running the previous
				// UPDATE.
				updateQuery = null;
				
				configName = null;
				configValue = null;
			}

			// FORECAST_TYPES is rebuilt only when this request carried a FORECAST_INTERVAL value;
			// if PERIODS_TO_FORECAST was absent or null, the helper only empties the table. The
			// helper opens its own connection while this one is still open.
			if(forecastInterval!=null && forecastInterval!="")
			setForecastTypeDetails(periodsToForecast,forecastInterval);
			
			// Only the exact value true clears the cache; the delete removes every row of
			// CACHE.TRAFFIC_PREDICTED through the OP data source.
			if (clearCache != null && clearCache.equals("true")) {
				String delQuery = "DELETE FROM CACHE.TRAFFIC_PREDICTED";
				conn_OP = getDBConnectionForOP();
				stmt_OP = conn_OP.createStatement();
				stmt_OP.execute(delQuery);
			}

			} catch (SQLException e) { // Catch SQLException and throw an ISSException with relevant message + cause
				// updateQuery is reset after each update, so a failure outside an UPDATE carries
				// null instead of SQL text in this message.
				ISSException dbException = new ISSException(logger.formatMessage("CIHIT50004E", updateQuery),e);
				logger.exception(this, methodName, dbException);
				throw dbException;
			} finally {
				ISSException dbException = null;
				if (rs != null) {
					try {
						rs.close();
					} catch (Throwable ex1) {
						dbException = new ISSException(logger.formatMessage("CIHIT50012E"), ex1);
						logger.exception(this, methodName, dbException);
					}
				}
				if (stmt != null) {
					try {
						stmt.close();
					} catch (Throwable ex1) {
						dbException = new ISSException(logger.formatMessage("CIHIT50013E"), ex1);
						logger.exception(this, methodName, dbException);
					}
				}
				if (conn != null) {
					try {
						conn.close();
					} catch (Throwable ex1) {
						dbException = new ISSException(logger.formatMessage("CIHIT50014E"), ex1);
						logger.exception(this, methodName, dbException);
					}
				}
				conn = null;
				// OP resources are closed after the main ones, each close tried on its own.
				if (stmt_OP != null) {
					try {
						stmt_OP.close();
					} catch (Throwable ex1) {
						dbException = new ISSException(logger.formatMessage("CIHIT50013E"), ex1);
						logger.exception(this, methodName, dbException);
					}
				}
				if (conn_OP != null) {
					try {
						conn_OP.close();
					} catch (Throwable ex1) {
						dbException = new ISSException(logger.formatMessage("CIHIT50014E"), ex1);
						logger.exception(this, methodName, dbException);
					}
				}
				conn_OP = null;
				
				if (dbException != null)
					throw dbException;
			}
			
			// Prediction jobs are requested only after all updates and closes succeeded.
			// triggerJobsCreation logs its own failures, so the success response follows even if
			// that request fails.
			triggerJobsCreation("prediction");
			
			String resp = "[{\"response\":\"" + logger.formatMessage("CIHIT50019I")+ "\"}]";
			Response.ResponseBuilder builder = Response.ok(resp);
			logger.traceExit(this, methodName);
			return builder.build();
		}

		else{
			throw new ISSException(logger.formatMessage("CIHIT50017E"));
		}
	}
	

	/**
	 * method updates and inserts the configured forecast parameters details into 
	 * db
	 * 
	 * @param periodsToForecast the list of periods to be forecasted 
	 * 
	 * @throws ISSException
	 * 
	 */
	
	private void setForecastTypeDetails(String periodsToForecast,String forecastInterval)
			throws ISSException {
		
		String methodName = "setForecastTypeDetails";
		logger.traceEntry(this, methodName);
		
		Connection conn = null;
		conn = getDBConnection();
		String insertQuery = null;
		// Both paths below delete first, so after a successful call FORECAST_TYPES holds only the
		// periods of the latest request.
		String deleteQuery = "DELETE FROM " + schema + ".FORECAST_TYPES";
		
		ResultSet rs = null;
		Statement stmt = null;
		
		try {
	
			// A null periods list leaves the table empty and returns early; finally still closes
			// the statement and connection.
			if (periodsToForecast==null) {
				stmt = conn.createStatement();
				logger.debug(this, methodName, "About to execute the updated query: " + deleteQuery.toString());
				stmt.executeUpdate(deleteQuery);
				logger.debug(this, methodName, "Updated query execution successful");
				return;
			}
			// The periods are a comma list of period numbers, and each row is named by its length
			// in minutes. e.g. periods 1,2,4 with interval 900 give 900/60 = 15 and rows (1,'15'),
			// (2,'30'), (4,'60').
			StringTokenizer periodToken = new StringTokenizer(periodsToForecast, ",");
			int periodNo = 0;
			int periodVal = 0;
	
			int count = periodToken.countTokens();
		
			stmt = conn.createStatement();
			logger.debug(this, methodName, "About to execute the updated query: " + deleteQuery.toString());
			stmt.executeUpdate(deleteQuery);
			logger.debug(this, methodName, "Updated query execution successful");
	
			for (int i = 0; i < count; i++) {
				periodNo = Integer.parseInt(periodToken.nextToken());
				// Integer division: an interval under 60 gives 0, so every periodVal is 0 and no
				// row is inserted. A non-numeric token or interval throws NumberFormatException,
				// which the SQLException handler does not catch.
				periodVal = periodNo * (Integer.parseInt(forecastInterval)/60);
				
				insertQuery = "INSERT INTO "+ schema + ".FORECAST_TYPES (FORECAST_TYP_ID, FORECAST_TYP_NAME) values (" + periodNo + "," + "'" + periodVal+"')";
				
				// Rows whose period number or value is zero are skipped.
				if (insertQuery != null && !(periodNo == 0) && !(periodVal == 0)) {
					if (stmt == null)
						stmt = conn.createStatement();
					logger.debug(this, methodName, "About to execute the updated query: " + deleteQuery.toString());
					stmt.executeUpdate(insertQuery);
					logger.debug(this, methodName, "Updated query execution successful");
				}
				
				periodNo = 0;
				periodVal = 0;
				insertQuery = null;
			}
		} catch (SQLException e) { // Catch SQLException and throw an ISSException with relevant message + cause
			// The message shows the insert being run, or the delete when no insert was built yet.
			ISSException dbException = new ISSException(logger.formatMessage("CIHIT50004E", insertQuery != null ? insertQuery : deleteQuery),e);
			logger.exception(this, methodName, dbException);
			throw dbException;
		} finally {
			ISSException dbException = null;
			if (rs != null) {
				try {
					rs.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50012E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50013E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			if (conn != null) {
				try {
					conn.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50014E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			conn = null;
			if (dbException != null)
				throw dbException;
		}
		
		logger.traceExit(this, methodName);
	}

	/**
	 * Method returns the mean category name and the day list associated with it.
	 * 
	 * @throws ISSException
	 * 
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getmean")
	public Response getMeanDetails() throws ISSException {
		String methodName = "getMeanDetails";
		
		logger.traceEntry(this, methodName);
		Connection conn = getDBConnection();
		
		// Rows come in MEAN_CATEGORY order. Categories cleared by setMeanDetails still appear,
		// with the day shown as the quoted text null.
		String query = "SELECT MEAN_CATEGORY,DAY_CATEGORY,CATEGORY_NAME,WDAY FROM " + schema + ".MEAN_DAY_CATEGORY ORDER BY MEAN_CATEGORY"; 
		ResultSet rs = null;
		Statement stmt = null;
		String meanName = null;
		String dayValue = null;
		StringBuffer meanJsonObj = new StringBuffer();
		int count = 0;
		try {
			stmt = conn.createStatement();
			logger.debug(this, methodName, "About to execute the query: " + query.toString());
			rs = stmt.executeQuery(query);
			logger.debug(this, methodName, "Query execution successful");
			meanJsonObj.append("[");
			
			while(rs.next()) {
				if(count >0)
					meanJsonObj.append(",");
				meanName = rs.getString("MEAN_CATEGORY");
				dayValue = rs.getString("DAY_CATEGORY");
				meanJsonObj.append("{\"mean\" : \"").append(meanName).append("\",\"day\" : \"").append(dayValue).append("\"}");
				count++;
			}
			
			meanJsonObj.append("]");
		} catch (SQLException e) { // Catch SQLException and throw an ISSException with relevant
			//message + cause
			ISSException dbException = new ISSException(logger.formatMessage("CIHIT50004E", query.toString()),e);
			logger.exception(this, methodName, dbException);
			throw dbException;
		} finally {
			ISSException dbException = null;
			if (rs != null) {
				try {
					rs.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50012E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50013E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			if (conn != null) {
				try {
					conn.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50014E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			conn = null;
			if (dbException != null)
				throw dbException;
		}
		if (count == 0) {
			Response.ResponseBuilder builder = Response.ok(null);
			return builder.build();
		}
		Response.ResponseBuilder builder = Response.ok(meanJsonObj.toString());
		return builder.build();
		
	}

	/**
	 * method updates and inserts the mean and day details into db
	 * 
	 * @param postData mean category and day details
	 * 
	 * @throws ISSException
	 * 
	 */
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/setmean")
	public Response setMeanDetails(final String postData) throws ISSException {
		
		String methodName = "setMeanDetails";
		logger.traceEntry(this, methodName);
		
		if(postData != null && !postData.equals("")){
			Connection conn = getDBConnection();

			String updateQuery = null;

			ResultSet rs = null;
			Statement stmt = null;
			
			// The body alternates mean category and day list separated by colons, e.g.
			// Mean1:Monday,Tuesday:Mean2:MEAN_DAYS_NULL. The day list uses full English names
			// separated by commas.
			StringTokenizer meanToken = new StringTokenizer(postData, ":");
			StringTokenizer dayToken = null;
			
			String meanCat = null;
			String dayCat = null;
			String day = null;
			String catName = null;
			String wDay = null;
			
			int meanCount = meanToken.countTokens();
			int dayCount = 0;
			StringBuffer catNameString = null;
			try {
			// Two tokens are consumed per pass; an odd token count makes the last nextToken throw
			// NoSuchElementException outside the SQLException handler.
			for(int i = 0; i < meanCount; i = i + 2){
				meanCat = meanToken.nextToken();
				dayCat = meanToken.nextToken();
				
				// MEAN_DAYS_NULL clears the category; any other value is treated as a day list.
				if(!dayCat.equals("MEAN_DAYS_NULL")){
				
					// replaceFirst swaps the first occurrence of each full name for its code, e.g.
					// Monday,Tuesday becomes 1,2; a repeated name stays in words after its first
					// occurrence.
					wDay = dayCat.replaceFirst("Sunday", sunCode).replaceFirst("Monday", monCode).replaceFirst("Tuesday", tueCode).replaceFirst("Wednesday", wedCode).replaceFirst("Thursday", thuCode).replaceFirst("Friday", friCode).replaceFirst("Saturday", satCode);
					
					dayToken = new StringTokenizer(dayCat, ",");
					dayCount = dayToken.countTokens();
					// The category name is Mean followed by the two-letter codes in request order,
					// e.g. Monday,Tuesday gives MeanMOTU. Tokens are compared untrimmed, so a name
					// with surrounding spaces adds no code here, though replaceFirst above still
					// converts it.
					catNameString = new StringBuffer("Mean");
					
					for(int j = 0; j < dayCount; j++){
						day = dayToken.nextToken();
						if (day.equals("Sunday"))
							catNameString.append(sunShort);
						else if (day.equals("Monday"))
							catNameString.append(monShort);
						else if (day.equals("Tuesday"))
							catNameString.append(tueShort);
						else if (day.equals("Wednesday"))
							catNameString.append(wedShort);
						else if (day.equals("Thursday"))
							catNameString.append(thuShort);
						else if (day.equals("Friday"))
							catNameString.append(friShort);
						else if (day.equals("Saturday"))
							catNameString.append(satShort);				
					}

					catName = catNameString.toString();

					if (!(meanCat == null) && ! (dayCat == null) && !(catName == null) && !(wDay == null)){
						// All three columns of the matching MEAN_CATEGORY row are replaced
						// together; an id that matches no row updates nothing and raises no error.
						updateQuery = "UPDATE " + schema + ".MEAN_DAY_CATEGORY SET DAY_CATEGORY = '" + escapeSql(dayCat) + "', CATEGORY_NAME = '" + catName + "', WDAY = '" + escapeSql(wDay) + "' WHERE MEAN_CATEGORY = '" + escapeSql(meanCat) + "'"; 
						if (stmt == null)
							stmt = conn.createStatement();
						logger.debug(this, methodName, "About to execute the updated query: " + updateQuery.toString());
						stmt.executeUpdate(updateQuery);
						logger.debug(this, methodName, "Updated query execution successful");
					}
				} else if(dayCat.equals("MEAN_DAYS_NULL")){
					// Clearing sets the day list, name and codes to SQL NULL, which
					// getAllCategoryDetails and getMeanDetails then report as null.
					updateQuery = "UPDATE " + schema + ".MEAN_DAY_CATEGORY SET DAY_CATEGORY = null, CATEGORY_NAME = null, WDAY = null WHERE MEAN_CATEGORY = '" + escapeSql(meanCat) + "'"; 
					if (stmt == null)
						stmt = conn.createStatement();
					logger.debug(this, methodName, "About to execute the updated query: " + updateQuery.toString());
					stmt.executeUpdate(updateQuery);
					logger.debug(this, methodName, "Updated query execution successful");
				}
				
				// Per-pass values are reset so nothing carries into the next pair.
				updateQuery = null;
				
				meanCat = null;
				dayCat = null;
				catName = null;
				wDay = null;
				dayToken = null;
				dayCount = 0;
				catNameString = null;
			}
		} catch (SQLException e) { // Catch SQLException and throw an ISSException with relevant message + cause
			ISSException dbException = new ISSException(logger.formatMessage("CIHIT50004E", updateQuery),e);
			logger.exception(this, methodName, dbException);
			throw dbException;
		} finally {
			ISSException dbException = null;
			if (rs != null) {
				try {
					rs.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50012E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50013E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			if (conn != null) {
				try {
					conn.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50014E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			conn = null;
			if (dbException != null)
				throw dbException;
		}
		
		// Adapter jobs are requested after the connection is closed; failures of that request are
		// only logged.
		triggerJobsCreation("adapter");
		
		String resp = "[{\"response\":\"" + logger.formatMessage("CIHIT50020I") + "\"}]";
		Response.ResponseBuilder builder = Response.ok(resp);
		return builder.build();
		}

		else{
			throw new ISSException(logger.formatMessage("CIHIT50017E"));
		}
	}


	/**
	 * Method returns the estimate category name and the day list associated with it.
	 * 
	 * @throws ISSException
	 * 
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getestimate")
	public Response getEstimateDetails() throws ISSException {
		
		String methodName = "getEstimateDetails";
		logger.traceEntry(this, methodName);
		
		Connection conn = getDBConnection();
		// The first query lists estimate categories with their day lists; the second lists their
		// sub-category rows, keyed by EST_CATEGORY and TYPE.
		String queryEstCat = "SELECT EST_CATEGORY,DAY_CATEGORY,CATEGORY_NAME,WDAY FROM " + schema + ".EST_DAY_CATEGORY ORDER BY EST_CATEGORY"; 
		String queryEstSubCat = "SELECT EST_CATEGORY,CATEGORY_NAME,SUB_CATEGORY_NAME,TYPE,TIME_RANGE,EST_MEANS,WEEKS FROM " + schema + ".EST_DAY_SUB_CATEGORY ORDER BY CATEGORY_NAME"; 
		ResultSet rs = null;
		ResultSet rsEstSubCat = null;
		Statement stmt = null;
		String estName = null;
		String dayValue = null;
		String estType = null;
		String estTimeRange = null;
		String estWeeks = null;
		String estMean = null;
		StringBuffer estCatJsonObj = new StringBuffer();
		StringBuffer estSubCatJsonObj = new StringBuffer();
		
		int count1 = 0;
		int count2 = 0;
		try {
			stmt = conn.createStatement();
			logger.debug(this, methodName, "About to execute the query: " + queryEstCat.toString());
			rs = stmt.executeQuery(queryEstCat);
			logger.debug(this, methodName, "Query execution successful");
			estCatJsonObj.append("[");
			
			while(rs.next()) {
				if(count1 >0)
					estCatJsonObj.append(",");
				estName = rs.getString("EST_CATEGORY");
				dayValue = rs.getString("DAY_CATEGORY");
				estCatJsonObj.append("{\"estimate\" : \"").append(estName).append("\",\"day\" : \"").append(dayValue).append("\"}");
				count1++;
			}
			
			estCatJsonObj.append("]");
			
			logger.debug(this, methodName, "About to execute the query: " + queryEstSubCat.toString());
			// Running the second query on the same statement closes the first result set, so only
			// rs needs closing in finally.
			rs = stmt.executeQuery(queryEstSubCat);
			logger.debug(this, methodName, "Query execution successful");
			estSubCatJsonObj.append("[");
			
			while(rs.next()) {
				if(count2 >0)
					estSubCatJsonObj.append(",");
				estName = rs.getString("EST_CATEGORY");
				estType = rs.getString("TYPE");
				estTimeRange = rs.getString("TIME_RANGE");
				estWeeks = rs.getString("WEEKS");
				estMean = rs.getString("EST_MEANS");
				// Each sub-category row gives estimate, type, time range, weeks and means as
				// quoted strings; PERIODS and the sub-category name are not sent.
				estSubCatJsonObj.append("{\"estimate\" : \"").append(estName).append("\",\"type\" : \"").append(estType).append("\",\"timerange\" : \"").append(estTimeRange).append("\",\"weeks\" : \"").append(estWeeks).append("\",\"mean\" : \"").append(estMean).append("\"}");
				count2++;
			}
			
			estSubCatJsonObj.append("]");
			
		} catch (SQLException e) { // Catch SQLException and throw an ISSException with relevant message + cause
			// The message cites the sub-category query, whichever query failed.
			ISSException dbException = new ISSException(logger.formatMessage("CIHIT50004E", queryEstSubCat.toString()),e);
			logger.exception(this, methodName, dbException);
			throw dbException;
		} finally {
			ISSException dbException = null;
			if (rs != null) {
				try {
					rs.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50012E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50013E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			if (conn != null) {
				try {
					conn.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50014E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			conn = null;
			if (dbException != null)
				throw dbException;
		}
		
		// If either query returned no rows, the response has no entity, even when the other had
		// data.
		if(count1 == 0 || count2 == 0){
			Response.ResponseBuilder builder = Response.ok(null);
			return builder.build();
		}
		
		// The result is a two-element array: first an est object with the day categories, then one
		// with the sub-categories, so clients tell them apart by position.
		String arr = "[{\"est\":" + estCatJsonObj.toString() + "},{\"est\":" + estSubCatJsonObj.toString() + "}]" ;
		Response.ResponseBuilder builder = Response.ok(arr);
		
		logger.traceExit(this, methodName);
		return builder.build();

	}

	/**
	 * method updates and inserts the estimate and day details into db
	 * 
	 * @param postData mean category and day details
	 * 
	 * @throws ISSException
	 * 
	 */
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/setestimate")
	public Response setEstimateDetails(final String postData) throws ISSException {
		
		String methodName = "setEstimateDetails";
		logger.traceEntry(this, methodName);
		
		if(postData != null && !postData.equals("")){
			Connection conn = getDBConnection();

			// FORECAST_INTERVAL is read first because updatePeriodDetails needs it to turn time
			// ranges into period numbers.
			String selectQuery = "SELECT INT_VALUE FROM " + schema + ".TPTOOL_CONFIG WHERE CONFIG_NAME='FORECAST_INTERVAL'";
			String updateQuery1 = null;
			String updateQuery2 = null;
			String updateQuery3 = null;

			ResultSet rs = null;
			Statement stmt = null;
			
			// Entries are separated by & and fields by $, because time ranges contain colons and
			// commas; e.g. E1$Monday,Friday$M1$4$12:00 AM - 6:00 AM$7:00 AM - 9:00 AM. An entry
			// whose day field is EST_VALUE_NULL carries only the category and clears it.
			StringTokenizer estToken = new StringTokenizer(postData, "&");
			StringTokenizer estParamToken = null;
			StringTokenizer dayToken = null;
			
			String estCat = null;
			String days = null;
			String mean = null;
			String weeks = null;
			String offPeak = null;
			String peak = null;
			String wDay = null;
			String day = null;
			String catName = null;
			String forecastInterval = null;
			String peakPeriod = null;
			String offPeakPeriod = null;
			String offPeakStr = "OffPeak";
			String peakStr = "Peak";
			
			int estCount = estToken.countTokens();
			int dayCount = 0;
			String EST_VALUE_NULL = "EST_VALUE_NULL";
			// A full-day off-peak range of 48 half-hour slots, written to the OffPeak row when a
			// category is cleared.
			String offPeakDefTimeRange = "12:00 AM - 12:30 AM,12:30 AM - 1:00 AM,1:00 AM - 1:30 AM,1:30 AM - 2:00 AM,2:00 AM - 2:30 AM,2:30 AM - 3:00 AM,3:00 AM - 3:30 AM,3:30 AM - 4:00 AM,4:00 AM - 4:30 AM,4:30 AM - 5:00 AM,5:00 AM - 5:30 AM,5:30 AM - 6:00 AM,6:00 AM - 6:30 AM,6:30 AM - 7:00 AM,7:00 AM - 7:30 AM,7:30 AM - 8:00 AM,8:00 AM - 8:30 AM,8:30 AM - 9:00 AM,9:00 AM - 9:30 AM,9:30 AM - 10:00 AM,10:00 AM - 10:30 AM,10:30 AM - 11:00 AM,11:00 AM - 11:30 AM,11:30 AM - 12:00 PM,12:00 PM - 12:30 PM,12:30 PM - 1:00 PM,1:00 PM - 1:30 PM,1:30 PM - 2:00 PM,2:00 PM - 2:30 PM,2:30 PM - 3:00 PM,3:00 PM - 3:30 PM,3:30 PM - 4:00 PM,4:00 PM - 4:30 PM,4:30 PM - 5:00 PM,5:00 PM - 5:30 PM,5:30 PM - 6:00 PM,6:00 PM - 6:30 PM,6:30 PM - 7:00 PM,7:00 PM - 7:30 PM,7:30 PM - 8:00 PM,8:00 PM - 8:30 PM,8:30 PM - 9:00 PM,9:00 PM - 9:30 PM,9:30 PM - 10:00 PM,10:00 PM - 10:30 PM,10:30 PM - 11:00 PM,11:00 PM - 11:30 PM,11:30 PM - 12:00 AM";
			
			StringBuffer catNameString = null;
			try {
			stmt = conn.createStatement();
			logger.debug(this, methodName, "About to execute the query: " + selectQuery.toString());
			rs = stmt.executeQuery(selectQuery);
			logger.debug(this, methodName, "Query execution successful");
			
			// Without a FORECAST_INTERVAL row the interval stays null, and the first range
			// conversion throws NumberFormatException.
			if(rs.next())
				forecastInterval = rs.getString("INT_VALUE");
			
			// One pass per & entry; missing fields make nextToken throw NoSuchElementException
			// outside the SQLException handler.
			for(int i = 0; i < estCount; i++){
				estParamToken = new StringTokenizer(estToken.nextToken(), "$");
				estCat = estParamToken.nextToken();
				days = estParamToken.nextToken();
				
				if(!days.equals(EST_VALUE_NULL)){
					mean = estParamToken.nextToken();
					weeks = estParamToken.nextToken();
					offPeak = estParamToken.nextToken();
					peak = estParamToken.nextToken();
					
					// The markers for mean, off-peak and peak become the text null so they can go
					// into the SQL as the NULL keyword. weeks becomes Java null, which string
					// concatenation also writes as null.
					if(mean.equals(EST_VALUE_NULL)){
						mean = "null";
					}
					
					if(weeks.equals(EST_VALUE_NULL) || weeks.equals("NaN")){
						weeks = null;
					}
					
					if(offPeak.equals(EST_VALUE_NULL)){
						offPeak = "null";
					}
					
					if(peak.equals(EST_VALUE_NULL)){
						peak = "null";
					}
					
					// Same day-name to code conversion as setMeanDetails, e.g. Monday,Friday
					// becomes 1,5.
					wDay = days.replaceFirst("Sunday", sunCode).replaceFirst("Monday", monCode).replaceFirst("Tuesday", tueCode).replaceFirst("Wednesday", wedCode).replaceFirst("Thursday", thuCode).replaceFirst("Friday", friCode).replaceFirst("Saturday", satCode);
			
					dayToken = new StringTokenizer(days, ",");
					dayCount = dayToken.countTokens();
					// Unlike mean categories, the estimate category name has no prefix:
					// Monday,Friday gives MOFR.
					catNameString = new StringBuffer();

					for(int j = 0; j < dayCount; j++){
						day = dayToken.nextToken();
						if (day.equals("Sunday"))
							catNameString.append(sunShort);
						else if (day.equals("Monday"))
							catNameString.append(monShort);
						else if (day.equals("Tuesday"))
							catNameString.append(tueShort);
						else if (day.equals("Wednesday"))
							catNameString.append(wedShort);
						else if (day.equals("Thursday"))
							catNameString.append(thuShort);
						else if (day.equals("Friday"))
							catNameString.append(friShort);
						else if (day.equals("Saturday"))
							catNameString.append(satShort);				
					}

					catName = catNameString.toString();

					if (!(estCat == null) && !(days == null) && !(catName == null) && !(wDay == null)){
						// The day category row is rewritten first; the two sub-category rows
						// follow below.
						updateQuery1 = "UPDATE " + schema + ".EST_DAY_CATEGORY SET DAY_CATEGORY = '" + escapeSql(days) + "', CATEGORY_NAME = '" + catName + "', WDAY = '" + escapeSql(wDay) + "' WHERE EST_CATEGORY = '" + escapeSql(estCat) + "'"; 
						if (stmt == null)
							stmt = conn.createStatement();
						logger.debug(this, methodName, "About to execute the updated query: " + updateQuery1.toString());
						stmt.executeUpdate(updateQuery1);
						logger.debug(this, methodName, "Updated query execution successful");
					}
					
					// Periods are computed from the raw ranges before quoting; a null range gets
					// the text null, so PERIODS is set to NULL.
					if(!offPeak.equals("null")){
						offPeakPeriod = updatePeriodDetails(offPeak,forecastInterval);
					} else {
						offPeakPeriod = "null";
					}
					
					if(!peak.equals("null")){
						peakPeriod = updatePeriodDetails(peak,forecastInterval);
					} else {
						peakPeriod = "null";
					}
					
					
					// Values other than the null marker are wrapped in quotes here, so the UPDATE
					// text below can mix quoted literals with a bare NULL.
					if (!(estCat == null) && !(catName == null)){
						if(!mean.equals("null"))
							mean = "'" + escapeSql(mean) + "'";
						if(!offPeak.equals("null"))
							offPeak = "'" + escapeSql(offPeak) + "'";
						if(!peak.equals("null"))
							peak = "'" + escapeSql(peak) + "'";
						if(weeks != null)
							weeks = "'" + escapeSql(weeks) + "'";
						// Period lists are quoted without escapeSql because updatePeriodDetails
						// builds them from digits and commas only.
						if(!offPeakPeriod.equals("null"))
							offPeakPeriod = "'" + offPeakPeriod + "'";
						if(!peakPeriod.equals("null"))
							peakPeriod = "'" + peakPeriod + "'";
						// The OffPeak and Peak rows of the estimate get sub-category names OffPeak
						// or Peak plus catName, e.g. OffPeakMOFR and PeakMOFR, and share the same
						// means and weeks.
						updateQuery2 = "UPDATE " + schema + ".EST_DAY_SUB_CATEGORY SET CATEGORY_NAME = '" + catName + "', SUB_CATEGORY_NAME = '" + offPeakStr + catName + "', TIME_RANGE = " + offPeak + ",PERIODS = " + offPeakPeriod +  ", EST_MEANS = " + mean + ", WEEKS = " + weeks + " WHERE EST_CATEGORY = '" + escapeSql(estCat) + "' and TYPE = '" + offPeakStr + "'"; 
						updateQuery3 = "UPDATE " + schema + ".EST_DAY_SUB_CATEGORY SET CATEGORY_NAME = '" + catName + "', SUB_CATEGORY_NAME = '" + peakStr + catName + "', TIME_RANGE = " + peak + ",PERIODS = " + peakPeriod + ", EST_MEANS = " + mean + ", WEEKS = " + weeks + " WHERE EST_CATEGORY = '" + escapeSql(estCat) + "' and TYPE = '" + peakStr + "'";
						
						if (stmt == null)
							stmt = conn.createStatement();
						logger.debug(this, methodName, "About to execute the updated query: " + updateQuery2.toString());
						stmt.executeUpdate(updateQuery2);
						logger.debug(this, methodName, "Updated query execution successful");
						
						logger.debug(this, methodName, "About to execute the updated query: " + updateQuery2.toString());
						stmt.executeUpdate(updateQuery3);
						logger.debug(this, methodName, "Updated query execution successful");
						
					}
					
				} else if(days.equals(EST_VALUE_NULL)){
					// Clearing nulls the day category; the OffPeak row gets the full-day default
					// range and the Peak row a null range.
					updateQuery1 = "UPDATE " + schema + ".EST_DAY_CATEGORY SET DAY_CATEGORY = null, CATEGORY_NAME = null, WDAY = null WHERE EST_CATEGORY = '" + escapeSql(estCat) + "'";
					updateQuery2 = "UPDATE " + schema + ".EST_DAY_SUB_CATEGORY SET CATEGORY_NAME = null, SUB_CATEGORY_NAME = null, TIME_RANGE = '" + offPeakDefTimeRange + "',PERIODS = null, EST_MEANS = null, WEEKS = null WHERE EST_CATEGORY = '" + escapeSql(estCat) + "' and TYPE = '" + offPeakStr + "'"; 
					updateQuery3 = "UPDATE " + schema + ".EST_DAY_SUB_CATEGORY SET CATEGORY_NAME = null, SUB_CATEGORY_NAME = null, TIME_RANGE = null,PERIODS = null, EST_MEANS = null, WEEKS = null WHERE EST_CATEGORY = '" + escapeSql(estCat) + "' and TYPE = '" + peakStr + "'";
					if (stmt == null)
						stmt = conn.createStatement();
					logger.debug(this, methodName, "About to execute the updated query: " + updateQuery1.toString());
					stmt.executeUpdate(updateQuery1);
					logger.debug(this, methodName, "Updated query execution successful");
					
					logger.debug(this, methodName, "About to execute the updated query: " + updateQuery2.toString());
					stmt.executeUpdate(updateQuery2);
					logger.debug(this, methodName, "Updated query execution successful");
					
					logger.debug(this, methodName, "About to execute the updated query: " + updateQuery3.toString());
					stmt.executeUpdate(updateQuery3);
					logger.debug(this, methodName, "Updated query execution successful");
				}
				
				// Per-entry values are reset so nothing carries into the next & entry.
				updateQuery1 = null;
				updateQuery2 = null;
				updateQuery3 = null;
				
				catName = null;
				wDay = null;
				dayToken = null;
				dayCount = 0;
				catNameString = null;
				estParamToken = null;
				
				estCat = null;
				days = null;
				mean = null;
				weeks = null;
				offPeak = null;
				peak = null;
			}
			// Once every entry is written, REPORTS_PERIOD is rebuilt from the resulting PERIODS
			// columns on a connection of its own.
			splitPeriodsForReports();
			} catch (SQLException e) { // Catch SQLException and throw an ISSException with relevant message + cause
				// The message cites the interval select, whichever statement failed.
				ISSException dbException = new ISSException(logger.formatMessage("CIHIT50004E", selectQuery.toString()),e);
				logger.exception(this, methodName, dbException);
				throw dbException;
			} finally {
				ISSException dbException = null;
				if (rs != null) {
					try {
						rs.close();
					} catch (Throwable ex1) {
						dbException = new ISSException(logger.formatMessage("CIHIT50012E"), ex1);
						logger.exception(this, methodName, dbException);
					}
				}
				if (stmt != null) {
					try {
						stmt.close();
					} catch (Throwable ex1) {
						dbException = new ISSException(logger.formatMessage("CIHIT50013E"), ex1);
						logger.exception(this, methodName, dbException);
					}
				}
				if (conn != null) {
					try {
						conn.close();
					} catch (Throwable ex1) {
						dbException = new ISSException(logger.formatMessage("CIHIT50014E"), ex1);
						logger.exception(this, methodName, dbException);
					}
				}
				conn = null;
				if (dbException != null)
					throw dbException;
			}
		
		// Adapter jobs are requested after all changes; a failed request is only logged.
		triggerJobsCreation("adapter");
		String resp = "[{\"response\":\"" + logger.formatMessage("CIHIT50021I") + "\"}]";
		Response.ResponseBuilder builder = Response.ok(resp);
		logger.traceExit(this, methodName);
		return builder.build();
		}

		else {
			throw new ISSException(logger.formatMessage("CIHIT50017E"));
		}
	}

	/**
	 * Separate time ranges of estimate categories into comma separated periods
	 * 
	 * @param timeRange comma separated ranges of time like 4:00 AM - 5:30 AM
	 * @param forecastInterval details of forecast interval
	 * @return comma separated period numbers
	 * 
	 */
	private String updatePeriodDetails(String timeRange,String forecastInterval) {

        String methodName = "updatePeriodDetails";
        logger.traceEntry(this, "updatePeriodDetails");
        
        // The period length in minutes is the interval divided by 60, e.g. 1800 gives 30 and so 48
        // periods a day. An interval under 60 gives 0, and the division below then throws
        // ArithmeticException.
        int feedFrq = Integer.parseInt(forecastInterval) / 60;
        int index = 0;
        int flag = 0;
        int hrsToMin = 0;
        int min = 0;
        int totalStartMin = 0;
        int period = 0;
        int startPeriod = 0;
        int endPeriod = 0;
        String commaSeparatedPeriods = null;
        String[] time;
        String startTime;
        String[] startTimeHrsMin;
        ArrayList periodRange;
        // Each comma-separated part is one range such as 4:00 AM - 5:30 AM.
        String[] timeRanges = timeRange.split(",");
        boolean firstPeriod = true;
        int i = 0;
        int j = 0;
        int k = 0;
        int size = 0;
        int hrs = 0;
		for (j = 0; j < timeRanges.length; j++) {
			// Splitting on the hyphen gives the start and end clock times, and both are converted
			// the same way.
			time = timeRanges[j].split("-");
			periodRange = new ArrayList();
			for (i = 0; i < time.length; i++) {
				time[i] = time[i].trim();
				// The AM or PM suffix marks where the number ends and whether 12 hours are added.
				if (time[i].endsWith("AM")) {
					index = time[i].indexOf("AM");
					flag = 0;
				} else if (time[i].endsWith("PM")) {
					index = time[i].indexOf("PM");
					flag = 1;
				}
				startTime = time[i].substring(0, index);
				startTimeHrsMin = startTime.split(":");
				// 12 AM is minute 0, 12 PM is minute 720, and other PM hours add 12 hours, e.g.
				// 1:30 PM gives 13*60+30 = 810.
				if (flag == 0) {
					hrs = Integer.parseInt(startTimeHrsMin[0]);
					if (hrs == 12)
						hrs = 0;
					hrsToMin = hrs * 60;
				} else if (flag == 1) {
					hrs = Integer.parseInt(startTimeHrsMin[0]);
					if (hrs == 12)
						hrsToMin = 720;
					else if (hrs != 12)
						hrsToMin = (hrs + 12) * 60;
				}
				min = Integer.parseInt(startTimeHrsMin[1].trim());
				totalStartMin = hrsToMin + min;
				// Integer division maps a minute to the period it falls in, e.g. 810 / 30 = 27.
				period = totalStartMin / feedFrq;
				periodRange.add(period);
			}
			size = periodRange.size();
			// Only parts that split into exactly two times produce periods.
			if (size == 2) {
				startPeriod = (Integer) periodRange.get(0);
				endPeriod = (Integer) periodRange.get(1);
				// An end of 12:00 AM converts to period 0; when the start is later, the end moves
				// to the end of the day, 1440 / feedFrq, e.g. 48 at 30 minutes. Any other end
				// before the start yields no periods.
				if (startPeriod > endPeriod)
					if (endPeriod == 0)
						endPeriod = 1440 / feedFrq;
				// The end period is exclusive: 4:00 AM - 5:30 AM at 30 minutes gives 8,9,10, and
				// 11:30 PM - 12:00 AM gives 47.
				for (k = startPeriod; k < endPeriod; k++)
					if (firstPeriod) {
						commaSeparatedPeriods = Integer.toString(k);
						firstPeriod = false;
					} else
						commaSeparatedPeriods += ',' + Integer.toString(k);
			}
		}
		logger.traceExit(this, "updatePeriodDetails");
		// Periods from all ranges are joined in order with commas; the result is null when no
		// range produced a period.
		return commaSeparatedPeriods;
	}
	
	/**
	 * Method added  to track down the category names and their periods
	 * separately and store them in the reports period table
	 * 
	 * @throws ISSException
	 */
	private void splitPeriodsForReports() throws ISSException {
		
		String methodName = "splitPeriodsForReports";
		logger.traceEntry(this, "splitPeriodsForReports");
		Connection conn = getDBConnection();
		ResultSet rs = null;
		Statement stmt = null;
		String selectQuery = null;
		String insertQuery = null;
		String deleteQuery = null;	
		String[] temp = null;
		// The three parallel arrays hold at most 20 sub-category rows; a 21st row throws
		// ArrayIndexOutOfBoundsException, which the SQLException handler does not catch.
		String[] periods = new String[20];
		String[] category_name = new String[20];
		String[] type = new String[20];
		int i=0;
		
		try{
			// Only sub-categories that currently have both a name and a period list are copied
			// into the report table.
			selectQuery = "SELECT CATEGORY_NAME,TYPE,PERIODS FROM " + schema + ".EST_DAY_SUB_CATEGORY WHERE CATEGORY_NAME IS NOT NULL AND PERIODS IS NOT NULL";
			stmt = conn.createStatement();
			logger.debug(this, "splitPeriodsForReports", "About to execute the query: " + selectQuery.toString());
			rs = stmt.executeQuery(selectQuery);
			logger.debug(this, "splitPeriodsForReports", "Query execution successful");
			
			if(rs!=null) {
				// All rows are read into the arrays before any change. The same statement is
				// reused for the delete and the inserts, and running it again would close this
				// result set.
				while(rs.next()) {
					periods[i] = rs.getString("PERIODS");
					category_name[i] = rs.getString("CATEGORY_NAME");
					type[i] = rs.getString("TYPE");
					i++;
				}
				
				// First , delete all rows from the table
				deleteQuery = "DELETE FROM " + schema + ".REPORTS_PERIOD";
				if (stmt == null)
					stmt = conn.createStatement();
				logger.debug(this, "splitPeriodsForReports", "About to execute the updated query: " + deleteQuery.toString());
				stmt.executeUpdate(deleteQuery);
				logger.debug(this, "splitPeriodsForReports", "Updated query execution successful");
				
				// Populating the table after splitting the periods
				
				for(int j=0;j<i;j++) {
					// Each period becomes its own row; e.g. PERIODS 8,9,10 for category MOFR and
					// type OffPeak gives three rows, one per period.
					temp = periods[j].split(",");
					for(int k=0;k<temp.length;k++) {
						int period = Integer.parseInt(temp[k]);
						insertQuery = "INSERT INTO " + schema + ".REPORTS_PERIOD (CATEGORY_NAME,TYPE,PERIODS) values ('" + category_name[j] + "','" + type[j] + "'," + period + ")";
						if (stmt == null)
							stmt = conn.createStatement();
						logger.debug(this, "splitPeriodsForReports", "About to execute the updated query: " + insertQuery.toString());
						stmt.executeUpdate(insertQuery);
						logger.debug(this, "splitPeriodsForReports", "Updated query execution successful");
					}
				}
			}
		} catch (SQLException e) { // Catch SQLException and throw an ISSException with relevant
			//message + cause
			ISSException dbException = new ISSException(logger.formatMessage("CIHIT50004E", selectQuery.toString()),e);
			logger.exception(this, "splitPeriodsForReports", dbException);
			throw dbException;
		} finally {
			ISSException dbException = null;
			if (rs != null) {
				try {
					rs.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50012E"), ex1);
					logger.exception(this, "splitPeriodsForReports", dbException);
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50013E"), ex1);
					logger.exception(this, "splitPeriodsForReports", dbException);
				}
			}
			if (conn != null) {
				try {
					conn.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50014E"), ex1);
					logger.exception(this, "splitPeriodsForReports", dbException);
				}
			}
			conn = null;
			if (dbException != null)
				throw dbException;
		}
		logger.traceExit(this,"splitPeriodsForReports");
	}

	/**
         * Trigger Scheduler to Schedule Jobs for the given Type 
         * @param type	-	Type of job to be created
         */
        private void triggerJobsCreation(String type){
        	String methodName = "triggerJobsCreation";
        	logger.traceEntry(this, methodName);
            String quartzHost = null;
            String quartzPort = null;
    
            // A lookup failure is only logged. Host and port then stay null, the URL below cannot
            // be built, and that failure is logged in turn.
            try{
                    Context ctx = new InitialContext();
                    quartzHost = (String)ctx.lookup("java:comp/env/QuartzServletHost");
                    quartzPort = (String)ctx.lookup("java:comp/env/QuartzServletPort");
            } catch (NamingException e){
            	logger.exception(this, methodName, e);
            }
    
            // type is prediction when setConfigDetails calls this, and adapter when the mean and
            // estimate setters call it.
            String jobCreatorURLStr = "http://"+quartzHost+":"+quartzPort+"/trans_tptool/JobCreationServlet?type="+type;
            URL jobCreatorURL;
            BufferedReader in = null;
            try {
                    // Each Exception from building, opening or reading is logged and swallowed, so
                    // callers carry on as if the request succeeded.
                    jobCreatorURL = new URL(jobCreatorURLStr);
                    URLConnection urlConn = jobCreatorURL.openConnection();
                    in = new BufferedReader(new InputStreamReader(urlConn.getInputStream()));
                    String inputLine;
                    while ((inputLine = in.readLine()) != null); 
            		in.close();
            } catch (Exception e){
            	logger.exception(this, methodName, e);
            } finally {
            	if (in != null) {
            		try {
            			in.close();
            		} catch (IOException e) {
            			logger.exception(this, methodName, e);
            		}
            	}
            }
			logger.traceExit(this, methodName);
    }
	
	/**
	 * Method to trigger the maually relationship vector calculation.
	 * 
	 * @param subnetId
	 * @param hopsInt
	 * @throws ISSException
	 * 
	 */
	@GET
	@Produces(MediaType. APPLICATION_JSON)
	@Path("/relVector")
	public Response relationshipVector(@QueryParam("subnetId") String subnetId, 
			@QueryParam("hopsInt") String hopsInt) throws ISSException {

		String methodName = "relationshipVector"; 
		// The trace calls here are guarded by the fine-trace check, so they run only when that
		// level is enabled.
		if (logger.isFineTraceEnabled()  ) {
			logger.traceEntry(this, methodName);
		}
		ISSException exp = null; 
		
		// Both parameters are required; null values are rejected before any database or network
		// work.
		if(subnetId == null){
			logger.exception(this, methodName, logger.formatMessage("CIHIT50015E"));
			throw new ISSException(logger.formatMessage("CIHIT50015E"));
		}
		
		if(hopsInt == null){
			logger.exception(this, methodName, logger.formatMessage("CIHIT50023E"));
			throw new ISSException(logger.formatMessage("CIHIT50023E"));
		}
		
		String resp = null;
		// A subnet id equal to a LINK_ID gets a 200 with an error object from CIHIT50025E and
		// starts no calculation.
		if (verifySubnetIDWithLinkID(subnetId)) {
			resp = "[{\"error\":\"" + logger.formatMessage("CIHIT50025E") +"\"}]";
		}
		else {
			
			String quartzHost = null;
			String quartzPort = null;
			
			try{
				Context ctx = new InitialContext();
				quartzHost = (String)ctx.lookup("java:comp/env/QuartzServletHost");
				quartzPort = (String)ctx.lookup("java:comp/env/QuartzServletPort");
			} catch (NamingException e){
				throw new ISSException(logger.formatMessage("CIHIT50011E", e.getMessage()));
			}
			
			// The values go into the RelationVectorServlet query string as given. Reading the
			// response to the end completes the request, and an IOException becomes CIHIT50016E.
			String quartzURLStr = "http://" + quartzHost + ":" + quartzPort + "/trans_tptool/RelationVectorServlet?subnetId=" + subnetId + "&hopsInt=" + hopsInt;
			URL quartzURL;
			BufferedReader in = null;
			try {
				quartzURL = new URL(quartzURLStr);
				URLConnection urlConn = quartzURL.openConnection();
				in = new BufferedReader(new InputStreamReader(urlConn.getInputStream()));
				String inputLine;
				while ((inputLine = in.readLine()) != null); 
				in.close();
			} catch (IOException e){
				exp = new ISSException(logger.formatMessage("CIHIT50016E"), e);
				logger.exception(this, methodName, exp);
				throw exp;
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						logger.exception(this, methodName, e);
					}
				}
			}
			
			// The success object uses the key response, while the rejected path uses error.
			resp = "[{\"response\":\"" + logger.formatMessage("CIHIT50024I") +"\"}]";
			
		}
		Response.ResponseBuilder builder = Response.ok(resp);
		if (logger.isFineTraceEnabled()  ) {
			logger.traceExit(this, methodName);
		}
		return builder.build();
	}
	
	private boolean verifySubnetIDWithLinkID(String subnetID) throws ISSException {
		
		String methodName = "verifySubnetIDWithLinkID";
		logger.traceEntry(this, methodName);
		
		Connection conn = null;
		conn = getDBConnection();
		
		// Each LINK_ID of the TPTOOL LINK table is fetched and compared in Java by exact,
		// case-sensitive equality, stopping at the first match; an empty table gives false.
		String query = "SELECT LINK_ID FROM " + schema + ".LINK"; 
		ResultSet rs = null;
		Statement stmt = null;
		boolean subnetIdEqualsLinkId = false;
		try {
			stmt = conn.createStatement();
			logger.debug(this, methodName, "About to execute the query: " + query.toString());
			rs = stmt.executeQuery(query);
			logger.debug(this, methodName, "Query execution successful");
			
			while(rs.next()) {
			
				if(subnetID.equals(rs.getString("LINK_ID"))){
					subnetIdEqualsLinkId = true;
					break;
				}	
			}
		}  catch (SQLException e) { // Catch SQLException and throw an ISSException with relevant
										//message + cause
			ISSException dbException = new ISSException(logger.formatMessage("CIHIT50004E", query.toString()),e);
			logger.exception(this, methodName, dbException);
			throw dbException;
		} finally {
			ISSException dbException = null;
			if (rs != null) {
				try {
					rs.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50012E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50013E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			if (conn != null) {
				try {
					conn.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50014E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			conn = null;
			if (dbException != null) {
				throw dbException;
			}
		}
		return subnetIdEqualsLinkId;
	}
	
	/** Method to return the status of the RelationVectorCalculation.
	 * 
	 * @return JSON object with the latest status
	 * 
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/relVector/process")
	public Response getRelationVectorProcessStatus() {
		String methodName = "getRelationVectorProcessStatus";
		// Reads the status of the newest RELATION_VECTOR entry by TRANSACTION_ID; FETCH FIRST 1
		// ROWS ONLY limits the result to that row.
		String query = "SELECT STATUS FROM " + schema + "." + "TPTOOL_PROCESS_LOG WHERE\tPROCESS_DESC='RELATION_VECTOR' ORDER BY TRANSACTION_ID DESC FETCH FIRST 1 ROWS ONLY";
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		// COMPLETED is returned when no entry exists, and also when the connection or query fails,
		// because errors here are logged and not thrown.
		String status = "COMPLETED";
		try { 
			conn = getDBConnection();
			stmt = conn.createStatement();
			logger.debug(this, methodName, "About to execute the query: " + query);
			rs = stmt.executeQuery(query);
			logger.debug(this, methodName, "Query execution successful");
			if(rs.next()){
				// A null STATUS column is sent as the quoted text null.
				status = rs.getString(1);
			}
			
		} catch (ISSException e) {
			logger.exception(this, methodName, e);
		} catch (SQLException sqlException) {
			ISSException dbException = new ISSException(logger.formatMessage("CIHIT50004E"),sqlException );
			logger.exception(this, methodName, dbException);
		} finally {
			// Close failures are only logged; this endpoint does not throw them.
			ISSException dbException = null;
			if (rs != null) {
				try {
					rs.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50012E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50013E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			if (conn != null) {
				try {
					conn.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50014E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			conn = null;
		}
		return Response.ok("{\"status\" : \"" + status + "\"}" ).build();
	}
	
	
	/**
	 * Extract the code and parameters from status code column and get the corresponding message text 
	 * from message file
	 * 
	 * @param strStatus
	 * @param strDefaultStatusDesc
	 * @return
	 */
	private String getStatusDesc(String strStatus,String strDefaultStatusDesc){
		
		String strStatusDesc = "";
		String strStatusCode = "";
		String delims = ",";
		StringTokenizer strTok;
		List<Object> arguments;
		
		String methodName = "getStatusDesc";
		logger.traceEntry(this, methodName);
		
		logger.debug(this, methodName, "strStatus" + strStatus);
		
		try{
			// A null, empty or blank code falls back to the stored description.
			if(strStatus == null || strStatus.trim().length() == 0){
				strStatusDesc = strDefaultStatusDesc;
			}
			else{
				//tokenize the entire string across delimiter ","
				strTok = new StringTokenizer(strStatus, delims);
				// e.g. KEY,alpha,7 yields the message key KEY and the arguments alpha and 7. The
				// argument list lags index by one because the first token is not added to it.
				arguments = new ArrayList<Object>();
				//put loop around it for the no of tokens
				int index = 0;
				while(strTok.hasMoreTokens()){
					if(index == 0){
						//1st token is the status code
						strStatusCode = strTok.nextToken();
						logger.debug(this, methodName, "Status Description Code : " + strStatusCode);
					}
					else{
						//rest are the different formatting parameters
						arguments.add(strTok.nextToken());
						logger.debug(this, methodName, "Status Description params : param[" + index + "] - " + arguments.get(index-1));
					}
					index++;
				}
				//pass "strStatusCode" as code and "arguments" as params
				strStatusDesc = logger.formatMessage(strStatusCode, arguments.toArray());
				logger.debug(this, methodName, "Status Description String After formatting : " + strStatusDesc);
			}
		}
		catch(MissingResourceException missingResEx){
			// A key missing from the message resources falls back to the stored description; other
			// exceptions from formatting propagate.
			strStatusDesc = strDefaultStatusDesc;
		}
		return strStatusDesc;
	}
	
	
	/**
	 * Method used to create a new subnet id by taking in postdata and persist in the database
	 * This is used to store the link details for corridors
	 * 
	 * @param postData
	 * @return
	 * @throws ISSException
	 */
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/subnet")
	public Response createSubnet(final String postData)throws ISSException {
		String methodName = "createSubnet";
		logger.traceEntry(this, methodName);

		// A missing or empty body is logged and rejected with CIHIT50017E.
		if (postData != null && !postData.equals("")) {
			Connection conn = null;
			conn = getDBConnection();
			String subnetQuery	 = "";
			String tmddLinkQuery = "";
			String linksInSubnetQuery	= "";
			String insertLinksSubnetQuery = "";
			ResultSet rs = null;
			Statement stmt = null;
			String linkID = null;
			String subnetID = null;
			ArrayList<String> existingSubnets = new ArrayList<String>();
			ArrayList<String> tmddLinks = new ArrayList<String>();
			ArrayList<String> linksInSubnet = new ArrayList<String>();

			PreparedStatement pstmt = null;
			int[] result = null;
			List resultArrays = new ArrayList();
			// use a hashtable for storing the links. Need to avoid duplicate link entries
			Hashtable<String,String> linksToBeAdded = new Hashtable<String,String>();
			int linksadded = 0;
			// The body is subnetId,link,link,... with each token trimmed; a body of only commas
			// gives no tokens and a null subnet id.
			StringTokenizer linksToken = new StringTokenizer(postData, ",");
			int count = linksToken.countTokens();
			if(count>0)
				subnetID = linksToken.nextToken().trim();
			
			// The logged link count is the raw token count, taken before blanks and duplicates are
			// dropped.
			logger.trace(this, methodName, "Creating subnet with id : " + subnetID 
					+ " with " + (count-1) + " links");
			
			while (linksToken.hasMoreTokens()) { // iterate through each link
				linkID = linksToken.nextToken().trim();
				if(linkID != null && !linkID.equals("")){
					// Blank tokens are dropped, and a repeated id maps to itself, leaving one
					// entry. Keys later come back in Hashtable order, not request order.
					linksToBeAdded.put(linkID, linkID);
				}
			}

			// get all the element(link) keys for the hashtable
			Enumeration<String> links = linksToBeAdded.keys();
			
			// check if the subnet id is already present
			subnetQuery = "SELECT SUBNET_ID FROM " + schema + ".LINK_SUBNET "
					+ "WHERE SUBNET_ID NOT IN (SELECT LINK_PK FROM " + schema_tmdd + ".LINK)";
			
			tmddLinkQuery = "SELECT LINK_PK FROM " + schema_tmdd + ".LINK"; // fetch the master link ids
			// These are links in any subnet whose id is not a master link, so a link can belong to
			// only one such subnet.
			linksInSubnetQuery = "SELECT LINK_ID FROM " + schema + ".LINK_SUBNET WHERE "
					+ "SUBNET_ID IN (SELECT SUBNET_ID FROM " + schema + ".LINK_SUBNET "
					+ "WHERE SUBNET_ID NOT IN (SELECT LINK_PK FROM " + schema_tmdd + ".LINK))"; // fetch the links already present in subnet
			
			// The inserts are parameterised and batched, one row per accepted link.
			insertLinksSubnetQuery = "INSERT INTO " + schema + ".LINK_SUBNET (SUBNET_ID,LINK_ID) VALUES(?,?)";
			try {
				stmt = conn.createStatement();
				logger.trace(this, methodName, "About to execute the select query: "
						+ tmddLinkQuery.toString());
				// Runs the existing-subnet query; the id check below uses exact string matching
				// against its results.
				rs = stmt.executeQuery(subnetQuery);
				logger.trace(this, methodName, "Done executing query: "
						+ tmddLinkQuery.toString());
				while (rs.next()) {
					existingSubnets.add(rs.getString("SUBNET_ID"));
				}
				rs = null; // set the result set to be null again
				
				// if subnet id already exists don't create one
				if(existingSubnets.contains(subnetID) ){
					// An existing id gets a 200 with SUBNET_EXIST and nothing is inserted; the
					// finally block still closes the statement and connection.
					logger.trace(this, methodName, "Subnet ID :" + subnetID + " already exists. " +
							"Hence could not create the subnet");
					String resp = "[{\"response\":\"SUBNET_EXIST\"}]";
					Response.ResponseBuilder builder = Response.ok(resp);
					logger.traceExit(this, methodName);
					return builder.build();
				}
				
				stmt.close();
				stmt = conn.createStatement(); // need to reinitialize the statement object
				logger.trace(this, methodName, "About to execute the select query: "
						+ tmddLinkQuery.toString());
				rs = stmt.executeQuery(tmddLinkQuery);
				logger.trace(this, methodName, "Done executing query: "
						+ tmddLinkQuery.toString());
				while (rs.next()) {
					tmddLinks.add(rs.getString("LINK_PK"));
				}
				rs = null; // set the result set to be null again
				
				logger.trace(this, methodName, "About to execute the select query: "
						+ linksInSubnetQuery.toString());
				// Running this query on the reused statement closes the TMDD link result set
				// first.
				rs = stmt.executeQuery(linksInSubnetQuery);
				logger.trace(this, methodName, "Done executing query: "
						+ linksInSubnetQuery.toString());
				while (rs.next()) {
					linksInSubnet.add(rs.getString("LINK_ID"));
				}
				
				
				pstmt = conn.prepareStatement(insertLinksSubnetQuery);
				int batch = 0;
				while (links.hasMoreElements()) {
					linkID = links.nextElement();
					// Check if the link is a valid master link but not present already in another subnet
					if (!tmddLinks.contains(linkID)) {
						// A link is accepted only if it is a TMDD master link and not already in
						// another subnet; rejected links are traced and skipped.
						logger.trace(this, methodName, "Link ID :" + linkID + " is not part of the master links. "
								+ "Hence this link is not added to the subnet");
						continue;
					}
						
					if (linksInSubnet.contains(linkID)) {
						logger.trace(this, methodName, "Link ID :" + linkID + " is already part of different subnet. "
								+ "Hence this link is not added to the subnet");
						continue;
					}
					// add the link to the batch
					pstmt.setString(1, subnetID);
					pstmt.setString(2, linkID);
					pstmt.addBatch();
					linksadded++;
					// A batch is sent every 800 accepted links; e.g. 1700 links go out at 800 and
					// 1600, leaving 100 for the final executeBatch.
					int num = linksadded % 800;
					if (num == 0) {
						try { // execute the batch for every 800 links added
							batch++;
							logger.trace(this, methodName,
								"About to execute batch = " + batch);
							result = pstmt.executeBatch();
							logger.trace(this, methodName,
								"Done executing batch = " + batch);
							resultArrays.add(result);
						} catch (BatchUpdateException be) {
							// A failing batch records the counts the driver reports, and the loop
							// goes on with the next links.
							resultArrays.add(be.getUpdateCounts());
						}
					}
					linkID = null;
				}
			
				// Check for the last set of records which might be not added
				logger.trace(this, methodName, "About to execute final batch");
				// Sends the remaining rows; with none pending, the count array is empty.
				result = pstmt.executeBatch();
				logger.trace(this, methodName, "Done executing final batch");
				resultArrays.add(result);
				
			} catch (BatchUpdateException be) {
				// This handler must stay ahead of the SQLException one, since BatchUpdateException
				// is its subclass. A failing final batch is recorded, not thrown.
				resultArrays.add(be.getUpdateCounts());
			} catch (SQLException e) { // Catch SQLException and throw an ISSException with relevant message + cause
				ISSException dbException = new ISSException(logger.formatMessage("CIHIT50004E", insertLinksSubnetQuery.toString()),e);
				logger.exception(this, methodName, dbException);
				throw dbException;
			} finally {
				ISSException dbException = null;
				if (pstmt != null) {
					try {
						pstmt.close();
					} catch (Throwable ex1) {
						dbException = new ISSException(logger.formatMessage("CIHIT50013E"), ex1);
						logger.exception(this, methodName, dbException);
					}
				}
				if (rs != null) {
					try {
						rs.close();
					} catch (Throwable ex1) {
						dbException = new ISSException(logger.formatMessage("CIHIT50012E"), ex1);
						logger.exception(this, methodName, dbException);
					}
				}
				if (stmt != null) {
					try {
						stmt.close();
					} catch (Throwable ex1) {
						dbException = new ISSException(logger.formatMessage("CIHIT50013E"), ex1);
						logger.exception(this, methodName, dbException);
					}
				}
				if (conn != null) {
					try {
						conn.close();
					} catch (Throwable ex1) {
						dbException = new ISSException(logger.formatMessage("CIHIT50014E"), ex1);
						logger.exception(this, methodName, dbException);
					}
				}
				conn = null;
				if (dbException != null) {
					throw dbException;
				}
			}
			
			int finalsuccsount = 0;
			// process the results of batch update
			Iterator iter = resultArrays.iterator();
			int[] batchResultarr;
			while (iter.hasNext()) {
				// Null arrays are skipped and only the entries present are counted; entries such
				// as SUCCESS_NO_INFO or EXECUTE_FAILED do not count.
				batchResultarr = (int[]) iter.next();
				for (int i = 0; (batchResultarr != null)
						&& (i < batchResultarr.length); i++) {
					if (batchResultarr[i] == 1 || batchResultarr[i] == 2) { // either 1 or 2 return is considered success
						finalsuccsount++;
					}
				}
			}
			// A shortfall is only traced; the response still reports SUCCESS.
			if (finalsuccsount != linksadded) {
				logger.trace(this, methodName, "Some of Insert might have failed");
			}
			
			String resp = "[{\"response\":\"SUCCESS\"}]";
			Response.ResponseBuilder builder = Response.ok(resp);
			logger.traceExit(this, methodName);
			return builder.build();
		} else {
			// if data is empty
			logger.exception(this, methodName, logger.formatMessage("CIHIT50017E"));
			throw new ISSException(logger.formatMessage("CIHIT50017E"));
		}
	}
	
	/**
	 * Method for returning the list of link ids associated with a subnet
	 * 
	 * @param subnetID subnet id for which links needs to be fetched
	 * @return JSON array of link ids
	 * @throws ISSException
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/linksubnet")
	public Response getLinksInSubnet(@QueryParam("subnetID") String subnetID)
			throws ISSException {
		
		String methodName = "getLinksInSubnet";
		logger.traceEntry(this, methodName);
		
		if (subnetID == null) {
			logger.exception(this, methodName, logger.formatMessage("CIHIT50015E"));
			throw new ISSException(logger.formatMessage("CIHIT50015E"));
		}
		
		Connection conn = null;
		conn = getDBConnection();
		
		// Returns the member links of any subnet id as a plain JSON array of strings; no rows
		// gives a response with no entity.
		String query = "SELECT LINK_ID FROM " + schema + ".LINK_SUBNET WHERE SUBNET_ID='" + escapeSql(subnetID) + "'" ;
		ResultSet rs = null;
		Statement stmt = null;
		StringBuffer linkIdJsonObj = new StringBuffer(); 
		int count = 0;
		try {
			stmt = conn.createStatement();
			logger.debug(this, methodName, "About to execute the query: "
					+ query.toString());
			rs = stmt.executeQuery(query);
			logger.debug(this, methodName, "Done executing query: "
					+ query.toString());
			linkIdJsonObj.append("[");
			while(rs.next()) {
				if(count >0)
					linkIdJsonObj.append(",");
				linkIdJsonObj.append("\"").append(rs.getString("LINK_ID")).append("\"");
				count++;
			} 
			linkIdJsonObj.append("]");
		} catch (SQLException e) { // Catch SQLException and throw an ISSException with relevant message + cause
			ISSException dbException = new ISSException(logger.formatMessage("CIHIT50004E", query.toString()),e);
			logger.exception(this, methodName, dbException);
			throw dbException;
		} finally {
			ISSException dbException = null;
			if (rs != null) {
				try {
					rs.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50012E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50013E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			if (conn != null) {
				try {
					conn.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50014E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			conn = null;
			if (dbException != null)
				throw dbException;
		}
		if (count == 0) {
			Response.ResponseBuilder builder = Response.ok(null);
			return builder.build();
		}
		
		Response.ResponseBuilder builder = Response.ok(linkIdJsonObj.toString());
		logger.traceExit(this, methodName);
		return builder.build();
	}
	
	/**
	 * method	 deletes the subnet id based on the subnetID
	 * 
	 * @param subnetID
	 * @return
	 * @throws ISSException
	 */
	@DELETE
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/subnet")
	public Response deleteSubnet(@QueryParam("subnetID") String subnetID)
			throws ISSException {
		String methodName = "deleteSubnet";
		logger.traceEntry(this, methodName);
		
		if (subnetID == null) {
			logger.exception(this, methodName, logger.formatMessage("CIHIT50015E"));
			throw new ISSException(logger.formatMessage("CIHIT50015E"));
		}
		
		Connection conn = null;
		conn = getDBConnection();
		
		// Removes every row with this subnet id. The update count is not checked, so an unknown id
		// still gets SUCCESS.
		String query = "DELETE FROM " + schema + ".LINK_SUBNET WHERE SUBNET_ID='" + escapeSql(subnetID) + "'" ;
		Statement stmt = null;
		try {
			stmt = conn.createStatement();
			logger.debug(this, methodName, "About to execute the query: "
					+ query.toString());
			stmt.executeUpdate(query);
			logger.debug(this, methodName, "Done executing query: "
					+ query.toString());
		} catch (SQLException e) { // Catch SQLException and throw an ISSException with relevant message + cause
			ISSException dbException = new ISSException(logger.formatMessage("CIHIT50004E", query.toString()),e);
			logger.exception(this, methodName, dbException);
			throw dbException;
		} finally {
			ISSException dbException = null;
			if (stmt != null) {
				try {
					stmt.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50013E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			if (conn != null) {
				try {
					conn.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(logger.formatMessage("CIHIT50014E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}
			conn = null;
			if (dbException != null)
				throw dbException;
		}
		String resp = "[{\"response\":\"SUCCESS\"}]";
		Response.ResponseBuilder builder = Response.ok(resp);
		logger.traceExit(this, methodName);
		return builder.build();
	}
	
	/**
	 * Method to update the subnet details based on the postdata
	 * 
	 * @param putData
	 * @return
	 * @throws ISSException
	 */
	@PUT
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/subnet")
	public Response updateSubnet(final String putData)	throws ISSException {
		String methodName = "updateSubnet";
		logger.traceEntry(this, methodName);

		if (putData != null && !putData.equals("")) {
			String subnetID = null;
			// The body has the createSubnet format: the first token is the subnet id and the rest
			// is the new link list.
			StringTokenizer linksToken = new StringTokenizer(putData, ",");
			int count = linksToken.countTokens();
			if (count > 0)
				subnetID = linksToken.nextToken().trim();

			try {
				logger.trace(this, methodName,
						"Calling deleteSubnet for subnet id +" + subnetID);
				// Deleting first is required, since createSubnet answers SUBNET_EXIST for an id
				// that still has rows. Each call opens and closes its own connection, and the
				// Response from createSubnet is discarded.
				deleteSubnet(subnetID);
				logger.trace(this, methodName, "Subnet " + subnetID
						+ " deleted successfully");
				logger.trace(this, methodName,
						"About to createSubnet for subnet id +" + subnetID);
				createSubnet(putData);
				logger.trace(this, methodName, "Subnet " + subnetID
						+ " created successfully");
			} catch (Exception e) {
				// Any failure, including a null subnet id rejected by deleteSubnet, is wrapped
				// with fixed text that names the subnet.
				ISSException dbException = new ISSException(
						"Failed to update subnet " + subnetID, e);
				logger.exception(this, methodName, dbException);
				throw dbException;
			}

			String resp = "[{\"response\":\"SUCCESS\"}]";
			Response.ResponseBuilder builder = Response.ok(resp);
			logger.traceExit(this, methodName);
			return builder.build();
		} else {
			logger.exception(this, methodName, logger.formatMessage("CIHIT50017E"));
			throw new ISSException(logger.formatMessage("CIHIT50017E"));
		}
	}
}
