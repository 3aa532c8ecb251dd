/*
 * Loads dated vehicle journeys for one service date from a SIRI production timetable XML file and
 * writes them to transmodel.DatedVehicleJourney. A caller sets the date through getInstance, and
 * then load does three things: it refuses the file if rows for that date already exist, parses the
 * file, and passes each timetable to ImportTimeTable. ImportTimeTable builds one
 * DatedVehicleJourneyRecord per journey and registers it with addRecord. store later drains the
 * registered records and calls Add on each, logging progress in steps of ten percent. The static
 * date is shared by every call on the single instance. The two static check methods list journeys
 * dated today or later that reference a given row of another table.
 */
package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.common.InfrastructureData;
import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.csvparser.CSVFieldStream;
import com.ibm.iss.trans.vap.fieldstream.DBFieldStream;
import com.ibm.iss.trans.vap.infrastructure.DBConnection;
import com.ibm.iss.trans.vap.infrastructure.Loader;
import com.ibm.iss.trans.vap.logger.Logger;
import com.ibm.iss.trans.vap.siri.DatedTimetableVersionFrameStructure;
import com.ibm.iss.trans.vap.siri.DatedVehicleJourneyStructure;
import com.ibm.iss.trans.vap.siri.ProductionTimetableDeliveryStructure;
import com.ibm.iss.trans.vap.siri.SiriXmlParser;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.xml.sax.InputSource;

public class DatedVehicleJourneyFactory extends DataRecordLoader {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n5725D70\n\n(C) Copyright Example Vendor Corp. 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor Corp.\n\n";

    /**
     * Private, so the only instance is the one held in instance and returned by getInstance.
     */
    private DatedVehicleJourneyFactory() {

    }

    private static DataRecordLoader instance = new DatedVehicleJourneyFactory();

    public final static String TABLE_NAME = "DATEDVEHICLEJOURNEY";
    public final static String RECORD_NAME = "DatedVehicleJourney";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getRecordName() {
        return RECORD_NAME;
    }

    /**
     * Service date given to every record built by ImportTimeTable. Only getInstance with a
     * non-null argument sets it, so getInstance(null) keeps the last date set.
     */
    static Date date;

    /**
     * The same instance is returned for every call. Passing a date changes the shared date for all
     * later loads and imports, so it must be set before load.
     */
    public static DataRecordLoader getInstance(Date curdate) {
        if (curdate != null) {
            date = curdate;
        }
        return instance;
    }

    @Override
    public void load(String recordFile, boolean force) throws Exception {
        String funcName = "load(String,boolean)";
        // checkDate returns true when rows for this date already exist. The load then stops with
        // an exception before the file is read, so a date that already has rows is not imported
        // again.
        if (checkDate(date)) {
            DateFormat df = InfrastructureData.getDateFormatInUTC("yyyy-MM-dd");
            Logger.error(DatedVehicleJourneyFactory.class, funcName, LogMsg.CIHVP2057E, "[" + df.format(date) + "]");

            throw new Exception(Logger.getLocalizedStr(LogMsg.CIHVP2058E.toString()) + " " + "PTT");
        }
        // A missing path or a directory is rejected here, before parsing.
        File xmlfile = new File(recordFile);
        if (!xmlfile.isFile()) {
            Logger.error(DatedVehicleJourneyFactory.class, funcName, LogMsg.CIHVP2059E, recordFile);
            throw new Exception(Logger.getLocalizedStr(LogMsg.CIHVP2058E.toString()) + " " + "PTT");
        }

        List<ProductionTimetableDeliveryStructure> productionTimetables = null;
        // A parse failure is logged and rethrown, so no records are added for this file.
        try {
            // sync PTT data from XML

            SiriXmlParser parser = new SiriXmlParser(new InputSource(recordFile));
            productionTimetables = parser.load();

        } catch (Exception e) {
            Logger.error(DatedVehicleJourneyFactory.class, funcName, LogMsg.CIHVP2060E, e.getMessage());
            throw e;
        }
        try {
            // Each timetable is removed from the front of the list as it is processed, so the list
            // is empty once the loop finishes.
            while (!productionTimetables.isEmpty()) {
                ProductionTimetableDeliveryStructure productionTimetable = productionTimetables.remove(0);

                ImportTimeTable(productionTimetable);

            }

        } catch (Exception e) {
            // The first timetable that throws stops the loop, and its message is written to the
            // file path plus ".err". For example, "ptt.xml" writes to "ptt.xml.err". The exception
            // is not rethrown, so load returns normally with state set to false.
            setState(false);
            if (ferr == null) {
                ferr = new BufferedWriter(new FileWriter(recordFile + ".err"));
            }
            ferr.write(e.getMessage());
            ferr.newLine();
            Logger.error(DatedVehicleJourneyFactory.class, funcName, LogMsg.CIHVP2061E, recordFile);
        } finally {
            // Closing and clearing ferr means the next load opens a new writer, and FileWriter
            // without append replaces any earlier .err file.
            if (ferr != null) {
                ferr.flush();
                ferr.close();
                ferr = null;
            }
        }
    }

