package com.ibm.exception;

/**
 * Checked failure of a server-side command (a lookup, a JMS send, a database access).
 */
public class CommandException extends Exception {

	private static final long serialVersionUID = 1L;

	public CommandException(String message) {
		super(message);
	}

	public CommandException(String message, Throwable cause) {
		super(message, cause);
	}
}
