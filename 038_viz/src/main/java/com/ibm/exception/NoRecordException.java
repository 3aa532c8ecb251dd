package com.ibm.exception;

/**
 * The requested record or element does not exist.
 */
public class NoRecordException extends Exception {

	private static final long serialVersionUID = 1L;

	public NoRecordException(String message) {
		super(message);
	}
}
