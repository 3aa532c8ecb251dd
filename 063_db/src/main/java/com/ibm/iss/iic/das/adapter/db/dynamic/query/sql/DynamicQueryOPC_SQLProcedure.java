package com.ibm.iss.iic.das.adapter.db.dynamic.query.sql;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.iss.iic.das.adapter.db.endpoint.DBAdapterConstants;
import com.ibm.iss.iic.das.adapter.ejb.IAdapterEndpoint;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class process the SQL callable statement.
 * It parses the callable statement and convert to SQL prepared statement.  
 *
 */
public class DynamicQueryOPC_SQLProcedure  extends
		AbstractDynamicQueryOPC_SQL {
	/**
	 * Constant string for COPYRIGHT
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Systems\n\nAcme Systems Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Acme Systems 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Systems.\n\n";

    private static final String CLASS_NAME = DynamicQueryOPC_SQLProcedure.class.getName();
    private static final Logger logger    = Logger.getLogger(CLASS_NAME);
    
	/**
	 * Create a database call
	 * @param originalSQL
	 * @param adapterEndpoint
	 * @param defaultDBName
	 * @param opc_type
	 * @throws ServiceFault
	 */
	public DynamicQueryOPC_SQLProcedure(String originalSQL, IAdapterEndpoint adapterEndpoint, String defaultDBName, String opc_type) throws ServiceFault	{
		super (originalSQL, adapterEndpoint, defaultDBName, opc_type);
	}
	
	
	/**
	 * Create a prepared statement
	 * @param conn  connection
	 * @param preparedSQL prepared SQL statement
	 * @return PreparedStatement
	 * @throws SQLException
	 */
	protected PreparedStatement createPreparedStatement (Connection conn, String preparedSQL) throws SQLException {
		// The returned CallableStatement is cast back in the Oracle subclass's
		// executePreparedStatement, so this must keep using prepareCall.
		CallableStatement stmt=conn.prepareCall(preparedSQL);
		return stmt;
	}
	
	/**
	 * Replaces the parameters inside the brackets of the call with '?' and
	 * records the variable for each parameter index.
	 * @param sql the original call
	 * @return the call with '?' placeholders
	 * @throws ServiceFault if a parameter is an invalid variable
	 */
	protected String goThroughVariables(String sql) throws ServiceFault {
		// Only the first '(' and the first ')' after it are rewritten, and text outside them is
		// kept. For example, "call p(?, 'A', ?)" becomes "call p(?,?,?)" with POI at index 1, 'A'
		// at 2 and Start_Time at 3 when inputs start at 1.
		final String methodName = "goThroughVariables";
		if (logger.isLoggable(Level.FINE)) {
    		logger.entering(CLASS_NAME, methodName);
		}
		String result=sql;
		int beginIndex = sql.indexOf('(');
		if (beginIndex != -1) {
			int endIndex = sql.indexOf(')', beginIndex);
			if (endIndex != -1) {
				String paramterStr = sql.substring(beginIndex+1, endIndex);
				// This is a plain comma split, so a comma inside a quoted literal also separates
				// parameters.
				String[] parameters = paramterStr.split(",");
				StringBuffer newParameterStr = new StringBuffer();
				// it is possible that 'Parameter_Out' is part of the 
				// output parameters, thus it not be counted for 
				// indexing
				int paramIndex = getInParamStartIndex();
				for (int i=0; i < parameters.length; i++) {
					
					// skip any white space
					String parameter = parameters[i].trim();
					if (parameter.equals("?")) {
						// A bare '?' is named by its position in the list, not by its bind index:
						// the first is always POI, and so on up to SampleInterval. A '?' after the
						// sixth gets no entry but still uses an index.
						switch (i) {
						case 0:
							addToVariableIndex (paramIndex, DBAdapterConstants.getVariableParamStr("POI"));
						    break;
						case 1:
							addToVariableIndex (paramIndex, DBAdapterConstants.getVariableParamStr("Measurement_List"));
							break;
						case 2:
							addToVariableIndex (paramIndex, DBAdapterConstants.getVariableParamStr("Start_Time"));
							break;
						case 3:
							addToVariableIndex (paramIndex, DBAdapterConstants.getVariableParamStr("End_Time"));
							break;
						case 4:
							addToVariableIndex (paramIndex, DBAdapterConstants.getVariableParamStr("AggregateId"));
							break;	
						case 5:	
							addToVariableIndex (paramIndex, DBAdapterConstants.getVariableParamStr("SampleInterval"));
						   break;
						}
					} else {
						if (DBAdapterConstants.isSQLVariable(parameter)) {
							// Drops one character from each end to get the variable name to check.
							String v = parameter.substring(1, parameter.length() - 1);
							if (!isValidVariable(v)) {
								String errorMsg = getInvalidVariableError(v);
					    		ServiceFault serviceFault = new ServiceFault (errorMsg, errorMsg, errorMsg);
					    		throw serviceFault; 
							}
						}
						addToVariableIndex(paramIndex, parameter);
					}
					// Every parameter, literal or not, takes one index and becomes one '?', so
					// recorded indexes line up with the placeholders.
					paramIndex++;
					newParameterStr.append("?");
					// if not the last one, add ","
					if (i < parameters.length -1) {
						newParameterStr.append(",");
					}
				}
				result = sql.substring(0, beginIndex+1) + newParameterStr.toString() + sql.substring(endIndex);
			}
		}
		return result;
	}
	
	/**
	 * Bind index of the first input parameter. Subclasses that reserve leading output parameters
	 * return a higher value.
	 */
	protected int getInParamStartIndex() {
		return 1;
	}
	
	@Override
	protected void verifyOriginalSQL() {
		final String methodName = "verifySQL";
		if (logger.isLoggable(Level.FINE)) {
    		logger.entering(CLASS_NAME, methodName);
		}

		String warning = null;
		String originalSQL = getOriginalSQL();
		// Only the first '?' and the first '(' are compared. For example, "? = call p(?)" gets a
		// warning and "call p(?)" does not. With no '(' the bracket index is -1, so no warning is
		// raised.
		int outParam_index = originalSQL.indexOf('?');
		int bracket_index = originalSQL.indexOf('(');
		// a '?' sign occurring before the bracket is an output parameter, which is not valid here
		if (outParam_index != -1 && outParam_index < bracket_index) {
			warning = "Invalid output parameter for the JDBC store procedure call";
		} 
		// Receives null when the check succeeds.
		addInvalidSQLWarning(warning);
		if (logger.isLoggable(Level.FINE)) {
    		logger.exiting(CLASS_NAME, methodName);
		}
	}
}
