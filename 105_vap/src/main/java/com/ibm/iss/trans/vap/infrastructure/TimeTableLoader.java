/*
 * Loads production timetable XML files through DatedVehicleJourneyFactory, taking each file's
 * service date from the first ten characters of its name. load processes a whole directory and
 * loadFile a single file; with force set, both first delete that date's rows from the database. A
 * static state flag starts true, is set false by any failed file and stays false until reset,
 * which also resets the factory. Stage reads this flag to decide whether the run passed and
 * whether to store.
 */
package com.ibm.iss.trans.vap.infrastructure;

import com.ibm.iss.trans.vap.common.InfrastructureData;
import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.datamodel.DataRecordLoader;
import com.ibm.iss.trans.vap.datamodel.DatedVehicleJourneyFactory;
import com.ibm.iss.trans.vap.logger.Logger;
import com.ibm.iss.trans.vap.utility.ExtFileNameFilter;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/** 
 * load timetable data Factory.
 */
public class TimeTableLoader {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\n5725D70\n\n(C) Copyright Example Corp. 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

    /**
     * forbid create instance
     */
    private TimeTableLoader() {
    }

    /**
     * <pre>
     * list the productiontimetable.xml files in the directory
     * take the date from the first 10 characters of each file name
     * clear DB for that date or not
     * call DatedVehicleJourneyFactory.load to load each file of PTT.xml
     * </pre>
     * 
     * @param timetableDir
     *            timetable file directory
     * @param force
     *            clear DB first or not
     */
    static void load(String timetableDir, boolean force) throws Exception {
    	String funcName="load(String,boolean)";
        // The date is parsed in UTC, and clearDB binds it with a UTC calendar, so both agree on
        // the same calendar day.
        DateFormat df=InfrastructureData.getDateFormatInUTC("yyyy-MM-dd");
    	ExtFileNameFilter filter = new ExtFileNameFilter("productiontimetable.xml");
    	File dir=new File(timetableDir);
    	File[] files =dir.listFiles(filter);
        if (files == null) { // Either dir does not exist or is not a directory
        	Logger.error(TimeTableLoader.class,funcName, LogMsg.CIHVP2141E,timetableDir);
    		return ;
    	} else {
    		for (int i=0; i<files.length; i++) {
    			File file=files[i];
    			// A file name shorter than ten characters throws StringIndexOutOfBoundsException,
    			// and a prefix not in yyyy-MM-dd form makes df.parse throw ParseException. Either
    			// one aborts the remaining files.
    			String sDate=file.getName().substring(0,10);
    			Date date=df.parse(sDate);
    	        if (force) 
    	        	clearDB(date);
      		    String timetablefile = timetableDir + File.separatorChar + file.getName();
    			Logger.info(TimeTableLoader.class,funcName, LogMsg.STR_LOADING_FROM, timetablefile+"..");
    			DataRecordLoader timetableF = DatedVehicleJourneyFactory.getInstance(date);
    			timetableF.load(timetablefile,false);
    			// The shared DataRecordLoader flag is checked after each file; once one file
    			// fails, this loader's flag stays false for the rest of the directory.
    			if (!DataRecordLoader.getState()) {
    				setState(false);
    			}
    		}
    	}
    }
    
    /**
     * Follows the same steps as one iteration of load, but logs a loaded or failed message for the
     * single file. Stage calls it per file and stores and resets between calls.
     */
    static void loadFile(String filename,String timetableDir, boolean force) throws Exception {
    	String funcName="loadFile(String,String,boolean)";
        DateFormat df=InfrastructureData.getDateFormatInUTC("yyyy-MM-dd");
			String sDate=filename.substring(0,10);
			Date date=df.parse(sDate);
	        if (force) 
	        	clearDB(date);
  		    String timetablefile = timetableDir + File.separatorChar + filename;
			Logger.info(TimeTableLoader.class,funcName, LogMsg.STR_LOADING_FROM, timetablefile+"..");
			DataRecordLoader timetableF = DatedVehicleJourneyFactory.getInstance(date);
			timetableF.load(timetablefile,false);
			if (DataRecordLoader.getState()) {
				Logger.info(Stage.class,funcName,timetablefile+" "+Logger.getLocalizedStr(LogMsg.STR_LOADED.toString()));
			} else {
				setState(false);
				Logger.error(Stage.class,funcName, LogMsg.CIHVP2135E,timetablefile);
			}
    }

