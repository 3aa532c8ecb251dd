// Stand-in for the OPC UA stack's Endpoint: a URL a server binds to and the security modes it offers there.
package org.seltevex.ua.transport;

import org.seltevex.ua.transport.security.SecurityMode;

public class Endpoint {

	private final String endpointUrl;
	private final SecurityMode[] securityModes;

	public Endpoint(String endpointUrl, SecurityMode... securityModes) {
		this.endpointUrl = endpointUrl;
		this.securityModes = securityModes;
	}

	public String getEndpointUrl() {
		return endpointUrl;
	}

	public SecurityMode[] getSecurityModes() {
		return securityModes;
	}

	public String toString() {
		return endpointUrl;
	}
}
