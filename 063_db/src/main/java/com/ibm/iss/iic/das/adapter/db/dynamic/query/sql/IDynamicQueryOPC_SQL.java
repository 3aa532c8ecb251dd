package com.ibm.iss.iic.das.adapter.db.dynamic.query.sql;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

/**
 * 
 * Interface for returning the SQL query result set
 *
 */
public interface IDynamicQueryOPC_SQL {
	/**
	 * Single-measurement form of the list lookup below.
	 */
	public ResultSet getSQLQueryResultSet (String jdbc_name, String table_name, String measurement, Map<String, Object> metaData) throws SQLException, ServiceFault;
	
	/**
	 * Get the records
	 * @param jdbc_name
	 * @param table_name
	 * @param measurementList
	 * @param metaData
	 * @return
	 * @throws SQLException
	 * @throws ServiceFault
	 */
	public ResultSet getSQLQueryResultSet (String jdbc_name, String table_name, String[] measurementList, Map<String, Object> metaData) throws SQLException, ServiceFault;
	
	/**
	 * True if the SQL contains multiple measurement lists.
	 * @return
	 */
	public boolean isMultipleMeasurements();
	
	/**
	 * Records a problem found while checking the SQL. The verifiers shown pass null when the SQL
	 * passes.
	 */
	public void addInvalidSQLWarning (String sqlWarning);
	
	/**
	 * close the underlying SQL connection.
	 * @throws SQLException
	 */
    public void disconnect()  throws SQLException;
}
