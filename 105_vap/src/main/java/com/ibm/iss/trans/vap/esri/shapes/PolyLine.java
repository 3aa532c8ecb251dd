/*
 * Reads a type 3 record body into public fields in a fixed order: a four-value bounding box, the
 * part and point counts, the part entries and then the vertices. The counts are checked against
 * the bytes left before any array is built, and each vertex is read through Point.importShape,
 * which takes 16 bytes per call.
 */
package com.ibm.iss.trans.vap.esri.shapes;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class PolyLine extends Shape {
	
	@SuppressWarnings("unused")
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\n5725D70\n\n(C) Copyright Example Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	public double[] box;
	public int numParts;
    public int numPoints;
    
    public int[] parts;
    public Point[] points;

    
	PolyLine() {
		super(3);
		
		// Allocated once here and reused, so each import writes over the same four slots.
		box = new double[4];
	}

	@Override
	public ByteBuffer importShape(ByteBuffer recordBuf) {
		
		 box[0] = recordBuf.getDouble(); //x-min
		 box[1] = recordBuf.getDouble(); //y-min
		 box[2] = recordBuf.getDouble(); //x-max
		 box[3] = recordBuf.getDouble(); //y-max
		 
		 this.numParts = recordBuf.getInt();
		 this.numPoints = recordBuf.getInt();
		 
		 // Each part entry takes 4 bytes and each point 16, so 2 parts and 5 points need 8 + 80 =
		 // 88 bytes. The long arithmetic keeps a count such as 200,000,000 points (3.2 billion
		 // bytes) from overflowing int, and negative counts are rejected here rather than failing
		 // when the arrays are created.
		 if (numParts < 0 || numPoints < 0
				 || (long) numParts * 4L + (long) numPoints * 16L > recordBuf.remaining()) {
			 // When this throws, box and both counts already hold the new record's values, while
			 // parts and points keep whatever they held before.
			 throw new BufferUnderflowException();
		 }
		 
		 parts = new int[numParts];
		 for (int i=0; i<numParts; i++) {
			 parts[i] = recordBuf.getInt();
		 }
		   
		 points = new Point[numPoints];
		 // The vertices follow straight after the part entries. Each Point.importShape call moves
		 // the buffer on by 16 bytes.
		 for (int i=0; i<points.length; i++) {
			 Point point = new Point();
			 point.importShape(recordBuf);
			 points[i] = point;
		 }
		 
		 return recordBuf;
	}
	
}
