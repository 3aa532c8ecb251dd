// Stand-in for the OPC UA stack's ActivateSessionRequest: the ActivateSessionRequest message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.ExtensionObject;
import org.seltevex.ua.builtintypes.ServiceRequest;

public class ActivateSessionRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;
	private SignatureData clientSignature;
	private SignedSoftwareCertificate[] clientSoftwareCertificates;
	private String[] localeIds;
	private ExtensionObject userIdentityToken;
	private SignatureData userTokenSignature;

	public ActivateSessionRequest() {
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public SignatureData getClientSignature() {
		return clientSignature;
	}

	public void setClientSignature(SignatureData clientSignature) {
		this.clientSignature = clientSignature;
	}

	public SignedSoftwareCertificate[] getClientSoftwareCertificates() {
		return clientSoftwareCertificates;
	}

	public void setClientSoftwareCertificates(SignedSoftwareCertificate[] clientSoftwareCertificates) {
		this.clientSoftwareCertificates = clientSoftwareCertificates;
	}

	public String[] getLocaleIds() {
		return localeIds;
	}

	public void setLocaleIds(String[] localeIds) {
		this.localeIds = localeIds;
	}

	public ExtensionObject getUserIdentityToken() {
		return userIdentityToken;
	}

	public void setUserIdentityToken(ExtensionObject userIdentityToken) {
		this.userIdentityToken = userIdentityToken;
	}

	public SignatureData getUserTokenSignature() {
		return userTokenSignature;
	}

	public void setUserTokenSignature(SignatureData userTokenSignature) {
		this.userTokenSignature = userTokenSignature;
	}

	public String toString() {
		return "ActivateSessionRequest{" + "RequestHeader=" + requestHeader + ", " + "ClientSignature=" + clientSignature + ", " + "ClientSoftwareCertificates=" + Arrays.toString(clientSoftwareCertificates) + ", " + "LocaleIds=" + Arrays.toString(localeIds) + ", " + "UserIdentityToken=" + userIdentityToken + ", " + "UserTokenSignature=" + userTokenSignature + "}";
	}
}
