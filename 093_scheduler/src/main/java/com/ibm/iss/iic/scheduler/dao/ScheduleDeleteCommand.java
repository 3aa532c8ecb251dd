/*
 * Deletes rows from IICSCHED.SCHTASK, chosen either by category and name or by task id. Each
 * selector builds its WHERE text and a matching binder object, and that binder's
 * setWhereParameters fills the placeholders. execute then runs the update. A selector has to be
 * chosen through setTaskInfo or setDeleteByTaskId before execute, because the constructor sets
 * only the bare DELETE text.
 */
package com.ibm.iss.iic.scheduler.dao;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.dao.DBCommand;
import com.ibm.frameworks.industrial.dao.DBUpdateCommand;
import com.ibm.frameworks.industrial.scheduler.ScheduledTaskInfo;

import java.sql.CallableStatement;
import java.sql.SQLException;

public class ScheduleDeleteCommand extends DBUpdateCommand {
    
    static final long serialVersionUID = -6305358015723288072L;
    private static final String copyWriteStmt = "/** \n\t * (C)Copyright Example Vendor 2004, 2003 \n\t * ALL RIGHTS RESERVED \n\t */";
    
	private ScheduledTaskInfo taskInfo = null;

	/**
	 * Inner class(nested class) that binds the category and name 
	 * parameters of the where clause.
	 */
	private class BindByParameter implements DBCommand.BindWhereParameters{
		
		private String category = null;
		private String name = null;
		
		/**
		 * The DELETE text has no placeholders of its own, so the WHERE values start at index 1.
		 * Category comes first and name second, matching the clause order.
		 */
		public void setWhereParameters(CallableStatement preparedStatement)
				throws SQLException {
			preparedStatement.setString(1, this.getCategory());
			preparedStatement.setString(2, this.getName());
		}
		
		/**
		 * @return Returns the category.
		 */
		public String getCategory() {
			return category;
		}
		/**
		 * @param category The category to set.
		 */
		public void setCategory(String category) {
			this.category = category;
		}
		
		public String getName() {
			return this.name;
		}
		
		public void setName(String name) {
			this.name = name;
		}
	}

	/**
	 * Inner class(nested class) that binds the task id 
	 * parameter of the where clause.
	 */
	private class BindByIDParameter implements DBCommand.BindWhereParameters{
		
		/**
		 * Stays -1 unless setId is called, and setWhereIDClause always calls it.
		 */
		private int id = -1;	
		
		public void setWhereParameters(CallableStatement preparedStatement)
				throws SQLException {
			preparedStatement.setInt(1, this.getId());
		}
		
		public int getId() {
			return id;
		}
		
		public void setId(int id) {
			this.id = id;
		}
	}
	
	/**
	 * Public constructor for the class
	 */
	public ScheduleDeleteCommand () {
		super();
		statementString = "DELETE FROM IICSCHED.SCHTASK ";
	}
	
	/**
	 * Reads category and name from taskInfo, so taskInfo must already be assigned. setTaskInfo
	 * assigns it before calling here, and a null task makes this call fail.
	 */
	public void setWhereClause() {

		setWhereClause(" WHERE CATEGORY = ? AND NAME = ? ");
		BindByParameter whereBind = new BindByParameter();
		whereBind.setCategory(taskInfo.getCategory());
		whereBind.setName(taskInfo.getName());

		setBindWhere(whereBind);		
	}
	
	public void setWhereIDClause(int id) {

		setWhereClause(" WHERE SCHEDTASKID = ? ");
		BindByIDParameter whereBind = new BindByIDParameter();
		whereBind.setId(id);
		setBindWhere(whereBind);		
	}

	/**
	 * Issues the delete command.
	 */
	@Override
	public void execute() throws CommandException {
		
		executeUpdate();
	} //execute

	/**
	 * The field is assigned first because setWhereClause reads it.
	 */
	public void setTaskInfo(ScheduledTaskInfo taskInfo) {
		this.taskInfo = taskInfo;
        setWhereClause();
	}
	
    public void setDeleteByTaskId(int taskId) {
        setWhereIDClause(taskId);
        }

    public static String getCopyWriteStmt() {
        return copyWriteStmt;
    }
}
