// Stand-in for the OPC UA stack's AnonymousIdentityToken: the AnonymousIdentityToken structure (bean).
package org.seltevex.ua.core;


public class AnonymousIdentityToken extends UserIdentityToken {

	private static final long serialVersionUID = 1L;

	public AnonymousIdentityToken() {
	}

	public AnonymousIdentityToken(String policyId) {
		setPolicyId(policyId);
	}

	public String toString() {
		return "AnonymousIdentityToken{}" + " " + super.toString();
	}
}
