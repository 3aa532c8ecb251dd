/*
 * Runs parameterised SQL reads through the configured DataSource and maps each result row to an
 * entity of type T. It also edits query text in place before execution. A QueryInfo carries a
 * mutable query string plus parallel lists of bound values and their types. The helper methods
 * substitute tokens and add ordering, paging, grid cell sizes and status filters to that string,
 * and then getResultList or getEntityCount executes it. Each execution opens its own connection
 * through getDatasourceConnection and closes it again in a finally block, turning SQL errors into
 * ISSException. Status classification and status filtering both read the delay bands in the shared
 * ranges field, so setRanges must be called before either of them.
 */
package com.ibm.iss.trans.vap.dao;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;
import com.ibm.iss.trans.vap.dao.util.TimeRangeCache;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.apache.commons.lang.StringUtils;

/**
 * Generic base for DAOs whose rows map to T; subclasses supply the SQL and an ORMapper and inherit
 * connection handling, parameter binding and query-text editing.
 */
public abstract class BaseDAO<T>
{	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n\n" +
			"5725D70\n\n" +
			"(C) Copyright Examplesoft Ltd. 2012 All Rights Reserved\n\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n" +
			"Examplesoft Ltd.\n\n";
	
    /**
     * Shared by every instance and subclass, and used for trace entry/exit, SQL tracing and error
     * logging with the CIHIT message keys.
     */
    private static VAPLogger logger = (VAPLogger) VAPLogger.singleton();

	protected static final String DEFAULT_SORT_DIR = "ASC";

	/**
	 * Must be set through setDatasource before any query, because getDatasourceConnection
	 * dereferences it directly.
	 */
	protected DataSource ds;
	
	/**
	 * Holds the delay band limits used by getStatusFromDelay and appendStatusQuery; it stays null
	 * until setRanges is called.
	 */
	public TimeRangeCache ranges;
	
	/**
	 * These labels are returned by getStatusFromDelay and matched case-insensitively against the
	 * requested names in appendStatusQuery.
	 */
	private final String EARLY = "Early";
	private final String LATE = "Late";
	private final String VERYLATE = "VeryLate";
	private final String VERYEARLY = "VeryEarly";
	private final String ONSCHEDULE = "OnSchedule";
	private final String UNKNOWN = "Unknown";
	
	public void setDatasource(DataSource ds)
	{
	    this.ds = ds;
	}

