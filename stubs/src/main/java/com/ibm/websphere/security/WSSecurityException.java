// Stand-in for the application server's security WSSecurityException: a security request could not be answered.
package com.ibm.websphere.security;

public class WSSecurityException extends Exception {

    private static final long serialVersionUID = 1L;

    public WSSecurityException(String message) {
        super(message);
    }

    public WSSecurityException(String message, Throwable cause) {
        super(message, cause);
    }
}
