/*
 * Inserts one scheduled task row into IICSCHED.SCHTASK. The constructor fixes the
 * eight-placeholder INSERT text, setTaskInfo supplies the task, and setInputParameters copies the
 * task's fields into the placeholders in column order.
 */
package com.ibm.iss.iic.scheduler.dao;

import com.ibm.frameworks.industrial.dao.DBUpdateCommand;
import com.ibm.frameworks.industrial.scheduler.ScheduledTaskInfo;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

public class ScheduleCreateCommand extends DBUpdateCommand {

    static final long serialVersionUID = -6305358015723288074L;
    private static final String copyWriteStmt = "/** \n\t * (C)Copyright Example Vendor 2004, 2003 \n\t * ALL RIGHTS RESERVED \n\t */";
    private static String statement = "INSERT INTO IICSCHED.SCHTASK (CATEGORY,NAME,STARTDATE,ENDDATE,INTERVALNUM,INTERVALMEASURE,STATE,SCHEDULERID) VALUES (?, ?, ?, ?, ?, ?, ?, ?) ";
	/**
	 * Must be set through setTaskInfo before the parameters are bound, because setInputParameters
	 * reads all eight values from it.
	 */
	private ScheduledTaskInfo taskInfo = null;

    public ScheduleCreateCommand() {
        super();
        setStatement(statement);
    }

    /**
     * Binds placeholders 1 to 8 in the order of the INSERT column list. Any exception raised here,
     * including one from a null task or a null start or end date, is rethrown as an SQLException
     * that carries only the original message.
     */
    protected void setInputParameters(CallableStatement preparedStatement) throws SQLException {
        try {
            preparedStatement.setString(1, getTaskInfo().getCategory());
            preparedStatement.setString(2, getTaskInfo().getName());
            preparedStatement.setTimestamp(3, new Timestamp(getTaskInfo().getStartDate().getTime()));
            preparedStatement.setTimestamp(4, new Timestamp(getTaskInfo().getEndDate().getTime()));
            preparedStatement.setInt(5, getTaskInfo().getIntervalSpan());
            preparedStatement.setString(6, getTaskInfo().getIntervalMeasure());
            preparedStatement.setString(7, getTaskInfo().getState());
            preparedStatement.setString(8, getTaskInfo().getSchedulerID());
        } catch (Exception e) {
            e.printStackTrace(System.out);
            throw new SQLException(e.getMessage());
        }
    }

    public static String getCopyWriteStmt() {
        return copyWriteStmt;
    }
	
	public ScheduledTaskInfo getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(ScheduledTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

}
