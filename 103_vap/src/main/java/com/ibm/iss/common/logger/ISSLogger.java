package com.ibm.iss.common.logger;

/**
 * Logging and tracing interface shared by the suite's components. The first argument of each
 * call is the calling object (or its Class); it names the source class of the record.
 */
public interface ISSLogger {

    /** Entry into a method, logged at trace level. */
    void traceEntry(Object source, String methodName);

    /** Exit from a method, logged at trace level. */
    void traceExit(Object source, String methodName);

    /** A trace message (FINER). */
    void trace(Object source, String methodName, String message);

    /** A detailed trace message (FINEST). */
    void traceFinest(Object source, String methodName, String message);

    /** A debug message (FINE). */
    void debug(Object source, String methodName, String message);

    void info(Object source, String methodName, String message);

    void warning(Object source, String methodName, String message);

    void error(Object source, String methodName, String message);

    /** Logs an exception with its stack trace (SEVERE). */
    void exception(Object source, String methodName, Throwable throwable);

    /** Logs an error text as an exception record (SEVERE). */
    void exception(Object source, String methodName, String message);

    /**
     * Returns the text of the message key from the logger's resource bundle with the arguments
     * filled in, or the key itself (followed by the arguments) when the bundle has no such key.
     */
    String formatMessage(String key, Object... args);

    /** True when trace, entry and exit records (FINER) are logged. */
    boolean isTraceEnabled();

    /** True when FINE records are logged. */
    boolean isFineTraceEnabled();

    /** True when FINER records are logged. */
    boolean isFinerTraceEnabled();

    /** True when FINEST records are logged. */
    boolean isFinestTraceEnabled();
}
