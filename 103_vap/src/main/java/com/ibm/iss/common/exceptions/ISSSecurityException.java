package com.ibm.iss.common.exceptions;

/**
 * Thrown when the security layer cannot read users or groups.
 */
public class ISSSecurityException extends ISSException {

    private static final long serialVersionUID = 1L;

    public ISSSecurityException(String message) {
        super(message);
    }

    public ISSSecurityException(String message, Throwable cause) {
        super(message, cause);
    }

    public ISSSecurityException(Throwable cause) {
        super(cause);
    }
}
