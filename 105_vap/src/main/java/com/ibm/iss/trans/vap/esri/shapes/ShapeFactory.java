/*
 * Turns an integer shape type code into a new, empty instance of the matching Shape subclass; the
 * caller then reads the record body through that instance's importShape. Each call builds a fresh
 * object, and each class passes its Shape constructor the same code as the case that creates it.
 * Codes with no case are logged and raised as EsriShapeParseException, so a normal return is never
 * null.
 */
package com.ibm.iss.trans.vap.esri.shapes;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.esri.EsriShapeParseException;
import com.ibm.iss.trans.vap.logger.Logger;

/**
 * A simple factory to return the right subclass of Shape.
 */
public class ShapeFactory {
	
	@SuppressWarnings("unused")
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\n5725D70\n\n(C) Copyright Example Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	
	/**
	 * For example, 3 gives a PolyLine and 2 falls to the default branch. Of the fourteen classes
	 * made here, only NullShape, Point and PolyLine return the buffer from importShape; the rest
	 * return null.
	 */
	public static Shape createShape(int shapeType) throws EsriShapeParseException {
		
		String funcName = "createShape(int)";
		
		Shape shape = null;
		
		switch (shapeType) {
		case 0:
			shape = new NullShape();
			break;
			
        case 1:
		    shape  = new Point();
		    break;
		    
        case 8: 
		    shape =new MultiPoint();
		    break;
		    
        case 3:
		    shape  = new PolyLine();
		    break;
		    
        case 5:
		    shape  = new Polygon();
		    break;
		    
        case 31: 
		    shape  = new MultiPatch();
		    break;
		    
		    // Z shapes
        case 11:
		    shape  = new PointZ();
		    break;    
		    
        case 18:
		    shape  = new MultiPointZ();
		    break;
		    
        case 13:
		    shape  = new PolyLineZ();
		    break;  
		    
        case 15:
		    shape  = new PolygonZ();
		    break;   
		    
		    // M shapes
        case 21:
		    shape  = new PointM();
		    break;    
		    
        case 28:
		    shape  = new MultiPointM();
		    break;
		    
        case 23:
		    shape  = new PolyLineM();
		    break;    
		    
        case 25:
		    shape = new PolygonM();
		    break;               
			   
        default:
			// The error is logged before the throw, and the exception message is the same message
			// key resolved through Logger.getLocalizedStr.
			Logger.error(ShapeFactory.class, funcName, LogMsg.CIHVP2082E);
			
			throw new EsriShapeParseException(Logger.getLocalizedStr(LogMsg.CIHVP2082E.toString()));

		}
					
		return shape;
		
	}
}
