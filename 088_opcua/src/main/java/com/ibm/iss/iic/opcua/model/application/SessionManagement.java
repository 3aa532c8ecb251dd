/*
 * Handles the session service calls of a server: creating a session, activating it with user
 * credentials, and closing it. createSession checks the client certificate, returns one endpoint
 * description with the accepted user token policies, and stores a new SessionVO in the shared
 * cache under a random authentication token. activateSession looks that SessionVO up from the
 * request header, turns the client's identity token into a UserCredential, and writes the session
 * back. closeSession deletes the session's subscriptions and removes it from the cache. All three
 * share state only through the cache manager from UACacheManagerFactory, and each waits a
 * configured number of seconds before returning.
 */
package com.ibm.iss.iic.opcua.model.application;

import com.ibm.iss.iic.opcua.exceptions.DASServerException;
import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.utils.DataUtil;
import com.ibm.iss.iic.opcua.utils.MessageUtil;
import com.ibm.iss.iic.opcua.utils.SecurityUtil;
import com.ibm.iss.iic.opcua.utils.UAProperties;
import com.ibm.iss.iic.opcua.utils.cache.IUACacheManager;
import com.ibm.iss.iic.opcua.utils.cache.UACacheManagerFactory;
import com.ibm.iss.iic.opcua.utils.vo.SessionVO;
import com.ibm.iss.iic.opcua.utils.vo.UserCredential;
import com.ibm.misc.BASE64Decoder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.seltevex.ua.builtintypes.LocalizedText;
import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.builtintypes.UnsignedByte;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.ActivateSessionRequest;
import org.seltevex.ua.core.ActivateSessionResponse;
import org.seltevex.ua.core.AnonymousIdentityToken;
import org.seltevex.ua.core.ApplicationDescription;
import org.seltevex.ua.core.ApplicationType;
import org.seltevex.ua.core.CloseSessionRequest;
import org.seltevex.ua.core.CloseSessionResponse;
import org.seltevex.ua.core.CreateSessionRequest;
import org.seltevex.ua.core.CreateSessionResponse;
import org.seltevex.ua.core.EndpointDescription;
import org.seltevex.ua.core.IdType;
import org.seltevex.ua.core.IssuedIdentityToken;
import org.seltevex.ua.core.MessageSecurityMode;
import org.seltevex.ua.core.SignedSoftwareCertificate;
import org.seltevex.ua.core.StatusCodes;
import org.seltevex.ua.core.UserNameIdentityToken;
import org.seltevex.ua.core.UserTokenPolicy;
import org.seltevex.ua.core.UserTokenType;
import org.seltevex.ua.encoding.DecodingException;
import org.seltevex.ua.transport.security.Cert;
import org.seltevex.ua.transport.security.CertificateValidator;
import org.seltevex.ua.transport.security.CertificateValidatorImpl;
import org.seltevex.ua.transport.security.PrivKey;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * 
 * Session Service
 * 
 * The Session Service set is used by clients to establish a session with a
 * Server as well as manage the Session. A Session is an application layer
 * connection.
 */
public class SessionManagement {

	public static final String COPYRIGHT =
			"\n\nLicensed Materials - Property of Example Corp\n\n"
					+ "Example Corp Sample Product PID 5724-Y59IB\n\n"
					+ "(C) Copyright Example Corp 2011, All Rights Reserved\n\n"
					+ "US Government Users Restricted Rights - Use, duplication or\n"
					+ "disclosure restricted by GSA ADP Schedule Contract with\n" + "Example Corp\n\n";

	private static final String CLASS_NAME = SessionManagement.class.getName();
	private static Logger logger = OPCUALogger.getLogger(CLASS_NAME);

