// Stand-in for the OPC UA stack's CreateSessionResponse: the CreateSessionResponse message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.builtintypes.ServiceResponse;
import org.seltevex.ua.builtintypes.UnsignedInteger;

/**
 * This stub offers only a no-argument constructor, unlike the stack's class, which also has a
 * constructor taking all ten fields in declaration order, so a response built in one call against
 * the stack must use the setters here.
 */
public class CreateSessionResponse implements ServiceResponse {

	private static final long serialVersionUID = 1L;

	private ResponseHeader responseHeader;
	private NodeId sessionId;
	private NodeId authenticationToken;
	private Double revisedSessionTimeout;
	private byte[] serverNonce;
	private byte[] serverCertificate;
	private EndpointDescription[] serverEndpoints;
	private SignedSoftwareCertificate[] serverSoftwareCertificates;
	private SignatureData serverSignature;
	private UnsignedInteger maxRequestMessageSize;

	public CreateSessionResponse() {
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public NodeId getSessionId() {
		return sessionId;
	}

	public void setSessionId(NodeId sessionId) {
		this.sessionId = sessionId;
	}

	public NodeId getAuthenticationToken() {
		return authenticationToken;
	}

	public void setAuthenticationToken(NodeId authenticationToken) {
		this.authenticationToken = authenticationToken;
	}

	public Double getRevisedSessionTimeout() {
		return revisedSessionTimeout;
	}

	public void setRevisedSessionTimeout(Double revisedSessionTimeout) {
		this.revisedSessionTimeout = revisedSessionTimeout;
	}

	public byte[] getServerNonce() {
		return serverNonce;
	}

	public void setServerNonce(byte[] serverNonce) {
		this.serverNonce = serverNonce;
	}

	public byte[] getServerCertificate() {
		return serverCertificate;
	}

	public void setServerCertificate(byte[] serverCertificate) {
		this.serverCertificate = serverCertificate;
	}

	public EndpointDescription[] getServerEndpoints() {
		return serverEndpoints;
	}

	public void setServerEndpoints(EndpointDescription[] serverEndpoints) {
		this.serverEndpoints = serverEndpoints;
	}

	public SignedSoftwareCertificate[] getServerSoftwareCertificates() {
		return serverSoftwareCertificates;
	}

	public void setServerSoftwareCertificates(SignedSoftwareCertificate[] serverSoftwareCertificates) {
		this.serverSoftwareCertificates = serverSoftwareCertificates;
	}

	public SignatureData getServerSignature() {
		return serverSignature;
	}

	public void setServerSignature(SignatureData serverSignature) {
		this.serverSignature = serverSignature;
	}

	public UnsignedInteger getMaxRequestMessageSize() {
		return maxRequestMessageSize;
	}

	public void setMaxRequestMessageSize(UnsignedInteger maxRequestMessageSize) {
		this.maxRequestMessageSize = maxRequestMessageSize;
	}

	public String toString() {
		return "CreateSessionResponse{" + "ResponseHeader=" + responseHeader + ", " + "SessionId=" + sessionId + ", " + "AuthenticationToken=" + authenticationToken + ", " + "RevisedSessionTimeout=" + revisedSessionTimeout + ", " + "ServerNonce=" + Arrays.toString(serverNonce) + ", " + "ServerCertificate=" + Arrays.toString(serverCertificate) + ", " + "ServerEndpoints=" + Arrays.toString(serverEndpoints) + ", " + "ServerSoftwareCertificates=" + Arrays.toString(serverSoftwareCertificates) + ", " + "ServerSignature=" + serverSignature + ", " + "MaxRequestMessageSize=" + maxRequestMessageSize + "}";
	}
}
