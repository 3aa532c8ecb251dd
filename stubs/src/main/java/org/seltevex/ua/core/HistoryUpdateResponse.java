// Stand-in for the OPC UA stack's HistoryUpdateResponse: the HistoryUpdateResponse message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.DiagnosticInfo;
import org.seltevex.ua.builtintypes.ServiceResponse;

public class HistoryUpdateResponse implements ServiceResponse {

	private static final long serialVersionUID = 1L;

	private ResponseHeader responseHeader;
	private HistoryUpdateResult[] results;
	private DiagnosticInfo[] diagnosticInfos;

	public HistoryUpdateResponse() {
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public HistoryUpdateResult[] getResults() {
		return results;
	}

	public void setResults(HistoryUpdateResult[] results) {
		this.results = results;
	}

	public DiagnosticInfo[] getDiagnosticInfos() {
		return diagnosticInfos;
	}

	public void setDiagnosticInfos(DiagnosticInfo[] diagnosticInfos) {
		this.diagnosticInfos = diagnosticInfos;
	}

	public String toString() {
		return "HistoryUpdateResponse{" + "ResponseHeader=" + responseHeader + ", " + "Results=" + Arrays.toString(results) + ", " + "DiagnosticInfos=" + Arrays.toString(diagnosticInfos) + "}";
	}
}
