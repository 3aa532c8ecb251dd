// Stand-in for the OPC UA stack's SetMonitoringModeResponse: the SetMonitoringModeResponse message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.DiagnosticInfo;
import org.seltevex.ua.builtintypes.ServiceResponse;
import org.seltevex.ua.builtintypes.StatusCode;

public class SetMonitoringModeResponse implements ServiceResponse {

	private static final long serialVersionUID = 1L;

	private ResponseHeader responseHeader;
	private StatusCode[] results;
	private DiagnosticInfo[] diagnosticInfos;

	public SetMonitoringModeResponse() {
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public StatusCode[] getResults() {
		return results;
	}

	public void setResults(StatusCode[] results) {
		this.results = results;
	}

	public DiagnosticInfo[] getDiagnosticInfos() {
		return diagnosticInfos;
	}

	public void setDiagnosticInfos(DiagnosticInfo[] diagnosticInfos) {
		this.diagnosticInfos = diagnosticInfos;
	}

	public String toString() {
		return "SetMonitoringModeResponse{" + "ResponseHeader=" + responseHeader + ", " + "Results=" + Arrays.toString(results) + ", " + "DiagnosticInfos=" + Arrays.toString(diagnosticInfos) + "}";
	}
}
