/*
 * Turns a configured stored-procedure call into a JDBC callable statement for writing measurement
 * data. goThroughVariables rewrites each argument inside the parentheses to a plain '?' and uses
 * addToVariableIndex to record which value belongs at each parameter position.
 * replaceMeasurementValues expands the list token into one '?' per measurement.
 * createPreparedStatement wraps the text in call-escape braces, and executePreparedStatement reads
 * the procedure's integer result from parameter 1. Argument numbering starts at
 * getInParamStartIndex, so that number and the out-parameter handling must change together, as the
 * MSSQL subclass does by overriding both.
 */
package com.ibm.iss.iic.das.adapter.db.dynamic.write.sql;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.iss.iic.das.adapter.common.WriteDataDto;
import com.ibm.iss.iic.das.adapter.db.endpoint.DBAdapterConstants;
import com.ibm.iss.iic.das.adapter.ejb.IAdapterEndpoint;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DynamicWriteOPC_SQLProcedure  extends AbstractDynamicWriteOPC_SQL {
	public static final String COPYRIGHT =
	    "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59IB\n\n" + "(C) Copyright Acme Corp. 2011, " + "All Rights " + "Reserved\n\n" + "US Government Users Restricted Rights - Use, duplication " + "or\n" + "disclosure restricted by GSA ADP Schedule Contract with\n" + "Acme Corp.\n\n";
	private static final String CLASS_NAME = DynamicWriteOPC_SQLProcedure.class.getName();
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
	public DynamicWriteOPC_SQLProcedure(String originalSQL, IAdapterEndpoint adapterEndpoint, String opc_type)  throws ServiceFault {
		super(originalSQL, adapterEndpoint,opc_type);
	}

	/**
	 * Records a variable name for every argument and returns the SQL with each argument reduced to
	 * '?'. Whitespace around the arguments is dropped.
	 */
	protected String goThroughVariables(String sql) throws ServiceFault{
		String method_name = "goThroughVariables";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, method_name);
		}
		String result = sql;
		// Only the first '(' and the first ')' after it are considered. Without both, the SQL
		// comes back unchanged and no variables are recorded.
		int begin = result.indexOf('(');
		int index=getInParamStartIndex();
		if (begin != -1) {
			int end = result.indexOf(')', begin);
			if (end != -1) {
				String tmp = result.substring(begin + 1, end);
				String str_para[] = tmp.split(",");
				StringBuffer sbPara =new StringBuffer();
				for (int i=0;i<str_para.length;i++) {
					String str = str_para[i].trim();
					// A bare '?' is mapped by its argument position i, not by the parameter index.
					// A '?' in the fifth or a later position gets no mapping but still uses up an
					// index.
					if (str.equals("?")) {
						// positional placeholders map to POI, item, item value and time stamp
						switch (i) {
							case 0:
								addToVariableIndex(index, DBAdapterConstants.getVariableParamStr("POI"));
								break;
							case 1:
								addToVariableIndex(index, DBAdapterConstants.getVariableParamStr("Measurement_Item"));
								break;
							case 2:
								addToVariableIndex(index, DBAdapterConstants.getVariableParamStr("Measurement_Item_Value"));
								break;
							case 3:
								addToVariableIndex(index, DBAdapterConstants.getVariableParamStr("TimeStamp"));
								break;
						}
					} else {
						// A variable-style argument is checked by its inner name, with the first
						// and last characters stripped. An unknown name stops parsing with a
						// ServiceFault. Literals and valid variables are both recorded exactly as
						// written.
						if (DBAdapterConstants.isSQLVariable(str)) {
							String v = str.substring(1, str.length() - 1);
							if (!isValidVariable(v)) {					
								String errorMsg=getInvalidVariableError(v);
								ServiceFault serviceFault = new ServiceFault(errorMsg, errorMsg, errorMsg); 
								throw serviceFault;
							}
						}
						addToVariableIndex(index, str);
					}
					index++;
					sbPara.append("?");
					if (i < str_para.length - 1) {
						sbPara.append(",");
					}
				}
				// Example: "? = call p(?, 7 )" records index 2 as the POI parameter and index 3 as
				// "7", and becomes "? = call p(?,?)".
				result = new StringBuilder(String.valueOf(sql.substring(0, begin + 1))).append(sbPara.toString()).append(sql.substring(end)).toString();
				
			}
		}
		return result;
	}	

	protected String replaceMeasurementValues(String sql, Map<String, WriteDataDto> measurements) {
		String method_name = "replaceMeasurementValues";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, method_name);
		}
		String newSql = sql;
		// replace Measurement_Value_List into "?,?..." based on the number of measurement items
		int index = newSql.indexOf("Measurement_Value_List");
			if (index != -1) {
			StringBuffer measurement_value_list_mark = new StringBuffer();
			// One '?' per measurement, comma-separated, so 3 measurements give "?,?,?" and an
			// empty map gives an empty string. String.replace swaps every occurrence of the token.
			int numOfMeasurements = measurements.size();
			for (int i = 0; i < numOfMeasurements; i++) {
				measurement_value_list_mark.append("?");
				if (i < numOfMeasurements - 1) {
					measurement_value_list_mark.append(",");
				}
			}

			String v_measurement_value_list_mark = measurement_value_list_mark.toString();
			newSql = newSql.replace("Measurement_Value_List", v_measurement_value_list_mark);
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, method_name);
		}
		return newSql;
	}	
	

	/**
	 * Arguments are numbered from 2 because parameter 1 is the integer out parameter registered in
	 * executePreparedStatement.
	 */
	protected int getInParamStartIndex(){
		return 2;
	}
	
	protected int executePreparedStatement(PreparedStatement statement) throws SQLException {
		String methodName = "executePreparedStatement";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		// The cast only works on the CallableStatement built by createPreparedStatement. The out
		// parameter must be registered before execute, or getInt(1) has nothing to read.
		CallableStatement cstmt = (CallableStatement) statement;
		cstmt.registerOutParameter(1, java.sql.Types.INTEGER);
		cstmt.execute();
		int result = cstmt.getInt(1);
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		return result;
	}	
	
	protected PreparedStatement createPreparedStatement(Connection conn, String preparedSQL) throws SQLException {
		CallableStatement stmt=conn.prepareCall(processSQLString(preparedSQL));
		return stmt;
	}
	
	private String processSQLString(String funcSQL)
	{
		// Adds the JDBC escape braces only where they are missing, checking each end separately.
		// For example, "call p(?)" becomes "{ call p(?) }", and text that already has both braces
		// is only trimmed.
		String result=funcSQL.trim();
		if(!result.startsWith("{"))
			result= new StringBuilder("{ ").append(result).toString();
		if(!result.endsWith("}"))
			result= new StringBuilder(result).append(" }").toString();
		return result;
	}
}
