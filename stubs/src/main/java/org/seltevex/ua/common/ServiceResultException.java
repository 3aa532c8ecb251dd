// Stand-in for the OPC UA stack's ServiceResultException: an error carrying an OPC UA status code.
package org.seltevex.ua.common;

import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.core.StatusCodes;

public class ServiceResultException extends Exception {

	private static final long serialVersionUID = 1L;

	private final StatusCode statusCode;

	public ServiceResultException(UnsignedInteger statusCode) {
		this(new StatusCode(statusCode));
	}

	public ServiceResultException(UnsignedInteger statusCode, String message) {
		super(message);
		this.statusCode = new StatusCode(statusCode);
	}

	public ServiceResultException(UnsignedInteger statusCode, Throwable cause) {
		super(cause);
		this.statusCode = new StatusCode(statusCode);
	}

	public ServiceResultException(StatusCode statusCode) {
		this(statusCode, statusCode.toString());
	}

	protected ServiceResultException(StatusCode statusCode, String message) {
		super(message);
		this.statusCode = statusCode;
	}

	public ServiceResultException(Throwable cause) {
		super(cause);
		this.statusCode = cause instanceof ServiceResultException ? ((ServiceResultException) cause).getStatusCode()
				: new StatusCode(StatusCodes.Bad_UnexpectedError);
	}

	public StatusCode getStatusCode() {
		return statusCode;
	}

	public String getMessage() {
		String m = super.getMessage();
		return m == null ? statusCode.toString() : m;
	}
}
