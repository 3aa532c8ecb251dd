package com.ibm.iss.asset.permitting.engine.exception;

/**
 * Checked failure of a permitting service call, with the constructors of AccessFailureException.
 */
public class ServiceInitializationException extends Exception {

  private static final long serialVersionUID = 1L;

  public ServiceInitializationException() {
    super();
  }

  public ServiceInitializationException(String message) {
    super(message);
  }

  public ServiceInitializationException(String message, Throwable cause) {
    super(message, cause);
  }

  public ServiceInitializationException(Throwable cause) {
    super(cause);
  }

}