    /**
     * Empties both tables outright, passing-time rows before journeys.
     */
    static void clearDB() {
        DBConnection.clearTable("TARGETPASSINGTIME");
        DBConnection.clearTable("DATEDVEHICLEJOURNEY");
    }

    // deletes the timetable records of one date in chunks of 10000 rows
	static void clearDB(Date date) throws SQLException {
        String funcName = "clearDB(Date)";
        PreparedStatement pstmt;
        ResultSet rs;
        int num=0;
        DateFormat df=InfrastructureData.getDateFormatInUTC("yyyy-MM-dd");

        Logger.info(TimeTableLoader.class,funcName, LogMsg.CIHVP2144I, df.format(date));

        // Counts the passing-time rows that belong to journeys of this date, so the loop below
        // knows how many rows remain.
        pstmt = DBConnection.getPreparedStatement("SELECT COUNT(*) from Transmodel.TargetPassingTime WHERE DatedVehicleJourneyRef IN (SELECT id FROM transmodel.DatedVehicleJourney WHERE date=?)", false);
		Calendar calendar=InfrastructureData.getCalendar("UTC");
        pstmt.setDate(1, new java.sql.Date(date.getTime()),calendar);

        rs = pstmt.executeQuery();
        if (rs.next()) {
            int count = rs.getInt(1);
            // Each pass deletes at most 10000 rows and subtracts the number actually deleted;
            // 25000 rows take three statements removing 10000, 10000 and 5000. Passing times go
            // first because they refer to the journeys deleted next.
            while (count > 0) {
                // to delete the relative records in TargetPassingtime
                pstmt.clearParameters();
                // A new prepared statement is obtained on each pass, so its date parameter must be
                // set again before executing.
                pstmt = DBConnection.getPreparedStatement("DELETE FROM (SELECT * FROM Transmodel.TargetPassingTime WHERE DatedVehicleJourneyRef IN (SELECT id FROM transmodel.DatedVehicleJourney WHERE date=? ) FETCH FIRST 10000 ROWS ONLY)",false);
		        pstmt.setDate(1, new java.sql.Date(date.getTime()),calendar);
                num=pstmt.executeUpdate();
                count-=num;
            }
        }
        rs.close();
        pstmt.clearParameters();

        // Journey rows for the date are counted and deleted in the same chunked way, only after
        // their passing times are gone.
        pstmt = DBConnection.getPreparedStatement("SELECT COUNT(*) FROM transmodel.DatedVehicleJourney WHERE DATE=?",false);
        pstmt.setDate(1, new java.sql.Date(date.getTime()),calendar);

        rs = pstmt.executeQuery();
        if (rs.next()) {
            int count = rs.getInt(1);
            while (count > 0) {
                pstmt.clearParameters();
                // to delete the relative records in DatedvehicleJourney
                pstmt = DBConnection.getPreparedStatement("DELETE FROM ( SELECT * FROM transmodel.DatedVehicleJourney WHERE DATE=? FETCH FIRST 10000 ROWS ONLY )",false);
                pstmt.setDate(1, new java.sql.Date(date.getTime()),calendar);
                num=pstmt.executeUpdate();
                count-=num;
            }
        }
        rs.close();
        pstmt.clearParameters();
    }

    /**
     * Shared by load, loadFile and Stage; it starts true and is set back to true only by reset or
     * an explicit setState(true).
     */
    private static boolean state = true;

    public static void setState(boolean state) {
        TimeTableLoader.state = state;
    }

    public static boolean getState() {
        return state;
    }

    public static void store() throws Exception {
        // Passes a null date to getInstance and stores what that factory holds.
        DatedVehicleJourneyFactory.getInstance(null).store();
    }

    /**
     * Restores the flag to true and resets the factory so the next file starts fresh; Stage calls
     * this after each stored file in LoadAndStorePTTs.
     */
    public static void reset() {
		TimeTableLoader.state=true;
		DatedVehicleJourneyFactory.getInstance(null).reset();
    }

}
