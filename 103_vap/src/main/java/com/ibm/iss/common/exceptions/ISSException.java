/*
 * Checked exception whose three constructors each pass a message, a message and cause, or only a
 * cause straight to Exception.
 */
package com.ibm.iss.common.exceptions;

/**
 * Checked exception of the suite's common layer.
 */
public class ISSException extends Exception {

    private static final long serialVersionUID = 1L;

    public ISSException(String message) {
        super(message);
    }

    public ISSException(String message, Throwable cause) {
        super(message, cause);
    }

    public ISSException(Throwable cause) {
        super(cause);
    }
}
