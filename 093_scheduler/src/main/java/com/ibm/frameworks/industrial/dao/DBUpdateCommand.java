package com.ibm.frameworks.industrial.dao;

import com.ibm.exception.CommandException;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * A command that changes rows (INSERT, UPDATE, DELETE). The input parameters come first
 * (setInputParameters), then the WHERE parameters.
 */
public class DBUpdateCommand extends DBCommand {

	private static final long serialVersionUID = 1L;

	/**
	 * Binds the input parameters of the statement; none by default.
	 */
	protected void setInputParameters(CallableStatement preparedStatement) throws SQLException {
	}

	/**
	 * Runs the statement once.
	 */
	@Override
	public void execute() throws CommandException {
		executeUpdate();
	}

	/**
	 * Prepares the statement, binds the input and WHERE parameters and runs it.
	 *
	 * @throws CommandException when the statement fails
	 */
	public void executeUpdate() throws CommandException {
		CallableStatement statement = null;
		try {
			statement = prepare(getSqlText());
			setInputParameters(statement);
			statement.executeUpdate();
		} catch (SQLException e) {
			throw commandException(e);
		} finally {
			close(statement);
		}
	}
}
