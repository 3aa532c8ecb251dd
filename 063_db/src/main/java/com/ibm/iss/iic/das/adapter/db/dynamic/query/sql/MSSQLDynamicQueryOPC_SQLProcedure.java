/*
 * Adapts stored-procedure query handling for SQL Server by wrapping the prepared call text in
 * curly braces before the parent class creates the statement. The parent class supplies everything
 * else unchanged: rewriting parameters into '?' placeholders, warning when a '?' appears before
 * the opening bracket, and numbering input parameters from 1. The only step this class changes is
 * createPreparedStatement. It logs the final text at FINE level, then delegates, so the parent's
 * conn.prepareCall receives the braced form.
 */
package com.ibm.iss.iic.das.adapter.db.dynamic.query.sql;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.iss.iic.das.adapter.ejb.IAdapterEndpoint;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class process the stored procedure specific for SQL Server 
 *
 */
public class MSSQLDynamicQueryOPC_SQLProcedure extends
		DynamicQueryOPC_SQLProcedure {
	/**
	 * Constant string for COPYRIGHT
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Systems\n\nAcme Systems Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Acme Systems 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Systems.\n\n";

    private static final String CLASS_NAME = MSSQLDynamicQueryOPC_SQLProcedure.class.getName();
    private static final Logger logger    = Logger.getLogger(CLASS_NAME);

    /**
     * Create a database query for SQL Server
     * @param originalSQL
     * @param adapterEndpoint
     * @param defaultDBName
     * @param opc_type
     * @throws ServiceFault
     */
    public MSSQLDynamicQueryOPC_SQLProcedure(String originalSQL, IAdapterEndpoint adapterEndpoint, String defaultDBName, String opc_type) throws ServiceFault {
		super (originalSQL,adapterEndpoint, defaultDBName, opc_type);
	}
	
	/**
	 * Braces are added without checking the input, so "call p(?,?)" becomes "{call p(?,?)}" before
	 * it is passed up.
	 */
	protected PreparedStatement createPreparedStatement (Connection conn, String preparedSQL) throws SQLException {
		final String methodName = "createPreparedStatement";
		if (logger.isLoggable(Level.FINE)) {
    		logger.entering(CLASS_NAME, methodName);
		}
		// should place {} around the callable statement for SQL Server   
		
		String sqlserver_preparedSQL = "{" + preparedSQL + "}";
		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage("SQL Server final prepared statement: " + sqlserver_preparedSQL));
		}
		if (logger.isLoggable(Level.FINE)) {
    		logger.exiting(CLASS_NAME, methodName);
		}
		return super.createPreparedStatement(conn, sqlserver_preparedSQL);
	}
	
	/**
	 * Formats the text with MessageHelper under key CDIAB131I for the DB adapter group; callers
	 * invoke it only when FINE logging is enabled.
	 */
	private static String getFormatMessage (String msg) {
		String formatInfo = MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_DBSAD, "CDIAB131I", new String[]{msg});
		return formatInfo;
	}
}
