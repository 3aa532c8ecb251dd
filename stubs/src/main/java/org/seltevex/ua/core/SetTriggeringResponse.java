// Stand-in for the OPC UA stack's SetTriggeringResponse: the SetTriggeringResponse message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.DiagnosticInfo;
import org.seltevex.ua.builtintypes.ServiceResponse;
import org.seltevex.ua.builtintypes.StatusCode;

public class SetTriggeringResponse implements ServiceResponse {

	private static final long serialVersionUID = 1L;

	private ResponseHeader responseHeader;
	private StatusCode[] addResults;
	private DiagnosticInfo[] addDiagnosticInfos;
	private StatusCode[] removeResults;
	private DiagnosticInfo[] removeDiagnosticInfos;

	public SetTriggeringResponse() {
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public StatusCode[] getAddResults() {
		return addResults;
	}

	public void setAddResults(StatusCode[] addResults) {
		this.addResults = addResults;
	}

	public DiagnosticInfo[] getAddDiagnosticInfos() {
		return addDiagnosticInfos;
	}

	public void setAddDiagnosticInfos(DiagnosticInfo[] addDiagnosticInfos) {
		this.addDiagnosticInfos = addDiagnosticInfos;
	}

	public StatusCode[] getRemoveResults() {
		return removeResults;
	}

	public void setRemoveResults(StatusCode[] removeResults) {
		this.removeResults = removeResults;
	}

	public DiagnosticInfo[] getRemoveDiagnosticInfos() {
		return removeDiagnosticInfos;
	}

	public void setRemoveDiagnosticInfos(DiagnosticInfo[] removeDiagnosticInfos) {
		this.removeDiagnosticInfos = removeDiagnosticInfos;
	}

	public String toString() {
		return "SetTriggeringResponse{" + "ResponseHeader=" + responseHeader + ", " + "AddResults=" + Arrays.toString(addResults) + ", " + "AddDiagnosticInfos=" + Arrays.toString(addDiagnosticInfos) + ", " + "RemoveResults=" + Arrays.toString(removeResults) + ", " + "RemoveDiagnosticInfos=" + Arrays.toString(removeDiagnosticInfos) + "}";
	}
}
