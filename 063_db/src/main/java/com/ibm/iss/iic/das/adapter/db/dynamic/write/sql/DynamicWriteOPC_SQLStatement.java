/*
 * Turns a configured SQL statement with brace-delimited variables into a JDBC prepared statement
 * for writing measurement data. goThroughVariables validates every variable and replaces each
 * input variable with '?', numbering parameters from 1 in textual order. The two list tokens are
 * kept as bare words and each takes one slot. replaceMeasurementValues and
 * replaceMeasurementUpdateList later expand those tokens for the given measurements.
 * insertMeasurementValuesIndex widens the single list slot into one slot per measurement and
 * renumbers the parameters after it. The expansion and the renumbering must use the same
 * measurement map so that the '?' marks and the recorded names line up.
 */
package com.ibm.iss.iic.das.adapter.db.dynamic.write.sql;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.iss.iic.das.adapter.common.WriteDataDto;
import com.ibm.iss.iic.das.adapter.db.endpoint.DBAdapterConstants;
import com.ibm.iss.iic.das.adapter.ejb.IAdapterEndpoint;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DynamicWriteOPC_SQLStatement extends AbstractDynamicWriteOPC_SQL {
	public static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59IB\n\n" + "(C) Copyright Acme Corp. 2011, " + "All Rights " + "Reserved\n\n" + "US Government Users Restricted Rights - Use, duplication " + "or\n" + "disclosure restricted by GSA ADP Schedule Contract with\n" + "Acme Corp.\n\n";
	private static final String CLASS_NAME = DynamicWriteOPC_SQLStatement.class.getName();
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
	public DynamicWriteOPC_SQLStatement(String originalSQL, IAdapterEndpoint adapterEndpoint, String opc_type) throws ServiceFault {
		super(originalSQL, adapterEndpoint,opc_type);
	}

	/**
	 * Parameter numbering for a plain statement starts at 1.
	 */
	protected String goThroughVariables(String sql) throws ServiceFault {
		return goThroughVariables(sql, 1);
	}

	/**
	 * Each input variable found is cut out. The text after it is processed recursively with index
	 * + 1, so every later parameter is numbered one higher.
	 */
	private String goThroughVariables(String sql, int index) throws ServiceFault {
		String method_name = "goThroughVariables";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, method_name);
			logger.fine(getFormatMessage(new StringBuilder("goThroughVariables: ").append(sql).append(", index: ").append(index).toString()));
		}
		String result = sql;
		// After a replacement the loop keeps scanning from begin + 1 in the rebuilt text. That
		// tail has already been handled by the recursive call.
		for (int begin = result.indexOf('{'); begin != -1; begin = result.indexOf('{', begin + 1)) {
			int end = result.indexOf('}', begin);
			if (end != -1) {
				String v = result.substring(begin + 1, end);				
				// Every braced name is validated, including names that are not input parameters.
				// An unknown name throws a ServiceFault carrying the same message in all three
				// fields.
				if (!isValidVariable(v)) {					
					String errorMsg=getInvalidVariableError(v);
					ServiceFault serviceFault = new ServiceFault(errorMsg, errorMsg, errorMsg); 
					throw serviceFault;
				}
				if (isInParameter(v)) {
					// Quotes are dropped only when both sides carry one, so '{POI}' becomes a bare
					// ? instead of a quoted '?'.
					if ((result.charAt(begin - 1) == '\'') && (result.charAt(end + 1) == '\'')) {
						begin--;
						end++;
					}
					String preResult = result.substring(0, begin);
					String nextResult = result.substring(end + 1);
					String nextPrepared = goThroughVariables(nextResult, index + 1);
					// List tokens keep their name without braces. This lets the replace methods
					// find them later, and the name is also stored as the variable at this index.
					if ("Measurement_Value_List".equalsIgnoreCase(v)) {
						result = new StringBuilder(String.valueOf(preResult)).append("Measurement_Value_List").append(nextPrepared).toString();
						addToVariableIndex(index, "Measurement_Value_List");
						if (logger.isLoggable(Level.FINE)) {
							logger.fine(getFormatMessage(new StringBuilder("Add to variable index ").append(index).append(": ").append(v).toString()));
						}
					} else if ("Measurement_Update_List".equalsIgnoreCase(v)) {
						result = new StringBuilder(String.valueOf(preResult)).append("Measurement_Update_List").append(nextPrepared).toString();
						addToVariableIndex(index, "Measurement_Update_List");
						if (logger.isLoggable(Level.FINE)) {
							logger.fine(getFormatMessage(new StringBuilder("Add to variable index ").append(index).append(": ").append(v).toString()));
						}
					} else {
						// Example: "VALUES ('{POI}', {TimeStamp})" becomes "VALUES ( ? ,  ? )",
						// with index 1 holding the POI parameter and index 2 holding the TimeStamp
						// parameter.
						result = new StringBuilder(String.valueOf(preResult)).append(" ? ").append(nextPrepared).toString();
						addToVariableIndex(index,DBAdapterConstants.getVariableParamStr(v)); 
						if (logger.isLoggable(Level.FINE)) {
							logger.fine(getFormatMessage(new StringBuilder("Add to variable index ").append(index).append(": ").append(DBAdapterConstants.getVariableParamStr(v)).toString()));
						}
					}
				}
			}
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.fine(getFormatMessage(new StringBuilder(String.valueOf(method_name)).append(", result: ").append(result).append(", index: ").append(index).toString()));
			logger.exiting(CLASS_NAME, method_name);
		}
		return result;
	}

	/**
	 * Fixed names match case-insensitively. Any other name counts as input only if
	 * isMeasurementVariable accepts it, and otherwise it stays in the SQL text.
	 */
	protected boolean isInParameter(String variable) {
		boolean result = false;
		if (("POI".equalsIgnoreCase(variable)) || ("TimeStamp".equalsIgnoreCase(variable)) || ("Measurement_Item_Value".equalsIgnoreCase(variable)) || ("Measurement_Value_List".equalsIgnoreCase(variable))
		    || ("Measurement_Update_List".equalsIgnoreCase(variable)) || ("Quality".equalsIgnoreCase(variable))) {
			result = true;
		} else {
			result = isMeasurementVariable(variable);
		}
		return result;
	}

	/**
	 * For example, 3 measurements turn every occurrence of the token into "?,?,?".
	 */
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

	protected String replaceMeasurementUpdateList(String sql, Map<String, WriteDataDto> measurements) {
		String method_name = "replaceMeasurementUpdateList";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, method_name);
		}
		String newSql = sql;

		// replace Measurement_Update_List into "measurement_id1=?..." based on
		// the number of measurement items
		int index = newSql.indexOf("Measurement_Update_List");

		if (index != -1) {
			StringBuffer measurement_update_list_mark = new StringBuffer();
			int numOfMeasurements = measurements.size();
			int i = 0;
			// Builds one "column=?" pair per measurement, with the column name taken from
			// processColumnName. Pairs follow values() order, which matches the entrySet order
			// used by insertMeasurementValuesIndex on the same map.
			for (WriteDataDto writeData : measurements.values()) {
				String measurementAlias = writeData.getMeasurementAlias();
				measurement_update_list_mark.append(processColumnName("Measurement", measurementAlias) + "=?");
				if (i < numOfMeasurements - 1) {
					measurement_update_list_mark.append(",");
				}
				i++;
			}

			String v_measurement_update_list_mark = measurement_update_list_mark.toString();
			newSql = newSql.replace("Measurement_Update_List", v_measurement_update_list_mark);

		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, method_name);
		}
		return newSql;
	}

	/**
	 * Returns a renumbered copy of variableIndex, or null when variableName is not recorded at any
	 * index.
	 */
	protected Map<Integer, String> insertMeasurementValuesIndex(Map<String, WriteDataDto> measurements, Map<Integer, String> variableIndex, String variableName) {
		String method_name = "insertMeasurementValuesIndex";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, method_name);
		}
		int v_measurement_values_index = 0;
		Iterator<Map.Entry<Integer, String>> variableEntries = variableIndex.entrySet().iterator();
		Map.Entry<Integer, String> variableEntry;
		while (variableEntries.hasNext()) {
			variableEntry = variableEntries.next();
			int v_index = variableEntry.getKey();
			String v_name = variableEntry.getValue();
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage(new StringBuilder("variable index ").append(v_index).append(", v_name: ").append(v_name).toString()));
			}
			// If the name is recorded more than once, the last match in iteration order wins. A
			// match at index 0 is treated the same as no match.
			if (variableName.equals(v_name)) {
				v_measurement_values_index = v_index;
			}
		}

		Map<Integer, String> newVariableIndex = null;

		if (v_measurement_values_index > 0) {
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage(new StringBuilder(variableName).append(" index: ").append(v_measurement_values_index).toString()));
			}
			newVariableIndex = new Hashtable<Integer, String>();

			// Entries after the list slot are collected separately before any of them is moved.
			Map<Integer, String> modifiedVariables = new Hashtable<Integer, String>();
			Iterator<Map.Entry<Integer, String>> variableEntries1 = variableIndex.entrySet().iterator();
			while (variableEntries1.hasNext()) {
				variableEntry = variableEntries1.next();
				int v_index = variableEntry.getKey();
				String v_name = variableEntry.getValue();
				if (logger.isLoggable(Level.FINE)) {
					logger.fine(getFormatMessage(new StringBuilder("Put in new variable index ").append(v_index).append(", v_name: ").append(v_name).toString()));
				}
				newVariableIndex.put(v_index, v_name);
				if (v_index > v_measurement_values_index) {
					modifiedVariables.put(v_index, v_name);
				}
			}
			int numOfMeasurements = measurements.size();
			Iterator<Map.Entry<Integer, String>> modifiedEntries = modifiedVariables.entrySet().iterator();
			while (modifiedEntries.hasNext()) {
				variableEntry = modifiedEntries.next();
				int v_index = variableEntry.getKey();
				String v_name = variableEntry.getValue();
				newVariableIndex.remove(Integer.valueOf(v_index));
				// Each later slot moves up by n - 1. For example, {1:POI, 2:list, 3:TimeStamp}
				// with 3 measurements moves TimeStamp to 5. With 0 measurements it moves down one
				// onto the list slot.
				int new_v_index = v_index + numOfMeasurements - 1;
				if (logger.isLoggable(Level.FINE)) {
					logger.fine(getFormatMessage(new StringBuilder("New index for ").append(v_name).append(": ").append(new_v_index).toString()));
				}
				newVariableIndex.put(new_v_index, v_name);
			}

			// The first measurement overwrites the list slot itself, and the following ones fill
			// the freed slots, such as 2, 3 and 4 in the example above. Each entry is the
			// SQL-variable form of the measurement alias.
			int start_index = v_measurement_values_index;
			Iterator<Map.Entry<String, WriteDataDto>> measurementValues = measurements.entrySet().iterator();
			while (measurementValues.hasNext()) {
				Map.Entry<String, WriteDataDto> measurementValue = measurementValues.next();
				WriteDataDto valueDto = measurementValue.getValue();
				String measurementId = valueDto.getMeasurementAlias();
				String value = DBAdapterConstants.createSQLVariable(measurementId);
				newVariableIndex.put(start_index, value);				
				if (logger.isLoggable(Level.FINE)) {
					logger.fine(getFormatMessage(new StringBuilder(variableName).append(" index: ").append(start_index).append(",value(measurement): ").append(value).toString()));
				}
				start_index++;
			}
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage(new StringBuilder("newVariableIndex size: ").append(newVariableIndex.size()).toString()));
			}
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, method_name);
		}
		return newVariableIndex;
	}

	@Override
	protected PreparedStatement createPreparedStatement(Connection conn, String preparedSQL) throws SQLException {
		// Plain statements need no escape wrapping or out parameter, unlike the procedure variant.
		PreparedStatement stmt=conn.prepareStatement(preparedSQL);	
		return stmt;
	}
	
	/**
	 * Wraps a debug text in the adapter's catalog message format before logging.
	 */
	private static String getFormatMessage(String msg) {
		String formatInfo = MessageHelper.getDefault().getErrorMessage(MessageHelper.ADAPTERS_DBSAD, "CDIAB170I", new String[] { msg });
		return formatInfo;
	}
}
