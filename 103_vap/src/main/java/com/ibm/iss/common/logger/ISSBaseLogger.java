/*
 * Implements the suite's logger interface over one java.util.logging Logger per component. Each
 * level method goes through log, which drops the entry when its level is off. Otherwise log builds
 * a record that names the component and the source class and method. formatMessage fills arguments
 * into the bundle text with MessageFormat, and the bundle is loaded once, on first use.
 */
package com.ibm.iss.common.logger;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * ISSLogger on java.util.logging. Each component logs under its own logger name and resolves
 * message keys from its own resource bundle; a missing bundle or key leaves the text as given.
 */
public abstract class ISSBaseLogger implements ISSLogger {

    private final String component;
    private final String resourceBundleName;
    private final Logger logger;
    /**
     * Both fields are read and written only inside the synchronized getBundle. bundle stays null
     * if loading failed, and bundleLoaded keeps the load from being tried again.
     */
    private ResourceBundle bundle;
    private boolean bundleLoaded;

    /**
     * @param component the logger name, usually the subclass's fully qualified name
     * @param resourceBundle base name of the bundle holding the component's messages
     */
    protected ISSBaseLogger(String component, String resourceBundle) {
        this.component = component;
        this.resourceBundleName = resourceBundle;
        // Logger.getLogger hands back the shared logger for a name, so all instances with the same
        // component share levels and handlers.
        this.logger = Logger.getLogger(component);
    }

    public void traceEntry(Object source, String methodName) {
        // The level is checked first, so disabled tracing costs only that check.
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, sourceName(source), methodName, "ENTRY");
        }
    }

    public void traceExit(Object source, String methodName) {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, sourceName(source), methodName, "RETURN");
        }
    }

    public void trace(Object source, String methodName, String message) {
        log(Level.FINER, source, methodName, message, null);
    }

    public void traceFinest(Object source, String methodName, String message) {
        log(Level.FINEST, source, methodName, message, null);
    }

    public void debug(Object source, String methodName, String message) {
        log(Level.FINE, source, methodName, message, null);
    }

    public void info(Object source, String methodName, String message) {
        log(Level.INFO, source, methodName, message, null);
    }

    public void warning(Object source, String methodName, String message) {
        log(Level.WARNING, source, methodName, message, null);
    }

    public void error(Object source, String methodName, String message) {
        log(Level.SEVERE, source, methodName, message, null);
    }

    /**
     * The message is the throwable's toString, or "null" for a null throwable, and the throwable
     * is attached so handlers can print its stack.
     */
    public void exception(Object source, String methodName, Throwable throwable) {
        log(Level.SEVERE, source, methodName, String.valueOf(throwable), throwable);
    }

    public void exception(Object source, String methodName, String message) {
        log(Level.SEVERE, source, methodName, message, null);
    }

    /**
     * Example: text "Loaded {0} rows" with argument 5 gives "Loaded 5 rows". With no text for key
     * K, arguments a and b give "K a b", and a null key gives "null".
     */
    public String formatMessage(String key, Object... args) {
        String text = null;
        ResourceBundle rb = getBundle();
        if (rb != null && key != null) {
            try {
                text = rb.getString(key);
            } catch (MissingResourceException e) {
                text = null;
            }
        }
        if (text == null) {
            // No text for the key: the key and its arguments are kept readable.
            StringBuilder sb = new StringBuilder(String.valueOf(key));
            if (args != null) {
                for (Object arg : args) {
                    sb.append(' ').append(arg);
                }
            }
            return sb.toString();
        }
        // Without arguments the text is returned unchanged, so its quotes and braces are not
        // processed by MessageFormat.
        if (args == null || args.length == 0) {
            return text;
        }
        // Numbers and dates among the arguments are formatted for the default locale.
        return new MessageFormat(text, Locale.getDefault()).format(args);
    }

    public boolean isTraceEnabled() {
        return logger.isLoggable(Level.FINER);
    }

    /**
     * Only this check uses FINE; isTraceEnabled and isFinerTraceEnabled both test FINER.
     */
    public boolean isFineTraceEnabled() {
        return logger.isLoggable(Level.FINE);
    }

    public boolean isFinerTraceEnabled() {
        return logger.isLoggable(Level.FINER);
    }

    public boolean isFinestTraceEnabled() {
        return logger.isLoggable(Level.FINEST);
    }

    private void log(Level level, Object source, String methodName, String message, Throwable t) {
        if (!logger.isLoggable(level)) {
            return;
        }
        // Setting the source class and method on the record keeps handlers from inferring the
        // caller, which would otherwise be this class.
        LogRecord record = new LogRecord(level, message);
        record.setLoggerName(component);
        record.setSourceClassName(sourceName(source));
        record.setSourceMethodName(methodName);
        // A null throwable leaves the record without one.
        record.setThrown(t);
        logger.log(record);
    }

    /**
     * A Class names itself and any other object names its runtime class; a null source gives no
     * source class.
     */
    private static String sourceName(Object source) {
        if (source == null) {
            return null;
        }
        if (source instanceof Class) {
            return ((Class<?>) source).getName();
        }
        return source.getClass().getName();
    }

    private synchronized ResourceBundle getBundle() {
        // The flag is set before the attempt, so a missing bundle is looked up only once and not
        // on every message.
        if (!bundleLoaded) {
            bundleLoaded = true;
            if (resourceBundleName != null) {
                try {
                    // getClass() is the concrete subclass, so the bundle is found through that
                    // subclass's class loader. The locale is the default at first use, and later
                    // locale changes do not reload the bundle.
                    bundle = ResourceBundle.getBundle(resourceBundleName, Locale.getDefault(),
                            getClass().getClassLoader());
                } catch (MissingResourceException e) {
                    // A missing bundle is logged only at FINE, and formatMessage then falls back
                    // to the key and its arguments.
                    logger.logp(Level.FINE, getClass().getName(), "getBundle",
                            "No resource bundle " + resourceBundleName);
                }
            }
        }
        return bundle;
    }
}
