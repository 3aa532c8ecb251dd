package com.ibm.iss.trans.vap.esri.shapes;

import java.nio.ByteBuffer;

/**
 * A shape of an ESRI shapefile: its shape type code, and the reading of its record content.
 */
public abstract class Shape {

	/** The shape type code of the shapefile format (0 null, 1 point, 3 polyline, ...). */
	public final int shapeType;

	public Shape(int shapeType) {
		this.shapeType = shapeType;
	}

	/**
	 * Reads this shape's content from the record buffer, which stands after the record's shape
	 * type, and returns the buffer advanced past what was read.
	 */
	public abstract ByteBuffer importShape(ByteBuffer recordBuf);
}