    /**
     * Counts the journey rows stored for the given day. The UTC calendar makes the JDBC date match
     * the UTC day used when rows are inserted. The result is true when at least one row exists.
     */
    public boolean checkDate(Date date) throws SQLException {
        PreparedStatement pstmt = DBConnection.getPreparedStatement(
                "SELECT COUNT(*) FROM transmodel.DatedVehicleJourney WHERE DATE=?", false);
        Calendar calendar = InfrastructureData.getCalendar("UTC");
        pstmt.setDate(1, new java.sql.Date(date.getTime()), calendar);
        ResultSet rs = pstmt.executeQuery();
        long count = 0;
        if (rs.next()) {
            count = rs.getInt(1);
        }

        pstmt.clearParameters();
        return (count > 0);
    }

    /**
     * Drains every frame and every journey in it. The date is set on each new record before
     * importFromXML because the record's extId is built from it. A journey's error does not stop
     * the others. All messages are gathered and thrown together at the end, and load catches them
     * and writes them to the .err file.
     */
    public void ImportTimeTable(ProductionTimetableDeliveryStructure productionTimetable) throws Exception {
        String funcName = "ImportTimeTable(ProductionTimetableDeliveryStructure)";
        DatedVehicleJourneyRecord datedVehicleJourney;
        StringBuffer errormsg = new StringBuffer();
        List<DatedTimetableVersionFrameStructure> frames = productionTimetable.getDatedTimetableVersionFrame();
        while (!frames.isEmpty()) {
            DatedTimetableVersionFrameStructure frame = frames.remove(0);
            List<DatedVehicleJourneyStructure> dvjs = frame.getDatedVehicleJourney();
            while (!dvjs.isEmpty()) {
                datedVehicleJourney = new DatedVehicleJourneyRecord();
                datedVehicleJourney.setDate(date);

                try {

                    DatedVehicleJourneyStructure dvj = dvjs.remove(0);
                    datedVehicleJourney.importFromXML(dvj);

                } catch (Exception e) {
                    errormsg.append(e.getMessage());
                }

                // The record is passed to addRecord whether or not importFromXML threw for it.
                addRecord(datedVehicleJourney);

            }
        }

        if (errormsg.length() > 0) {
            String info = "<ProductionTimetableDelivery>";
            Logger.error(DatedVehicleJourneyFactory.class, funcName, LogMsg.CIHVP2068E, info);
            throw new Exception(Logger.getLocalizedStr(LogMsg.CIHVP2068E.toString()) + ": " + info
                    + InfrastructureData.NEWLINE + errormsg.toString());
        }

    }

    @Override
    public DataRecord create() {
        return new DatedVehicleJourneyRecord();
    }

    /**
     * store records to database
     * @throws Exception
     */
    @Override
    public void store() throws Exception
    {
        String funcName = "store()";

        // An empty record map returns before any progress message is logged.
        int size = records.size();
        if ( size == 0 ) {
            return;
        }
        // Progress is logged each time cnt passes the next tenth of size. For example, with size
        // 25 the tenth is 2.5. At cnt 3, 3/2.5 = 1.2 rounds to 1, so "10%" is logged and the next
        // threshold becomes 5.0. At cnt 6 it logs "20%", and at cnt 8 it logs "30%".
        double onetenthsize = size / 10.0;
        double tickcount = onetenthsize;
        int cnt = 1;
        String sInfo = Logger.getLocalizedStr(LogMsg.STR_STORING.toString()) + getRecordName() + ".." ;


        Logger.sInfo(DatedVehicleJourneyFactory.class, funcName, LogMsg.STR_STORING, getRecordName() + ".." );

        // Iterating a copy of the keys lets records.remove run inside the loop. If Add throws, the
        // records not yet reached stay in the map. The order of inserts follows HashSet iteration
        // and is not fixed.
        for(  String key  : new HashSet<String>( records.keySet() ) )
        {
            DataRecord record = records.remove(key);
            record.Add();
            if (cnt > tickcount) {
                double curTick = cnt / onetenthsize;
                long tick = Math.round(curTick);
                Logger.sInfo(CSVFieldStream.class, funcName, "\r" + sInfo + Long.toString(tick * 10) + "%");
                tick++;
                tickcount = tick * onetenthsize;
            }

            cnt++;
        }
        Logger.info(DatedVehicleJourneyFactory.class, funcName, "\r" + sInfo + Logger.getLocalizedStr(LogMsg.STR_DONE.toString()) + "    ");

    }

    @Override
    public DataRecord loadDataRecordFromDB(Object _extId, boolean isExtId) {
        String funcName = "loadDataRecordFromDB(Object,boolean)";
        String extId = (String) _extId;
        String[] s = extId.split("##::");
        String dvjRef = s[0];
        String sDate = s[1];

        DataRecord record = null;
        Calendar calendar = InfrastructureData.getCalendar("UTC");
        try {
            DateFormat df = InfrastructureData.getDateFormatInUTC("yyyy-MM-dd");
            Date date = df.parse(sDate);
            PreparedStatement pstmt = DBConnection.getPreparedStatement("SELECT * FROM transmodel.DatedVehicleJourney WHERE extId=? AND date=?", false);
            pstmt.setString(1, dvjRef);
            pstmt.setDate(2, new java.sql.Date(date.getTime()), calendar);
            ResultSet rs = pstmt.executeQuery();
            DBFieldStream fs = new DBFieldStream(rs);
            // Only the first matching row is read. record stays null when no row matches.
            if ( fs.next() > 0 )
            {
                record = loadDataRecordFromDB(fs);
            }
            fs.close();
        } catch (Exception e) {
            Logger.error(DatedVehicleJourneyFactory.class, funcName, LogMsg.CIHVP2045E);
            Loader.unExpected(e);
        }
        return record;
    }