	/**
	 * Builds the object collection from the ResultSet
	 */
	protected List<T> getResultList(QueryInfo queryInfo, ORMapper<T> mapper) throws ISSException
	{
		
    	String methodName = "getResultList";
    	boolean isTraceEnabled = logger.isTraceEnabled();
    	
    	List<T> returnedEntities = new ArrayList<T>();
    	
        PreparedStatement stmt = null;
        ResultSet rs = null;
        Connection conn = null;

		try
		{
	        if (isTraceEnabled)
	        {
	            logger.traceEntry(this, methodName);
	        }
	        
 
			conn = getDatasourceConnection();
			// Every connection is put into read-committed isolation before the query, because each
			// call gets a fresh connection from the pool.
			conn.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
			String queryStr = queryInfo.getQueryString().toString();
			long queryExecutionTime = 0;
			// can place break point on the trace line below for debugging of sql statement
			if (isTraceEnabled)
			{
				logger.trace(this, methodName, "In BaseDAO, SQL is: " + queryStr);
				// The start time is captured only when tracing is on, so the elapsed time logged
				// later is meaningful only in that case.
				queryExecutionTime = System.currentTimeMillis();
			}
			stmt = conn.prepareStatement(queryStr);
			
            // Values and types are parallel lists read at the same index, and JDBC parameters are
            // 1-based, hence x+1. For example, values ["A", 5] with types [String, Integer] become
            // setString(1, "A") and setInt(2, 5). A type other than String, Integer or Timestamp
            // falls through every branch and leaves that parameter unbound.
            for(int x=0; x < queryInfo.getValues().size(); x++)
            {
            	Class type = queryInfo.getTypes().get(x);
            	Object value = queryInfo.getValues().get(x);
            	if(isTraceEnabled)
            		logger.trace(this, methodName, "query parameter value= " + value.toString() + ", " + type.getName());
            	
            	if( type.equals(String.class) )
            	{
            		
                    stmt.setString(x+1, (String)value);
            	}
            	else if( type.equals(Integer.class) )
            	{
            		Integer valueInt = (Integer)value;
                    stmt.setInt(x+1, valueInt.intValue());
            	}
            	else if( type.equals(Timestamp.class) )
            	{
                    stmt.setTimestamp(x+1, (Timestamp)value);
               	}
            }
			
			rs = stmt.executeQuery();
			
			while(rs.next())
			{
				// The mapper is called once per row with the cursor already positioned, so it must
				// only read the current row; advancing rs inside it would skip rows.
				T entity = mapper.mapResultSet(rs);
				returnedEntities.add(entity);
				
			}
	        if (isTraceEnabled)
	        {
	        	logger.trace(this, methodName, "Number of returned items " + returnedEntities.size());
	        	logger.trace(this, methodName, "Query Execution time  " + (System.currentTimeMillis() - queryExecutionTime) + " milliseconds.");
	        }
		}
        catch(SQLException e)
        {
            // The SQLException is kept as the cause, the error is logged both as an exception and
            // as a formatted error naming the DataSource, and it is then rethrown; the finally
            // block still runs afterwards.
            ISSException dbException = new ISSException(logger.formatMessage("CIHIT50004E"), e);
    	    logger.exception(this, methodName, dbException);
    	    logger.error(this, methodName, logger.formatMessage("CIHIT50004E", ds));
    	    
    	    throw dbException;
        }
        finally 
        {
        	// The resources are closed in reverse order of opening: result set, then statement,
        	// then connection. Each close is attempted even if an earlier one failed, and only the
        	// last failure is kept. By Java rules, a throw from this finally block replaces any
        	// exception already leaving the try block.
        	ISSException dbException = null;
        	boolean exceptionOccured = false;

            if (rs != null)
            {
                try
                {
                	rs.close();
                }
                catch(Throwable ex)
                {
                    dbException = new ISSException(logger.formatMessage("CIHIT50004E"), ex);
                	logger.exception(this, methodName, dbException); 
                	logger.error(this, methodName, logger.formatMessage("CIHIT50004E", ds));
                	
                	exceptionOccured = true;
                }
            }

            if (stmt != null)
            {
                try
                {
                    stmt.close();
                }
                catch (Throwable ex)
                {
                    dbException = new ISSException(logger.formatMessage("CIHIT50004E"), ex);
                    logger.exception(this, methodName, dbException);
                    logger.error(this, methodName, logger.formatMessage("CIHIT50004E", ds));
                    
                	exceptionOccured = true;
                }
            }

            if (conn != null)
            {
                try
                {
                    conn.close();
                }
                catch (Throwable ex)
                {
                    dbException = new ISSException(logger.formatMessage("CIHIT50004E"), ex);
                    logger.exception(this, methodName, dbException);
                    logger.error(this, methodName, logger.formatMessage("CIHIT50004E", ds));
                    
                	exceptionOccured = true;
                }
            }
            conn = null;
            
            // When a close fails, the exception is thrown here and the traceExit below is skipped.
            if(exceptionOccured)
            	throw dbException;

            if (isTraceEnabled)
            {
                logger.traceExit(this, methodName);
            }
        }	
		
		return returnedEntities;
	}
	
