// Stand-in for the OPC UA stack's KeyPair: an application instance certificate with its private key.
package org.seltevex.ua.transport.security;

public class KeyPair {

	private final Cert certificate;
	private final PrivKey privateKey;

	public KeyPair(Cert certificate, PrivKey privateKey) {
		this.certificate = certificate;
		this.privateKey = privateKey;
	}

	public Cert getCertificate() {
		return certificate;
	}

	public PrivKey getPrivateKey() {
		return privateKey;
	}

	public String toString() {
		return String.valueOf(certificate);
	}
}