    @Override
    public boolean getActiveCondition() {
        return false;
    }



    /**
     * Joins each journey to the row of the given table that its fieldName column points at. It
     * keeps rows where that target row has the given extId and deleteTime equal to '1970-01-01
     * 00:00:00', and where the journey's date is today (UTC) or later.
     */
    public static ArrayList<String> checkDVJRefByExtId( String table, String fieldName, String fkExtId ) {
        String funcName = "checkDVJRefByExtId(String,String,String)";
        ArrayList<String>reffers = new ArrayList<String>();
        try {
            String sql = "SELECT S0.extId from "
                + "TRANSMODEL.DATEDVEHICLEJOURNEY S0,"
                + "TRANSMODEL." + table + " S1"
                + " WHERE S0." + fieldName + "=S1.id"
                + " and S1.extId=? AND S1." + "deleteTime='1970-01-01 00:00:00'"
                + " AND Date(S0.date)>=?";
            // The current time is bound as a SQL date, so only the day part applies in the date
            // filter.
            Date date = new Date();
            Calendar calendar = InfrastructureData.getCalendar("UTC");
            PreparedStatement pstmt = DBConnection.getPreparedStatement( sql, false  );
            pstmt.setString(1, fkExtId);
            pstmt.setDate(2, new java.sql.Date(date.getTime()), calendar);

            ResultSet rs = pstmt.executeQuery();
            // Every matching row is read, so the list holds all referring extIds before
            // filtering.
            while (rs.next()) {
                reffers.add ( rs.getString( 1 ) );
            }
            rs.close();
            pstmt.clearParameters();
        } catch (SQLException e) {
            Logger.error(DatedVehicleJourneyFactory.class, funcName, LogMsg.CIHVP2040E, e.getMessage());
            Loader.unExpected(e);
        }

        // drop referrers whose imported record is marked as deleted
        for( Iterator<String> it = reffers.iterator(); it.hasNext(); ) {
            String reffer = it.next();
            // A referrer with no imported record is kept. getInstance(null) leaves the shared date
            // unchanged.
            DataRecord record = DatedVehicleJourneyFactory.getInstance(null).getImpRecord(reffer);
            if ( record != null && record.isDelete()) {
                it.remove();
            }
        }
        return reffers;
    }


    /**
     * Works like checkDVJRefByExtId, but reaches the other table through TargetPassingTime rows.
     * So it finds journeys that have at least one passing time whose fieldName column points at
     * the given row. A journey with several matching passing times can appear more than once.
     */
    public static ArrayList<String> checkTPTRefByExtId( String table, String fieldName, String fkExtId ) {
        String funcName = "checkTPTRefByExtId(String,String,String)";
        ArrayList<String>reffers = new ArrayList<String>();
        try {
            String sql = "SELECT S0.extId from "
                + "TRANSMODEL.DATEDVEHICLEJOURNEY S0,"
                + "TRANSMODEL.TARGETPASSINGTIME S1,"
                + "TRANSMODEL." + table + " S2"
                + " WHERE S0.id = S1.datedvehiclejourneyref"
                + " AND S1." + fieldName + "=S2.id"
                + " AND S2.extId=? AND S2." + "deleteTime='1970-01-01 00:00:00'"
                + " AND Date(S0.date)>=?";
            Date date = new Date();
            Calendar calendar = InfrastructureData.getCalendar("UTC");
            PreparedStatement pstmt = DBConnection.getPreparedStatement( sql, false  );
            pstmt.setString(1, fkExtId);
            pstmt.setDate(2, new java.sql.Date(date.getTime()), calendar);

            ResultSet rs = pstmt.executeQuery();
            // Every matching row is read, so the list holds all referring extIds before
            // filtering.
            while (rs.next()) {
                reffers.add ( rs.getString( 1 ) );
            }
            rs.close();
            pstmt.clearParameters();
        } catch (SQLException e) {
            Logger.error(DatedVehicleJourneyFactory.class, funcName, LogMsg.CIHVP2040E, e.getMessage());
            Loader.unExpected(e);
        }

        // drop referrers whose imported record is marked as deleted
        for( Iterator<String> it = reffers.iterator(); it.hasNext(); ) {
            String reffer = it.next();
            // Only referrers whose imported record is flagged deleted are dropped, and referrers
            // with no imported record stay in the list.
            DataRecord record = DatedVehicleJourneyFactory.getInstance(null).getImpRecord(reffer);
            if ( record != null && record.isDelete()) {
                it.remove();
            }
        }
        return reffers;
    }
}
