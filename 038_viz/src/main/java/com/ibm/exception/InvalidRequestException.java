package com.ibm.exception;

/**
 * The request is not valid (missing or wrong arguments); retrying it unchanged fails again.
 */
public class InvalidRequestException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidRequestException(String message) {
		super(message);
	}
}
