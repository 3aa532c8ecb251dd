/*
 * Supplies JDBC connections from a DataSource that is looked up once through JNDI and cached, and
 * closes JDBC objects quietly. transformCoords combines these pieces: it runs a one-row spatial
 * query that reprojects an x/y pair from one spatial reference system to another. It parses the
 * returned well-known-text point with toPoint and closes the result set, statement and connection
 * in reverse order of opening.
 */
package com.ibm.iss.asset.permitting.rest;

import com.ibm.iss.asset.permitting.PermittingLogger;
import com.ibm.iss.common.logger.ISSLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Class to manage DataSources for the Permitting application.
 */
public class DBUtil
{
	public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of Acme\n\n\n(C) Copyright Acme Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.\n\n";

	private static final ISSLogger logger = PermittingLogger.singleton();

	/**
	 * Set on the first successful lookup and reused afterwards; if the lookup throws, it stays
	 * null and the next call tries again.
	 */
	private static DataSource ds = null;
	
	public static DataSource getDataSource() throws NamingException
	{
		if ( ds == null )
		{
			Context ctx = new InitialContext(); 
			ds = (DataSource)ctx.lookup("jdbc/ioc");
		}
		return ds;
	}
	
	public static Connection getConnection() throws NamingException, SQLException
	{
		Connection conn = getDataSource().getConnection();
		return conn;
	}
	
	/**
	 * Like the two overloads below, this ignores null and catches every Throwable, so it can run
	 * in a finally block without hiding an earlier exception.
	 */
	public static void close(Statement s)
	{
		try {
			if (s != null ) s.close();
		} catch (Throwable e) {
			// do nothing
		}
	}
	
	public static void close(Connection c)
	{
		try {
			if (c != null ) c.close();
		} catch (Throwable e) {
			// do nothing
		}
	}
	
	public static void close(ResultSet rs)
	{
		try {
			if (rs != null ) rs.close();
		} catch (Throwable e) {
			// do nothing
		}
	}
	
	/**
	 * Transform coordinates from one SRS to another.
	 */
	public static Point transformCoords(String x, String y, String srsFrom, String srsTo)
	{
		final String methodName = "transformCoords";
		logger.traceEntry(DBUtil.class, methodName);
		if ( logger.isTraceEnabled() )
		{
			logger.trace(DBUtil.class, methodName, "x: " + x + " y: " + y + " srsFrom: " + srsFrom + " srsTo: " + srsTo);
		}

		Point result = new Point();
		
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = DBUtil.getConnection();
			// The string arguments are cast in SQL to DOUBLE, DOUBLE, INTEGER and INTEGER. A value
			// that fails its cast raises SQLException, which is only logged, so the caller gets
			// the Point created above with no coordinates set.
			ps = conn.prepareStatement("select CAST( db2gse.ST_AsText( db2gse.ST_Transform(db2gse.ST_Point(CAST(? AS DOUBLE), CAST(? AS DOUBLE), CAST(? AS INTEGER)), CAST(? AS INTEGER)) ) AS VARCHAR(50) ) " +
					"from sysibm.sysdummy1"
				);
			ps.setString(1, x);
			ps.setString(2, y);
			ps.setString(3, srsFrom);
			ps.setString(4, srsTo);
			rs = ps.executeQuery();
			if ( rs.next() )
			{
				String pointText = rs.getString(1);
				//convert to point
				if ( pointText != null )
				{
					result = toPoint(pointText);
				}
			}
		} catch (NamingException e) {
			e.printStackTrace();
			logger.exception(DBUtil.class, methodName, e);
		} catch (SQLException e) {
			e.printStackTrace();
			logger.exception(DBUtil.class, methodName, e);
		} finally {
			DBUtil.close(rs);
			DBUtil.close(ps);
			DBUtil.close(conn);
		}

		if ( logger.isTraceEnabled() )
		{
			logger.trace(DBUtil.class, methodName, "result: " + result);
		}
		logger.traceExit(DBUtil.class, methodName);
		return result;
	}
	
	private static Point toPoint(String pointText)
	{
		Point result = new Point();
		
		// POINT (-104.72331 38.829059)
		int startXIndex = pointText.indexOf("(");
		// The search starts at the opening parenthesis, so it finds the space between X and Y
		// rather than the one after POINT. For the sample above, '(' is at 6, this space is at 17
		// and ')' is at 27, giving -104.72331 and 38.829059.
		int startYIndex = pointText.indexOf(" ", startXIndex);
		int endYIndex = pointText.indexOf(")");
		
		// Text without the expected parentheses or space makes substring or parseDouble throw an
		// unchecked exception, which transformCoords does not catch.
		double x = Double.parseDouble(pointText.substring(startXIndex+1, startYIndex));
		double y = Double.parseDouble(pointText.substring(startYIndex+1, endYIndex));

		result.setX(x);
		result.setY(y);
		
		return result;
	}

}
