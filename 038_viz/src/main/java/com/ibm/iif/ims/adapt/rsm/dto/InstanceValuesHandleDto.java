package com.ibm.iif.ims.adapt.rsm.dto;

/**
 * The first page of a retrieval and the handle that fetches the next pages.
 */
public class InstanceValuesHandleDto extends InstanceValueRespDto {

	private static final long serialVersionUID = 1L;

	/** handle passed to getNext and cancel */
	private long responseHandle;

	public long getResponseHandle() {
		return responseHandle;
	}

	public void setResponseHandle(long responseHandle) {
		this.responseHandle = responseHandle;
	}
}
