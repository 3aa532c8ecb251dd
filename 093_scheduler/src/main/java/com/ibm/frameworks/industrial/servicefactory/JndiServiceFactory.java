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
	 * A new connection of the data source bound at the given name, looked up in the caller's
	 * environment (java:comp/env/name) first, then as given.
	 *
	 * @throws ServiceNotFoundException when no data source is bound at the name
	 * @throws SQLException when the data source gives no connection
	 */
	public Connection getTargetDatasource(String name) throws ServiceNotFoundException, SQLException {
		DataSource dataSource = null;
		NamingException failure = null;
		for (String candidate : new String[] { "java:comp/env/" + name, name }) {
			try {
				dataSource = (DataSource) new InitialContext().lookup(candidate);
				break;
			} catch (NamingException e) {
				failure = e;
			}
		}
		if (dataSource == null) {
			throw new ServiceNotFoundException("No data source at " + name, failure);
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
