package com.ibm.frameworks.industrial.dao;

import com.ibm.exception.CommandException;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

/**
 * A query command: runs the SELECT with its WHERE and ORDER BY clauses and hands each row to
 * extractRow, which adds it to the target that initTarget created.
 */
public abstract class DBListQueryCommand extends DBCommand {

	private static final long serialVersionUID = 1L;

	/** the ORDER BY clause, empty for none */
	protected String orderClause = "";

	public void setOrderClause(String orderClause) {
		this.orderClause = (orderClause == null) ? "" : orderClause;
	}

	@Override
	protected String getSqlText() {
		return super.getSqlText() + orderClause;
	}

	/**
	 * Creates the empty target the rows are added to.
	 */
	public abstract void initTarget() throws CommandException;

	/**
	 * Adds one row of the result to the target.
	 */
	public abstract void extractRow(ResultSet resultSet) throws CommandException, SQLException;

	/**
	 * Gives the rows read by the last execute.
	 */
	public abstract Collection getResultAsCollection() throws CommandException;

	/**
	 * Runs the query and extracts every row.
	 *
	 * @throws CommandException when the query fails
	 */
	@Override
	public void execute() throws CommandException {
		initTarget();
		CallableStatement statement = null;
		ResultSet resultSet = null;
		try {
			statement = prepare(getSqlText());
			resultSet = statement.executeQuery();
			while (resultSet.next()) {
				extractRow(resultSet);
			}
		} catch (SQLException e) {
			throw commandException(e);
		} finally {
			if (resultSet != null) {
				try {
					resultSet.close();
				} catch (SQLException e) {
					// nothing more to do
				}
			}
			close(statement);
		}
	}
}
