/*
 * Holds one dated vehicle journey read from SIRI XML and writes it, with its stop passing times,
 * to the database. importFromXML resolves the journey pattern, service and stop references through
 * their factories. It checks that the service and the pattern's route share a line, and that the
 * first call has a departure time and the last an arrival time. It flags each failure with
 * setLoadFailFlag and throws one exception listing every problem. Add later inserts the journey
 * row, reads back its generated id, and then has AddTargetPassingTime insert the passing times in
 * one batch. The date must be set before importFromXML because the extId is built from it.
 */
package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.common.InfrastructureData;
import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.infrastructure.DBConnection;
import com.ibm.iss.trans.vap.logger.Logger;
import com.ibm.iss.trans.vap.siri.DatedCallStructure;
import com.ibm.iss.trans.vap.siri.DatedVehicleJourneyStructure;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DatedVehicleJourneyRecord extends DataRecord
{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n5725D70\n\n(C) Copyright Example Vendor Corp. 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor Corp.\n\n";

    /**
     * Journey code from the XML. It is stored in the extID column, while extId adds the date.
     */
    String datedVehicleJourneyRef;
    Date date;
    /**
     * An id of 0 means the record came from the import rather than the database. Add replaces it
     * with the stored record before using its id.
     */
    DataRecord journeyPatternRef;
    DataRecord serviceRef;
    /**
     * Passing times kept in call order. AddTargetPassingTime empties this list.
     */
    ArrayList<TargetPassingTime> passingTimes;

    /**
     * Package-private, so records are created through the factory's create or ImportTimeTable.
     */
    DatedVehicleJourneyRecord() {

        passingTimes = new ArrayList<TargetPassingTime>();
    }

    public void setDate(Date date) {
        this.date = date;
    }


    void addPassingTime(TargetPassingTime passingtime) {
        passingTimes.add(passingtime);
    }


    /**
     * Joins the journey code and a yyyy-MM-dd date with "##::". For example, code "J12" gives
     * "J12##::" followed by the date. loadDataRecordFromDB splits keys at the same separator, so
     * both must use it.
     */
    public static String genExtId( String dvjRef, String date ) {
        return
            dvjRef
            + "##::"
            + date;
    }

    void importFromXML(DatedVehicleJourneyStructure datedVehicleJourneystructure) throws Exception {
        String funcName = "importFromXML(DatedVehicleJourneyStructure)";
        DateFormat df = InfrastructureData.getDateFormatInUTC("yyyy-MM-dd");
        StringBuffer errormsg = new StringBuffer();
        this.datedVehicleJourneyRef = datedVehicleJourneystructure.getDatedVehicleJourneyCode();
        // The same journey code on different dates gives different keys, because the date is
        // formatted in UTC.
        this.extId = genExtId( this.datedVehicleJourneyRef, df.format( this.date ) );
        String journeyPatternExtId = datedVehicleJourneystructure.getJourneyPatternRef();
        this.journeyPatternRef = JourneyPatternFactory.getInstance().getRecord(journeyPatternExtId);
        // A missing reference is flagged but does not stop the method, so later checks can add
        // their own messages to the error.
        if (this.journeyPatternRef == null)
        {
            this.setLoadFailFlag();
            String info = "<JourneyPatternRef:" + journeyPatternExtId + ">["
                    + JourneyPatternFactory.getInstance().getTableName() + ":EXTID]";
            Logger.error(DatedVehicleJourneyRecord.class, funcName, LogMsg.CIHVP2064E, info);
            errormsg.append(Logger.getLocalizedStr(LogMsg.CIHVP2064E.toString()) + info + InfrastructureData.NEWLINE);
        }
        String serviceExtId = datedVehicleJourneystructure.getServiceFeatureRef();
        // The service reference is optional and is looked up only when the XML gives one.
        if (serviceExtId != null) {
            this.serviceRef = ServiceFactory.getInstance().getRecord(serviceExtId);
            if (this.serviceRef == null)
            {
                this.setLoadFailFlag();
                String info = "<ServiceFeatureRef:" + serviceExtId + ">[" + ServiceFactory.getInstance().getTableName()
                        + ":EXTID]";
                Logger.error(DatedVehicleJourneyRecord.class, funcName, LogMsg.CIHVP2064E, info);
                errormsg.append(Logger.getLocalizedStr(LogMsg.CIHVP2064E.toString()) + info + InfrastructureData.NEWLINE);
            }
        }
        // The line check runs only when both references resolved, because it follows pattern to
        // route to line.
        if (journeyPatternRef != null && serviceRef != null) {
            JourneyPatternRecord jpnRecord = (JourneyPatternRecord) journeyPatternRef;
            ServiceRecord svcRecord = (ServiceRecord) serviceRef;
            RouteRecord rtRecord = (RouteRecord) jpnRecord.getRouteRef();
            LineRecord lnRecord = (LineRecord) rtRecord.getLineRef();
            // the service must belong to the same line as the journey pattern's route
            if (!svcRecord.getLineRef().extId.equals(lnRecord.extId)) {
                this.setLoadFailFlag();
                String info = "<JourneyPatternRef:" + journeyPatternExtId + ">["
                        + JourneyPatternFactory.getInstance().getTableName() + ":EXTID]" + "," + "<ServiceFeatureRef:"
                        + serviceExtId + ">[" + ServiceFactory.getInstance().getTableName() + ":EXTID]";
                Logger.error(DatedVehicleJourneyRecord.class, funcName, LogMsg.CIHVP2065E, info);
                errormsg.append(Logger.getLocalizedStr(LogMsg.CIHVP2065E.toString()) + info + InfrastructureData.NEWLINE);
            }

        }
        List<DatedCallStructure> datedCalls = datedVehicleJourneystructure.getDatedCall();
        // cnt counts calls from 1. total is taken before the loop because removing calls shrinks
        // the list. With a single call, cnt equals both 1 and total, so that call needs both a
        // departure and an arrival time.
        int cnt = 1;
        int total = datedCalls.size();
        while (!datedCalls.isEmpty()) {
            DatedCallStructure datedCall = datedCalls.remove(0);
            if (cnt == 1 && datedCall.getAimedDepartureTime() == null) {
                this.setLoadFailFlag();
                Logger.error(DatedVehicleJourneyRecord.class, funcName, LogMsg.CIHVP2066E, "<AimedDepartureTime>" + InfrastructureData.NEWLINE);
                String info = Logger.getLocalizedStr(LogMsg.CIHVP2066E.toString()) + "<AimedDepartureTime>";
                errormsg.append(info + InfrastructureData.NEWLINE);

            }
            if (cnt == total && datedCall.getAimedArrivalTime() == null) {
                this.setLoadFailFlag();
                Logger.error(DatedVehicleJourneyRecord.class, funcName, LogMsg.CIHVP2066E, "<AimedArrivalTime>" + InfrastructureData.NEWLINE);
                String info = Logger.getLocalizedStr(LogMsg.CIHVP2066E.toString()) + "<AimedArrivalTime>";
                errormsg.append(info + InfrastructureData.NEWLINE);
            }

            // A passing time is built and added even when the checks above failed.
            TargetPassingTime targetPassingTime = new TargetPassingTime( );
            targetPassingTime.aimedArrivalTime = datedCall.getAimedArrivalTime();
            targetPassingTime.aimedDepartureTime = datedCall.getAimedDepartureTime();
            targetPassingTime.order = datedCall.getOrder();

            DataRecord stopRecord = StopFactory.getInstance().getRecord(datedCall.getStopPointRef());
            // An unresolved stop leaves stopRef null, and AddTargetPassingTime then writes NULL
            // for it.
            if (stopRecord == null)
            {
                this.setLoadFailFlag();
                String info = "<StopPointRef:" + datedCall.getStopPointRef() + ">["
                        + StopFactory.getInstance().getTableName() + ":EXTID]";
                Logger.error(DatedVehicleJourneyRecord.class, funcName, LogMsg.CIHVP2064E, info);
                errormsg.append(Logger.getLocalizedStr(LogMsg.CIHVP2064E.toString()) + info + InfrastructureData.NEWLINE);
            }
            else
            {
                targetPassingTime.stopRef = stopRecord;

            }

            // A failed stop-time check only logs a warning and does not flag the record.
            if ( !targetPassingTime.validateStopTime() ) {
                Logger.warning(DatedVehicleJourneyRecord.class, funcName, LogMsg.CIHVP2067W, "<AimedArrivalTime:" + datedCall.toStringAimedArrivalTime() + ">[" + StopFactory.getInstance().getTableName() + ":" + (stopRecord == null ? datedCall.getStopPointRef() : stopRecord.getExtID()) + "]" );
            }
            this.addPassingTime(targetPassingTime);
            cnt++;
        }

        // The exception carries every message gathered above. ImportTimeTable collects these for
        // the whole timetable.
        if (this.isError()) {

            throw new Exception(Logger.getLocalizedStr(LogMsg.CIHVP2068E.toString()) + "<DatedVehicleJourney:" + this.datedVehicleJourneyRef + ">" + InfrastructureData.NEWLINE + errormsg);
        }

    }



    @Override
    DataRecordLoader getLoader() {
        return DatedVehicleJourneyFactory.getInstance( null );

    }

    @Override
    public void Add() throws Exception
    {
        // A reference built during the import is swapped for its database copy, so the id written
        // below is the stored key.
        if (this.journeyPatternRef.id == 0) { // refer record not loaded from DB.
            this.journeyPatternRef = JourneyPatternFactory.getInstance().getDBRecord(this.journeyPatternRef.extId);
        }

        PreparedStatement pstmt = DBConnection
                .getPreparedStatement(
                        "INSERT INTO transmodel.DatedVehicleJourney"
                                + "(extID,date,journeyPatternRef,journeyShapeInJPRef,DataFrameRef,lastUpdateTime,serviceRef) VALUES(?,?,?,?,?,?,?)",
                        true);
        // The bare journey code goes into extID. loadDataRecordFromDB finds the row with this code
        // plus the date.
        pstmt.setString(1, this.datedVehicleJourneyRef);
        Calendar calendar = InfrastructureData.getCalendar("UTC");
        pstmt.setDate(2, new java.sql.Date(this.date.getTime()), calendar);
        pstmt.setLong(3, this.journeyPatternRef.id);
        // No journey shape or data frame is recorded, so both columns are written as NULL.
        pstmt.setNull(4,java.sql.Types.BIGINT);
        pstmt.setNull(5,java.sql.Types.VARCHAR);
        // lastUpdateTime is the time of this insert, stored in UTC.
        pstmt.setTimestamp(6, new Timestamp(new Date().getTime()), calendar);
        if( serviceRef == null ) {
            pstmt.setNull(7,java.sql.Types.BIGINT);
        } else {
            if (this.serviceRef.id == 0) { // refer record not loaded from DB.
                this.serviceRef = ServiceFactory.getInstance().getDBRecord(this.serviceRef.extId);
            }

            pstmt.setLong(7, this.serviceRef.id );
        }

        pstmt.executeUpdate();
        ResultSet rs = pstmt.getGeneratedKeys();
        // The generated key becomes this record's id, and AddTargetPassingTime uses it as the
        // foreign key. That is why the passing times are inserted only after this step.
        if (rs.next()) {
            this.id = rs.getLong(1);
        }
        rs.close();
        pstmt.clearParameters();

        AddTargetPassingTime();

    }

    /**
     * Turns off auto-commit for the batch, then commits or rolls back the passing times together.
     * The previous auto-commit setting is restored in finally whatever the outcome.
     */
    private void AddTargetPassingTime() throws Exception
    {
        Connection con = DBConnection.getConnection();
        boolean commitFlag = con.getAutoCommit();
        con.setAutoCommit(false);
        Calendar calendar = InfrastructureData.getCalendar("UTC");
        PreparedStatement pstmt = DBConnection
                .getPreparedStatement(
                "INSERT INTO Transmodel.TargetPassingTime"
                        + "(DatedVehicleJourneyRef,StopRef,Order,AimedDepartureTime,AimedArrivalTime)"
                        + " VALUES(?,?,?,?,?)", false);

        // Draining the list means a second Add on the same record inserts no passing times.
        while (!passingTimes.isEmpty()) {
            TargetPassingTime obj = passingTimes.remove(0);
            pstmt.setLong(1, this.id);
            // A null stop is written as NULL. A stop built during the import is first swapped for
            // its database copy to get its id.
            if (obj.stopRef != null) {
                if (obj.stopRef.id == 0) { // refer record not loaded from DB.
                    obj.stopRef = StopFactory.getInstance().getDBRecord(obj.stopRef.extId);
                }
                pstmt.setLong(2, obj.stopRef.id);
            } else {
                pstmt.setNull(2, java.sql.Types.BIGINT);
            }
            pstmt.setLong(3, obj.order);
            if( obj.aimedDepartureTime != null) {
                pstmt.setTimestamp(4, new Timestamp(obj.aimedDepartureTime.getTime()), calendar);
            } else {
                pstmt.setNull(4, java.sql.Types.TIMESTAMP);
            }
            if( obj.aimedArrivalTime != null) {
                pstmt.setTimestamp(5, new Timestamp(obj.aimedArrivalTime.getTime()), calendar);
            } else {
                pstmt.setNull(5, java.sql.Types.TIMESTAMP);
            }

            pstmt.addBatch();
            pstmt.clearParameters();

        }

        try {
            // Any failure in the batch or the commit rolls back and rethrows, so the caller sees
            // the error.
            pstmt.executeBatch();

            con.commit();
        } catch (Exception e) {
            con.rollback();
            throw e;
        } finally {
            con.setAutoCommit(commitFlag);
        }

    }

    @Override
    public void Update() throws Exception
    {
        assert(false);
    }

    @Override
    public void UpdateLog() throws Exception
    {
        assert(false);
    }

    @Override
    public String getRecordName()
    {
        return DatedVehicleJourneyFactory.RECORD_NAME;
    }
}
