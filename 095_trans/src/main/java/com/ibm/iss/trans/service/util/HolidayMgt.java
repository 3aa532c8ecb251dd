/*
 * Keeps holiday categories, their holiday dates and their forecast rows in the TPTOOL schema, and
 * keeps the matching Quartz job schedules in the CACHE schema in step with them. Adding a category
 * writes the category row and its mean, estimate, peak and off-peak rows in one batch. The peak
 * and off-peak period lists come from half-hour time ranges and the configured forecast interval.
 * Deleting holiday dates either blanks the category's cron expressions or recomputes them so they
 * fire two days before the next holiday; reloadJobs then schedules the stored rows with the
 * default Quartz scheduler. Most methods open their own connection from a JNDI data source and
 * close it before returning; executeUpdate instead runs on the caller's connection.
 */
package com.ibm.iss.trans.service.util;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.tpt.common.logging.TPTLogger;
import com.ibm.websphere.ce.cm.DuplicateKeyException;

import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLIntegrityConstraintViolationException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.quartz.CronScheduleBuilder;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;

/**
 * Instances keep no per-call state apart from the logger and the properties bundle. The data
 * source used for the TPTOOL tables is static and shared by all instances.
 */
public class HolidayMgt {

	/** Copyright statement. **/
	public static final String COPYRIGHT = 
			"\n\n" +
			"Licensed Materials - Property of Acme Holdings\n" +
			"\n" + 
			"5725D70\n" +
			"\n" +
			"(C) Copyright Acme Holdings 2013 All Rights Reserved\n" +
			"\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n"+
			"Acme Holdings.\n" +
			"\n" +
			"";

	/**
	 * Prefix put before every holiday, category and configuration table name. The trailing dot is
	 * part of the value, so it is appended straight before the table name.
	 */
	private String schema = "TPTOOL.";
	/**
	 * Prefix for JOB_TRIGGERS and the QRTZ_ tables, which are reached through the second data
	 * source from getConnection_OP.
	 */
	private String schema_op = "CACHE.";
	/**
	 * Stays null until reloadJobs loads the tpt_scheduler bundle into it; that bundle supplies the
	 * job class name under the key job_class.
	 */
	public ResourceBundle properties = null;
	/**
	 * Shared by all instances and filled on the first getDBConnection call. Later calls reuse it
	 * without a new JNDI lookup.
	 */
	private static DataSource ds = null;
	/**
	 * The 48 half-hour ranges of a day, in order, from midnight to midnight. getOffPeakRange
	 * removes peak ranges from this list by exact string match, so peak ranges must be spelled in
	 * this same "h:mm AM - h:mm AM" form. updatePeriodDetails parses that form too.
	 */
	static String allTimeRange = "12:00 AM - 12:30 AM,12:30 AM - 1:00 AM,1:00 AM - 1:30 AM,1:30 AM - 2:00 AM,2:00 AM - 2:30 AM,2:30 AM - 3:00 AM,3:00 AM - 3:30 AM,3:30 AM - 4:00 AM,4:00 AM - 4:30 AM,4:30 AM - 5:00 AM,5:00 AM - 5:30 AM,5:30 AM - 6:00 AM,6:00 AM - 6:30 AM,6:30 AM - 7:00 AM,7:00 AM - 7:30 AM,7:30 AM - 8:00 AM,8:00 AM - 8:30 AM,8:30 AM - 9:00 AM,9:00 AM - 9:30 AM,9:30 AM - 10:00 AM,10:00 AM - 10:30 AM,10:30 AM - 11:00 AM,11:00 AM - 11:30 AM,11:30 AM - 12:00 PM,12:00 PM - 12:30 PM,12:30 PM - 1:00 PM,1:00 PM - 1:30 PM,1:30 PM - 2:00 PM,2:00 PM - 2:30 PM,2:30 PM - 3:00 PM,3:00 PM - 3:30 PM,3:30 PM - 4:00 PM,4:00 PM - 4:30 PM,4:30 PM - 5:00 PM,5:00 PM - 5:30 PM,5:30 PM - 6:00 PM,6:00 PM - 6:30 PM,6:30 PM - 7:00 PM,7:00 PM - 7:30 PM,7:30 PM - 8:00 PM,8:00 PM - 8:30 PM,8:30 PM - 9:00 PM,9:00 PM - 9:30 PM,9:30 PM - 10:00 PM,10:00 PM - 10:30 PM,10:30 PM - 11:00 PM,11:00 PM - 11:30 PM,11:30 PM - 12:00 AM";

	private ISSLogger logger = TPTLogger.singleton();

	/**
	 * Removes a category and every row keyed by it in one transaction. The mean and estimate rows
	 * match on WDAY holding the key as text, the sub-category rows on the key with an ESTIMATE
	 * prefix, and the list and category rows on HCAT_KEY. These are the same keys
	 * addHolidayAndCategories writes.
	 */
	public void deleteHolidayFromAll(String hCatKey) throws ISSException {
		String method = "deleteHolidayFromAll";

		logger.traceEntry(this, "deleteHolidayFromAll");

		// The connection is taken before the try, so a lookup or connect failure raises
		// ISSException before any SQL is built or run.
		Connection conn = getDBConnection();
		Statement stmt = null;
		String delMeanQuery = new StringBuilder("DELETE FROM ")
				.append(schema)
				.append("MEAN_DAY_CATEGORY mdc WHERE mdc.WDAY = '")
				.append(sqlText(hCatKey)).append("'").toString();
		String delEstCatQuery = new StringBuilder("DELETE FROM ")
				.append(schema)
				.append("EST_DAY_CATEGORY edc where edc.WDAY = '")
				.append(sqlText(hCatKey)).append("'").toString();
		// Matches the EST_CATEGORY value made by addHolidayAndCategories: key 7 selects rows with
		// est_category 'ESTIMATE7'.
		String delEstSubCatQuery = new StringBuilder("DELETE FROM ")
				.append(schema)
				.append("EST_DAY_SUB_CATEGORY edsc where edsc.est_category = 'ESTIMATE")
				.append(sqlText(hCatKey)).append("'").toString();
		// sqlNumber leaves a numeric key bare (HCAT_KEY = 7) and quotes any other value as a
		// string literal.
		String delholListQuery = new StringBuilder("DELETE FROM ")
				.append(schema).append("HOLIDAY_LIST WHERE HCAT_KEY =")
				.append(sqlNumber(hCatKey)).toString();
		String delholCatQuery = new StringBuilder("DELETE FROM ")
				.append(schema).append("HOLIDAY_CATEGORY WHERE HCAT_KEY =")
				.append(sqlNumber(hCatKey)).toString();
		String strQuery = null;
		try {{
			// With auto-commit off, the five deletes below run as a single transaction that
			// commits or rolls back together.
			conn.setAutoCommit(false);
			stmt = conn.createStatement();

			// The statements run in the order they are added. The HOLIDAY_CATEGORY row is deleted
			// last, after every other row that carries its key.
			stmt.addBatch(delMeanQuery);
			logger.debug(this, "deleteHolidayFromAll", new StringBuilder("Adding batch:").append(delMeanQuery).toString());
			stmt.addBatch(delEstCatQuery);
			logger.debug(this, "deleteHolidayFromAll", new StringBuilder("Adding batch:").append(delEstCatQuery).toString());
			stmt.addBatch(delEstSubCatQuery);
			logger.debug(this, "deleteHolidayFromAll", new StringBuilder("Adding batch:").append(delEstSubCatQuery).toString());
			stmt.addBatch(delholListQuery);
			logger.debug(this, "deleteHolidayFromAll", new StringBuilder("Adding batch:").append(delholListQuery).toString());
			stmt.addBatch(delholCatQuery);
			logger.debug(this, "deleteHolidayFromAll", new StringBuilder("Adding batch:").append(delholCatQuery).toString());

			// executeBatch returns one entry per statement, in the order they were added.
			int[] numUpdates = stmt.executeBatch();

			for (int i=0; i < numUpdates.length; i++) {
				// SUCCESS_NO_INFO (-2) means the driver ran the statement but did not report how
				// many rows it touched.
				if (numUpdates[i] == Statement.SUCCESS_NO_INFO){
					logger.trace(this, "deleteHolidayFromAll", new StringBuilder("Execution ")
					.append(i).append(": unknown number of rows updated").toString());
				} else {
					logger.trace(this, "deleteHolidayFromAll", new StringBuilder("Execution ")
					.append(i).append("successful: ").append(numUpdates[i] )
					.append(" rows updated").toString());
				}
			}

			logger.trace(this, "deleteHolidayFromAll", "Committing the transaction...");
			conn.commit();

		}} catch (BatchUpdateException b) {
			logger.trace(this, "deleteHolidayFromAll", "BatchUpdate exception...");
			// process BatchUpdateException
			try {
				// Undoes whatever part of the batch ran. If the rollback itself fails, that
				// failure is the one reported and the batch error is dropped.
				conn.rollback();
			} catch (SQLException e1) {
				ISSException dbException = new ISSException(
						logger.formatMessage("CIHIT50004E", new Object[]{
								strQuery, e1}));
				logger.exception(this, "deleteHolidayFromAll", dbException);
				throw dbException;
			}
			ISSException dbException = new ISSException(
					logger.formatMessage("CIHIT50004E", new Object[]{
							strQuery, b}));
			logger.exception(this, "deleteHolidayFromAll", dbException);
			throw dbException;
		}catch (SQLIntegrityConstraintViolationException s) {
			logger.debug(this, "deleteHolidayFromAll", new StringBuilder("Trying to delete master data when child has rows...").append(strQuery).toString());
		}catch (SQLException e) {
			ISSException dbException = new ISSException(
					logger.formatMessage("CIHIT50004E", new Object[]{
							strQuery, e}));
			logger.exception(this, "deleteHolidayFromAll", dbException);
			throw dbException;
		}finally {
			 // Keeps the last cleanup failure. Both the statement and the connection are still
			 // handled before it is thrown.
			 ISSException dbException = null;

			    if (stmt != null) {
			      try {
			        stmt.close();
			      } catch (Throwable ex1) {
			        dbException = new ISSException(
			          logger.formatMessage("CIHIT50013E"), ex1);
			        logger.exception(this, "deleteHolidayFromAll", dbException);
			      }
			    }

			    if (conn != null) {
			      try {
			    	// Commits again and restores auto-commit before closing, so the connection
			    	// goes back to its pool in auto-commit mode.
			    	conn.commit();
			        conn.setAutoCommit(true);
			        conn.close();
			      } catch (Throwable ex1) {
			        dbException = new ISSException(
			          logger.formatMessage("CIHIT50014E"), ex1);
			        logger.exception(this, "deleteHolidayFromAll", dbException);
			      }
			      conn = null;
			    }if(dbException!=null)
			    	throw dbException;
		}
		logger.traceExit(this, "deleteHolidayFromAll");
	}

