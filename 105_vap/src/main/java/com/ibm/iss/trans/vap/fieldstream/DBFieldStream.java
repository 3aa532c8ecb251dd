/*
 * Lets database rows feed the same loader code as CSV files: next moves the result set and resets
 * the column counter, and each get advances it, reading columns left to right. The result set is
 * closed by close.
 */
package com.ibm.iss.trans.vap.fieldstream;

import com.ibm.iss.trans.vap.common.InfrastructureData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.util.Date;

/**
 * The rows of a query result as a field stream: each get reads the next column of the current row.
 */
public class DBFieldStream implements FieldStream {

	private final ResultSet rs;
	private int row;
	private int column;
	private String info;

	public DBFieldStream(ResultSet rs) {
		this.rs = rs;
	}

	/**
	 * Resetting to 0 makes the first get of each row read column 1, as JDBC counts columns from 1.
	 */
	public int next() throws SQLException {
		column = 0;
		if (rs.next()) {
			return ++row;
		}
		return -1;
	}

	public String getString() throws SQLException {
		String value = rs.getString(++column);
		return value == null || value.isEmpty() ? null : value;
	}

	public Integer getInt() throws SQLException {
		int value = rs.getInt(++column);
		// The primitive getters give 0 or false for SQL NULL, so wasNull, which refers to the last
		// read, tells them apart.
		return rs.wasNull() ? null : Integer.valueOf(value);
	}

	public Long getLong() throws SQLException {
		long value = rs.getLong(++column);
		return rs.wasNull() ? null : Long.valueOf(value);
	}

	public Double getDouble() throws SQLException {
		double value = rs.getDouble(++column);
		return rs.wasNull() ? null : Double.valueOf(value);
	}

	public Boolean getBoolean() throws SQLException {
		boolean value = rs.getBoolean(++column);
		return rs.wasNull() ? null : Boolean.valueOf(value);
	}

	public Date getTimeInUTC() throws SQLException {
		Time value = rs.getTime(++column, InfrastructureData.getCalendar("UTC"));
		return value == null ? null : new Date(value.getTime());
	}

	public String getCurLine() {
		return (info == null ? "" : info) + "row " + row;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void close() throws SQLException {
		rs.close();
	}
}
