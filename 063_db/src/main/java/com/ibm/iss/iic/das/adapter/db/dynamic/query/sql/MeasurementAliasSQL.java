package com.ibm.iss.iic.das.adapter.db.dynamic.query.sql;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.iss.iic.das.adapter.db.endpoint.DBAdapterConstants;
import com.ibm.iss.iic.das.adapter.ejb.IAdapterEndpoint;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Queries the alias of a measurement with a SQL statement.
 */
public class MeasurementAliasSQL extends AbstractDynamicQuerySQLBase implements IMeasurementAliasSQL {
	/**
	 * Constant string for COPYRIGHT
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Systems\n\nAcme Systems Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Acme Systems 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Systems.\n\n";

    private static final String CLASS_NAME = MeasurementAliasSQL.class.getName();
    private static final Logger logger    = Logger.getLogger(CLASS_NAME);

	/**
	 * Constructor to query for measurement alias in SQL
	 * @param originalSQL  original SQL statement
	 * @param adapterEndpoint
	 * @throws ServiceFault
	 */
	public MeasurementAliasSQL (String originalSQL, IAdapterEndpoint adapterEndpoint) throws ServiceFault {
		super (originalSQL, adapterEndpoint);
	}
	
	/**
	 * create a Prepared statement for SQL statement.
	 */
	protected PreparedStatement createPreparedStatement (Connection conn, String preparedSQL) throws SQLException {
		PreparedStatement stmt = conn.prepareStatement(preparedSQL);
		return stmt;
	}
	
	/**
	 * check if the variable is a query variable.
	 */
	protected boolean isQueryVariable(String variable) {
		// The match is case-insensitive, and Measurement_Item is the only query variable for this
		// class.
		return "Measurement_Item".equalsIgnoreCase(variable);
	}
	
	/**
	 * Execute the prepare statement for Measurement Alias.  
	 * @return the alias for the measurement
	 */
	public String queryMeasurementAlias (String jdbc_name, String measurement) throws SQLException, ServiceFault {
		// Binds the measurement, runs the query and returns the first column of the first row,
		// trimmed. It returns null when there is no row or the value is null. Failures to create,
		// bind or execute become a ServiceFault, while errors reading the row propagate as
		// SQLException.
		final String methodName = "queryMeasurementAlias";
		if (logger.isLoggable(Level.FINE)) {
    		logger.entering(CLASS_NAME, methodName);
		}
		//Prepare the parameters
		String preparedSQL = getPreparedSQL(); 
		
 		PreparedStatement stmt = null ;
 		ResultSet rs = null;
 		Connection conn = getDBConnection(jdbc_name);
		//Create PreparedStatement
		try {
			stmt = createPreparedStatement (conn, preparedSQL);
		} catch (SQLException e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			String msg = "Fail to create SQL PreparedStatement '" + preparedSQL + "'";
			String errorMsg = getErrorMessage(msg, e, true);
    		ServiceFault serviceFault = new ServiceFault (errorMsg, errorMsg, errorMsg);
    		throw serviceFault; 
		}
		try {
		// set the variable values to the prepare statement
		try {
			// set variable values
			if (getVariableIndex()  != null) {
				Iterator<Map.Entry<Integer, String>> iterator = getVariableIndex().entrySet().iterator();
				while (iterator.hasNext()) {
		
					Map.Entry<Integer, String> entry = iterator.next();
					int index = entry.getKey();
					String variable = entry.getValue();
					if (logger.isLoggable(Level.FINE)) {
						logger.fine(getFormatMessage("index: " + index + ", variable: " + variable));
					}
					// It is variable to be replaced
					if (DBAdapterConstants.isSQLVariable(variable)) {
						String v = variable.substring(1, variable.length()-1);
						if ("Measurement_Item".equalsIgnoreCase(v)) {
							if (logger.isLoggable(Level.FINE)) {
								logger.fine(getFormatMessage("Set index " + index + ", value: " + measurement));
							}
							stmt.setString(index,measurement);
						}
					} else {
						// not a variable, set the literal value
						stmt.setString(index,variable);
					}
				}
			}
		}
		catch (SQLException e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			String msg = "Fail to set SQL prepared statement variable.";
			String errorMsg = getErrorMessage(msg, e, true);
    		ServiceFault serviceFault = new ServiceFault (errorMsg, errorMsg, errorMsg);
    		throw serviceFault; 
		}
		
		try {
			rs = executePreparedStatement (stmt);
		} catch (SQLException e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			String msg = "Fail to execute SQL PreparedStatement '" + preparedSQL + "'"; 
			String errorMsg = getErrorMessage(msg, e, true);
    		ServiceFault serviceFault = new ServiceFault (errorMsg, errorMsg, errorMsg);
    		throw serviceFault; 
		}
		String alias = null;
		// Only the first row is read, and any further rows are ignored.
		if (rs.next()) {
			alias = rs.getString(1);
		}
		if (alias != null) {
			alias = alias.trim();
		}
		if (logger.isLoggable(Level.FINE)) {
    		logger.exiting(CLASS_NAME, methodName);
		}
		
		return alias;
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					logger.logp(Level.WARNING, CLASS_NAME, methodName, e.getMessage(), e);
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					logger.logp(Level.WARNING, CLASS_NAME, methodName, e.getMessage(), e);
				}
			}
		}
	}
	
	/**
	 * Executes the prepared statement in the database and obtain the query result set
	 * @param statement  the prepared statement
	 * @return the result set for the prepared statement.
	 * @throws SQLException
	 */
	protected ResultSet executePreparedStatement (PreparedStatement statement) throws SQLException {
		ResultSet rs = statement.executeQuery(); 
		return rs;
	}

	/**
	 * This is the intended valid SQL variables for this class
	 * @return valid SQL variables
	 */
    public String[] getValidVariables ()
    {
    	return DBAdapterConstants.VALID_MEASUREMENT_ALIAS_SQL_VARIABLES;
    }
	
	
	private static String getFormatMessage (String msg) {
		// Wraps the text in the CDIAB140I message for FINE logging.
		String formatInfo = MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_DBSAD, "CDIAB140I", new String[]{msg});
		return formatInfo;
	}
}
