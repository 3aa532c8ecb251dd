// Stand-in for the OPC UA stack's RequestHeader: the RequestHeader structure (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.DateTime;
import org.seltevex.ua.builtintypes.ExtensionObject;
import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.encoding.IEncodeable;

public class RequestHeader implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private NodeId authenticationToken;
	private DateTime timestamp;
	private UnsignedInteger requestHandle;
	private UnsignedInteger returnDiagnostics;
	private String auditEntryId;
	private UnsignedInteger timeoutHint;
	private ExtensionObject additionalHeader;

	public RequestHeader() {
	}

	public NodeId getAuthenticationToken() {
		return authenticationToken;
	}

	public void setAuthenticationToken(NodeId authenticationToken) {
		this.authenticationToken = authenticationToken;
	}

	public DateTime getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(DateTime timestamp) {
		this.timestamp = timestamp;
	}

	public UnsignedInteger getRequestHandle() {
		return requestHandle;
	}

	public void setRequestHandle(UnsignedInteger requestHandle) {
		this.requestHandle = requestHandle;
	}

	public UnsignedInteger getReturnDiagnostics() {
		return returnDiagnostics;
	}

	public void setReturnDiagnostics(UnsignedInteger returnDiagnostics) {
		this.returnDiagnostics = returnDiagnostics;
	}

	public String getAuditEntryId() {
		return auditEntryId;
	}

	public void setAuditEntryId(String auditEntryId) {
		this.auditEntryId = auditEntryId;
	}

	public UnsignedInteger getTimeoutHint() {
		return timeoutHint;
	}

	public void setTimeoutHint(UnsignedInteger timeoutHint) {
		this.timeoutHint = timeoutHint;
	}

	public ExtensionObject getAdditionalHeader() {
		return additionalHeader;
	}

	public void setAdditionalHeader(ExtensionObject additionalHeader) {
		this.additionalHeader = additionalHeader;
	}

	public String toString() {
		return "RequestHeader{" + "AuthenticationToken=" + authenticationToken + ", " + "Timestamp=" + timestamp + ", " + "RequestHandle=" + requestHandle + ", " + "ReturnDiagnostics=" + returnDiagnostics + ", " + "AuditEntryId=" + auditEntryId + ", " + "TimeoutHint=" + timeoutHint + ", " + "AdditionalHeader=" + additionalHeader + "}";
	}
}
