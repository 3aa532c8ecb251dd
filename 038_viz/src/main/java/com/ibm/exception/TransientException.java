package com.ibm.exception;

/**
 * A temporary failure (lookup, connection, server); the same request may succeed later.
 */
public class TransientException extends Exception {

	private static final long serialVersionUID = 1L;

	public TransientException(String message) {
		super(message);
	}

	public TransientException(String message, Throwable cause) {
		super(message, cause);
	}
}
