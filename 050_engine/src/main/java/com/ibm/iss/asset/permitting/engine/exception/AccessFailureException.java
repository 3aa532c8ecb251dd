/*
 * Defines a checked exception that callers must catch or declare, holding only an optional message
 * and cause, passed through its four constructors to Exception.
 */
package com.ibm.iss.asset.permitting.engine.exception;

public class AccessFailureException extends Exception {

  public static final String COPYRIGHT = //
          "Permitting_1.0\n\nLicensed Materials - Property of Sample Vendor\n\n\n(C) Copyright Sample Vendor Ltd. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nSample Vendor Ltd.\n\n";

  /**
   * A fixed value keeps serialized instances readable after the class is recompiled.
   */
  private static final long serialVersionUID = -2137537679282728274L;

  public AccessFailureException() {
    super();
  }

  public AccessFailureException(String message) {
    super(message);
  }

  public AccessFailureException(String message, Throwable cause) {
    super(message, cause);
  }

  public AccessFailureException(Throwable cause) {
    super(cause);
  }

}
