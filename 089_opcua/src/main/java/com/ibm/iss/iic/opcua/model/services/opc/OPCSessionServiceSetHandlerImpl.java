/*
 * Serves the session service set by relaying to an upstream server through one shared client
 * session channel. Create and activate first fetch that channel from SessionChannelTable under a
 * null key, build it with createOPCServerChannel when it is absent, and store it back so later
 * handlers reuse it. Create answers with the upstream session id, endpoints discovered on local
 * port 6001 and a certificate loaded from beside UAServer. Activate forwards the upstream
 * activation response unchanged, and close only acknowledges the request.
 */
package com.ibm.iss.iic.opcua.model.services.opc;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.model.application.UAServer;
import com.ibm.iss.iic.opcua.utils.SessionChannelTable;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.application.Client;
import org.seltevex.ua.application.SessionChannel;
import org.seltevex.ua.common.ServiceFaultException;
import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.ActivateSessionRequest;
import org.seltevex.ua.core.ActivateSessionResponse;
import org.seltevex.ua.core.CancelRequest;
import org.seltevex.ua.core.CancelResponse;
import org.seltevex.ua.core.CloseSessionRequest;
import org.seltevex.ua.core.CloseSessionResponse;
import org.seltevex.ua.core.CreateSessionRequest;
import org.seltevex.ua.core.CreateSessionResponse;
import org.seltevex.ua.core.EndpointDescription;
import org.seltevex.ua.core.MessageSecurityMode;
import org.seltevex.ua.core.SessionServiceSetHandler;
import org.seltevex.ua.core.UserTokenPolicy;
import org.seltevex.ua.core.UserTokenType;
import org.seltevex.ua.examples.Example1;
import org.seltevex.ua.transport.EndpointServiceRequest;
import org.seltevex.ua.transport.security.Cert;
import org.seltevex.ua.transport.security.KeyPair;
import org.seltevex.ua.transport.security.PrivKey;
import org.seltevex.ua.transport.security.SecurityPolicy;
import org.seltevex.ua.utils.EndpointUtil;

public class OPCSessionServiceSetHandlerImpl implements SessionServiceSetHandler {
    private static final String CLASS_NAME = "SessionServiceSetHandlerImpl";
	/**
	 * Only createOPCServerChannel assigns this client, and onCreateSession discovers endpoints
	 * with it, so a channel must have been built through this class in the same JVM before that
	 * discovery runs.
	 */
	public static Client myClient = null;

	@Override
	public void onActivateSession(EndpointServiceRequest<ActivateSessionRequest, ActivateSessionResponse> req) throws ServiceFaultException {
  		try {
  			// The null key names the single shared channel, the same slot the subscription handler
  			// reads.
  			SessionChannel mySessionChannel =  SessionChannelTable.get(null);
  			if (mySessionChannel == null) mySessionChannel = createOPCServerChannel();
  			
		    // The channel is stored again even when it was found, so the table keeps pointing at
		    // the one being activated.
		    SessionChannelTable.put(null, mySessionChannel);
  			// Activation runs on the upstream session, and its response goes back to the requester
  			// as received.
  			ActivateSessionResponse res = mySessionChannel.activate();  
  			req.sendResponse(res);
  	  	} catch ( Exception e ) {
  	  		e.printStackTrace();
  	  		// Any failure, including discovery or certificate loading while the channel is built,
  	  		// reaches the requester as a service fault.
  	  		throw new ServiceFaultException(e);
  	  	} 	
	}

	@Override
	public void onCancel( EndpointServiceRequest<CancelRequest, CancelResponse> req ) throws ServiceFaultException {
		throw new RuntimeException("Not yet implement");
	}

	@Override
	public void onCloseSession( EndpointServiceRequest<CloseSessionRequest, CloseSessionResponse> req ) throws ServiceFaultException {
		final String METHOD_NAME = "onCloseSession()";
		final Logger logger = OPCUALogger.getLogger(CLASS_NAME);
		logger.setLevel(Level.ALL);
		
		logger.entering(getClass().getName(), METHOD_NAME);
		try {
			// Only acknowledges the request; the shared session channel stays open
			CloseSessionResponse cl = new CloseSessionResponse();
			req.sendResponse(cl);
		} catch (Exception e) {
			// A send failure is only printed, so the method still returns normally and logs its
			// exit.
			e.printStackTrace();		
		}					
		logger.exiting(getClass().getName(), METHOD_NAME);
	}

