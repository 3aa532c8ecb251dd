/*
 * Reads scheduled task rows from IICSCHED.SCHTASK and turns each into a ScheduledTaskInfo. A
 * caller picks a filter with one of the find methods, each of which pairs a WHERE text with a
 * binder for its placeholders, or calls findAllTasks for the whole table sorted by category and
 * name. During the query, initTarget creates the result list, extractRow appends one task per row,
 * and getResultAsCollection hands back that list.
 */
package com.ibm.iss.iic.scheduler.dao;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.dao.DBCommand;
import com.ibm.frameworks.industrial.dao.DBListQueryCommand;
import com.ibm.frameworks.industrial.scheduler.ScheduledTaskInfo;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class ScheduleListCommand extends DBListQueryCommand {

    static final long serialVersionUID = -6305358015723288070L;
    private static final String copyWriteStmt = "/** \n\t * (C)Copyright Example Vendor 2004, 2003 \n\t * ALL RIGHTS RESERVED \n\t */";
    /**
     * Null until initTarget runs. extractRow adds to it, so initTarget has to come before any row
     * is read, and getResultAsCollection returns null if initTarget never ran.
     */
    private Collection<ScheduledTaskInfo> tasks = null;
	private static String tempQuery = "SELECT SCHEDTASKID, CATEGORY, NAME, STARTDATE, ENDDATE, INTERVALNUM, INTERVALMEASURE, STATE, SCHEDULERID FROM IICSCHED.SCHTASK ";

	public ScheduleListCommand() {

		setStatement(tempQuery);
		// The cursor only moves forward, so each row can be read once and only in order.
		setCursorType(ResultSet.TYPE_FORWARD_ONLY);
	}

	@Override
	public Collection getResultAsCollection() throws CommandException{
		return tasks;
	}
	
	public void initTarget() throws CommandException{
		tasks = new ArrayList<ScheduledTaskInfo>();
	}

	/**
	 * Extracts a single result row
	 * @param resultSet the resultSet
	 * @exception com.ibm.exception.CommandException
	 * @exception java.sql.SQLException
	 */
	public void extractRow(ResultSet resultSet) throws CommandException,SQLException {

		// Columns are read by name, so the order of the SELECT list does not matter here. Under
		// JDBC, a NULL STARTDATE or ENDDATE comes back as null and a NULL INTERVALNUM comes back
		// as 0.
		ScheduledTaskInfo taskInfo = new ScheduledTaskInfo();
		taskInfo.setCategory(resultSet.getString("CATEGORY"));
		taskInfo.setName(resultSet.getString("NAME"));
		taskInfo.setStartDate(resultSet.getTimestamp("STARTDATE"));
		taskInfo.setEndDate(resultSet.getTimestamp("ENDDATE"));
		taskInfo.setIntervalSpan(resultSet.getInt("INTERVALNUM"));
		try {
            // the interval measure is left unset if it cannot be read
            taskInfo.setIntervalMeasure(resultSet.getString("INTERVALMEASURE"));
        } catch (Exception dbke) {
        }
        taskInfo.setState(resultSet.getString("STATE"));
        // SCHEDTASKID becomes the task's schedule id. ScheduleMsgPropertiesCreateCommand writes
        // this id as the owner of each stored property.
        taskInfo.setScheduleID(resultSet.getInt("SCHEDTASKID"));
        taskInfo.setSchedulerID(resultSet.getString("SCHEDULERID"));
		tasks.add(taskInfo);
	}
	
	private class BindByCategoryAndName implements DBCommand.BindWhereParameters {
		private String category;
		private String name;

		/**
		 * The SELECT has no placeholders of its own, so category binds to index 1 and name to
		 * index 2, following the WHERE order.
		 */
		public void setWhereParameters(CallableStatement preparedStatement)
			throws SQLException {
			preparedStatement.setString(1,getCategory());
			preparedStatement.setString(2,getName());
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

	private class BindByCategory implements DBCommand.BindWhereParameters {
		private String category;

		public void setWhereParameters(CallableStatement preparedStatement)
			throws SQLException {
			preparedStatement.setString(1,getCategory());
		}

		public String getCategory() {
			return category;
		}

		public void setCategory(String category) {
			this.category = category;
		}
	}
    
    private class BindById implements DBCommand.BindWhereParameters {
        private int id;

        public void setWhereParameters(CallableStatement preparedStatement)
            throws SQLException {
            preparedStatement.setInt(1,getId());
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
    
	/**
	 * Only sets the filter and adds no order clause, so row order is left to the database.
	 */
	public void findByCategoryAndName(String category, String name) {

		setWhereClause(" WHERE CATEGORY = ? AND NAME = ? ");
		BindByCategoryAndName whereBnd = new BindByCategoryAndName();
		whereBnd.setCategory(category);
		whereBnd.setName(name);
		setBindWhere(whereBnd);
	}	//findByCategoryAndName

	public void findByCategory(String category)	{

		setWhereClause(" WHERE CATEGORY = ? ");
		BindByCategory whereBnd = new BindByCategory();
		whereBnd.setCategory(category);
		setBindWhere(whereBnd);
	}	//findByCategory
    
    public void findById(int id)    {

        setWhereClause(" WHERE SCHEDTASKID = ? ");
        BindById whereBnd = new BindById();
        whereBnd.setId(id);
        setBindWhere(whereBnd);
    }   //findById

	/**
	 * Adds only an order clause; when no filter is set, every task row comes back sorted by
	 * CATEGORY and then by NAME.
	 */
	public void findAllTasks()	{
		setOrderClause(" Order By CATEGORY, NAME ");
	}

    public static String getCopyWriteStmt() {
        return copyWriteStmt;
    }
}
