/*
 * Checked exception thrown when a shape file's header or records fail validation. It carries only
 * a message, which the callers shown build from localized log text.
 */
package com.ibm.iss.trans.vap.esri;

public class EsriShapeParseException extends Exception {
    public static final String COPYRIGHT = "\n\n" +
            "Licensed Materials - Property of ExampleCo\n\n" +
            "5725D70\n\n" +
            "(C) Copyright ExampleCo 2012 All Rights Reserved\n\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with\n" +
            "ExampleCo.\n\n";
    private static final long serialVersionUID = 1L;

    public EsriShapeParseException(String message) {
        super(message);
    }

}