	/**
	 * Deletes one named holiday, or every holiday of the category when hName is "ALL" in any
	 * letter case. The category's job schedules are then adjusted to match. hCatName picks the job
	 * rows and hCatKey picks the HOLIDAY_LIST rows.
	 */
	public void deleteSingleHoliday(String hName,String hCatName,String hCatKey) throws ISSException {

		String methodName = "deleteSingleHoliday";

		logger.traceEntry(this, "deleteSingleHoliday");
		
		Connection conn = getDBConnection();

		PreparedStatement stmt = null;
		String delholListQuery = null;
		// The "ALL" test is made three times in this method; each branch chooses both the SQL text
		// and the matching parameter binding.
		if (hName.equalsIgnoreCase("ALL")){
			delholListQuery = new StringBuilder("DELETE FROM ").append(schema).append("HOLIDAY_LIST list WHERE list.HCAT_KEY = ?").toString();
		}else{
			delholListQuery = new StringBuilder("DELETE FROM ").append(schema).append("HOLIDAY_LIST list WHERE list.HLD_NAME = ? AND list.HCAT_KEY = ?").toString();
		}
			
		try{
			logger.trace(this, "deleteSingleHoliday", new StringBuilder("Delete Query").append(delholListQuery).toString());
			stmt = conn.prepareStatement(delholListQuery);
			if (hName.equalsIgnoreCase("ALL")){
				// The key is bound as a string, whatever the type of the HCAT_KEY column.
				stmt.setString(1, hCatKey);
			}else{
				stmt.setString(1, hName);
				stmt.setString(2, hCatKey);
			}
			int i = stmt.executeUpdate();
			logger.trace(this, "deleteSingleHoliday", new StringBuilder("executionStatus:").append(i).toString());
			// After removing every date, the category's three cron expressions are blanked. After
			// removing one date, they are recomputed from the dates that remain.
			if (hName.equalsIgnoreCase("ALL")){
				clearCronJobsforCat(hCatName);
			}else {
				updateJobTriggersCronEx(hCatName,hCatKey);
			}
		}catch (SQLIntegrityConstraintViolationException s) {
			logger.debug(this, "deleteSingleHoliday", new StringBuilder("Trying to delete master data when child has rows...").append(delholListQuery).toString());
		}catch (SQLException e) {
			ISSException dbException = new ISSException(
					logger.formatMessage("CIHIT50004E", new Object[]{
							delholListQuery, e}));
			logger.exception(this, "deleteSingleHoliday", dbException);
			throw dbException;
		}finally {
			 ISSException dbException = null;

			    if (stmt != null) {
			      try {
			        stmt.close();
			      } catch (Throwable ex1) {
			        dbException = new ISSException(
			          logger.formatMessage("CIHIT50013E"), ex1);
			        logger.exception(this, "deleteSingleHoliday", dbException);
			      }
			    }

			    if (conn != null) {
			      try {
			        // Auto-commit is never changed in this method, so this commit only follows the
			        // data source's default mode.
			        conn.commit();
			        conn.close();
			      } catch (Throwable ex1) {
			        dbException = new ISSException(
			          logger.formatMessage("CIHIT50014E"), ex1);
			        logger.exception(this, "deleteSingleHoliday", dbException);
			      }
			      conn = null;
			    }if(dbException!=null)
			    	throw dbException;
		}
		logger.traceExit(this, "deleteSingleHoliday");
	}

	/**
	 * Runs one caller-built update statement on a fresh connection and always closes that
	 * connection. The statement text is used exactly as given.
	 */
	public void executeQuery(String strQuery) throws ISSException {

		String method = "executeQuery";

		logger.traceEntry(this, "executeQuery");
		Connection conn = getDBConnection();

		// Exectute Statement

		try {
			// executeUpdate closes its own statement but leaves the connection open; the finally
			// block below closes it.
			int sqlCode = executeUpdate(strQuery,conn);
			logger.debug(this, "executeQuery", new StringBuilder("SQL executed successfully: ").append(sqlCode).toString());
		} catch (DuplicateKeyException dke) {
			logger.debug(this, "executeQuery", "DuplicateKeyException...");
			ISSException dbException = new ISSException(
					"DuplicateKeyException");
			logger.exception(this, "executeQuery", dbException);
			throw dbException;

		} catch (SQLException e) {
			ISSException dbException = new ISSException(
					logger.formatMessage("CIHIT50004E", new Object[]{
							strQuery, e}));
			logger.exception(this, "executeQuery", dbException);
			throw dbException;
		} finally {
			try {

				// A failure on close is logged and not rethrown, so it never hides the result of
				// the statement.
				if (conn != null) {
					conn.close();
				}

			} catch (SQLException e) {
				ISSException iss = new ISSException(e);
				logger.exception(this, "executeQuery", iss);

			}
		}

		logger.traceExit(this, "executeQuery");

	}

