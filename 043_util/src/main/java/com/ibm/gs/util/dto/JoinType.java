package com.ibm.gs.util.dto;

/**
 * Specification of a join type to be taken when parsing a relationship.
 */

public interface JoinType {

	/**
	 * A relationship that is governed by an association
	 */
	public static final int JOIN_ASSOCIATION = 0;

	/**
	 * A relationship governed by property values.
	 */
	public static final int JOIN_PROPERTY = 1;
}
