package com.ibm.iss.iic.scheduler.dao;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.dao.DBCommand;
import com.ibm.frameworks.industrial.dao.DBUpdateCommand;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * Deletes every SCHMSGPROP row of one task. setTaskId supplies both the WHERE text and its binder.
 */
public class ScheduleMsgPropertiesDeleteCommand extends DBUpdateCommand {
    
    static final long serialVersionUID = -6305358015723288072L;
    private static final String copyWriteStmt = "/** \n\t * (C)Copyright Example Vendor 2004, 2003 \n\t * ALL RIGHTS RESERVED \n\t */";
    
	/**
	 * Inner class(nested class) that binds the task id 
	 * parameter of the where clause.
	 */
	private class BindByParameter implements DBCommand.BindWhereParameters{
		
		private Integer taskId = null;
		
		public void setWhereParameters(CallableStatement preparedStatement)
				throws SQLException {
			// A null task id fails here with a NullPointerException when the parameter is bound,
			// not when setTaskId is called.
			preparedStatement.setInt(1, this.getTaskId().intValue());
		}
		
		/**
		 * @return Returns the task id.
		 */
		public Integer getTaskId() {
			return taskId;
		}
		/**
		 * @param taskId The task id to set.
		 */
		public void setTaskId(Integer taskId) {
			this.taskId = taskId;
		}
		
	}
	
	/**
	 * Public constructor for the class
	 */
	public ScheduleMsgPropertiesDeleteCommand () {
		super();
		// The WHERE text is added later by setTaskId.
		statementString = "DELETE FROM IICSCHED.SCHMSGPROP ";
	}
	
	public void setWhereClause(Integer taskId) {

		setWhereClause(" WHERE SCHEDTASKID = ? ");

		BindByParameter whereBind = new BindByParameter();
		whereBind.setTaskId(taskId);
		setBindWhere(whereBind);		

	}

	/**
	 * Issues the delete command.
	 */
	@Override
	public void execute() throws CommandException {
		
		executeUpdate();
	} //execute

	public void setTaskId(Integer taskId) {
        setWhereClause(taskId);
	}
	
    public static String getCopyWriteStmt() {
        return copyWriteStmt;
    }
}
