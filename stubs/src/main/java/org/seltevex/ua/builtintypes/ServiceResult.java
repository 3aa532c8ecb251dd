// Stand-in for the OPC UA stack's ServiceResult: a status code with the namespace it concerns.
package org.seltevex.ua.builtintypes;

public class ServiceResult {

	private StatusCode code;
	private String namespaceUri;

	public ServiceResult(StatusCode code) {
		this.code = code;
	}

	public StatusCode getCode() {
		return code;
	}

	public boolean isGood() {
		return code != null && code.isGood();
	}

	public String getNamespaceUri() {
		return namespaceUri;
	}

	public void setNamespaceUri(String namespaceUri) {
		this.namespaceUri = namespaceUri;
	}

	public String toString() {
		return "ServiceResult{Code=" + code + ", NamespaceUri=" + namespaceUri + "}";
	}
}
