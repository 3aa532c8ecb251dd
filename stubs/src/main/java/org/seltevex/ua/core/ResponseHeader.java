// Stand-in for the OPC UA stack's ResponseHeader: the ResponseHeader structure (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.DateTime;
import org.seltevex.ua.builtintypes.DiagnosticInfo;
import org.seltevex.ua.builtintypes.ExtensionObject;
import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.encoding.IEncodeable;

public class ResponseHeader implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private DateTime timestamp;
	private UnsignedInteger requestHandle;
	private StatusCode serviceResult;
	private DiagnosticInfo serviceDiagnostics;
	private String[] stringTable;
	private ExtensionObject additionalHeader;

	public ResponseHeader() {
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

	public StatusCode getServiceResult() {
		return serviceResult;
	}

	public void setServiceResult(StatusCode serviceResult) {
		this.serviceResult = serviceResult;
	}

	public DiagnosticInfo getServiceDiagnostics() {
		return serviceDiagnostics;
	}

	public void setServiceDiagnostics(DiagnosticInfo serviceDiagnostics) {
		this.serviceDiagnostics = serviceDiagnostics;
	}

	public String[] getStringTable() {
		return stringTable;
	}

	public void setStringTable(String[] stringTable) {
		this.stringTable = stringTable;
	}

	public ExtensionObject getAdditionalHeader() {
		return additionalHeader;
	}

	public void setAdditionalHeader(ExtensionObject additionalHeader) {
		this.additionalHeader = additionalHeader;
	}

	public String toString() {
		return "ResponseHeader{" + "Timestamp=" + timestamp + ", " + "RequestHandle=" + requestHandle + ", " + "ServiceResult=" + serviceResult + ", " + "ServiceDiagnostics=" + serviceDiagnostics + ", " + "StringTable=" + Arrays.toString(stringTable) + ", " + "AdditionalHeader=" + additionalHeader + "}";
	}
}