	/**
	 * Creates a holiday category and its dependent rows in one batch. The rows are the category, a
	 * mean row 'MEAN'+key, an estimate row 'ESTIMATE'+key, and Peak and OffPeak sub-category rows.
	 * For key 7 and name Xmas this gives the category names 'MeanXmasHLD' and 'XmasHLD', the
	 * sub-category names 'PeakXmasHLD' and 'OffPeakXmasHLD', and EST_MEANS 'MeanXmasHLD'.
	 */
	public void addHolidayAndCategories(String strCatName , String strCatKey,String strPeakTimes, String strMoveable) throws ISSException{

		String method = "addHolidayAndCategories";

		logger.traceEntry(this, "addHolidayAndCategories");

		Connection conn = getDBConnection();
		String strOffPeakTimes = null;
		String strOffPeakPeriods = null;
		String strPeakPeriods = null;
		// Insert into TPTOOL.HOLIDAY_CATEGORY
		String strHolCatQuery = new StringBuilder("INSERT INTO ").append(schema).append("HOLIDAY_CATEGORY (HCAT_KEY, HLD_CAT_NAME) values (")
					.append(sqlNumber(strCatKey))
					.append(", '").append(sqlText(strCatName)).append("')").toString();

		// Insert into TPTOOL.MEAN_DAY_CATEGORY
		String strMeanDayCatQuery = new StringBuilder("INSERT INTO ").append(schema)
		 			.append("MEAN_DAY_CATEGORY (MEAN_CATEGORY, DAY_CATEGORY, CATEGORY_NAME, WDAY) values ('MEAN")
					.append(sqlText(strCatKey)).append("', '").append(sqlText(strCatName)).append("', 'Mean")
					.append(sqlText(strCatName)).append("HLD', '").append(sqlText(strCatKey)).append("')").toString();


		// Insert into TPTOOL.EST_DAY_CATEGORY
		String strEstDayCatQuery = new StringBuilder("INSERT INTO ").append(schema)
		 			.append("EST_DAY_CATEGORY (EST_CATEGORY, DAY_CATEGORY, CATEGORY_NAME, WDAY) values ('ESTIMATE")
					.append(sqlText(strCatKey)).append("', '").append(sqlText(strCatName)).append("', '")
					.append(sqlText(strCatName)).append("HLD', '").append(sqlText(strCatKey)).append("')").toString();

		// Insert into TPTOOL.EST_DAY_SUB_CATEGORY
		int iFI = getForecastInterval();
		// The interval is read on its own connection before the batch connection is used, so a
		// missing configuration row fails the call before any insert.
		logger.trace(this, "addHolidayAndCategories", new StringBuilder("Forecast Interval:").append(iFI).toString());
		// With interval 1800 and peak times "9:00 AM - 10:00 AM", this gives "18,19".
		strPeakPeriods = updatePeriodDetails(strPeakTimes,iFI);
		String strEstDaySubCatPeakQuery = new StringBuilder("INSERT INTO ").append(schema)
		 			.append("EST_DAY_SUB_CATEGORY (EST_CATEGORY, CATEGORY_NAME, SUB_CATEGORY_NAME, TYPE, TIME_RANGE, PERIODS, EST_MEANS, WEEKS) values ('ESTIMATE")
					.append(sqlText(strCatKey)).append("', '").append(sqlText(strCatName)).append("HLD', 'Peak")
					.append(sqlText(strCatName)).append("HLD', 'Peak', '")
					.append(sqlText(strPeakTimes))
					.append("','").append(strPeakPeriods)
					.append("', 'Mean").append(sqlText(strCatName))
					.append("HLD', null)").toString();

		// The off-peak ranges are every half-hour range not listed as peak, kept in time-of-day
		// order. One peak range leaves 47 off-peak ranges.
		strOffPeakTimes = getOffPeakRange(strPeakTimes);
		strOffPeakPeriods = updatePeriodDetails(strOffPeakTimes,iFI);
		String strEstDaySubCatOffPeakQuery = new StringBuilder("INSERT INTO ").append(schema)
		 			.append("EST_DAY_SUB_CATEGORY (EST_CATEGORY, CATEGORY_NAME, SUB_CATEGORY_NAME, TYPE, TIME_RANGE, PERIODS, EST_MEANS, WEEKS) values ('ESTIMATE")
					.append(sqlText(strCatKey)).append("', '").append(sqlText(strCatName)).append("HLD', 'OffPeak")
					.append(sqlText(strCatName)).append("HLD', 'OffPeak', '")
					.append(strOffPeakTimes)
					.append("','").append(strOffPeakPeriods)
					.append("', 'Mean").append(sqlText(strCatName))
					.append("HLD', null)").toString();

		String strQuery = null;
		try {{

			// Category names and keys are escaped with sqlText and sqlNumber above, because these
			// statements are plain text rather than prepared.
			Statement stmtCatnHol = conn.createStatement();

			// The batch inserts the category row first and its dependent rows after it.
			stmtCatnHol.addBatch(strHolCatQuery);
			logger.trace(this, "addHolidayAndCategories", new StringBuilder("Adding batch query:").append(strHolCatQuery).toString());
			stmtCatnHol.addBatch(strMeanDayCatQuery);
			logger.trace(this, "addHolidayAndCategories", new StringBuilder("Adding batch query:").append(strMeanDayCatQuery).toString());
			stmtCatnHol.addBatch(strEstDayCatQuery);
			logger.trace(this, "addHolidayAndCategories", new StringBuilder("Adding batch query:").append(strEstDayCatQuery).toString());
			stmtCatnHol.addBatch(strEstDaySubCatOffPeakQuery);
			logger.trace(this, "addHolidayAndCategories", new StringBuilder("Adding batch query:").append(strEstDaySubCatOffPeakQuery).toString());
			stmtCatnHol.addBatch(strEstDaySubCatPeakQuery);
			logger.trace(this, "addHolidayAndCategories", new StringBuilder("Adding batch query:").append(strEstDaySubCatPeakQuery).toString());

			// Auto-commit is switched off only after the batch is built, just before it runs, so
			// the five inserts share one transaction.
			conn.setAutoCommit(false);
			int[] stats = stmtCatnHol.executeBatch();

			for (int i=0; i < stats.length; i++) {
			    if (stats[i] == Statement.SUCCESS_NO_INFO){
			    	logger.trace(this, "addHolidayAndCategories", new StringBuilder("Execution ")
					.append(i).append(": unknown number of rows updated").toString());
			    }
			    else {
			    	logger.trace(this, "addHolidayAndCategories", new StringBuilder("Execution ")
					.append(i).append("successful: ").append(stats[i] ).append(" rows updated").toString());
			    }
			}

			logger.trace(this, "addHolidayAndCategories", "Committing the transaction...");
			// Under JDBC, switching auto-commit back on during a transaction commits it. This line
			// is what makes the batch permanent.
			conn.setAutoCommit(true);

		}} catch (SQLException e) {
			ISSException dbException = new ISSException(
					logger.formatMessage("CIHIT50004E", new Object[]{
							strQuery, e}));
			logger.exception(this, "addHolidayAndCategories", dbException);

			try {
				conn.rollback();
				// The chained exception holds the database's own error. Code -803 is handled here
				// as a duplicate category, and the generic error is replaced with a message asking
				// the user to check for duplicates.
				if(e.getNextException()!=null && e.getNextException().getErrorCode()==-803){
					logger.debug(this, "addHolidayAndCategories", new StringBuilder("Error code").append(e.getNextException().getErrorCode()).toString());
					logger.debug(this, "addHolidayAndCategories", new StringBuilder("Error msg").append(e.getNextException().getMessage()).toString());
					logger.debug(this, "addHolidayAndCategories", new StringBuilder("Error cause").append(e.getNextException().getCause()).toString());
					throw new ISSException("Check the Category for duplicate values");
				}else
				logger.debug(this, "addHolidayAndCategories", new StringBuilder("Transaction rolled back executing : ").append(strQuery).toString());
			} catch (SQLException sqle) {
				// A failed rollback is only logged. The generic dbException is still thrown after
				// it.
				ISSException iss = new ISSException(sqle);
				logger.exception(this, "addHolidayAndCategories", iss);
			}
			throw dbException;
		}  finally {
			try {

				if (conn != null) {
					logger.debug(this, "addHolidayAndCategories", "Connection closed...");
				}
				// The connection is closed on every path. A close failure is logged, not thrown.
				conn.close();

			} catch (SQLException e) {
				ISSException iss = new ISSException(e);
				logger.exception(this, "addHolidayAndCategories", iss);

			}
		}
		
		logger.traceExit(this, "addHolidayAndCategories");
	}

	/**
	 * Returns the half-hour ranges of the day that are not among the given peak ranges.
	 */
	public String getOffPeakRange(String PeakTimeRanges){

		String methodName = "getOffPeakRange";
		logger.traceEntry(this, "getOffPeakRange");

		ArrayList<String> lstPeaks = new ArrayList<String>();
		ArrayList<String> lstAll = new ArrayList<String>();

		// Starts from all 48 ranges of the day.
		String[] timeRanges = allTimeRange.split(",");
		for (int j=0; j < timeRanges.length; j++) {
			String timeRange = timeRanges[j];
			lstAll.add(timeRange);
		}
		// Peak ranges are split on commas but not trimmed, so a space after a comma leaves that
		// range unmatched and it stays in the off-peak list.
		timeRanges = PeakTimeRanges.split(",");
		for (int j=0; j < timeRanges.length; j++) {
			String timeRange = timeRanges[j];
			lstPeaks.add(timeRange) ;
		}
		// removeAll drops every full-day entry that equals any peak string. The remaining entries
		// keep their time-of-day order.
		lstAll.removeAll(lstPeaks);

		String OffPeakTimeRanges = "";
		Iterator<String> iterator = lstAll.iterator();
		while(iterator.hasNext()) {
			String OffPeakstring = iterator.next();
			OffPeakTimeRanges = OffPeakTimeRanges + OffPeakstring + ",";
		}
		// Removes the trailing comma left by the loop: "a,b," becomes "a,b".
		OffPeakTimeRanges = OffPeakTimeRanges.substring(0,OffPeakTimeRanges.length()-1);
		logger.traceExit(this, "getOffPeakRange");
		return OffPeakTimeRanges;
	}

