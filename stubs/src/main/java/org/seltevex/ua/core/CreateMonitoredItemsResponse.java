// Stand-in for the OPC UA stack's CreateMonitoredItemsResponse: the CreateMonitoredItemsResponse message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.DiagnosticInfo;
import org.seltevex.ua.builtintypes.ServiceResponse;

/**
 * Only a no-argument constructor exists in this stub; the stack's class also has one taking every
 * field.
 */
public class CreateMonitoredItemsResponse implements ServiceResponse {

	private static final long serialVersionUID = 1L;

	private ResponseHeader responseHeader;
	private MonitoredItemCreateResult[] results;
	private DiagnosticInfo[] diagnosticInfos;

	public CreateMonitoredItemsResponse() {
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public MonitoredItemCreateResult[] getResults() {
		return results;
	}

	public void setResults(MonitoredItemCreateResult[] results) {
		this.results = results;
	}

	public DiagnosticInfo[] getDiagnosticInfos() {
		return diagnosticInfos;
	}

	public void setDiagnosticInfos(DiagnosticInfo[] diagnosticInfos) {
		this.diagnosticInfos = diagnosticInfos;
	}

	public String toString() {
		return "CreateMonitoredItemsResponse{" + "ResponseHeader=" + responseHeader + ", " + "Results=" + Arrays.toString(results) + ", " + "DiagnosticInfos=" + Arrays.toString(diagnosticInfos) + "}";
	}
}
