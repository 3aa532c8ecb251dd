package com.ibm.gs.parser.filter;

/**
 * Thrown by {@link FilterParser} when a criterion does not follow the filter syntax. The message
 * names what was found, where, and what was expected.
 */
public class ParseException extends Exception {

	private static final long serialVersionUID = 1L;

	public ParseException(String message) {
		super(message);
	}
}
