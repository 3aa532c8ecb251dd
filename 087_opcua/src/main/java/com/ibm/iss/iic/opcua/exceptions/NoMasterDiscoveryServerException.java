/*
 * A checked exception that carries only a message key, which OPCUABaseException resolves.
 */
package com.ibm.iss.iic.opcua.exceptions;

public class NoMasterDiscoveryServerException extends OPCUABaseException {
	
	private static final long serialVersionUID = 1L;

	public NoMasterDiscoveryServerException(String messageKey) {
		super(messageKey);
	}

}
