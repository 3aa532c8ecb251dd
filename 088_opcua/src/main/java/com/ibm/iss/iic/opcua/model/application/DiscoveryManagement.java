/*
 * Answers a GetEndpoints request with a single endpoint that uses no message security. The
 * requested URL, minus a trailing /discovery, becomes the endpoint URL. The server application URI
 * is read from the shared cache manager and, on first use, generated and stored there under a
 * class-wide lock. The response also carries the server certificate, a transport profile chosen
 * from the URL scheme, and user token policies that add Kerberos only when a service principal
 * name is configured. Without a cache manager, the response carries only a Bad_ServerHalted header
 * and no endpoints.
 */
package com.ibm.iss.iic.opcua.model.application;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.utils.DataUtil;
import com.ibm.iss.iic.opcua.utils.MessageUtil;
import com.ibm.iss.iic.opcua.utils.SecurityUtil;
import com.ibm.iss.iic.opcua.utils.UAProperties;
import com.ibm.iss.iic.opcua.utils.cache.IUACacheManager;
import com.ibm.iss.iic.opcua.utils.cache.UACacheManagerFactory;

import java.io.IOException;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.builtintypes.LocalizedText;
import org.seltevex.ua.builtintypes.UnsignedByte;
import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.ApplicationDescription;
import org.seltevex.ua.core.ApplicationType;
import org.seltevex.ua.core.EndpointDescription;
import org.seltevex.ua.core.GetEndpointsRequest;
import org.seltevex.ua.core.GetEndpointsResponse;
import org.seltevex.ua.core.MessageSecurityMode;
import org.seltevex.ua.core.StatusCodes;
import org.seltevex.ua.core.UserTokenPolicy;
import org.seltevex.ua.core.UserTokenType;

/**
 * Service methods related to discovery management for a Session.
 */
public class DiscoveryManagement {

	public static final String COPYRIGHT = "\n\n" +
	"Licensed Materials - Property of IBM\n\n" +
	"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
	"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with\n" +
	"IBM Corp.\n\n";

	private final static String CLASS_NAME = DiscoveryManagement.class.getName();
	private static Logger logger;
	static {
		logger = OPCUALogger.getLogger(CLASS_NAME);
	}

	/**
	 * Returns the endpoints supported by the server and all of the configuration information required to establish a Channel and a Session.
	 */
	public GetEndpointsResponse getEndpoints(GetEndpointsRequest req) throws IOException {
		final String METHOD_NAME = "getEndpoints";//$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)){
			logger.entering(CLASS_NAME, METHOD_NAME);
		}
		if (logger.isLoggable(Level.FINEST)){
			logger.finest(METHOD_NAME + req);//$NON-NLS-1$
		}
		

		String strSessionEndpointURL = DataUtil.trimUrl(req.getEndpointUrl());
		String strLast = DataUtil.getLastString(strSessionEndpointURL, "/discovery".length()); //$NON-NLS-1$
		if (strLast.equals("/discovery")) { //$NON-NLS-1$
			strSessionEndpointURL = strSessionEndpointURL.substring(0, strSessionEndpointURL.length() - "/discovery".length()); //$NON-NLS-1$
		}

		GetEndpointsResponse res = new GetEndpointsResponse();
		EndpointDescription[] descriptions = new EndpointDescription[1];
		descriptions[0] = new EndpointDescription();
		descriptions[0].setEndpointUrl(strSessionEndpointURL);
		descriptions[0].setSecurityLevel(UnsignedByte.ZERO);
		descriptions[0].setSecurityMode(MessageSecurityMode.None);
		descriptions[0].setSecurityPolicyUri("http://seltevex.org/UA/SecurityPolicy#None"); //$NON-NLS-1$
		ApplicationDescription appDesc = new ApplicationDescription();
		appDesc.setApplicationType(ApplicationType.Server);
		appDesc.setApplicationName(LocalizedText.english(UAProperties.getServerName()));

