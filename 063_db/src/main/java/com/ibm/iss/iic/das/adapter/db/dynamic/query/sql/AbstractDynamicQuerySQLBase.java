/*
 * Holds the table-name set shared with subclasses and rewrites braced variables in SQL into JDBC
 * parameter markers. addToTableNames and getAllTableNames create the set lazily, so a first read
 * returns an empty set rather than null. goThroughVariables checks every braced name with
 * isValidVariable, replaces each query variable with a ? marker, and records the variable's
 * parameter text under its 1-based position through addToVariableIndex.
 */
package com.ibm.iss.iic.das.adapter.db.dynamic.query.sql;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.iss.iic.das.adapter.db.dynamic.sql.AbstractDynamicSQLBase;
import com.ibm.iss.iic.das.adapter.db.endpoint.DBAdapterConstants;
import com.ibm.iss.iic.das.adapter.ejb.IAdapterEndpoint;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractDynamicQuerySQLBase extends
		AbstractDynamicSQLBase {
	
	/**
	 * Created lazily; repeated names collapse because it is a set, and null names are never added.
	 */
	protected Set<String> tableNames;
	
	private static final String CLASS_NAME = 
			AbstractDynamicQuerySQLBase.class.getName();
	
	private static final Logger logger =
			Logger.getLogger(CLASS_NAME);
	
	
	public AbstractDynamicQuerySQLBase(final String originalSQL, 
			final IAdapterEndpoint adapterEndpoint
			)
			throws ServiceFault {
		super(originalSQL, adapterEndpoint);
	}
	
	protected void addToTableNames(String tableName) {
		if (tableName != null) {
			if (this.tableNames == null){
				tableNames = new HashSet<String>();
			}
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(getFormatMessage("Add table: " + tableName));
			}
			tableNames.add(tableName);
		}
	}
	
	protected Set<String> getAllTableNames() {
		if (tableNames == null) {
			tableNames = new HashSet<String>();
		}
		return tableNames;
	}

	/**
	 * @param sql
	 * @return The modified sql
	 */
	@Override
	protected String goThroughVariables(String sql) throws ServiceFault {
		return goThroughVariables(sql, 1);
	}

	/**
	 * Replaces the query variables in the sql with parameter markers,
	 * numbering them from the given index.
	 * @param sql
	 * @param index
	 * @return The modified sql
	 * @throws ServiceFault
	 */
	private String goThroughVariables(String sql, int index) throws ServiceFault {
		String methodName = "goThroughVariables";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
			logger.fine(getFormatMessage("goThroughVariables: " + sql + ", index: " + index));
		}
		String result = sql;

		int begin = result.indexOf('{');
		int end;
		String v;
		
		// Example: for x = '{POI}' AND t > {Start_Time}, the quotes around POI are absorbed, index
		// 1 is recorded for it, and the rest is handled recursively with index 2, giving x =  ?
		// AND t >  ? .
		while (begin != -1) {
			end = result.indexOf('}', begin);
		    if (end != -1) {
		        v = result.substring(begin + 1, end);
			    // An unknown name aborts the whole rewrite with a ServiceFault; a '{' with no
			    // closing '}' is skipped and the search moves on.
			    if (!isValidVariable(v)) {
					 String errorMsg = getInvalidVariableError(v);
					 ServiceFault serviceFault = new ServiceFault(errorMsg, errorMsg,
									 errorMsg);
					 throw serviceFault;
			    }
			    if (isQueryVariable(v)) {
    				addToVariableIndex(index, DBAdapterConstants.getVariableParamStr(v));
    				// drop the single quotes around the variable as well
    				if (begin > 0 && end + 1 < result.length()
    						&& (result.charAt(begin-1) == '\'') && (result.charAt(end+1) == '\'')) {
    					// The bounds checks keep charAt in range; widening begin and end makes the
    					// surrounding quotes part of the replaced span, so the marker is not left
    					// inside a string literal.
    					begin--;
    					end++;
		
    				}
    				String preResult = result.substring(0, begin);
    				String nextResult = result.substring(end + 1);
    				// Recursion numbers later variables from index + 1, so markers are counted
    				// left to right; the loop then resumes after begin and meets only braces the
    				// recursion left in place.
    				String nextPrepared = goThroughVariables(nextResult, index + 1);
    				result = preResult + " ? " + nextPrepared;
			    }
		    }
			begin = result.indexOf('{', begin + 1);
		}
		
		if (logger.isLoggable(Level.FINE)) {
			logger.fine(methodName + ", result: " + result + ", index: " + index);
		    logger.exiting(CLASS_NAME, methodName);
		}
		return result;
	}
	
	/**
	 * Every variable counts as a query variable here; an override returning false leaves that
	 * placeholder in the text unreplaced.
	 */
	protected boolean isQueryVariable(String variable) {
		return true;
	}
	
	private static String getFormatMessage(String msg)
	{
		String formatInfo = 
			MessageHelper.getDefault().getErrorMessage(
				MessageHelper.ADAPTERS_DBSAD, 
				"CDIAB130I", //$NON-NLS-1$
				new String[] { msg });
		return formatInfo;
	}

}
