package com.ibm.iss.iic.das.locator;

import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * The data access services' JNDI locator: the cached lookups of the OPC UA server's locator, plus
 * uncached lookups of resources and data sources looked up by their global name.
 */
public class ResourceLocator extends com.ibm.iss.iic.opcua.utils.ResourceLocator {

	private static ResourceLocator mySingleton;

	protected ResourceLocator() {
		super();
	}

	public static synchronized ResourceLocator singleton() {
		if (mySingleton == null) {
			mySingleton = new ResourceLocator();
		}
		return mySingleton;
	}

	/**
	 * Looks the resource (work manager, scheduler, ...) up on every call, so a rebound resource is
	 * found. Failures other than a missing name return null.
	 */
	public Object getResourceObject(String jndiName) throws NameNotFoundException {
		Object obj = null;
		try {
			obj = new InitialContext().lookup(jndiName);
		} catch (NameNotFoundException e) {
			throw e;
		} catch (NamingException e) {
			e.printStackTrace();
		}
		return obj;
	}

	/**
	 * The data source bound at the name as given, not through a resource reference of the
	 * component's environment.
	 */
	public DataSource getNonReferenceDataSource(String jdbcName) throws NamingException {
		return (DataSource) getRemoteObject(jdbcName);
	}
}
