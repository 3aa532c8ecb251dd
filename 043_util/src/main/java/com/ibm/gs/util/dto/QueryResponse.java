package com.ibm.gs.util.dto;

/**
 * The result of a query: one page of instances and the handle of the next page.
 */
public class QueryResponse {

	/** handle of the next page, -1 when there is none */
	private long handle = -1;
	/** true when a next page can be fetched with the handle */
	private boolean moreToCome;
	/** the instances of this page */
	private InstanceDetail[] instances;
	/** true when the query was answered */
	private boolean success;
	/** the fault when the query failed */
	private GenericServiceFaultType genericServiceFault;

	public long getHandle() {
		return handle;
	}

	public void setHandle(long handle) {
		this.handle = handle;
	}

	public boolean isMoreToCome() {
		return moreToCome;
	}

	public void setMoreToCome(boolean moreToCome) {
		this.moreToCome = moreToCome;
	}

	public InstanceDetail[] getInstances() {
		return instances;
	}

	public void setInstances(InstanceDetail[] instances) {
		this.instances = instances;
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
