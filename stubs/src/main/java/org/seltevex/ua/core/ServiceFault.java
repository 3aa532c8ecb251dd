// Stand-in for the OPC UA stack's ServiceFault: the ServiceFault message (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.DateTime;
import org.seltevex.ua.builtintypes.ServiceResponse;
import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.common.ServiceFaultException;
import org.seltevex.ua.common.ServiceResultException;

public class ServiceFault implements ServiceResponse {

	private static final long serialVersionUID = 1L;

	private ResponseHeader responseHeader;

	public ServiceFault() {
	}

	/** Builds the fault a server answers with when a call fails: the cause's status code, else Bad_UnexpectedError. */
	public static ServiceFault toServiceFault(Throwable cause) {
		if (cause instanceof ServiceFaultException) {
			return ((ServiceFaultException) cause).getServiceFault();
		}
		StatusCode code;
		if (cause instanceof ServiceResultException) {
			code = ((ServiceResultException) cause).getStatusCode();
		} else {
			code = new StatusCode(StatusCodes.Bad_UnexpectedError);
		}
		ResponseHeader header = new ResponseHeader();
		header.setTimestamp(DateTime.currentTime());
		header.setServiceResult(code);
		if (cause != null && cause.getMessage() != null) {
			header.setStringTable(new String[] { cause.getMessage() });
		}
		ServiceFault fault = new ServiceFault();
		fault.setResponseHeader(header);
		return fault;
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public String toString() {
		return "ServiceFault{" + "ResponseHeader=" + responseHeader + "}";
	}
}
