// Stand-in for the OPC UA stack's EncodingException: a value could not be encoded.
package org.seltevex.ua.encoding;

import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.StatusCodes;

public class EncodingException extends ServiceResultException {

	private static final long serialVersionUID = 1L;

	public EncodingException(String message, Throwable cause) {
		super(StatusCodes.Bad_EncodingError, message);
		initCause(cause);
	}
}
