package com.ibm.iss.trans.vap.logger;

import com.ibm.iss.trans.vap.common.LogMsg;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The log of the offline data loader: each message goes to the console and, once openLogWriter has
 * been called, to the log file, as "time LEVEL class.method: text". Message keys (LogMsg constants,
 * or their names given as text) are looked up in the loader's bundle; other text is written as
 * given, followed by the message's details. LOG_LEVEL (ERROR, WARNING, INFO or DEBUG; INFO when
 * unset) limits what is written. sInfo writes progress to the console only, on one line that each
 * call rewrites.
 */
public final class Logger {

	private static final int ERROR = 0, WARNING = 1, INFO = 2, DEBUG = 3;

	private static PrintWriter logWriter;
	private static ResourceBundle bundle;
	private static int level = INFO;

	private Logger() {
	}

	/** Opens (appends to) the log file and loads the message bundle of the given base name. */
	public static synchronized void openLogWriter(String logFile, String resource) {
		try {
			bundle = ResourceBundle.getBundle(resource);
		} catch (MissingResourceException e) {
			bundle = null;
		}
		try {
			logWriter = new PrintWriter(new FileWriter(logFile, true), true);
		} catch (IOException e) {
			System.err.println(logFile + ": " + e.getMessage());
			logWriter = null;
		}
	}

	/** Closes the log file; later messages go to the console only. */
	public static synchronized void closeLogWriter() {
		if (logWriter != null) {
			logWriter.close();
			logWriter = null;
		}
	}

	/** Sets the level from its name (ERROR, WARNING, INFO or DEBUG, any case); null or another name keeps INFO. */
	public static synchronized void SetLogLevel(String logLevel) {
		level = INFO;
		if (logLevel != null) {
			String l = logLevel.trim().toUpperCase();
			if (l.equals("ERROR")) {
				level = ERROR;
			} else if (l.equals("WARNING") || l.equals("WARN")) {
				level = WARNING;
			} else if (l.equals("DEBUG") || l.equals("ALL")) {
				level = DEBUG;
			}
		}
	}

	/** The text of the key in the loader's bundle, or the key itself when the bundle has none. */
	public static String getLocalizedStr(String key) {
		if (bundle != null && key != null) {
			try {
				return bundle.getString(key);
			} catch (MissingResourceException e) {
				// not a key: the text is used as it is
			}
		}
		return key;
	}

	public static void error(Class<?> source, String method, LogMsg msg, Object... details) {
		write(ERROR, source, method, msg.toString(), details);
	}

	public static void error(Class<?> source, String method, String msg, Object... details) {
		write(ERROR, source, method, msg, details);
	}

	public static void warning(Class<?> source, String method, LogMsg msg, Object... details) {
		write(WARNING, source, method, msg.toString(), details);
	}

	public static void warning(Class<?> source, String method, String msg, Object... details) {
		write(WARNING, source, method, msg, details);
	}

	public static void info(Class<?> source, String method, LogMsg msg, Object... details) {
		write(INFO, source, method, msg.toString(), details);
	}

	public static void info(Class<?> source, String method, String msg, Object... details) {
		write(INFO, source, method, msg, details);
	}

	/** Progress on the console: the message and its details, on a line the next call rewrites. */
	public static void sInfo(Class<?> source, String method, LogMsg msg, Object... details) {
		sInfo(source, method, msg.toString(), details);
	}

	public static synchronized void sInfo(Class<?> source, String method, String msg, Object... details) {
		if (level >= INFO) {
			String text = text(msg, details);
			System.out.print(text.startsWith("\r") ? text : "\r" + text);
			System.out.flush();
		}
	}

	private static synchronized void write(int msgLevel, Class<?> source, String method, String msg, Object[] details) {
		if (msgLevel > level) {
			return;
		}
		String text = text(msg, details).replace("\r", "");
		String name = msgLevel == ERROR ? "ERROR" : msgLevel == WARNING ? "WARNING" : msgLevel == INFO ? "INFO" : "DEBUG";
		String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()) + " " + name + " "
				+ (source == null ? "" : source.getSimpleName()) + "." + method + ": " + text;
		if (logWriter != null) {
			logWriter.println(line);
		}
		if (msgLevel == ERROR) {
			System.err.println(text);
		} else {
			System.out.println(text);
		}
	}

	private static String text(String msg, Object[] details) {
		StringBuilder text = new StringBuilder(String.valueOf(getLocalizedStr(msg)));
		if (details != null) {
			for (Object detail : details) {
				text.append(' ').append(detail);
			}
		}
		return text.toString();
	}
}
