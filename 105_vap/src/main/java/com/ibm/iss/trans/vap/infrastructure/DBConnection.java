/*
 * Holds one process-wide DB2 JDBC connection, opened by the static initializer from properties
 * supplied through Loader, plus caches of prepared and callable statements keyed by their exact
 * SQL text. getPreparedStatement and getCallableStatement hand out cached statements, while
 * PreparedUpdate and PreparedQuery reuse the same cache, bind parameters by position, execute, and
 * clear the bindings. clearTable deletes every row of a TRANSMODEL table in batches. close shuts
 * every cached statement and then the connection. Because a cached statement is shared, running
 * the same SQL again closes any ResultSet still open from the previous execution, as JDBC
 * requires.
 */
package com.ibm.iss.trans.vap.infrastructure;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.logger.Logger;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class DBConnection  {

	private static Connection con;	
	/**
	 * The key is the SQL string alone, so the generateKey flag only matters on the first call for
	 * a given SQL; later calls get that first statement whatever flag they pass.
	 */
	private static HashMap<String, PreparedStatement> pstmts = new HashMap<String, PreparedStatement>();
	private static HashMap<String, CallableStatement> cstmts = new HashMap<String, CallableStatement>();
	
	static {
		final String funcName = "static code block";

		try {
			// A password already held in Loader.sDBPW takes precedence; DB_PWD from the properties
			// is used only when that value is empty.
			String sDBPW = Loader.sDBPW;
			
			Hashtable<String, String> properties = Loader.readProperties();
			String sDBHOST = properties.get("DB_HOST");
			String sDBPORT = properties.get("DB_PORT");
			String sDBNAME = properties.get("DB_NAME");
			String sDBUSER = properties.get("DB_USER");
			String sDBPASSWD = properties.get("DB_PWD");
			
			// Empty host, port, name or user values are rejected here, and failures anywhere in
			// this block go to the catch below, which logs them and passes them to
			// Loader.unExpected.
			if( sDBHOST.equals("") || sDBPORT.equals("") || sDBNAME.equals("") || sDBUSER.equals("") ) {
				Logger.error( DBConnection.class,  funcName, LogMsg.CIHVP2088E, Loader.configFile );
				Loader.unExpected(new Exception(Logger.getLocalizedStr(LogMsg.CIHVP2089E.toString())));
			}
			
			if( sDBPW.isEmpty() ) {
				if(sDBPASSWD == null || sDBPASSWD.isEmpty()){
					Logger.error( DBConnection.class,  funcName, LogMsg.CIHVP2090E );
					// The log writer is closed before System.exit(-1) because exit ends the
					// process immediately and this block never returns.
					Logger.closeLogWriter();
					System.exit(-1);
				}
				sDBPW = sDBPASSWD;
			}
			
			Logger.info( DBConnection.class,  funcName, LogMsg.CIHVP2091I, sDBNAME+" ("+sDBHOST+":"+sDBPORT+")"+", DB user: "+sDBUSER );
			// getDBConnection returns null instead of throwing, so a null con is treated as a
			// failure here.
			con = getDBConnection(sDBHOST,sDBPORT,sDBNAME,sDBUSER, sDBPW);			
			if( con == null )
				throw new SQLException(Logger.getLocalizedStr(LogMsg.CIHVP2089E.toString()));
			Logger.info( DBConnection.class,  funcName, LogMsg.CIHVP2092I );
		} catch (Exception e) {
			Logger.error( DBConnection.class,  funcName, LogMsg.CIHVP2093E, e.getMessage());
			Loader.unExpected(e);
		}
	}

	public static Connection getConnection(){
		return con;
	}

	public static PreparedStatement getPreparedStatement( String sql, boolean generateKey ) throws SQLException{
		PreparedStatement pstmt = pstmts.get(sql);
		if( pstmt == null ) {
			if( generateKey )
				pstmt = getConnection().prepareStatement(sql,Statement.RETURN_GENERATED_KEYS);
			else
				pstmt = getConnection().prepareStatement(sql);
			pstmts.put( sql, pstmt );
		}
		return pstmt;
	}
	
	public static CallableStatement getCallableStatement( String sql ) throws SQLException{
		CallableStatement cstmt = cstmts.get(sql);
		if( cstmt == null ) {
			cstmt = getConnection().prepareCall(sql);
			cstmts.put( sql, cstmt );
		}
		return cstmt;
	}
	
	static Connection getDBConnection(String host, String port, String dbname, String user, String password){
		final String funcName = "getDBConnection(String,String,String,String,String)";

		String url = "jdbc:db2://"+host+":"+port+"/"+dbname;

		// Load the DB2 JDBC driver
		try {
			Class.forName("com.ibm.db2.jcc.DB2Driver");
		} catch (ClassNotFoundException e) {
			Logger.error( DBConnection.class,  funcName, LogMsg.CIHVP2012E, e.getMessage() );
			e.printStackTrace();
			return null;
		}
		
		// connect to the database
		Connection con = null;
		try {
			con = DriverManager.getConnection(url, user, password);
		} catch (SQLException e) {
			Logger.error( DBConnection.class,  funcName, LogMsg.CIHVP2089E, e.getMessage() );
			e.printStackTrace();
			return null;
		}
		
		return con;
	
	}

	/**
	 * Binds params[i] to JDBC index i+1, because JDBC parameters are numbered from 1. It then
	 * executes the statement and returns the first generated key as a Long, or null when
	 * generateKey is false or no key row comes back.
	 */
	public static Long PreparedUpdate( String sql, Object[] params, boolean generateKey ) throws SQLException {
		
		Long id = null;

		PreparedStatement pstmt = pstmts.get(sql);
		if( pstmt == null ) {
			if( generateKey )
				pstmt = getConnection().prepareStatement(sql,Statement.RETURN_GENERATED_KEYS);
			else
				pstmt = getConnection().prepareStatement(sql);
			pstmts.put( sql, pstmt );
		}

		if( params != null ) {
			for(int i=0;i<params.length;i++) {
				pstmt.setObject(i+1, params[i]);
			}
		}

		pstmt.executeUpdate();
	
		if( generateKey ) {
			ResultSet rs = pstmt.getGeneratedKeys();
			if( rs.next() ){
				// Only the first column of the first generated-key row is read; any further keys
				// are ignored.
				id = rs.getLong(1);
			}
			rs.close();
		}
		
		if( params != null ) 
			pstmt.clearParameters();
		
		return id;
		
	}
	
	/**
	 * The caller owns the returned ResultSet and must close it, while the statement itself stays
	 * open in the cache for reuse.
	 */
	public static ResultSet PreparedQuery(String sql, Object[] params) throws SQLException {
		ResultSet rs = null;
		
		PreparedStatement pstmt = pstmts.get(sql);
		if( pstmt == null ) {
			pstmt = getConnection().prepareStatement(sql);
			pstmts.put( sql, pstmt );
		}

		if( params != null ) {
			for(int i=0;i<params.length;i++) {
				pstmt.setObject(i+1, params[i]);
			}
		}

		rs = pstmt.executeQuery();
		if( params != null ) 
			pstmt.clearParameters();
		
		return rs;
	}

	
	/**
	 * Counts the rows, then runs the same DELETE of at most 10000 rows once per started block of
	 * 10000. For example, 25000 rows give three deletes: count goes 25000, 15000, 5000, then -5000
	 * and the loop stops. An SQLException is logged and passed to Loader.unExpected instead of
	 * being thrown.
	 */
	public static void clearTable(String tableName)  {
		final String funcName = "clearTable(String)";
		
		String SQL;

		try {
			Logger.info( DBConnection.class, funcName,  LogMsg.CIHVP2095I, tableName );
			String fullName = "TRANSMODEL."+tableName;
			SQL = "SELECT Count(*) from "+fullName;
			ResultSet rs = PreparedQuery(SQL, null);
			if( rs.next() ) {
				int count = rs.getInt(1);
				// delete in chunks of 10000 rows
				while( count > 0 ) {
					SQL = "DELETE FROM (SELECT * FROM "+fullName+" FETCH FIRST 10000 ROWS ONLY)";
					PreparedUpdate( SQL, null, false );  
					count -= 10000;
				}
			}
			rs.close();
		} catch( SQLException e ){
			Logger.error( DBConnection.class, funcName,  LogMsg.CIHVP2096E, tableName );
			Loader.unExpected(e);
		}

	}

	/**
	 * Statements are closed before the connection they belong to; the connection is skipped when
	 * it was never opened.
	 */
	public static void close() throws SQLException {
		Iterator iter = pstmts.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			PreparedStatement val = (PreparedStatement) entry.getValue();
			val.close();
		}
		
		iter = cstmts.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			CallableStatement val = (CallableStatement) entry.getValue();
			val.close();
		}
		
		if( con != null ) con.close();
	}
	
}
