/*
 * A checked exception that adds no fields or behaviour of its own; each constructor passes the
 * message and/or cause unchanged to Exception.
 */
package com.ibm.iss.water.wih.exception;

public class WIHServerException extends Exception {
    public static final String COPYRIGHT = 
        "\n\nLicensed Materials - Property of IBM\n\n" +
        "5725D71\n\n" +
        "(C) Copyright IBM Corp. 2012. All Rights Reserved\n\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "IBM Corp.\n\n";

    /**
     * A fixed serial version keeps serialized instances readable as long as the class stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    //common constructors for exceptions
    public WIHServerException (){ super(); }
    public WIHServerException(String message, Throwable cause){ super(message,cause); }
    public WIHServerException(String message){ super(message); }
    public WIHServerException(Throwable cause){ super(cause); }
}
