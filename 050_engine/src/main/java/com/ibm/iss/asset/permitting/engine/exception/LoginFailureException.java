package com.ibm.iss.asset.permitting.engine.exception;

/**
 * Checked failure of a permitting service call, with the constructors of AccessFailureException.
 */
public class LoginFailureException extends Exception {

  private static final long serialVersionUID = 1L;

  public LoginFailureException() {
    super();
  }

  public LoginFailureException(String message) {
    super(message);
  }

  public LoginFailureException(String message, Throwable cause) {
    super(message, cause);
  }

  public LoginFailureException(Throwable cause) {
    super(cause);
  }

}
