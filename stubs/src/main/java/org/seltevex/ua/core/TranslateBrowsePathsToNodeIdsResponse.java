// Stand-in for the OPC UA stack's TranslateBrowsePathsToNodeIdsResponse: the TranslateBrowsePathsToNodeIdsResponse message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.DiagnosticInfo;
import org.seltevex.ua.builtintypes.ServiceResponse;

public class TranslateBrowsePathsToNodeIdsResponse implements ServiceResponse {

	private static final long serialVersionUID = 1L;

	private ResponseHeader responseHeader;
	private BrowsePathResult[] results;
	private DiagnosticInfo[] diagnosticInfos;

	public TranslateBrowsePathsToNodeIdsResponse() {
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public BrowsePathResult[] getResults() {
		return results;
	}

	public void setResults(BrowsePathResult[] results) {
		this.results = results;
	}

	public DiagnosticInfo[] getDiagnosticInfos() {
		return diagnosticInfos;
	}

	public void setDiagnosticInfos(DiagnosticInfo[] diagnosticInfos) {
		this.diagnosticInfos = diagnosticInfos;
	}

	public String toString() {
		return "TranslateBrowsePathsToNodeIdsResponse{" + "ResponseHeader=" + responseHeader + ", " + "Results=" + Arrays.toString(results) + ", " + "DiagnosticInfos=" + Arrays.toString(diagnosticInfos) + "}";
	}
}
