package com.ibm.iss.iic.das.adapter.db.dynamic.query.sql;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.iss.iic.das.adapter.ejb.IAdapterEndpoint;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * This class handles the SQL statement and converts the SQL with placeholder
 * to SQL prepared statement with out parameters 
 *
 */
public class DynamicQueryOPC_SQLStatement extends
		AbstractDynamicQueryOPC_SQL {
	/**
	 * Constant string for COPYRIGHT
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Systems\n\nAcme Systems Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Acme Systems 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Systems.\n\n";

    private static final String CLASS_NAME = DynamicQueryOPC_SQLStatement.class.getName();
    private static final Logger logger    = Logger.getLogger(CLASS_NAME);

    /**
     * Create a SQL database query
     * @param originalSQL
     * @param adapterEndpoint
     * @param defaultDBName  default jdbc name
     * @param opc_type  OPC type
     * @throws ServiceFault
     */
    public DynamicQueryOPC_SQLStatement(String originalSQL, IAdapterEndpoint adapterEndpoint, String defaultDBName, String opc_type) throws ServiceFault {
		super (originalSQL,adapterEndpoint, defaultDBName, opc_type);
	}

    /**
     * Create a prepared statement
     * @param conn
     * @param preparedSQL
     * @return PreparedStatement
     * @throws SQLException
     */
	protected PreparedStatement createPreparedStatement (Connection conn,  String preparedSQL) throws SQLException {
		// Uses plain prepareStatement, so there is no '{}' wrapping and no output parameter,
		// unlike the procedure classes.
		PreparedStatement stmt=conn.prepareStatement(preparedSQL);
		return stmt;
	}
	
	/**
	 * check if the variable is a query variable.
	 */
	@Override
	protected boolean isQueryVariable(String variable) {
		// The match is case-insensitive, and only these three names count, so Measurement_List,
		// AggregateId and SampleInterval are not query variables here.
		if ("Start_Time".equalsIgnoreCase(variable) ||
			"End_Time".equalsIgnoreCase(variable) ||	
			"POI".equalsIgnoreCase(variable) )  {
			return true;
		}
		return false;
	}

}
