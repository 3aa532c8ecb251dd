/*
 * Contract for looking up the alias of a measurement through a named JDBC source, with disconnect
 * closing the underlying connection afterwards.
 */
package com.ibm.iss.iic.das.adapter.db.dynamic.query.sql;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;

import java.sql.SQLException;

public interface IMeasurementAliasSQL {
	
	public String queryMeasurementAlias(String jdbcName, String measurement) throws SQLException, ServiceFault;
	
	
	/**
	 * close the underlying SQL connection.
	 * @throws SQLException
	 */
    public void disconnect()  throws SQLException;
}
