package com.ibm.iss.iic.das.logger;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Messages of the data access server by code (bundle com.ibm.iss.iic.das.logger.DASMessages):
 * getMessage gives "CODE: text" in English, getLocalizedMessage the text in the default locale.
 * A code the bundle does not hold gives the code itself.
 */
public class DASMsgLogger {

	private static final String BUNDLE = "com.ibm.iss.iic.das.logger.DASMessages";

	private DASMsgLogger() {
	}

	public static String getMessage(String code, Object[] args) {
		return code + ": " + format(code, args, Locale.ENGLISH);
	}

	public static String getLocalizedMessage(String code, Object[] args) {
		return format(code, args, Locale.getDefault());
	}

	private static String format(String code, Object[] args, Locale locale) {
		String text;
		try {
			text = ResourceBundle.getBundle(BUNDLE, locale).getString(code);
		} catch (MissingResourceException e) {
			return String.valueOf(code);
		}
		return args == null ? text : MessageFormat.format(text, args);
	}
}