	/**
	 * Converts comma separated time ranges into the comma separated indexes
	 * of the forecast periods they cover.
	 */
	public String updatePeriodDetails(String ranges, int forecastInterval){

		String methodName = "updatePeriodDetails";
		logger.traceEntry(this, "updatePeriodDetails");

		// Minutes per period. An interval of 1800 gives 30, so each period is half an hour and a
		// day has 48 periods.
		int feedFrq = forecastInterval/60;
		int index=0,flag=0;
		int hrsToMin=0,min=0,totalStartMin=0,period=0,startPeriod=0,endPeriod=0;
		String commaSeparatedPeriods = null;
		String time[],startTimeHrsMin[];
		boolean firstPeriod =true;

		String [] timeRanges =  ranges.split(",");

		for (int j=0; j < timeRanges.length; j++) {
			// Each range splits into its start and end times, and each time is turned into a
			// period index below.
			time=timeRanges[j].split("-");
			ArrayList<Integer> periodRange = new ArrayList<Integer>();

			for(int i=0 ; i<time.length ; i++) {
				time[i]=time[i].trim();

				// The AM/PM suffix sets flag, and index marks where the suffix starts so the
				// "h:mm" part can be cut off before it.
				if(time[i].endsWith("AM")){
					index=time[i].indexOf("AM");
					flag=0;
				}
				else if(time[i].endsWith("PM")){
					index=time[i].indexOf("PM");
					flag=1;
				}

				String startTime=time[i].substring(0,index);
				startTimeHrsMin=startTime.split(":");

				if(flag==0) {
					int hrs=Integer.parseInt(startTimeHrsMin[0]);
					// 12 AM is hour 0, so "12:30 AM" is 30 minutes past midnight.
					if (hrs == 12)
						hrs = 0;
					hrsToMin=(hrs)*60;
				}else if (flag==1){
					int hrs=Integer.parseInt(startTimeHrsMin[0]);
					// 12 PM is minute 720. Other PM hours add 12, so "1:30 PM" is (13*60)+30 =
					// 810.
					if (hrs==12)
						hrsToMin=720;
					else if(hrs!=12)
						hrsToMin=(hrs+12)*60;
				}

				min=Integer.parseInt(startTimeHrsMin[1].trim());
				totalStartMin = hrsToMin+min;

				// Integer division rounds down to the period that holds the time. With 30-minute
				// periods, 9:15 AM is 555/30 = period 18.
				period = totalStartMin/feedFrq;
				periodRange.add(period);
			}
			int size = periodRange.size();
			// Only a range with exactly one dash, giving a start and an end, adds any periods.
			if (size==2){
				startPeriod=periodRange.get(0);
				endPeriod=periodRange.get(1);

				// An end of 12:00 AM maps to period 0. When the start is later, the end becomes
				// the end of the day: "11:30 PM - 12:00 AM" is start 47, end 1440/30 = 48, giving
				// "47".
				if(startPeriod>endPeriod && endPeriod==0){
					endPeriod = 1440/feedFrq;
				}

				// The end period is excluded. "9:00 AM - 10:30 AM" gives periods 18 to 21, which
				// yields "18,19,20".
				for(int k=startPeriod; k<endPeriod ; k++){
					if (firstPeriod){
						commaSeparatedPeriods = Integer.toString(k);
						firstPeriod = false;
					}else{
						commaSeparatedPeriods = commaSeparatedPeriods + ',' + Integer.toString(k);
					}
				}

			}
		}
		logger.traceExit(this, "updatePeriodDetails");
		// Returns null when no range gave a period. Periods from all ranges are joined with commas
		// in input order.
		return commaSeparatedPeriods;
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal: O'Day becomes
	 * O''Day. Null stays null.
	 */
	private static String sqlText(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Returns the value as it was given (untrimmed) when its trimmed form parses as a long.
	 * Otherwise it returns the value escaped and wrapped in quotes. A null input becomes the text
	 * 'null' in quotes, because String.valueOf and string concatenation both render null as
	 * "null".
	 */
	private static String sqlNumber(String value) {
		try {
			Long.parseLong(String.valueOf(value).trim());
			return value;
		} catch (NumberFormatException e) {
			return "'" + sqlText(value) + "'";
		}
	}

	/**
	 * Closes the statement and then the connection, skipping null arguments. Failures are logged
	 * under the caller's method name and never thrown, so this helper is safe to use in finally
	 * blocks.
	 */
	private void closeAll(String methodName, Statement stmt, Connection con) {
		if (stmt != null) {
			try {
				stmt.close();
			} catch (Throwable ex1) {
				logger.exception(this, methodName, new ISSException(logger.formatMessage("CIHIT50013E"), ex1));
			}
		}
		if (con != null) {
			try {
				con.close();
			} catch (Throwable ex1) {
				logger.exception(this, methodName, new ISSException(logger.formatMessage("CIHIT50014E"), ex1));
			}
		}
	}

	public Connection getDBConnection() throws ISSException {

		String methodName = "getDBConnection";

		logger.traceEntry(this, methodName);
		// Open a database connection
		if (ds == null) {
			String contextName = "jdbc/trans_TPTDS";
			try {
				Context ctx = new InitialContext();
				// The JNDI lookup runs only while the static ds is still null, so only the first
				// caller pays for it.
				ds = (DataSource) ctx
						.lookup("java:comp/env/trans_TPTDS");

				logger.debug(this, methodName, new StringBuilder("Got datasource using ").append(contextName).append(" ").append(ds).toString());
			} catch (NamingException ne) {
				logger.exception(this, methodName, 
						logger.formatMessage("CIHIT50008E",
								new Object[] { contextName }));
				// A naming failure is turned into ISSException. ds stays null, so the next call
				// tries the lookup again.
				throw new ISSException(logger.formatMessage(
						"CIHIT50008E", new Object[] { contextName }), ne);

			} catch (Exception e) {
				logger.exception(this, methodName, logger.formatMessage(
						"CIHIT50011E", new Object[] { e.getMessage() }));
				throw new ISSException(logger.formatMessage("CIHIT50011E",new Object[] { e.getMessage() }),e);
			}
		}
		Connection conn = null;
		try {
			// Each call returns a new connection from the shared data source, and the caller must
			// close it.
			conn = ds.getConnection();
		} catch (SQLException ex) {

			throw new ISSException(
					logger.formatMessage("CIHIT50003E"), ex);
		}

		logger.traceExit(this, methodName);

		return conn;
	}

	/**
	 * Runs one update statement on the caller's connection and returns its row count. The
	 * statement is always closed; the connection is neither closed nor committed here.
	 */
	public int executeUpdate(String query, Connection con) throws SQLException, ISSException
	{
		String methodName = "executeUpdate";
		logger.traceEntry(this, methodName);
		Statement stmt = null;
		int result = 0;
		try
		{
			stmt = con.createStatement();
			result = stmt.executeUpdate(query);
		} catch(SQLException sql){
			ISSException iss = new ISSException(sql);
			logger.exception(this, "executeUpdate", iss);
			// The original SQLException is rethrown after logging, so callers can catch subtypes
			// such as a duplicate-key exception.
			throw sql;
		}finally
		{
			try{
				if(stmt!=null) stmt.close();
			}catch ( SQLException e )
			{
				ISSException iss = new ISSException(e);
				logger.exception(this, "executeUpdate", iss);

			}
		}
		logger.traceExit(this, methodName);
		return result;
	}

	/**
	 * Inserts one JOB_TRIGGERS row through a prepared statement and commits it explicitly, then
	 * returns the number of rows inserted. A failure to close is thrown only after both the
	 * statement and the connection have been handled.
	 */
	public int insertJobDetails(String job_name, String job_group, String job_type, String trigger_name, String trigger_group, String cron_ex) throws ISSException {

		String methodName = "insertJobDetails";

		logger.traceEntry(this, methodName);
		int result;
		Connection con = getConnection_OP();
		PreparedStatement pStmt = null;
		String sql1 = "INSERT INTO " + schema_op + "JOB_TRIGGERS(JOBNAME,JOBGROUP,JOBTYPE,TRIGGERNAME,TRIGGERGROUP,CRONEXPRESSION) VALUES(?,?,?,?,?,?)";
		try{
			pStmt = con.prepareStatement(sql1);
			pStmt.setString(1,job_name);
			pStmt.setString(2,job_group);
			pStmt.setString(3,job_type);
			pStmt.setString(4,trigger_name);
			pStmt.setString(5,trigger_group);
			pStmt.setString(6,cron_ex);
			result = pStmt.executeUpdate();
			logger.trace(this, methodName, new StringBuilder("Result of job_trigger insert:").append(result).toString());
			con.commit();
		} catch(SQLException e) {
			ISSException sqlException  = new ISSException(logger.formatMessage("CIHIT50004E"), e);
			logger.debug(this, methodName, new StringBuilder("Failed to execute db query: ").append(sql1).toString());
			logger.exception(this, methodName, sqlException);
			throw sqlException;
		} finally {
			ISSException dbException = null;

		      if (pStmt != null) {
		        try {
		          pStmt.close();
		        } catch (Throwable ex1) {
		          dbException = new ISSException(
		            logger.formatMessage("CIHIT50013E"), ex1);
		          logger.exception(this, methodName, dbException);
		        }
		      }

		      if (con != null) {
		        try {
		          con.close();
		        } catch (Throwable ex1) {
		          dbException = new ISSException(
		            logger.formatMessage("CIHIT50014E"), ex1);
		          logger.exception(this, methodName, dbException);
		        }
		        con = null;
		      }
		      if (dbException != null) {
		        throw dbException;
		      }
		}

		logger.traceExit(this, methodName);
		return result;
	}

	/**
	 * Deletes a category's three Quartz jobs and their triggers from the scheduler tables in one
	 * transaction. Trigger names follow the pattern 'Mean'+name+'HLD' in group 'TriggerMean'+name,
	 * and likewise for Peak and OffPeak. Job names are 'CalculateMean'+name+'HLD' in group
	 * 'Statistics' and 'CalculateEstimatePeak'/'CalculateEstimateOffPeak'+name+'HLD' in group
	 * 'Weights'.
	 */
	public int[] removeJobDetails(String strCatName) throws ISSException {

		String methodName = "removeJobDetails";
		// The name is escaped once here, and every statement below reuses the escaped value.
		strCatName = sqlText(strCatName);
		logger.traceEntry(this, methodName);

		Connection con = getConnection_OP();
		Statement stRemove = null;
		String jobNamePeak = new StringBuilder("CalculateEstimatePeak").append(strCatName).append("HLD").toString();
		String jobNameOffPeak = new StringBuilder("CalculateEstimateOffPeak").append(strCatName).append("HLD").toString();
		String jobNameMean = new StringBuilder("CalculateMean").append(strCatName).append("HLD").toString();

		String sqlQCTrig_Mean = new StringBuilder("DELETE FROM ")
				.append(schema_op)
				.append("QRTZ_CRON_TRIGGERS where TRIGGER_NAME = 'Mean")
				.append(strCatName).append("HLD' AND TRIGGER_GROUP ='TriggerMean")
				.append(strCatName).append("'").toString();
		String sqlQCTrig_Peak = new StringBuilder("DELETE FROM ")
				.append(schema_op)
				.append("QRTZ_CRON_TRIGGERS where TRIGGER_NAME = 'Peak")
				.append(strCatName).append("HLD' AND TRIGGER_GROUP ='TriggerPeak")
				.append(strCatName).append("'").toString();
		String sqlQCTrig_OffPeak = new StringBuilder("DELETE FROM ")
				.append(schema_op)
				.append("QRTZ_CRON_TRIGGERS where TRIGGER_NAME = 'OffPeak")
				.append(strCatName).append("HLD' AND TRIGGER_GROUP ='TriggerOffPeak")
				.append(strCatName).append("'").toString();

		String sqlQTrig_Mean = new StringBuilder("DELETE FROM ")
				.append(schema_op)
				.append("QRTZ_TRIGGERS where TRIGGER_NAME = 'Mean")
				.append(strCatName).append("HLD' AND TRIGGER_GROUP ='TriggerMean")
				.append(strCatName).append("'").toString();
		String sqlQTrig_Peak = new StringBuilder("DELETE FROM ")
				.append(schema_op)
				.append("QRTZ_TRIGGERS where TRIGGER_NAME = 'Peak")
				.append(strCatName).append("HLD' AND TRIGGER_GROUP ='TriggerPeak")
				.append(strCatName).append("'").toString();
		String sqlQTrig_OffPeak = new StringBuilder("DELETE FROM ")
				.append(schema_op)
				.append("QRTZ_TRIGGERS where TRIGGER_NAME = 'OffPeak")
				.append(strCatName).append("HLD' AND TRIGGER_GROUP ='TriggerOffPeak")
				.append(strCatName).append("'").toString();

		String sqlQJobDtl_Mean = new StringBuilder("DELETE FROM ")
				.append(schema_op)
				.append("QRTZ_JOB_DETAILS where JOB_NAME = '")
				.append(jobNameMean).append("' AND JOB_GROUP ='Statistics'").toString();
		String sqlQJobDtl_Peak = new StringBuilder("DELETE FROM ")
				.append(schema_op)
				.append("QRTZ_JOB_DETAILS where JOB_NAME = '")
				.append(jobNamePeak).append("' AND JOB_GROUP ='Weights'").toString();
		String sqlQJobDtl_OffPeak = new StringBuilder("DELETE FROM ")
				.append(schema_op)
				.append("QRTZ_JOB_DETAILS where JOB_NAME = '")
				.append(jobNameOffPeak).append("' AND JOB_GROUP ='Weights'").toString();
		int[] result;

		try{
			stRemove = con.createStatement();
			// Cron trigger rows are deleted first, then trigger rows, then job details, following
			// the links between the Quartz tables from cron trigger to trigger to job.
			con.setAutoCommit(false);
			//Clearing de data in schema_op


			stRemove.addBatch(sqlQCTrig_Mean);
			logger.trace(this, methodName, new StringBuilder("Adding Batch: ").append(sqlQCTrig_Mean).toString());
			stRemove.addBatch(sqlQCTrig_Peak);
			logger.trace(this, methodName, new StringBuilder("Adding Batch: ").append(sqlQCTrig_Peak).toString());
			stRemove.addBatch(sqlQCTrig_OffPeak);
			logger.trace(this, methodName, new StringBuilder("Adding Batch: ").append(sqlQCTrig_OffPeak).toString());

			stRemove.addBatch(sqlQTrig_Mean);
			logger.trace(this, methodName, new StringBuilder("Adding Batch: ").append(sqlQTrig_Mean).toString());
			stRemove.addBatch(sqlQTrig_Peak);
			logger.trace(this, methodName, new StringBuilder("Adding Batch: ").append(sqlQTrig_Peak).toString());
			stRemove.addBatch(sqlQTrig_OffPeak);
			logger.trace(this, methodName, new StringBuilder("Adding Batch: ").append(sqlQTrig_OffPeak).toString());

			stRemove.addBatch(sqlQJobDtl_Mean);
			logger.trace(this, methodName, new StringBuilder("Adding Batch: ").append(sqlQJobDtl_Mean).toString());
			stRemove.addBatch(sqlQJobDtl_Peak);
			logger.trace(this, methodName, new StringBuilder("Adding Batch: ").append(sqlQJobDtl_Peak).toString());
			stRemove.addBatch(sqlQJobDtl_OffPeak);
			logger.trace(this, methodName, new StringBuilder("Adding Batch: ").append(sqlQJobDtl_OffPeak).toString());

			// Holds one row count per statement, in the nine-statement order above.
			result = stRemove.executeBatch();

			con.commit();
			// Auto-commit is restored only after a successful commit. On failure, closeAll closes
			// the connection without restoring it.
			con.setAutoCommit(true);
		}catch(SQLException e) {
			ISSException sqlException = new ISSException(logger.formatMessage("CIHIT50004E"), e);
			logger.debug(this, methodName, "Failed to execute db query...");

			try
			{
				con.rollback();
			} catch (SQLException e1)
			{
				// If the rollback fails, the exception thrown still wraps the original batch error
				// e, not the rollback error.
				ISSException sqlExcep = new ISSException(logger.formatMessage("CIHIT50004E"), e);
				logger.debug(this, methodName, "Exception rolling back...");
				throw sqlExcep;
			}
			logger.exception(this, methodName, sqlException);
			throw sqlException;
		} finally {
			closeAll(methodName, stRemove, con);
		}

		logger.traceExit(this, methodName);

		return result;

	}

	/**
	 * Blanks the cron expressions of the category's Peak, OffPeak and Mean trigger groups in one
	 * transaction. The JOB_TRIGGERS rows are kept, so updateJobTriggersCronEx can fill them in
	 * again later.
	 */
	public int[] clearCronJobsforCat(String strCatName) throws ISSException {

		String methodName = "clearCronJobsforCat";
		strCatName = sqlText(strCatName);
		logger.traceEntry(this, methodName);
		Connection con = getConnection_OP();
		Statement stRemove = null;
		int[] numUpdates = null;


		// Rows are matched by trigger group, 'TriggerPeak'+name and so on, and not by job name.
		String sqlPeak = new StringBuilder("UPDATE ").append(schema_op)
				.append("JOB_TRIGGERS SET CRONEXPRESSION = '' where TRIGGERGROUP = 'TriggerPeak")
				.append(strCatName).append("'").toString();
		String sqlOffPeak = new StringBuilder("UPDATE ").append(schema_op)
				.append("JOB_TRIGGERS SET CRONEXPRESSION = '' where TRIGGERGROUP = 'TriggerOffPeak")
				.append(strCatName).append("'").toString();
		String sqlMean = new StringBuilder("UPDATE ").append(schema_op)
				.append("JOB_TRIGGERS SET CRONEXPRESSION = '' where TRIGGERGROUP = 'TriggerMean")
				.append(strCatName).append("'").toString();


		try{
			stRemove = con.createStatement();
			con.setAutoCommit(false);
			logger.trace(this, methodName, new StringBuilder("Adding Batch: ").append(sqlPeak).toString());
			stRemove.addBatch(sqlPeak);
			logger.trace(this, methodName, new StringBuilder("Adding Batch: ").append(sqlOffPeak).toString());
			stRemove.addBatch(sqlOffPeak);
			logger.trace(this, methodName, new StringBuilder("Adding Batch: ").append(sqlMean).toString());
			stRemove.addBatch(sqlMean);
			numUpdates = stRemove.executeBatch();

			for (int i=0; i < numUpdates.length; i++) {
				if (numUpdates[i] == Statement.SUCCESS_NO_INFO){
					logger.trace(this, methodName, new StringBuilder("Execution ").append(i).append(": unknown number of rows updated").toString());
				} else {
					logger.trace(this, methodName, new StringBuilder("Execution ")
							.append(i).append("successful: ").append(numUpdates[i]).append(" rows updated").toString());
				}
			}

			logger.trace(this, methodName, "Committing the transaction...");
			// Committed explicitly. The returned counts show, for each group, how many rows were
			// blanked.
			con.commit();
			con.setAutoCommit(true);

		}catch(SQLException e) {
			ISSException sqlException = new ISSException(logger.formatMessage("CIHIT50004E"), e);
			logger.debug(this, methodName, "Failed to execute db query...");

			try
			{
				con.rollback();
			} catch (SQLException e1)
			{
				ISSException sqlExcep = new ISSException(logger.formatMessage("CIHIT50004E"), e);
				logger.debug(this, methodName, "Exception rolling back...");
				throw sqlExcep;
			}
			logger.exception(this, methodName, sqlException);
			throw sqlException;
		} finally {
			closeAll(methodName, stRemove, con);
		}

		logger.traceExit(this, methodName);
		return numUpdates;
	}

	/**
	 * Deletes the category's three trigger groups from JOB_TRIGGERS in one transaction, with the
	 * same matching and error handling as clearCronJobsforCat. Here the rows are removed rather
	 * than blanked.
	 */
	public int[] removeAllJobDetailsforCat(String strCatName) throws ISSException {

		String methodName = "removeAllJobDetailsforCat";
		strCatName = sqlText(strCatName);
		logger.traceEntry(this, methodName);
		Connection con = getConnection_OP();
		Statement stRemove = null;
		int[] numUpdates = null;


		String sqlPeak = new StringBuilder("DELETE FROM ").append(schema_op)
				.append("JOB_TRIGGERS where TRIGGERGROUP = 'TriggerPeak")
				.append(strCatName).append("'").toString();
		String sqlOffPeak = new StringBuilder("DELETE FROM ").append(schema_op)
				.append("JOB_TRIGGERS where TRIGGERGROUP = 'TriggerOffPeak")
				.append(strCatName).append("'").toString();
		String sqlMean = new StringBuilder("DELETE FROM ").append(schema_op)
				.append("JOB_TRIGGERS where TRIGGERGROUP = 'TriggerMean")
				.append(strCatName).append("'").toString();


		try{
			stRemove = con.createStatement();
			con.setAutoCommit(false);
			logger.trace(this, methodName, new StringBuilder("Adding Batch: ").append(sqlPeak).toString());
			stRemove.addBatch(sqlPeak);
			logger.trace(this, methodName, new StringBuilder("Adding Batch: ").append(sqlOffPeak).toString());
			stRemove.addBatch(sqlOffPeak);
			logger.trace(this, methodName, new StringBuilder("Adding Batch: ").append(sqlMean).toString());
			stRemove.addBatch(sqlMean);
			numUpdates = stRemove.executeBatch();

			for (int i=0; i < numUpdates.length; i++) {
				if (numUpdates[i] == Statement.SUCCESS_NO_INFO){
					logger.trace(this, methodName, new StringBuilder("Execution ").append(i).append(": unknown number of rows updated").toString());
				} else {
					logger.trace(this, methodName, new StringBuilder("Execution ")
							.append(i).append("successful: ").append(numUpdates[i]).append(" rows updated").toString());
				}
			}

			logger.trace(this, methodName, "Committing the transaction...");
			con.commit();
			con.setAutoCommit(true);

		}catch(SQLException e) {
			ISSException sqlException = new ISSException(logger.formatMessage("CIHIT50004E"), e);
			logger.debug(this, methodName, "Failed to execute db query...");

			try
			{
				con.rollback();
			} catch (SQLException e1)
			{
				ISSException sqlExcep = new ISSException(logger.formatMessage("CIHIT50004E"), e);
				logger.debug(this, methodName, "Exception rolling back...");
				throw sqlExcep;
			}
			logger.exception(this, methodName, sqlException);
			throw sqlException;
		} finally {
			closeAll(methodName, stRemove, con);
		}

		logger.traceExit(this, methodName);
		return numUpdates;
	}

	/**
	 * Returns a connection to the operational database that holds JOB_TRIGGERS and the QRTZ_
	 * tables.
	 */
	public Connection getConnection_OP() throws ISSException {

		String methodName = "getConnection_OP";

		logger.traceEntry(this, methodName);
		// Open a database connection

		Connection con = null;

		try
		{
			InitialContext context = new InitialContext();

			// The lookup runs on every call; this local ds hides the static field, which stays
			// tied to the TPTOOL data source.
			DataSource ds = (DataSource)context.lookup("java:comp/env/trans_OP");

			// When the lookup yields null, the method returns null instead of throwing.
			if (ds != null) {
				con = ds.getConnection();
			}

		} catch(SQLException e) {
			ISSException sqlException  = new ISSException(logger.formatMessage("CIHIT50003E"), e);
			logger.exception(this, methodName, sqlException);
			throw sqlException;

		} catch (NamingException e) {
			ISSException namingException = new ISSException(logger.formatMessage("CIHIT50002E", new Object[]{"java:comp/env/tpt_datasource"}),e);
			logger.exception(this, methodName, namingException);
			throw namingException;
		}

		logger.debug(this, methodName, "Got the connection for tpt operational db");

		logger.traceExit(this, methodName);

		return con;
	}

	/**
	 * Reads the FORECAST_INTERVAL setting, an integer used by updatePeriodDetails. That method
	 * divides it by 60 to get minutes per period.
	 */
	public int getForecastInterval() throws ISSException {
		String methodName = "getForecastInterval";
		logger.traceEntry(this, methodName);
		Connection conn = getDBConnection();
		ResultSet rs = null;
		Statement stmt = null;

		String strSelFIntQuery = new StringBuilder("SELECT INT_VALUE FROM ")
		.append(schema)
		.append("TPTOOL_CONFIG WHERE CONFIG_NAME = 'FORECAST_INTERVAL'").toString();

		try
		{
			stmt = conn.createStatement();
			rs = stmt.executeQuery(strSelFIntQuery);
			// Only the first row is read, and the code expects one to exist.
			rs.next();
			// The finally block still closes the result set, statement and connection before this
			// value reaches the caller.
			return rs.getInt("INT_VALUE");

		} catch (SQLException e) {
			ISSException dbException = new ISSException(
					logger.formatMessage("CIHIT50004E", e));
			logger.exception(this, methodName, dbException);
			throw dbException;
		} finally {


			ISSException dbException = null;
			if (rs != null) {
				try {
					rs.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(
							logger.formatMessage("CIHIT50012E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}

			if (stmt != null) {
				try {
					stmt.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(
							logger.formatMessage("CIHIT50013E"), ex1);
					logger.exception(this, methodName, dbException);
				}
			}

			if (conn != null) {
				try {
					// Commits before closing so the read leaves no open transaction on the pooled
					// connection.
					conn.commit();
					conn.close();
				} catch (Throwable ex1) {
					dbException = new ISSException(
							logger.formatMessage("CIHIT50014E"), ex1);
					logger.exception(this, methodName, dbException);
				}
				conn = null;
			}
			if (dbException != null) {
				throw dbException;
			}
		}
	}


	/**
	 * Returns the earliest date in the future, or the earliest of the past
	 * dates when none lies in the future.
	 */
	public Date getNearestDate(ArrayList<Date> Dates) {
		
		Date dtEarliest = null;
		SortedSet<Date> futDate = new TreeSet<Date>();
		Date dtCron;
		// "Now" is taken once, so every date in the list is compared to the same instant.
		Calendar calToday = Calendar.getInstance(); 
		
		for(int i=0; i < Dates.size();i++){
			dtCron = Dates.get(i);
			
			// Strictly after now counts as future. A date equal to now goes to the past branch.
			if(dtCron.after(calToday.getTime())){
				futDate.add(dtCron);
			}else if(dtEarliest == null){
				dtEarliest = dtCron;
			}else{
				if(dtEarliest.after(dtCron))
					dtEarliest = dtCron;
			}
		}
		
		// An empty list returns null, because both the set and dtEarliest stay empty.
		if (futDate.size()==0)
			return dtEarliest;
		
		// The TreeSet keeps future dates in ascending order, so first() is the nearest future
		// date.
		dtEarliest=futDate.first();
		
		return dtEarliest;
		
	}

	/**
	 * Sets the category's job cron expressions to fire two days before its
	 * next holiday.
	 */
	public void updateJobTriggersCronEx(String strCatName, String hCatKey) throws ISSException {

		String methodName = "updateJobTriggersCronEx";
		// The key and name are escaped here because every statement below is built as plain text.
		hCatKey = sqlNumber(hCatKey);
		strCatName = sqlText(strCatName);
		logger.traceEntry(this, methodName);
		Date dtEarliestDate = null ;
		Connection con_op   = getConnection_OP();
		Connection con_hs = getDBConnection();
		Statement stmt = null;
		String strCronEx = "";
		String space = " ";
		String seconds = "0";
		String minutes = "0";
		int month = 1, date = 0;
		String hours = "";
		String sqlMinDate,sqlMean,sqlOffPeak,sqlPeak;
		String strHolWDAY = "?";
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// Compares against today formatted as yyyy-MM-dd. The test is strict, so a holiday
			// that starts today counts as past.
			sqlMinDate = new StringBuilder("SELECT MIN(HLD_BEGINDATE) MINDATE FROM ")
					.append(schema).append("HOLIDAY_LIST WHERE HCAT_KEY = ")
					.append(hCatKey).append(" AND HLD_BEGINDATE > '")
					.append(sdf.format(cal.getTime())).append("'").toString();
			logger.trace(this, methodName, new StringBuilder("Firing Query: ").append(sqlMinDate).toString());
			stmt = con_hs.createStatement();
			ResultSet rs = stmt.executeQuery(sqlMinDate);
			// MIN always returns one row, with a null value when there is no match, so next()
			// lands on a row.
			rs.next();

			java.sql.Date dtMinDB = rs.getDate("MINDATE");

			if(dtMinDB!=null){

				dtEarliestDate = dtMinDB;
				logger.trace(this, methodName, new StringBuilder("Earliest holiday dates in future for this category: ").append(dtEarliestDate).toString());
			} else {

				logger.trace(this, methodName, "No holiday dates in future for this category");
				// With no future date, the earliest date ever recorded for the category is used,
				// so a schedule is still set.
				sqlMinDate = new StringBuilder("SELECT MIN(HLD_BEGINDATE) MINDATE FROM ")
					.append(schema).append("HOLIDAY_LIST WHERE HCAT_KEY = ")
					.append(hCatKey).toString();

				stmt = con_hs.createStatement();
				rs = stmt.executeQuery(sqlMinDate);
				rs.next();

				dtEarliestDate = rs.getDate("MINDATE");

				logger.trace(this, methodName, new StringBuilder("Earliest holiday dates for this category:").append(dtEarliestDate).toString());

			}

			if(dtEarliestDate!=null) {
				cal.setTime(dtEarliestDate);
				// The jobs fire two days before the holiday. A holiday on day 10 of month 6 gives
				// day 8 of month 6, and day 1 steps back into the previous month through Calendar.
				cal.add(Calendar.DAY_OF_MONTH, -2);
				date = cal.get(Calendar.DAY_OF_MONTH);
				month = cal.get(Calendar.MONTH) + 1;
				hours = "2";
				// Quartz cron fields are seconds, minutes, hours, day of month, month and day of
				// week. '?' leaves the weekday open, so "0 0 2 8 6 ?" fires at 2:00 on that day
				// every year.
				strCronEx = new StringBuilder("0").append(space).append("0")
						.append(space).append(hours).append(space).append(date)
						.append(space).append(month).append(space).append(strHolWDAY).toString();
			} else {
				// With no holidays at all, every cron expression is blanked, as
				// clearCronJobsforCat would do.
				strCronEx ="";
			}

			// Rows are matched by job name, 'CalculateMean'+name+'HLD', and not by trigger group.
			sqlMean = new StringBuilder("UPDATE ").append(schema_op)
					.append("JOB_TRIGGERS SET CRONEXPRESSION ='")
					.append(strCronEx).append("' WHERE JOBNAME = 'CalculateMean")
					.append(strCatName).append("HLD'").toString();
			
			stmt = con_op.createStatement();
			logger.debug(this, methodName, new StringBuilder("Adding batch:").append(sqlMean).toString());

			stmt.addBatch(sqlMean);

			if (dtEarliestDate != null) {
				// The Peak and OffPeak jobs share a day with the Mean job but fire two hours
				// later, at 4:00. With no date found, they get the same blank expression.
				hours = "4";
				strCronEx = new StringBuilder("0").append(space).append("0").append(space).append(hours)
						.append(space).append(date).append(space).append(month)
						.append(space).append(strHolWDAY).toString();
					}

			sqlPeak = new StringBuilder("UPDATE ").append(schema_op)
					.append("JOB_TRIGGERS SET CRONEXPRESSION  ='")
					.append(strCronEx)
					.append("' WHERE JOBNAME = 'CalculateEstimatePeak")
					.append(strCatName).append("HLD'").toString();
			sqlOffPeak = new StringBuilder("UPDATE ").append(schema_op)
					.append("JOB_TRIGGERS SET CRONEXPRESSION  ='")
					.append(strCronEx).append("' WHERE JOBNAME = 'CalculateEstimateOffPeak")
					.append(strCatName).append("HLD'").toString();

			logger.debug(this, methodName, new StringBuilder("Adding batch:").append(sqlPeak).toString());

			stmt.addBatch(sqlPeak);
			logger.debug(this, methodName, new StringBuilder("Adding batch:").append(sqlOffPeak).toString());

			stmt.addBatch(sqlOffPeak);

			int[] numUpdates = stmt.executeBatch();

			for (int i=0; i < numUpdates.length; i++) {
				if (numUpdates[i] == Statement.SUCCESS_NO_INFO){
					logger.trace(this, methodName, new StringBuilder("Execution ")
					.append(i).append(": unknown number of rows updated").toString());
				} else {
					logger.trace(this, methodName, new StringBuilder("Execution ")
					.append(i).append("successful: ").append(numUpdates[i]).append(" rows updated").toString());
				}
			}

			logger.trace(this, methodName, "Committing the transaction...");
			// Only the operational connection is committed; the holiday connection was used for
			// reads only.
			con_op.commit();

		}catch(SQLException e) {
			ISSException sqlException = new ISSException(logger.formatMessage("CIHIT50004E"), e);
			logger.debug(this, methodName, "Failed to execute db Batch queries...");
			logger.exception(this, methodName, sqlException);
			throw sqlException;

		} finally {
			 ISSException dbException = null;

			    if (stmt != null) {
			      try {
			        stmt.close();
			      } catch (Throwable ex1) {
			        dbException = new ISSException(
			          logger.formatMessage("CIHIT50013E"), ex1);
			        logger.exception(this, methodName, dbException);
			      }
			    }

			    if (con_op != null) {
			      try {
			    	  con_op.close();
			      } catch (Throwable ex1) {
			        dbException = new ISSException(
			          logger.formatMessage("CIHIT50014E"), ex1);
			        logger.exception(this, methodName, dbException);
			      }
			      con_op = null;
			    }
			    // The holiday connection is closed through closeAll, so a failure to close it is
			    // logged but never thrown.
			    closeAll(methodName, null, con_hs);
			    if(dbException!=null)
			    	throw dbException;
		}
		logger.traceExit(this, methodName);
	}

	/**
	 * Like updateJobTriggersCronEx, but also takes the given holiday date into
	 * account when choosing the next holiday.
	 */
	public void updateJobTriggersWith_CronEx(String strCatName, String hCatKey,Date dtHolDate) throws ISSException {

		String methodName = "updateJobTriggersWith_CronEx";
		hCatKey = sqlNumber(hCatKey);
		strCatName = sqlText(strCatName);
		logger.traceEntry(this, methodName);
		Date dtEarliestDate = null ;
		Connection con_op   = getConnection_OP();
		Connection con_hs = getDBConnection();
		Statement stmt = null;
		String strCronEx = "";
		String space = " ";
		String seconds = "0";
		String minutes = "0";
		int month = 1, date = 0;
		String hours = "";
		String sqlMinDate,sqlMean,sqlOffPeak,sqlPeak;
		String strHolWDAY = "?";
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			sqlMinDate = new StringBuilder("SELECT MIN(HLD_BEGINDATE) MINDATE FROM ")
					.append(schema).append("HOLIDAY_LIST WHERE HCAT_KEY = ")
					.append(hCatKey).append(" AND HLD_BEGINDATE > '")
					.append(sdf.format(cal.getTime())).append("'").toString();
			logger.trace(this, methodName, new StringBuilder("Firing Query: ").append(sqlMinDate).toString());
			stmt = con_hs.createStatement();
			ResultSet rs = stmt.executeQuery(sqlMinDate);
			rs.next();

			java.sql.Date dtMinDB = rs.getDate("MINDATE");

			if(dtMinDB!=null){
				logger.trace(this, methodName, new StringBuilder("Earliest holiday dates in future for this category: ").append(dtMinDB).toString());
				// When dtHolDate is also in the future, the earlier of it and the stored minimum
				// wins. On a tie, dtHolDate is kept.
				if (dtHolDate.after(cal.getTime())){
					if (dtHolDate.after(dtMinDB))
						dtEarliestDate = dtMinDB;
					else
						dtEarliestDate = dtHolDate;
				}else{
					// A past dtHolDate is ignored as long as the table holds any future date.
					logger.trace(this, methodName, "Ignore holiday date...its in the past and there are future dates in db");
					dtEarliestDate = dtMinDB;
				}

			} else {

				// With no future date stored, a future dtHolDate is used directly and the second
				// query is skipped.
				if (dtHolDate.after(cal.getTime())){
					dtEarliestDate = dtHolDate;
				}
				else {
					logger.trace(this, methodName, "No holiday dates in future for this category");
					sqlMinDate = new StringBuilder("SELECT MIN(HLD_BEGINDATE) MINDATE FROM ")
						.append(schema).append("HOLIDAY_LIST WHERE HCAT_KEY = ")
						.append(hCatKey).toString();

					stmt = con_hs.createStatement();
					rs = stmt.executeQuery(sqlMinDate);
					rs.next();

					dtMinDB = rs.getDate("MINDATE");
					// With dtHolDate and all stored dates in the past, the earliest of all of them
					// is used. A null MIN means the category has no stored dates, and dtHolDate is
					// used.
					if (dtMinDB == null || dtHolDate.before(dtMinDB))
						dtEarliestDate = dtHolDate;
					else
						dtEarliestDate = dtMinDB;

					logger.trace(this, methodName, new StringBuilder("Earliest holiday dates for this category:").append(dtEarliestDate).toString());
				}

			}

			if(dtEarliestDate!=null) {
				cal.setTime(dtEarliestDate);
				cal.add(Calendar.DAY_OF_MONTH, -2);
				date = cal.get(Calendar.DAY_OF_MONTH);
				month = cal.get(Calendar.MONTH) + 1;
				hours = "2";
				strCronEx = new StringBuilder("0").append(space).append("0")
						.append(space).append(hours).append(space).append(date)
						.append(space).append(month).append(space).append(strHolWDAY).toString();
			} else {
				strCronEx ="";
			}

			sqlMean = new StringBuilder("UPDATE ").append(schema_op)
					.append("JOB_TRIGGERS SET CRONEXPRESSION ='")
					.append(strCronEx).append("' WHERE JOBNAME = 'CalculateMean")
					.append(strCatName).append("HLD'").toString();
			
			stmt = con_op.createStatement();
			logger.debug(this, methodName, new StringBuilder("Adding batch:").append(sqlMean).toString());

			stmt.addBatch(sqlMean);

			if (dtEarliestDate != null) {
				hours = "4";
				strCronEx = new StringBuilder("0").append(space).append("0").append(space).append(hours)
						.append(space).append(date).append(space).append(month)
						.append(space).append(strHolWDAY).toString();
					}

			sqlPeak = new StringBuilder("UPDATE ").append(schema_op)
					.append("JOB_TRIGGERS SET CRONEXPRESSION  ='")
					.append(strCronEx)
					.append("' WHERE JOBNAME = 'CalculateEstimatePeak")
					.append(strCatName).append("HLD'").toString();
			sqlOffPeak = new StringBuilder("UPDATE ").append(schema_op)
					.append("JOB_TRIGGERS SET CRONEXPRESSION  ='")
					.append(strCronEx).append("' WHERE JOBNAME = 'CalculateEstimateOffPeak")
					.append(strCatName).append("HLD'").toString();

			logger.debug(this, methodName, new StringBuilder("Adding batch:").append(sqlPeak).toString());

			stmt.addBatch(sqlPeak);
			logger.debug(this, methodName, new StringBuilder("Adding batch:").append(sqlOffPeak).toString());

			stmt.addBatch(sqlOffPeak);

			int[] numUpdates = stmt.executeBatch();

			for (int i=0; i < numUpdates.length; i++) {
				if (numUpdates[i] == Statement.SUCCESS_NO_INFO){
					logger.trace(this, methodName, new StringBuilder("Execution ")
					.append(i).append(": unknown number of rows updated").toString());
				} else {
					logger.trace(this, methodName, new StringBuilder("Execution ")
					.append(i).append("successful: ").append(numUpdates[i]).append(" rows updated").toString());
				}
			}

			logger.trace(this, methodName, "Committing the transaction...");
			con_op.commit();

		}catch(SQLException e) {
			ISSException sqlException = new ISSException(logger.formatMessage("CIHIT50004E"), e);
			logger.debug(this, methodName, "Failed to execute db Batch queries...");
			logger.exception(this, methodName, sqlException);
			throw sqlException;

		} finally {
			 ISSException dbException = null;

			    if (stmt != null) {
			      try {
			        stmt.close();
			      } catch (Throwable ex1) {
			        dbException = new ISSException(
			          logger.formatMessage("CIHIT50013E"), ex1);
			        logger.exception(this, methodName, dbException);
			      }
			    }

			    if (con_op != null) {
			      try {
			    	  con_op.close();
			      } catch (Throwable ex1) {
			        dbException = new ISSException(
			          logger.formatMessage("CIHIT50014E"), ex1);
			        logger.exception(this, methodName, dbException);
			      }
			      con_op = null;
			    }
			    closeAll(methodName, null, con_hs);
			    if(dbException!=null)
			    	throw dbException;
		}
		logger.traceExit(this, methodName);
	}

	/**
	 * Reads the category's three HLDAdapter rows from JOB_TRIGGERS and schedules each with the
	 * default Quartz scheduler. Each uses the job class named in the tpt_scheduler bundle and the
	 * stored cron expression.
	 */
	public void reloadJobs(String strCatName) throws ISSException {
		String method = "reloadJobs";
		logger.traceEntry(this,"reloadJobs");

		String sql =null;

		logger.info(this, "reloadJobs", "Refreshing Holiday Quartz Cron Jobs...");

		Connection con_op = null;
		PreparedStatement prest = null;
		try
		{
			con_op = getConnection_OP();


			ResultSet rs = null;
			// Loading the bundle sets the public properties field as a side effect of this call.
			properties = ResourceBundle.getBundle("com.ibm.iss.tpt.resources.tpt_scheduler");

			// SELECT * ties the positional reads below to the table's column order.
			sql = new StringBuilder("SELECT * FROM ").append(schema_op).append("JOB_TRIGGERS WHERE JOBTYPE='HLDAdapter' and (TRIGGERNAME = ? OR TRIGGERNAME = ? or TRIGGERNAME = ?)").toString();

			prest = con_op.prepareStatement(sql);
			// The names are bound as parameters, so no escaping is needed here, unlike the
			// plain-text methods.
			prest.setString(1, new StringBuilder("Mean").append(strCatName).append("HLD").toString());
			prest.setString(2, new StringBuilder("Peak").append(strCatName).append("HLD").toString());
			prest.setString(3, new StringBuilder("OffPeak").append(strCatName).append("HLD").toString());
			// looking for jobs and triggers
			rs = prest.executeQuery();

			while (rs.next()) {

				// Columns 1 to 5 are read by position and logged as job name, job group, trigger
				// name, trigger group and cron expression.
				String job_name = rs.getString(1);
				String job_group = rs.getString(2);
				String trigger_name = rs.getString(3);
				String trigger_group = rs.getString(4);
				String cron_ex = rs.getString(5);

				// The class name comes from the bundle and is loaded for every row. A missing
				// class ends the whole loop through the ClassNotFoundException handler.
				@SuppressWarnings("unchecked")
				Class<? extends Job> job_class = (Class<? extends Job>) Class.forName(properties.getString("job_class"));

				JobDetail job = null;

				try{
					// getDefaultScheduler returns the shared default instance, so both lookups in
					// this loop act on the same scheduler.
					Scheduler sch = StdSchedulerFactory.getDefaultScheduler();
		            sch.start();
					logger.info(this, "reloadJobs", new StringBuilder("Building Job_name:").append(job_name).append("; job_group:").append(job_group).toString());

					job = JobBuilder.newJob(job_class).withIdentity(job_name, job_group).build();

				}catch (SchedulerException ee){
					logger.info(this, "reloadJobs", "Object Already Exists...");
					logger.info(this, "reloadJobs", new StringBuilder("Job_name:").append(job_name).append("; job_group:").append(job_group).toString());

				}

				try {
					logger.info(this, "reloadJobs", new StringBuilder("Building Trigger_name:").append(trigger_name).append(";trigger_group:").append(trigger_group).toString());
					logger.info(this, "reloadJobs", new StringBuilder("Building cron_ex:").append(cron_ex).toString());


					// The trigger takes its identity and cron schedule from the row and is tied to
					// the job built above.
					Trigger trigger = TriggerBuilder.newTrigger().withIdentity(trigger_name, trigger_group)
							.withSchedule(CronScheduleBuilder.cronSchedule(cron_ex))
							.forJob(job)
							.build();

					Scheduler sch = StdSchedulerFactory.getDefaultScheduler();
		            sch.scheduleJob(job, trigger);

					logger.info(this, "reloadJobs", "Scheduled the Job...");
				} catch(SchedulerException se){
					logger.info(this, "reloadJobs", "Object Already Exists");
					logger.info(this, "reloadJobs", new StringBuilder("Trigger_name\t:").append(trigger_name).append("; trigger_group:").append(trigger_group).toString());

				} catch (ParseException e)
				{
					logger.info(this, "reloadJobs", "ParseException: Object Already Exists");
				}
			}

			try
			{
				// The connection is closed here on success, and closeAll closes it again in the
				// finally block.
				con_op.close();
			} catch (SQLException e)
			{
				logger.debug(this, "reloadJobs", "Error while closing data base connection");
				ISSException sqlException = new ISSException(logger.formatMessage("CIHIT50014E"), e);
				logger.exception(this, "reloadJobs", sqlException);
				throw sqlException;
			}

		} catch (SQLException e) {
			ISSException sqlException = new ISSException(logger.formatMessage("CIHIT50004E"), e);

			logger.debug(this, "reloadJobs", new StringBuilder("Failed to execute db query: ").append(sql).toString());
			logger.exception(this, "reloadJobs", sqlException);

		} catch(ClassNotFoundException ne) {

			ISSException sqlException = new ISSException(logger.formatMessage("CIHIT50004E"), ne);
			logger.debug(this, "reloadJobs", "Not able to load the Class file...");
			logger.exception(this, "reloadJobs", sqlException);

		} finally {
			closeAll(method, prest, con_op);
		}
		logger.traceExit(this, "reloadJobs");
	}

	/**
	 * Checks whether a category row has both the given key and the given name. A key that is not
	 * numeric returns false without querying.
	 */
	public Boolean CatExists(String strCatName,String strCatKey) throws ISSException{

		String methodName = "CatExists";

		logger.traceEntry(this, methodName);
		Connection conn = getDBConnection();
		ResultSet rs = null;
		PreparedStatement stmt = null;
		try{
			// Integer.parseInt rejects non-numeric keys and keys outside the int range, and both
			// lead to the NumberFormatException branch.
			Integer iCatKey = Integer.parseInt(strCatKey);
			
			String strSelCatQuery = new StringBuilder("SELECT HLD_CAT_NAME, HCAT_KEY FROM ").append(schema)
							.append("HOLIDAY_CATEGORY WHERE HCAT_KEY = ?")
							.append(" AND HLD_CAT_NAME = ?").toString();
	
			
			stmt = conn.prepareStatement(strSelCatQuery);
			stmt.setInt(1, iCatKey);
			stmt.setString(2, strCatName);
			rs = stmt.executeQuery();
	
			// One matching row is enough. The result set is not closed explicitly and ends with
			// the statement.
			if (rs.next() == false){
				logger.trace(this, methodName, new StringBuilder("No Category in database by Category Key:").append(strCatKey).append("and Category Name: ").append(strCatName).toString());
				return false;
			}else{
				logger.trace(this, methodName, "It is a valid category and Category Name...");
				return true;
			}
		}catch(NumberFormatException n){
			return false;
		}catch(SQLException s){
			ISSException dbException = new ISSException(
					logger.formatMessage("CIHIT50004E", s));
			logger.exception(this, methodName, dbException);
			throw dbException;
		}finally {
				ISSException dbException = null;

			    if (stmt != null) {
			      try {
			        stmt.close();
			      } catch (Throwable ex1) {
			        dbException = new ISSException(
			          logger.formatMessage("CIHIT50013E"), ex1);
			        logger.exception(this, methodName, dbException);
			      }
			    }

			    if (conn != null) {
			      try {
			    	
			        conn.close();
			      } catch (Throwable ex1) {
			        dbException = new ISSException(
			          logger.formatMessage("CIHIT50014E"), ex1);
			        logger.exception(this, methodName, dbException);
			      }
			      conn = null;
			    }if(dbException!=null)
			    	throw dbException;
			    // traceExit sits in the finally block, so it is logged on the true, false and
			    // error paths.
			    logger.traceExit(this,methodName);
			}
	}
}
