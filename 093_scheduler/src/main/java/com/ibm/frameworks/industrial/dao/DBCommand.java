package com.ibm.frameworks.industrial.dao;

import com.ibm.exception.CommandException;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A database command: an SQL statement, an optional WHERE clause whose parameters a
 * {@link BindWhereParameters} binds, run on a connection that the caller opens and closes.
 */
public abstract class DBCommand implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Notice text of the commands; a command may declare its own. */
	protected static final String copyWriteStmt = "";

	/**
	 * Binds the parameters of the WHERE clause. The indexes are those of the whole statement, so
	 * they follow the input parameters of an update.
	 */
	public interface BindWhereParameters {
		void setWhereParameters(CallableStatement preparedStatement) throws SQLException;
	}

	/** the statement without its WHERE clause */
	protected String statementString = null;

	/** the WHERE clause, empty for none */
	protected String whereClause = "";

	/** binds the parameters of the WHERE clause, null for none */
	protected BindWhereParameters bindWhere = null;

	/** type of the result set cursor */
	protected int cursorType = ResultSet.TYPE_FORWARD_ONLY;

	/** the connection the command runs on */
	protected transient Connection connection = null;

	/**
	 * Runs the command.
	 *
	 * @throws CommandException when the statement fails
	 */
	public abstract void execute() throws CommandException;

	public void setStatement(String statement) {
		this.statementString = statement;
	}

	public void setWhereClause(String whereClause) {
		this.whereClause = (whereClause == null) ? "" : whereClause;
	}

	public void setBindWhere(BindWhereParameters bindWhere) {
		this.bindWhere = bindWhere;
	}

	public void setCursorType(int cursorType) {
		this.cursorType = cursorType;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	public Connection getConnection() {
		return connection;
	}

	/**
	 * Gives the full SQL text of the command.
	 */
	protected String getSqlText() {
		return statementString + whereClause;
	}

	/**
	 * Prepares the statement on the connection and binds the WHERE parameters.
	 */
	protected CallableStatement prepare(String sql) throws SQLException {
		CallableStatement statement = connection.prepareCall(sql, cursorType, ResultSet.CONCUR_READ_ONLY);
		if (bindWhere != null) {
			try {
				bindWhere.setWhereParameters(statement);
			} catch (SQLException e) {
				close(statement);
				throw e;
			}
		}
		return statement;
	}

	/**
	 * Wraps a database failure in a CommandException.
	 */
	protected CommandException commandException(SQLException e) {
		return new CommandException(e.getMessage() + " [" + getSqlText() + "]", e);
	}

	/**
	 * Closes a statement, ignoring failures.
	 */
	protected void close(CallableStatement statement) {
		if (statement != null) {
			try {
				statement.close();
			} catch (SQLException e) {
				// nothing more to do
			}
		}
	}
}