	@Override
	public void onCreateSession( EndpointServiceRequest<CreateSessionRequest, CreateSessionResponse> req ) throws ServiceFaultException {
		final String METHOD_NAME = "onCreateSession()";
		
		final Logger logger = OPCUALogger.getLogger(CLASS_NAME);
		logger.setLevel(Level.ALL);
		
		logger.entering(getClass().getName(), METHOD_NAME);
		try {
			
  			SessionChannel mySessionChannel =  SessionChannelTable.get(null);
  			if (mySessionChannel == null) mySessionChannel = createOPCServerChannel();
  			
  			SessionChannelTable.put(null, mySessionChannel);
  	  		
  	  		CreateSessionResponse res = new CreateSessionResponse();
  	  		
  	  		// The session id comes from the upstream server, so the requester and the upstream
  	  		// session share one identity.
  	  		res.setSessionId( mySessionChannel.getSession().getSessionId() );  
  	  		
  			String hostname = InetAddress.getLocalHost().getHostName();
  			// The endpoints advertised here come from a second local server on port 6001, not from
  			// the upstream server the channel connects to.
  			EndpointDescription[] endpoints = myClient.discoverEndpoints(new URI("opc.tcp://" + hostname + ":6001/UAExample"));
  			
  			// These filters keep only opc.tcp endpoints with no message security and no security
  			// policy, the same selection createOPCServerChannel makes.
  			endpoints = EndpointUtil.selectByProtocol(endpoints, "opc.tcp");

       	  	endpoints = EndpointUtil.selectByMessageSecurityMode(endpoints, MessageSecurityMode.None);

        	endpoints = EndpointUtil.selectBySecurityPolicy(endpoints, SecurityPolicy.NONE);

        	endpoints = EndpointUtil.sortBySecurityLevel(endpoints);
        	
        	 // The user identity policies of each kept endpoint are replaced by a single anonymous
        	 // policy, so anonymous login is the only kind advertised.
        	 for(EndpointDescription ed : endpoints) {
        		 UserTokenPolicy[] userIdentityTokens = new UserTokenPolicy[]{new UserTokenPolicy()};
        		 userIdentityTokens[0].setTokenType(UserTokenType.Anonymous);
        		 ed.setUserIdentityTokens(userIdentityTokens);
        	 }
             EndpointDescription[] requestEndpoints = new EndpointDescription[]{new EndpointDescription()};
             requestEndpoints[0].setEndpointUrl(((CreateSessionRequest)req.getRequest()).getEndpointUrl());
             
        	 res.setServerEndpoints(endpoints);
        	 
			 // The server certificate is read from ServerCert.der beside UAServer, and a load
			 // failure turns into a service fault through the catch.
			 res.setServerCertificate(
			    	Cert.load(UAServer.class.getResource("ServerCert.der")).encodedCertificate);

  	  		req.sendResponse(res);

  	  	} catch ( Exception e ) {
  	  		e.printStackTrace();		
  	  		throw new ServiceFaultException(e);
  	  	}
  	  			
		logger.exiting(getClass().getName(), METHOD_NAME);
	}
	
  	private SessionChannel createOPCServerChannel() throws IOException, ServiceFaultException, ServiceResultException, URISyntaxException {
  		
  		SessionChannel mySessionChannel = null;
  		  		  		
  		// The client's application identity is a key pair built from the certificate and
  		// private-key resources beside Example1.
  		Cert myClientCertificate  = Cert.load(Example1.class.getResource("ClientCert.der"));
  		
	    
        PrivKey myClientPrivateKey = PrivKey.loadFromKeyStore(Example1.class.getResource("ClientCert.pfx"), "Opc.Sample.Ua.Client");
   
                  
        KeyPair myClientApplicationInstanceCertificate = new KeyPair(myClientCertificate, myClientPrivateKey);
        
        // This replaces the shared client, so each newly built channel also changes the client
        // that onCreateSession discovers with.
        myClient = new Client(myClientApplicationInstanceCertificate);
        
        String hostname = InetAddress.getLocalHost().getHostName();

		// Upstream discovery targets port 48400 on the local host with the path
		// /UA/ComServerWrapper.
		EndpointDescription[] endpoints = myClient.discoverEndpoints(new URI("opc.tcp://" + hostname +":48400/UA/ComServerWrapper"));
		
		endpoints = EndpointUtil.selectByProtocol(endpoints, "opc.tcp");
       	endpoints = EndpointUtil.selectByMessageSecurityMode(endpoints, MessageSecurityMode.None);
        endpoints = EndpointUtil.selectBySecurityPolicy(endpoints, SecurityPolicy.NONE);
        endpoints = EndpointUtil.sortBySecurityLevel(endpoints);
        
        // The last endpoint of the sorted list is taken; if the filters left none, the index is -1
        // and an ArrayIndexOutOfBoundsException stops channel creation.
        final EndpointDescription endpoint = endpoints[endpoints.length-1];
        
        mySessionChannel = myClient.createSessionChannel(endpoint);
        
  		return mySessionChannel;
  		
  	}

}
