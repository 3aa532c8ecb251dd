package com.ibm.iif.ims.adapt.rsm;

import com.ibm.exception.TransientException;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Hands out the {@link IRsmAccess} over the model server. The implementation class is loaded by
 * name; one instance is created on first use and shared by all callers.
 */
public class RsmAccessFactory {

	/** The implementation of IRsmAccess over the model server. */
	public static final String RSM_ACCESS_CLASS = "com.ibm.iss.iic.model.server.rsm.RsmAccess";

	private static final Logger logger = Logger.getLogger(RsmAccessFactory.class.getName());

	private static IRsmAccess rsmAccess = null;

	private RsmAccessFactory() {
	}

	/**
	 * Gives the shared IRsmAccess, creating it on first use. A failed creation is not kept, so
	 * the next call tries again. A TransientException of the implementation's constructor
	 * reaches the caller as it is.
	 *
	 * @return the IRsmAccess
	 * @throws TransientException when the implementation cannot be created
	 */
	public static synchronized IRsmAccess getRsmAccess() throws TransientException {
		if (rsmAccess == null) {
			try {
				Class<?> implementation = Class.forName(RSM_ACCESS_CLASS);
				rsmAccess = (IRsmAccess) implementation.newInstance();
			} catch (ClassNotFoundException e) {
				throw transientException(e);
			} catch (InstantiationException e) {
				throw transientException(e);
			} catch (IllegalAccessException e) {
				throw transientException(e);
			} catch (ClassCastException e) {
				throw transientException(e);
			}
		}
		return rsmAccess;
	}

	private static TransientException transientException(Throwable e) {
		logger.log(Level.SEVERE, "Cannot create " + RSM_ACCESS_CLASS, e);
		return new TransientException("Cannot create " + RSM_ACCESS_CLASS + ": " + e, e);
	}
}