		IUACacheManager cacheManager = UACacheManagerFactory.getManagerInstance();
		if (cacheManager == null) {
			logger.logp(Level.WARNING, CLASS_NAME, METHOD_NAME, "CDIAU0144W"); //$NON-NLS-1$
			// The header is built from the request handle and a Bad_ServerHalted result; the
			// endpoints stay unset.
			res.setResponseHeader(MessageUtil.getResponseHeader(req.getRequestHeader().getRequestHandle(), new ServiceResultException(StatusCodes.Bad_ServerHalted)));
		} else {
			// This first read feeds only the appUri1 trace; the value actually used is read again
			// inside the lock.
			String appUri = cacheManager.getUAApplicationUri();
			if (logger.isLoggable(Level.FINER)){
				logger.finer(METHOD_NAME + "appUri1=" + appUri);//$NON-NLS-1$
			}
			// Rereading under the lock lets a thread that waited pick up the URI another thread
			// just stored, instead of generating a second one. The lock is held through the sleep
			// below, so concurrent callers wait for it too.
			synchronized (DiscoveryManagement.class) {
			appUri = cacheManager.getUAApplicationUri();
			if (appUri == null) {
				// The URI is urn:, the local host name, a colon, then a random UUID.
				appUri = "urn:"+UAProperties.getLocalHostname()+":"+"";//$NON-NLS-1$ //$NON-NLS-2$
				appUri += UUID.randomUUID();
				cacheManager.setUAApplicationUri(appUri);

				try {
					// The configured wait is in seconds, hence the factor 1000; for example, 3
					// gives a 3000 ms pause after storing the new URI.
					Thread.sleep(UAProperties.getCacheWaitSecondAfterCreateAction() * 1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
					// Restores the interrupt flag, which catching InterruptedException clears, so
					// callers further up can still see it.
					Thread.currentThread().interrupt();
				}
			}
			}

			if (logger.isLoggable(Level.FINER)){
				logger.finer(METHOD_NAME + "appUri2=" + appUri);//$NON-NLS-1$
			}
			appDesc.setApplicationUri(appUri);

			descriptions[0].setServer(appDesc);
			descriptions[0].setServerCertificate(SecurityUtil.getCertificate(UAProperties.getFilenameServerPublicKey(), UAProperties.getPasswordKeyStore()));
			// The profile of the transport that the endpoint URL names: opc.tcp, else SOAP over HTTP.
			descriptions[0].setTransportProfileUri(strSessionEndpointURL.startsWith("opc.tcp:") //$NON-NLS-1$
					? "http://seltevex.org/UA-Profile/Transport/uatcp-uasc-uabinary" //$NON-NLS-1$
					: "http://seltevex.org/UA-Profile/Transport/soaphttp-wssc-uaxml-uabinary"); //$NON-NLS-1$

			UserTokenPolicy[] policy;
			
			// Anonymous and secure username/password tokens are always offered; a third, Kerberos
			// issued-token policy carrying the SPN is added only when an SPN is configured.
			if (UAProperties.getKerberosSPN() == null) {
				policy = new UserTokenPolicy[2];
				policy[0] = UserTokenPolicy.ANONYMOUS;
				policy[1] = UserTokenPolicy.SECURE_USERNAME_PASSWORD;
			} else {				
				policy = new UserTokenPolicy[3];
				policy[0] = UserTokenPolicy.ANONYMOUS;
				policy[1] = UserTokenPolicy.SECURE_USERNAME_PASSWORD;
				policy[2] = new UserTokenPolicy("KERBEROS", UserTokenType.IssuedToken, //$NON-NLS-1$
						"http://docs.oasis-open.org/wss/oasis-wss-kerberos-token-profile-1.1", UAProperties.getKerberosSPN(), null); //$NON-NLS-1$
			}
			descriptions[0].setUserIdentityTokens(policy);
			res.setEndpoints(descriptions);

			// The success header is set only after the endpoints are filled in.
			res.setResponseHeader(MessageUtil.getResponseHeader(req.getRequestHeader().getRequestHandle()));
		}
		if (logger.isLoggable(Level.FINEST)){
			logger.finest(METHOD_NAME +"results: " +res);//$NON-NLS-1$
		}

		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return res;
	}

}
