// Stand-in for the OPC UA stack's HistoryUpdateResult: the HistoryUpdateResult structure (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.DiagnosticInfo;
import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.encoding.IEncodeable;

public class HistoryUpdateResult implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private StatusCode statusCode;
	private StatusCode[] operationResults;
	private DiagnosticInfo[] diagnosticInfos;

	public HistoryUpdateResult() {
	}

	public StatusCode getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(StatusCode statusCode) {
		this.statusCode = statusCode;
	}

	public StatusCode[] getOperationResults() {
		return operationResults;
	}

	public void setOperationResults(StatusCode[] operationResults) {
		this.operationResults = operationResults;
	}

	public DiagnosticInfo[] getDiagnosticInfos() {
		return diagnosticInfos;
	}

	public void setDiagnosticInfos(DiagnosticInfo[] diagnosticInfos) {
		this.diagnosticInfos = diagnosticInfos;
	}

	public String toString() {
		return "HistoryUpdateResult{" + "StatusCode=" + statusCode + ", " + "OperationResults=" + Arrays.toString(operationResults) + ", " + "DiagnosticInfos=" + Arrays.toString(diagnosticInfos) + "}";
	}
}
