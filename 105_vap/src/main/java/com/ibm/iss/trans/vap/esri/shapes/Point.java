/*
 * Two-coordinate point for type code 1, read as two doubles from a record; PolyLine also builds
 * one of these for each of its vertices.
 */
package com.ibm.iss.trans.vap.esri.shapes;

import java.nio.ByteBuffer;

public class Point extends Shape {
	
	@SuppressWarnings("unused")
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\n5725D70\n\n(C) Copyright Example Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	/**
	 * Package-private; both stay 0.0 until importShape sets them.
	 */
	double x,y;

	Point() {
		super(1);
	}

	/**
	 * Takes 16 bytes in the buffer's byte order, x first and then y; getDouble throws
	 * BufferUnderflowException if fewer than 8 bytes remain for either read.
	 */
	@Override
	public ByteBuffer importShape(ByteBuffer recordBuf) {
		x = recordBuf.getDouble();
		y = recordBuf.getDouble();
		return recordBuf; //done
	}
	
}