	/**
	 * Activate Session Service
	 * 
	 * Used by the Client to associate a Client Application Instance with a Session
	 * and submit user credentials for the user running the Client Application
	 * Instance.
	 */
	public ActivateSessionResponse activateSession(ActivateSessionRequest req) {
		// Used as the prefix of every log message and as the method name in entering/exiting trace
		// records.
		String METHOD_NAME = "activateSession()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}
		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + req);
		}

		// get session ID
		long sessionId = MessageUtil.getSessionId(req.getRequestHeader());
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "sessionId=" + sessionId);
		}

		// get cache manager
		IUACacheManager cacheManager = UACacheManagerFactory.getManagerInstance();

		// get current SessionVO
		SessionVO sessionObj = cacheManager.getSessionVO(sessionId);

		// create UserCredential object
		UserCredential user = new UserCredential();

		// Created before the try so every catch block can set a fault header on it.
		ActivateSessionResponse res = new ActivateSessionResponse();
		try {
			if (sessionObj == null) {
				// Caught by the last catch, which puts this status code in the response header.
				throw new ServiceResultException(StatusCodes.Bad_SessionIdInvalid);
			}

			// decode user identity token
			Object obj = req.getUserIdentityToken().decode();

			if (obj instanceof UserNameIdentityToken) {
				UserNameIdentityToken unit = (UserNameIdentityToken) obj;

				if (UAProperties.isRemainDomainName()) {
					user.setUsername(unit.getUserName());
				} else {
					String str = unit.getUserName();
					if (str != null && str.length() > 0) {
						// remove domain name if it exists
						int slash = str.indexOf("\\");
						if (slash >= 0) {
							str = str.substring(slash + 1);
						}
					}
					user.setUsername(str);
				}
				if (logger.isLoggable(Level.FINER)) {
					logger.finer(METHOD_NAME + "user.withoutPassword=" + user);
				}

				if (unit.getPassword() != null && unit.getPassword().length > 0) {

					// get server private key
					File keyFile = new File(UAProperties.getFilenameServerPrivateKey());
					// The password in the token is RSA-decrypted with the server private key,
					// which is loaded from the keystore file on each call.
					PrivKey key = PrivKey.loadFromKeyStore(keyFile, UAProperties.getPasswordKeyStore());

					byte[] output = new byte[1024];
					SecurityUtil.rsaDecrypt(unit.getPassword(), key.getPrivateKey(), output, 0);
					// The decrypted bytes fill only part of the 1024-byte buffer. The unused zero
					// bytes become NUL characters, which trim() strips because they are at or
					// below U+0020.
					user.setPassword(new String(output).trim());
				}

				// If no password was given, or it decrypted to empty text, the configured
				// anonymous password is used. The username is replaced only when a non-empty
				// anonymous username is configured. For example, user "op" with no password keeps
				// "op" if no anonymous username is set.
				if (user.getPassword() == null || user.getPassword().length() == 0) {
					if (UAProperties.getUsernameForAnonymous() != null &&
							UAProperties.getUsernameForAnonymous().length() > 0) {
						user.setUsername(UAProperties.getUsernameForAnonymous());
					}
					user.setPassword(UAProperties.getPasswordForAnonymous());
				}

				if (logger.isLoggable(Level.FINER)) {
					logger.finer(METHOD_NAME + "user=" + user);
				}
				sessionObj.setUserCredential(user);
			} else if (obj instanceof IssuedIdentityToken) {
				IssuedIdentityToken iitoken = (IssuedIdentityToken) obj;
				if (logger.isLoggable(Level.FINER)) {
					logger.finer(METHOD_NAME + "iitoken=" + iitoken);
				}

				// Missing or empty token data skips parsing and leaves the session's credential
				// unchanged.
				if (iitoken.getTokenData() != null && iitoken.getTokenData().length > 0) {
					if (logger.isLoggable(Level.FINER)) {
						logger.finer(METHOD_NAME + "tokenLength=" + iitoken.getTokenData().length);
					}
					DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
					// Entity references are not expanded, and the resolver below returns empty
					// input for any external entity or DTD.
					dbFactory.setExpandEntityReferences(false);
					DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
					// never resolve external entities or DTDs from client supplied token data
					dBuilder.setEntityResolver(new EntityResolver() {
						public InputSource resolveEntity(String publicId, String systemId) {
							return new InputSource(new StringReader(""));
						}
					});
					InputSource is = new InputSource();
					ByteArrayInputStream bArray = new ByteArrayInputStream(iitoken.getTokenData());
					is.setByteStream(bArray);

					Document doc = dBuilder.parse(is);
					// Only the document's direct children are scanned, so the token element must
					// be the root. The match uses contains, so a prefixed name such as
					// "wsse:BinarySecurityToken" is accepted.
					NodeList nodes1 = doc.getChildNodes();
					for (int i = 0; i < nodes1.getLength(); i++) {
						if (nodes1.item(i).getNodeName().contains("BinarySecurityToken")) {
							// The element's first child holds the Base64 token text. It is stored
							// as is, and its decoded bytes give the SHA-1 value.
							user.setIssuedToken(nodes1.item(i).getFirstChild().getTextContent());

							byte[] array = new BASE64Decoder().decodeBuffer(user.getIssuedToken());
							user.setIssuedTokenSHA1(SecurityUtil.getSha1FromBytes(array));

							NamedNodeMap map = nodes1.item(i).getAttributes();
							for (int j = 0; j < map.getLength(); j++) {
								// Any attribute whose name contains ":Id" (for example "wsu:Id")
								// sets the token id. If several match, the last one wins.
								if (map.item(j).getNodeName().contains(":Id")) {
									user.setIssuedTokenId(map.item(j).getNodeValue());
								}
							}
						}
					}
					if (logger.isLoggable(Level.FINER)) {
						logger.finer(METHOD_NAME + "user=" + user);
					}
					sessionObj.setUserCredential(user);
				}
			} else if (obj instanceof AnonymousIdentityToken) {
				user.setUsername(UAProperties.getUsernameForAnonymous());
				user.setPassword(UAProperties.getPasswordForAnonymous());

				if (logger.isLoggable(Level.FINER)) {
					logger.finer(METHOD_NAME + "user=" + user);
				}
				sessionObj.setUserCredential(user);
			}

			// Store SessionVO to the cache
			cacheManager.setSessionVO(sessionId, sessionObj);

			// set response
			SignedSoftwareCertificate[] ssc = req.getClientSoftwareCertificates();
			StatusCode[] results;
			// One GOOD result for each client software certificate, in the same order. Three
			// certificates give three GOOD entries, and null gives an empty array.
			if (ssc != null) {
				results = new StatusCode[ssc.length];
				for (int i = 0; i < ssc.length; i++) {
					results[i] = StatusCode.GOOD;
				}
			} else {
				results = new StatusCode[0];
			}
			res.setResults(results);
			res.setResponseHeader(MessageUtil.getResponseHeader(req.getRequestHeader().getRequestHandle()));
		} catch (DecodingException e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0128E", new Object[] { e.getMessage() });
			res.setResponseHeader(MessageUtil.getResponseHeader(req.getRequestHeader().getRequestHandle(),
					new ServiceResultException(StatusCodes.Bad_InternalError, "CDIAU0128E")));
		} catch (IOException e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0128E", new Object[] { e.getMessage() });
			res.setResponseHeader(MessageUtil.getResponseHeader(req.getRequestHeader().getRequestHandle(),
					new ServiceResultException(StatusCodes.Bad_InternalError, "CDIAU0128E")));
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0128E", new Object[] { e.getMessage() });
			res.setResponseHeader(MessageUtil.getResponseHeader(req.getRequestHeader().getRequestHandle(),
					new ServiceResultException(StatusCodes.Bad_InternalError, "CDIAU0128E")));
		} catch (SAXException e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0128E", new Object[] { e.getMessage() });
			res.setResponseHeader(MessageUtil.getResponseHeader(req.getRequestHeader().getRequestHandle(),
					new ServiceResultException(StatusCodes.Bad_InternalError, "CDIAU0128E")));
		} catch (ServiceResultException e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0128E", new Object[] { e.getMessage() });
			res.setResponseHeader(MessageUtil.getResponseHeader(req.getRequestHeader().getRequestHandle(), e));
		}

		try {
			// Runs on both the success path and the fault path. The configured value is in
			// seconds, so 2 gives a 2000 ms sleep. On interrupt the thread's interrupt flag is
			// restored.
			Thread.sleep(UAProperties.getCacheWaitSecondAfterCreateAction() * 1000);
		} catch (InterruptedException ex) {
			ex.printStackTrace();
			Thread.currentThread().interrupt();
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + res);
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return res;
	}

	/**
	 * Create Session Service
	 * 
	 * Used by the Client to create a Session and the Server returns two values
	 * which uniquely identify the Session.
	 */
	public CreateSessionResponse createSession(CreateSessionRequest req) {
		String METHOD_NAME = "createSession()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}
		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + req);
		}

		// create CreateSessionResponse object
		CreateSessionResponse res = new CreateSessionResponse();

		// create client certificate validator
		CertificateValidator validator;
		// The validator is chosen from configuration: ALLOW_ALL, or one built from the
		// certificates in the trust keystore.
		if (UAProperties.isAutoAcceptUntrustCert()) {
			validator = CertificateValidator.ALLOW_ALL;
		} else {
			// get trusted certificates
			Cert[] certs = SecurityUtil.getCertificates(UAProperties.getFilenameServerTrustKey(),
					UAProperties.getPasswordKeyStoreTrust());
			validator = new CertificateValidatorImpl(certs);
		}

		try {
			// validate client certificate
			StatusCode code = validator.validateCertificate(new Cert(req.getClientCertificate()));
			if (logger.isLoggable(Level.FINER)) {
				logger.finer(METHOD_NAME + "code=" + code);
			}
			if (code != null && !code.isGood()) {
				throw new ServiceResultException(code);
			}

			// set server certificate
			res.setServerCertificate(
					SecurityUtil.getCertificate(UAProperties.getFilenameServerPublicKey(),
							UAProperties.getPasswordKeyStore()));

			// set endpoint
			EndpointDescription[] descriptions = new EndpointDescription[1];
			// Exactly one endpoint is returned, and it echoes the URL the client asked for.
			descriptions[0] = new EndpointDescription();
			descriptions[0].setEndpointUrl(req.getEndpointUrl());

			// no message security
			descriptions[0].setSecurityLevel(UnsignedByte.ZERO);
			descriptions[0].setSecurityMode(MessageSecurityMode.None);
			descriptions[0].setSecurityPolicyUri("http://seltevex.org/UA/SecurityPolicy#None");

			// set server name
			ApplicationDescription appDesc = new ApplicationDescription();
			appDesc.setApplicationType(ApplicationType.Server);
			appDesc.setApplicationName(LocalizedText.english(UAProperties.getServerName()));

			// set server URI
			IUACacheManager cacheManager = UACacheManagerFactory.getManagerInstance();
			// The application URI comes from the cache manager rather than from configuration.
			appDesc.setApplicationUri(cacheManager.getUAApplicationUri());

			descriptions[0].setServer(appDesc);

			// set transport profile
			descriptions[0].setTransportProfileUri(req.getEndpointUrl());

			// add user credential setting
			UserTokenPolicy[] policy;
			// Anonymous and secure username/password are always offered. When a Kerberos SPN is
			// configured, a third issued-token policy carrying that SPN is added. activateSession
			// handles that token in its IssuedIdentityToken branch.
			if (UAProperties.getKerberosSPN() == null) {
				policy = new UserTokenPolicy[2];
				policy[0] = UserTokenPolicy.ANONYMOUS;
				policy[1] = UserTokenPolicy.SECURE_USERNAME_PASSWORD;
			} else {
				policy = new UserTokenPolicy[3];
				policy[0] = UserTokenPolicy.ANONYMOUS;
				policy[1] = UserTokenPolicy.SECURE_USERNAME_PASSWORD;
				policy[2] = new UserTokenPolicy("KERBEROS", UserTokenType.IssuedToken,
						"http://docs.oasis-open.org/wss/oasis-wss-kerberos-" +
								"token-profile-1.1", UAProperties.getKerberosSPN(),
						null);
			}

			// set the user identity token policies
			descriptions[0].setUserIdentityTokens(policy);

			// set the response endpoint
			res.setServerEndpoints(descriptions);

			// create new session, kept under a random authentication token that only this client learns
			long sessionId = cacheManager.generateSessionId();
			long authenticationToken = DataUtil.getRandomSeed();
			// The SessionVO holds the generated session id, while the cache key is the random
			// token. The client receives both values as numeric NodeIds in namespace 1.
			SessionVO sessionObj = new SessionVO(sessionId);
			cacheManager.setSessionVO(authenticationToken, sessionObj);

			// set sessionId and authenticationToken
			res.setSessionId(NodeId.get(IdType.Numeric, 1, UnsignedInteger.valueOf(sessionId)));
			res.setAuthenticationToken(NodeId.get(IdType.Numeric, 1, UnsignedInteger.valueOf(authenticationToken)));
			res.setResponseHeader(MessageUtil.getResponseHeader(req.getRequestHeader().getRequestHandle()));
		} catch (ServiceResultException e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0001E",
					new Object[] { e.getMessage() });
			res.setResponseHeader(MessageUtil.getResponseHeader(req.getRequestHeader()
					.getRequestHandle(), e));
		}

		try {
			Thread.sleep(UAProperties.getCacheWaitSecondAfterCreateAction() * 1000);
		} catch (InterruptedException ex) {
			ex.printStackTrace();
			Thread.currentThread().interrupt();
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + res);
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return res;
	}

	/**
	 * Close Session Service
	 * 
	 * Used by the Client to terminate a Session with a Server.
	 */
	public CloseSessionResponse closeSession(CloseSessionRequest req) {
		String METHOD_NAME = "closeSession()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}
		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + req);
		}

		// set response
		CloseSessionResponse res = new CloseSessionResponse();
		// The response header is built before any lookup. Closing a session that is unknown still
		// returns a header with no fault.
		res.setResponseHeader(MessageUtil.getResponseHeader(req.getRequestHeader().getRequestHandle()));

		// get cache manager
		IUACacheManager cacheManager = UACacheManagerFactory.getManagerInstance();

		// get sessionId
		long sessionId = MessageUtil.getSessionId(req.getRequestHeader());
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "sessionId=" + sessionId);
		}

		// get SessionVO
		SessionVO sessionObj = cacheManager.getSessionVO(sessionId);
		// With no stored session, subscription cleanup is skipped, but the remove call below still
		// runs.
		if (sessionObj != null) {
			// delete all relevant subscriptions
			SubscriptionManagement subManager = new SubscriptionManagement();

			List<Long> idList = sessionObj.getSubscriptions();
			for (int i = 0; i < idList.size(); i++) {
				// Each deletion has its own try, so a failure is logged and the remaining
				// subscriptions are still deleted.
				try {
					subManager.deleteSubscription(idList.get(i).longValue());
				} catch (DASServerException e) {
					e.printStackTrace();
					logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0001E",
							new Object[] { e.getMessage() });
				}
			}
		}

		// delete current SessionVO
		cacheManager.removeSessionVO(sessionId);

		try {
			// The same configured wait as the other two methods, applied after the session has
			// been removed.
			Thread.sleep(UAProperties.getCacheWaitSecondAfterCreateAction() * 1000);
		} catch (InterruptedException ex) {
			ex.printStackTrace();
			Thread.currentThread().interrupt();
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + res);
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return res;
	}
}
