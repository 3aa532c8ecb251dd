// Stand-in for the OPC UA stack's DiagnosticInfo: vendor diagnostics attached to a result (bean).
package org.seltevex.ua.builtintypes;

import java.io.Serializable;

public class DiagnosticInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer symbolicId;
	private Integer namespaceUri;
	private Integer locale;
	private Integer localizedText;
	private String additionalInfo;
	private StatusCode innerStatusCode;
	private DiagnosticInfo innerDiagnosticInfo;

	public DiagnosticInfo() {
	}

	public Integer getSymbolicId() {
		return symbolicId;
	}

	public void setSymbolicId(Integer symbolicId) {
		this.symbolicId = symbolicId;
	}

	public Integer getNamespaceUri() {
		return namespaceUri;
	}

	public void setNamespaceUri(Integer namespaceUri) {
		this.namespaceUri = namespaceUri;
	}

	public Integer getLocale() {
		return locale;
	}

	public void setLocale(Integer locale) {
		this.locale = locale;
	}

	public Integer getLocalizedText() {
		return localizedText;
	}

	public void setLocalizedText(Integer localizedText) {
		this.localizedText = localizedText;
	}

	public String getAdditionalInfo() {
		return additionalInfo;
	}

	public void setAdditionalInfo(String additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	public StatusCode getInnerStatusCode() {
		return innerStatusCode;
	}

	public void setInnerStatusCode(StatusCode innerStatusCode) {
		this.innerStatusCode = innerStatusCode;
	}

	public DiagnosticInfo getInnerDiagnosticInfo() {
		return innerDiagnosticInfo;
	}

	public void setInnerDiagnosticInfo(DiagnosticInfo innerDiagnosticInfo) {
		this.innerDiagnosticInfo = innerDiagnosticInfo;
	}

	public String toString() {
		return "DiagnosticInfo{SymbolicId=" + symbolicId + ", NamespaceUri=" + namespaceUri + ", Locale=" + locale
				+ ", LocalizedText=" + localizedText + ", AdditionalInfo=" + additionalInfo + ", InnerStatusCode="
				+ innerStatusCode + ", InnerDiagnosticInfo=" + innerDiagnosticInfo + "}";
	}
}
