/*
 * Static helpers that map each calling class to the java.util.logging logger of the same name, so
 * logging levels can be set per class. The short forms pass the message through with no method
 * name. The long forms also record the method name and build the message with text. The
 * five-argument forms delegate to the six-argument ones with no variables.
 */
package com.ibm.frameworks.industrial.solmgr;

import java.io.Serializable;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The solution manager's log: debug and error entries of a class, written to the
 * java.util.logging logger named after the class (debug at FINE, errors at SEVERE).
 */
public class SMLogger {

	private SMLogger() {
	}

	/**
	 * Callers can check this before building a costly message; it reports whether FINE passes the
	 * class logger's current level.
	 */
	public static boolean isDebugEnabled(Class aClass) {
		return logger(aClass).isLoggable(Level.FINE);
	}

	public static void logDebug(Class aClass, String msg) {
		logger(aClass).logp(Level.FINE, aClass.getName(), null, msg);
	}

	public static void logError(Class aClass, String msg, Throwable aThrowable) {
		logger(aClass).logp(Level.SEVERE, aClass.getName(), null, msg, aThrowable);
	}

	public static void logDebug(Class aClass, String aUserId, String aMethodName, String aDescription,
			Throwable aThrowable) {
		logDebug(aClass, aUserId, aMethodName, aDescription, aThrowable, null);
	}

	public static void logError(Class aClass, String aUserId, String aMethodName, String aDescription,
			Throwable aThrowable) {
		logError(aClass, aUserId, aMethodName, aDescription, aThrowable, null);
	}

	public static void logDebug(Class aClass, String aUserId, String aMethodName, String aDescription,
			Throwable aThrowable, Map<String, Serializable> variables) {
		logger(aClass).logp(Level.FINE, aClass.getName(), aMethodName, text(aUserId, aDescription, variables),
				aThrowable);
	}

	public static void logError(Class aClass, String aUserId, String aMethodName, String aDescription,
			Throwable aThrowable, Map<String, Serializable> variables) {
		logger(aClass).logp(Level.SEVERE, aClass.getName(), aMethodName, text(aUserId, aDescription, variables),
				aThrowable);
	}

	/**
	 * Logger.getLogger returns the same logger for the same name, so every call for a class
	 * reaches one shared logger.
	 */
	private static Logger logger(Class aClass) {
		return Logger.getLogger(aClass.getName());
	}

	/** "[user] description variables" */
	private static String text(String aUserId, String aDescription, Map<String, Serializable> variables) {
		StringBuilder sb = new StringBuilder();
		// Example: user "u1", description "saved" and variables {id=7} give "[u1] saved {id=7}"; a
		// null user prints as "[null] ", and a null or empty map adds nothing.
		sb.append('[').append(aUserId).append("] ").append(aDescription);
		if (variables != null && !variables.isEmpty()) {
			sb.append(' ').append(variables);
		}
		return sb.toString();
	}
}
