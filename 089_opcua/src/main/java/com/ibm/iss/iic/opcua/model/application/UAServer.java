/*
 * Builds an OPC UA server application on top of the library's Server base class, doing all setup
 * in the constructor. It registers the service handlers, sets the application name and instance
 * certificate, allows anonymous and username/password user tokens, and then binds one endpoint at
 * the given URI. Binding comes last, so the endpoint is opened only after handlers, identity and
 * token policies are in place.
 */
package com.ibm.iss.iic.opcua.model.application;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.model.services.opc.OPCAttributeServiceSetHandlerImpl;
import com.ibm.iss.iic.opcua.model.services.opc.OPCMonitoredItemServiceSetHandlerImpl;
import com.ibm.iss.iic.opcua.model.services.opc.OPCNodeManagementHandlerImpl;
import com.ibm.iss.iic.opcua.model.services.opc.OPCSessionServiceSetHandlerImpl;
import com.ibm.iss.iic.opcua.model.services.opc.OPCSubscriptionServiceSetHandlerImpl;

import java.net.URI;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.application.Server;
import org.seltevex.ua.application.TestStackService;
import org.seltevex.ua.builtintypes.LocalizedText;
import org.seltevex.ua.core.UserTokenPolicy;
import org.seltevex.ua.transport.Endpoint;
import org.seltevex.ua.transport.security.Cert;
import org.seltevex.ua.transport.security.KeyPair;
import org.seltevex.ua.transport.security.PrivKey;
import org.seltevex.ua.transport.security.SecurityMode;

public class UAServer extends Server {
	
	
    /**
     * Fully qualified class name, used to look up the logger for this class.
     */
    private static final String CLASS_NAME = UAServer.class.getName();
    
	public UAServer(String uri) {
		
		String METHOD_NAME = "UAServer()";
        Logger logger = OPCUALogger.getLogger(CLASS_NAME);
 		// Sets this logger to accept every level, so the entering and exiting records below are
 		// not filtered by the logger's own level.
 		logger.setLevel(Level.ALL);
		logger.entering(this.getClass().getName(), METHOD_NAME, uri);

		try {
			
			//---------------------------------
			// Add service handlers for all service sets
	         addServiceHandler(new TestStackService());
	         // Each handler object is created once here and kept for the server's lifetime, so
	         // requests for its service set go to that instance.
	         addServiceHandler(new OPCNodeManagementHandlerImpl());
	         addServiceHandler(new OPCSessionServiceSetHandlerImpl());
	         addServiceHandler(new OPCAttributeServiceSetHandlerImpl());
	         addServiceHandler(new OPCSubscriptionServiceSetHandlerImpl());
	         addServiceHandler(new OPCMonitoredItemServiceSetHandlerImpl());

	         
	        //---------------------------------
	        // Set application identity
	         setApplicationName(LocalizedText.english("Sample Server")); 
	         // Both the certificate and the key are looked up as classpath resources next to this
	         // class, and they are joined into one KeyPair below.
	         Cert myServerCertificate = Cert.load(UAServer.class.getResource("ServerCert.der")); 
	         PrivKey myServerPrivateKey = PrivKey.loadFromKeyStore(UAServer.class.getResource("UAServerCert.pfx"), "Opc.Sample.Ua.Server"); 
	         KeyPair myServerApplicationInstanceCertificate = new KeyPair(myServerCertificate, myServerPrivateKey); 
	         addApplicationInstanceCertificate(myServerApplicationInstanceCertificate); 
 	         
	         
	         //---------------------------------
	         // Set list of valid users
	         addUserTokenPolicy(UserTokenPolicy.ANONYMOUS);
	         // Clients may connect either anonymously or with a username and password token.
	         addUserTokenPolicy(UserTokenPolicy.SECURE_USERNAME_PASSWORD);

	         //---------------------------------
	         // Application Network settings
	          URI myUri = new URI(uri);
	          // The endpoint offers only SecurityMode.NONE; toASCIIString percent-encodes any
	          // non-ASCII characters before the address is passed on.
	          Endpoint myEndpoint = new Endpoint(myUri.toASCIIString(), new SecurityMode[] { SecurityMode.NONE });
	          bind(myEndpoint);

		}
		
		
		catch (Exception e) {
			// Any failure during setup, including a malformed URI or a missing certificate
			// resource, ends construction with a RuntimeException that carries only the original
			// message.
			throw new RuntimeException(e.getMessage());
		}
		
		// Reached only when setup succeeded, so a failed construction logs no exit record.
		logger.exiting(this.getClass().getName(), METHOD_NAME);

		
	}

}
