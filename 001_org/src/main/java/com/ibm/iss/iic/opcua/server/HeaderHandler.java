/*
 * Adds WS-Security credentials to outbound SOAP messages for one session, acting as a JAX-WS
 * handler. handleMessage looks up the session in the shared cache manager by the id given at
 * construction. If that session holds a user credential, it writes either a UsernameToken or a
 * Kerberos issued token into the header. Whether an issued token travels in full or only as a SHA1
 * reference depends on an acceptance flag. getIsissuedTokenAccepted reads that flag and
 * setIsissuedTokenAccepted writes it in the same cache, keyed by the SHA1, the local host name and
 * the services URL. Inbound messages and faults are only logged.
 */
package com.ibm.iss.iic.opcua.server;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.utils.UAProperties;
import com.ibm.iss.iic.opcua.utils.cache.IUACacheManager;
import com.ibm.iss.iic.opcua.utils.cache.UACacheManagerFactory;
import com.ibm.iss.iic.opcua.utils.vo.SessionVO;
import com.ibm.iss.iic.opcua.utils.vo.UserCredential;

import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

public class HeaderHandler implements SOAPHandler<SOAPMessageContext> {

	public static final String COPYRIGHT = "\n\n" +
	"Licensed Materials - Property of Example Corp\n\n" +
	"Example Corp Integrated Information Core PID 5724-Y59IB\n\n" +
	"(C) Copyright Example Corp. 2011, All Rights Reserved\n\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with\n" +
	"Example Corp.\n\n";

    private static final String CLASS_NAME = HeaderHandler.class.getName(); 
	private static Logger logger = OPCUALogger.getLogger(CLASS_NAME);



	/**
	 * Namespace for the wsse prefix in the UsernameToken branch; it holds the same URI as
	 * WSSE_XMLNS, so both credential branches produce Security elements in one namespace.
	 */
	private static String WSSE_USERNAMETOKEN_XMLNS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
	private static String WSSE_XMLNS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
	/**
	 * Namespace bound to the wsu prefix for the Id attribute of a full BinarySecurityToken.
	 */
	private static String WSU_XMLNS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd";
	/**
	 * Key into the cache manager's sessions; it is looked up again on every outbound message, so
	 * the credential used is whatever the session holds at send time.
	 */
	private long sessionId;

	public HeaderHandler(long sessionId) {
		this.sessionId = sessionId;
	}
	
	/**
	 * Returns null, so the handler names no header QNames that it claims to process.
	 */
	@Override
	public Set<QName> getHeaders() {
		final String METHOD_NAME = "getHeaders()";
		if (logger.isLoggable(Level.FINER)) logger.entering(CLASS_NAME, METHOD_NAME);

		if (logger.isLoggable(Level.FINER)) logger.exiting(CLASS_NAME, METHOD_NAME);
		return null;
	}
	
	@Override
	public void close(MessageContext context) {
		final String METHOD_NAME = "close()";
		if (logger.isLoggable(Level.FINER)) logger.entering(CLASS_NAME, METHOD_NAME);
		
		if (logger.isLoggable(Level.FINER)) logger.exiting(CLASS_NAME, METHOD_NAME);
	}
	
	
	/**
	 * Only logs the fault's header and body at FINEST. A SOAPException while reading them is
	 * logged, not rethrown, and returning true lets fault processing go on through the chain.
	 */
	@Override
	public boolean handleFault(SOAPMessageContext context) {
		final String METHOD_NAME = "handleFault()";
		if (logger.isLoggable(Level.FINER)) logger.entering(CLASS_NAME, METHOD_NAME);
		
		SOAPMessage soapMsg = context.getMessage(); 

		if (null == soapMsg) {

			if (logger.isLoggable(Level.FINER)) logger.finer(METHOD_NAME + "null == soapMsg");
		} else {
			
			try {

				if (logger.isLoggable(Level.FINEST))  {

					logger.finest(METHOD_NAME + "header=" + soapMsg.getSOAPHeader());
					logger.finest(METHOD_NAME + "body=" + soapMsg.getSOAPBody());
				}
			} catch (SOAPException e) {
				
				e.printStackTrace();
				logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0135E", new Object[] {e.getMessage()});
			}

		}
		
		if (logger.isLoggable(Level.FINER)) logger.exiting(CLASS_NAME, METHOD_NAME);

		
		return true;
	}
	

