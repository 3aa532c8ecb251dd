package com.ibm.frameworks.industrial.servicefactory;

import com.ibm.exception.ServiceNotFoundException;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Hands out the server's services found through JNDI: connections of the data sources the
 * commands run on.
 */
public class JndiServiceFactory {

	private static JndiServiceFactory singleton = null;

	private JndiServiceFactory() {
	}

	public static synchronized JndiServiceFactory getSingleton() {
		if (singleton == null) {
			singleton = new JndiServiceFactory();
		}
		return singleton;
	}

	/**
	 * A new connection of the data source bound at the given name in the server's name space.
	 *
	 * @throws ServiceNotFoundException when no data source is bound at the name
	 * @throws SQLException when the data source gives no connection
	 */
	public Connection getTargetDatasource(String name) throws ServiceNotFoundException, SQLException {
		DataSource dataSource;
		try {
			dataSource = (DataSource) new InitialContext().lookup(name);
		} catch (NamingException e) {
			throw new ServiceNotFoundException("No data source at " + name, e);
		}
		return dataSource.getConnection();
	}

	/**
	 * Closes a connection the factory gave; null and failures to close are ignored.
	 */
	public void closeConnection(Connection connection) {
		if (connection != null) {
			try {
				connection.close();
			} catch (SQLException e) {
				// nothing more to do
			}
		}
	}
}
