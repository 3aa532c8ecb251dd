// Stand-in for the OPC UA stack's SignedSoftwareCertificate: the SignedSoftwareCertificate structure (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.encoding.IEncodeable;

public class SignedSoftwareCertificate implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private byte[] certificateData;
	private byte[] signature;

	public SignedSoftwareCertificate() {
	}

	public byte[] getCertificateData() {
		return certificateData;
	}

	public void setCertificateData(byte[] certificateData) {
		this.certificateData = certificateData;
	}

	public byte[] getSignature() {
		return signature;
	}

	public void setSignature(byte[] signature) {
		this.signature = signature;
	}

	public String toString() {
		return "SignedSoftwareCertificate{" + "CertificateData=" + Arrays.toString(certificateData) + ", " + "Signature=" + Arrays.toString(signature) + "}";
	}
}
