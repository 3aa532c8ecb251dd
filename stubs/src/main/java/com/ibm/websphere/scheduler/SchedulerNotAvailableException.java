// Stand-in for the application server's scheduler SchedulerNotAvailableException: the scheduler cannot take calls.
package com.ibm.websphere.scheduler;

public class SchedulerNotAvailableException extends Exception {

    private static final long serialVersionUID = 1L;

    public SchedulerNotAvailableException() {
        super();
    }

    public SchedulerNotAvailableException(String message) {
        super(message);
    }

    public SchedulerNotAvailableException(String message, Throwable cause) {
        super(message, cause);
    }
}
