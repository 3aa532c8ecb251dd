/*
 * A checked exception in the OPCUABaseException family. Its constructors pass a message key,
 * optionally with format parameters, to the base class. The base class turns them into text only
 * when a message is read.
 */
package com.ibm.iss.iic.opcua.exceptions;

public class DASServerException extends OPCUABaseException {

	public static final String COPYRIGHT =
		      "\n\nLicensed Materials - Property of IBM\n\n" + 
		      "IBM Integrated Information Core PID 5724-Y59IB\n\n" +
		      "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
		      "US Government Users Restricted Rights - Use, duplication or\n" +
		      "disclosure restricted by GSA ADP Schedule Contract with\n" +
		      "IBM Corp.\n\n";

	private static final long serialVersionUID = 1L;
	
	public DASServerException(){
		super();
	}

	public DASServerException(String msgKey){
		super(msgKey);
	}
	
	/**
	 * Each entry in msgParameters fills the matching {n} placeholder in the bundle text for
	 * msgKey.
	 */
	public DASServerException(String msgKey, Object[] msgParameters) {
		super(msgKey, msgParameters);
	}	
}
