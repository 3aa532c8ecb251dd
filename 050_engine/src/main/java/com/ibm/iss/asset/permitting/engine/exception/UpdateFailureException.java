package com.ibm.iss.asset.permitting.engine.exception;

/**
 * Checked failure of a permitting service call, with the constructors of AccessFailureException.
 */
public class UpdateFailureException extends Exception {

  private static final long serialVersionUID = 1L;

  public UpdateFailureException() {
    super();
  }

  public UpdateFailureException(String message) {
    super(message);
  }

  public UpdateFailureException(String message, Throwable cause) {
    super(message, cause);
  }

  public UpdateFailureException(Throwable cause) {
    super(cause);
  }

}
