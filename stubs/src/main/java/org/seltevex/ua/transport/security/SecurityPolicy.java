// Stand-in for the OPC UA stack's SecurityPolicy: the security policies the suite names, by URI.
package org.seltevex.ua.transport.security;

public final class SecurityPolicy {

	public static final SecurityPolicy NONE = new SecurityPolicy("http://seltevex.org/UA/SecurityPolicy#None");
	public static final SecurityPolicy BASIC128RSA15 = new SecurityPolicy("http://seltevex.org/UA/SecurityPolicy#Basic128Rsa15");
	public static final SecurityPolicy BASIC256 = new SecurityPolicy("http://seltevex.org/UA/SecurityPolicy#Basic256");

	private final String policyUri;

	private SecurityPolicy(String policyUri) {
		this.policyUri = policyUri;
	}

	public String getPolicyUri() {
		return policyUri;
	}

	public String toString() {
		return policyUri;
	}
}
