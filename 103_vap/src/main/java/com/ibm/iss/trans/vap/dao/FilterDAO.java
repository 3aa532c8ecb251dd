/*
 * Loads the content for the line filter. A first query lists the lines reachable from
 * vpcachedjourneypatternshape rows through journeypattern and route. A second query then lists
 * each line's journey patterns, which are added to its Filter as "id,extid,name" text.
 * getContentForFilter runs the first query through the inherited getResultList and then calls
 * fillJpsForLine once for each line. N lines therefore cost N+1 queries, each on its own
 * connection.
 */
package com.ibm.iss.trans.vap.dao;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.trans.vap.Filter;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FilterDAO extends BaseDAO<Filter>
{	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n\n" +
			"5725D70\n\n" +
			"(C) Copyright Examplesoft Ltd. 2013 All Rights Reserved\n\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n" +
			"Examplesoft Ltd.\n\n";
	
    /**
     * The inner select groups by lineref, so each line appears once before it is joined to
     * transmodel.line.
     */
    private static final String LINES_FOR_FILTER_QUERY = 
    	"select d.id, d.extid, d.name from (select c.lineref from transmodel.vpcachedjourneypatternshape a " + 
    	"inner join transmodel.journeypattern b on b.id = a.journeypatternref inner join transmodel.route c on c.id = b.routeref group by c.lineref) e " +
    	"inner join transmodel.line d on e.lineref = d.id";
    
    /**
     * Takes a single parameter, the line id. Only journey patterns of that line's routes that have
     * rows in vpcachedjourneypatternshape are returned.
     */
    private static final String JPS_FOR_LINE_FILTER_QUERY = 
    		"select c.id, c.extid, c.name from (select a.id from transmodel.route a where a.lineref = ? group by a.id) b " +
    		"inner join transmodel.journeypattern c on c.routeref = b.id " +
    		"inner join transmodel.vpcachedjourneypatternshape d on d.journeypatternref = c.id ";
    
	/**
	 * An instance logger used only by this class, separate from the private static logger in
	 * BaseDAO.
	 */
	private ISSLogger logger = VAPLogger.singleton();

	public List<Filter> getContentForFilter() throws ISSException, SQLException
	{
		String methodName = "getContentForFilter";
		boolean isTraceEnabled = logger.isTraceEnabled();
		List<Filter> linesForFilter = new ArrayList<Filter>();
		
		try
        {
            if (isTraceEnabled)
                logger.traceEntry(this, methodName);
            
    		QueryInfo queryInfo = new QueryInfo(LINES_FOR_FILTER_QUERY);

            // Create mapper for Filter object
            ORMapper<Filter> filterMapper = new ORMapper<Filter>()
            {
                @Override
                public Filter mapResultSet(ResultSet rs) throws SQLException
                {
                    Filter filter = null;
                   
                    String lineId = rs.getString("ID");
                    String lineExtId = rs.getString("EXTID");
                    String lineName = rs.getString("NAME");
                    
                    filter = new Filter(lineId, lineExtId, lineName); 
                    return filter;
                }
            };

            linesForFilter = getResultList(queryInfo, filterMapper);
            
            // Each Filter from the line query is filled in place with its journey patterns before
            // the list is returned.
            for(Filter filter : linesForFilter)
            {
            	fillJpsForLine(filter);
            }
        }
        finally
        {
            if (isTraceEnabled)
                logger.traceExit(this, methodName);
        }
		
		return linesForFilter;
	}
	
	/**
	 * Binds the filter's line id, runs JPS_FOR_LINE_FILTER_QUERY on its own connection, and
	 * appends one journey pattern string per row to the filter.
	 */
	private void fillJpsForLine(Filter filter) throws ISSException, SQLException
	{
		String methodName = "fillJpsForLine";
		boolean isTraceEnabled = logger.isTraceEnabled();
		
		try
        {
            if (isTraceEnabled)
                logger.traceEntry(this, methodName);
            
        	PreparedStatement stmt = null;
            ResultSet rs = null;
            
            // The connection is obtained outside the inner try, so an ISSException from
            // getDatasourceConnection propagates with nothing to close.
            Connection conn = getDatasourceConnection();
            
    		String jp = null;
            try
            {
            	stmt = conn.prepareStatement(JPS_FOR_LINE_FILTER_QUERY);            	
            	stmt.setString(1,filter.getLineId());
            	
            	long queryExecutionTime = 0;
            	if (isTraceEnabled)
            	{
            		logger.trace(this, methodName, "SQL is: " + JPS_FOR_LINE_FILTER_QUERY);
            		logger.trace(this, methodName, "SQL Parameter is: " + filter.getLineId());
            		queryExecutionTime = System.currentTimeMillis();
            	}
            	
                rs = stmt.executeQuery();
                while(rs.next())
                {
                	// For example, a row with ID "12", EXTID "R12" and NAME "North" becomes
                	// "12,R12,North"; a null column turns into the text "null".
                	jp = rs.getString("ID") + "," + rs.getString("EXTID") + "," + rs.getString("NAME");
                	filter.addJp(jp);
                 }  
                if (isTraceEnabled)
                	logger.trace(this, methodName, "Query Execution time  " + (System.currentTimeMillis() - queryExecutionTime));
            }
            catch(Exception e)
            {
            	// Any exception, runtime ones included, is logged and rethrown as an SQLException
            	// that keeps the original as its cause.
            	logger.error(this, methodName, e.getMessage());
            	throw new SQLException(e.getMessage(), e);
            }
            finally
            {
                // Close failures are only logged, so they never replace an exception already in
                // flight; conn.close needs no null check because conn was assigned before this
                // try.
                try { if (rs != null) rs.close(); } catch (SQLException e) { logger.error(this, methodName, e.getMessage()); }
                try { if (stmt != null) stmt.close(); } catch (SQLException e) { logger.error(this, methodName, e.getMessage()); }
                try { conn.close(); } catch (SQLException e) { logger.error(this, methodName, e.getMessage()); }
            }
        }
        finally
        {
            if (isTraceEnabled)
                logger.traceExit(this, methodName);
        }
	}		
}
