// Stand-in for the OPC UA stack's ModifyMonitoredItemsResponse: the ModifyMonitoredItemsResponse message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.DiagnosticInfo;
import org.seltevex.ua.builtintypes.ServiceResponse;

public class ModifyMonitoredItemsResponse implements ServiceResponse {

	private static final long serialVersionUID = 1L;

	private ResponseHeader responseHeader;
	private MonitoredItemModifyResult[] results;
	private DiagnosticInfo[] diagnosticInfos;

	public ModifyMonitoredItemsResponse() {
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public MonitoredItemModifyResult[] getResults() {
		return results;
	}

	public void setResults(MonitoredItemModifyResult[] results) {
		this.results = results;
	}

	public DiagnosticInfo[] getDiagnosticInfos() {
		return diagnosticInfos;
	}

	public void setDiagnosticInfos(DiagnosticInfo[] diagnosticInfos) {
		this.diagnosticInfos = diagnosticInfos;
	}

	public String toString() {
		return "ModifyMonitoredItemsResponse{" + "ResponseHeader=" + responseHeader + ", " + "Results=" + Arrays.toString(results) + ", " + "DiagnosticInfos=" + Arrays.toString(diagnosticInfos) + "}";
	}
}
