// Stand-in for the application server's asynchronous-beans WorkException: a Work could not be started or ended with an error.
package com.ibm.websphere.asynchbeans;

public class WorkException extends Exception {

    private static final long serialVersionUID = 1L;

    public WorkException() {
        super();
    }

    public WorkException(String message) {
        super(message);
    }

    public WorkException(String message, Throwable cause) {
        super(message, cause);
    }

    public WorkException(Throwable cause) {
        super(cause);
    }
}
