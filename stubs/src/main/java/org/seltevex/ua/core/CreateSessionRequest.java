// Stand-in for the OPC UA stack's CreateSessionRequest: the CreateSessionRequest message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.ServiceRequest;
import org.seltevex.ua.builtintypes.UnsignedInteger;

/**
 * Only a no-argument constructor exists in this stub, unlike the stack's class, which also has a
 * constructor taking all nine fields in declaration order, so code that builds the request in one
 * call needs the setters here instead.
 */
public class CreateSessionRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;
	private ApplicationDescription clientDescription;
	private String serverUri;
	private String endpointUrl;
	private String sessionName;
	private byte[] clientNonce;
	private byte[] clientCertificate;
	private Double requestedSessionTimeout;
	private UnsignedInteger maxResponseMessageSize;

	public CreateSessionRequest() {
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public ApplicationDescription getClientDescription() {
		return clientDescription;
	}

	public void setClientDescription(ApplicationDescription clientDescription) {
		this.clientDescription = clientDescription;
	}

	public String getServerUri() {
		return serverUri;
	}

	public void setServerUri(String serverUri) {
		this.serverUri = serverUri;
	}

	public String getEndpointUrl() {
		return endpointUrl;
	}

	public void setEndpointUrl(String endpointUrl) {
		this.endpointUrl = endpointUrl;
	}

	public String getSessionName() {
		return sessionName;
	}

	public void setSessionName(String sessionName) {
		this.sessionName = sessionName;
	}

	public byte[] getClientNonce() {
		return clientNonce;
	}

	public void setClientNonce(byte[] clientNonce) {
		this.clientNonce = clientNonce;
	}

	public byte[] getClientCertificate() {
		return clientCertificate;
	}

	public void setClientCertificate(byte[] clientCertificate) {
		this.clientCertificate = clientCertificate;
	}

	public Double getRequestedSessionTimeout() {
		return requestedSessionTimeout;
	}

	public void setRequestedSessionTimeout(Double requestedSessionTimeout) {
		this.requestedSessionTimeout = requestedSessionTimeout;
	}

	public UnsignedInteger getMaxResponseMessageSize() {
		return maxResponseMessageSize;
	}

	public void setMaxResponseMessageSize(UnsignedInteger maxResponseMessageSize) {
		this.maxResponseMessageSize = maxResponseMessageSize;
	}

	public String toString() {
		return "CreateSessionRequest{" + "RequestHeader=" + requestHeader + ", " + "ClientDescription=" + clientDescription + ", " + "ServerUri=" + serverUri + ", " + "EndpointUrl=" + endpointUrl + ", " + "SessionName=" + sessionName + ", " + "ClientNonce=" + Arrays.toString(clientNonce) + ", " + "ClientCertificate=" + Arrays.toString(clientCertificate) + ", " + "RequestedSessionTimeout=" + requestedSessionTimeout + ", " + "MaxResponseMessageSize=" + maxResponseMessageSize + "}";
	}
}
