package com.ibm.iss.iic.model.server.transaction;

/**
 * Represents the type of load operation to perform. This may be
 * the bulk add implemented by commit, add, update and delete.
 */
public enum LoadTransactionType {
	/**
	 * Load operation is part of a forced bulk load such as would occur during
	 * introduction of mappings or for an commit that asserts each data unit
	 */
    ADD_ENTRY,
	/**
	 * Add operation is modifying existing data in the repository or a base resource was
	 * already processed: this type of operation executes an asserts
	 */
    ADD_STATEMENT,
	/**
	 * Update operation is replacing all existing statements in the repository in the case
	 * a change to a new base resource has been detected
	 */
    UPDATE,
    /**
     * Delete operation is being executed on the RDF statements
     */
    DELETE,
    /**
     * Skip this statement usually due to the fact that the client application added it
     * when naming a resource but is not actually being asserted in the change set.
     */
    SKIP;

	/**
	 * Java requires enum constants to come first, so this field follows the semicolon after SKIP.
	 */
	public static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of IBM\n\n" +
		"IBM Integrated Information Core PID 5724-Y59\n\n" +
		"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"IBM Corp.\n\n";
}
