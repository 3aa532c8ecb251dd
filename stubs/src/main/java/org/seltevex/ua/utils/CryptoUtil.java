// Stand-in for the OPC UA stack's CryptoUtil: maps an XML-Encryption algorithm URI to a javax.crypto cipher.
package org.seltevex.ua.utils;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.StatusCodes;

public final class CryptoUtil {

	public static final String RSA_15_URI = "http://www.w3.org/2001/04/xmlenc#rsa-1_5";
	public static final String RSA_OAEP_URI = "http://www.w3.org/2001/04/xmlenc#rsa-oaep";

	private CryptoUtil() {
	}

	public static Cipher getAsymmetricCipher(String algorithmUri) throws ServiceResultException {
		String transformation;
		if (RSA_15_URI.equals(algorithmUri)) {
			transformation = "RSA/ECB/PKCS1Padding";
		} else if (RSA_OAEP_URI.equals(algorithmUri)) {
			transformation = "RSA/ECB/OAEPWithSHA-1AndMGF1Padding";
		} else {
			throw new ServiceResultException(StatusCodes.Bad_SecurityChecksFailed, "Unsupported algorithm: " + algorithmUri);
		}
		try {
			return Cipher.getInstance(transformation);
		} catch (GeneralSecurityException e) {
			throw new ServiceResultException(StatusCodes.Bad_SecurityChecksFailed, e);
		}
	}
}
