package com.ibm.iss.asset.permitting.engine.exception;

/**
 * Checked failure of a permitting service call, with the constructors of AccessFailureException.
 */
public class NotSupportedException extends Exception {

  private static final long serialVersionUID = 1L;

  public NotSupportedException() {
    super();
  }

  public NotSupportedException(String message) {
    super(message);
  }

  public NotSupportedException(String message, Throwable cause) {
    super(message, cause);
  }

  public NotSupportedException(Throwable cause) {
    super(cause);
  }

}
