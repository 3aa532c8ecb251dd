package com.ibm.iss.iic.opcua.modelserver;

/**
 * Factory class that returns an instance that gets metadata from an MVM
 *
 */
public class UAModelAccessFactory {
	/** Copyright */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of ExampleCo\n\nExampleCo Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright ExampleCo 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExampleCo.\n\n";

	/** 
	 * Static factory class, not intended to be instantiated 
	 */
	private UAModelAccessFactory() {
		/**
		 * Private constructor
		 */
	}

	/** 
	 * Returns an implementation for getting model from the model query component.			*/
	public static IModelAccess getModelAcessInstance() {
		IModelAccess obj = new ModelQuery();
		return obj;
	}

	/** 
	 * Returns implementation for getting metadata from an MVM, using view id 1
	 * 
	 * @param username	something to identify this user with for logging and diagnosis when errors occur.
	 * @return implementation for getting metadata from an MVM	*/
	public static IUAModelAccess getModelAcessMVMInstance(String username) {
		// Each call builds a new instance, so no remote reference or settings are shared between
		// callers.
		IUAModelAccess obj = new ModelAccessMVMImpl();
		// Without this the instance would keep its default view id of 0.
		obj.setViewId(1);
		obj.setUsername(username);
		return obj;
	}

	/** 
	 * Returns implementation for getting metadata from an MVM
	 * @param viewId	    the model view id
	 * @param username	something to identify this user with for logging and diagnosis when errors occur.
	 * @return implementation for getting metadata from an MVM	*/
	public static IUAModelAccess getModelAcessMVMInstance(int viewId, String username) {
		// The view id is passed on without any range check, and any int is accepted.
		IUAModelAccess obj = new ModelAccessMVMImpl();
		obj.setViewId(viewId);
		obj.setUsername(username);
		return obj;
	}
}