	/**
	 * Runs the count query and returns its CNT value
	 */
	protected int getEntityCount(QueryInfo queryInfo) throws ISSException
	{
		
    	String methodName = "getEntityCount";
    	boolean isTraceEnabled = logger.isTraceEnabled();
    	
    	int total = 0;
    	
        PreparedStatement stmt = null;
        ResultSet rs = null;
        Connection conn = null;

		try
		{
	        if (isTraceEnabled)
	        {
	            logger.traceEntry(this, methodName);
	            logger.trace(this, methodName, queryInfo.getQueryString().toString());
	        }
			
			conn = getDatasourceConnection();
			conn.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
			stmt = conn.prepareStatement(queryInfo.getQueryString().toString());
			
            for(int x=0; x < queryInfo.getValues().size(); x++) 
            {
            	Class type = queryInfo.getTypes().get(x);
            	Object value = queryInfo.getValues().get(x);
            	
            	if( type.equals(String.class) )
            	{
            		
                    stmt.setString(x+1, (String)value);
            	}
            	else if( type.equals(Integer.class) )
            	{
            		Integer valueInt = (Integer)value;
                    stmt.setInt(x+1, valueInt.intValue());
            	}
            	else if( type.equals(Timestamp.class) )
            	{
                    stmt.setTimestamp(x+1, (Timestamp)value);
               	}
            }

			rs = stmt.executeQuery();
			
			// Only the last row's CNT survives the loop; an empty result leaves total at 0.
			while(rs.next())
			{
				total = rs.getInt("CNT");
			}
		}
        catch(SQLException e)
        {
            ISSException dbException = new ISSException(logger.formatMessage("CIHIT50004E"), e);
    	    logger.exception(this, methodName, dbException);
    	    logger.error(this, methodName, logger.formatMessage("CIHIT50004E", ds));
    	    
    	    throw dbException;
        }
        finally 
        {
        	ISSException dbException = null;
        	boolean exceptionOccured = false;

            if (rs != null)
            {
                try
                {
                	rs.close();
                }
                catch(Throwable ex)
                {
                    dbException = new ISSException(logger.formatMessage("CIHIT50004E"), ex);
                	logger.exception(this, methodName, dbException); 
                	logger.error(this, methodName, logger.formatMessage("CIHIT50004E", ds));
                	
                	exceptionOccured = true;
                }
            }

            if (stmt != null)
            {
                try
                {
                    stmt.close();
                }
                catch (Throwable ex)
                {
                    dbException = new ISSException(logger.formatMessage("CIHIT50004E"), ex);
                    logger.exception(this, methodName, dbException);
                    logger.error(this, methodName, logger.formatMessage("CIHIT50004E", ds));
                    
                	exceptionOccured = true;
                }
            }

            if (conn != null)
            {
                try
                {
                    conn.close();
                }
                catch (Throwable ex)
                {
                    dbException = new ISSException(logger.formatMessage("CIHIT50004E"), ex);
                    logger.exception(this, methodName, dbException);
                    logger.error(this, methodName, logger.formatMessage("CIHIT50004E", ds));
                    
                	exceptionOccured = true;
                }
            }
            conn = null;
            
            if(exceptionOccured)
            	throw dbException;

            if (isTraceEnabled)
            {
                logger.traceExit(this, methodName);
            }
        }	
		
		return total;
	}

	/**
	 * Inserts paging criteria into the sql statement
	 * 
	 * @param queryInfo
	 * @param startIndex
	 * @param endIndex
	 */
	protected void appendPagingCriteria(QueryInfo queryInfo, int startIndex, int endIndex, String attributeName, String sortDir)
	{
    	String methodName = "appendPagingCriteria";
    	boolean isTraceEnabled = logger.isTraceEnabled();

        try
        {
            if (isTraceEnabled)
            {
                logger.traceEntry(this, methodName);
            }
			
			//add in order by clause
			if(attributeName != null)
			{
				// Only the first occurrence of each token is replaced, and sortDir is inserted
				// verbatim.
				int index = queryInfo.getQueryString().indexOf("$order_name_token");				
				queryInfo.getQueryString().replace(index, index + "$order_name_token".length(), attributeName);				
				index = queryInfo.getQueryString().indexOf("$order_dir_token");
				queryInfo.getQueryString().replace(index, index + "$order_dir_token".length(), sortDir);
			}
			
			if(endIndex != 0)
			{
				// For example, startIndex 11 and endIndex 20 produce "select * from ( <query>)
				// WHERE ROWNUMB BETWEEN 11 AND 20". BETWEEN includes both ends, and the inner
				// query must expose a ROWNUMB column.
				queryInfo.getQueryString().insert(0, "select * from ( ").append(") WHERE ROWNUMB BETWEEN " + startIndex + " AND " + endIndex);
			}
        }
        finally
        {
            if (isTraceEnabled)
            {
                logger.traceExit(this, methodName);
            }
        }
	}
    
