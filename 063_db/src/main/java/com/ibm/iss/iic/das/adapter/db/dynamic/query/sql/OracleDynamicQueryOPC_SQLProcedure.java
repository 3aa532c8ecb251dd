package com.ibm.iss.iic.das.adapter.db.dynamic.query.sql;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.iss.iic.das.adapter.db.util.DBAdapterUtils;
import com.ibm.iss.iic.das.adapter.ejb.IAdapterEndpoint;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class process the SQL that invokes the JDBC stored procedure for Oracle
 *
 */
public class OracleDynamicQueryOPC_SQLProcedure extends
		DynamicQueryOPC_SQLProcedure {
	/**
	 * Constant string for COPYRIGHT
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Systems\n\nAcme Systems Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Acme Systems 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Systems.\n\n";

    private static final String CLASS_NAME = OracleDynamicQueryOPC_SQLProcedure.class.getName();
    private static final Logger logger    = Logger.getLogger(CLASS_NAME);
    
    /**
     * Constructor 
     * @param originalSQL
     * @param adapterEndpoint
     * @param defaultDBName
     * @param opc_type
     * @throws ServiceFault
     */
	public OracleDynamicQueryOPC_SQLProcedure(String originalSQL, IAdapterEndpoint adapterEndpoint, String defaultDBName, String opc_type) throws ServiceFault	{
		super (originalSQL, adapterEndpoint, defaultDBName, opc_type);
	}
	
	@Override
	protected int getInParamStartIndex() {
		// Index 1 is taken by the cursor output registered in executePreparedStatement, so inputs
		// start at 2. These two must change together.
		return 2;
	}
	
	protected PreparedStatement createPreparedStatement (Connection conn, String preparedSQL) throws SQLException {
		

	    /*
		 * For Oracle, index 1 is the output parameter, so the input parameters
		 * start from index 2.
		 * 
		 * The SQL callable statement is enclosed in "{}" for Oracle
		 */

		String oraclePreparedSQL = processOracleProc (preparedSQL);

		return super.createPreparedStatement(conn, oraclePreparedSQL);
		
	}
	
	
	/* 
	 * The stored procedure has mandatory output parameter.  In order to get the output parameter, we have
	 * to call CallableStatement and registerOutParamter(). 
	 */
	@Override
	protected ResultSet executePreparedStatement(
			PreparedStatement statement) throws SQLException {
		final String methodName = "executePreparedStatement";
		if (logger.isLoggable(Level.FINE)) {
    		logger.entering(CLASS_NAME, methodName);
		}

		// This cast holds because the parent creates the statement with prepareCall.
		CallableStatement cstmt = (CallableStatement)statement;
		
		int oracletype_cursor = 0;

		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Loading OracleTypes.CURSOR");
		}
		try {
			// The CURSOR type code is read at run time through this class's loader, so the Oracle
			// driver must be visible to it. Any failure becomes an SQLException carrying the
			// original message and stack trace.
			oracletype_cursor = DBAdapterUtils.getOracleType (getClass().getClassLoader(), "CURSOR");
		} catch (Exception e) {
			SQLException sqle = new SQLException (e.getMessage());
			sqle.setStackTrace(e.getStackTrace());
			throw sqle;
		}
				
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("OracleTypes.CURSOR: " + oracletype_cursor);
		}

		cstmt.registerOutParameter(1,oracletype_cursor);
		cstmt.execute();
		// The procedure's rows come back as the cursor in output slot 1.
		ResultSet rs = (ResultSet)cstmt.getObject(1);
		
		if (logger.isLoggable(Level.FINE)) {
    		logger.exiting(CLASS_NAME, methodName);
		}
		
		return rs;
	}

	/*
	 * add '{' and '}' around the oracle store procedure call unless already present.
	 */
	private String processOracleProc (String procSQL) {
		// For example, "call p(?,?)" becomes "{ call p(?,?) }". Text that already starts or ends
		// with a brace keeps that side unchanged.
		String result = procSQL.trim();
		if (!result.startsWith("{")) {
			//add the leading
			result = "{ " + result;
		}
		if (!result.endsWith("}")) {
			//add the tailing
			result = result  + " }";
		}
		
		return result;
	}
	
	
	@Override
	protected void verifyOriginalSQL() {
		final String methodName = "verifySQL";
		if (logger.isLoggable(Level.FINE)) {
    		logger.entering(CLASS_NAME, methodName);
		}

		String warning = null; 
		String originalSQL = getOriginalSQL();
		// This is the reverse of the parent check: a '?' must exist and the first one must come
		// before '('. For example, "? = call p(?)" passes and "call p(?)" warns. With no '(' any
		// '?' passes.
		int outParam_index = originalSQL.indexOf('?');
		int bracket_index = originalSQL.indexOf('(');
		// the output parameter '?' is required and must occur before the bracket
		if (outParam_index == -1 || (bracket_index != -1 && outParam_index > bracket_index)) {
			warning = "The output parameter for Oracle JDBC stored procedure is not set";
		} 
		addInvalidSQLWarning(warning);
		
		
		if (logger.isLoggable(Level.FINE)) {
    		logger.exiting(CLASS_NAME, methodName);
		}
	}


}
