// Stand-in for the OPC UA stack's PrivKey: an RSA private key read from a PKCS#12 key store.
package org.seltevex.ua.transport.security;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.interfaces.RSAPrivateKey;
import java.util.Enumeration;

import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.StatusCodes;

public class PrivKey {

	private final RSAPrivateKey privateKey;

	public PrivKey(RSAPrivateKey privateKey) {
		this.privateKey = privateKey;
	}

	public static PrivKey loadFromKeyStore(File file, String password) throws IOException, ServiceResultException {
		InputStream in = new FileInputStream(file);
		try {
			return loadFromKeyStore(in, password);
		} finally {
			in.close();
		}
	}

	public static PrivKey loadFromKeyStore(URL url, String password) throws IOException, ServiceResultException {
		if (url == null) {
			throw new IOException("No key store resource");
		}
		InputStream in = url.openStream();
		try {
			return loadFromKeyStore(in, password);
		} finally {
			in.close();
		}
	}

	/** Takes the first RSA key entry of the store, with the store password as key password. */
	private static PrivKey loadFromKeyStore(InputStream in, String password) throws IOException, ServiceResultException {
		char[] pw = password == null ? new char[0] : password.toCharArray();
		try {
			KeyStore ks = KeyStore.getInstance("PKCS12");
			ks.load(in, pw);
			Enumeration<String> aliases = ks.aliases();
			while (aliases.hasMoreElements()) {
				String alias = aliases.nextElement();
				if (ks.isKeyEntry(alias)) {
					Key key = ks.getKey(alias, pw);
					if (key instanceof RSAPrivateKey) {
						return new PrivKey((RSAPrivateKey) key);
					}
				}
			}
		} catch (GeneralSecurityException e) {
			throw new ServiceResultException(StatusCodes.Bad_SecurityChecksFailed, e);
		}
		throw new ServiceResultException(StatusCodes.Bad_SecurityChecksFailed, "No RSA private key in key store");
	}

	public RSAPrivateKey getPrivateKey() {
		return privateKey;
	}
}
