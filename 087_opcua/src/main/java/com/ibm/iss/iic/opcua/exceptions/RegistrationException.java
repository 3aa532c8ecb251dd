/*
 * A checked exception that is either bare or carries a message key, which OPCUABaseException
 * resolves.
 */
package com.ibm.iss.iic.opcua.exceptions;

public class RegistrationException extends OPCUABaseException {
	
	private static final long serialVersionUID = 1L;

	public RegistrationException() {
		super();
	}
	public RegistrationException(String messageKey) {
		super(messageKey);
	}
}
