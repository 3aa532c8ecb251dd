/*
 * DB2 variant of the OPC procedure query whose only change is the index at which input parameters
 * begin.
 */
package com.ibm.iss.iic.das.adapter.db.dynamic.query.sql;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.iss.iic.das.adapter.ejb.IAdapterEndpoint;

public class DB2DynamicQueryOPC_SQLProcedure extends DynamicQueryOPC_SQLProcedure {
	
	public static final String COPYRIGHT =
			"\n\nLicensed Materials - Property of Examplesoft\n\n" +
			"Examplesoft Integrated Information Core"	+
			" PID 5724-Y59IB\n\n" +
			"(C) Copyright Examplesoft 2011, All Rights Reserved\n\n" +
			"US Government Users Restricted Rights - " +
			"Use, duplication or\ndisclosure restricted by GSA ADP Schedule " +
			"Contract with\nExamplesoft.\n\n";
	
	public DB2DynamicQueryOPC_SQLProcedure(String originalSQL, 
			IAdapterEndpoint adapterEndpoint, 
			String defaultTable, 
			String opc_type) throws ServiceFault {
		super(originalSQL, adapterEndpoint, defaultTable, opc_type);
	}

	/**
	 * Input parameters begin at position 1, the first JDBC parameter index, for the DB2 procedure
	 * call.
	 */
	@Override
	protected int getInParamStartIndex()
	{
		return 1;
	}
}
