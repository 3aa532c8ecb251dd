package com.ibm.iss.trans.vap.esri.shapes;

import java.nio.ByteBuffer;

public class PolyLineZ extends Shape {
	
	@SuppressWarnings("unused")
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\n5725D70\n\n(C) Copyright Example Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	PolyLineZ() {
		super(13);
	}

	/**
	 * Reads nothing and returns null, leaving the buffer position unchanged, so calls chained on
	 * the result fail.
	 */
	@Override
	public ByteBuffer importShape(ByteBuffer recordBuf) {
		
		// not supported: nothing is read from the record
		return null;
	}

}
