package com.ibm.iss.asset.permitting.engine.exception;

/**
 * Checked failure of a permitting service call, with the constructors of AccessFailureException.
 */
public class ObjectNotFoundException extends Exception {

  private static final long serialVersionUID = 1L;

  public ObjectNotFoundException() {
    super();
  }

  public ObjectNotFoundException(String message) {
    super(message);
  }

  public ObjectNotFoundException(String message, Throwable cause) {
    super(message, cause);
  }

  public ObjectNotFoundException(Throwable cause) {
    super(cause);
  }

}
