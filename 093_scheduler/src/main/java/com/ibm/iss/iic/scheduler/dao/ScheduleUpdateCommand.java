/*
 * Updates scheduled-task rows from a ScheduledTaskInfo, matching each row on category and name.
 * Calling setTaskInfo stores the task and immediately installs the WHERE clause and its binder.
 * setInputParameters then fills the six SET placeholders from that same task, and the inner binder
 * fills the two WHERE placeholders that follow them.
 */
package com.ibm.iss.iic.scheduler.dao;

import com.ibm.frameworks.industrial.dao.DBCommand;
import com.ibm.frameworks.industrial.dao.DBUpdateCommand;
import com.ibm.frameworks.industrial.scheduler.ScheduledTaskInfo;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

public class ScheduleUpdateCommand extends DBUpdateCommand {
	
	static final long serialVersionUID = -6305358015723288071L;
	private static final String copyWriteStmt =  "/** \n\t" + 
												  " * (C)Copyright IBM Corp. 2004, 2003 \n\t" +
												  " * ALL RIGHTS RESERVED \n\t" + 
												  " */";

        /**
         * Holds only the SET part; the WHERE clause is appended separately through
         * findByCategoryAndName.
         */
        private static String statement = "UPDATE IICSCHED.SCHTASK SET STARTDATE = ?, ENDDATE = ?, INTERVALNUM = ?, INTERVALMEASURE = ?, STATE = ?, SCHEDULERID = ? ";
        private ScheduledTaskInfo taskInfo = null;
    
        public ScheduleUpdateCommand()
        {
                setStatement(statement);
        }
        
        protected void setInputParameters(CallableStatement preparedStatement) throws SQLException
		{
		    // Both dates are converted to Timestamp through their millisecond value, so a null
		    // start or end date throws NullPointerException here.
		    preparedStatement.setTimestamp(1, new Timestamp(getTaskInfo().getStartDate().getTime()));
		    preparedStatement.setTimestamp(2, new Timestamp(getTaskInfo().getEndDate().getTime()));
		    preparedStatement.setInt(3, getTaskInfo().getIntervalSpan());
            preparedStatement.setString(4, getTaskInfo().getIntervalMeasure());
            preparedStatement.setString(5, getTaskInfo().getState());
            preparedStatement.setString(6, getTaskInfo().getSchedulerID());
		}
        
        // Binds the WHERE parameters, which follow the six SET parameters
        private class BindByParameter implements DBCommand.BindWhereParameters
		{

			private String category = null;
			private String name = null;
			
			public void setWhereParameters (CallableStatement preparedStatement) throws SQLException
			{
				// Indexes start at 7 because the six SET placeholders come first in the combined
				// statement.
				preparedStatement.setString(7, getCategory());
				preparedStatement.setString(8, getName());
			}

			public String getCategory() {
				return category;
			}

			public void setCategory(String category) {
				this.category = category;
			}

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

		}

		public void findByCategoryAndName()
		{
			setWhereClause(" WHERE CATEGORY = ? AND NAME = ? ");
			BindByParameter whereBind = new BindByParameter();
			// Category and name are copied into the binder now, so later changes to the task
			// info's category or name are not seen.
			whereBind.setCategory(taskInfo.getCategory());
			whereBind.setName(taskInfo.getName());
			setBindWhere(whereBind);
		}

		public static String getCopyWriteStmt() {
			return copyWriteStmt;
		}

		public void setTaskInfo(ScheduledTaskInfo taskInfo) {
			this.taskInfo = taskInfo;
			// A null taskInfo makes findByCategoryAndName throw NullPointerException when it reads
			// the category.
			this.findByCategoryAndName();
		}

		public ScheduledTaskInfo getTaskInfo() {
			return taskInfo;
		}

}
