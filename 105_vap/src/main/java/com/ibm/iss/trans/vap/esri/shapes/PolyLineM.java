package com.ibm.iss.trans.vap.esri.shapes;

import java.nio.ByteBuffer;

public class PolyLineM extends Shape {
	
	@SuppressWarnings("unused")
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\n5725D70\n\n(C) Copyright Example Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	PolyLineM() {
		super(23);
	}

	/**
	 * Reads nothing and returns null. The buffer is not advanced, and any call made on the
	 * returned value fails.
	 */
	@Override
	public ByteBuffer importShape(ByteBuffer recordBuf) {
		
		// not supported: nothing is read from the record
		return null;
	}

}
