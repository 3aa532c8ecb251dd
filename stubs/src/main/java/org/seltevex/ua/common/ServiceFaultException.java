// Stand-in for the OPC UA stack's ServiceFaultException: a service call answered with a ServiceFault.
package org.seltevex.ua.common;

import org.seltevex.ua.core.ServiceFault;

public class ServiceFaultException extends ServiceResultException {

	private static final long serialVersionUID = 1L;

	private final ServiceFault serviceFault;

	public ServiceFaultException(ServiceFault serviceFault) {
		super(serviceFault.getResponseHeader().getServiceResult(), message(serviceFault));
		this.serviceFault = serviceFault;
	}

	public ServiceFaultException(Throwable cause) {
		this(ServiceFault.toServiceFault(cause));
		initCause(cause);
	}

	private static String message(ServiceFault fault) {
		String[] table = fault.getResponseHeader().getStringTable();
		return table != null && table.length > 0 ? table[0] : fault.getResponseHeader().getServiceResult().toString();
	}

	public ServiceFault getServiceFault() {
		return serviceFault;
	}
}
