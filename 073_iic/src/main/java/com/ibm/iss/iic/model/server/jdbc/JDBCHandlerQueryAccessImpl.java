/*
 * Runs caller-supplied SQL and a few fixed queries against the load-transaction tables through one
 * stateless bean, and returns rows as strings, longs, maps or row counts. Every public method gets
 * a connection from the injected data source and binds parameters through createStatement or
 * createStatementBatch. It executes, copies the results out, and then releases everything through
 * closeConnection in a finally block, so nothing JDBC-backed escapes the call. Most public methods
 * run in their own new container transaction. SQLException and IllegalArgumentException are logged
 * and rethrown as ModelAccessException. getReplaceEntryFromHistory chains a history read into
 * updateBatch.
 */
package com.ibm.iss.iic.model.server.jdbc;

import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.TransactionStatus;
import com.ibm.iss.iic.model.server.TransactionType;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.ejb.internal.JDBCHandlerQueryAccess;
import com.ibm.iss.iic.model.server.ejb.internal.JDBCHandlerQueryAccessRemote;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.sql.DataSource;

/**
 * This EJB is designed to access tables in the CDI database via JDBC.
 */
@Stateless
public class JDBCHandlerQueryAccessImpl implements JDBCHandlerQueryAccess, JDBCHandlerQueryAccessRemote
{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	// Logger
	private static String CLASSNAME = JDBCHandlerQueryAccessImpl.class.getName();
	/**
	 * The logger is bound to the model server message bundle, so message keys such as "CDIMS0122E"
	 * passed to logp are resolved through that bundle.
	 */
	private static Logger logger = Logger.getLogger(CLASSNAME, ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);

	// Below is the SDL history SQL template.
	private static final String GET_HISTORY_ENTRY = "SELECT * FROM H_%TABLE% WHERE ID = ? AND LAST_UPDATE_DT = ?"; 

	/**
	 * A dataSource object retrieved from the DB context
	 */
	@Resource
	private DataSource dataSource;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.iss.iic.model.server.ejb.internal.JDBCHandlerQueryAccess#
	 * getUris(java.lang.String, java.lang.Object)
	 */
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public List<String> getUris(String sql, Object parameter) throws ModelAccessException {

		final String METHOD = "getUris";

		if (logger.isLoggable(Level.FINEST)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { sql, parameter });
		}

		// These objects are defined for JDBC
		List<String> results = new ArrayList<String>();
		// createStatement takes a list, so the single argument is wrapped and bound to the first
		// placeholder; a null argument binds nothing.
		List<Object> parameters = new ArrayList<Object>();
		parameters.add(parameter);

		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;

