// Stand-in for the OPC UA stack's Cert: an X.509 certificate with its DER encoding, read through java.security.cert.
package org.seltevex.ua.transport.security;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.StatusCodes;

public class Cert {

	public final X509Certificate certificate;
	public final byte[] encodedCertificate;

	public Cert(byte[] encodedCertificate) throws ServiceResultException {
		if (encodedCertificate == null) {
			throw new ServiceResultException(StatusCodes.Bad_CertificateInvalid, "No certificate");
		}
		try {
			this.certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
					.generateCertificate(new ByteArrayInputStream(encodedCertificate));
			this.encodedCertificate = certificate.getEncoded();
		} catch (CertificateException e) {
			throw new ServiceResultException(StatusCodes.Bad_CertificateInvalid, e);
		}
	}

	public Cert(X509Certificate certificate) throws CertificateEncodingException {
		this.certificate = certificate;
		this.encodedCertificate = certificate.getEncoded();
	}

	/** Reads a DER or PEM encoded X.509 certificate file; anything else is an IOException. */
	public static Cert load(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			return load(in);
		} finally {
			in.close();
		}
	}

	public static Cert load(URL url) throws IOException {
		if (url == null) {
			throw new IOException("No certificate resource");
		}
		InputStream in = url.openStream();
		try {
			return load(in);
		} finally {
			in.close();
		}
	}

	private static Cert load(InputStream in) throws IOException {
		try {
			return new Cert((X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in));
		} catch (CertificateException e) {
			throw new IOException("Not an X.509 certificate: " + e.getMessage(), e);
		}
	}

	public X509Certificate getCertificate() {
		return certificate;
	}

	public byte[] getEncoded() {
		return encodedCertificate;
	}

	public String toString() {
		return certificate.getSubjectX500Principal().toString();
	}
}
