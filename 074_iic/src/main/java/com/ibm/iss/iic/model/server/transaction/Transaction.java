package com.ibm.iss.iic.model.server.transaction;

import com.ibm.iss.iic.model.server.ejb.ModelAccessException;

import java.util.Map;

/**
 * Transaction represents a general interface to a transaction service that
 * implements the transaction commit, rollback, and release. This open
 * implementation would allow for non-JDBC based commit and the basis for
 * a transaction manager.
 */
public interface Transaction {
	public static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of IBM\n\n" +
		"IBM Integrated Information Core PID 5724-Y59\n\n" +
		"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"IBM Corp.\n\n";

	/**
	 * Commits all database transactions
	 */
	public Map<String, String> commit()
		throws ModelAccessException;

	/**
	 * Rolls back all database transactions
	 */
	public void rollback()
		throws ModelAccessException;

	/**
	 * Cleans up any remaining connections or resources after all database
	 * transactions have completed
	 */
	public void release();
}
