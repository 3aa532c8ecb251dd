// Stand-in for the OPC UA stack's IssuedIdentityToken: the IssuedIdentityToken structure (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

public class IssuedIdentityToken extends UserIdentityToken {

	private static final long serialVersionUID = 1L;

	private byte[] tokenData;
	private String encryptionAlgorithm;

	public IssuedIdentityToken() {
	}

	public byte[] getTokenData() {
		return tokenData;
	}

	public void setTokenData(byte[] tokenData) {
		this.tokenData = tokenData;
	}

	public String getEncryptionAlgorithm() {
		return encryptionAlgorithm;
	}

	public void setEncryptionAlgorithm(String encryptionAlgorithm) {
		this.encryptionAlgorithm = encryptionAlgorithm;
	}

	public String toString() {
		return "IssuedIdentityToken{" + "TokenData=" + Arrays.toString(tokenData) + ", " + "EncryptionAlgorithm=" + encryptionAlgorithm + "}" + " " + super.toString();
	}
}
