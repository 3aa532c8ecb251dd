// Stand-in for the OPC UA stack's EndpointDescription: the EndpointDescription structure (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.UnsignedByte;
import org.seltevex.ua.encoding.IEncodeable;

public class EndpointDescription implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private String endpointUrl;
	private ApplicationDescription server;
	private byte[] serverCertificate;
	private MessageSecurityMode securityMode;
	private String securityPolicyUri;
	private UserTokenPolicy[] userIdentityTokens;
	private String transportProfileUri;
	private UnsignedByte securityLevel;

	/**
	 * Only a no-argument constructor exists here, unlike the stack's class, which also has one
	 * taking every field.
	 */
	public EndpointDescription() {
	}

	public String getEndpointUrl() {
		return endpointUrl;
	}

	public void setEndpointUrl(String endpointUrl) {
		this.endpointUrl = endpointUrl;
	}

	public ApplicationDescription getServer() {
		return server;
	}

	public void setServer(ApplicationDescription server) {
		this.server = server;
	}

	public byte[] getServerCertificate() {
		return serverCertificate;
	}

	public void setServerCertificate(byte[] serverCertificate) {
		this.serverCertificate = serverCertificate;
	}

	public MessageSecurityMode getSecurityMode() {
		return securityMode;
	}

	public void setSecurityMode(MessageSecurityMode securityMode) {
		this.securityMode = securityMode;
	}

	public String getSecurityPolicyUri() {
		return securityPolicyUri;
	}

	public void setSecurityPolicyUri(String securityPolicyUri) {
		this.securityPolicyUri = securityPolicyUri;
	}

	public UserTokenPolicy[] getUserIdentityTokens() {
		return userIdentityTokens;
	}

	public void setUserIdentityTokens(UserTokenPolicy[] userIdentityTokens) {
		this.userIdentityTokens = userIdentityTokens;
	}

	public String getTransportProfileUri() {
		return transportProfileUri;
	}

	public void setTransportProfileUri(String transportProfileUri) {
		this.transportProfileUri = transportProfileUri;
	}

	public UnsignedByte getSecurityLevel() {
		return securityLevel;
	}

	public void setSecurityLevel(UnsignedByte securityLevel) {
		this.securityLevel = securityLevel;
	}

	public String toString() {
		return "EndpointDescription{" + "EndpointUrl=" + endpointUrl + ", " + "Server=" + server + ", " + "ServerCertificate=" + Arrays.toString(serverCertificate) + ", " + "SecurityMode=" + securityMode + ", " + "SecurityPolicyUri=" + securityPolicyUri + ", " + "UserIdentityTokens=" + Arrays.toString(userIdentityTokens) + ", " + "TransportProfileUri=" + transportProfileUri + ", " + "SecurityLevel=" + securityLevel + "}";
	}
}
