// Stand-in for the OPC UA stack's SignatureData: the SignatureData structure (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.encoding.IEncodeable;

public class SignatureData implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private String algorithm;
	private byte[] signature;

	public SignatureData() {
	}

	public String getAlgorithm() {
		return algorithm;
	}

	public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}

	public byte[] getSignature() {
		return signature;
	}

	public void setSignature(byte[] signature) {
		this.signature = signature;
	}

	public String toString() {
		return "SignatureData{" + "Algorithm=" + algorithm + ", " + "Signature=" + Arrays.toString(signature) + "}";
	}
}
