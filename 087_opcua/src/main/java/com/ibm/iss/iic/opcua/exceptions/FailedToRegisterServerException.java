/*
 * A checked exception that carries only a message key, which OPCUABaseException resolves.
 */
package com.ibm.iss.iic.opcua.exceptions;

public class FailedToRegisterServerException extends OPCUABaseException {

	private static final long serialVersionUID = 1L;
	public FailedToRegisterServerException(String messageKey) {
		super(messageKey);
	}

}
