// Stand-in for the OPC UA stack's CertificateValidator: decides whether a peer's certificate is accepted.
package org.seltevex.ua.transport.security;

import org.seltevex.ua.builtintypes.StatusCode;

public interface CertificateValidator {

	/** Accepts every certificate. */
	CertificateValidator ALLOW_ALL = new CertificateValidator() {
		public StatusCode validateCertificate(Cert cert) {
			return StatusCode.GOOD;
		}
	};

	/** Returns GOOD for an accepted certificate, else the reason as a bad status code. */
	StatusCode validateCertificate(Cert cert);
}
