// Stand-in for the OPC UA stack's BrowsePathResult: the BrowsePathResult structure (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.encoding.IEncodeable;

/**
 * This stub lacks the stack's constructor that takes both fields.
 */
public class BrowsePathResult implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private StatusCode statusCode;
	private BrowsePathTarget[] targets;

	public BrowsePathResult() {
	}

	public StatusCode getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(StatusCode statusCode) {
		this.statusCode = statusCode;
	}

	public BrowsePathTarget[] getTargets() {
		return targets;
	}

	public void setTargets(BrowsePathTarget[] targets) {
		this.targets = targets;
	}

	public String toString() {
		return "BrowsePathResult{" + "StatusCode=" + statusCode + ", " + "Targets=" + Arrays.toString(targets) + "}";
	}
}
