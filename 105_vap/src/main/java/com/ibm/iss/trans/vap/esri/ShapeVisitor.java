/*
 * Callback used by ShapeReader: accept receives each Shape in file order, and endofShape runs once
 * after the last one. Either may throw EsriShapeParseException, which ends the read.
 */
package com.ibm.iss.trans.vap.esri;

import com.ibm.iss.trans.vap.esri.shapes.Shape;

public abstract class ShapeVisitor {
   public static final String COPYRIGHT = "\n\n" +
            "Licensed Materials - Property of ExampleCo\n\n" +
            "5725D70\n\n" +
            "(C) Copyright ExampleCo 2012 All Rights Reserved\n\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with\n" +
            "ExampleCo.\n\n";
   public abstract void accept( Shape shape )  throws EsriShapeParseException ;
   public abstract void endofShape() throws EsriShapeParseException ;
}
