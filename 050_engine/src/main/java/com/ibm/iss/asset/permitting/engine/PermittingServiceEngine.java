package com.ibm.iss.asset.permitting.engine;

import com.ibm.iss.asset.permitting.PermittingLogger;
import com.ibm.iss.asset.permitting.engine.exception.ServiceInitializationException;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.icoc.model.jpa.SyspropPK;
import com.ibm.iss.icoc.model.jpa.cache.SyspropCache;

public class PermittingServiceEngine {
	public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of IBM\n\n\n(C) Copyright IBM Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	private static final ISSLogger logger = PermittingLogger.singleton();

	/**
	 * Used only as the object passed to the trace calls; getInstance never returns it.
	 */
	private static PermittingServiceEngine instance = new PermittingServiceEngine();

	/**
	 * Every configuration lookup uses this realm and the "*" subject, so only parmName varies in
	 * the key.
	 */
	private static final String PROP_REALM_PERMITTING = "PERMITTING";
	private static final String PROP_SUBJECT_ANY = "*";

	/**
	 * Returns the implementor that was passed in as the argument.
	 *
	 * @param implClassName fully qualified name of the class
	 * implementing the IPermittingService
	 * @return one of the implementors of service interface as specified by the argument
	 * @throws ServiceInitializationException
	 */
	public static synchronized IPermittingService getInstance(String implClassName)
			throws ServiceInitializationException {
		String methodName = "getInstance";
		logger.traceEntry(instance, methodName);

		IPermittingService service = null;
		try {
			// The name must be fully qualified. Class.forName also runs the class's static
			// initialiser on first load.
			Class<?> implClass = Class.forName(implClassName);
			// Needs a public no-argument constructor. A class that does not implement
			// IPermittingService fails here with a ClassCastException, which is not caught and
			// reaches the caller unwrapped.
			service = (IPermittingService) implClass.newInstance();
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
			throw new ServiceInitializationException("Implementation class '" + implClassName
					+ "' not found", ex);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new ServiceInitializationException(e);
		} catch (InstantiationException e) {
			e.printStackTrace();
			throw new ServiceInitializationException(e);
		}

		logger.traceExit(instance, methodName);
		return service;
	}
	

public static synchronized IPermittingService getInstance(String implClassName, String serviceCategory)
throws ServiceInitializationException {
String methodName = "getInstance";
logger.traceEntry(instance, methodName);

IPermittingService service = null;
try {
Class<?> implClass = Class.forName(implClassName);
service = (IPermittingService) implClass.newInstance();

// Set before the object is returned, so the caller never sees it without a category.
service.setServiceCategory(serviceCategory);
} catch (ClassNotFoundException ex) {
ex.printStackTrace();
throw new ServiceInitializationException("Implementation class '" + implClassName
		+ "' not found", ex);
} catch (IllegalAccessException e) {
e.printStackTrace();
throw new ServiceInitializationException(e);
} catch (InstantiationException e) {
e.printStackTrace();
throw new ServiceInitializationException(e);
}


logger.traceExit(instance, methodName);
return service;
}



	/**
	 * Returns value for the configuration parameter with name equal to 'parmName'.
	 *
	 * If the configuration parameter with name 'parmName' is not found then the method will return
	 * default value passed in as 'defaultValue'.
	 *
	 * @param parmName
	 * @param defaultValue String value to return in case the system does not have the configuration
	 * parameter 'parmName' defined
	 * @return the value of the configuration property as a String
	 */
	public static String getConfigurationParameter(String parmName, String defaultValue) {
		final String methodName = "getConfigurationParameter";
		logger.traceEntry(instance, methodName);

		// For parmName "X" the key is (PERMITTING, *, X). defaultValue is returned when nothing is
		// stored under that key.
		SyspropPK key =
				new SyspropPK(PROP_REALM_PERMITTING, PROP_SUBJECT_ANY, parmName);

		final String parmValue = SyspropCache.getSyspropValueByPrimaryKey(key, defaultValue);

		// The guard skips building the message string when finest tracing is off.
		if (logger.isFinestTraceEnabled()) {
			logger.traceFinest(instance, methodName, "Configuration parameter '" + parmName
					+ "' has value '" + parmValue + "'");
		}

		logger.traceExit(instance, methodName);
		return parmValue;
	}
}