		try {

			connection = dataSource.getConnection();
			statement = createStatement(sql, parameters, connection);

			resultSet = statement.executeQuery();

			// Only the first column of each row is read, so the query should select the URI first;
			// an empty result gives an empty list, never null.
			if (resultSet != null) {
				while (resultSet.next()) {
					results.add(resultSet.getString(1));
				}
			}

		} catch (SQLException e) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException(e.getMessage());
		} catch (IllegalArgumentException iae) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, iae.getMessage(), iae);
			throw new ModelAccessException(iae.getMessage());
		} finally {
			closeConnection(connection, statement, resultSet);
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(CLASSNAME, METHOD, results);
		}

		return results;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.iss.iic.model.server.ejb.internal.JDBCHandlerQueryAccess#getId(
	 * java.lang.String, java.util.List)
	 */
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public List<Long> getId(String sql, List<?> parameters) throws ModelAccessException {

		final String METHOD = "getId";

		if (logger.isLoggable(Level.FINEST)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { sql, parameters });
		}

		List<Long> results = new ArrayList<Long>();

		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;

		try {

			connection = dataSource.getConnection();
			statement = createStatement(sql, parameters, connection);

			resultSet = statement.executeQuery();

			if (resultSet != null) {
				while (resultSet.next()) {
					// getLong returns 0 for SQL NULL, so a null id shows up as 0 in the list
					// rather than being skipped.
					results.add(resultSet.getLong(1));
				}
			}

		} catch (SQLException e) {

			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException(e.getMessage());

		} catch (IllegalArgumentException iae) {

			logger.logp(Level.SEVERE, CLASSNAME, METHOD, iae.getMessage(), iae);
			throw new ModelAccessException(iae.getMessage());

		} finally {

			closeConnection(connection, statement, resultSet);

		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(CLASSNAME, METHOD, results);
		}

		return results;
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public List<Map<String, String>> getEntries(String sql, List<?> parameters, List<String> outputFields)
			throws ModelAccessException {

		final String METHOD = "getId";

		if (logger.isLoggable(Level.FINEST)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { sql, parameters, outputFields });
		}

		List<Map<String, String>> resultList = new ArrayList<Map<String, String>>();

		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;

		try {

			connection = dataSource.getConnection();
			statement = createStatement(sql, parameters, connection);

			resultSet = statement.executeQuery();

			if (resultSet != null) {
				while (resultSet.next()) {
					Map<String, String> resultMap = new HashMap<String, String>();
					resultList.add(resultMap);

					// outputFields is matched to result columns by position (field i reads column
					// i+1), so its order must follow the SELECT list; the names only become map
					// keys.
					for (int i = 0; i < outputFields.size(); i++) {

						String columnName = outputFields.get(i);
						String columnValue = null;

						// LAST_UPDATE_DT is read as a Timestamp and formatted with
						// Timestamp.toString (yyyy-mm-dd hh:mm:ss.fffffffff), so callers get a
						// form they can parse back; a NULL gives a null map value.
						if (columnName.equalsIgnoreCase("LAST_UPDATE_DT")) {
							Timestamp ts = resultSet.getTimestamp(i + 1);
							if (ts != null) {
								columnValue = ts.toString();
							}
						} else {
							columnValue = resultSet.getString(i + 1);
						}

						resultMap.put(columnName, columnValue);
					}

				}
			}

		} catch (SQLException e) {

			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException(e.getMessage());

		} catch (IllegalArgumentException iae) {

			logger.logp(Level.SEVERE, CLASSNAME, METHOD, iae.getMessage(), iae);
			throw new ModelAccessException(iae.getMessage());

		} finally {

			closeConnection(connection, statement, resultSet);

		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(CLASSNAME, METHOD, resultList);
		}

		return resultList;
	}

	/**
	 * This method closes connection, statement and ResultSet objects.
	 * 
	 * @param connection
	 * @param statement
	 * @param resultSet
	 */
	private void closeConnection(Connection connection, Statement statement, ResultSet resultSet) {

		final String METHOD = "closeConnection";

		if (logger.isLoggable(Level.FINEST)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { connection, statement, resultSet });
		}

		// Closes in reverse order of creation: result set, then statement, then connection. Any
		// argument may be null, as the clear and history paths pass null for the pieces they don't
		// have.
		try {

			if (resultSet != null) {
				resultSet.close();
			}

			if (statement != null) {
				statement.close();
			}

			if (connection != null) {
				connection.close();
			}

		} catch (SQLException e) {

			// A close failure is only logged, not thrown, so it never replaces the caller's result
			// or the exception already propagating from the try block.
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);

		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(CLASSNAME, METHOD);
		}

	}

	/**
	 * This method creates JDBC statement objects based on a SQL statement and
	 * its corresponding parameters
	 * 
	 * @param sql
	 * @param parameters
	 * @param connection
	 * @return
	 * @throws SQLException
	 * @throws IllegalArgumentException
	 */
	private PreparedStatement createStatement(String sql, List<?> parameters, Connection connection)
			throws SQLException, IllegalArgumentException {

		final String METHOD = "createStatement";

		if (logger.isLoggable(Level.FINEST)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { sql, parameters, connection });
		}

		PreparedStatement statement = connection.prepareStatement(sql);

		if (parameters != null) {

			// Placeholders are 1-based while the list is 0-based, so entry i binds to position
			// i+1. A null entry binds nothing at its position and the loop moves on.
			for (int i = 0; i < parameters.size(); i++) {

				Object parameter = parameters.get(i);

				if (parameter != null) {

					if (parameter instanceof String) {
						statement.setString(i + 1, (String) parameter);
					} else if (parameter instanceof Long) {
						statement.setLong(i + 1, (Long) parameter);
					} else if (parameter instanceof Integer) {
						statement.setInt(i + 1, (Integer) parameter);
					} else if (parameter instanceof Timestamp) {
						statement.setTimestamp(i + 1, (Timestamp) parameter);
					} else if (parameter instanceof Reader) {

						// convert reader to string
						StringWriter writer = new StringWriter();

						BufferedReader in = null;
						String inputLine;

						try {
							in = new BufferedReader((Reader) parameter);

							// readLine drops the line terminator and a '\n' is appended after
							// every line, so "a\r\nb" becomes "a\nb\n". The bound text always ends
							// with a newline if any line was read.
							while ((inputLine = in.readLine()) != null) {
								writer.write(inputLine);
								writer.append('\n');
							}
						} catch (IOException e) {

							logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);

							// An IOException is turned into IllegalArgumentException so that
							// public callers map it to ModelAccessException together with the
							// unsupported-type case.
							throw new IllegalArgumentException("Cannot get parameter for StringReader.");

						} finally {

							if (in != null) {
								try {
									in.close();
								} catch (IOException e) {
									logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);

									throw new IllegalArgumentException("Cannot get parameter for StringReader.");
								}
							}

						}

						statement.setObject(i + 1, writer.toString());

					} else {
						// Only String, Long, Integer, Timestamp and Reader are accepted here; any
						// other type stops statement creation before execution.
						throw new IllegalArgumentException("Unsupported data type: " + parameter.getClass().getName() + " for parameter.");
					}
				}

			}

		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(CLASSNAME, METHOD, statement);
		}

		return statement;

	}

	/**
	 * This method creates a batched JDBC statement, adding one batch entry for
	 * each parameter list
	 * 
	 * @param sql
	 * @param parametersList
	 * @param connection
	 * @return
	 * @throws SQLException
	 * @throws IllegalArgumentException
	 */
	private PreparedStatement createStatementBatch(String sql, List<List<Object>> parametersList, Connection connection) throws SQLException,
			IllegalArgumentException {

		final String METHOD = "createStatementBatch";

		if (logger.isLoggable(Level.FINEST)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { sql, parametersList, connection });
		}

		PreparedStatement statement = connection.prepareStatement(sql);

		if (parametersList != null) {

			// Each inner list fills the placeholders for one batch entry and is then queued with
			// addBatch, so three lists give three entries and executeBatch returns three counts.
			for (List<Object> parameters : parametersList) {
					
				for (int i = 0; i < parameters.size(); i++) {
	
					Object parameter = parameters.get(i);
	
					if (parameter != null) {
	
						if (parameter instanceof String) {
							// The marker "@NULL@" is the only way to send SQL NULL through a
							// batch: getReplaceEntryFromHistory substitutes it for null column
							// values, and it is bound as a VARCHAR null.
							if (parameter.equals("@NULL@")) {
								statement.setNull(i + 1, Types.VARCHAR);
							} else {
								statement.setString(i + 1, (String) parameter);
							}
	
						} else if (parameter instanceof Long) {
							statement.setLong(i + 1, (Long) parameter);
						} else if (parameter instanceof Integer) {
							statement.setInt(i + 1, (Integer) parameter);
						} else if (parameter instanceof Timestamp) {
							statement.setTimestamp(i + 1, (Timestamp) parameter);
						} else if (parameter instanceof Number || parameter instanceof java.util.Date) {
							statement.setObject(i + 1, parameter);
						} else {
							throw new IllegalArgumentException("Unsupported data type: " + parameter.getClass().getName() + " for parameter.");
						}
	
					}
	
				}
	
				statement.addBatch();
	
			}
		}
		
		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(CLASSNAME, METHOD, statement);
		}

		return statement;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.iss.iic.model.server.ejb.internal.JDBCHandlerQueryAccess#clear(
	 * java.lang.String)
	 */
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public int clear(String sql) throws ModelAccessException {

		final String METHOD = "clear";

		if (logger.isLoggable(Level.FINEST)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { sql });
		}

		Connection connection = null;
		Statement statement = null;
		int count = 0;

		try {
			connection = dataSource.getConnection();
			statement = connection.createStatement();
			// The SQL is executed as given with no binding, and the returned count is the number
			// of rows the driver reports as affected.
			count = statement.executeUpdate(sql);

		} catch (SQLException e) {

			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException(e.getMessage());

		} finally {

			closeConnection(connection, statement, null);

		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(CLASSNAME, METHOD, count);
		}

		return count;
	}

	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public int clear(String sql, List<String> parameters) throws ModelAccessException {

		final String METHOD = "clear";

		if (logger.isLoggable(Level.FINEST)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { sql, parameters });
		}

		Connection connection = null;
		PreparedStatement statement = null;
		int count = 0;

		try {
			connection = dataSource.getConnection();
			statement = connection.prepareStatement(sql);
			int index = 1;
			// Every parameter is bound as a string in list order starting at position 1, so the
			// list size must match the number of placeholders.
			for (String param : parameters) {
				statement.setString(index++, param);
			}
			count = statement.executeUpdate();
		} catch (SQLException e) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "Failed to clear db entry with SQL: {0} and parameters {1}", new Object[] { sql, parameters });
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "SQL Exception:", e);
			throw new ModelAccessException(e.getMessage());
		} finally {
			closeConnection(connection, statement, null);
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(CLASSNAME, METHOD, count);
		}

		return count;
	}

	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public Map<String, String> getMeaningColumAndValueByMap(String sql, Object parameter) throws ModelAccessException {

		final String METHOD = "getMeaningColumAndValueByMap";

		if (logger.isLoggable(Level.FINEST)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { sql, parameter });
		}

		Map<String, String> tempColumAndValueMap = new HashMap<String, String>();

		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			connection = dataSource.getConnection();
			statement = connection.prepareStatement(sql);

			// The single parameter is bound with setObject at position 1, so the driver picks the
			// SQL type, unlike the typed binding in createStatement.
			statement.setObject(1, parameter);
			resultSet = statement.executeQuery();

			ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
			int columnCount = resultSetMetaData.getColumnCount();
			
			// Column names come from the metadata and are used as keys, so if several rows match,
			// each later row overwrites the earlier values and the last row wins; with no rows the
			// map is empty.
			while (resultSet.next()) {
				
				for (int i = 1; i <= columnCount; i++) {
					
					String tableFieldKey = resultSetMetaData.getColumnName(i);
					Object tableFieldValue = resultSet.getObject(i);
					// A NULL column is stored as an empty string, so a key present with "" means
					// NULL, and every value in the map is the toString of the JDBC object.
					if (tableFieldValue == null)
						tableFieldValue = "";
					tempColumAndValueMap.put(tableFieldKey, tableFieldValue.toString());
				}
			}
			 

		} catch (SQLException e) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException(e.getMessage());
		} finally {
			closeConnection(connection, statement, resultSet);
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(CLASSNAME, METHOD, tempColumAndValueMap);
		}

		return tempColumAndValueMap;
	}

	/**
	 * This method retrieves from the Database the file content of a given
	 * transaction.
	 * 
	 * @param transactionId
	 * @return the file content of the transaction
	 */
	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public String getFileTransaction(long transactionId) throws ModelAccessException {

		final String METHOD = "getFileTransaction";

		if (logger.isLoggable(Level.FINEST)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { transactionId });
		}

		String result = null;

		Connection connection = null;
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;

		try {

			connection = dataSource.getConnection();

			preparedStatement = connection
					.prepareStatement("SELECT EX_FILE FROM IIC.CDI_LOADTRANSACTION WHERE TRANSACTIONID = ?");
			preparedStatement.setLong(1, transactionId);
			resultSet = preparedStatement.executeQuery();

			// Only the first matching row is read. If there is no row, or EX_FILE is NULL, the
			// result stays null.
			if (resultSet != null && resultSet.next()) {

				try {
					Reader reader = resultSet.getCharacterStream(1);
					Writer writer = new StringWriter();
					// The character stream is copied in 1024-char chunks into a StringWriter, so
					// the whole file content is held in memory as one String.
					char[] buffer = new char[1024];
					if (reader != null) {
						int size;
						while ((size = reader.read(buffer)) != -1) {
							writer.write(buffer, 0, size);
						}
						result = writer.toString();
					}
				} catch (IOException e) {
					logger.logp(Level.SEVERE, CLASSNAME, METHOD,
							e.getMessage(), e);
					Object[] parms = { transactionId };
					throw new ModelAccessException(
							"Failed to access mapping {0} from the database.",
							parms, e);
				}

			}

		} catch (SQLException e) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			Object[] parms = { transactionId };
			throw new ModelAccessException("CDIMS0121E", parms, e);

		} finally {

			closeConnection(connection, preparedStatement, resultSet);

		}

		if (logger.isLoggable(Level.FINEST)) {
			String data = null;
			if (result != null) {
				// Only the trace copy is cut to 1024 characters with a prefix and "...."; the
				// returned value is always the full content.
				if (result.length() > 1024) {
					data = new StringBuilder("String truncated for trace ")
							.append(result.substring(0, 1024)).append("....")
							.toString();
				} else {
					data = result;
				}
			}
			logger.exiting(CLASSNAME, METHOD, data);
		}

		return result;

	}
	
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public String getFile(String sql, List<?> parameters) throws ModelAccessException {

		final String METHOD = "getFileTransaction";

		if (logger.isLoggable(Level.FINEST)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { sql });
		}

		String result = null;

		Connection connection = null;
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;

		try {

			connection = dataSource.getConnection();

			// The query is expected to return the file content in its first column, and only the
			// first row is used.
			preparedStatement = createStatement(sql, parameters, connection);
			

			resultSet = preparedStatement.executeQuery();

			if (resultSet != null) {
				resultSet.next();

				try {
					Reader reader = resultSet.getCharacterStream(1);
					Writer writer = new StringWriter();
					char[] buffer = new char[1024];
					if (reader != null) {
						int size;
						while ((size = reader.read(buffer)) != -1) {
							writer.write(buffer, 0, size);
						}
						result = writer.toString();
					}
				} catch (IOException e) {
					logger.logp(Level.SEVERE, CLASSNAME, METHOD,
							e.getMessage(), e);
					Object[] parms = { parameters };
					throw new ModelAccessException(
							"Failed to access mapping {0} from the database.",
							parms, e);
				}

			}

		} catch (SQLException e) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			Object[] parms = { parameters };
			throw new ModelAccessException("CDIMS0121E", parms, e);

		} finally {

			closeConnection(connection, preparedStatement, resultSet);

		}

		if (logger.isLoggable(Level.FINEST)) {
			String data = null;
			if (result != null) {
				if (result.length() > 1024) {
					data = new StringBuilder("String truncated for trace ")
							.append(result.substring(0, 1024)).append("....")
							.toString();
				} else {
					data = result;
				}
			}
			logger.exiting(CLASSNAME, METHOD, data);
		}

		return result;

	}

	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public List<Map<String, Object>> getTransactionStatus(long transactionId) throws ModelAccessException {

		final String METHOD = "getTransactionStatus";

		if (logger.isLoggable(Level.FINEST)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { transactionId});
		}

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;

		try {

			connection = dataSource.getConnection();

			String sql = "SELECT TRANSACTIONID, STATUS, TYPE, CREATEDT, UPDATEDT, STATUS_MSG, REMOTEURI FROM IIC.CDI_LOADTRANSACTION";

			// A non-positive id lists every transaction. A positive id is appended as a number
			// literal and selects one, for example "... WHERE TRANSACTIONID = 42 ORDER BY UPDATEDT
			// DESC". Either way, the newest update comes first.
			if (transactionId > 0) {
				sql += " WHERE TRANSACTIONID = " + transactionId;
			}

			sql += " ORDER BY UPDATEDT DESC";

			statement = createStatement(sql, null, connection);

			resultSet = statement.executeQuery();

			if (resultSet != null) {

				while (resultSet.next()) {

					Map<String, Object> resultMap = new HashMap<String, Object>();
					resultMap.put("transactionId", resultSet.getLong(1));

					int status = resultSet.getInt(2);
					resultMap.put("status", status);
					// The stored STATUS integer is used as an index into
					// TransactionStatus.values(), and TYPE into TransactionType.values(), so
					// column values must match the enum declaration order.
					resultMap.put("statusString", TransactionStatus.values()[status].getStatusMessage());

					int type = resultSet.getInt(3);
					resultMap.put("type", type);
					resultMap.put("typeString", TransactionType.values()[type]);
	
					// CREATEDT is dereferenced without a null check, while UPDATEDT, STATUS_MSG
					// and REMOTEURI keys are added only when the column is non-null, so callers
					// must check for those keys.
					resultMap.put("createTimeLong", resultSet.getTimestamp(4).getTime());
					resultMap.put("createTime", resultSet.getTimestamp(4));
	
					Timestamp updateTime = resultSet.getTimestamp(5);
					if (updateTime != null) {
						resultMap.put("updateTime", updateTime);
						resultMap.put("updateTimeLong", updateTime.getTime());
					}
					
					String statusMsg = resultSet.getString(6);
					if (statusMsg != null) {
						resultMap.put("statusMsg", statusMsg);
					}
	
					String remoteUri = resultSet.getString(7);
					if (remoteUri != null) {
						resultMap.put("uri", remoteUri);
					}
	
					result.add(resultMap);
				}
				
				// Per-server details are added only after the first result set has been fully
				// read, and they reuse the same connection. This must happen before
				// closeConnection in the finally block.
				for (Map<String, Object> resultMap : result) {
					getServerTransactionInfo(connection, (Long) resultMap.get("transactionId"), resultMap);	
				}
				
			} else {
				// This branch is reached only when executeQuery returns null; an empty result set
				// goes through the branch above and returns an empty list.
				Map<String, Object> resultMap = new HashMap<String, Object>();
				resultMap.put("statusMsg", TransactionStatus.DOES_NOT_EXIST.getStatusMessage());
				result.add(resultMap);
			}

		} catch (SQLException e) {

			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0122E");
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0117E", e);
			throw new ModelAccessException("CDIMS0122E", e);

		} catch (IllegalArgumentException iae) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, iae.getMessage(), iae);
			throw new ModelAccessException(iae.getMessage());
		} finally {
			closeConnection(connection, statement, resultSet);
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(CLASSNAME, METHOD, result);
		}

		return result;
	}
	
	/**
	 * Adds one group of keys per dispatch server to the transaction map, suffixed with the server
	 * name (e.g. "status-A", "statusMsg-A"). It then recomputes the overall "status" and
	 * "statusString" from the distinct per-server statuses. It needs the "status" key set by
	 * getTransactionStatus and the caller's open connection, and it closes only its own statement
	 * and result set.
	 */
	private void getServerTransactionInfo(Connection connection, long transactionId, Map<String, Object> resultMap) throws IllegalArgumentException, SQLException {

		final String METHOD = "getServerTransactionInfo";

		if (logger.isLoggable(Level.FINEST)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { connection, transactionId, resultMap });
		}
		
		String sql = "SELECT SERVER, STATUS, UPDATEDT, STATUS_MSG FROM IIC.CDI_DISPATCH_TRANS WHERE TRANSACTIONID = ?";

		List<Object> parameters = new ArrayList<Object>();
		parameters.add(transactionId);

		PreparedStatement statement = createStatement(sql, parameters, connection);

		ResultSet resultSet = statement.executeQuery();

		HashSet<TransactionStatus> statusSet = new HashSet<TransactionStatus>();

		if (resultSet != null) {
			while (resultSet.next()) {

				String server = resultSet.getString(1);

				int status = resultSet.getInt(2);
				resultMap.put("status-" + server, status);
				resultMap.put("statusString-" + server, TransactionStatus.values()[status].getStatusMessage());
				// The set keeps only distinct statuses, so two servers both reporting FAILED count
				// as one status below.
				statusSet.add(TransactionStatus.values()[status]);

				Timestamp updateTime = resultSet.getTimestamp(3);
				if (updateTime != null) {
					resultMap.put("updateTime-" + server, updateTime);
					resultMap.put("updateTimeLong-" + server, updateTime.getTime());
				}

				String statusMsg = resultSet.getString(4);
				if (statusMsg != null) {
					resultMap.put("statusMsg-" + server, statusMsg);
				}
			}
			
			List<TransactionStatus> statusList = new ArrayList<TransactionStatus>(statusSet);
			// The starting value is the transaction's own status from getTransactionStatus; if
			// there are no dispatch rows it is left untouched.
			TransactionStatus result = TransactionStatus.values()[(Integer) resultMap.get("status")];

			if (statusList.size() != 0) {

				// With one distinct status: DISPATCHER_SUCCESS plus overall SUCCESS stays SUCCESS,
				// DISPATCHER_SUCCESS with any other overall status becomes STARTED, and any other
				// single status is taken as the result.
				if (statusList.size() == 1) {
					if (statusList.contains(TransactionStatus.DISPATCHER_SUCCESS) && result == TransactionStatus.SUCCESS) {
						// the overall SUCCESS status is kept
					}
					else if (statusList.contains(TransactionStatus.DISPATCHER_SUCCESS) && result != TransactionStatus.SUCCESS) {
						result = TransactionStatus.STARTED;
					}
					else {
						result = statusList.get(0);
					}
				}
				else if (statusList.size() == 2 && statusList.contains(TransactionStatus.FAILED) && statusList.contains(TransactionStatus.DISPATCHER_SUCCESS)) {
					result = TransactionStatus.PARTIAL;
				}
				else {
					result = TransactionStatus.STARTED;
				}

				// Stored as the ordinal so it matches the integer form that the values()[status]
				// lookups read back.
				resultMap.put("status", result.ordinal());
				resultMap.put("statusString", result.getStatusMessage());
			}
		}

		closeConnection(null, statement, resultSet);
		
		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(CLASSNAME, METHOD);
		}

	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public int update(String sql, List<Object> parameters) throws ModelAccessException {

		final String METHOD = "update";

		if (logger.isLoggable(Level.FINEST)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { sql, parameters });
		}

		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		int rows = 0;

		try {
			connection = dataSource.getConnection();
			statement = createStatement(sql, parameters, connection);
			
			// Returns the driver's affected-row count. The statement comes from createStatement,
			// so a Reader parameter is sent as text and an unsupported type fails before
			// execution.
			rows = statement.executeUpdate();


		} catch (SQLException e) {

			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException(e.getMessage());

		} catch (IllegalArgumentException iae) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, iae.getMessage(), iae);
			throw new ModelAccessException(iae.getMessage());
		} finally {
			closeConnection(connection, statement, resultSet);
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(CLASSNAME, METHOD, rows);
		}

		return rows;
	}

	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public int[] updateBatch(String sql, List<List<Object>> parameters) throws ModelAccessException {

		final String METHOD = "updateBatch";

		if (logger.isLoggable(Level.FINEST)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { sql, parameters });
		}

		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		int[] rows = new int[1];

		try {
			connection = dataSource.getConnection();
			statement = createStatementBatch(sql, parameters, connection);
			
			// Returns one update count per parameter list, in the order the lists were given.
			rows = statement.executeBatch();


		} catch (SQLException e) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "Failed to update db entry with SQL: {0} and parameters {1}", new Object[] { sql, parameters });
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException(e.getMessage());
		} catch (IllegalArgumentException e) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException(e.getMessage());
		} finally {
			closeConnection(connection, statement, resultSet);
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(CLASSNAME, METHOD, rows);
		}

		return rows;
	}
	
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public int[] updateBatch(List<String> sqlList) throws ModelAccessException {

		final String METHOD = "updateBatch";

		if (logger.isLoggable(Level.FINEST)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { sqlList });
		}

		Connection connection = null;
		Statement statement = null;
		ResultSet resultSet = null;
		int[] rows = new int[1];

		try {
			connection = dataSource.getConnection();
			statement = connection.createStatement();
			
			// Each string is a complete statement queued as its own batch entry with no binding.
			// executeBatch returns one count per string, in list order.
			for (String sql : sqlList) {
				statement.addBatch(sql);
			}
			
			rows = statement.executeBatch();


		} catch (SQLException e) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "Failed to insert the following batch : " + sqlList);
			throw new ModelAccessException(e.getMessage());
		} finally {
			closeConnection(connection, statement, resultSet);
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(CLASSNAME, METHOD, rows);
		}

		return rows;
	}



	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public void getReplaceEntryFromHistory(String table, String idColumn, List<Object> inputParameters) throws ModelAccessException {

		final String METHOD = "getReplaceEntryFromHistory";

		if (logger.isLoggable(Level.FINEST)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { table, idColumn, inputParameters });
		}

		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		StringBuilder buffer = new StringBuilder();

		// These parameters are the place holders for '?' in the update/insert statement
		List<Object> parameters = new ArrayList<Object>();
		String sql;

		sql = GET_HISTORY_ENTRY;
		sql = sql.replace("%TABLE%", table);
		try {
			connection = dataSource.getConnection();
			statement = createStatement(sql, inputParameters, connection);

			resultSet = statement.executeQuery();
			ResultSetMetaData resultSetMetaData = resultSet.getMetaData();

			int columnCount = resultSetMetaData.getColumnCount();

			List<String> columns = new ArrayList<String>();
			long id = 0;
			String action = null;


			// Only the first matching history row is used. If none matches, columns stays empty,
			// no SQL is built and nothing is written.
			if (resultSet.next()) {
				for (int i = 1; i <= columnCount; i++) {
					String column = resultSetMetaData.getColumnName(i);
					// The id column is kept apart so it can be bound last, after the SET list or
					// at the end of the VALUES list.
					if (column.equals(idColumn)) {
						id = resultSet.getLong(i);

					} else if (column.equals("LAST_UPDATE_DT")) {
						columns.add(column);
						// LAST_UPDATE_DT takes the current time rather than the historic value, so
						// the restored row shows when it was restored.
						parameters.add(new Timestamp(System.currentTimeMillis()));

					} else if (!column.startsWith("H_")) {

						Object value = resultSet.getObject(i);
						
						// A null column value is marked with a special value that createStatementBatch sets as SQL NULL
						if (value == null) {
							value = "@NULL@";
						}
						
						columns.add(column);
						parameters.add(value);

					} else if (column.equals("H_ACTION_CODE")) {

						action = resultSet.getString(i);

					}

				}
			}

			// Based on the action, form the update/insert statement
			if (columns.size() > 0) {
				// For columns [NAME, LAST_UPDATE_DT] and idColumn ID this builds "INSERT INTO T (
				// NAME , LAST_UPDATE_DT , ID ) VALUES ( ? , ? , ? )" with parameters [name, now,
				// id].
				if (action.equals("D")) {
					buffer.append("INSERT INTO ");
					buffer.append(table);
					buffer.append(" ( ");

					// Append all columns
					for (String column : columns) {
						buffer.append(column);
						buffer.append(" , ");
					}

					// Append id column
					buffer.append(idColumn);
					buffer.append(" ) VALUES ( ");

					// Append values mark
					for (String column : columns) {
						buffer.append(" ? , ");
					}

					// Append id value mark
					buffer.append(" ? )");

					// Append key value
					parameters.add(id);

				} else {
					buffer.append("UPDATE ");
					buffer.append(table);
					buffer.append(" SET ");

					// Append all columns
					for (String column : columns) {
						buffer.append(column);
						buffer.append(" = ? , ");
					}

					// Delete trailing comma
					buffer.deleteCharAt(buffer.length() - 2);

					buffer.append(" WHERE ");
					buffer.append(idColumn);
					buffer.append(" = ? ");

					// Append key value
					parameters.add(id);

				}

			}

		} catch (SQLException e) {

			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException(e.getMessage());

		} finally {

			closeConnection(connection, statement, resultSet);

		}

		// The single parameter list becomes a one-entry batch so that createStatementBatch turns
		// the "@NULL@" markers into SQL NULL, which createStatement would bind as plain text.
		List<List<Object>> parameterList = new ArrayList<>();
		parameterList.add(parameters);
		sql = buffer.toString();
		
		if (buffer.length() > 0) {
			updateBatch(sql, parameterList);
		}
		

		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(CLASSNAME, METHOD);
		}

	}

}
