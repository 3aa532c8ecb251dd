/*
 * Loads certificates from PKCS#12 key stores or from single-certificate files, hashes byte arrays
 * with SHA-1 into Base64 text, and decrypts RSA data block by block with a private key. Both
 * certificate loaders take the same route: a filename ending in ".p12" is opened as a PKCS12 key
 * store with the given password, and any other name is read through Cert.load. Loader failures are
 * printed, logged at SEVERE through the shared class logger and turned into an empty result,
 * whereas rsaDecrypt reports every failure as a ServiceResultException. The methods are static and
 * share no state apart from the logger.
 */
package com.ibm.iss.iic.opcua.utils;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.misc.BASE64Encoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateKey;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.StatusCodes;
import org.seltevex.ua.transport.security.Cert;
import org.seltevex.ua.utils.CryptoUtil;

/**
 * <br><br>Starting point for security helpers - certificates, encryption, SHA1, etc...
 *
 */
public class SecurityUtil {

	/**
	 * Copyright statement.
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of ExampleCo\n\n"
		      + "ExampleCo Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright ExampleCo Corp. 2011, All Rights Reserved\n\n"
		      + "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule "
		      + "Contract with\nExampleCo Corp.\n\n"; 
	
	/**
	 * Passed as the source class to every logp, entering and exiting call, so the log records name
	 * this class.
	 */
	private static final String CLASSNAME = SecurityUtil.class.getName();
	/**
	 * Shared by all methods; the FINER checks around tracing mean those messages are only built
	 * when that level is enabled.
	 */
	private static Logger logger = OPCUALogger.getLogger(CLASSNAME);
	
	/**
	 * Returns the encoded bytes of one certificate from the file, or an empty array when nothing
	 * could be loaded. For a .p12 file the password must be non-null, because toCharArray is
	 * called on it directly.
	 */
	public static byte[] getCertificate(String publicKeyFilename, String password) 
	{
		String	METHOD_NAME = "getCertificate";
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD_NAME);
		if (logger.isLoggable(Level.FINER))
			logger.finer(METHOD_NAME + "publicKeyFilename=" + publicKeyFilename);
    	
