// Stand-in for the OPC UA stack's BrowseResult: the BrowseResult structure (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.encoding.IEncodeable;

/**
 * Only a no-argument constructor exists in this stub; the stack's class also has one taking all
 * three fields.
 */
public class BrowseResult implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private StatusCode statusCode;
	private byte[] continuationPoint;
	private ReferenceDescription[] references;

	public BrowseResult() {
	}

	public StatusCode getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(StatusCode statusCode) {
		this.statusCode = statusCode;
	}

	public byte[] getContinuationPoint() {
		return continuationPoint;
	}

	public void setContinuationPoint(byte[] continuationPoint) {
		this.continuationPoint = continuationPoint;
	}

	public ReferenceDescription[] getReferences() {
		return references;
	}

	public void setReferences(ReferenceDescription[] references) {
		this.references = references;
	}

	public String toString() {
		return "BrowseResult{" + "StatusCode=" + statusCode + ", " + "ContinuationPoint=" + Arrays.toString(continuationPoint) + ", " + "References=" + Arrays.toString(references) + "}";
	}
}
