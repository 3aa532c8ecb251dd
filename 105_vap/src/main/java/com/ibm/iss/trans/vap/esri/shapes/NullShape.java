/*
 * Empty shape for type code 0: it has no fields and takes no bytes from a record.
 */
package com.ibm.iss.trans.vap.esri.shapes;

import java.nio.ByteBuffer;

public class NullShape extends Shape {
	
	@SuppressWarnings("unused")
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\n5725D70\n\n(C) Copyright Example Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	NullShape() {
		super(0);
	}

	/**
	 * Unlike the unsupported shapes, this returns the same buffer instead of null, with its
	 * position unchanged, so reading can go on after it.
	 */
	@Override
	public ByteBuffer importShape(ByteBuffer recordBuf) {
		//do nothing
		return recordBuf;
	}

}
