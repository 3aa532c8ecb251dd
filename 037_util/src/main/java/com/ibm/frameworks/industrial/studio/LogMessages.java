package com.ibm.frameworks.industrial.studio;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of the studio client's log entries (bundle com.ibm.frameworks.industrial.studio.logMessages).
 */
public class LogMessages {

	private static final String BUNDLE_NAME = "com.ibm.frameworks.industrial.studio.logMessages";

	private LogMessages() {
	}

	/**
	 * The text of key, or !key! when the bundle does not hold it.
	 */
	public static String getMessage(String key) {
		try {
			return ResourceBundle.getBundle(BUNDLE_NAME).getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
