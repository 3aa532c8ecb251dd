// Stand-in for the application server's administration ConfigServiceException: a configuration-service request failed.
package com.ibm.websphere.management.exception;

public class ConfigServiceException extends Exception {

    private static final long serialVersionUID = 1L;

    public ConfigServiceException(String message) {
        super(message);
    }

    public ConfigServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