    /**
     * Returns a new connection from ds, which the caller owns and must close. A failure is wrapped
     * with message key CIHIT50003E, which includes the DataSource in its text.
     */
    protected Connection getDatasourceConnection() throws ISSException
    { 
    	String methodName = "getDatasourceConnection";
    	boolean isTraceEnabled = logger.isTraceEnabled();
    	
        Connection conn = null;
        
        try 
        {
            if (isTraceEnabled)
                logger.traceEntry(this, methodName);            
            
            conn = ds.getConnection();
        }
        catch( SQLException ex ) {
            ISSException dbException = new ISSException(logger.formatMessage("CIHIT50003E", ds), ex);
            logger.exception(this, methodName, dbException);
    	    logger.error(this, methodName, logger.formatMessage("CIHIT50003E", ds));
            
            throw dbException;
        }
        finally
        {
            if (isTraceEnabled)
                logger.traceExit(this, methodName); 
        }
        
        return conn;
    }

    /**
     * Replaces the first ${cell_x} and the first ${cell_y} with the same resolution; 9 is the
     * length of each token. The double is turned into text by concatenation, so 0.5 becomes "0.5"
     * and 1 becomes "1.0".
     */
    protected void setGridCellSize(QueryInfo queryInfo, double resolution)
    {
    	String methodName = "setGridCellSize";
    	boolean isTraceEnabled = logger.isTraceEnabled();

        try
        {
            if (isTraceEnabled)
            {
                logger.traceEntry(this, methodName);
            }
			
			int index = queryInfo.getQueryString().indexOf("${cell_x}");
			queryInfo.getQueryString().replace(index, index + 9, "" + resolution);
			
			index = queryInfo.getQueryString().indexOf("${cell_y}");
			queryInfo.getQueryString().replace(index, index + 9, "" + resolution);
			
        }
        finally
        {
            if (isTraceEnabled)
            {
                logger.traceExit(this, methodName);
            }
        }
    }
    
    /**
     * Turns the sort keys into a single order by clause appended to the end of the query, so it
     * must run before any wrapping that has to enclose the ordering.
     */
    protected void appendSortCriteria(QueryInfo queryInfo, List<String> sortList)
	{
    	String methodName = "appendSortCriteria";
    	boolean isTraceEnabled = logger.isTraceEnabled();

        try
        {
            if (isTraceEnabled)
            {
                logger.traceEntry(this, methodName);
            }					
			
			List<String> sortParams = new ArrayList<String>();	
			String sortQuery = null;					

			for(int i=0;i < sortList.size();i++)
			{
				// A leading "-" means descending order, and the dash is stripped, so "-name"
				// becomes "name desc".
				if(sortList.get(i).startsWith("-"))
				{					
					String sortParam = sortList.get(i).substring(1, sortList.get(i).length());
					sortParams.add(sortParam + " desc");										
				}
				else
				{
					String sortParam = sortList.get(i).substring(1, sortList.get(i).length());
					sortParams.add(sortParam + " asc");
				}			
			}
			
			// The terms are joined with commas; for example, "-a" followed by "-b" gives " order
			// by a desc,b desc".
			sortQuery = " order by " + StringUtils.join(sortParams.toArray(), ",");				
			queryInfo.getQueryString().append(sortQuery);
		}
        finally
        {
            if (isTraceEnabled)
            {
                logger.traceExit(this, methodName);
            }
        }
	}
    // replace the "in (?)" with parameters for JPS
    protected String getQueryWithParameters(String query, List<String> jpIds)
    {
    	String methodName = "getQueryWithParameters";
    	boolean isTraceEnabled = logger.isTraceEnabled();
        try
        {
            if (isTraceEnabled)
            {
                logger.traceEntry(this, methodName);
            }	
    		// Builds one placeholder per id, so three ids give "?,?,?,". The final comma is
    		// chopped, and only the first "in (?)" becomes "in (?,?,?)". The ids themselves are
    		// not bound here; the caller must bind them in the same order.
    		String questionMarks = StringUtils.repeat("?,", jpIds.size());
    		questionMarks = StringUtils.chop(questionMarks); // removing the last comma        	       	
        	query = StringUtils.replaceOnce(query, "in (?)", "in (" + questionMarks + ")");
        	return query;
	     }
	     finally
	     {
	         if (isTraceEnabled)
	         {
	             logger.traceExit(this, methodName);
	         }
	     }
    }
    
