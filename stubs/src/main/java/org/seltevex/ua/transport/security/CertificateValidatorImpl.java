// Stand-in for the OPC UA stack's CertificateValidatorImpl: accepts an in-date certificate that is one of the trusted ones or signed by one of them.
package org.seltevex.ua.transport.security;

import java.security.GeneralSecurityException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.core.StatusCodes;

public class CertificateValidatorImpl implements CertificateValidator {

	private final Cert[] trusted;

	public CertificateValidatorImpl(Cert... trusted) {
		this.trusted = trusted == null ? new Cert[0] : trusted;
	}

	/**
	 * Checks only the dates and an exact match with, or a direct signature by, a listed
	 * certificate; OPC UA validation also checks revocation, key usage and the application URI.
	 */
	public StatusCode validateCertificate(Cert cert) {
		if (cert == null) {
			return new StatusCode(StatusCodes.Bad_CertificateInvalid);
		}
		X509Certificate x = cert.getCertificate();
		try {
			x.checkValidity();
		} catch (CertificateExpiredException e) {
			return new StatusCode(StatusCodes.Bad_CertificateTimeInvalid);
		} catch (CertificateNotYetValidException e) {
			return new StatusCode(StatusCodes.Bad_CertificateTimeInvalid);
		}
		for (Cert t : trusted) {
			if (t == null) {
				continue;
			}
			if (Arrays.equals(t.getEncoded(), cert.getEncoded())) {
				return StatusCode.GOOD;
			}
			if (t.getCertificate().getSubjectX500Principal().equals(x.getIssuerX500Principal())) {
				try {
					x.verify(t.getCertificate().getPublicKey());
					return StatusCode.GOOD;
				} catch (GeneralSecurityException e) {
					// not signed by this one
				}
			}
		}
		return new StatusCode(StatusCodes.Bad_CertificateUntrusted);
	}
}
