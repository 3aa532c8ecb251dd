/*
 * Adapts the procedure writer for MSSQL. No out parameter is registered, procedure arguments are
 * numbered from 1, and the statement's update count is used as the write result. Parameter
 * parsing, list expansion and statement creation are inherited from DynamicWriteOPC_SQLProcedure.
 */
package com.ibm.iss.iic.das.adapter.db.dynamic.write.sql;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.iss.iic.das.adapter.ejb.IAdapterEndpoint;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MSSQLDynamicWriteOPC_SQLProcedure extends DynamicWriteOPC_SQLProcedure {
	public static final String COPYRIGHT =
	    "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59IB\n\n" + "(C) Copyright Acme Corp. 2011, " + "All Rights " + "Reserved\n\n" + "US Government Users Restricted Rights - Use, duplication " + "or\n" + "disclosure restricted by GSA ADP Schedule Contract with\n" + "Acme Corp.\n\n";
	private static final String CLASS_NAME = MSSQLDynamicWriteOPC_SQLProcedure.class.getName();
	private static final Logger logger = Logger.getLogger(CLASS_NAME);



	/**
	 * Constructor
	 * 
	 * @param originalSQL
	 *            the original SQL command
	 * @param adapterEndpoint
	 *            the adapter endpoint
	 * @param opc_type
	 *            the OPC type
	 */
	public MSSQLDynamicWriteOPC_SQLProcedure(String originalSQL, IAdapterEndpoint adapterEndpoint, String opc_type) throws ServiceFault{
		super(originalSQL, adapterEndpoint,opc_type);
	}

	
	
	protected int executePreparedStatement(PreparedStatement statement) throws SQLException {
		String methodName = "executePreparedStatement";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		
		// no output parameter here; the update count is used as the result
		CallableStatement cstmt = (CallableStatement) statement;
		cstmt.execute();
		// In JDBC, getUpdateCount returns -1 when the first result is a result set or there is no
		// count, so callers can receive -1 as well as a row count.
		int result = cstmt.getUpdateCount();
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		return result;
	}
	
	/**
	 * Starts at 1 because parameter 1 is no longer reserved for an out value.
	 */
	protected int getInParamStartIndex(){
		return 1;
	}
	
}
