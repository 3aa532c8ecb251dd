package com.ibm.gs.util.dto;

/**
 * The result of a change (insert, update, delete, write) of one instance.
 */
public class LifeCycleResponse {

	/** URI of the instance */
	private String uri;
	/** true when the change was made */
	private boolean success;
	/** the fault when the change failed */
	private GenericServiceFaultType genericServiceFault;

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public GenericServiceFaultType getGenericServiceFault() {
		return genericServiceFault;
	}

	public void setGenericServiceFault(GenericServiceFaultType genericServiceFault) {
		this.genericServiceFault = genericServiceFault;
	}
}
