package com.ibm.frameworks.industrial.rsm;

import java.io.Serializable;

/**
 * A list of RSM tree nodes as read from the model, with the status of the read.
 */
public class ListNodeResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean success;
	private String message;
	private ListNodeElement[] elements;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public ListNodeElement[] getElements() {
		return elements;
	}

	public void setElements(ListNodeElement[] elements) {
		this.elements = elements;
	}
}