	@Override
	public boolean handleMessage(SOAPMessageContext context) {
		final String METHOD_NAME = "handleMessage()";
		if (logger.isLoggable(Level.FINER)) logger.entering(CLASS_NAME, METHOD_NAME);
		try {
		
			// Unboxed in the test further down; true means the message is being sent by this side.
			Boolean outboundProperty = (Boolean) context.get (MessageContext.MESSAGE_OUTBOUND_PROPERTY);
			
			SOAPFactory soapFactory = SOAPFactory.newInstance();

			SOAPMessage soapMsg = context.getMessage(); 

			if (null == soapMsg) {

				if (logger.isLoggable(Level.FINER)) logger.finer(METHOD_NAME + "null == soapMsg");
			} else {
					
				SOAPHeader header = soapMsg.getSOAPHeader();
				SOAPBody body = soapMsg.getSOAPBody();
				SOAPEnvelope envelope = soapMsg.getSOAPPart().getEnvelope();
				
				if (logger.isLoggable(Level.FINEST))  {

					logger.finest(METHOD_NAME + "header=" + header);
					logger.finest(METHOD_NAME + "body=" + body);
				}

				// Inbound messages pass through unchanged apart from logging.
				if(outboundProperty){
					if (logger.isLoggable(Level.FINER)) logger.finer(METHOD_NAME + "sessionId=" + sessionId);
					
					
			    	IUACacheManager cacheManager = UACacheManagerFactory.getManagerInstance();
			    	// A missing session or a session without a credential leaves the message as it
			    	// is, with no header added.
			    	SessionVO sessionObj = cacheManager.getSessionVO(sessionId);
					UserCredential user = null;
					if (null != sessionObj) {
						user = sessionObj.getUserCredential();
					}
					if (null != user) {
						
						// A header is created only when there is a credential to write into it.
						if (null == header) {
	
							header = envelope.addHeader();
						}
						// A username with a non-empty password takes precedence over any issued
						// token. A password of "" falls through to the issued-token branch, and a
						// credential with neither gets an empty header.
						if ((null != user.getUsername() && null != user.getPassword()) && (user.getPassword().length() > 0)) {
	
							SOAPElement security = header.addChildElement("Security", "wsse", WSSE_USERNAMETOKEN_XMLNS);
							security.addAttribute(soapFactory.createName("actor"), "" );
		
							SOAPElement usernameToken = security.addChildElement("UsernameToken", "wsse", WSSE_USERNAMETOKEN_XMLNS);
		
							SOAPElement username = usernameToken.addChildElement("Username", "wsse", WSSE_USERNAMETOKEN_XMLNS);
							username.addTextNode(user.getUsername());
		
							SOAPElement password = usernameToken.addChildElement("Password", "wsse", WSSE_USERNAMETOKEN_XMLNS);
							password.addTextNode(user.getPassword());
		
						} else if (null != user.getIssuedToken()) {
	
							SOAPElement security = header.addChildElement("Security", "wsse", WSSE_XMLNS);

							// An already accepted token is referenced by its SHA1; otherwise the full token is sent and marked as accepted
							if (getIsissuedTokenAccepted(user.getIssuedTokenSHA1())) {
								
								SOAPElement referenceToken = security.addChildElement("SecurityTokenReference", "wsse", WSSE_XMLNS);

								SOAPElement keyIdentifier = referenceToken.addChildElement("KeyIdentifier", "wsse", WSSE_XMLNS);
								
								keyIdentifier.addAttribute(soapFactory.createName("EncodingType"), "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-soap-message-security-1.0#Base64Binary" );
								keyIdentifier.addAttribute(soapFactory.createName("ValueType"), "http://docs.oasis-open.org/wss/oasis-wss-kerberos-token-profile-1.1#Kerberosv5APREQSHA1" );
								
								keyIdentifier.addTextNode(user.getIssuedTokenSHA1());
							} else {
								
								// Order matters here: the full token is written first, and only
								// then is its SHA1 marked accepted. Later messages for the same
								// SHA1, host name and services URL then take the reference branch
								// above.
								SOAPElement binarySecurityToken = security.addChildElement("BinarySecurityToken", "wsse", WSSE_XMLNS);
	
								binarySecurityToken.addAttribute(soapFactory.createName("ValueType"), "http://docs.oasis-open.org/wss/oasis-wss-kerberos-token-profile-1.1#GSS_Kerberosv5_AP_REQ" );
								binarySecurityToken.addAttribute(soapFactory.createName("Id","wsu",WSU_XMLNS), user.getIssuedTokenId());

								binarySecurityToken.addNamespaceDeclaration("wsu", WSU_XMLNS);

								binarySecurityToken.addTextNode(user.getIssuedToken());
	
								setIsissuedTokenAccepted(user.getIssuedTokenSHA1(), true);
								// Writes the session object back to the cache after the acceptance
								// flag has been stored.
								cacheManager.setSessionVO(sessionId, sessionObj);
								try {
									// Pauses this thread for the configured number of seconds
									// before the message goes on; for example, a setting of 2
									// blocks for 2000 ms. An interrupt restores the thread's
									// interrupt flag, and the message is still sent.
									Thread.sleep(UAProperties.getCacheWaitSecondAfterCreateAction() * 1000);
								} catch (InterruptedException e) {
									e.printStackTrace();
									Thread.currentThread().interrupt();
								}
							}
						}
					}
					if (logger.isLoggable(Level.FINEST))  {
	
						logger.finest(METHOD_NAME + "header="+header);
						logger.finest(METHOD_NAME + "body="+body);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0135E", new Object[] {e.getMessage()});
			throw new javax.xml.ws.WebServiceException(e);
		}
		if (logger.isLoggable(Level.FINER)) logger.exiting(CLASS_NAME, METHOD_NAME);
		// Returning true lets the chain continue with the possibly changed message.
		return true;
	}

	/**
	 * Asks the cache for the acceptance flag of this SHA1 under the local host name and services
	 * URL. A null from the cache yields false, which makes the caller send the full token.
	 */
	private boolean getIsissuedTokenAccepted(String sha1) {

		final String METHOD_NAME = "getIsissuedTokenAccepted()";
		if (logger.isLoggable(Level.FINER)) {
			
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "sha1="+sha1);
		}

		boolean result = false;
   	
   		IUACacheManager cacheManager = UACacheManagerFactory.getManagerInstance();
   	
   		if (logger.isLoggable(Level.FINER)) {

   			logger.finer(METHOD_NAME + "UAProperties.getLocalHostname()="+UAProperties.getLocalHostname());
   			logger.finer(METHOD_NAME + "getIICUAServicesURL()="+UAProperties.getIICUAServicesURL());
   		}
   		
   		Boolean b = cacheManager.getSHA1(sha1, UAProperties.getLocalHostname(), UAProperties.getIICUAServicesURL());

   		if (logger.isLoggable(Level.FINER)) {
   			
   			logger.finer(METHOD_NAME + "b="+b);
   		}
	    
   		if (null != b) {
	    	
   			result = b.booleanValue();
   		}
   		
		if (logger.isLoggable(Level.FINER)) {
			
			logger.finer(METHOD_NAME + "result="+result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

	    return result;
	}
	

	/**
	 * Stores the flag for this SHA1 under the same host name and services URL key that
	 * getIsissuedTokenAccepted reads. It also passes the configured SHA1 time to live to the
	 * cache.
	 */
	private void setIsissuedTokenAccepted(String sha1, boolean isAccepted) {

		final String METHOD_NAME = "setIsissuedTokenAccepted()";
		if (logger.isLoggable(Level.FINER)) {
			
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "sha1="+sha1);
			logger.finer(METHOD_NAME + "isAccepted="+isAccepted);
		}
    	
		IUACacheManager cacheManager = UACacheManagerFactory.getManagerInstance();
		
   		if (logger.isLoggable(Level.FINER)) {

   			logger.finer(METHOD_NAME + "UAProperties.getLocalHostname()="+UAProperties.getLocalHostname());
   			logger.finer(METHOD_NAME + "getIICUAServicesURL()="+UAProperties.getIICUAServicesURL());
	   		logger.finer(METHOD_NAME + "getSha1TimeToLive()="+UAProperties.getSha1TimeToLive());
   		}
		cacheManager.setSHA1(sha1, UAProperties.getLocalHostname(), UAProperties.getIICUAServicesURL(), isAccepted, UAProperties.getSha1TimeToLive());
		
		if (logger.isLoggable(Level.FINER)) logger.exiting(CLASS_NAME, METHOD_NAME);
	}
}
