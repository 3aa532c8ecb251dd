// Stand-in for the OPC UA stack's DecodingException: bytes could not be decoded.
package org.seltevex.ua.encoding;

import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.StatusCodes;

public class DecodingException extends ServiceResultException {

	private static final long serialVersionUID = 1L;

	public DecodingException(String message, Throwable cause) {
		super(StatusCodes.Bad_DecodingError, message);
		initCause(cause);
	}
}
