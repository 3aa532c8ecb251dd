package com.ibm.exception;

/**
 * The client session the request names has timed out or does not exist.
 */
public class SessionTimeoutException extends Exception {

	private static final long serialVersionUID = 1L;

	public SessionTimeoutException(String message) {
		super(message);
	}
}