		// Stays empty after every caught exception and when the key store yields no certificate,
		// so callers should test the length rather than null.
		byte[] result = new byte[0];		
		try {
			
			// The suffix test is case-sensitive, so "cert.P12" goes to the Cert.load branch. A
			// null name also goes there, where new File(null) throws a NullPointerException that
			// none of the catches below handles.
			if (publicKeyFilename!=null && publicKeyFilename.endsWith(".p12"))
			{		    
				KeyStore ks = KeyStore.getInstance("PKCS12");				
				// try-with-resources closes the stream even when load throws, for example on a
				// wrong password.
				try (FileInputStream in = new FileInputStream(publicKeyFilename)) {
					ks.load(in, password.toCharArray());
				}
				Enumeration<String> aliases = ks.aliases();				
				Certificate	certks = null;
				// Each pass overwrites certks, so only the certificate of the alias enumerated
				// last is kept; if that alias holds none, certks ends null and the result stays
				// empty.
				while(aliases.hasMoreElements())
				{
					String alias = aliases.nextElement();
					certks = ks.getCertificate(alias);
				}
				
				if (certks != null)
					result = ((X509Certificate)certks).getEncoded();			
			}
			else
			{
				Cert serverCertificate = Cert.load(new File(publicKeyFilename));			
				result = serverCertificate.getEncoded();
			}
			
		}
		catch (IOException e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0128E", new Object[] {e.getMessage()});
		}		
		catch (CertificateEncodingException e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0128E", new Object[] {e.getMessage()});
		}
		catch (KeyStoreException e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0128E", new Object[] {e.getMessage()});
		}
		catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0128E", new Object[] {e.getMessage()});
		}
		catch (CertificateException e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0128E", new Object[] {e.getMessage()});
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result.length" + result.length);
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
		
		return result;
	}
	
	/*
	 * Get a Cert[] of certificates. When keyFilename references a .p12 file,
	 * every certificate it contains is returned; otherwise the single
	 * certificate loaded from the file.
	*/
	public static Cert[] getCertificates(String keyFilename, String password) 
	{
		String	METHOD_NAME = "getCertificates()";
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD_NAME);
		if (logger.isLoggable(Level.FINER))
			logger.finer(METHOD_NAME + "keyFilename=" + keyFilename);
    	
		// Returned as a zero-length array after any caught exception.
		Cert[] result = new Cert[0];		
		try 
		{			
			// Same case-sensitive suffix test as getCertificate, and the password again must be
			// non-null for a .p12 file.
			if (keyFilename!=null && keyFilename.endsWith(".p12"))
			{		    
				KeyStore ks = KeyStore.getInstance("PKCS12");				
				try (FileInputStream in = new FileInputStream(keyFilename)) {
					ks.load(in, password.toCharArray());
				}
				Enumeration<String> aliases = ks.aliases();				
				Certificate certks = null;
				
				List<Certificate> list = new ArrayList<Certificate>();
				
				while(aliases.hasMoreElements())
				{
					String alias = aliases.nextElement();
					certks = null;
					certks = ks.getCertificate(alias);
					// Aliases without a certificate are skipped, so a store with three aliases,
					// one lacking a certificate, yields a two-element array.
					if (certks != null)
						list.add(certks);				
				}
				
				result = new Cert[list.size()];
				for (int i=0; i<list.size(); i++)
					result[i] = new Cert((X509Certificate)list.get(i));					
			}
			else
			{
				Cert serverCertificate = Cert.load(new File(keyFilename));
				result = new Cert[1];
				result[0] = serverCertificate;								
			}			
		}
		catch (IOException e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0128E", new Object[] {e.getMessage()});
		}		
		catch (CertificateEncodingException e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0128E", new Object[] {e.getMessage()});
		}
		catch (KeyStoreException e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0128E", new Object[] {e.getMessage()});
		}
		catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0128E", new Object[] {e.getMessage()});
		}
		catch (CertificateException e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0128E", new Object[] {e.getMessage()});
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result.length" + result.length);
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
		
		return result;
	}
	
	/**
	 * Hashes the whole array with SHA-1 and returns the 20-byte digest as Base64 text, or null if
	 * the SHA-1 algorithm is unavailable.
	 */
	public static String getSha1FromBytes(byte[] sourceByte) 
	{
						   
		String sha1Value= null;
		byte[] sha1Result = (byte[])null;
		
		try {
			MessageDigest sha1 = MessageDigest.getInstance("SHA-1");			
			sha1.update(sourceByte);
			sha1Result = sha1.digest();			
			sha1.reset();
		}
		catch (NoSuchAlgorithmException nsaE) {
			nsaE.printStackTrace();
		}

		// sha1Result is still null only when getInstance failed, and then null is returned instead
		// of encoded text.
		if (sha1Result != null) {
			BASE64Encoder encoder = new BASE64Encoder();
			sha1Value = encoder.encode(sha1Result);
		}			

		return sha1Value;  
   }	
	
	/*
	 * Returns the number of bytes output from the decrypter
	 */
	public static int rsaDecrypt(byte[] dataToDecrypt, RSAPrivateKey rsaPrivateKey, 
			byte[] output, int outputOffset) throws ServiceResultException 
	{
		String	METHOD_NAME = "rsaDecrypt";
		
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "dataToDecrypt=" + new String(dataToDecrypt));
		}
		
		// Selects the cipher through the XML Encryption identifier for RSA with PKCS#1 v1.5
		// padding, so each block carries padding and yields fewer plain bytes than its size.
		Cipher decrypter = CryptoUtil.getAsymmetricCipher("http://www.w3.org/2001/04/xmlenc#rsa-1_5");			
		
		// The ciphertext block size in bytes equals the modulus length: a 2048-bit key gives 2048
		// / 8 = 256.
		int inputBlockSize = rsaPrivateKey.getModulus().bitLength()/8;
		
		if (dataToDecrypt == null || dataToDecrypt.length == 0)
			throw new ServiceResultException(StatusCodes.Bad_InternalError, new NullPointerException());
			
		// With 256-byte blocks, 512 input bytes pass and are decrypted as two blocks, while 300
		// bytes are rejected here.
		if (dataToDecrypt.length % inputBlockSize != 0) {
			throw new ServiceResultException(StatusCodes.Bad_InternalError, "Error in asymmetric decrypt: " +
					"Input data is not an even number of encryption blocks.");			
		}

		try {
			decrypter.init(Cipher.DECRYPT_MODE, rsaPrivateKey);
			// maxIndex is fixed before outputOffset starts moving, so the loop runs exactly
			// dataToDecrypt.length / inputBlockSize times; index only counts blocks.
			int maxIndex = outputOffset + dataToDecrypt.length;
			int totalDecryptedBytes = 0;
			int amountOfDecryptedBytes = -1;
			int inputOffset = 0;		 
			for (int index = outputOffset; index < maxIndex; index +=inputBlockSize)
			{
				// Each block is decrypted on its own with doFinal, which leaves the cipher ready
				// for the next block, and its plain bytes are written at the current outputOffset;
				// output must have room for them or a ShortBufferException follows.
				amountOfDecryptedBytes = decrypter.doFinal(dataToDecrypt, inputOffset, inputBlockSize, output, 
						outputOffset);
				inputOffset += inputBlockSize;
				// Advances by the real decrypted size so plain blocks sit back to back in output;
				// two 256-byte blocks holding 245 bytes each give a return value of 490.
				outputOffset += amountOfDecryptedBytes;
				totalDecryptedBytes += amountOfDecryptedBytes;
			}
			
			if (logger.isLoggable(Level.FINER)) {
				logger.finer(METHOD_NAME + "totalDecryptedBytes=" + totalDecryptedBytes);
				logger.exiting(CLASSNAME, METHOD_NAME);
			}
					
			return totalDecryptedBytes;
			
		} catch (InvalidKeyException e) {
			e.printStackTrace();
			throw new ServiceResultException(StatusCodes.Bad_SecurityChecksFailed, e);			
		} catch (ShortBufferException e) {
			e.printStackTrace();
			throw new ServiceResultException(StatusCodes.Bad_InternalError, e);			
		} catch (IllegalBlockSizeException e) { 
			e.printStackTrace();
			throw new ServiceResultException(StatusCodes.Bad_InternalError, e);			
		} catch (BadPaddingException e) {
			e.printStackTrace();
			throw new ServiceResultException(StatusCodes.Bad_InternalError, e);			
		}		
	}		
}