    /**
     * Replaces any earlier cache with a new TimeRangeCache; it must be called before
     * getStatusFromDelay or appendStatusQuery, which dereference ranges.
     */
    public void setRanges()
    {
    	String methodName = "setRanges";
    	boolean isTraceEnabled = logger.isTraceEnabled();

        try
        {
            if (isTraceEnabled)
            {
                logger.traceEntry(this, methodName);
            }					
			
			ranges = new TimeRangeCache();
		}
        finally
        {
            if (isTraceEnabled)
            {
                logger.traceExit(this, methodName);
            }
        }
    }
    
    /**
     * Only a validFlag of 1 can produce a status other than Unknown.
     */
    protected String getStatusFromDelay(int delay, int validFlag)
    {
    	String methodName = "getStatusFromDelay";
    	boolean isTraceEnabled = logger.isTraceEnabled();
    	
    	String returnValue = UNKNOWN;

        try
        {
            if (isTraceEnabled)
            {
                logger.traceEntry(this, methodName);
            }					
			
            // Bands take effect as (min, max], so the first matching check wins in the order
            // OnSchedule, Early, VeryEarly, Late, VeryLate. For example, a delay equal to
            // getOnScheduleMax() is OnSchedule, while a delay equal to getOnScheduleMin() falls
            // through to the later checks.
            if(delay > ranges.getOnScheduleMin() && delay <= ranges.getOnScheduleMax() && validFlag == 1)
            {
            	returnValue = ONSCHEDULE;
            }
            else if(delay > ranges.getEarlyMin() && delay <= ranges.getEarlyMax() && validFlag == 1)
            {
            	returnValue = EARLY;
            }
            else if( delay <= ranges.getVeryEarlyMax() && validFlag == 1)
            {
            	returnValue = VERYEARLY;
            }
            else if(delay > ranges.getLateMin() && delay <= ranges.getLateMax() && validFlag == 1)
            {
            	returnValue = LATE;
            }
            else if( delay > ranges.getVeryLateMin() && validFlag == 1)
            {
            	returnValue = VERYLATE;
            }
            else
            {
            	returnValue = UNKNOWN;
            }
            	
		}
        finally
        {
            if (isTraceEnabled)
            {
                logger.traceExit(this, methodName);
            }
        }    
        
        return returnValue;
    }
    
