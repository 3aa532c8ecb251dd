// Stand-in for the OPC UA stack's Client: discovers the endpoints of a server bound in this JVM and opens sessions to it.
package org.seltevex.ua.application;

import java.net.URI;
import java.security.SecureRandom;

import org.seltevex.ua.builtintypes.DateTime;
import org.seltevex.ua.builtintypes.LocalizedText;
import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.common.ServiceFaultException;
import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.ApplicationDescription;
import org.seltevex.ua.core.ApplicationType;
import org.seltevex.ua.core.CreateSessionRequest;
import org.seltevex.ua.core.CreateSessionResponse;
import org.seltevex.ua.core.EndpointDescription;
import org.seltevex.ua.core.RequestHeader;
import org.seltevex.ua.transport.security.KeyPair;

public class Client {

	private static final SecureRandom RANDOM = new SecureRandom();

	private final KeyPair applicationInstanceCertificate;

	public Client(KeyPair applicationInstanceCertificate) {
		this.applicationInstanceCertificate = applicationInstanceCertificate;
	}

	public EndpointDescription[] discoverEndpoints(URI discoveryUri) throws ServiceResultException {
		// Only a server bound in this JVM through Server.bind is found; any other URL makes lookup
		// throw Bad_ServerNotConnected, where the real Client would connect over the network.
		EndpointDescription[] endpoints = InProcessTransport.lookup(discoveryUri.toString()).getEndpointDescriptions();
		EndpointDescription[] result = new EndpointDescription[endpoints.length];
		for (int i = 0; i < endpoints.length; i++) {
			result[i] = InProcessTransport.copy(endpoints[i]);
		}
		return result;
	}

	/** Creates a session on the endpoint; it still has to be activated. */
	public SessionChannel createSessionChannel(EndpointDescription endpoint) throws ServiceFaultException, ServiceResultException {
		String url = endpoint.getEndpointUrl();
		CreateSessionRequest req = new CreateSessionRequest();
		RequestHeader header = new RequestHeader();
		header.setTimestamp(DateTime.currentTime());
		header.setRequestHandle(UnsignedInteger.ONE);
		req.setRequestHeader(header);
		ApplicationDescription app = new ApplicationDescription();
		app.setApplicationType(ApplicationType.Client);
		app.setApplicationName(LocalizedText.english(getClass().getName()));
		req.setClientDescription(app);
		req.setEndpointUrl(url);
		req.setSessionName("Session-" + System.currentTimeMillis());
		byte[] nonce = new byte[32];
		RANDOM.nextBytes(nonce);
		req.setClientNonce(nonce);
		if (applicationInstanceCertificate != null && applicationInstanceCertificate.getCertificate() != null) {
			req.setClientCertificate(applicationInstanceCertificate.getCertificate().getEncoded());
		}
		req.setRequestedSessionTimeout(Double.valueOf(3600000));
		req.setMaxResponseMessageSize(UnsignedInteger.ZERO);
		CreateSessionResponse res = InProcessTransport.call(url, req, CreateSessionResponse.class);
		StatusCode result = res.getResponseHeader() == null ? null : res.getResponseHeader().getServiceResult();
		if (result != null && result.isBad()) {
			throw new ServiceResultException(result);
		}
		return new SessionChannel(endpoint, res);
	}

	public String toString() {
		return "Client{" + applicationInstanceCertificate + "}";
	}
}