	/**
	 * Builds one SQL condition per requested status name from the ranges bands and delayField,
	 * then fills the $validFlag and $delay placeholders, each of which must appear in the query
	 * string.
	 */
	protected void appendStatusQuery(QueryInfo queryInfo, List<String> statuses, String delayField, String validField, String estimationField)
	{
    	String methodName = "appendStatusQuery";
    	boolean isTraceEnabled = logger.isTraceEnabled();
    	
		try
        {
            if (isTraceEnabled)
            {
                logger.traceEntry(this, methodName);
            }		
            
			List<String> delayQueries = new ArrayList<String>();
			String validFlagConstrain = "(" + validField + "=1)";
			String invalidFlagConstrain = "(" + validField + "=0 AND " + estimationField + " is null)";
			
			boolean validFlag = false;
			boolean knownStatuses = false;
			// A null statuses list skips the loop, and names that match no label add nothing.
			// Unknown adds a null-delay clause but sets validFlag rather than knownStatuses.
			if(statuses != null)
			{
				for(String status : statuses)
				{
					if(status.equalsIgnoreCase(VERYEARLY))
					{						
						delayQueries.add("(" + delayField + " <= " + ranges.getVeryEarlyMax() + ")");
						knownStatuses = true;
					}
					else if(status.equalsIgnoreCase(EARLY))
					{						
						delayQueries.add("(" + delayField + " <= " + ranges.getEarlyMax() + " AND " + delayField + " > " + ranges.getEarlyMin() + ")");
						knownStatuses = true;				
					}
					else if(status.equalsIgnoreCase(ONSCHEDULE))
					{						
						delayQueries.add("(" + delayField + " <= " + ranges.getOnScheduleMax()+ " AND " + delayField + " > " + ranges.getOnScheduleMin() + ")");
						knownStatuses = true;				
					}
					else if(status.equalsIgnoreCase(LATE))
					{
						delayQueries.add("(" + delayField + " <= " + ranges.getLateMax() + " AND " + delayField + " > " + ranges.getLateMin() + ")");
						knownStatuses = true;				
					}
					else if(status.equalsIgnoreCase(VERYLATE))
					{
						delayQueries.add("(" + delayField + " > " + ranges.getVeryLateMin() + ")");
						knownStatuses = true;				
					}
					else if(status.equalsIgnoreCase(UNKNOWN))
					{
						delayQueries.add("(" + delayField + " is null)");
						validFlag = true;				
					}
				}
			}
			
			// If the user has NOT set a filter, then we show all Statuses with and without value
			int startIndexValidFlag = queryInfo.getQueryString().indexOf("$validFlag");
			int endIndexValidFlag = startIndexValidFlag + "$validFlag".length();
			// The token is removed first, and a constraint is then inserted at the same offset.
			queryInfo.getQueryString().delete(startIndexValidFlag, endIndexValidFlag);
			
			// There are three cases. Known statuses without Unknown give "(validField=1)". Unknown
			// without any known status gives the invalid constraint. Anything else, including
			// null, an empty list, or Unknown mixed with known statuses, accepts either.
			if(statuses != null && !statuses.isEmpty() && !validFlag)
			{
				queryInfo.getQueryString().insert(startIndexValidFlag, validFlagConstrain);
			}
			else if(statuses != null && !statuses.isEmpty() && validFlag && !knownStatuses)
			{
				queryInfo.getQueryString().insert(startIndexValidFlag, invalidFlagConstrain);
			}
			else
			{
				queryInfo.getQueryString().insert(startIndexValidFlag, "(" + invalidFlagConstrain + " OR " + validFlagConstrain + ")");
			}
			
			// If the user has NOT set a filter, then we default the filter to all status
			int startIndexDelay = queryInfo.getQueryString().indexOf("$delay");
			// The offset is looked up again only after the validFlag insertion, because that
			// insertion may have shifted the text that follows it.
			int endIndexDelay = startIndexDelay + "$delay".length();
			queryInfo.getQueryString().delete(startIndexDelay, endIndexDelay);
			
			// The delay clause is added only when a known status was requested; any Unknown clause
			// then joins the OR list. For example, Early and Late give " AND ((d <= eMax AND d >
			// eMin) OR (d <= lMax AND d > lMin))".
			if(statuses != null && !statuses.isEmpty() && knownStatuses)
			{ 
				String appendDelayToQuery = " AND (" + StringUtils.join(delayQueries.toArray(), " OR ") + ")";
				queryInfo.getQueryString().insert(startIndexDelay, appendDelayToQuery);
			}
		}
		finally
        {
            if (isTraceEnabled)
            {
                logger.traceExit(this, methodName);
            }    
        }
	}

}
